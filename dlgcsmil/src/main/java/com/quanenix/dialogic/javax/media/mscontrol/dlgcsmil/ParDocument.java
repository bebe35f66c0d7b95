package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose content model is the following: (par)
 */
public interface ParDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, from the same type system as the
     * other types here. If the class loader of ParDocument cannot see it, every use of this
     * interface fails.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( ParDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "para988doctype" );

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * The new document has no par element. getPar returns null until setPar or addNewPar is
         * called.
         */
        public static ParDocument newInstance()
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().newInstance( ParDocument.type, null );
        }

        /**
         * Passing null options means the library defaults apply.
         */
        public static ParDocument newInstance( XmlOptions options )
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().newInstance( ParDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static ParDocument parse( java.lang.String xmlAsString ) throws XmlException
        {
          // Parsing checks that the root element is "par". Any other root is rejected with
          // XmlException. The content is not fully validated unless validate() is called on the
          // result.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParDocument.type, null );
        }

        public static ParDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static ParDocument parse( File file ) throws XmlException, IOException
        {
          // File read failures surface as IOException, and malformed or wrong-root XML surfaces as
          // XmlException.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( file, ParDocument.type, null );
        }

        public static ParDocument parse( File file, XmlOptions options ) throws XmlException, IOException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( file, ParDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static ParDocument parse( URL u ) throws XmlException, IOException
        {
          // The URL is opened here, so connection or access failures appear as IOException before
          // any XML checks run.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( u, ParDocument.type, null );
        }

        public static ParDocument parse( URL u, XmlOptions options ) throws XmlException, IOException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( u, ParDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static ParDocument parse( InputStream is ) throws XmlException, IOException
        {
          // With byte input the encoding comes from the XML declaration. The Reader overloads
          // below take characters that are already decoded.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( is, ParDocument.type, null );
        }

        public static ParDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( is, ParDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static ParDocument parse( Reader r ) throws XmlException, IOException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( r, ParDocument.type, null );
        }

        public static ParDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( r, ParDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static ParDocument parse( XMLStreamReader sr ) throws XmlException
        {
          // Declares only XmlException, because the stream reader's source is already open.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( sr, ParDocument.type, null );
        }

        public static ParDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( sr, ParDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static ParDocument parse( Node node ) throws XmlException
        {
          // Builds the document from a DOM node and applies the same root element check as the
          // text overloads.
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( node, ParDocument.type, null );
        }

        public static ParDocument parse( Node node, XmlOptions options ) throws XmlException
        {
          return (ParDocument) XmlBeans.getContextTypeLoader().parse( node, ParDocument.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static ParDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Uses the library's own XMLInputStream and its XMLStreamException from
            // org.apache.xmlbeans.xml.stream. Catching the javax exception will not catch it.
            return (ParDocument) XmlBeans.getContextTypeLoader().parse( xis, ParDocument.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static ParDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return (ParDocument) XmlBeans.getContextTypeLoader().parse( xis, ParDocument.type, options );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Wraps the stream so that events are checked against the par document type as they
            // are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParDocument.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParDocument.type, options );
          }

        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "par" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par getPar();

    /**
     * Sets the "par" element
     */
    void setPar( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par par );

    /**
     * Appends and returns a new empty "par" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par addNewPar();

    /**
     * An XML par.
     *
     * This is a complex type.
     */
    public interface Par extends XmlObject {
        /**
         * Resolves the element-local par type. A Par instance is this inner type, not a
         * ParDocument.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "pard8e5elemtype" );

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * A Par made here is detached from any document until it is passed to setPar. Its ref,
             * img, text and template children are kept as separate indexed lists. An index counts
             * only elements of its own kind: the second img is index 1 even when ref elements come
             * before it.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par newInstance()
            {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par.type, null );
            }

            /**
             * Passing null options means the library defaults apply.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par newInstance( XmlOptions options )
            {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par.type, options );
            }

            private Factory() { } // No instance of this class allowed
        }

        /**
         * Gets array of all "ref" elements
         */
        List<RefDocument.Ref> getRefList();

        /**
         * Gets array of all "ref" elements
         * @deprecated
         */
        @Deprecated
         RefDocument.Ref[] getRefArray();

        /**
         * Gets ith "ref" element
         */
         RefDocument.Ref getRefArray( int i );

        /**
         * Returns number of "ref" element
         */
        int sizeOfRefArray();

        /**
         * Sets array of all "ref" element
         */
        void setRefArray( RefDocument.Ref[] refArray );

        /**
         * Sets ith "ref" element
         */
        void setRefArray( int i, RefDocument.Ref ref );

        /**
         * Inserts and returns a new empty value (as xml) as the ith "ref" element
         */
         RefDocument.Ref insertNewRef( int i );

        /**
         * Appends and returns a new empty value (as xml) as the last "ref" element
         */
         RefDocument.Ref addNewRef();

        /**
         * Removes the ith "ref" element
         */
        void removeRef( int i );

        /**
         * Gets array of all "img" elements
         */
        List<ImgDocument.Img> getImgList();

        /**
         * Gets array of all "img" elements
         * @deprecated
         */
        @Deprecated
         ImgDocument.Img[] getImgArray();

        /**
         * Gets ith "img" element
         */
         ImgDocument.Img getImgArray( int i );

        /**
         * Returns number of "img" element
         */
        int sizeOfImgArray();

        /**
         * Sets array of all "img" element
         */
        void setImgArray( ImgDocument.Img[] imgArray );

        /**
         * Sets ith "img" element
         */
        void setImgArray( int i, ImgDocument.Img img );

        /**
         * Inserts and returns a new empty value (as xml) as the ith "img" element
         */
         ImgDocument.Img insertNewImg( int i );

        /**
         * Appends and returns a new empty value (as xml) as the last "img" element
         */
         ImgDocument.Img addNewImg();

        /**
         * Removes the ith "img" element
         */
        void removeImg( int i );

        /**
         * Gets array of all "text" elements
         */
        List<TextDocument.Text> getTextList();

        /**
         * Gets array of all "text" elements
         * @deprecated
         */
        @Deprecated
         TextDocument.Text[] getTextArray();

        /**
         * Gets ith "text" element
         */
         TextDocument.Text getTextArray( int i );

        /**
         * Returns number of "text" element
         */
        int sizeOfTextArray();

        /**
         * Sets array of all "text" element
         */
        void setTextArray( TextDocument.Text[] textArray );

        /**
         * Sets ith "text" element
         */
        void setTextArray( int i, TextDocument.Text text );

        /**
         * Inserts and returns a new empty value (as xml) as the ith "text" element
         */
         TextDocument.Text insertNewText( int i );

        /**
         * Appends and returns a new empty value (as xml) as the last "text" element
         */
         TextDocument.Text addNewText();

        /**
         * Removes the ith "text" element
         */
        void removeText( int i );

        /**
         * Gets array of all "template" elements
         */
        List<TemplateDocument.Template> getTemplateList();

        /**
         * Gets array of all "template" elements
         * @deprecated
         */
        @Deprecated
         TemplateDocument.Template[] getTemplateArray();

        /**
         * Gets ith "template" element
         */
         TemplateDocument.Template getTemplateArray( int i );

        /**
         * Returns number of "template" element
         */
        int sizeOfTemplateArray();

        /**
         * Sets array of all "template" element
         */
        void setTemplateArray( TemplateDocument.Template[] templateArray );

        /**
         * Sets ith "template" element
         */
        void setTemplateArray( int i, TemplateDocument.Template template );

        /**
         * Inserts and returns a new empty value (as xml) as the ith "template" element
         */
         TemplateDocument.Template insertNewTemplate( int i );

        /**
         * Appends and returns a new empty value (as xml) as the last "template" element
         */
         TemplateDocument.Template addNewTemplate();

        /**
         * Removes the ith "template" element
         */
        void removeTemplate( int i );
    }
}

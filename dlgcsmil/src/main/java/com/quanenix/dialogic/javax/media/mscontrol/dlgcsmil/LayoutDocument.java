/*
 * Typed XMLBeans view of a layout document. The root holds one layout element, and the layout
 * carries an ordered list of region elements plus an optional size attribute limited to six string
 * values. Each schema type is looked up once, when its interface is initialized, by resolving a
 * handle in a compiled type system loaded through that interface's class loader. Every Factory
 * method except Size.Factory.newValue passes that SchemaType to the context type loader, which
 * does the parsing, creating or stream wrapping and returns an object that is cast to the
 * interface. Callers either parse existing XML through LayoutDocument.Factory or start from
 * newInstance and build downward with addNewLayout, addNewRegion and setSize.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose content model is the following: (layout)
 */
public interface LayoutDocument extends XmlObject
{
    /**
     * Resolved once at interface initialization and shared by every LayoutDocument.Factory method,
     * so all of them target the same document type. Both the type-system name and the handle are
     * used exactly as written.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( LayoutDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "layout04e3doctype" );

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty document of this type with default options. Nothing is parsed here; the
         * layout element has to be added afterwards, for example with addNewLayout.
         */
        public static LayoutDocument newInstance()
        {
          // The context type loader follows the current thread's context class loader, while the
          // type field was resolved through this interface's own class loader.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().newInstance( LayoutDocument.type, null );
        }

        /**
         * Same as the no-argument form, which itself passes null options, so calling this with
         * null gives the same result.
         */
        public static LayoutDocument newInstance( XmlOptions options )
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().newInstance( LayoutDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static LayoutDocument parse( java.lang.String xmlAsString ) throws XmlException
        {
          // Parses the whole string as XML and expects a document of LayoutDocument.type. Input
          // that cannot be parsed surfaces as XmlException, and the cast relies on the loader
          // returning an instance of this interface.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LayoutDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static LayoutDocument parse( File file ) throws XmlException, IOException
        {
          // Reads from the file system. Problems opening or reading the file come back as
          // IOException, kept apart from XmlException for content that cannot be parsed.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( file, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( File file, XmlOptions options ) throws XmlException, IOException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( file, LayoutDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static LayoutDocument parse( URL u ) throws XmlException, IOException
        {
          // The loader fetches the URL content itself, so access or transfer failures are reported
          // as IOException.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( u, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( URL u, XmlOptions options ) throws XmlException, IOException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( u, LayoutDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static LayoutDocument parse( InputStream is ) throws XmlException, IOException
        {
          // Supplies raw bytes, so the parser works out the character encoding from the XML
          // itself.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( is, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( is, LayoutDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static LayoutDocument parse( Reader r ) throws XmlException, IOException
        {
          // Supplies characters that are already decoded, so an encoding named in the XML
          // declaration does not change how they are read.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( r, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( r, LayoutDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static LayoutDocument parse( XMLStreamReader sr ) throws XmlException
        {
          // Builds the document from a StAX reader supplied by the caller. The signature declares
          // only XmlException, with no IOException.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( sr, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( sr, LayoutDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static LayoutDocument parse( Node node ) throws XmlException
        {
          // Builds from an existing DOM node instead of text, so no character decoding takes
          // place.
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( node, LayoutDocument.type, null );
        }

        public static LayoutDocument parse( Node node, XmlOptions options ) throws XmlException
        {
          return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( node, LayoutDocument.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static LayoutDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Overload for the deprecated XMLInputStream API; it also declares that API's
            // XMLStreamException.
            return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( xis, LayoutDocument.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static LayoutDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return (LayoutDocument) XmlBeans.getContextTypeLoader().parse( xis, LayoutDocument.type, options );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Does not build a document. It wraps xis in a stream that checks the events against
            // LayoutDocument.type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LayoutDocument.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LayoutDocument.type, options );
          }

        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "layout" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout getLayout();

    /**
     * Sets the "layout" element
     */
    void setLayout( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout layout );

    /**
     * Appends and returns a new empty "layout" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout addNewLayout();

    /**
     * An XML layout.
     *
     * This is a complex type.
     */
    public interface Layout extends XmlObject {
        /**
         * Handle for the layout element's type, resolved from the same type system as the document
         * type. Layout.Factory uses it to make layouts that stand apart from any document.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "layout51edelemtype" );

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * The layout made here belongs to no document. To create one directly inside a
             * LayoutDocument, call addNewLayout on that document.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout newInstance()
            {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.type, null );
            }

            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout newInstance( XmlOptions options )
            {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.type, options );
            }

            private Factory() { } // No instance of this class allowed
        }

        /**
         * Gets array of all "region" elements
         */
        List<Region> getRegionList();

        /**
         * Gets array of all "region" elements
         * @deprecated
         */
        @Deprecated
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[] getRegionArray();

        /**
         * Gets ith "region" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region getRegionArray( int i );

        /**
         * Returns number of "region" element
         */
        int sizeOfRegionArray();

        /**
         * Sets array of all "region" element
         */
        void setRegionArray( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[] regionArray );

        /**
         * Sets ith "region" element
         */
        void setRegionArray( int i, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region region );

        /**
         * Inserts and returns a new empty value (as xml) as the ith "region" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region insertNewRegion( int i );

        /**
         * Appends and returns a new empty value (as xml) as the last "region" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region addNewRegion();

        /**
         * Removes the ith "region" element
         */
        void removeRegion( int i );

        /**
         * Gets the "size" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.Enum getSize();

        /**
         * Gets (as xml) the "size" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size xgetSize();

        /**
         * True if has "size" attribute
         */
        boolean isSetSize();

        /**
         * Sets the "size" attribute
         */
        void setSize( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.Enum size );

        /**
         * Sets (as xml) the "size" attribute
         */
        void xsetSize( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size size );

        /**
         * Unsets the "size" attribute
         */
        void unsetSize();

        /**
         * Type of the size attribute: a string limited to six values. Each value has an Enum
         * instance and an int code, so callers can switch on getSize().intValue().
         */
        public interface Size extends XmlString
        {
            /**
             * Handle for the attribute's own simple type, resolved from the same type system as
             * the element types.
             */
            public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "sizee5ceattrtype" );

            /**
             * Returns the current value as one of the shared Enum instances, typed as the common
             * base class, so callers cast it to Size.Enum.
             */
            public org.apache.xmlbeans.StringEnumAbstractBase enumValue();

            /**
             * Sets the value from an enum instance. Passing one of the constants below keeps the
             * attribute within the allowed set.
             */
            public void set( org.apache.xmlbeans.StringEnumAbstractBase e );

            /**
             * Each constant is fetched from Enum's table by its string. It is therefore the same
             * instance that forString and forInt return, and can be compared with ==.
             */
            public static final Enum X_720_P = Enum.forString( "720p" );
            public static final Enum VGA = Enum.forString( "VGA" );
            public static final Enum X_16_CIF = Enum.forString( "16CIF" );
            public static final Enum X_4_CIF = Enum.forString( "4CIF" );
            public static final Enum CIF = Enum.forString( "CIF" );
            public static final Enum QCIF = Enum.forString( "QCIF" );

            /**
             * These ints are copied from Enum as compile-time constants, so they can be used as
             * case labels. They run from 1 to 6 in the same order as the constants above.
             */
            public static final int INT_X_720_P = Enum.INT_X_720_P;
            public static final int INT_VGA = Enum.INT_VGA;
            public static final int INT_X_16_CIF = Enum.INT_X_16_CIF;
            public static final int INT_X_4_CIF = Enum.INT_X_4_CIF;
            public static final int INT_CIF = Enum.INT_CIF;
            public static final int INT_QCIF = Enum.INT_QCIF;

            public static final class Factory
            {
              public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size newValue( Object obj )
              {
                // Builds the value through the schema type itself rather than through the context
                // type loader used by newInstance.
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size) type.newValue( obj );
              }

              public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size newInstance() {
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.type, null );
              }

              public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size newInstance( XmlOptions options )
              {
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.type, options );
              }

              private Factory() { } // No instance of this class allowed
            }

            /**
             * Closed set of size values. The class is final and its constructor private, so
             * instances are created only inside table. For example, forString("CIF") yields the
             * entry with code 5, and forInt(5) returns that same object. A string or code with no
             * entry, such as forInt(0) or forInt(7), returns null.
             */
            final class Enum extends StringEnumAbstractBase
            {
              /**
               * Returns the enum value for a string, or null if none.
               */
              public static Enum forString( java.lang.String s )
              { return (Enum) table.forString( s ); }

              /**
               * Returns the enum value corresponding to an int, or null if none.
               */
              public static Enum forInt( int i )
              { return (Enum) table.forInt( i ); }

              /**
               * Reachable only from the table initializer below, which keeps exactly one instance
               * per value.
               */
              private Enum( java.lang.String s, int i )
              { super( s, i ); }

              /**
               * Codes start at 1 and must stay distinct, because forInt maps each code back to
               * exactly one table entry.
               */
              static final int INT_X_720_P = 1;
              static final int INT_VGA = 2;
              static final int INT_X_16_CIF = 3;
              static final int INT_X_4_CIF = 4;
              static final int INT_CIF = 5;
              static final int INT_QCIF = 6;

              /**
               * Single registry of all six values. The INT_ fields it uses are compile-time
               * constants, so they already hold their values when these entries are built.
               */
              public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table
                      (
                              new Enum[] {
                                      new Enum( "720p", INT_X_720_P ),
                                      new Enum( "VGA", INT_VGA ),
                                      new Enum( "16CIF", INT_X_16_CIF ),
                                      new Enum( "4CIF", INT_X_4_CIF ),
                                      new Enum( "CIF", INT_CIF ),
                                      new Enum( "QCIF", INT_QCIF ),
                              }
                      );
              /**
               * Fixes the serial form of the class. Identity after a value is read back is handled
               * by readResolve below.
               */
              private static final long serialVersionUID = 1L;

              /**
               * During deserialization, replaces the newly read object with the table instance
               * that has the same int code, so == comparisons still hold. For example, a read-back
               * 4CIF resolves through forInt(4).
               */
              private java.lang.Object readResolve()
              { return forInt( intValue() ); }
            }

        }

        /**
         * An XML region.
         */
        public interface Region extends com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RegionType {
            /**
             * Region declares only its own type handle and factory. Its attributes and content
             * come from RegionType, which it extends.
             */
            public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "region9d6delemtype" );

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory
            {
              /**
               * Creates a region that belongs to no layout. Layout.addNewRegion or insertNewRegion
               * creates one in place at the end or at a given index.
               */
              public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region newInstance()
              {
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region.type, null );
              }

              public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region newInstance( XmlOptions options )
              {
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region.type, options );
              }

              private Factory() { } // No instance of this class allowed
            }

        }
    }
}

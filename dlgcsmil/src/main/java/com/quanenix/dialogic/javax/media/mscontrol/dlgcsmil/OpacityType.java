/*
 * Typed XMLBeans view of an opacity value that can take one of two nested forms: Member2, a float
 * type, and Member, an integer type. A value is held through the OpacityType interface.
 * getObjectValue returns it as a Java object, and instanceType tells which nested type the current
 * value matched. OpacityType.Factory parses or creates values of the combined type, while each
 * nested type's own Factory builds values of that type alone. All three types resolve their
 * SchemaType once, from the same compiled type system used for the layout types.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML OpacityType.
 *
 * This is a union type. Instances are of one of the following types:
 *     com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType$Member2
 *     com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType$Member
 */
public interface OpacityType extends XmlAnySimpleType
{
    /**
     * Resolved once when the interface is initialized and shared by every OpacityType.Factory
     * method, so parsing and creation always target the combined type rather than one of its
     * nested types.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "opacitytype87dctype" );

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Converts a plain Java object into a value through the schema type itself, not the
         * context type loader. Afterwards, instanceType() on the result shows which nested type
         * the object was taken as.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType newValue( Object obj )
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) type.newValue( obj );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType newInstance()
        {
          // Creates a value of the combined type with default options; the no-options form passes
          // null to the loader.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType newInstance( XmlOptions options )
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( java.lang.String xmlAsString ) throws XmlException
        {
          // Parses the string as XML and treats it as an opacity value. Input that is not
          // well-formed XML is reported as XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( File file ) throws XmlException, IOException
        {
          // Reads from the file system. Failures opening or reading the file come back as
          // IOException, kept apart from XmlException for unparsable content.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( File file, XmlOptions options ) throws XmlException, IOException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( URL u ) throws XmlException, IOException
        {
          // The loader fetches the URL content itself, so access or transfer failures are reported
          // as IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( URL u, XmlOptions options ) throws XmlException, IOException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( InputStream is ) throws XmlException, IOException
        {
          // Raw bytes let the parser detect the encoding from the XML itself, whereas the Reader
          // overload below receives characters that are already decoded.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( InputStream is, XmlOptions options ) throws XmlException, IOException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( Reader r ) throws XmlException, IOException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( Reader r, XmlOptions options ) throws XmlException, IOException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( XMLStreamReader sr ) throws XmlException
        {
          // Reads from a StAX reader supplied by the caller. The signature declares only
          // XmlException, with no IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( XMLStreamReader sr, XmlOptions options ) throws XmlException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( Node node ) throws XmlException
        {
          // Builds the value from an existing DOM node, so no text decoding takes place.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
        }

        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( Node node, XmlOptions options ) throws XmlException
        {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Overload for the deprecated XMLInputStream API; it also declares that API's
            // XMLStreamException.
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException
          {
            // Returns a wrapping stream that checks events from xis against OpacityType.type as
            // they pass, instead of building a value.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, null );
          }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
          public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
          {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.type, options );
          }

        private Factory() { } // No instance of this class allowed
    }

    /**
     * The runtime class of the returned object depends on which nested type the value matched. For
     * example, 0.5 is not an integer, so a valid 0.5 can only be held through Member2, the float
     * type.
     */
    public java.lang.Object getObjectValue();

    /**
     * Stores the value from a Java object. Call instanceType() afterwards to learn which nested
     * type it was stored as, before relying on the class that getObjectValue returns.
     */
    public void setObjectValue( java.lang.Object val );

    /**
     * Gets a java.lang.Object value
     * @deprecated
     */
    @Deprecated
      public java.lang.Object objectValue();

    /**
     * Sets a java.lang.Object value
     * @deprecated
     */
    @Deprecated
      public void objectSet( java.lang.Object obj );

    /**
     * Reports the nested type of the current value, so it can be compared with Member2.type or
     * Member.type. This is how callers branch between the float and integer forms.
     */
    public org.apache.xmlbeans.SchemaType instanceType();

    /**
     * An anonymous float member type of the union
     */

    public interface Member2 extends XmlFloat
    {
        /**
         * Handle for the float type. Comparing instanceType() with it detects values held as
         * floats.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "anon9602type" );

        public static final class Factory
        {
          /**
           * Builds a value of the float type on its own, through its schema type, so the integer
           * form is never considered here.
           */
          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2 newValue( Object obj )
          {
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2) type.newValue( obj );
          }

          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2 newInstance()
          {
            // Creates a standalone float value with default options; the options overload below
            // passes its argument through in place of null.
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2.type, null );
          }

          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2 newInstance( XmlOptions options )
          {
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2.type, options );
          }

          private Factory() { } // No instance of this class allowed
        }

    }

    /**
     * An anonymous integer member type of the union
     */

    public interface Member extends XmlInteger
    {
        /**
         * Handle for the integer type. Comparing instanceType() with it detects values held as
         * integers.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807" ).resolveHandle( "anon2bc1type" );

        /**
         * Returns the value as a Java int, although XmlInteger, which this type extends, can hold
         * integers of any size.
         */
        public int getIntValue();

        /**
         * Sets the value from a Java int, the counterpart of getIntValue.
         */
        public void setIntValue( int val );

        /**
         * Gets a int value
         * @deprecated
         */
        @Deprecated
          public int intValue();

        /**
         * Sets a int value
         * @deprecated
         */
        @Deprecated
          public void set( int obj );

        public static final class Factory
        {
          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member newValue( Object obj )
          {
            // Builds a value of the integer type on its own, through its schema type rather than
            // the context type loader.
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member) type.newValue( obj );
          }

          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member newInstance()
          {
            // Creates a standalone integer value with default options; the options overload below
            // passes its argument through in place of null.
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member.type, null );
          }

          public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member newInstance( XmlOptions options )
          {
            return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member.type, options );
          }

          private Factory() { } // No instance of this class allowed
        }

    }
}

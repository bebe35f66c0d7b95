/*
 * Defines an XMLBeans simple type whose value is an XML integer, read and written as a Java int,
 * plus a static Factory for creating or parsing instances of it. Every factory method hands the
 * shared `type` constant to XMLBeans and casts the result to SizePosDatatype. The options
 * overloads pass the caller's XmlOptions, and the others pass null so library defaults apply. No
 * state is kept besides `type`, which is resolved once when the interface is initialised.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlOptions;

public interface SizePosDatatype extends XmlInteger
{
    /**
     * Resolved during interface initialisation by loading the named schema type system through
     * this interface's own class loader and then looking up the handle, so the schema resources
     * must be reachable from that loader before any factory method can work.
     */
    public final static SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SizePosDatatype.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").
            resolveHandle("sizeposdatatype8b48type");

    /**
     * Gets the int value
     */
    int getIntValue();

    /**
     * Sets the int value
     */
    void setIntValue(int i);

    /**
     * Gets the int value
     */
    @Deprecated
    int intValue();

    /**
     * Sets the int value
     */
    @Deprecated
    void set(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Unlike the other methods, this one goes through the schema type itself rather than a
         * type loader, so the object is converted by this simple type's own value rules, not
         * parsed as an XML document.
         */
        public static SizePosDatatype newValue(Object obj) {
          return (SizePosDatatype) type.newValue( obj ); }
        
        public static SizePosDatatype newInstance() {
          // The context type loader follows the current thread's context class loader, and a null
          // options argument means default behaviour.
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static SizePosDatatype newInstance(XmlOptions options) {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /**
         * The string must be a whole XML fragment whose content matches `type`; the loader raises
         * XmlException on malformed or mismatched input, and the cast relies on it returning an
         * instance of this type.
         */
        public static SizePosDatatype parse(java.lang.String xmlAsString) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static SizePosDatatype parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * Overloads that read from a file, URL, stream or reader also throw IOException when
         * reading the source fails, separate from XmlException for bad content.
         */
        public static SizePosDatatype parse(java.io.File file) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static SizePosDatatype parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static SizePosDatatype parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static SizePosDatatype parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static SizePosDatatype parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static SizePosDatatype parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static SizePosDatatype parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static SizePosDatatype parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The StAX reader and DOM node overloads declare only XmlException because the XML is
         * already supplied as parsed events or a node.
         */
        public static SizePosDatatype parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static SizePosDatatype parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static SizePosDatatype parse(org.w3c.dom.Node node) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static SizePosDatatype parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated */
        public static SizePosDatatype parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload takes the older XMLBeans XMLInputStream event API, hence the deprecation
          // and the extra XMLStreamException.
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated */
        public static SizePosDatatype parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SizePosDatatype) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream rather than an object; the wrapper checks the events against
          // `type` as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps Factory a pure holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}

/*
 * XML Type:  borderWidthType
 * Namespace: 
 * Java type: com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType
 *
 * Automatically generated - do not modify.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;


/**
 * An XML borderWidthType(@).
 *
 * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType.
 */
public interface BorderWidthType extends org.apache.xmlbeans.XmlFloat
{
    /**
     * Resolves the float-based schema type for this value from the named type system. Every
     * Factory method below passes it to the loader, so all instances made here carry this type
     * rather than plain XmlFloat.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BorderWidthType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("borderwidthtype31cbtype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a value of this type from a plain Java object, for example a Float holding 1.5.
         * The cast holds because the value comes from this interface's own type.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType newValue(java.lang.Object obj) {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) type.newValue( obj ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType newInstance() {
          // Creates an empty instance through the context type loader with default options; it
          // holds no number until one is set.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Same as the no-argument newInstance, with the caller's options given to the loader;
          // null gives the same result.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML of this type; malformed markup surfaces as XmlException. The
          // cast holds because the loader is asked for this type.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with the caller's options applied while reading.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the XML from the file; a file that cannot be read raises IOException, while bad
          // content raises XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the resource at the URL; failures to reach or read it come back as
          // IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads raw bytes from the stream, so the character encoding comes from the XML itself.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads already-decoded characters, so an encoding declaration in the XML does not
          // change how the text is decoded.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from the events of a StAX reader instead of from text.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from an existing DOM node rather than from serialized text.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the older XMLInputStream event API, which the annotation marks as
          // deprecated.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps xis so that its events are checked against this float type as they are read,
          // without loading an instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with the caller's options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}

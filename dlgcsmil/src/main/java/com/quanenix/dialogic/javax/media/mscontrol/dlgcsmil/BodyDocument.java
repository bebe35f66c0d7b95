/*
 * An XML document type.
 * Localname: body
 * Namespace: 
 * Java type: com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument
 *
 * Automatically generated - do not modify.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;


/**
 * A document containing one body(@) element.
 *
 * This is a complex type.
 */
public interface BodyDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Describes a whole XML document whose root element is body, as opposed to Body.type below,
     * which describes only that element's content. Both are resolved from the same named type
     * system through their own class loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BodyDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("body5d9bdoctype");
    
    /**
     * Gets the "body" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body getBody();
    
    /**
     * Sets the "body" element
     */
    void setBody(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body body);
    
    /**
     * Appends and returns a new empty "body" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body addNewBody();
    
    /**
     * An XML body(@).
     *
     * This is a complex type.
     */
    public interface Body extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolves the type of the body element's content. Body.Factory passes this type to the
         * loader, so what it creates is the element itself, not a document with a root.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Body.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("bodyadadelemtype");
        
        /**
         * Gets the "par" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par getPar();
        
        /**
         * Sets the "par" element
         */
        void setPar(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par par);
        
        /**
         * Appends and returns a new empty "par" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par addNewPar();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone body element with no par child, through the context type loader
             * with default options; getPar gives null until setPar or addNewPar supplies one.
             * Body.Factory offers no parse methods, so a body read from XML is obtained by parsing
             * a BodyDocument and calling getBody.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body newInstance() {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument newInstance, with the caller's options handed to the loader;
             * null gives the same result as the no-argument form.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document holding no body element, so getBody returns null at first.
         * addNewBody creates a body inside this document and returns it, ready for addNewPar.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument newInstance() {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Empty document as above, but built with the caller's options; null behaves like the
         * no-argument form.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as a complete document whose root is expected to be body; malformed
          // markup raises XmlException. The cast to BodyDocument holds because the loader is asked
          // for this document type.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with the caller's options applied while reading.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from the file; a file that cannot be opened or read raises
          // IOException, while bad markup raises XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the document at the URL; failures to reach or read the resource come
          // back as IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads raw bytes from the stream, so the character encoding comes from the document's
          // own declaration or content.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads already-decoded characters, so any encoding declaration in the document does not
          // change how its text is decoded.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from the events of a StAX reader rather than from raw text.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from an existing DOM node, such as a parsed Document whose root is
          // body.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the older XMLInputStream event API, which the annotation marks as
          // deprecated; otherwise it works like the other parse methods.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with the caller's options applied.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper around xis whose events are checked against the body document type
          // as they are read. Nothing is loaded into a BodyDocument instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with the caller's options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}

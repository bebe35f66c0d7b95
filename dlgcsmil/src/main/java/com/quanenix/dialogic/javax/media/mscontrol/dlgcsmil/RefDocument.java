/*
 * Maps an XML document whose content is the global element ref onto Java: RefDocument stands for
 * the whole document and its nested Ref for the element, which carries a region value with plain
 * get and set accessors and a src value that can also be tested with isSetSrc and removed with
 * unsetSrc. Documents come from RefDocument.Factory, empty or parsed, and their Ref is read with
 * getRef, replaced with setRef or created with addNewRef. Ref.Factory only creates detached Ref
 * instances. Both type constants come from the same named type system, resolved through each
 * interface's class loader.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

/**
 * An XML document.
 * It contains the global element "ref".
 */
public interface RefDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Handle for the document type as a whole, looked up in the same named type system as the
     * nested Ref constant but under its own handle; if the lookup throws, the first access to this
     * interface's static state fails with ExceptionInInitializerError.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RefDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("refb17adoctype");
    
    /**
     * Gets the "Ref" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref getRef();
    
    /**
     * Sets the "Ref" element
     */
    void setRef(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref ref);
    
    /**
     * Appends and returns a new empty "Ref" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref addNewRef();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document that holds no ref element yet; for example, calling addNewRef
         * on it and then setRegion on the returned Ref builds a ref element with a region value,
         * while src stays unset until setSrc is called.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument newInstance() {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same empty document, forwarding the caller's XmlOptions instead of null.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a whole XML document whose content should be the ref element; text that
          // XMLBeans cannot read as this document type is reported as XmlException, and only then
          // is the result cast.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Text parse with caller-supplied XmlOptions.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it as a ref document; IOException covers access to the file,
          // XmlException covers the content.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the URL; fetch problems are IOException and content problems
          // XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes, leaving the XML parser to pick the encoding from the document.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters that are already decoded, so the declared encoding does not drive
          // decoding.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a StAX reader's events; only XmlException is declared.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a DOM node already in memory, with no file or stream access.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the older XMLBeans stream API, which reports its own errors as
          // XMLStreamException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps xis so that events read from the returned stream are validated against the ref
          // document type, without building a document object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * The "ref" element.
     *
     * This is a complex type.
     */
    public interface Ref extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Type of the ref element itself, resolved separately from the document type; a Ref
         * obtained from getRef or addNewRef is an instance of this type, not of RefDocument.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Ref.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("refab49elemtype");
        
        /**
         * Gets the "region" value
         */
        java.lang.String getRegion();
        
        /**
         * Gets (as xml) the "region" value
         */
        org.apache.xmlbeans.XmlString xgetRegion();
        
        /**
         * Sets the "region" value
         */
        void setRegion(java.lang.String region);
        
        /**
         * Sets (as xml) the "region" value
         */
        void xsetRegion(org.apache.xmlbeans.XmlString region);
        
        /**
         * Gets the "src" value
         */
        java.lang.String getSrc();
        
        /**
         * Gets (as xml) the "src" value
         */
        org.apache.xmlbeans.XmlString xgetSrc();
        
        /**
         * True if "src" is set
         */
        boolean isSetSrc();
        
        /**
         * Sets the "src" value
         */
        void setSrc(java.lang.String src);
        
        /**
         * Sets (as xml) the "src" value
         */
        void xsetSrc(org.apache.xmlbeans.XmlString src);
        
        /**
         * Unsets the "src" value
         */
        void unsetSrc();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing Ref with no enclosing document; passing it to setRef on a
             * RefDocument is how it is placed into one. Unlike RefDocument.Factory there is no
             * parse here, so XML input containing ref is read through RefDocument.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref newInstance() {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same detached Ref, created with caller-supplied XmlOptions instead of null.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}

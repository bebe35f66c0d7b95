/*
 * Models an XML document whose root is a "template" element carrying a "region" attribute and an
 * optional "src" attribute. TemplateDocument stands for the whole document, and getTemplate,
 * setTemplate and addNewTemplate reach its root element. The document and the nested Template
 * element type each resolve their own SchemaType from the same named type system. Only
 * TemplateDocument.Factory can parse input, so Template instances come either from a parsed
 * document or from Template.Factory.newInstance. Only "src" has isSet and unset methods, which
 * shows that it alone may be missing.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A TemplateDocument is the top-level object: it wraps the document as a whole, and the template
 * element sits below it, reached through getTemplate.
 */
public interface TemplateDocument extends XmlObject
{
    /**
     * The document-level schema type, separate from Template.type below, and used by every method
     * of the outer Factory; it is resolved at initialisation through this interface's class
     * loader.
     */
    public final static SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(TemplateDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").
            resolveHandle("template4bf3doctype");

    /**
     * Gets the "template" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template getTemplate();

    /**
     * Sets the "template" element
     */
    void setTemplate(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template template);

    /**
     * Appends and returns a new empty "template" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template addNewTemplate();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty document with no template element yet, so getTemplate has nothing to
         * return until setTemplate or addNewTemplate is called.
         */
        public static TemplateDocument newInstance() {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static TemplateDocument newInstance(XmlOptions options) {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /**
         * Parsing checks that the root element matches the document type; input with another root
         * or malformed XML ends in XmlException, and the cast relies on the loader returning a
         * TemplateDocument.
         */
        public static TemplateDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static TemplateDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * File, URL, stream and reader overloads can also fail with IOException while reading,
         * apart from XmlException for bad content.
         */
        public static TemplateDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static TemplateDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static TemplateDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static TemplateDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static TemplateDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static TemplateDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static TemplateDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static TemplateDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The StAX reader and DOM node overloads declare only XmlException, because the XML
         * arrives as events or as an existing node.
         */
        public static TemplateDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static TemplateDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static TemplateDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static TemplateDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated */
        public static TemplateDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated because it reads from the older XMLBeans XMLInputStream event API, which
          // also brings XMLStreamException.
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated */
        public static TemplateDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (TemplateDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Yields a stream, not a document: events pass through unchanged in form but are
          // validated against the document type as they are consumed.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps the Factory from being instantiated, leaving only its
         * static methods.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * The "template" element.
     */
    public interface Template extends XmlObject
    {
        /**
         * Schema type of the template element itself; it differs from the document's type, so an
         * element object is not a document and cannot take the document's place.
         */
        public final static SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Template.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").
                resolveHandle("templatefd2delemtype");

        /**
         * Gets the "region" attribute
         */
        java.lang.String getRegion();

        /**
         * Gets (as xml) the "region" attribute
         */
        org.apache.xmlbeans.XmlString xgetRegion();

        /**
         * Sets the "region" attribute
         */
        void setRegion(java.lang.String region);

        /**
         * Sets (as xml) the "region" attribute
         */
        void xsetRegion(org.apache.xmlbeans.XmlString region);

        /**
         * Gets the "src" attribute
         */
        java.lang.String getSrc();

        /**
         * Gets (as xml) the "src" attribute
         */
        org.apache.xmlbeans.XmlString xgetSrc();

        /**
         * True if has "src" attribute
         */
        boolean isSetSrc();

        /**
         * Sets the "src" attribute
         */
        void setSrc(java.lang.String src);

        /**
         * Sets (as xml) the "src" attribute
         */
        void xsetSrc(org.apache.xmlbeans.XmlString src);

        /**
         * Unsets the "src" attribute
         */
        void unsetSrc();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * The element factory only creates empty elements and has no parse methods; a new
             * Template has neither "region" nor "src" set until its setters are called.
             */
            public static Template newInstance() {
              // Qualified as Template.type so the new object gets the element's schema type rather
              // than the enclosing document's type.
              return (Template) XmlBeans.getContextTypeLoader().newInstance( Template.type, null ); }
            
            public static Template newInstance(XmlOptions options) {
              return (Template) XmlBeans.getContextTypeLoader().newInstance( Template.type, options ); }
            
            /**
             * Private so that this nested Factory, like the document's, is used only through its
             * static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
}

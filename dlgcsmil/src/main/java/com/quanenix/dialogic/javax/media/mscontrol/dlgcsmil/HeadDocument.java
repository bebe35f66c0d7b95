/*
 * Binds an XML document whose single root element is head, which in turn holds a layout element.
 * Both HeadDocument and its nested Head interface expose a static SchemaType that is resolved when
 * the interface is initialized. Each Factory method passes that type to the context type loader,
 * so new or parsed objects come back typed accordingly. Data enters through newInstance or the
 * parse overloads (string, file, URL, byte stream, reader, StAX reader, DOM node, older
 * XMLInputStream). It then moves down the tree through getHead or addNewHead and getLayout or
 * addNewLayout. The overloads with and without XmlOptions differ only in passing the caller's
 * options versus null.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one head element.
 *
 * This is a complex type.
 */
public interface HeadDocument extends XmlObject
{
    /**
     * The lookup uses HeadDocument's own class loader, so the named schema type system must be
     * reachable from that loader. The lookup runs once, at interface initialization, and the
     * result is shared by every caller. Every Factory method below passes this value, which is
     * what makes a parsed or new object a head document rather than a plain XmlObject.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(HeadDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("headf1d9doctype");
    
    /**
     * Gets the "head" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head getHead();
    
    /**
     * Sets the "head" element
     */
    void setHead(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head head);
    
    /**
     * Appends and returns a new empty "head" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head addNewHead();
    
    /**
     * An XML head element.
     *
     * This is a complex type.
     */
    public interface Head extends XmlObject
    {
        /**
         * This comes from the same type system as the document type but under a different handle.
         * A Head built by Head.Factory therefore carries the element's content type, not the
         * document type. It is not a document itself, and it cannot be handed where a HeadDocument
         * is expected.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Head.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("head0bedelemtype");
        
        /**
         * Gets the "layout" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout getLayout();
        
        /**
         * Sets the "layout" element
         */
        void setLayout(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout layout);
        
        /**
         * Appends and returns a new empty "layout" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout addNewLayout();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing Head that belongs to no document. To place it in one, pass
             * it to setHead, or call addNewHead on a document instead to create it in place.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head newInstance() {
              // Creation goes through the context type loader, while Head.type itself was resolved
              // through the interface's class loader. Null options means the loader's defaults
              // apply.
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head.type, null );
            }
            
            /**
             * This is the same as the no-argument form, except that the caller's options are
             * forwarded to the loader.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head newInstance(XmlOptions options) {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head.type, options );
            }
            
            /**
             * The private constructor keeps Factory a holder of static methods only.
             */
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
         * The new document starts with no head element, so call addNewHead or setHead before
         * working with layout.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument newInstance() {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        /**
         * The options are forwarded to the loader unchanged. Passing null here behaves like the
         * no-argument newInstance.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument newInstance(XmlOptions options) {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The type argument tells the loader to bind the root as a head document. Text that is
          // not well-formed XML ends in XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options are handed through to the parse, so parser settings apply to this one call
          // only.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Two kinds of failure are kept apart. Problems reading the file raise IOException, and
          // problems with its content raise XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the file form with caller options, with the same two kinds of failure as the
          // plain file form.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The content is fetched from the URL before it is bound. Connection or read failures
          // surface as IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the URL form with caller options forwarded to the loader.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is raw bytes, so decoding happens during the parse. The Reader overload, by
          // contrast, receives characters that are already decoded.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the byte-stream form with caller options.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters arrive already decoded, so the caller's choice of Reader determines the
          // text that is parsed.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the Reader form with caller options.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // This takes a StAX reader, so it declares only XmlException and no IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the StAX form with caller options.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // This binds from an existing DOM tree rather than from text, which is why no
          // IOException is declared.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the DOM form with caller options.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is kept for the older XMLBeans streaming interface. It can also throw that
          // interface's XMLStreamException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the older-stream form with caller options.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This returns a wrapped stream instead of a bound object. The events read through the
          // wrapper are checked against HeadDocument.type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, null );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the validating wrapper with caller options forwarded to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.type, options );
        }
        
        /**
         * This private constructor likewise leaves the document Factory with static members only.
         */
        private Factory() { } // No instance of this class allowed
    }
}

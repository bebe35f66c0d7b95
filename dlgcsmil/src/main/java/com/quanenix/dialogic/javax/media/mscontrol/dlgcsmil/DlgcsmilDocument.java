/*
 * Describes a document with a single dlgcsmil root element, which holds a head element, a body
 * element and an optional version attribute whose only allowed token is 1.0. Work starts at the
 * outer Factory, which creates an empty document or parses one from text, files, URLs, streams or
 * DOM nodes. From the document, getDlgcsmil or addNewDlgcsmil leads to the root element, and from
 * there to head and body, whose types are declared in HeadDocument and BodyDocument. The document,
 * the root element and the version attribute each resolve their own schema type by handle from one
 * shared type system. Only the outer Factory parses input.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

/**
 * A document containing one dlgcsmil element.
 *
 * This is a complex type.
 */
public interface DlgcsmilDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Type of the whole document, as opposed to Dlgcsmil.type, which covers only the content of
     * the root element; the outer Factory passes this one, so parsed input is read as a complete
     * document whose root element is dlgcsmil.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DlgcsmilDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("dlgcsmil31dadoctype");
    
    /**
     * Gets the "dlgcsmil" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil getDlgcsmil();
    
    /**
     * Sets the "dlgcsmil" element
     */
    void setDlgcsmil(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil dlgcsmil);
    
    /**
     * Appends and returns a new empty "dlgcsmil" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil addNewDlgcsmil();
    
    /**
     * An XML dlgcsmil.
     *
     * This is a complex type.
     */
    public interface Dlgcsmil extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Type of the root element's content, from the same type system as the document type; the
         * Dlgcsmil Factory passes it when an element is built on its own, outside any document.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Dlgcsmil.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("dlgcsmil16cdelemtype");
        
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
         * Gets the "version" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version.Enum getVersion();
        
        /**
         * Gets (as xml) the "version" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version xgetVersion();
        
        /**
         * True if has "version" attribute
         */
        boolean isSetVersion();
        
        /**
         * Sets the "version" attribute
         */
        void setVersion(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version.Enum version);
        
        /**
         * Sets (as xml) the "version" attribute
         */
        void xsetVersion(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version version);
        
        /**
         * Unsets the "version" attribute
         */
        void unsetVersion();
        
        /**
         * An XML version(@).
         *
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument$Dlgcsmil$Version.
         */
        public interface Version extends org.apache.xmlbeans.XmlString
        {
            /**
             * Type of the version attribute's value: a string restricted to the single token 1.0.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Version.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("versiona40dattrtype");
            
            /**
             * Gives the attribute's text as the table's Enum instance; because the table holds one
             * token, the only match is X_1_0, the same kind of instance that getVersion on
             * Dlgcsmil returns.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Sets the text from an enum instance; set(X_1_0) writes 1.0.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * Found in Enum.table by the exact text 1.0, so only a string match finds it; text
             * such as 1 or 1.00 does not, while forInt(1) returns this same instance.
             */
            static final Enum X_1_0 = Enum.forString("1.0");
            
            /**
             * Code 1, copied from Enum so that a switch on intValue can name it through Version.
             */
            static final int INT_X_1_0 = Enum.INT_X_1_0;
            
            /**
             * Enumeration value class for com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument$Dlgcsmil$Version.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_X_1_0
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constants defined within this
             * class for all the valid values.
             */
            static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
            {
                /**
                 * Returns the enum value for a string, or null if none.
                 */
                public static Enum forString(java.lang.String s)
                    { return (Enum)table.forString(s); }
                /**
                 * Returns the enum value corresponding to an int, or null if none.
                 */
                public static Enum forInt(int i)
                    { return (Enum)table.forInt(i); }
                
                /**
                 * Private, so the single entry built in table is the only instance of this class.
                 */
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * The sole code; forInt finds an entry only for 1.
                 */
                static final int INT_X_1_0 = 1;
                
                /**
                 * One-entry table that forString, forInt and X_1_0 all read, and the source of the
                 * instances that setVersion accepts and getVersion returns; allowing another
                 * version needs a new entry here with its own code and constants.
                 */
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("1.0", INT_X_1_0),
                    }
                );
                /**
                 * Fixed id for Java serialization of the enum instances.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Replaces a deserialized copy with the table instance of the same code, so a
                 * stream holding code 1 yields X_1_0 itself and == checks against it still hold.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Builds a standalone version value from a Java object, for example the string
                 * 1.0, outside any attribute; xsetVersion can then store it on an element.
                 */
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version newValue(java.lang.Object obj) {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version) type.newValue( obj ); }
                
                /**
                 * Creates an empty version value through the context type loader, which works from
                 * the current thread's context class loader.
                 */
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version newInstance() {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                
                /**
                 * As above, with XmlOptions forwarded; the no-options form passes null in that
                 * place.
                 */
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                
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
             * Creates the content of a root element on its own; setDlgcsmil can place it in a
             * document, whereas addNewDlgcsmil creates one directly inside the document.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil newInstance() {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * As above, with XmlOptions passed to the loader.
             */
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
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
         * Creates an empty document with no root element yet, so addNewDlgcsmil or setDlgcsmil has
         * to run before any head, body or version can be added.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument newInstance() {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance(), with XmlOptions forwarded to the loader.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Reads a dlgcsmil document held as a string; the caller then reaches the content
          // through getDlgcsmil, and malformed XML is reported as XmlException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Same parse with XmlOptions forwarded; every no-options overload in this Factory passes
         * null in that place.
         */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File form; reading the file may also fail with IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL form; fetching the content may fail with IOException before any parsing starts.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte stream form, which declares IOException for read failures.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character Reader form, which also declares IOException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Takes an already open XMLStreamReader, so only XmlException is declared.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Parses an existing DOM node instead of text, for a caller that already holds a parsed
          // tree.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parse through the library's deprecated XMLInputStream type; stream errors arrive as
          // XMLStreamException.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // As above, with XmlOptions forwarded to the loader.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that checks events against the document type as they are
          // read, rather than a parsed document.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // As above, with XmlOptions forwarded to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}

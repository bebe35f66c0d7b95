package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing a single text element.
 *
 * This is a complex type.
 */
public interface TextDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, from the type system found through
     * this interface's own class loader. Every Factory method below passes this value to the
     * loader, so the handle must name a type in that system.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(TextDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("text6926doctype");
    
    /**
     * Gets the "text" element
     */
    Text getText();
    
    /**
     * Sets the "text" element
     */
    void setText(Text text);
    
    /**
     * Appends and returns a new empty "text" element
     */
    Text addNewText();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static TextDocument newInstance() {
          // Creates an empty document that holds no text element yet; call addNewText or setText
          // before reading getText. Passing null options means the loader's defaults.
          return (TextDocument) XmlBeans.getContextTypeLoader().newInstance( TextDocument.type, null );
        }
        
        public static TextDocument newInstance(XmlOptions options) {
          // Same as the no-argument form, but the given options control how the new document is
          // created.
          return (TextDocument) XmlBeans.getContextTypeLoader().newInstance( TextDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TextDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The type hint makes the loader build a TextDocument, which is what the cast relies on.
          // A document whose root is not the text element is rejected with XmlException instead of
          // being returned as a mismatched type.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, TextDocument.type, null );
        }
        
        public static TextDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Same as parse(String) with the given options. Null options behave like the
          // single-argument form.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, TextDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TextDocument parse(java.io.File file) throws XmlException, IOException {
          // Read failures surface as IOException, malformed or mismatched XML as XmlException, so
          // callers must handle both.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( file, TextDocument.type, null );
        }
        
        public static TextDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          // Same as parse(File) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( file, TextDocument.type, options );
        }
        
        public static TextDocument parse(java.net.URL u) throws XmlException, IOException {
          // The document is fetched from the URL, so network failures arrive as IOException
          // alongside XmlException for bad content.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( u, TextDocument.type, null );
        }
        
        public static TextDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          // Same as parse(URL) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( u, TextDocument.type, options );
        }
        
        public static TextDocument parse(java.io.InputStream is) throws XmlException, IOException {
          // Raw bytes let the parser take the character encoding from the XML declaration. The
          // Reader overloads take characters that are already decoded instead.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( is, TextDocument.type, null );
        }
        
        public static TextDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          // Same as parse(InputStream) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( is, TextDocument.type, options );
        }
        
        public static TextDocument parse(java.io.Reader r) throws XmlException, IOException {
          // Takes characters that are already decoded, so any encoding named in the XML
          // declaration does not change how they are read.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( r, TextDocument.type, null );
        }
        
        public static TextDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          // Same as parse(Reader) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( r, TextDocument.type, options );
        }
        
        public static TextDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Reads from a StAX reader the caller has already opened. Unlike the file, URL and
          // stream overloads, it declares no IOException.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( sr, TextDocument.type, null );
        }
        
        public static TextDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Same as parse(XMLStreamReader) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( sr, TextDocument.type, options );
        }
        
        public static TextDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Loads from an existing DOM node rather than from serialized text. It declares no
          // IOException because nothing is read from a file or a network.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( node, TextDocument.type, null );
        }
        
        public static TextDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // Same as parse(Node) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( node, TextDocument.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static TextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XmlBeans streaming interface. New code should use the XMLStreamReader
          // overloads, which take the same role.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( xis, TextDocument.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static TextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the deprecated parse(XMLInputStream) with the given options.
          return (TextDocument) XmlBeans.getContextTypeLoader().parse( xis, TextDocument.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events read through the result are checked against this
          // document type. Problems show up while the result is being read, not when this method
          // returns.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TextDocument.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the single-argument form, with options applied to the validation.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TextDocument.type, options );
        }
        
        /**
         * Private so Factory is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML text element.
     *
     * This is a complex type.
     */
    public interface Text extends XmlObject
    {
        /**
         * Looked up in the same type system as TextDocument.type, under the handle for the inner
         * element's type.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Text.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("textab4delemtype");
        
        /**
         * Gets the "scroll" element
         */
        ScrollType getScroll();
        
        /**
         * True if has "scroll" element
         */
        boolean isSetScroll();
        
        /**
         * Sets the "scroll" element
         */
        void setScroll(ScrollType scroll);
        
        /**
         * Appends and returns a new empty "scroll" element
         */
        ScrollType addNewScroll();
        
        /**
         * Unsets the "scroll" element
         */
        void unsetScroll();
        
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
         * Gets the "leftPosition" attribute
         */
        int getLeftPosition();
        
        /**
         * Gets (as xml) the "leftPosition" attribute
         */
        SizePosDatatype xgetLeftPosition();
        
        /**
         * True if has "leftPosition" attribute
         */
        boolean isSetLeftPosition();
        
        /**
         * Sets the "leftPosition" attribute
         */
        void setLeftPosition(int leftPosition);
        
        /**
         * Sets (as xml) the "leftPosition" attribute
         */
        void xsetLeftPosition(SizePosDatatype leftPosition);
        
        /**
         * Unsets the "leftPosition" attribute
         */
        void unsetLeftPosition();
        
        /**
         * Gets the "topPosition" attribute
         */
        int getTopPosition();
        
        /**
         * Gets (as xml) the "topPosition" attribute
         */
        SizePosDatatype xgetTopPosition();
        
        /**
         * True if has "topPosition" attribute
         */
        boolean isSetTopPosition();
        
        /**
         * Sets the "topPosition" attribute
         */
        void setTopPosition(int topPosition);
        
        /**
         * Sets (as xml) the "topPosition" attribute
         */
        void xsetTopPosition(SizePosDatatype topPosition);
        
        /**
         * Unsets the "topPosition" attribute
         */
        void unsetTopPosition();
        
        /**
         * Gets the "horizontalSize" attribute
         */
        int getHorizontalSize();
        
        /**
         * Gets (as xml) the "horizontalSize" attribute
         */
        SizePosDatatype xgetHorizontalSize();
        
        /**
         * True if has "horizontalSize" attribute
         */
        boolean isSetHorizontalSize();
        
        /**
         * Sets the "horizontalSize" attribute
         */
        void setHorizontalSize(int horizontalSize);
        
        /**
         * Sets (as xml) the "horizontalSize" attribute
         */
        void xsetHorizontalSize(SizePosDatatype horizontalSize);
        
        /**
         * Unsets the "horizontalSize" attribute
         */
        void unsetHorizontalSize();
        
        /**
         * Gets the "verticalSize" attribute
         */
        int getVerticalSize();
        
        /**
         * Gets (as xml) the "verticalSize" attribute
         */
        SizePosDatatype xgetVerticalSize();
        
        /**
         * True if has "verticalSize" attribute
         */
        boolean isSetVerticalSize();
        
        /**
         * Sets the "verticalSize" attribute
         */
        void setVerticalSize(int verticalSize);
        
        /**
         * Sets (as xml) the "verticalSize" attribute
         */
        void xsetVerticalSize(SizePosDatatype verticalSize);
        
        /**
         * Unsets the "verticalSize" attribute
         */
        void unsetVerticalSize();
        
        /**
         * Gets the "priority" attribute
         */
        float getPriority();
        
        /**
         * Gets (as xml) the "priority" attribute
         */
        PriorityDatatype xgetPriority();
        
        /**
         * True if has "priority" attribute
         */
        boolean isSetPriority();
        
        /**
         * Sets the "priority" attribute
         */
        void setPriority(float priority);
        
        /**
         * Sets (as xml) the "priority" attribute
         */
        void xsetPriority(PriorityDatatype priority);
        
        /**
         * Unsets the "priority" attribute
         */
        void unsetPriority();
        
        /**
         * Gets the "borderWidth" attribute
         */
        float getBorderWidth();
        
        /**
         * Gets (as xml) the "borderWidth" attribute
         */
        BorderWidthType xgetBorderWidth();
        
        /**
         * True if has "borderWidth" attribute
         */
        boolean isSetBorderWidth();
        
        /**
         * Sets the "borderWidth" attribute
         */
        void setBorderWidth(float borderWidth);
        
        /**
         * Sets (as xml) the "borderWidth" attribute
         */
        void xsetBorderWidth(BorderWidthType borderWidth);
        
        /**
         * Unsets the "borderWidth" attribute
         */
        void unsetBorderWidth();
        
        /**
         * Gets the "hBorderWidth" attribute
         */
        float getHBorderWidth();
        
        /**
         * Gets (as xml) the "hBorderWidth" attribute
         */
        BorderWidthType xgetHBorderWidth();
        
        /**
         * True if has "hBorderWidth" attribute
         */
        boolean isSetHBorderWidth();
        
        /**
         * Sets the "hBorderWidth" attribute
         */
        void setHBorderWidth(float hBorderWidth);
        
        /**
         * Sets (as xml) the "hBorderWidth" attribute
         */
        void xsetHBorderWidth(BorderWidthType hBorderWidth);
        
        /**
         * Unsets the "hBorderWidth" attribute
         */
        void unsetHBorderWidth();
        
        /**
         * Gets the "vBorderWidth" attribute
         */
        float getVBorderWidth();
        
        /**
         * Gets (as xml) the "vBorderWidth" attribute
         */
        BorderWidthType xgetVBorderWidth();
        
        /**
         * True if has "vBorderWidth" attribute
         */
        boolean isSetVBorderWidth();
        
        /**
         * Sets the "vBorderWidth" attribute
         */
        void setVBorderWidth(float vBorderWidth);
        
        /**
         * Sets (as xml) the "vBorderWidth" attribute
         */
        void xsetVBorderWidth(BorderWidthType vBorderWidth);
        
        /**
         * Unsets the "vBorderWidth" attribute
         */
        void unsetVBorderWidth();
        
        /**
         * Gets the "borderColor" attribute
         */
        java.lang.String getBorderColor();
        
        /**
         * Gets (as xml) the "borderColor" attribute
         */
        org.apache.xmlbeans.XmlString xgetBorderColor();
        
        /**
         * True if has "borderColor" attribute
         */
        boolean isSetBorderColor();
        
        /**
         * Sets the "borderColor" attribute
         */
        void setBorderColor(java.lang.String borderColor);
        
        /**
         * Sets (as xml) the "borderColor" attribute
         */
        void xsetBorderColor(org.apache.xmlbeans.XmlString borderColor);
        
        /**
         * Unsets the "borderColor" attribute
         */
        void unsetBorderColor();
        
        /**
         * Gets the "borderOpacity" attribute
         */
        java.lang.Object getBorderOpacity();
        
        /**
         * Gets (as xml) the "borderOpacity" attribute
         */
        OpacityType xgetBorderOpacity();
        
        /**
         * True if has "borderOpacity" attribute
         */
        boolean isSetBorderOpacity();
        
        /**
         * Sets the "borderOpacity" attribute
         */
        void setBorderOpacity(java.lang.Object borderOpacity);
        
        /**
         * Sets (as xml) the "borderOpacity" attribute
         */
        void xsetBorderOpacity(OpacityType borderOpacity);
        
        /**
         * Unsets the "borderOpacity" attribute
         */
        void unsetBorderOpacity();
        
        /**
         * Gets the "backgroundColor" attribute
         */
        java.lang.String getBackgroundColor();
        
        /**
         * Gets (as xml) the "backgroundColor" attribute
         */
        org.apache.xmlbeans.XmlString xgetBackgroundColor();
        
        /**
         * True if has "backgroundColor" attribute
         */
        boolean isSetBackgroundColor();
        
        /**
         * Sets the "backgroundColor" attribute
         */
        void setBackgroundColor(java.lang.String backgroundColor);
        
        /**
         * Sets (as xml) the "backgroundColor" attribute
         */
        void xsetBackgroundColor(org.apache.xmlbeans.XmlString backgroundColor);
        
        /**
         * Unsets the "backgroundColor" attribute
         */
        void unsetBackgroundColor();
        
        /**
         * Gets the "backgroundOpacity" attribute
         */
        java.lang.Object getBackgroundOpacity();
        
        /**
         * Gets (as xml) the "backgroundOpacity" attribute
         */
        OpacityType xgetBackgroundOpacity();
        
        /**
         * True if has "backgroundOpacity" attribute
         */
        boolean isSetBackgroundOpacity();
        
        /**
         * Sets the "backgroundOpacity" attribute
         */
        void setBackgroundOpacity(java.lang.Object backgroundOpacity);
        
        /**
         * Sets (as xml) the "backgroundOpacity" attribute
         */
        void xsetBackgroundOpacity(OpacityType backgroundOpacity);
        
        /**
         * Unsets the "backgroundOpacity" attribute
         */
        void unsetBackgroundOpacity();
        
        /**
         * Gets the "duration" attribute
         */
        java.lang.String getDuration();
        
        /**
         * Gets (as xml) the "duration" attribute
         */
        PosDurationDatatype xgetDuration();
        
        /**
         * True if has "duration" attribute
         */
        boolean isSetDuration();
        
        /**
         * Sets the "duration" attribute
         */
        void setDuration(java.lang.String duration);
        
        /**
         * Sets (as xml) the "duration" attribute
         */
        void xsetDuration(PosDurationDatatype duration);
        
        /**
         * Unsets the "duration" attribute
         */
        void unsetDuration();
        
        /**
         * Gets the "textBackgroundColor" attribute
         */
        java.lang.String getTextBackgroundColor();
        
        /**
         * Gets (as xml) the "textBackgroundColor" attribute
         */
        org.apache.xmlbeans.XmlString xgetTextBackgroundColor();
        
        /**
         * True if has "textBackgroundColor" attribute
         */
        boolean isSetTextBackgroundColor();
        
        /**
         * Sets the "textBackgroundColor" attribute
         */
        void setTextBackgroundColor(java.lang.String textBackgroundColor);
        
        /**
         * Sets (as xml) the "textBackgroundColor" attribute
         */
        void xsetTextBackgroundColor(org.apache.xmlbeans.XmlString textBackgroundColor);
        
        /**
         * Unsets the "textBackgroundColor" attribute
         */
        void unsetTextBackgroundColor();
        
        /**
         * Gets the "textBackgroundOpacity" attribute
         */
        java.lang.Object getTextBackgroundOpacity();
        
        /**
         * Gets (as xml) the "textBackgroundOpacity" attribute
         */
        OpacityType xgetTextBackgroundOpacity();
        
        /**
         * True if has "textBackgroundOpacity" attribute
         */
        boolean isSetTextBackgroundOpacity();
        
        /**
         * Sets the "textBackgroundOpacity" attribute
         */
        void setTextBackgroundOpacity(java.lang.Object textBackgroundOpacity);
        
        /**
         * Sets (as xml) the "textBackgroundOpacity" attribute
         */
        void xsetTextBackgroundOpacity(OpacityType textBackgroundOpacity);
        
        /**
         * Unsets the "textBackgroundOpacity" attribute
         */
        void unsetTextBackgroundOpacity();
        
        /**
         * Gets the "textAlignment" attribute
         */
        AlignmentType.Enum getTextAlignment();
        
        /**
         * Gets (as xml) the "textAlignment" attribute
         */
        AlignmentType xgetTextAlignment();
        
        /**
         * True if has "textAlignment" attribute
         */
        boolean isSetTextAlignment();
        
        /**
         * Sets the "textAlignment" attribute
         */
        void setTextAlignment(AlignmentType.Enum textAlignment);
        
        /**
         * Sets (as xml) the "textAlignment" attribute
         */
        void xsetTextAlignment(AlignmentType textAlignment);
        
        /**
         * Unsets the "textAlignment" attribute
         */
        void unsetTextAlignment();
        
        /**
         * Gets the "fontFamily" attribute
         */
        java.lang.String getFontFamily();
        
        /**
         * Gets (as xml) the "fontFamily" attribute
         */
        org.apache.xmlbeans.XmlString xgetFontFamily();
        
        /**
         * True if has "fontFamily" attribute
         */
        boolean isSetFontFamily();
        
        /**
         * Sets the "fontFamily" attribute
         */
        void setFontFamily(java.lang.String fontFamily);
        
        /**
         * Sets (as xml) the "fontFamily" attribute
         */
        void xsetFontFamily(org.apache.xmlbeans.XmlString fontFamily);
        
        /**
         * Unsets the "fontFamily" attribute
         */
        void unsetFontFamily();
        
        /**
         * Gets the "fontStyle" attribute
         */
        FontStyle.Enum getFontStyle();
        
        /**
         * Gets (as xml) the "fontStyle" attribute
         */
        FontStyle xgetFontStyle();
        
        /**
         * True if has "fontStyle" attribute
         */
        boolean isSetFontStyle();
        
        /**
         * Sets the "fontStyle" attribute
         */
        void setFontStyle(FontStyle.Enum fontStyle);
        
        /**
         * Sets (as xml) the "fontStyle" attribute
         */
        void xsetFontStyle(FontStyle fontStyle);
        
        /**
         * Unsets the "fontStyle" attribute
         */
        void unsetFontStyle();
        
        /**
         * Gets the "fontWeight" attribute
         */
        FontWeight.Enum getFontWeight();
        
        /**
         * Gets (as xml) the "fontWeight" attribute
         */
        FontWeight xgetFontWeight();
        
        /**
         * True if has "fontWeight" attribute
         */
        boolean isSetFontWeight();
        
        /**
         * Sets the "fontWeight" attribute
         */
        void setFontWeight(FontWeight.Enum fontWeight);
        
        /**
         * Sets (as xml) the "fontWeight" attribute
         */
        void xsetFontWeight(FontWeight fontWeight);
        
        /**
         * Unsets the "fontWeight" attribute
         */
        void unsetFontWeight();
        
        /**
         * Gets the "fontEffects" attribute
         */
        FontEffects.Enum getFontEffects();
        
        /**
         * Gets (as xml) the "fontEffects" attribute
         */
        FontEffects xgetFontEffects();
        
        /**
         * True if has "fontEffects" attribute
         */
        boolean isSetFontEffects();
        
        /**
         * Sets the "fontEffects" attribute
         */
        void setFontEffects(FontEffects.Enum fontEffects);
        
        /**
         * Sets (as xml) the "fontEffects" attribute
         */
        void xsetFontEffects(FontEffects fontEffects);
        
        /**
         * Unsets the "fontEffects" attribute
         */
        void unsetFontEffects();
        
        /**
         * Gets the "fontSize" attribute
         */
        int getFontSize();
        
        /**
         * Gets (as xml) the "fontSize" attribute
         */
        SizeDatatype xgetFontSize();
        
        /**
         * True if has "fontSize" attribute
         */
        boolean isSetFontSize();
        
        /**
         * Sets the "fontSize" attribute
         */
        void setFontSize(int fontSize);
        
        /**
         * Sets (as xml) the "fontSize" attribute
         */
        void xsetFontSize(SizeDatatype fontSize);
        
        /**
         * Unsets the "fontSize" attribute
         */
        void unsetFontSize();
        
        /**
         * Gets the "fontColor" attribute
         */
        java.lang.String getFontColor();
        
        /**
         * Gets (as xml) the "fontColor" attribute
         */
        org.apache.xmlbeans.XmlString xgetFontColor();
        
        /**
         * True if has "fontColor" attribute
         */
        boolean isSetFontColor();
        
        /**
         * Sets the "fontColor" attribute
         */
        void setFontColor(java.lang.String fontColor);
        
        /**
         * Sets (as xml) the "fontColor" attribute
         */
        void xsetFontColor(org.apache.xmlbeans.XmlString fontColor);
        
        /**
         * Unsets the "fontColor" attribute
         */
        void unsetFontColor();
        
        /**
         * Gets the "fontOpacity" attribute
         */
        java.lang.Object getFontOpacity();
        
        /**
         * Gets (as xml) the "fontOpacity" attribute
         */
        OpacityType xgetFontOpacity();
        
        /**
         * True if has "fontOpacity" attribute
         */
        boolean isSetFontOpacity();
        
        /**
         * Sets the "fontOpacity" attribute
         */
        void setFontOpacity(java.lang.Object fontOpacity);
        
        /**
         * Sets (as xml) the "fontOpacity" attribute
         */
        void xsetFontOpacity(OpacityType fontOpacity);
        
        /**
         * Unsets the "fontOpacity" attribute
         */
        void unsetFontOpacity();
        
        /**
         * Gets the "fontDirection" attribute
         */
        DirectionDatatype.Enum getFontDirection();
        
        /**
         * Gets (as xml) the "fontDirection" attribute
         */
        DirectionDatatype xgetFontDirection();
        
        /**
         * True if has "fontDirection" attribute
         */
        boolean isSetFontDirection();
        
        /**
         * Sets the "fontDirection" attribute
         */
        void setFontDirection(DirectionDatatype.Enum fontDirection);
        
        /**
         * Sets (as xml) the "fontDirection" attribute
         */
        void xsetFontDirection(DirectionDatatype fontDirection);
        
        /**
         * Unsets the "fontDirection" attribute
         */
        void unsetFontDirection();
        
        /**
         * Gets the "wrapOption" attribute
         */
        WrapOption.Enum getWrapOption();
        
        /**
         * Gets (as xml) the "wrapOption" attribute
         */
        WrapOption xgetWrapOption();
        
        /**
         * True if has "wrapOption" attribute
         */
        boolean isSetWrapOption();
        
        /**
         * Sets the "wrapOption" attribute
         */
        void setWrapOption(WrapOption.Enum wrapOption);
        
        /**
         * Sets (as xml) the "wrapOption" attribute
         */
        void xsetWrapOption(WrapOption wrapOption);
        
        /**
         * Unsets the "wrapOption" attribute
         */
        void unsetWrapOption();
        
        /**
         * Gets the "type" attribute
         */
        Type.Enum getType();
        
        /**
         * Gets (as xml) the "type" attribute
         */
        Type xgetType();
        
        /**
         * True if has "type" attribute
         */
        boolean isSetType();
        
        /**
         * Sets the "type" attribute
         */
        void setType(Type.Enum type);
        
        /**
         * Sets (as xml) the "type" attribute
         */
        void xsetType(Type type);
        
        /**
         * Unsets the "type" attribute
         */
        void unsetType();
        
        /**
         * Gets the "encoding" attribute
         */
        Encoding.Enum getEncoding();
        
        /**
         * Gets (as xml) the "encoding" attribute
         */
        Encoding xgetEncoding();
        
        /**
         * True if has "encoding" attribute
         */
        boolean isSetEncoding();
        
        /**
         * Sets the "encoding" attribute
         */
        void setEncoding(Encoding.Enum encoding);
        
        /**
         * Sets (as xml) the "encoding" attribute
         */
        void xsetEncoding(Encoding encoding);
        
        /**
         * Unsets the "encoding" attribute
         */
        void unsetEncoding();
        
        /**
         * Gets the "text" attribute
         */
        java.lang.String getText();
        
        /**
         * Gets (as xml) the "text" attribute
         */
        org.apache.xmlbeans.XmlString xgetText();
        
        /**
         * True if has "text" attribute
         */
        boolean isSetText();
        
        /**
         * Sets the "text" attribute
         */
        void setText(java.lang.String text);
        
        /**
         * Sets (as xml) the "text" attribute
         */
        void xsetText(org.apache.xmlbeans.XmlString text);
        
        /**
         * Unsets the "text" attribute
         */
        void unsetText();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Text.Factory offers no parse methods. To read a text element from XML, parse a
             * TextDocument and call getText on it.
             */
            public static Text newInstance() {
              // Creates a Text that belongs to no document. To place one in a document, pass it to
              // TextDocument.setText, or use addNewText to create it in place.
              return (Text) XmlBeans.getContextTypeLoader().newInstance( Text.type, null );
            }
            
            public static Text newInstance(XmlOptions options) {
              // Same as the no-argument form, with the given creation options.
              return (Text) XmlBeans.getContextTypeLoader().newInstance( Text.type, options );
            }
            
            /**
             * Private so Factory is used only through its static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * Value type of the wrapOption attribute. Only "wrap" and "nowrap" are in its table.
         */
        public interface WrapOption extends org.apache.xmlbeans.XmlString
        {
            /**
             * Resolved from the same type system as Text.type, under this attribute's own handle.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(WrapOption.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("wrapoptiondb8cattrtype");
            
            /**
             * Returns the base class; cast to WrapOption.Enum, or call getWrapOption on Text to
             * get the typed value directly.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * set takes the common base class, so the compiler does not limit it to this
             * attribute's Enum. Pass only WRAP or NOWRAP, or a value from Enum.forString or
             * Enum.forInt.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * Both constants are looked up through forString, so each literal must match a table
             * entry exactly, case included. A mismatch leaves the constant null rather than
             * failing at class initialization.
             */
            static final Enum WRAP = Enum.forString("wrap");
            static final Enum NOWRAP = Enum.forString("nowrap");
            
            /**
             * Copies Enum.INT_WRAP so switch code can use the outer name. The two must stay equal.
             */
            static final int INT_WRAP = Enum.INT_WRAP;
            static final int INT_NOWRAP = Enum.INT_NOWRAP;
            
            /**
             * Enumeration value class for text$WrapOption.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_WRAP
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                 * Private so the table entries below are the only instances; that is what makes ==
                 * comparison between values valid.
                 */
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Int codes start at 1 and follow the table order below. readResolve looks values
                 * up by these codes, so renumbering or reusing a code changes what previously
                 * serialized values turn into.
                 */
                static final int INT_WRAP = 1;
                static final int INT_NOWRAP = 2;
                
                /**
                 * Backs forString and forInt. Each string and each int code must be unique within
                 * this table, or one entry shadows another.
                 */
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("wrap", INT_WRAP),
                        new Enum("nowrap", INT_NOWRAP),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Deserialization replaces the object read from the stream with the table
                 * singleton for its int code, so == comparison still works after a round trip. An
                 * int code that is no longer in the table resolves to null, not to an error.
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
                 * Converts obj through this type's schema type. Pass a string or an Enum from the
                 * table above.
                 */
                public static WrapOption newValue(java.lang.Object obj) {
                  return (WrapOption) type.newValue( obj ); }
                
                public static WrapOption newInstance() {
                  // Creates an empty value with no enum set yet; call set before reading
                  // enumValue.
                  return (WrapOption) XmlBeans.getContextTypeLoader().newInstance( WrapOption.type, null ); }
                
                public static WrapOption newInstance(XmlOptions options) {
                  // Same as the no-argument form, with the given creation options.
                  return (WrapOption) XmlBeans.getContextTypeLoader().newInstance( WrapOption.type, options ); }
                
                /**
                 * Private so Factory is used only through its static methods.
                 */
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * Value type of the encoding attribute. Exactly three strings are in its table.
         */
        public interface Encoding extends org.apache.xmlbeans.XmlString
        {
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Encoding.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("encodingff80attrtype");
            
            /**
             * Returns the base class; cast to Encoding.Enum, or call getEncoding on Text for the
             * typed value.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Takes the common base class, so the compiler does not limit it to this attribute's
             * Enum; pass only UTF_8, ASCII or GB_18030.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * The strings carried in the XML are "utf8", "ascii" and "gb18030", exactly as written
             * here. The constant names do not spell them letter for letter, so match on these
             * strings or on the constants, never on the names.
             */
            static final Enum UTF_8 = Enum.forString("utf8");
            static final Enum ASCII = Enum.forString("ascii");
            static final Enum GB_18030 = Enum.forString("gb18030");
            
            /**
             * These copy the Enum codes for switch use and must stay equal to them.
             */
            static final int INT_UTF_8 = Enum.INT_UTF_8;
            static final int INT_ASCII = Enum.INT_ASCII;
            static final int INT_GB_18030 = Enum.INT_GB_18030;
            
            /**
             * Enumeration value class for text$Encoding.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_UTF_8
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                 * Private so only the three table entries exist and == comparison is valid.
                 */
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Codes 1 to 3 follow table order. readResolve maps serialized values back by
                 * these codes, so they must not be renumbered.
                 */
                static final int INT_UTF_8 = 1;
                static final int INT_ASCII = 2;
                static final int INT_GB_18030 = 3;
                
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("utf8", INT_UTF_8),
                        new Enum("ascii", INT_ASCII),
                        new Enum("gb18030", INT_GB_18030),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Keeps deserialized values identical to the table singletons. An unknown code
                 * yields null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                public static Encoding newValue(java.lang.Object obj) {
                  // Converts obj through this type's schema type. Pass one of the three table
                  // strings or an Enum from the table.
                  return (Encoding) type.newValue( obj ); }
                
                public static Encoding newInstance() {
                  return (Encoding) XmlBeans.getContextTypeLoader().newInstance( Encoding.type, null ); }
                
                public static Encoding newInstance(XmlOptions options) {
                  return (Encoding) XmlBeans.getContextTypeLoader().newInstance( Encoding.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * Value type of the type attribute. Its table holds the single value "text/plain".
         */
        public interface Type extends org.apache.xmlbeans.XmlString
        {
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Type.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("type6f27attrtype");
            
            /**
             * Returns the base class; cast to Type.Enum, or call getType on Text for the typed
             * value.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Takes the common base class, so the compiler does not limit it to this Enum;
             * TEXT_PLAIN is the only value in its table.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * Holds a slash, so the lookup string must keep it exactly as written, or the constant
             * is null.
             */
            static final Enum TEXT_PLAIN = Enum.forString("text/plain");
            
            static final int INT_TEXT_PLAIN = Enum.INT_TEXT_PLAIN;
            
            /**
             * Enumeration value class for text$Type.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_TEXT_PLAIN
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * The single code is 1. Adding values must use new codes, because readResolve maps
                 * by code.
                 */
                static final int INT_TEXT_PLAIN = 1;
                
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("text/plain", INT_TEXT_PLAIN),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Keeps deserialized values identical to the table singleton. An unknown code
                 * yields null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                public static Type newValue(java.lang.Object obj) {
                  return (Type) type.newValue( obj ); }
                
                public static Type newInstance() {
                  return (Type) XmlBeans.getContextTypeLoader().newInstance( Type.type, null ); }
                
                public static Type newInstance(XmlOptions options) {
                  return (Type) XmlBeans.getContextTypeLoader().newInstance( Type.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * Value type of the fontEffects attribute. "none" is an explicit value in the XML,
         * distinct from the attribute being unset, which isSetFontEffects on Text reports as
         * false.
         */
        public interface FontEffects extends org.apache.xmlbeans.XmlString
        {
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(FontEffects.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("fonteffects4c28attrtype");
            
            /**
             * Returns the base class; cast to FontEffects.Enum, or call getFontEffects on Text for
             * the typed value.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Takes the common base class, so the compiler does not limit it to this Enum; pass
             * NONE, UNDERLINED or OUTLINED.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            static final Enum NONE = Enum.forString("none");
            static final Enum UNDERLINED = Enum.forString("underlined");
            static final Enum OUTLINED = Enum.forString("outlined");
            
            /**
             * These copy the Enum codes for switch use and must stay equal to them.
             */
            static final int INT_NONE = Enum.INT_NONE;
            static final int INT_UNDERLINED = Enum.INT_UNDERLINED;
            static final int INT_OUTLINED = Enum.INT_OUTLINED;
            
            /**
             * Enumeration value class for text$FontEffects.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_NONE
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Codes 1 to 3 follow table order. readResolve maps serialized values back by
                 * these codes, so they must not be renumbered.
                 */
                static final int INT_NONE = 1;
                static final int INT_UNDERLINED = 2;
                static final int INT_OUTLINED = 3;
                
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("none", INT_NONE),
                        new Enum("underlined", INT_UNDERLINED),
                        new Enum("outlined", INT_OUTLINED),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Keeps deserialized values identical to the table singletons. An unknown code
                 * yields null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                public static FontEffects newValue(java.lang.Object obj) {
                  return (FontEffects) type.newValue( obj ); }
                
                public static FontEffects newInstance() {
                  return (FontEffects) XmlBeans.getContextTypeLoader().newInstance( FontEffects.type, null ); }
                
                public static FontEffects newInstance(XmlOptions options) {
                  return (FontEffects) XmlBeans.getContextTypeLoader().newInstance( FontEffects.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * Value type of the fontWeight attribute. Its NORMAL shares the string "normal" and the
         * code 1 with FontStyle.NORMAL, but the two belong to different Enum classes and are not
         * interchangeable.
         */
        public interface FontWeight extends org.apache.xmlbeans.XmlString
        {
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(FontWeight.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("fontweight5bd4attrtype");
            
            /**
             * Returns the base class; cast to FontWeight.Enum, or call getFontWeight on Text for
             * the typed value.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Takes the common base class, so the compiler would also accept FontStyle.NORMAL
             * here; pass only this type's NORMAL or BOLD.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            static final Enum NORMAL = Enum.forString("normal");
            static final Enum BOLD = Enum.forString("bold");
            
            /**
             * These copy the Enum codes for switch use. The equal code in FontStyle means a switch
             * must know which attribute it is reading.
             */
            static final int INT_NORMAL = Enum.INT_NORMAL;
            static final int INT_BOLD = Enum.INT_BOLD;
            
            /**
             * Enumeration value class for text$FontWeight.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_NORMAL
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Code 1 matches FontStyle's INT_NORMAL by coincidence of order only. Codes are
                 * meaningful within one table, not across tables.
                 */
                static final int INT_NORMAL = 1;
                static final int INT_BOLD = 2;
                
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("normal", INT_NORMAL),
                        new Enum("bold", INT_BOLD),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Keeps deserialized values identical to the table singletons. An unknown code
                 * yields null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                public static FontWeight newValue(java.lang.Object obj) {
                  return (FontWeight) type.newValue( obj ); }
                
                public static FontWeight newInstance() {
                  return (FontWeight) XmlBeans.getContextTypeLoader().newInstance( FontWeight.type, null ); }
                
                public static FontWeight newInstance(XmlOptions options) {
                  return (FontWeight) XmlBeans.getContextTypeLoader().newInstance( FontWeight.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * Value type of the fontStyle attribute. Its NORMAL is a different object from
         * FontWeight.NORMAL, even though both read "normal" with code 1.
         */
        public interface FontStyle extends org.apache.xmlbeans.XmlString
        {
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(FontStyle.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("fontstyle23d7attrtype");
            
            /**
             * Returns the base class; cast to FontStyle.Enum, or call getFontStyle on Text for the
             * typed value.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Takes the common base class, so the compiler would also accept FontWeight.NORMAL
             * here; pass only this type's NORMAL or ITALIC.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            static final Enum NORMAL = Enum.forString("normal");
            static final Enum ITALIC = Enum.forString("italic");
            
            static final int INT_NORMAL = Enum.INT_NORMAL;
            static final int INT_ITALIC = Enum.INT_ITALIC;
            
            /**
             * Enumeration value class for text$FontStyle.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_NORMAL
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant member variables
             * for the intern'd objects available.
             */
            final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
                
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Codes follow table order. readResolve maps serialized values back by them, so
                 * they must not be renumbered.
                 */
                static final int INT_NORMAL = 1;
                static final int INT_ITALIC = 2;
                
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("normal", INT_NORMAL),
                        new Enum("italic", INT_ITALIC),
                    }
                );
                /**
                 * Changing this value makes previously serialized values unreadable by this class.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Keeps deserialized values identical to the table singletons. An unknown code
                 * yields null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                public static FontStyle newValue(java.lang.Object obj) {
                  // Converts obj through this type's schema type. Pass "normal", "italic" or an
                  // Enum from the table above.
                  return (FontStyle) type.newValue( obj ); }
                
                public static FontStyle newInstance() {
                  return (FontStyle) XmlBeans.getContextTypeLoader().newInstance( FontStyle.type, null ); }
                
                public static FontStyle newInstance(XmlOptions options) {
                  return (FontStyle) XmlBeans.getContextTypeLoader().newInstance( FontStyle.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
    }
}

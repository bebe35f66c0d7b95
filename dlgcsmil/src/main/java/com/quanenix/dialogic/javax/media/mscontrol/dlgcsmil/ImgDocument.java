package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one img element.
 *
 * This is a complex type.
 */
public interface ImgDocument extends XmlObject
{
    /**
     * Resolved once, on first use of ImgDocument, from the same type system as HeadDocument. An
     * exception here is a class initialization failure, after which every use of ImgDocument
     * fails. The handle must match that type system exactly.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ImgDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("img90aadoctype");
    
    /**
     * Gets the "img" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img getImg();
    
    /**
     * Sets the "img" element
     */
    void setImg(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img img);
    
    /**
     * Appends and returns a new empty "img" element
     */
    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img addNewImg();
    
    /**
     * An XML img element.
     *
     * This is a complex type.
     */
    public interface Img extends XmlObject
    {
        /**
         * The int and float getters below cannot report a missing attribute, so check the matching
         * isSet method before trusting their value. The opacity getters return Object, so callers
         * must test the runtime type before using it. region has no isSet or unset method here, so
         * through this interface it can be read and replaced but not removed.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Img.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("img45a9elemtype");
        
        /**
         * Gets the "scroll" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType getScroll();
        
        /**
         * True if has "scroll" element
         */
        boolean isSetScroll();
        
        /**
         * Sets the "scroll" element
         */
        void setScroll(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType scroll);
        
        /**
         * Appends and returns a new empty "scroll" element
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType addNewScroll();
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype xgetLeftPosition();
        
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
        void xsetLeftPosition(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype leftPosition);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype xgetTopPosition();
        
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
        void xsetTopPosition(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype topPosition);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype xgetHorizontalSize();
        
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
        void xsetHorizontalSize(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype horizontalSize);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype xgetVerticalSize();
        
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
        void xsetVerticalSize(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype verticalSize);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype xgetPriority();
        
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
        void xsetPriority(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype priority);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType xgetBorderWidth();
        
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
        void xsetBorderWidth(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType borderWidth);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType xgetHBorderWidth();
        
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
        void xsetHBorderWidth(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType hBorderWidth);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType xgetVBorderWidth();
        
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
        void xsetVBorderWidth(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType vBorderWidth);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType xgetBorderOpacity();
        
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
        void xsetBorderOpacity(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType borderOpacity);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType xgetBackgroundOpacity();
        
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
        void xsetBackgroundOpacity(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType backgroundOpacity);
        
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
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PosDurationDatatype xgetDuration();
        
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
        void xsetDuration(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PosDurationDatatype duration);
        
        /**
         * Unsets the "duration" attribute
         */
        void unsetDuration();
        
        /**
         * Gets the "imgBackgroundColor" attribute
         */
        java.lang.String getImgBackgroundColor();
        
        /**
         * Gets (as xml) the "imgBackgroundColor" attribute
         */
        org.apache.xmlbeans.XmlString xgetImgBackgroundColor();
        
        /**
         * True if has "imgBackgroundColor" attribute
         */
        boolean isSetImgBackgroundColor();
        
        /**
         * Sets the "imgBackgroundColor" attribute
         */
        void setImgBackgroundColor(java.lang.String imgBackgroundColor);
        
        /**
         * Sets (as xml) the "imgBackgroundColor" attribute
         */
        void xsetImgBackgroundColor(org.apache.xmlbeans.XmlString imgBackgroundColor);
        
        /**
         * Unsets the "imgBackgroundColor" attribute
         */
        void unsetImgBackgroundColor();
        
        /**
         * Gets the "imgBackgroundOpacity" attribute
         */
        java.lang.Object getImgBackgroundOpacity();
        
        /**
         * Gets (as xml) the "imgBackgroundOpacity" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType xgetImgBackgroundOpacity();
        
        /**
         * True if has "imgBackgroundOpacity" attribute
         */
        boolean isSetImgBackgroundOpacity();
        
        /**
         * Sets the "imgBackgroundOpacity" attribute
         */
        void setImgBackgroundOpacity(java.lang.Object imgBackgroundOpacity);
        
        /**
         * Sets (as xml) the "imgBackgroundOpacity" attribute
         */
        void xsetImgBackgroundOpacity(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType imgBackgroundOpacity);
        
        /**
         * Unsets the "imgBackgroundOpacity" attribute
         */
        void unsetImgBackgroundOpacity();
        
        /**
         * Gets the "applyMode" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode.Enum getApplyMode();
        
        /**
         * Gets (as xml) the "applyMode" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode xgetApplyMode();
        
        /**
         * True if has "applyMode" attribute
         */
        boolean isSetApplyMode();
        
        /**
         * Sets the "applyMode" attribute
         */
        void setApplyMode(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode.Enum applyMode);
        
        /**
         * Sets (as xml) the "applyMode" attribute
         */
        void xsetApplyMode(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode applyMode);
        
        /**
         * Unsets the "applyMode" attribute
         */
        void unsetApplyMode();
        
        /**
         * Gets the "type" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type.Enum getType();
        
        /**
         * Gets (as xml) the "type" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type xgetType();
        
        /**
         * True if has "type" attribute
         */
        boolean isSetType();
        
        /**
         * Sets the "type" attribute
         */
        void setType(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type.Enum type);
        
        /**
         * Sets (as xml) the "type" attribute
         */
        void xsetType(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type type);
        
        /**
         * Unsets the "type" attribute
         */
        void unsetType();
        
        /**
         * Gets the "imgSize" attribute
         */
        int getImgSize();
        
        /**
         * Gets (as xml) the "imgSize" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizeDatatype xgetImgSize();
        
        /**
         * True if has "imgSize" attribute
         */
        boolean isSetImgSize();
        
        /**
         * Sets the "imgSize" attribute
         */
        void setImgSize(int imgSize);
        
        /**
         * Sets (as xml) the "imgSize" attribute
         */
        void xsetImgSize(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizeDatatype imgSize);
        
        /**
         * Unsets the "imgSize" attribute
         */
        void unsetImgSize();
        
        /**
         * Gets the "imgAlignment" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType.Enum getImgAlignment();
        
        /**
         * Gets (as xml) the "imgAlignment" attribute
         */
        com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType xgetImgAlignment();
        
        /**
         * True if has "imgAlignment" attribute
         */
        boolean isSetImgAlignment();
        
        /**
         * Sets the "imgAlignment" attribute
         */
        void setImgAlignment(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType.Enum imgAlignment);
        
        /**
         * Sets (as xml) the "imgAlignment" attribute
         */
        void xsetImgAlignment(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType imgAlignment);
        
        /**
         * Unsets the "imgAlignment" attribute
         */
        void unsetImgAlignment();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img newInstance() {
              // Creates a detached Img with no enclosing document. Hand it to setImg, or use
              // addNewImg on an ImgDocument to build one in place.
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.type, null );
            }
            
            public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img newInstance(XmlOptions options) {
              // Null options, as the overload above passes, means the library defaults.
              return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML type(@).
         *
         * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlString.
         */
        public static interface Type extends org.apache.xmlbeans.XmlString
        {
            /**
             * This interface is named Type and declares its own field named type. Inside Type and
             * its Factory, the bare name type means the schema type of the type attribute, not
             * Img.type. On an Img, getType returns the attribute's Enum value; the SchemaType of
             * an instance comes from schemaType().
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(Type.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("type3803attrtype");
            
            /**
             * Returns the base class. Cast the result to Type.Enum, or compare it with IMAGE_PNG
             * and IMAGE_JPEG using ==, which works because each value exists only once.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            /**
             * Pass a Type.Enum. Values of another enumeration, such as ApplyMode.Enum, are outside
             * the range of this attribute.
             */
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * Calling Enum.forString initializes Enum first, so table is built before the lookup.
             * The lookup uses the exact string, so these literals must match the table entries
             * character for character. A mismatch leaves the constant null, with no error when the
             * class loads.
             */
            static final Enum IMAGE_PNG = Enum.forString("image/png");
            static final Enum IMAGE_JPEG = Enum.forString("image/jpeg");
            
            /**
             * Copies the codes from Enum as compile-time constants, so they can be used as switch
             * case labels. INT_IMAGE_JPEG is 2, the code intValue() returns for IMAGE_JPEG.
             */
            static final int INT_IMAGE_PNG = Enum.INT_IMAGE_PNG;
            static final int INT_IMAGE_JPEG = Enum.INT_IMAGE_JPEG;
            
            /**
             * Enumeration value class for com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument$Img$Type.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_IMAGE_PNG
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant declarations
             * above for all of the enum values defined.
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
                 * Private, so the only instances are the ones built in table; the == comparisons
                 * rely on there being exactly one object per value.
                 */
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Codes start at 1 and must be distinct, because forInt finds a value by its code.
                 * Any code outside the table, 0 included, makes forInt return null.
                 */
                static final int INT_IMAGE_PNG = 1;
                static final int INT_IMAGE_JPEG = 2;
                
                /**
                 * Each entry pairs a literal with its code. A new value needs an entry here, a new
                 * INT_ code and matching constants in Type. A string missing here makes forString
                 * return null for it.
                 */
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("image/png", INT_IMAGE_PNG),
                        new Enum("image/jpeg", INT_IMAGE_JPEG),
                    }
                );
                /**
                 * Enum is serializable through its base class. The fixed version keeps serialized
                 * values readable as long as the class is unchanged.
                 */
                private static final long serialVersionUID = 1L;
                /**
                 * Deserialization would otherwise create a second object for the same value and
                 * break == comparisons. Looking the code up again returns the single instance held
                 * in table. A stream holding a code not in the table resolves to null.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type newValue(java.lang.Object obj) {
                  // Converts obj to a value of the schema type of the type attribute. The bare
                  // type here resolves to Type.type, not Img.type.
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type) type.newValue( obj ); }
                
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type newInstance() {
                  // Creates a standalone value of this attribute type that is not attached to any
                  // Img.
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type.type, null );
                }
                
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type newInstance(XmlOptions options) {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.Type.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * An XML applyMode(@).
         *
         * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlString.
         */
        public static interface ApplyMode extends org.apache.xmlbeans.XmlString
        {
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(ApplyMode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("applymodec9c2attrtype");
            
            /**
             * Returns the base class. Cast the result to ApplyMode.Enum, or compare it with the
             * three constants below using ==.
             */
            org.apache.xmlbeans.StringEnumAbstractBase enumValue();
            void set(org.apache.xmlbeans.StringEnumAbstractBase e);
            
            /**
             * The same rule applies as in Type. Each literal must match a table entry exactly,
             * mixed case included, so resizeToFit and ResizeToFit differ. A mismatch leaves the
             * constant null.
             */
            static final Enum RESIZE_TO_FIT = Enum.forString("resizeToFit");
            static final Enum RESIZE_TO_FILL = Enum.forString("resizeToFill");
            static final Enum MAINTAIN_SIZE = Enum.forString("maintainSize");
            
            /**
             * Compile-time copies for switch labels: INT_RESIZE_TO_FIT is 1, INT_RESIZE_TO_FILL is
             * 2 and INT_MAINTAIN_SIZE is 3.
             */
            static final int INT_RESIZE_TO_FIT = Enum.INT_RESIZE_TO_FIT;
            static final int INT_RESIZE_TO_FILL = Enum.INT_RESIZE_TO_FILL;
            static final int INT_MAINTAIN_SIZE = Enum.INT_MAINTAIN_SIZE;
            
            /**
             * Enumeration value class for com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument$Img$ApplyMode.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_RESIZE_TO_FIT
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant declarations
             * above for all of the enum values defined.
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
                
                private Enum(java.lang.String s, int i)
                    { super(s, i); }
                
                /**
                 * Codes run from 1 to 3. forInt of any other int, 0 included, returns null.
                 */
                static final int INT_RESIZE_TO_FIT = 1;
                static final int INT_RESIZE_TO_FILL = 2;
                static final int INT_MAINTAIN_SIZE = 3;
                
                /**
                 * Adding a mode needs an entry here, plus matching INT_ and Enum constants in
                 * ApplyMode.
                 */
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                    new org.apache.xmlbeans.StringEnumAbstractBase.Table
                (
                    new Enum[]
                    {
                        new Enum("resizeToFit", INT_RESIZE_TO_FIT),
                        new Enum("resizeToFill", INT_RESIZE_TO_FILL),
                        new Enum("maintainSize", INT_MAINTAIN_SIZE),
                    }
                );
                private static final long serialVersionUID = 1L;
                /**
                 * Maps a deserialized value back to the single instance in table, so ==
                 * comparisons against RESIZE_TO_FIT and the other constants keep working.
                 */
                private java.lang.Object readResolve() { return forInt(intValue()); } 
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode newValue(java.lang.Object obj) {
                  // The bare type here is ApplyMode.type, the schema type of the applyMode
                  // attribute.
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode) type.newValue( obj ); }
                
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode newInstance() {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode.type, null );
                }
                
                public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode newInstance(XmlOptions options) {
                  return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img.ApplyMode.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument newInstance() {
          // Creates an empty document with no img element yet; addNewImg starts one.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument newInstance(XmlOptions options) {
          // Null options means the library defaults.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().newInstance( com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Only well-formedness is checked. Content such as an applyMode outside the three modes
          // is not rejected here, so call validate() on the result when that matters.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures opening or reading the file. XmlException covers content
          // that is not well-formed XML.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( file, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is read during this call, so an unreachable source blocks the caller until the
          // read fails.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( u, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes raw bytes, so the encoding comes from the XML itself. The Reader overload takes
          // characters that are already decoded.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( is, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( r, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( sr, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( node, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the deprecated XMLInputStream type. The XMLStreamReader overloads cover the
          // same input through the standard API.
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument) XmlBeans.getContextTypeLoader().parse( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates against the img document type while it is read,
          // instead of building a document object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, null );
        }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}

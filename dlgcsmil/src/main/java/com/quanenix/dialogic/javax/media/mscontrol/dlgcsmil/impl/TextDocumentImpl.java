/*
 * Maps an XML element named text onto a typed Java view held in an XMLBeans store. The outer class
 * reaches one text child element, and the nested TextImpl exposes that element's scroll child and
 * thirty attributes: region, src, positions, sizes, priority, borders, colours, opacities,
 * duration, text alignment, font settings, wrapOption, type, encoding and a text attribute. Every
 * accessor first takes the lock from monitor() and calls check_orphaned, then reads or writes the
 * node through get_store(). Some getters fall back to the schema default from
 * get_default_attribute_value, while every isSet method looks only at what is stored. The six
 * nested *Impl classes at the end hold the enumerated string values that the fontStyle,
 * fontWeight, fontEffects, wrapOption, type and encoding accessors read and write.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PosDurationDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizeDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a complex type.
 */
public class TextDocumentImpl extends XmlComplexContentImpl implements TextDocument
{
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The XMLBeans type system calls this with the schema type this object stands for; sType goes
     * straight to the base class, which keeps it as the type this view is checked against.
     */
    public TextDocumentImpl(SchemaType sType)
    {
        // Nothing else is set up here: all state lives in the store the base class attaches, so
        // every field of this class is a static QName key.
        super(sType);
    }
    
    /**
     * An empty namespace URI means this key matches only an unqualified element whose local name
     * is text; getText, setText and addNewText all use it.
     */
    private static final QName TEXT$0 = new QName("", "text");
    
    /**
     * Gets the "text" element
     */
    public TextDocument.Text getText()
    {
        // Reads of the store happen under the lock object the base class supplies, so this lookup
        // cannot interleave with a write made through another object on the same document.
        synchronized (monitor())
        {
            // Runs before any store access, so a view whose node has already been removed from its
            // document is rejected instead of reading stale data.
            check_orphaned();
            TextDocument.Text target = null;
            // Index 0 asks for the first child named text; when several exist because addNewText
            // was called more than once, only the first is reachable here.
            target = (TextDocument.Text)get_store().find_element_user(TEXT$0, 0);
            // An absent child yields null and nothing is created, so callers must null-check or
            // call addNewText first.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "text" element
     */
    public void setText(TextDocument.Text text)
    {
        // The singleton helper writes into the text child at index 0, adding it when missing, so
        // repeated calls keep one child instead of appending more; the base class handles its own
        // locking and orphan check.
        generatedSetterHelperImpl(text, TEXT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "text" element
     */
    public TextDocument.Text addNewText()
    {
        // Holds the document lock while appending, so two callers adding at once cannot corrupt
        // the child list.
        synchronized (monitor())
        {
            // Fails on a detached object before anything is appended.
            check_orphaned();
            TextDocument.Text target = null;
            // add_element_user always appends a new empty child, even when one exists, so calling
            // this twice leaves two text children and getText still returns the first.
            target = (TextDocument.Text)get_store().add_element_user(TEXT$0);
            return target;
        }
    }
    /**
     * An XML text(@).
     * This is a complex type.
     */
    public static class TextImpl extends XmlComplexContentImpl implements TextDocument.Text
    {
        /**
         * Serialization version for the nested type; kept separate from the outer class's field of
         * the same name.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * Receives the schema type of the text element's content and hands it to the base class,
         * which uses it for validation and for finding attribute defaults.
         */
        public TextImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Only SCROLL$0 names a child element; every other key below names an attribute of this
         * element. Each uses the empty namespace, so it matches only unqualified names.
         */
        private static final QName SCROLL$0 = new QName("", "scroll");
        /**
         * Key for the region attribute; this class offers no isSetRegion or unsetRegion, only get,
         * xget, set and xset.
         */
        private static final QName REGION$2 = new QName("", "region");
        /**
         * Key for the src attribute, read and written as a plain string.
         */
        private static final QName SRC$4 = new QName("", "src");
        /**
         * The two position keys and the two size keys that follow share the SizePosDatatype typed
         * view and the int plain view.
         */
        private static final QName LEFTPOSITION$6 = new QName("", "leftPosition");
        private static final QName TOPPOSITION$8 = new QName("", "topPosition");
        private static final QName HORIZONTALSIZE$10 = new QName("", "horizontalSize");
        private static final QName VERTICALSIZE$12 = new QName("", "verticalSize");
        /**
         * Key for priority; unlike the border widths its getter does not consult a schema default.
         */
        private static final QName PRIORITY$14 = new QName("", "priority");
        /**
         * Three border width keys, all read as float and typed as BorderWidthType, each with its
         * own default lookup.
         */
        private static final QName BORDERWIDTH$16 = new QName("", "borderWidth");
        private static final QName HBORDERWIDTH$18 = new QName("", "hBorderWidth");
        private static final QName VBORDERWIDTH$20 = new QName("", "vBorderWidth");
        private static final QName BORDERCOLOR$22 = new QName("", "borderColor");
        /**
         * The opacity keys here and below are read through getObjectValue, so their plain getters
         * return Object rather than a primitive.
         */
        private static final QName BORDEROPACITY$24 = new QName("", "borderOpacity");
        private static final QName BACKGROUNDCOLOR$26 = new QName("", "backgroundColor");
        private static final QName BACKGROUNDOPACITY$28 = new QName("", "backgroundOpacity");
        /**
         * Key for duration; its typed view is PosDurationDatatype while the plain getter returns
         * the raw string.
         */
        private static final QName DURATION$30 = new QName("", "duration");
        private static final QName TEXTBACKGROUNDCOLOR$32 = new QName("", "textBackgroundColor");
        private static final QName TEXTBACKGROUNDOPACITY$34 = new QName("", "textBackgroundOpacity");
        /**
         * Key for textAlignment, read as an AlignmentType.Enum constant.
         */
        private static final QName TEXTALIGNMENT$36 = new QName("", "textAlignment");
        private static final QName FONTFAMILY$38 = new QName("", "fontFamily");
        /**
         * The fontStyle, fontWeight and fontEffects keys map to the FontStyleImpl, FontWeightImpl
         * and FontEffectsImpl holders declared at the end of this class.
         */
        private static final QName FONTSTYLE$40 = new QName("", "fontStyle");
        private static final QName FONTWEIGHT$42 = new QName("", "fontWeight");
        private static final QName FONTEFFECTS$44 = new QName("", "fontEffects");
        private static final QName FONTSIZE$46 = new QName("", "fontSize");
        private static final QName FONTCOLOR$48 = new QName("", "fontColor");
        private static final QName FONTOPACITY$50 = new QName("", "fontOpacity");
        private static final QName FONTDIRECTION$52 = new QName("", "fontDirection");
        /**
         * wrapOption, type and encoding are likewise enumerations held by the nested
         * WrapOptionImpl, TypeImpl and EncodingImpl classes.
         */
        private static final QName WRAPOPTION$54 = new QName("", "wrapOption");
        private static final QName TYPE$56 = new QName("", "type");
        private static final QName ENCODING$58 = new QName("", "encoding");
        /**
         * Names an attribute called text on this element; it shares the local name of TEXT$0 in
         * the outer class, but that one names the element itself, so the two never collide.
         */
        private static final QName TEXT$60 = new QName("", "text");
        
        /**
         * Gets the "scroll" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType getScroll()
        {
            // Same find pattern as the outer getText: lock, orphan check, then the first child
            // under this key.
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType target = null;
                // Index 0 selects the first scroll child; later ones appended by addNewScroll are
                // not reachable through this getter.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType)get_store().find_element_user(SCROLL$0, 0);
                // Returns null rather than creating the child; nothing in the document changes on
                // a read.
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "scroll" element
         */
        public boolean isSetScroll()
        {
            // The presence test counts children instead of looking one up, because scroll is an
            // element rather than an attribute.
            synchronized (monitor())
            {
                check_orphaned();
                // Any count above zero reports true; with two scroll children appended, this is
                // still true after unsetScroll removes one of them.
                return get_store().count_elements(SCROLL$0) != 0;
            }
        }
        
        /**
         * Sets the "scroll" element
         */
        public void setScroll(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType scroll)
        {
            // The singleton helper targets index 0 and adds the child when missing, so unlike
            // addNewScroll it never creates a second scroll element.
            generatedSetterHelperImpl(scroll, SCROLL$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "scroll" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType addNewScroll()
        {
            // Appends under the lock so the new child's position in the list is fixed before
            // another writer can add one.
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType target = null;
                // Always appends at the end; if a scroll child already exists, the new one is
                // second and getScroll keeps returning the old one.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType)get_store().add_element_user(SCROLL$0);
                return target;
            }
        }
        
        /**
         * Unsets the "scroll" element
         */
        public void unsetScroll()
        {
            // Removal also happens under the lock and after the orphan check, like every write in
            // this class.
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the child at index 0; with two children present the second moves to
                // index 0 and isSetScroll stays true.
                get_store().remove_element(SCROLL$0, 0);
            }
        }
        
        /**
         * Gets the "region" attribute
         */
        public java.lang.String getRegion()
        {
            // Region is read without a default fallback, so an absent attribute yields null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // find_attribute_user returns the stored attribute or null; it never creates one,
                // so reading leaves the document unchanged.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGION$2);
                if (target == null)
                {
                    // Null means the attribute is absent; an attribute present with an empty value
                    // returns an empty string instead, which is how the two cases differ.
                    return null;
                }
                // getStringValue gives the lexical text of the attribute as stored.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "region" attribute
         */
        public org.apache.xmlbeans.XmlString xgetRegion()
        {
            // Returns the live typed attribute object, or null when absent; writing through that
            // object changes this element's attribute directly.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGION$2);
                return target;
            }
        }
        
        /**
         * Sets the "region" attribute
         */
        public void setRegion(java.lang.String region)
        {
            // All attribute setters follow this find-or-add shape under the document lock.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks for an existing region attribute first, so setting twice overwrites one
                // attribute instead of adding a duplicate.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGION$2);
                if (target == null)
                {
                    // Reached only when the attribute is absent; add_attribute_user creates it
                    // empty so the value can be written on the next line.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(REGION$2);
                }
                // The string is written through the SimpleValue view, which applies the
                // attribute's schema type to it.
                target.setStringValue(region);
            }
        }
        
        /**
         * Sets (as xml) the "region" attribute
         */
        public void xsetRegion(org.apache.xmlbeans.XmlString region)
        {
            // Typed counterpart of setRegion: takes an XmlString instead of a Java string.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Same find-then-add logic as setRegion, so the attribute exists exactly once
                // after the call.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGION$2);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(REGION$2);
                }
                // set copies the value held by the given XmlString into this attribute; the
                // attribute node itself stays owned by this element.
                target.set(region);
            }
        }
        
        /**
         * Gets the "src" attribute
         */
        public java.lang.String getSrc()
        {
            // src has no schema default lookup, so absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A null result from the store means the attribute is not there.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SRC$4);
                if (target == null)
                {
                    return null;
                }
                // Returns the stored text unchanged.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "src" attribute
         */
        public org.apache.xmlbeans.XmlString xgetSrc()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // May return null; callers using the typed view need the same null check as with
                // getSrc.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SRC$4);
                return target;
            }
        }
        
        /**
         * True if has "src" attribute
         */
        public boolean isSetSrc()
        {
            // True only when the attribute is physically present on this element.
            synchronized (monitor())
            {
                check_orphaned();
                // Compares the lookup result with null; an empty but present src still counts as
                // set.
                return get_store().find_attribute_user(SRC$4) != null;
            }
        }
        
        /**
         * Sets the "src" attribute
         */
        public void setSrc(java.lang.String src)
        {
            synchronized (monitor())
            {
                // Orphan check comes first so that a detached view cannot add an attribute to a
                // node it no longer belongs to.
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses an existing src attribute when one is there.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SRC$4);
                if (target == null)
                {
                    // Creates src only on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SRC$4);
                }
                // Writes the new string; a second call replaces the first value.
                target.setStringValue(src);
            }
        }
        
        /**
         * Sets (as xml) the "src" attribute
         */
        public void xsetSrc(org.apache.xmlbeans.XmlString src)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Same find-or-add as setSrc, applied to the typed argument.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SRC$4);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SRC$4);
                }
                // Copies the argument's value into the stored attribute.
                target.set(src);
            }
        }
        
        /**
         * Unsets the "src" attribute
         */
        public void unsetSrc()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Deletes the attribute; afterwards getSrc returns null and isSetSrc returns
                // false.
                get_store().remove_attribute(SRC$4);
            }
        }
        
        /**
         * Gets the "leftPosition" attribute
         */
        public int getLeftPosition()
        {
            // Position getters resolve in three steps: stored value, then schema default, then 0.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A stored leftPosition wins over any default.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEFTPOSITION$6);
                if (target == null)
                {
                    // With no stored attribute, asks the schema for a declared default; if the
                    // schema declared 5, say, this returns 5 while isSetLeftPosition stays false.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(LEFTPOSITION$6);
                }
                // Neither stored nor defaulted: both lookups returned null.
                if (target == null)
                {
                    // 0 here cannot be told apart from a stored 0, so callers that care must check
                    // isSetLeftPosition.
                    return 0;
                }
                // getIntValue converts the lexical value to int; a value outside the int range
                // cannot be represented this way.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "leftPosition" attribute
         */
        public SizePosDatatype xgetLeftPosition()
        {
            // Typed read with the same default fallback as getLeftPosition, but no 0 substitute:
            // it returns null when neither exists.
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                target = (SizePosDatatype)get_store().find_attribute_user(LEFTPOSITION$6);
                if (target == null)
                {
                    // The default lookup does not add the attribute, so the element is unchanged
                    // after this call.
                    target = (SizePosDatatype)get_default_attribute_value(LEFTPOSITION$6);
                }
                return target;
            }
        }
        
        /**
         * True if has "leftPosition" attribute
         */
        public boolean isSetLeftPosition()
        {
            // Ignores schema defaults: an absent attribute reports false even when getLeftPosition
            // returns a non-zero default.
            synchronized (monitor())
            {
                check_orphaned();
                // Only the store is consulted, never get_default_attribute_value.
                return get_store().find_attribute_user(LEFTPOSITION$6) != null;
            }
        }
        
        /**
         * Sets the "leftPosition" attribute
         */
        public void setLeftPosition(int leftPosition)
        {
            // Find-or-add setter for an int position; the same shape repeats for topPosition and
            // both sizes.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Existing attribute is updated in place instead of being duplicated.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEFTPOSITION$6);
                if (target == null)
                {
                    // Absent attribute is created empty before the write.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(LEFTPOSITION$6);
                }
                // setIntValue stores the number through the attribute's SizePosDatatype type.
                target.setIntValue(leftPosition);
            }
        }
        
        /**
         * Sets (as xml) the "leftPosition" attribute
         */
        public void xsetLeftPosition(SizePosDatatype leftPosition)
        {
            // Typed setter; the argument's value is copied into this element's attribute.
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                // Looks up first so at most one leftPosition attribute exists.
                target = (SizePosDatatype)get_store().find_attribute_user(LEFTPOSITION$6);
                if (target == null)
                {
                    target = (SizePosDatatype)get_store().add_attribute_user(LEFTPOSITION$6);
                }
                // Transfers the value of the passed SizePosDatatype into the stored attribute.
                target.set(leftPosition);
            }
        }
        
        /**
         * Unsets the "leftPosition" attribute
         */
        public void unsetLeftPosition()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getLeftPosition falls back to the schema default, or 0 if there is
                // none.
                get_store().remove_attribute(LEFTPOSITION$6);
            }
        }
        
        /**
         * Gets the "topPosition" attribute
         */
        public int getTopPosition()
        {
            // topPosition resolves exactly like leftPosition: stored, then default, then 0.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The stored value takes priority over the schema default.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TOPPOSITION$8);
                if (target == null)
                {
                    // Fallback to the schema default leaves isSetTopPosition false.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(TOPPOSITION$8);
                }
                if (target == null)
                {
                    // Reached only when neither a stored value nor a default exists.
                    return 0;
                }
                // Converts the stored or default text to int.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "topPosition" attribute
         */
        public SizePosDatatype xgetTopPosition()
        {
            // Returns the stored object, else the default object, else null.
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                target = (SizePosDatatype)get_store().find_attribute_user(TOPPOSITION$8);
                if (target == null)
                {
                    // Reading the default does not create the attribute.
                    target = (SizePosDatatype)get_default_attribute_value(TOPPOSITION$8);
                }
                return target;
            }
        }
        
        /**
         * True if has "topPosition" attribute
         */
        public boolean isSetTopPosition()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Present-only test; defaults are not counted.
                return get_store().find_attribute_user(TOPPOSITION$8) != null;
            }
        }
        
        /**
         * Sets the "topPosition" attribute
         */
        public void setTopPosition(int topPosition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Update in place when present.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TOPPOSITION$8);
                if (target == null)
                {
                    // Create only when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TOPPOSITION$8);
                }
                // Writes the int through the typed attribute.
                target.setIntValue(topPosition);
            }
        }
        
        /**
         * Sets (as xml) the "topPosition" attribute
         */
        public void xsetTopPosition(SizePosDatatype topPosition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                // Find-or-add keeps a single topPosition attribute.
                target = (SizePosDatatype)get_store().find_attribute_user(TOPPOSITION$8);
                if (target == null)
                {
                    target = (SizePosDatatype)get_store().add_attribute_user(TOPPOSITION$8);
                }
                // Copies the typed value in.
                target.set(topPosition);
            }
        }
        
        /**
         * Unsets the "topPosition" attribute
         */
        public void unsetTopPosition()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Once removed, the getter reverts to the default or 0.
                get_store().remove_attribute(TOPPOSITION$8);
            }
        }
        
        /**
         * Gets the "horizontalSize" attribute
         */
        public int getHorizontalSize()
        {
            // horizontalSize follows the same three-step resolution as the positions.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HORIZONTALSIZE$10);
                if (target == null)
                {
                    // Schema default second; for example a declared default of 100 is returned
                    // here with isSetHorizontalSize still false.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(HORIZONTALSIZE$10);
                }
                if (target == null)
                {
                    // 0 when neither exists.
                    return 0;
                }
                // Stored or default value converted to int.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "horizontalSize" attribute
         */
        public SizePosDatatype xgetHorizontalSize()
        {
            // Typed read: stored, then default, then null.
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                target = (SizePosDatatype)get_store().find_attribute_user(HORIZONTALSIZE$10);
                if (target == null)
                {
                    // The default is only read, never written back.
                    target = (SizePosDatatype)get_default_attribute_value(HORIZONTALSIZE$10);
                }
                return target;
            }
        }
        
        /**
         * True if has "horizontalSize" attribute
         */
        public boolean isSetHorizontalSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Defaults do not make this true.
                return get_store().find_attribute_user(HORIZONTALSIZE$10) != null;
            }
        }
        
        /**
         * Sets the "horizontalSize" attribute
         */
        public void setHorizontalSize(int horizontalSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses the existing attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HORIZONTALSIZE$10);
                if (target == null)
                {
                    // Creates it on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(HORIZONTALSIZE$10);
                }
                // Writes the int value.
                target.setIntValue(horizontalSize);
            }
        }
        
        /**
         * Sets (as xml) the "horizontalSize" attribute
         */
        public void xsetHorizontalSize(SizePosDatatype horizontalSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                // Same find-or-add for the typed setter.
                target = (SizePosDatatype)get_store().find_attribute_user(HORIZONTALSIZE$10);
                if (target == null)
                {
                    target = (SizePosDatatype)get_store().add_attribute_user(HORIZONTALSIZE$10);
                }
                // Copies the SizePosDatatype value into the attribute.
                target.set(horizontalSize);
            }
        }
        
        /**
         * Unsets the "horizontalSize" attribute
         */
        public void unsetHorizontalSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removal makes the getter fall back again.
                get_store().remove_attribute(HORIZONTALSIZE$10);
            }
        }
        
        /**
         * Gets the "verticalSize" attribute
         */
        public int getVerticalSize()
        {
            // verticalSize mirrors horizontalSize step for step.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value takes priority.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERTICALSIZE$12);
                if (target == null)
                {
                    // Schema default consulted only when nothing is stored.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(VERTICALSIZE$12);
                }
                if (target == null)
                {
                    // Neither source available gives 0.
                    return 0;
                }
                // Converts to int.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "verticalSize" attribute
         */
        public SizePosDatatype xgetVerticalSize()
        {
            // Typed read with the same fallback; null when nothing applies.
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                target = (SizePosDatatype)get_store().find_attribute_user(VERTICALSIZE$12);
                if (target == null)
                {
                    // Does not add the attribute.
                    target = (SizePosDatatype)get_default_attribute_value(VERTICALSIZE$12);
                }
                return target;
            }
        }
        
        /**
         * True if has "verticalSize" attribute
         */
        public boolean isSetVerticalSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reports physical presence only.
                return get_store().find_attribute_user(VERTICALSIZE$12) != null;
            }
        }
        
        /**
         * Sets the "verticalSize" attribute
         */
        public void setVerticalSize(int verticalSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Existing attribute is overwritten.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERTICALSIZE$12);
                if (target == null)
                {
                    // Missing attribute is created first.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VERTICALSIZE$12);
                }
                // Stores the new int.
                target.setIntValue(verticalSize);
            }
        }
        
        /**
         * Sets (as xml) the "verticalSize" attribute
         */
        public void xsetVerticalSize(SizePosDatatype verticalSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SizePosDatatype target = null;
                // One attribute is kept regardless of how often this is called.
                target = (SizePosDatatype)get_store().find_attribute_user(VERTICALSIZE$12);
                if (target == null)
                {
                    target = (SizePosDatatype)get_store().add_attribute_user(VERTICALSIZE$12);
                }
                // Copies the typed value in.
                target.set(verticalSize);
            }
        }
        
        /**
         * Unsets the "verticalSize" attribute
         */
        public void unsetVerticalSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the stored value; reads fall back afterwards.
                get_store().remove_attribute(VERTICALSIZE$12);
            }
        }
        
        /**
         * Gets the "priority" attribute
         */
        public float getPriority()
        {
            // Unlike the size and border getters, priority has no default lookup: absent means
            // 0.0f straight away.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Only the stored attribute is consulted.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(PRIORITY$14);
                if (target == null)
                {
                    // Returned when priority is absent; a stored 0.0 also returns 0.0f, so
                    // isSetPriority is the only way to tell the two apart.
                    return 0.0f;
                }
                // getFloatValue converts the stored text to float, so decimal values may be
                // rounded to float precision.
                return target.getFloatValue();
            }
        }
        
        /**
         * Gets (as xml) the "priority" attribute
         */
        public PriorityDatatype xgetPriority()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PriorityDatatype target = null;
                // No default fallback here either, so the typed read returns null when absent.
                target = (PriorityDatatype)get_store().find_attribute_user(PRIORITY$14);
                return target;
            }
        }
        
        /**
         * True if has "priority" attribute
         */
        public boolean isSetPriority()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True only for a stored priority.
                return get_store().find_attribute_user(PRIORITY$14) != null;
            }
        }
        
        /**
         * Sets the "priority" attribute
         */
        public void setPriority(float priority)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Finds the existing priority attribute first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(PRIORITY$14);
                if (target == null)
                {
                    // Creates it when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(PRIORITY$14);
                }
                // Writes the float through the PriorityDatatype-typed attribute.
                target.setFloatValue(priority);
            }
        }
        
        /**
         * Sets (as xml) the "priority" attribute
         */
        public void xsetPriority(PriorityDatatype priority)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PriorityDatatype target = null;
                // Find-or-add for the typed setter.
                target = (PriorityDatatype)get_store().find_attribute_user(PRIORITY$14);
                if (target == null)
                {
                    target = (PriorityDatatype)get_store().add_attribute_user(PRIORITY$14);
                }
                // Copies the PriorityDatatype value into the attribute.
                target.set(priority);
            }
        }
        
        /**
         * Unsets the "priority" attribute
         */
        public void unsetPriority()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getPriority returns 0.0f.
                get_store().remove_attribute(PRIORITY$14);
            }
        }
        
        /**
         * Gets the "borderWidth" attribute
         */
        public float getBorderWidth()
        {
            // Border widths resolve stored value, then schema default, then 0.0f.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A stored borderWidth takes priority.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDERWIDTH$16);
                if (target == null)
                {
                    // Falls back to the declared default without adding the attribute.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(BORDERWIDTH$16);
                }
                if (target == null)
                {
                    // 0.0f when neither a stored value nor a default exists.
                    return 0.0f;
                }
                // Converts to float.
                return target.getFloatValue();
            }
        }
        
        /**
         * Gets (as xml) the "borderWidth" attribute
         */
        public BorderWidthType xgetBorderWidth()
        {
            // Typed read with default fallback; null if neither exists.
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                target = (BorderWidthType)get_store().find_attribute_user(BORDERWIDTH$16);
                if (target == null)
                {
                    // The default object is returned as is; the element gains no attribute.
                    target = (BorderWidthType)get_default_attribute_value(BORDERWIDTH$16);
                }
                return target;
            }
        }
        
        /**
         * True if has "borderWidth" attribute
         */
        public boolean isSetBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Defaults are ignored here, so this may be false while getBorderWidth returns a
                // non-zero default.
                return get_store().find_attribute_user(BORDERWIDTH$16) != null;
            }
        }
        
        /**
         * Sets the "borderWidth" attribute
         */
        public void setBorderWidth(float borderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Updates an existing attribute in place.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDERWIDTH$16);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(BORDERWIDTH$16);
                }
                // Stores the float value.
                target.setFloatValue(borderWidth);
            }
        }
        
        /**
         * Sets (as xml) the "borderWidth" attribute
         */
        public void xsetBorderWidth(BorderWidthType borderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                // Find-or-add so only one borderWidth attribute exists.
                target = (BorderWidthType)get_store().find_attribute_user(BORDERWIDTH$16);
                if (target == null)
                {
                    target = (BorderWidthType)get_store().add_attribute_user(BORDERWIDTH$16);
                }
                // Copies the BorderWidthType value into the attribute.
                target.set(borderWidth);
            }
        }
        
        /**
         * Unsets the "borderWidth" attribute
         */
        public void unsetBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removal reverts the getter to default or 0.0f.
                get_store().remove_attribute(BORDERWIDTH$16);
            }
        }
        
        /**
         * Gets the "hBorderWidth" attribute
         */
        public float getHBorderWidth()
        {
            // hBorderWidth is stored independently of borderWidth; nothing here derives one from
            // the other.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads only the hBorderWidth attribute, not borderWidth.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HBORDERWIDTH$18);
                if (target == null)
                {
                    // Its own schema default, if any, is used when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(HBORDERWIDTH$18);
                }
                if (target == null)
                {
                    // 0.0f when nothing applies.
                    return 0.0f;
                }
                // Converts to float.
                return target.getFloatValue();
            }
        }
        
        /**
         * Gets (as xml) the "hBorderWidth" attribute
         */
        public BorderWidthType xgetHBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                target = (BorderWidthType)get_store().find_attribute_user(HBORDERWIDTH$18);
                if (target == null)
                {
                    // Typed default fallback, no write.
                    target = (BorderWidthType)get_default_attribute_value(HBORDERWIDTH$18);
                }
                return target;
            }
        }
        
        /**
         * True if has "hBorderWidth" attribute
         */
        public boolean isSetHBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Present-only test.
                return get_store().find_attribute_user(HBORDERWIDTH$18) != null;
            }
        }
        
        /**
         * Sets the "hBorderWidth" attribute
         */
        public void setHBorderWidth(float hBorderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HBORDERWIDTH$18);
                if (target == null)
                {
                    // Creates hBorderWidth on first assignment; borderWidth is left untouched.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(HBORDERWIDTH$18);
                }
                // Writes the float.
                target.setFloatValue(hBorderWidth);
            }
        }
        
        /**
         * Sets (as xml) the "hBorderWidth" attribute
         */
        public void xsetHBorderWidth(BorderWidthType hBorderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                target = (BorderWidthType)get_store().find_attribute_user(HBORDERWIDTH$18);
                if (target == null)
                {
                    // Find-or-add for the typed value.
                    target = (BorderWidthType)get_store().add_attribute_user(HBORDERWIDTH$18);
                }
                // Copies the value.
                target.set(hBorderWidth);
            }
        }
        
        /**
         * Unsets the "hBorderWidth" attribute
         */
        public void unsetHBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Only hBorderWidth is removed; borderWidth and vBorderWidth stay as they are.
                get_store().remove_attribute(HBORDERWIDTH$18);
            }
        }
        
        /**
         * Gets the "vBorderWidth" attribute
         */
        public float getVBorderWidth()
        {
            // vBorderWidth is likewise independent of the other two widths.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VBORDERWIDTH$20);
                if (target == null)
                {
                    // Then its own schema default.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(VBORDERWIDTH$20);
                }
                if (target == null)
                {
                    // 0.0f when neither exists.
                    return 0.0f;
                }
                // Float conversion of the stored or default text.
                return target.getFloatValue();
            }
        }
        
        /**
         * Gets (as xml) the "vBorderWidth" attribute
         */
        public BorderWidthType xgetVBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                target = (BorderWidthType)get_store().find_attribute_user(VBORDERWIDTH$20);
                if (target == null)
                {
                    // Typed read falls back to the default without adding it.
                    target = (BorderWidthType)get_default_attribute_value(VBORDERWIDTH$20);
                }
                return target;
            }
        }
        
        /**
         * True if has "vBorderWidth" attribute
         */
        public boolean isSetVBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Defaults do not count as set.
                return get_store().find_attribute_user(VBORDERWIDTH$20) != null;
            }
        }
        
        /**
         * Sets the "vBorderWidth" attribute
         */
        public void setVBorderWidth(float vBorderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VBORDERWIDTH$20);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VBORDERWIDTH$20);
                }
                // Writes the float value.
                target.setFloatValue(vBorderWidth);
            }
        }
        
        /**
         * Sets (as xml) the "vBorderWidth" attribute
         */
        public void xsetVBorderWidth(BorderWidthType vBorderWidth)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BorderWidthType target = null;
                target = (BorderWidthType)get_store().find_attribute_user(VBORDERWIDTH$20);
                if (target == null)
                {
                    // Find-or-add for the typed argument.
                    target = (BorderWidthType)get_store().add_attribute_user(VBORDERWIDTH$20);
                }
                // Copies its value in.
                target.set(vBorderWidth);
            }
        }
        
        /**
         * Unsets the "vBorderWidth" attribute
         */
        public void unsetVBorderWidth()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only vBorderWidth.
                get_store().remove_attribute(VBORDERWIDTH$20);
            }
        }
        
        /**
         * Gets the "borderColor" attribute
         */
        public java.lang.String getBorderColor()
        {
            // borderColor has no default lookup, so absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Only the stored attribute is read.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDERCOLOR$22);
                if (target == null)
                {
                    return null;
                }
                // Returns the stored text as is; no colour parsing happens here.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "borderColor" attribute
         */
        public org.apache.xmlbeans.XmlString xgetBorderColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Typed read; null when absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(BORDERCOLOR$22);
                return target;
            }
        }
        
        /**
         * True if has "borderColor" attribute
         */
        public boolean isSetBorderColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test only.
                return get_store().find_attribute_user(BORDERCOLOR$22) != null;
            }
        }
        
        /**
         * Sets the "borderColor" attribute
         */
        public void setBorderColor(java.lang.String borderColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses an existing borderColor attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDERCOLOR$22);
                if (target == null)
                {
                    // Creates one on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(BORDERCOLOR$22);
                }
                // Writes the string unchanged.
                target.setStringValue(borderColor);
            }
        }
        
        /**
         * Sets (as xml) the "borderColor" attribute
         */
        public void xsetBorderColor(org.apache.xmlbeans.XmlString borderColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Find-or-add for the typed setter.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(BORDERCOLOR$22);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(BORDERCOLOR$22);
                }
                // Copies the XmlString value in.
                target.set(borderColor);
            }
        }
        
        /**
         * Unsets the "borderColor" attribute
         */
        public void unsetBorderColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getBorderColor returns null.
                get_store().remove_attribute(BORDERCOLOR$22);
            }
        }
        
        /**
         * Gets the "borderOpacity" attribute
         */
        public java.lang.Object getBorderOpacity()
        {
            // Opacity getters return Object: stored value, else schema default, else null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored borderOpacity first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDEROPACITY$24);
                if (target == null)
                {
                    // Falls back to the declared default when absent, leaving isSetBorderOpacity
                    // false.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(BORDEROPACITY$24);
                }
                if (target == null)
                {
                    // Null when there is neither a stored value nor a default.
                    return null;
                }
                // getObjectValue returns whatever Java object the OpacityType schema type maps the
                // value to, so callers must check its runtime type before casting.
                return target.getObjectValue();
            }
        }
        
        /**
         * Gets (as xml) the "borderOpacity" attribute
         */
        public OpacityType xgetBorderOpacity()
        {
            // Typed read with the same fallback; gives the OpacityType view rather than a
            // converted object.
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(BORDEROPACITY$24);
                if (target == null)
                {
                    // Reading the default does not create the attribute.
                    target = (OpacityType)get_default_attribute_value(BORDEROPACITY$24);
                }
                return target;
            }
        }
        
        /**
         * True if has "borderOpacity" attribute
         */
        public boolean isSetBorderOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True only when stored.
                return get_store().find_attribute_user(BORDEROPACITY$24) != null;
            }
        }
        
        /**
         * Sets the "borderOpacity" attribute
         */
        public void setBorderOpacity(java.lang.Object borderOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Finds the stored attribute first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BORDEROPACITY$24);
                if (target == null)
                {
                    // Creates it when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(BORDEROPACITY$24);
                }
                // setObjectValue hands the Object to the attribute's type for conversion, so the
                // accepted Java types are whatever OpacityType supports.
                target.setObjectValue(borderOpacity);
            }
        }
        
        /**
         * Sets (as xml) the "borderOpacity" attribute
         */
        public void xsetBorderOpacity(OpacityType borderOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                // Find-or-add for the typed value.
                target = (OpacityType)get_store().find_attribute_user(BORDEROPACITY$24);
                if (target == null)
                {
                    target = (OpacityType)get_store().add_attribute_user(BORDEROPACITY$24);
                }
                // Copies the OpacityType value into the attribute.
                target.set(borderOpacity);
            }
        }
        
        /**
         * Unsets the "borderOpacity" attribute
         */
        public void unsetBorderOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal the getter falls back to the default again.
                get_store().remove_attribute(BORDEROPACITY$24);
            }
        }
        
        /**
         * Gets the "backgroundColor" attribute
         */
        public java.lang.String getBackgroundColor()
        {
            // Unlike borderColor, backgroundColor does consult a schema default before returning
            // null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BACKGROUNDCOLOR$26);
                if (target == null)
                {
                    // Then the declared default, if the schema has one.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(BACKGROUNDCOLOR$26);
                }
                if (target == null)
                {
                    // Null only when both lookups failed.
                    return null;
                }
                // Returns the stored or default string as is.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "backgroundColor" attribute
         */
        public org.apache.xmlbeans.XmlString xgetBackgroundColor()
        {
            // Typed read; also falls back to the default.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(BACKGROUNDCOLOR$26);
                if (target == null)
                {
                    // The default is returned without being written to the element.
                    target = (org.apache.xmlbeans.XmlString)get_default_attribute_value(BACKGROUNDCOLOR$26);
                }
                return target;
            }
        }
        
        /**
         * True if has "backgroundColor" attribute
         */
        public boolean isSetBackgroundColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Ignores the default: absent means false.
                return get_store().find_attribute_user(BACKGROUNDCOLOR$26) != null;
            }
        }
        
        /**
         * Sets the "backgroundColor" attribute
         */
        public void setBackgroundColor(java.lang.String backgroundColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses the existing attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BACKGROUNDCOLOR$26);
                if (target == null)
                {
                    // Creates it when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(BACKGROUNDCOLOR$26);
                }
                // Writes the string.
                target.setStringValue(backgroundColor);
            }
        }
        
        /**
         * Sets (as xml) the "backgroundColor" attribute
         */
        public void xsetBackgroundColor(org.apache.xmlbeans.XmlString backgroundColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Find-or-add for the typed setter.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(BACKGROUNDCOLOR$26);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(BACKGROUNDCOLOR$26);
                }
                // Copies the XmlString value in.
                target.set(backgroundColor);
            }
        }
        
        /**
         * Unsets the "backgroundColor" attribute
         */
        public void unsetBackgroundColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removal lets the default show through again.
                get_store().remove_attribute(BACKGROUNDCOLOR$26);
            }
        }
        
        /**
         * Gets the "backgroundOpacity" attribute
         */
        public java.lang.Object getBackgroundOpacity()
        {
            // backgroundOpacity: stored, then default, then null, returned as Object.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BACKGROUNDOPACITY$28);
                if (target == null)
                {
                    // Default second; the attribute is not added.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(BACKGROUNDOPACITY$28);
                }
                if (target == null)
                {
                    // Null when neither exists.
                    return null;
                }
                // Converted by the OpacityType schema type; the runtime class depends on that
                // type.
                return target.getObjectValue();
            }
        }
        
        /**
         * Gets (as xml) the "backgroundOpacity" attribute
         */
        public OpacityType xgetBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(BACKGROUNDOPACITY$28);
                if (target == null)
                {
                    // Typed fallback to the default.
                    target = (OpacityType)get_default_attribute_value(BACKGROUNDOPACITY$28);
                }
                return target;
            }
        }
        
        /**
         * True if has "backgroundOpacity" attribute
         */
        public boolean isSetBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence only.
                return get_store().find_attribute_user(BACKGROUNDOPACITY$28) != null;
            }
        }
        
        /**
         * Sets the "backgroundOpacity" attribute
         */
        public void setBackgroundOpacity(java.lang.Object backgroundOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(BACKGROUNDOPACITY$28);
                if (target == null)
                {
                    // Creates backgroundOpacity on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(BACKGROUNDOPACITY$28);
                }
                // Object handed to the type for conversion.
                target.setObjectValue(backgroundOpacity);
            }
        }
        
        /**
         * Sets (as xml) the "backgroundOpacity" attribute
         */
        public void xsetBackgroundOpacity(OpacityType backgroundOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(BACKGROUNDOPACITY$28);
                if (target == null)
                {
                    // Find-or-add for the typed argument.
                    target = (OpacityType)get_store().add_attribute_user(BACKGROUNDOPACITY$28);
                }
                // Copies the value in.
                target.set(backgroundOpacity);
            }
        }
        
        /**
         * Unsets the "backgroundOpacity" attribute
         */
        public void unsetBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal reads fall back to the default.
                get_store().remove_attribute(BACKGROUNDOPACITY$28);
            }
        }
        
        /**
         * Gets the "duration" attribute
         */
        public java.lang.String getDuration()
        {
            // duration has no default lookup; absent gives null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads only what is stored.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DURATION$30);
                if (target == null)
                {
                    return null;
                }
                // Returns the raw lexical string; use xgetDuration for the typed
                // PosDurationDatatype view.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "duration" attribute
         */
        public PosDurationDatatype xgetDuration()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PosDurationDatatype target = null;
                // Typed view of the same attribute; null when absent.
                target = (PosDurationDatatype)get_store().find_attribute_user(DURATION$30);
                return target;
            }
        }
        
        /**
         * True if has "duration" attribute
         */
        public boolean isSetDuration()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Present-only test.
                return get_store().find_attribute_user(DURATION$30) != null;
            }
        }
        
        /**
         * Sets the "duration" attribute
         */
        public void setDuration(java.lang.String duration)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses an existing duration attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DURATION$30);
                if (target == null)
                {
                    // Creates it when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(DURATION$30);
                }
                // The string goes through the attribute's PosDurationDatatype type when written.
                target.setStringValue(duration);
            }
        }
        
        /**
         * Sets (as xml) the "duration" attribute
         */
        public void xsetDuration(PosDurationDatatype duration)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PosDurationDatatype target = null;
                // Find-or-add for the typed setter.
                target = (PosDurationDatatype)get_store().find_attribute_user(DURATION$30);
                if (target == null)
                {
                    target = (PosDurationDatatype)get_store().add_attribute_user(DURATION$30);
                }
                // Copies the PosDurationDatatype value in.
                target.set(duration);
            }
        }
        
        /**
         * Unsets the "duration" attribute
         */
        public void unsetDuration()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getDuration returns null.
                get_store().remove_attribute(DURATION$30);
            }
        }
        
        /**
         * Gets the "textBackgroundColor" attribute
         */
        public java.lang.String getTextBackgroundColor()
        {
            // textBackgroundColor resolves stored, then default, then null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTBACKGROUNDCOLOR$32);
                if (target == null)
                {
                    // Declared default second, without adding the attribute.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(TEXTBACKGROUNDCOLOR$32);
                }
                if (target == null)
                {
                    // Null when neither lookup succeeds.
                    return null;
                }
                // Returns the string unchanged.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "textBackgroundColor" attribute
         */
        public org.apache.xmlbeans.XmlString xgetTextBackgroundColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TEXTBACKGROUNDCOLOR$32);
                if (target == null)
                {
                    // Typed read falls back to the default as well.
                    target = (org.apache.xmlbeans.XmlString)get_default_attribute_value(TEXTBACKGROUNDCOLOR$32);
                }
                return target;
            }
        }
        
        /**
         * True if has "textBackgroundColor" attribute
         */
        public boolean isSetTextBackgroundColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Defaults are not counted.
                return get_store().find_attribute_user(TEXTBACKGROUNDCOLOR$32) != null;
            }
        }
        
        /**
         * Sets the "textBackgroundColor" attribute
         */
        public void setTextBackgroundColor(java.lang.String textBackgroundColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTBACKGROUNDCOLOR$32);
                if (target == null)
                {
                    // Creates the attribute on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TEXTBACKGROUNDCOLOR$32);
                }
                // Writes the string.
                target.setStringValue(textBackgroundColor);
            }
        }
        
        /**
         * Sets (as xml) the "textBackgroundColor" attribute
         */
        public void xsetTextBackgroundColor(org.apache.xmlbeans.XmlString textBackgroundColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TEXTBACKGROUNDCOLOR$32);
                if (target == null)
                {
                    // Find-or-add for the typed value.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TEXTBACKGROUNDCOLOR$32);
                }
                // Copies the XmlString value in.
                target.set(textBackgroundColor);
            }
        }
        
        /**
         * Unsets the "textBackgroundColor" attribute
         */
        public void unsetTextBackgroundColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removal lets any default show again.
                get_store().remove_attribute(TEXTBACKGROUNDCOLOR$32);
            }
        }
        
        /**
         * Gets the "textBackgroundOpacity" attribute
         */
        public java.lang.Object getTextBackgroundOpacity()
        {
            // textBackgroundOpacity resolves like the other opacities and returns Object.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTBACKGROUNDOPACITY$34);
                if (target == null)
                {
                    // Default second.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(TEXTBACKGROUNDOPACITY$34);
                }
                if (target == null)
                {
                    // Null when neither exists.
                    return null;
                }
                // Converted according to OpacityType; check the runtime type before casting.
                return target.getObjectValue();
            }
        }
        
        /**
         * Gets (as xml) the "textBackgroundOpacity" attribute
         */
        public OpacityType xgetTextBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(TEXTBACKGROUNDOPACITY$34);
                if (target == null)
                {
                    // Typed fallback without writing.
                    target = (OpacityType)get_default_attribute_value(TEXTBACKGROUNDOPACITY$34);
                }
                return target;
            }
        }
        
        /**
         * True if has "textBackgroundOpacity" attribute
         */
        public boolean isSetTextBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence only.
                return get_store().find_attribute_user(TEXTBACKGROUNDOPACITY$34) != null;
            }
        }
        
        /**
         * Sets the "textBackgroundOpacity" attribute
         */
        public void setTextBackgroundOpacity(java.lang.Object textBackgroundOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTBACKGROUNDOPACITY$34);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TEXTBACKGROUNDOPACITY$34);
                }
                // The type converts the Object on write.
                target.setObjectValue(textBackgroundOpacity);
            }
        }
        
        /**
         * Sets (as xml) the "textBackgroundOpacity" attribute
         */
        public void xsetTextBackgroundOpacity(OpacityType textBackgroundOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(TEXTBACKGROUNDOPACITY$34);
                if (target == null)
                {
                    // Find-or-add for the typed setter.
                    target = (OpacityType)get_store().add_attribute_user(TEXTBACKGROUNDOPACITY$34);
                }
                // Copies the OpacityType value in.
                target.set(textBackgroundOpacity);
            }
        }
        
        /**
         * Unsets the "textBackgroundOpacity" attribute
         */
        public void unsetTextBackgroundOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the stored value only.
                get_store().remove_attribute(TEXTBACKGROUNDOPACITY$34);
            }
        }
        
        /**
         * Gets the "textAlignment" attribute
         */
        public AlignmentType.Enum getTextAlignment()
        {
            // textAlignment resolves stored, then default, then null, as an enum constant.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTALIGNMENT$36);
                if (target == null)
                {
                    // Declared default when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(TEXTALIGNMENT$36);
                }
                if (target == null)
                {
                    // Null when neither exists.
                    return null;
                }
                // getEnumValue returns the constant for the stored string, cast to
                // AlignmentType.Enum; the cast holds because the attribute is typed as
                // AlignmentType.
                return (AlignmentType.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "textAlignment" attribute
         */
        public AlignmentType xgetTextAlignment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AlignmentType target = null;
                target = (AlignmentType)get_store().find_attribute_user(TEXTALIGNMENT$36);
                if (target == null)
                {
                    // Typed read falls back to the default too.
                    target = (AlignmentType)get_default_attribute_value(TEXTALIGNMENT$36);
                }
                return target;
            }
        }
        
        /**
         * True if has "textAlignment" attribute
         */
        public boolean isSetTextAlignment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Ignores the default.
                return get_store().find_attribute_user(TEXTALIGNMENT$36) != null;
            }
        }
        
        /**
         * Sets the "textAlignment" attribute
         */
        public void setTextAlignment(AlignmentType.Enum textAlignment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses the existing attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXTALIGNMENT$36);
                if (target == null)
                {
                    // Creates it when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TEXTALIGNMENT$36);
                }
                // setEnumValue stores the constant's string form.
                target.setEnumValue(textAlignment);
            }
        }
        
        /**
         * Sets (as xml) the "textAlignment" attribute
         */
        public void xsetTextAlignment(AlignmentType textAlignment)
        {
            synchronized (monitor())
            {
                check_orphaned();
                AlignmentType target = null;
                // Find-or-add for the typed argument.
                target = (AlignmentType)get_store().find_attribute_user(TEXTALIGNMENT$36);
                if (target == null)
                {
                    target = (AlignmentType)get_store().add_attribute_user(TEXTALIGNMENT$36);
                }
                // Copies the AlignmentType value in.
                target.set(textAlignment);
            }
        }
        
        /**
         * Unsets the "textAlignment" attribute
         */
        public void unsetTextAlignment()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reads revert to the default afterwards.
                get_store().remove_attribute(TEXTALIGNMENT$36);
            }
        }
        
        /**
         * Gets the "fontFamily" attribute
         */
        public java.lang.String getFontFamily()
        {
            // fontFamily has no default lookup; absent gives null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Only the stored attribute is read.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTFAMILY$38);
                if (target == null)
                {
                    return null;
                }
                // Returns the family string as written, with no splitting or checking.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontFamily" attribute
         */
        public org.apache.xmlbeans.XmlString xgetFontFamily()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Typed read; null when absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FONTFAMILY$38);
                return target;
            }
        }
        
        /**
         * True if has "fontFamily" attribute
         */
        public boolean isSetFontFamily()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Present-only.
                return get_store().find_attribute_user(FONTFAMILY$38) != null;
            }
        }
        
        /**
         * Sets the "fontFamily" attribute
         */
        public void setFontFamily(java.lang.String fontFamily)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses the existing attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTFAMILY$38);
                if (target == null)
                {
                    // Creates it when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTFAMILY$38);
                }
                // Writes the string.
                target.setStringValue(fontFamily);
            }
        }
        
        /**
         * Sets (as xml) the "fontFamily" attribute
         */
        public void xsetFontFamily(org.apache.xmlbeans.XmlString fontFamily)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Find-or-add for the typed setter.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FONTFAMILY$38);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(FONTFAMILY$38);
                }
                // Copies the value.
                target.set(fontFamily);
            }
        }
        
        /**
         * Unsets the "fontFamily" attribute
         */
        public void unsetFontFamily()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getFontFamily returns null.
                get_store().remove_attribute(FONTFAMILY$38);
            }
        }
        
        /**
         * Gets the "fontStyle" attribute
         */
        public TextDocument.Text.FontStyle.Enum getFontStyle()
        {
            // fontStyle has no default lookup, so absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTSTYLE$40);
                if (target == null)
                {
                    return null;
                }
                // Cast to FontStyle.Enum; the stored value is held by FontStyleImpl at the end of
                // this class.
                return (TextDocument.Text.FontStyle.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontStyle" attribute
         */
        public TextDocument.Text.FontStyle xgetFontStyle()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontStyle target = null;
                // Typed read returns the FontStyle holder or null.
                target = (TextDocument.Text.FontStyle)get_store().find_attribute_user(FONTSTYLE$40);
                return target;
            }
        }
        
        /**
         * True if has "fontStyle" attribute
         */
        public boolean isSetFontStyle()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(FONTSTYLE$40) != null;
            }
        }
        
        /**
         * Sets the "fontStyle" attribute
         */
        public void setFontStyle(TextDocument.Text.FontStyle.Enum fontStyle)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses an existing fontStyle attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTSTYLE$40);
                if (target == null)
                {
                    // Creates it on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTSTYLE$40);
                }
                // Stores the enum constant.
                target.setEnumValue(fontStyle);
            }
        }
        
        /**
         * Sets (as xml) the "fontStyle" attribute
         */
        public void xsetFontStyle(TextDocument.Text.FontStyle fontStyle)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontStyle target = null;
                // Find-or-add for the typed argument.
                target = (TextDocument.Text.FontStyle)get_store().find_attribute_user(FONTSTYLE$40);
                if (target == null)
                {
                    target = (TextDocument.Text.FontStyle)get_store().add_attribute_user(FONTSTYLE$40);
                }
                // Copies the FontStyle value in.
                target.set(fontStyle);
            }
        }
        
        /**
         * Unsets the "fontStyle" attribute
         */
        public void unsetFontStyle()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getFontStyle returns null.
                get_store().remove_attribute(FONTSTYLE$40);
            }
        }
        
        /**
         * Gets the "fontWeight" attribute
         */
        public TextDocument.Text.FontWeight.Enum getFontWeight()
        {
            // fontWeight, like fontStyle, has no default: absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTWEIGHT$42);
                if (target == null)
                {
                    return null;
                }
                // Cast to FontWeight.Enum; the holder is FontWeightImpl.
                return (TextDocument.Text.FontWeight.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontWeight" attribute
         */
        public TextDocument.Text.FontWeight xgetFontWeight()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontWeight target = null;
                // Typed read; null when absent.
                target = (TextDocument.Text.FontWeight)get_store().find_attribute_user(FONTWEIGHT$42);
                return target;
            }
        }
        
        /**
         * True if has "fontWeight" attribute
         */
        public boolean isSetFontWeight()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(FONTWEIGHT$42) != null;
            }
        }
        
        /**
         * Sets the "fontWeight" attribute
         */
        public void setFontWeight(TextDocument.Text.FontWeight.Enum fontWeight)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTWEIGHT$42);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTWEIGHT$42);
                }
                // Stores the constant.
                target.setEnumValue(fontWeight);
            }
        }
        
        /**
         * Sets (as xml) the "fontWeight" attribute
         */
        public void xsetFontWeight(TextDocument.Text.FontWeight fontWeight)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontWeight target = null;
                // Find-or-add for the typed setter.
                target = (TextDocument.Text.FontWeight)get_store().find_attribute_user(FONTWEIGHT$42);
                if (target == null)
                {
                    target = (TextDocument.Text.FontWeight)get_store().add_attribute_user(FONTWEIGHT$42);
                }
                // Copies the FontWeight value in.
                target.set(fontWeight);
            }
        }
        
        /**
         * Unsets the "fontWeight" attribute
         */
        public void unsetFontWeight()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes fontWeight.
                get_store().remove_attribute(FONTWEIGHT$42);
            }
        }
        
        /**
         * Gets the "fontEffects" attribute
         */
        public TextDocument.Text.FontEffects.Enum getFontEffects()
        {
            // fontEffects has no default lookup.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTEFFECTS$44);
                if (target == null)
                {
                    return null;
                }
                // Cast to FontEffects.Enum, whose holder is FontEffectsImpl.
                return (TextDocument.Text.FontEffects.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontEffects" attribute
         */
        public TextDocument.Text.FontEffects xgetFontEffects()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontEffects target = null;
                // Typed read or null.
                target = (TextDocument.Text.FontEffects)get_store().find_attribute_user(FONTEFFECTS$44);
                return target;
            }
        }
        
        /**
         * True if has "fontEffects" attribute
         */
        public boolean isSetFontEffects()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(FONTEFFECTS$44) != null;
            }
        }
        
        /**
         * Sets the "fontEffects" attribute
         */
        public void setFontEffects(TextDocument.Text.FontEffects.Enum fontEffects)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTEFFECTS$44);
                if (target == null)
                {
                    // Creates the attribute on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTEFFECTS$44);
                }
                // Stores the constant.
                target.setEnumValue(fontEffects);
            }
        }
        
        /**
         * Sets (as xml) the "fontEffects" attribute
         */
        public void xsetFontEffects(TextDocument.Text.FontEffects fontEffects)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.FontEffects target = null;
                // Find-or-add for the typed value.
                target = (TextDocument.Text.FontEffects)get_store().find_attribute_user(FONTEFFECTS$44);
                if (target == null)
                {
                    target = (TextDocument.Text.FontEffects)get_store().add_attribute_user(FONTEFFECTS$44);
                }
                // Copies the FontEffects value.
                target.set(fontEffects);
            }
        }
        
        /**
         * Unsets the "fontEffects" attribute
         */
        public void unsetFontEffects()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes fontEffects.
                get_store().remove_attribute(FONTEFFECTS$44);
            }
        }
        
        /**
         * Gets the "fontSize" attribute
         */
        public int getFontSize()
        {
            // fontSize resolves stored, then default, then 0, as an int.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTSIZE$46);
                if (target == null)
                {
                    // Declared default when absent; for example a default of 12 is returned here
                    // while isSetFontSize stays false.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(FONTSIZE$46);
                }
                if (target == null)
                {
                    // 0 when neither exists; use isSetFontSize to tell this from a stored 0.
                    return 0;
                }
                // Converts to int through SizeDatatype.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontSize" attribute
         */
        public SizeDatatype xgetFontSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SizeDatatype target = null;
                target = (SizeDatatype)get_store().find_attribute_user(FONTSIZE$46);
                if (target == null)
                {
                    // Typed read falls back to the default without writing it.
                    target = (SizeDatatype)get_default_attribute_value(FONTSIZE$46);
                }
                return target;
            }
        }
        
        /**
         * True if has "fontSize" attribute
         */
        public boolean isSetFontSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Ignores the default.
                return get_store().find_attribute_user(FONTSIZE$46) != null;
            }
        }
        
        /**
         * Sets the "fontSize" attribute
         */
        public void setFontSize(int fontSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTSIZE$46);
                if (target == null)
                {
                    // Creates fontSize when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTSIZE$46);
                }
                // Writes the int.
                target.setIntValue(fontSize);
            }
        }
        
        /**
         * Sets (as xml) the "fontSize" attribute
         */
        public void xsetFontSize(SizeDatatype fontSize)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SizeDatatype target = null;
                target = (SizeDatatype)get_store().find_attribute_user(FONTSIZE$46);
                if (target == null)
                {
                    // Find-or-add for the typed setter.
                    target = (SizeDatatype)get_store().add_attribute_user(FONTSIZE$46);
                }
                // Copies the SizeDatatype value in.
                target.set(fontSize);
            }
        }
        
        /**
         * Unsets the "fontSize" attribute
         */
        public void unsetFontSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getFontSize returns the default or 0.
                get_store().remove_attribute(FONTSIZE$46);
            }
        }
        
        /**
         * Gets the "fontColor" attribute
         */
        public java.lang.String getFontColor()
        {
            // fontColor has no default lookup, unlike backgroundColor and textBackgroundColor.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTCOLOR$48);
                if (target == null)
                {
                    return null;
                }
                // Returns the string unchanged.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontColor" attribute
         */
        public org.apache.xmlbeans.XmlString xgetFontColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Typed read or null.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FONTCOLOR$48);
                return target;
            }
        }
        
        /**
         * True if has "fontColor" attribute
         */
        public boolean isSetFontColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(FONTCOLOR$48) != null;
            }
        }
        
        /**
         * Sets the "fontColor" attribute
         */
        public void setFontColor(java.lang.String fontColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTCOLOR$48);
                if (target == null)
                {
                    // Creates fontColor when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTCOLOR$48);
                }
                // Writes the string.
                target.setStringValue(fontColor);
            }
        }
        
        /**
         * Sets (as xml) the "fontColor" attribute
         */
        public void xsetFontColor(org.apache.xmlbeans.XmlString fontColor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Find-or-add for the typed argument.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FONTCOLOR$48);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(FONTCOLOR$48);
                }
                // Copies the XmlString value.
                target.set(fontColor);
            }
        }
        
        /**
         * Unsets the "fontColor" attribute
         */
        public void unsetFontColor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getFontColor returns null.
                get_store().remove_attribute(FONTCOLOR$48);
            }
        }
        
        /**
         * Gets the "fontOpacity" attribute
         */
        public java.lang.Object getFontOpacity()
        {
            // fontOpacity: stored, then default, then null, as Object.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTOPACITY$50);
                if (target == null)
                {
                    // Default second, not written back.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(FONTOPACITY$50);
                }
                if (target == null)
                {
                    // Null when neither exists.
                    return null;
                }
                // Runtime type follows OpacityType; check it before casting.
                return target.getObjectValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontOpacity" attribute
         */
        public OpacityType xgetFontOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(FONTOPACITY$50);
                if (target == null)
                {
                    // Typed fallback to the default.
                    target = (OpacityType)get_default_attribute_value(FONTOPACITY$50);
                }
                return target;
            }
        }
        
        /**
         * True if has "fontOpacity" attribute
         */
        public boolean isSetFontOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence only.
                return get_store().find_attribute_user(FONTOPACITY$50) != null;
            }
        }
        
        /**
         * Sets the "fontOpacity" attribute
         */
        public void setFontOpacity(java.lang.Object fontOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTOPACITY$50);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTOPACITY$50);
                }
                // Object converted by the type on write.
                target.setObjectValue(fontOpacity);
            }
        }
        
        /**
         * Sets (as xml) the "fontOpacity" attribute
         */
        public void xsetFontOpacity(OpacityType fontOpacity)
        {
            synchronized (monitor())
            {
                check_orphaned();
                OpacityType target = null;
                target = (OpacityType)get_store().find_attribute_user(FONTOPACITY$50);
                if (target == null)
                {
                    // Find-or-add for the typed setter.
                    target = (OpacityType)get_store().add_attribute_user(FONTOPACITY$50);
                }
                // Copies the OpacityType value.
                target.set(fontOpacity);
            }
        }
        
        /**
         * Unsets the "fontOpacity" attribute
         */
        public void unsetFontOpacity()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reads fall back to the default afterwards.
                get_store().remove_attribute(FONTOPACITY$50);
            }
        }
        
        /**
         * Gets the "fontDirection" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype.Enum getFontDirection()
        {
            // fontDirection resolves stored, then default, then null, as an enum constant.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored value first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTDIRECTION$52);
                if (target == null)
                {
                    // Declared default when absent.
                    target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(FONTDIRECTION$52);
                }
                if (target == null)
                {
                    // Null when neither exists.
                    return null;
                }
                // Cast to DirectionDatatype.Enum, matching the attribute's declared type.
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "fontDirection" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype xgetFontDirection()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype target = null;
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype)get_store().find_attribute_user(FONTDIRECTION$52);
                if (target == null)
                {
                    // Typed read falls back to the default without writing.
                    target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype)get_default_attribute_value(FONTDIRECTION$52);
                }
                return target;
            }
        }
        
        /**
         * True if has "fontDirection" attribute
         */
        public boolean isSetFontDirection()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Ignores the default.
                return get_store().find_attribute_user(FONTDIRECTION$52) != null;
            }
        }
        
        /**
         * Sets the "fontDirection" attribute
         */
        public void setFontDirection(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype.Enum fontDirection)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FONTDIRECTION$52);
                if (target == null)
                {
                    // Creates the attribute on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FONTDIRECTION$52);
                }
                // Stores the constant.
                target.setEnumValue(fontDirection);
            }
        }
        
        /**
         * Sets (as xml) the "fontDirection" attribute
         */
        public void xsetFontDirection(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype fontDirection)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype target = null;
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype)get_store().find_attribute_user(FONTDIRECTION$52);
                if (target == null)
                {
                    // Find-or-add for the typed value.
                    target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype)get_store().add_attribute_user(FONTDIRECTION$52);
                }
                // Copies the DirectionDatatype value.
                target.set(fontDirection);
            }
        }
        
        /**
         * Unsets the "fontDirection" attribute
         */
        public void unsetFontDirection()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reads revert to the default.
                get_store().remove_attribute(FONTDIRECTION$52);
            }
        }
        
        /**
         * Gets the "wrapOption" attribute
         */
        public TextDocument.Text.WrapOption.Enum getWrapOption()
        {
            // wrapOption has no default lookup; absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WRAPOPTION$54);
                if (target == null)
                {
                    return null;
                }
                // Cast to WrapOption.Enum, held by WrapOptionImpl.
                return (TextDocument.Text.WrapOption.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "wrapOption" attribute
         */
        public TextDocument.Text.WrapOption xgetWrapOption()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.WrapOption target = null;
                // Typed read or null.
                target = (TextDocument.Text.WrapOption)get_store().find_attribute_user(WRAPOPTION$54);
                return target;
            }
        }
        
        /**
         * True if has "wrapOption" attribute
         */
        public boolean isSetWrapOption()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(WRAPOPTION$54) != null;
            }
        }
        
        /**
         * Sets the "wrapOption" attribute
         */
        public void setWrapOption(TextDocument.Text.WrapOption.Enum wrapOption)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WRAPOPTION$54);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(WRAPOPTION$54);
                }
                // Stores the constant.
                target.setEnumValue(wrapOption);
            }
        }
        
        /**
         * Sets (as xml) the "wrapOption" attribute
         */
        public void xsetWrapOption(TextDocument.Text.WrapOption wrapOption)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.WrapOption target = null;
                target = (TextDocument.Text.WrapOption)get_store().find_attribute_user(WRAPOPTION$54);
                if (target == null)
                {
                    // Find-or-add for the typed setter.
                    target = (TextDocument.Text.WrapOption)get_store().add_attribute_user(WRAPOPTION$54);
                }
                // Copies the WrapOption value.
                target.set(wrapOption);
            }
        }
        
        /**
         * Unsets the "wrapOption" attribute
         */
        public void unsetWrapOption()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getWrapOption returns null.
                get_store().remove_attribute(WRAPOPTION$54);
            }
        }
        
        /**
         * Gets the "type" attribute
         */
        public TextDocument.Text.Type.Enum getType()
        {
            // type has no default lookup; absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$56);
                if (target == null)
                {
                    return null;
                }
                // Cast to Type.Enum, held by TypeImpl.
                return (TextDocument.Text.Type.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "type" attribute
         */
        public TextDocument.Text.Type xgetType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.Type target = null;
                // Typed read or null.
                target = (TextDocument.Text.Type)get_store().find_attribute_user(TYPE$56);
                return target;
            }
        }
        
        /**
         * True if has "type" attribute
         */
        public boolean isSetType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(TYPE$56) != null;
            }
        }
        
        /**
         * Sets the "type" attribute
         */
        public void setType(TextDocument.Text.Type.Enum type)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$56);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TYPE$56);
                }
                // Stores the constant.
                target.setEnumValue(type);
            }
        }
        
        /**
         * Sets (as xml) the "type" attribute
         */
        public void xsetType(TextDocument.Text.Type type)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.Type target = null;
                target = (TextDocument.Text.Type)get_store().find_attribute_user(TYPE$56);
                if (target == null)
                {
                    // Find-or-add for the typed argument.
                    target = (TextDocument.Text.Type)get_store().add_attribute_user(TYPE$56);
                }
                // Copies the Type value.
                target.set(type);
            }
        }
        
        /**
         * Unsets the "type" attribute
         */
        public void unsetType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the type attribute.
                get_store().remove_attribute(TYPE$56);
            }
        }
        
        /**
         * Gets the "encoding" attribute
         */
        public TextDocument.Text.Encoding.Enum getEncoding()
        {
            // encoding has no default lookup; absent means null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Stored attribute only.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ENCODING$58);
                if (target == null)
                {
                    return null;
                }
                // Cast to Encoding.Enum, held by EncodingImpl.
                return (TextDocument.Text.Encoding.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "encoding" attribute
         */
        public TextDocument.Text.Encoding xgetEncoding()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.Encoding target = null;
                // Typed read or null.
                target = (TextDocument.Text.Encoding)get_store().find_attribute_user(ENCODING$58);
                return target;
            }
        }
        
        /**
         * True if has "encoding" attribute
         */
        public boolean isSetEncoding()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test.
                return get_store().find_attribute_user(ENCODING$58) != null;
            }
        }
        
        /**
         * Sets the "encoding" attribute
         */
        public void setEncoding(TextDocument.Text.Encoding.Enum encoding)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ENCODING$58);
                if (target == null)
                {
                    // Creates the attribute when missing.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ENCODING$58);
                }
                // Stores the constant.
                target.setEnumValue(encoding);
            }
        }
        
        /**
         * Sets (as xml) the "encoding" attribute
         */
        public void xsetEncoding(TextDocument.Text.Encoding encoding)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TextDocument.Text.Encoding target = null;
                target = (TextDocument.Text.Encoding)get_store().find_attribute_user(ENCODING$58);
                if (target == null)
                {
                    // Find-or-add for the typed setter.
                    target = (TextDocument.Text.Encoding)get_store().add_attribute_user(ENCODING$58);
                }
                // Copies the Encoding value.
                target.set(encoding);
            }
        }
        
        /**
         * Unsets the "encoding" attribute
         */
        public void unsetEncoding()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After removal getEncoding returns null.
                get_store().remove_attribute(ENCODING$58);
            }
        }
        
        /**
         * Gets the "text" attribute
         */
        public java.lang.String getText()
        {
            // Reads the text attribute of this element, not the element's body content; absent
            // gives null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Uses TEXT$60, the attribute key, rather than the outer class's element key.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXT$60);
                if (target == null)
                {
                    return null;
                }
                // Returns the attribute string unchanged.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "text" attribute
         */
        public org.apache.xmlbeans.XmlString xgetText()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Typed read or null.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TEXT$60);
                return target;
            }
        }
        
        /**
         * True if has "text" attribute
         */
        public boolean isSetText()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True only when the text attribute is stored.
                return get_store().find_attribute_user(TEXT$60) != null;
            }
        }
        
        /**
         * Sets the "text" attribute
         */
        public void setText(java.lang.String text)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reuses an existing text attribute.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TEXT$60);
                if (target == null)
                {
                    // Creates it on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TEXT$60);
                }
                // Writes the string; the element's child content is not affected.
                target.setStringValue(text);
            }
        }
        
        /**
         * Sets (as xml) the "text" attribute
         */
        public void xsetText(org.apache.xmlbeans.XmlString text)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Find-or-add for the typed argument.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(TEXT$60);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(TEXT$60);
                }
                // Copies the XmlString value.
                target.set(text);
            }
        }
        
        /**
         * Unsets the "text" attribute
         */
        public void unsetText()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the attribute; the scroll child and any other content stay.
                get_store().remove_attribute(TEXT$60);
            }
        }
        /**
         * An XML encoding(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$Encoding.
         */
        public static class EncodingImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.Encoding
        {
            /**
             * Serialization version for the encoding holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor used for a stand-alone encoding value; always passes false as the
             * base class's second argument.
             */
            public EncodingImpl(org.apache.xmlbeans.SchemaType sType)
            {
                // JavaStringEnumerationHolderEx stores the value and maps it to the enumeration
                // constants of the Encoding type.
                super(sType, false);
            }
            
            /**
             * Protected constructor for subclasses; forwards the flag unchanged.
             */
            protected EncodingImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML type(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$Type.
         */
        public static class TypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.Type
        {
            /**
             * Serialization version for the type holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor; always passes false to the base class.
             */
            public TypeImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            /**
             * Protected constructor forwarding the caller's flag.
             */
            protected TypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML wrapOption(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$WrapOption.
         */
        public static class WrapOptionImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.WrapOption
        {
            /**
             * Serialization version for the wrapOption holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor; always passes false to the base class.
             */
            public WrapOptionImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            /**
             * Protected constructor forwarding the caller's flag.
             */
            protected WrapOptionImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML fontEffects(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$FontEffects.
         */
        public static class FontEffectsImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.FontEffects
        {
            /**
             * Serialization version for the fontEffects holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor; always passes false to the base class.
             */
            public FontEffectsImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            /**
             * Protected constructor forwarding the caller's flag.
             */
            protected FontEffectsImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML fontWeight(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$FontWeight.
         */
        public static class FontWeightImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.FontWeight
        {
            /**
             * Serialization version for the fontWeight holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor; always passes false to the base class.
             */
            public FontWeightImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            /**
             * Protected constructor forwarding the caller's flag.
             */
            protected FontWeightImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML fontStyle(@).
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument$Text$FontStyle.
         */
        public static class FontStyleImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements TextDocument.Text.FontStyle
        {
            /**
             * Serialization version for the fontStyle holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Public constructor; always passes false to the base class.
             */
            public FontStyleImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            /**
             * Protected constructor forwarding the caller's flag.
             */
            protected FontStyleImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
    }
}

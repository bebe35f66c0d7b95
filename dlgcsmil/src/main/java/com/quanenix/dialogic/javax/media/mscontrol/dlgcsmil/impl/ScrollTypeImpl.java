/*
 * Binds a scrollType element's four attributes (mode, speed, direction and padding) to Java
 * accessors backed by the XMLBeans store. Each getter first looks for an attribute written in the
 * document, then falls back to the schema default. It returns null or 0 only when neither exists.
 * isSet and unset act on the explicit attribute alone, so removing one makes its getter report the
 * default again. Every accessor runs under the store monitor after check_orphaned. The nested Impl
 * classes are the value holders for the speed, padding and mode types.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML scrollType.
 *
 */
public class ScrollTypeImpl extends XmlComplexContentImpl implements ScrollType {

    private static final long serialVersionUID = 1L;
    /**
     * Store lookup keys; the get, xget, isSet, set, xset and unset methods of one attribute all
     * share its constant.
     */
    private static final javax.xml.namespace.QName MODE$0 =
            new javax.xml.namespace.QName("", "mode");
    private static final javax.xml.namespace.QName SPEED$2 =
            new javax.xml.namespace.QName("", "speed");
    private static final javax.xml.namespace.QName DIRECTION$4 =
            new javax.xml.namespace.QName("", "direction");
    private static final javax.xml.namespace.QName PADDING$6 =
            new javax.xml.namespace.QName("", "padding");

    /**
     * Hands the schema type to the superclass, which links this object to its store.
     */
    public ScrollTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "mode" attribute
     */
    public Mode.Enum getMode() {
        // Two-step lookup: the explicit attribute first, then the schema default. The monitor
        // spans both steps, so they see one state of the document.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MODE$0);
            if (target == null) {
                target = (SimpleValue) get_default_attribute_value(MODE$0);
            }
            // Reached only when the attribute is absent and the schema declares no default for it.
            if (target == null) {
                return null;
            }
            // getEnumValue returns the library's string-enum constant, which is cast to the
            // generated Mode.Enum.
            return (Mode.Enum) target.getEnumValue();
        }
    }

    /**
     * Gets (as xml) the "mode" attribute
     */
    public Mode xgetMode() {
        synchronized (monitor()) {
            check_orphaned();
            Mode target = null;
            // When mode is absent, this returns the default value object instead of null. A
            // non-null result therefore does not prove the attribute is present; isSetMode does.
            target = (Mode) get_store().find_attribute_user(MODE$0);
            if (target == null) {
                target = (Mode) get_default_attribute_value(MODE$0);
            }
            return target;
        }
    }

    /**
     * True if has "mode" attribute
     */
    public boolean isSetMode() {
        synchronized (monitor()) {
            check_orphaned();
            // Ignores the default, so getMode can return a value while isSetMode is false.
            return get_store().find_attribute_user(MODE$0) != null;
        }
    }

    /**
     * Sets the "mode" attribute
     */
    public void setMode(Mode.Enum mode) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(MODE$0);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(MODE$0);
            }
            // Writing a value equal to the default still creates the attribute, so isSetMode
            // becomes true.
            target.setEnumValue(mode);
        }
    }

    /**
     * Sets (as xml) the "mode" attribute
     */
    public void xsetMode(Mode mode) {
        synchronized (monitor()) {
            check_orphaned();
            Mode target = null;
            target = (Mode) get_store().find_attribute_user(MODE$0);
            if (target == null) {
                target = (Mode) get_store().add_attribute_user(MODE$0);
            }
            target.set(mode);
        }
    }

    /**
     * Unsets the "mode" attribute
     */
    public void unsetMode() {
        synchronized (monitor()) {
            check_orphaned();
            // Once the attribute is removed, getMode and xgetMode report the schema default, or
            // null if there is none.
            get_store().remove_attribute(MODE$0);
        }
    }

    /**
     * Gets the "speed" attribute
     */
    public int getSpeed() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SPEED$2);
            if (target == null) {
                // Example: with no speed attribute but a schema default, getSpeed returns the
                // default while isSetSpeed is false. With neither, it returns 0, the same as an
                // explicit 0.
                target = (SimpleValue) get_default_attribute_value(SPEED$2);
            }
            if (target == null) {
                return 0;
            }
            // getIntValue converts the stored value, either explicit or default, to int.
            return target.getIntValue();
        }
    }

    /**
     * Gets (as xml) the "speed" attribute
     */
    public Speed xgetSpeed() {
        synchronized (monitor()) {
            check_orphaned();
            Speed target = null;
            target = (Speed) get_store().find_attribute_user(SPEED$2);
            if (target == null) {
                // Cast to the nested Speed type; when absent this is the default value object, or
                // null without a default.
                target = (Speed) get_default_attribute_value(SPEED$2);
            }
            return target;
        }
    }

    /**
     * True if has "speed" attribute
     */
    public boolean isSetSpeed() {
        synchronized (monitor()) {
            check_orphaned();
            // True only for a speed written in the element, never for a value supplied by the
            // default.
            return get_store().find_attribute_user(SPEED$2) != null;
        }
    }

    /**
     * Sets the "speed" attribute
     */
    public void setSpeed(int speed) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SPEED$2);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(SPEED$2);
            }
            // Writes the int to the existing speed attribute, or to one just added.
            target.setIntValue(speed);
        }
    }

    /**
     * Sets (as xml) the "speed" attribute
     */
    public void xsetSpeed(Speed speed) {
        synchronized (monitor()) {
            check_orphaned();
            Speed target = null;
            target = (Speed) get_store().find_attribute_user(SPEED$2);
            if (target == null) {
                target = (Speed) get_store().add_attribute_user(SPEED$2);
            }
            target.set(speed);
        }
    }

    /**
     * Unsets the "speed" attribute
     */
    public void unsetSpeed() {
        synchronized (monitor()) {
            check_orphaned();
            // Removing the explicit speed makes getSpeed drop back to the default, or to 0 without
            // one.
            get_store().remove_attribute(SPEED$2);
        }
    }

    /**
     * Gets the "direction" attribute
     */
    public DirectionDatatype.Enum getDirection() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DIRECTION$4);
            if (target == null) {
                // Same fallback as mode, but the enum type is DirectionDatatype, declared outside
                // this class rather than nested.
                target = (SimpleValue) get_default_attribute_value(DIRECTION$4);
            }
            if (target == null) {
                return null;
            }
            // The store's enum constant is cast to DirectionDatatype.Enum; null when there is
            // neither an attribute nor a default.
            return (DirectionDatatype.Enum) target.getEnumValue();
        }
    }

    /**
     * Gets (as xml) the "direction" attribute
     */
    public DirectionDatatype xgetDirection() {
        synchronized (monitor()) {
            check_orphaned();
            DirectionDatatype target = null;
            target = (DirectionDatatype) get_store().find_attribute_user(DIRECTION$4);
            if (target == null) {
                target = (DirectionDatatype) get_default_attribute_value(DIRECTION$4);
            }
            return target;
        }
    }

    /**
     * True if has "direction" attribute
     */
    public boolean isSetDirection() {
        synchronized (monitor()) {
            check_orphaned();
            // Distinguishes a direction written in the document from one that getDirection only
            // supplies from the default.
            return get_store().find_attribute_user(DIRECTION$4) != null;
        }
    }

    /**
     * Sets the "direction" attribute
     */
    public void setDirection(DirectionDatatype.Enum direction) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DIRECTION$4);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(DIRECTION$4);
            }
            // setEnumValue stores the constant on the attribute, creating the attribute first if
            // needed.
            target.setEnumValue(direction);
        }
    }

    /**
     * Sets (as xml) the "direction" attribute
     */
    public void xsetDirection(DirectionDatatype direction) {
        synchronized (monitor()) {
            check_orphaned();
            DirectionDatatype target = null;
            target = (DirectionDatatype) get_store().find_attribute_user(DIRECTION$4);
            if (target == null) {
                target = (DirectionDatatype) get_store().add_attribute_user(DIRECTION$4);
            }
            target.set(direction);
        }
    }

    /**
     * Unsets the "direction" attribute
     */
    public void unsetDirection() {
        synchronized (monitor()) {
            check_orphaned();
            // After removal, getDirection reports the schema default, or null if there is none.
            get_store().remove_attribute(DIRECTION$4);
        }
    }

    /**
     * Gets the "padding" attribute
     */
    public int getPadding() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(PADDING$6);
            if (target == null) {
                // Padding follows the speed pattern: the explicit value, else the schema default,
                // else 0.
                target = (SimpleValue) get_default_attribute_value(PADDING$6);
            }
            if (target == null) {
                return 0;
            }
            return target.getIntValue();
        }
    }

    /**
     * Gets (as xml) the "padding" attribute
     */
    public Padding xgetPadding() {
        synchronized (monitor()) {
            check_orphaned();
            Padding target = null;
            target = (Padding) get_store().find_attribute_user(PADDING$6);
            if (target == null) {
                // Cast to the nested Padding type; the result falls back to the default object
                // when the attribute is absent.
                target = (Padding) get_default_attribute_value(PADDING$6);
            }
            return target;
        }
    }

    /**
     * True if has "padding" attribute
     */
    public boolean isSetPadding() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(PADDING$6) != null;
        }
    }

    /**
     * Sets the "padding" attribute
     */
    public void setPadding(int padding) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(PADDING$6);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(PADDING$6);
            }
            // Stores the int; afterwards isSetPadding is true even if the value equals the
            // default.
            target.setIntValue(padding);
        }
    }

    /**
     * Sets (as xml) the "padding" attribute
     */
    public void xsetPadding(Padding padding) {
        synchronized (monitor()) {
            check_orphaned();
            Padding target = null;
            target = (Padding) get_store().find_attribute_user(PADDING$6);
            if (target == null) {
                target = (Padding) get_store().add_attribute_user(PADDING$6);
            }
            target.set(padding);
        }
    }

    /**
     * Unsets the "padding" attribute
     */
    public void unsetPadding() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the explicit padding; the default, if any, applies again on the next
            // read.
            get_store().remove_attribute(PADDING$6);
        }
    }

    /**
     * An XML padding(@).
     *
     */
    public static class PaddingImpl
            extends JavaIntHolderEx
            implements Padding {

        private static final long serialVersionUID = 1L;

        /**
         * Int holder for padding values. The public constructor passes false as the superclass
         * flag; the protected one lets a subclass choose.
         */
        public PaddingImpl(SchemaType sType) {
            super(sType, false);
        }

        protected PaddingImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }

    /**
     * An XML speed(@).
     *
     */
    public static class SpeedImpl
            extends JavaIntHolderEx
            implements Speed {

        private static final long serialVersionUID = 1L;

        /**
         * Int holder for speed values, with the same pair of constructors as PaddingImpl.
         */
        public SpeedImpl(SchemaType sType) {
            super(sType, false);
        }

        protected SpeedImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }

    /**
     * An XML mode(@).
     *
     */
    public static class ModeImpl
            extends JavaStringEnumerationHolderEx
            implements Mode {

        private static final long serialVersionUID = 1L;

        /**
         * Enumeration holder: mode values are kept as string-enum constants of the nested Mode
         * type, with the same constructor pair.
         */
        public ModeImpl(SchemaType sType) {
            super(sType, false);
        }

        protected ModeImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }
}

/*
 * Binds a regionType XML element to typed Java accessors for five attributes: id, left, top,
 * relativesize and priority. Each attribute is read and written through the XMLBeans store behind
 * this object. Every accessor takes the store's monitor, calls check_orphaned, then looks the
 * attribute up by its QName. Plain getters convert the stored value to a Java type, while the
 * x-prefixed pair works with the schema-typed value objects. An absent attribute reads back as
 * null, or as 0.0f for priority. Only priority can be tested for presence or removed.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RegionPositionDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RegionType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML regionType.
 *
 */
public class RegionTypeImpl extends XmlComplexContentImpl implements RegionType {

    private static final long serialVersionUID = 1L;
    /**
     * Attribute names used as lookup keys into the store. All six accessors of one attribute share
     * its constant, so the name is changed in one place.
     */
    private static final javax.xml.namespace.QName ID$0 =
            new javax.xml.namespace.QName("", "id");
    private static final javax.xml.namespace.QName LEFT$2 =
            new javax.xml.namespace.QName("", "left");
    private static final javax.xml.namespace.QName TOP$4 =
            new javax.xml.namespace.QName("", "top");
    private static final javax.xml.namespace.QName RELATIVESIZE$6 =
            new javax.xml.namespace.QName("", "relativesize");
    private static final javax.xml.namespace.QName PRIORITY$8 =
            new javax.xml.namespace.QName("", "priority");

    /**
     * The schema type passed in is handed straight to the superclass. The casts in the x-accessors
     * depend on the store producing values of the matching generated types for it.
     */
    public RegionTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "id" attribute
     */
    public String getId() {
        // Holding the monitor makes the find and the read one step against other threads on the
        // same document. check_orphaned stops the call when this object is no longer attached to a
        // document, before the store is touched.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$0);
            // A missing id yields null rather than any string, so callers can tell an absent
            // attribute from one that holds text.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "id" attribute
     */
    public org.apache.xmlbeans.XmlString xgetId() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the value object the store holds, or null when id is absent; unlike getId,
            // nothing is converted to String.
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ID$0);
            return target;
        }
    }

    /**
     * Sets the "id" attribute
     */
    public void setId(String id) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$0);
            // Find first, add only if absent. Repeated setId calls therefore overwrite a single
            // attribute instead of adding a duplicate.
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(ID$0);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(org.apache.xmlbeans.XmlString id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(ID$0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(ID$0);
            }
            // set replaces the attribute's content with that of the argument; the attribute is
            // created first if the element lacked one.
            target.set(id);
        }
    }

    /**
     * Gets the "left" attribute
     */
    public String getLeft() {
        // left is read as plain text through SimpleValue; the RegionPositionDatatype view is only
        // available from xgetLeft.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(LEFT$2);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "left" attribute
     */
    public RegionPositionDatatype xgetLeft() {
        synchronized (monitor()) {
            check_orphaned();
            RegionPositionDatatype target = null;
            // The store's value for left is cast to RegionPositionDatatype, the schema type
            // declared for this attribute; null when absent.
            target = (RegionPositionDatatype) get_store().find_attribute_user(LEFT$2);
            return target;
        }
    }

    /**
     * Sets the "left" attribute
     */
    public void setLeft(String left) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(LEFT$2);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(LEFT$2);
            }
            // Stores the given text on the existing or newly added left attribute.
            target.setStringValue(left);
        }
    }

    /**
     * Sets (as xml) the "left" attribute
     */
    public void xsetLeft(RegionPositionDatatype left) {
        synchronized (monitor()) {
            check_orphaned();
            RegionPositionDatatype target = null;
            target = (RegionPositionDatatype) get_store().find_attribute_user(LEFT$2);
            if (target == null) {
                target = (RegionPositionDatatype) get_store().add_attribute_user(LEFT$2);
            }
            target.set(left);
        }
    }

    /**
     * Gets the "top" attribute
     */
    public String getTop() {
        // Same lookup as getLeft but keyed by TOP$4; null means the element has no top attribute.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TOP$4);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "top" attribute
     */
    public RegionPositionDatatype xgetTop() {
        synchronized (monitor()) {
            check_orphaned();
            RegionPositionDatatype target = null;
            // Returns the top value as RegionPositionDatatype, the same schema type as left, or
            // null when absent.
            target = (RegionPositionDatatype) get_store().find_attribute_user(TOP$4);
            return target;
        }
    }

    /**
     * Sets the "top" attribute
     */
    public void setTop(String top) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(TOP$4);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(TOP$4);
            }
            target.setStringValue(top);
        }
    }

    /**
     * Sets (as xml) the "top" attribute
     */
    public void xsetTop(RegionPositionDatatype top) {
        synchronized (monitor()) {
            check_orphaned();
            RegionPositionDatatype target = null;
            target = (RegionPositionDatatype) get_store().find_attribute_user(TOP$4);
            if (target == null) {
                target = (RegionPositionDatatype) get_store().add_attribute_user(TOP$4);
            }
            target.set(top);
        }
    }

    /**
     * Gets the "relativesize" attribute
     */
    public String getRelativesize() {
        // relativesize has its own nested holder type, but this getter only returns the text, or
        // null when the attribute is absent.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(RELATIVESIZE$6);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "relativesize" attribute
     */
    public Relativesize xgetRelativesize() {
        synchronized (monitor()) {
            check_orphaned();
            Relativesize target = null;
            // Cast to the nested Relativesize type; no default is consulted, so an absent
            // attribute gives null.
            target = (Relativesize) get_store().find_attribute_user(RELATIVESIZE$6);
            return target;
        }
    }

    /**
     * Sets the "relativesize" attribute
     */
    public void setRelativesize(String relativesize) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(RELATIVESIZE$6);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(RELATIVESIZE$6);
            }
            target.setStringValue(relativesize);
        }
    }

    /**
     * Sets (as xml) the "relativesize" attribute
     */
    public void xsetRelativesize(Relativesize relativesize) {
        synchronized (monitor()) {
            check_orphaned();
            Relativesize target = null;
            target = (Relativesize) get_store().find_attribute_user(RELATIVESIZE$6);
            if (target == null) {
                target = (Relativesize) get_store().add_attribute_user(RELATIVESIZE$6);
            }
            target.set(relativesize);
        }
    }

    /**
     * Gets the "priority" attribute
     */
    public float getPriority() {
        // An absent priority returns 0.0f, the same as an explicit zero. Example: with no
        // attribute, getPriority() is 0.0f and isSetPriority() is false. After setPriority(0f),
        // getPriority() is still 0.0f but isSetPriority() is true.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(PRIORITY$8);
            if (target == null) {
                return 0.0f;
            }
            // getFloatValue converts the stored value to float; setPriority(0.5f) reads back here
            // as 0.5f.
            return target.getFloatValue();
        }
    }

    /**
     * Gets (as xml) the "priority" attribute
     */
    public PriorityDatatype xgetPriority() {
        synchronized (monitor()) {
            check_orphaned();
            PriorityDatatype target = null;
            target = (PriorityDatatype) get_store().find_attribute_user(PRIORITY$8);
            return target;
        }
    }

    /**
     * True if has "priority" attribute
     */
    public boolean isSetPriority() {
        // Tests for the attribute itself rather than its value. Of the five attributes in this
        // class, priority is the only one with a presence test.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(PRIORITY$8) != null;
        }
    }

    /**
     * Sets the "priority" attribute
     */
    public void setPriority(float priority) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(PRIORITY$8);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(PRIORITY$8);
            }
            // The float is written to the existing attribute, or to a new one added just before.
            target.setFloatValue(priority);
        }
    }

    /**
     * Sets (as xml) the "priority" attribute
     */
    public void xsetPriority(PriorityDatatype priority) {
        synchronized (monitor()) {
            check_orphaned();
            PriorityDatatype target = null;
            target = (PriorityDatatype) get_store().find_attribute_user(PRIORITY$8);
            if (target == null) {
                target = (PriorityDatatype) get_store().add_attribute_user(PRIORITY$8);
            }
            // Replaces the priority content with that of the PriorityDatatype argument, adding the
            // attribute if it was missing.
            target.set(priority);
        }
    }

    /**
     * Unsets the "priority" attribute
     */
    public void unsetPriority() {
        synchronized (monitor()) {
            check_orphaned();
            // After removal, getPriority falls back to 0.0f, xgetPriority to null, and
            // isSetPriority to false.
            get_store().remove_attribute(PRIORITY$8);
        }
    }

    /**
     * An XML relativesize(@).
     */
    public static class RelativesizeImpl
            extends JavaStringHolderEx
            implements Relativesize {

        private static final long serialVersionUID = 1L;

        /**
         * String holder for relativesize values. The public constructor fixes the superclass flag
         * to false, while the protected one lets a subclass pass its own.
         */
        public RelativesizeImpl(SchemaType sType) {
            super(sType, false);
        }

        protected RelativesizeImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }
}

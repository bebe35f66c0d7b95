/*
 * Binds an XML document whose root is an unqualified "ref" element carrying "region" and "src"
 * string attributes. The outer class finds, replaces or appends that root element, and the nested
 * class reads and writes its two attributes either as plain strings or as XmlString values. Most
 * accessors lock the object's monitor and call check_orphaned before touching the backing store,
 * so each read or write sees one consistent element. Only "src" can also be tested for and
 * removed.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Implementation of the XML document whose root is the "ref" element.
 */
public class RefDocumentImpl extends XmlComplexContentImpl implements RefDocument {
	private static final long serialVersionUID = 1L;
	/**
	 * The empty namespace means only an unqualified "ref" element matches, not one in a declared
	 * namespace.
	 */
	private static final javax.xml.namespace.QName REF$0 =
			new javax.xml.namespace.QName("", "ref");

	public RefDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
		super(sType);
	}

	/**
	 * Gets the "ref" element
	 */
	public Ref getRef() {
		synchronized (monitor()) {
			check_orphaned();
			Ref target = null;
			// Index 0 looks up the first "ref" child; a document without one gives null here
			// instead of an exception.
			target = (Ref) get_store().find_element_user(REF$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "ref" element
	 */
	public void setRef(Ref ref) {
		// The singleton kind writes the value into the one "ref" slot, replacing an existing root
		// element rather than adding a second one.
		generatedSetterHelperImpl(ref, REF$0, 0,
				org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "ref" element
	 */
	public Ref addNewRef() {
		synchronized (monitor()) {
			check_orphaned();
			Ref target = null;
			// This always appends, so calling it on a document that already has a root gives two
			// "ref" elements; use setRef to replace instead.
			target = (Ref) get_store().add_element_user(REF$0);
			return target;
		}
	}
	/**
	 * Implementation of the "ref" element with its "region" and "src"
	 * attributes.
	 */
	public static class RefImpl extends XmlComplexContentImpl
			implements Ref {
		private static final long serialVersionUID = 1L;
		/**
		 * Both attribute names are unqualified, so attributes carrying a namespace prefix are not
		 * found by these accessors.
		 */
		private static final javax.xml.namespace.QName REGION$0 =
				new javax.xml.namespace.QName("", "region");
		private static final javax.xml.namespace.QName SRC$2 =
				new javax.xml.namespace.QName("", "src");

		public RefImpl(org.apache.xmlbeans.SchemaType sType) {
			super(sType);
		}

		/**
		 * Gets the "region" attribute
		 */
		public String getRegion() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				// An absent attribute yields null, not an empty string, so callers can tell
				// "missing" from "present but empty".
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(REGION$0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gets (as xml) the "region" attribute
		 */
		public org.apache.xmlbeans.XmlString xgetRegion() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.XmlString target = null;
				// Unlike getRegion, this returns the store's XmlString object itself, or null when
				// the attribute is absent.
				target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(REGION$0);
				return target;
			}
		}

		/**
		 * Sets the "region" attribute
		 */
		public void setRegion(String region) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				// The lookup comes first so an existing attribute is reused; the attribute is
				// created only on the first set and is never duplicated.
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(REGION$0);
				if (target == null) {
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(REGION$0);
				}
				target.setStringValue(region);
			}
		}

		/**
		 * Sets (as xml) the "region" attribute
		 */
		public void xsetRegion(org.apache.xmlbeans.XmlString region) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.XmlString target = null;
				// Same find-or-add order as setRegion, but the whole XmlString is applied with set
				// rather than only its text.
				target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(REGION$0);
				if (target == null) {
					target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(REGION$0);
				}
				target.set(region);
			}
		}

		/**
		 * Gets the "src" attribute
		 */
		public String getSrc() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SRC$2);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gets (as xml) the "src" attribute
		 */
		public org.apache.xmlbeans.XmlString xgetSrc() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.XmlString target = null;
				target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRC$2);
				return target;
			}
		}

		/**
		 * True if has "src" attribute
		 */
		public boolean isSetSrc() {
			synchronized (monitor()) {
				check_orphaned();
				// Tests presence without reading the value, so an attribute holding an empty
				// string still counts as set.
				return get_store().find_attribute_user(SRC$2) != null;
			}
		}

		/**
		 * Sets the "src" attribute
		 */
		public void setSrc(String src) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SRC$2);
				if (target == null) {
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(SRC$2);
				}
				target.setStringValue(src);
			}
		}

		/**
		 * Sets (as xml) the "src" attribute
		 */
		public void xsetSrc(org.apache.xmlbeans.XmlString src) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.XmlString target = null;
				target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRC$2);
				if (target == null) {
					target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(SRC$2);
				}
				target.set(src);
			}
		}

		/**
		 * Unsets the "src" attribute
		 */
		public void unsetSrc() {
			synchronized (monitor()) {
				check_orphaned();
				// After removal, getSrc and xgetSrc return null and isSetSrc returns false until
				// the attribute is set again.
				get_store().remove_attribute(SRC$2);
			}
		}
	}
}

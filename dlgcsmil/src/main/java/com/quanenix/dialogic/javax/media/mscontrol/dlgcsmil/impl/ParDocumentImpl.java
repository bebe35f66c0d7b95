package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument;

import java.util.AbstractList;
import java.util.List;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Implementation of the XML document whose root is the "par" element.
 */
public class ParDocumentImpl extends XmlComplexContentImpl implements ParDocument {
	private static final long serialVersionUID = 1L;
	/**
	 * Names use the empty namespace, so only an unqualified "par" element matches.
	 */
	private static final javax.xml.namespace.QName PAR$0 =
			new javax.xml.namespace.QName("", "par");

	public ParDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
		super(sType);
	}

	/**
	 * Gets the "par" element
	 */
	public Par getPar() {
		// Every store access runs under the document monitor, so reads and writes on the same XML
		// tree never interleave.
		synchronized (monitor()) {
			// Fails fast if this object has been detached from its document, before the store is
			// touched.
			check_orphaned();
			Par target = null;
			// Index 0 because the document holds a single "par" root. When it is absent this
			// returns null rather than throwing.
			target = (Par) get_store().find_element_user(PAR$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "par" element
	 */
	public void setPar(Par par) {
		// The singleton kind overwrites the existing "par", or creates it when absent.
		generatedSetterHelperImpl(par, PAR$0, 0,
				org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "par" element
	 */
	public Par addNewPar() {
		synchronized (monitor()) {
			check_orphaned();
			Par target = null;
			// Appends without checking for an existing "par". Use setPar to replace instead.
			target = (Par) get_store().add_element_user(PAR$0);
			return target;
		}
	}
	/**
	 * Implementation of the "par" element, holding "ref", "img", "text"
	 * and "template" children.
	 */
	public static class ParImpl extends XmlComplexContentImpl
			implements Par {
		private static final long serialVersionUID = 1L;
		/**
		 * Each child kind is indexed on its own. Index i in the ref methods counts only "ref"
		 * elements, whatever img, text or template siblings lie between them.
		 */
		private static final javax.xml.namespace.QName REF$0 =
				new javax.xml.namespace.QName("", "ref");
		private static final javax.xml.namespace.QName IMG$2 =
				new javax.xml.namespace.QName("", "img");
		private static final javax.xml.namespace.QName TEXT$4 =
				new javax.xml.namespace.QName("", "text");
		private static final javax.xml.namespace.QName TEMPLATE$6 =
				new javax.xml.namespace.QName("", "template");

		public ParImpl(org.apache.xmlbeans.SchemaType sType) {
			super(sType);
		}

		/**
		 * Returns a live view, not a copy. Every call goes to the store, so the list sees later
		 * edits, and its size can change between two calls made by other threads.
		 */
		public List<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RefDocument.Ref> getRefList() {
			final class RefList extends AbstractList<RefDocument.Ref> {
				@Override
				public RefDocument.Ref get(int index) {
					return getRefArray(index);
				}

				@Override
				public RefDocument.Ref set(int index, RefDocument.Ref o) {
					// The old element is read before the overwrite to honour List.set's return
					// value. An out-of-range index throws here, before anything changes.
					RefDocument.Ref old = getRefArray(index);
					setRefArray(index, o);
					return old;
				}

				@Override
				public void add(int index, RefDocument.Ref o) {
					// Inserts a fresh empty element at index and copies o's content into it. The
					// list then holds a new element, not o itself.
					insertNewRef(index).set(o);
				}

				@Override
				public RefDocument.Ref remove(int index) {
					// Fetched before removal, because afterwards the index points to the next
					// "ref" or to nothing.
					RefDocument.Ref old = getRefArray(index);
					removeRef(index);
					return old;
				}

				@Override
				public int size() {
					return sizeOfRefArray();
				}
			}
			
			// Only creating the view is locked. Each list method takes the monitor again through
			// the accessors it calls.
			synchronized (monitor()) {
				check_orphaned();
				return new RefList();
			}
		}

		/**
		 * Gets array of all "ref" elements
		 * @deprecated
		 */
		@Deprecated
		public RefDocument.Ref[] getRefArray() {
			// Builds a snapshot. The array is not updated by later document changes, and has
			// length 0 when there are no "ref" elements.
			synchronized (monitor()) {
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(REF$0, targetList);
				RefDocument.Ref[] result = new RefDocument.Ref[targetList.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "ref" element
		 */
		public RefDocument.Ref getRefArray(int i) {
			synchronized (monitor()) {
				check_orphaned();
				RefDocument.Ref target = null;
				// The store returns null past the last "ref". This is turned into
				// IndexOutOfBoundsException so the list view keeps the List contract.
				target = (RefDocument.Ref) get_store().find_element_user(REF$0, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "ref" element
		 */
		public int sizeOfRefArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(REF$0);
			}
		}

		/**
		 * Sets array of all "ref" element
		 */
		public void setRefArray(RefDocument.Ref[] refArray) {
			check_orphaned();
			// Replaces all "ref" children with the array's contents.
			arraySetterHelper(refArray, REF$0);
		}

		/**
		 * Sets ith "ref" element
		 */
		public void setRefArray(int i, RefDocument.Ref ref) {
			// The array-item kind overwrites the existing ith "ref", so i must already be in
			// range.
			generatedSetterHelperImpl(ref, REF$0, i,
					org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "ref" element
		 */
		public RefDocument.Ref insertNewRef(int i) {
			synchronized (monitor()) {
				check_orphaned();
				RefDocument.Ref target = null;
				target =
						(RefDocument.Ref) get_store().insert_element_user(REF$0, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "ref" element
		 */
		public RefDocument.Ref addNewRef() {
			synchronized (monitor()) {
				check_orphaned();
				RefDocument.Ref target = null;
				target = (RefDocument.Ref) get_store().add_element_user(REF$0);
				return target;
			}
		}

		/**
		 * Removes the ith "ref" element
		 */
		public void removeRef(int i) {
			synchronized (monitor()) {
				check_orphaned();
				// Later "ref" elements move down by one, so removing in a forward loop by rising
				// index skips every other element.
				get_store().remove_element(REF$0, i);
			}
		}

		/**
		 * Same live-view rules as getRefList, over "img" children only.
		 */
		public List<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument.Img> getImgList() {
			final class ImgList extends AbstractList<ImgDocument.Img> {
				@Override
				public ImgDocument.Img get(int index) {
					return getImgArray(index);
				}

				@Override
				public ImgDocument.Img set(int index, ImgDocument.Img o) {
					ImgDocument.Img old = getImgArray(index);
					setImgArray(index, o);
					return old;
				}

				@Override
				public void add(int index, ImgDocument.Img o) {
					insertNewImg(index).set(o);
				}

				@Override
				public ImgDocument.Img remove(int index) {
					ImgDocument.Img old = getImgArray(index);
					removeImg(index);
					return old;
				}

				@Override
				public int size() {
					return sizeOfImgArray();
				}
			}
			
			synchronized (monitor()) {
				check_orphaned();
				return new ImgList();
			}
		}

		/**
		 * Gets array of all "img" elements
		 * @deprecated
		 */
		@Deprecated
		public ImgDocument.Img[] getImgArray() {
			synchronized (monitor()) {
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(IMG$2, targetList);
				ImgDocument.Img[] result = new ImgDocument.Img[targetList.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "img" element
		 */
		public ImgDocument.Img getImgArray(int i) {
			synchronized (monitor()) {
				check_orphaned();
				ImgDocument.Img target = null;
				// Past the last "img" the store gives null, reported as IndexOutOfBoundsException.
				target = (ImgDocument.Img) get_store().find_element_user(IMG$2, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "img" element
		 */
		public int sizeOfImgArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(IMG$2);
			}
		}

		/**
		 * Sets array of all "img" element
		 */
		public void setImgArray(ImgDocument.Img[] imgArray) {
			check_orphaned();
			arraySetterHelper(imgArray, IMG$2);
		}

		/**
		 * Sets ith "img" element
		 */
		public void setImgArray(int i, ImgDocument.Img img) {
			generatedSetterHelperImpl(img, IMG$2, i,
					org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "img" element
		 */
		public ImgDocument.Img insertNewImg(int i) {
			synchronized (monitor()) {
				check_orphaned();
				ImgDocument.Img target = null;
				target =
						(ImgDocument.Img) get_store().insert_element_user(IMG$2, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "img" element
		 */
		public ImgDocument.Img addNewImg() {
			synchronized (monitor()) {
				check_orphaned();
				ImgDocument.Img target = null;
				target = (ImgDocument.Img) get_store().add_element_user(IMG$2);
				return target;
			}
		}

		/**
		 * Removes the ith "img" element
		 */
		public void removeImg(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(IMG$2, i);
			}
		}

		/**
		 * Same live-view rules as getRefList, over "text" children only.
		 */
		public List<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument.Text> getTextList() {
			final class TextList extends AbstractList<TextDocument.Text> {
				@Override
				public TextDocument.Text get(int index) {
					return getTextArray(index);
				}

				@Override
				public TextDocument.Text set(int index, TextDocument.Text o) {
					TextDocument.Text old = getTextArray(index);
					setTextArray(index, o);
					return old;
				}

				@Override
				public void add(int index, TextDocument.Text o) {
					insertNewText(index).set(o);
				}

				@Override
				public TextDocument.Text remove(int index) {
					TextDocument.Text old = getTextArray(index);
					removeText(index);
					return old;
				}

				@Override
				public int size() {
					return sizeOfTextArray();
				}
			}
			
			synchronized (monitor()) {
				check_orphaned();
				return new TextList();
			}
		}

		/**
		 * Gets array of all "text" elements
		 * @deprecated
		 */
		@Deprecated
		public TextDocument.Text[] getTextArray() {
			synchronized (monitor()) {
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(TEXT$4, targetList);
				TextDocument.Text[] result = new TextDocument.Text[targetList.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "text" element
		 */
		public TextDocument.Text getTextArray(int i) {
			synchronized (monitor()) {
				check_orphaned();
				TextDocument.Text target = null;
				// Past the last "text" the store gives null, reported as
				// IndexOutOfBoundsException.
				target = (TextDocument.Text) get_store().find_element_user(TEXT$4, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "text" element
		 */
		public int sizeOfTextArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(TEXT$4);
			}
		}

		/**
		 * Sets array of all "text" element
		 */
		public void setTextArray(TextDocument.Text[] textArray) {
			check_orphaned();
			arraySetterHelper(textArray, TEXT$4);
		}

		/**
		 * Sets ith "text" element
		 */
		public void setTextArray(int i, TextDocument.Text text) {
			generatedSetterHelperImpl(text, TEXT$4, i,
					org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "text" element
		 */
		public TextDocument.Text insertNewText(int i) {
			synchronized (monitor()) {
				check_orphaned();
				TextDocument.Text target = null;
				target =
						(TextDocument.Text) get_store().insert_element_user(TEXT$4, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "text" element
		 */
		public TextDocument.Text addNewText() {
			synchronized (monitor()) {
				check_orphaned();
				TextDocument.Text target = null;
				target = (TextDocument.Text) get_store().add_element_user(TEXT$4);
				return target;
			}
		}

		/**
		 * Removes the ith "text" element
		 */
		public void removeText(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(TEXT$4, i);
			}
		}

		/**
		 * Same live-view rules as getRefList, over "template" children only.
		 */
		public List<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template> getTemplateList() {
			final class TemplateList extends AbstractList<TemplateDocument.Template> {
				@Override
				public TemplateDocument.Template get(int index) {
					return getTemplateArray(index);
				}

				@Override
				public TemplateDocument.Template set(int index, TemplateDocument.Template o) {
					TemplateDocument.Template old = getTemplateArray(index);
					setTemplateArray(index, o);
					return old;
				}

				@Override
				public void add(int index, TemplateDocument.Template o) {
					insertNewTemplate(index).set(o);
				}

				@Override
				public TemplateDocument.Template remove(int index) {
					TemplateDocument.Template old = getTemplateArray(index);
					removeTemplate(index);
					return old;
				}

				@Override
				public int size() {
					return sizeOfTemplateArray();
				}
			}
			
			synchronized (monitor()) {
				check_orphaned();
				return new TemplateList();
			}
		}

		/**
		 * Gets array of all "template" elements
		 * @deprecated
		 */
		@Deprecated
		public TemplateDocument.Template[] getTemplateArray() {
			synchronized (monitor()) {
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(TEMPLATE$6, targetList);
				TemplateDocument.Template[] result = new TemplateDocument.Template[targetList.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "template" element
		 */
		public TemplateDocument.Template getTemplateArray(int i) {
			synchronized (monitor()) {
				check_orphaned();
				TemplateDocument.Template target = null;
				// Past the last "template" the store gives null, reported as
				// IndexOutOfBoundsException.
				target = (TemplateDocument.Template) get_store().find_element_user(TEMPLATE$6, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "template" element
		 */
		public int sizeOfTemplateArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(TEMPLATE$6);
			}
		}

		/**
		 * Sets array of all "template" element
		 */
		public void setTemplateArray(TemplateDocument.Template[] templateArray) {
			check_orphaned();
			arraySetterHelper(templateArray, TEMPLATE$6);
		}

		/**
		 * Sets ith "template" element
		 */
		public void setTemplateArray(int i, TemplateDocument.Template template) {
			generatedSetterHelperImpl(template, TEMPLATE$6, i,
					org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "template" element
		 */
		public TemplateDocument.Template insertNewTemplate(int i) {
			synchronized (monitor()) {
				check_orphaned();
				TemplateDocument.Template target = null;
				target =
						(TemplateDocument.Template) get_store().insert_element_user(TEMPLATE$6, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "template" element
		 */
		public TemplateDocument.Template addNewTemplate() {
			synchronized (monitor()) {
				check_orphaned();
				TemplateDocument.Template target = null;
				target = (TemplateDocument.Template) get_store().add_element_user(TEMPLATE$6);
				return target;
			}
		}

		/**
		 * Removes the ith "template" element
		 */
		public void removeTemplate(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(TEMPLATE$6, i);
			}
		}
	}
}

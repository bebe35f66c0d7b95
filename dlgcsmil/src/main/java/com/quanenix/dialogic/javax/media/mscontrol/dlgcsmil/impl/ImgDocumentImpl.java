/*
 * Binds an XML document whose root is an img element to Java objects, reading and writing the
 * element's attributes and its optional scroll child through the XmlBeans store. ImgDocumentImpl
 * only finds, replaces or appends the img child, while ImgImpl holds the bulk of the logic as one
 * group of accessors per attribute, each keyed by a static QName. Every accessor takes the shared
 * monitor lock and checks that the object is still attached before touching the store, and values
 * live in the store rather than in Java fields. Plain getters convert stored text to int, float,
 * String, Object or an enum constant, and the x-prefixed forms return the typed XmlObject itself.
 * Several getters fall back to a schema default when an attribute is absent, and others return
 * null or zero. TypeImpl and ApplyModeImpl hold the string enumerations for the type and applyMode
 * attributes.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PosDurationDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ScrollType;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizeDatatype;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

/**
 * Document-level wrapper whose only content is the img element; it keeps no Java fields, so every
 * read and write goes through get_store() under the lock returned by monitor().
 */
public class ImgDocumentImpl extends XmlComplexContentImpl implements ImgDocument {
  private static final long serialVersionUID = 1L;

  /**
   * Only forwards the schema type to the base class, which ties this instance to the document
   * type; nothing else is set up, because all content is kept in the store.
   */
  public ImgDocumentImpl(SchemaType sType) {
    super(sType);
  }

  /**
   * Key for the img child element; getImg, setImg and addNewImg all use this same name, so they
   * address the same set of children.
   */
  private static final QName IMG = new QName("", "img");

  /**
   * Returns the first img child, or null when the document has none; the returned object is the
   * one held in the store, so changes made through it show up in this document.
   */
  public Img getImg() {
    // Holding the monitor stops another thread from changing the children between the orphan check
    // and the lookup.
    synchronized(monitor()) {
      // check_orphaned throws when this object has been detached from its document, so it has to
      // run before get_store, which a detached object can no longer use.
      check_orphaned();
      Img retVal = null;
      retVal = (Img) this.get_store().find_element_user(IMG, 0);
      if (retVal == null) {
        return null;
      }
      return retVal;
    }
  }

  /**
   * Passes index 0 and the singleton kind to the base helper, so it works on the first img child,
   * creating one when none exists, rather than appending the way addNewImg does.
   */
  public void setImg(Img img) {
    generatedSetterHelperImpl(img, IMG, 0, XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
  }

  /**
   * Appends a new, empty img child and returns it without looking for an existing one; on a
   * document that already has an img this leaves two, and getImg keeps returning the first.
   */
  public Img addNewImg() {
    synchronized(monitor()) {
      check_orphaned();
      Img target = null;
      target = (Img) this.get_store().add_element_user(IMG);
      return target;
    }
  }

  /**
   * Content of the img element: one scroll child element plus attributes for placement, size,
   * borders, colours, opacity, timing, type and image layout. Most attributes follow the same
   * pattern of a QName, a Java-typed get and set, an XmlObject-typed xget and xset, and an isSet
   * and unset pair. The getters differ in what they return when an attribute is absent, so check
   * each group before relying on a zero or null result.
   */
  public static class ImgImpl extends XmlComplexContentImpl implements Img {
    private static final long serialVersionUID = 1L;

    /**
     * Forwards the element's schema type to the base class; this class adds no Java-side state, so
     * every property below is read from and written to the store.
     */
    public ImgImpl(SchemaType sType) {
      super(sType);
    }

    /**
     * Scroll is the only element-valued property of img, so it uses the element calls
     * (find_element_user, count_elements, add_element_user, remove_element) instead of the
     * attribute calls used by every other property.
     */
    private static final QName SCROLL = new QName("", "scroll");

    /**
     * Returns the first scroll child or null when none exists; unlike the position and size
     * getters below, no schema default is looked up here.
     */
    public ScrollType getScroll() {
      synchronized(monitor()) {
        check_orphaned();
        ScrollType retVal = null;
        retVal = (ScrollType) this.get_store().find_element_user(SCROLL, 0);
        if (retVal == null) {
          return null;
        }
        return retVal;
      }
    }

    /**
     * Counts all scroll children rather than testing only the first; for example, with two scroll
     * children, one unsetScroll call leaves the count at 1 and this method still returns true.
     */
    public boolean isSetScroll() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().count_elements(SCROLL) != 0;
      }
    }

    /**
     * Uses index 0 with the singleton kind, so it works on the first scroll child and does not
     * append a second one the way addNewScroll does.
     */
    public void setScroll(ScrollType scroll) {
      generatedSetterHelperImpl(scroll, SCROLL, 0, XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends a new scroll child and returns it even if one already exists; afterwards isSetScroll
     * returns true, and getScroll still returns the first child rather than the new one when
     * another was already there.
     */
    public ScrollType addNewScroll() {
      synchronized(monitor()) {
        check_orphaned();
        ScrollType target = null;
        target = (ScrollType) this.get_store().add_element_user(SCROLL);
        return target;
      }
    }

    /**
     * Removes only the child at index 0, so after one call getScroll moves on to the next scroll
     * child if there was more than one.
     */
    public void unsetScroll() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_element(SCROLL, 0);
      }
    }

    /**
     * Attribute key for region; getRegion, xgetRegion, setRegion and xsetRegion all look the
     * attribute up by this name.
     */
    private static final QName REGION = new QName("", "region");

    /**
     * Reads the region attribute as text with no schema default, so a null result means only that
     * the attribute is not present on this element.
     */
    public String getRegion() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        // find_attribute_user returns null when the attribute is absent, and that branch is the
        // only one that makes getRegion return null.
        target = (SimpleValue) this.get_store().find_attribute_user(REGION);
        if (target == null) {
          return null;
        }
        String returnval = target.getStringValue();
        return returnval;
      }
    }

    /**
     * Returns the stored XmlString itself instead of converting it, so callers can use XmlObject
     * operations on it; the result is null when the attribute is absent.
     */
    public XmlString xgetRegion() {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(REGION);
        return target;
      }
    }

    /**
     * Looks the attribute up before adding it, so repeated calls overwrite a single region
     * attribute and never stack up duplicates.
     */
    public void setRegion(String region) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(REGION);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(REGION);
        }
        target.setStringValue(region);
      }
    }

    /**
     * Same find-or-create order as setRegion, but set() takes its value from another XmlObject
     * instead of from a Java String.
     */
    public void xsetRegion(XmlString region) {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(REGION);
        if (target == null) {
          target = (XmlString) this.get_store().add_attribute_user(REGION);
        }
        target.set(region);
      }
    }

    /**
     * Attribute key for src, shared by all six src accessors below.
     */
    private static final QName SRC = new QName("", "src");

    /**
     * Returns the src text, or null when absent; no default is consulted, so the result after
     * unsetSrc is always null.
     */
    public String getSrc() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(SRC);
        if (target == null) {
          return null;
        }
        String returnval = target.getStringValue();
        return returnval;
      }
    }

    /**
     * Typed form of getSrc, returning the XmlString held by the store or null when the attribute
     * is not present.
     */
    public XmlString xgetSrc() {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(SRC);
        return target;
      }
    }

    /**
     * Tests presence only, with no defaults involved, so any src attribute counts as set whatever
     * its text.
     */
    public boolean isSetSrc() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(SRC) != null;
      }
    }

    /**
     * Find-or-create keeps a single src attribute; the new text replaces whatever the attribute
     * held before.
     */
    public void setSrc(String src) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(SRC);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(SRC);
        }
        target.setStringValue(src);
      }
    }

    /**
     * Creates the attribute when absent, then copies the value across with set(), so the
     * argument's own schema type is not what ends up defining the stored attribute.
     */
    public void xsetSrc(XmlString src) {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(SRC);
        if (target == null) {
          target = (XmlString) this.get_store().add_attribute_user(SRC);
        }
        target.set(src);
      }
    }

    /**
     * Removes the src attribute, after which getSrc and xgetSrc return null and isSetSrc returns
     * false.
     */
    public void unsetSrc() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(SRC);
      }
    }

    /**
     * Attribute key for leftPosition, which is typed SizePosDatatype and read through the int
     * accessors below.
     */
    private static final QName LEFTPOSITION = new QName("", "leftPosition");

    /**
     * Resolves the value in three steps: the stored attribute, then the schema default, then 0.
     * For example, a stored "40" gives 40, and an absent attribute gives the default's value or 0.
     * A result of 0 does not tell an explicit 0 apart from an absent attribute, so use
     * isSetLeftPosition for that.
     */
    public int getLeftPosition() {
      synchronized(monitor()) {
        check_orphaned();
        int retVal = 0;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(LEFTPOSITION);
        // When the attribute is absent, the schema default stands in, so callers see the effective
        // value rather than nothing.
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(LEFTPOSITION);
        }
        // Reached only when the attribute is absent and the schema declares no default; returning
        // 0 keeps the primitive return type.
        if (target == null) {
          return 0;
        }
        retVal = target.getIntValue();
        return retVal;
      }
    }

    /**
     * Typed form that also falls back to the default object, so a non-null result does not mean
     * the attribute is written; isSetLeftPosition gives that answer.
     */
    public SizePosDatatype xgetLeftPosition() {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(LEFTPOSITION);
        if (target == null) {
          target = (SizePosDatatype) this.get_default_attribute_value(LEFTPOSITION);
        }
        return target;
      }
    }

    /**
     * Ignores defaults, unlike the getters; with no attribute but a declared default,
     * getLeftPosition returns the default while this returns false.
     */
    public boolean isSetLeftPosition() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(LEFTPOSITION) != null;
      }
    }

    /**
     * Writes the int through setIntValue on the found or newly added attribute, so after this call
     * isSetLeftPosition is true.
     */
    public void setLeftPosition(int leftPosition) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(LEFTPOSITION);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(LEFTPOSITION);
        }
        target.setIntValue(leftPosition);
      }
    }

    /**
     * Creates the attribute if needed, then takes its value from the given SizePosDatatype object.
     */
    public void xsetLeftPosition(SizePosDatatype leftPosition) {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(LEFTPOSITION);
        if (target == null) {
          target = (SizePosDatatype) this.get_store().add_attribute_user(LEFTPOSITION);
        }
        target.set(leftPosition);
      }
    }

    /**
     * After removal, getLeftPosition and xgetLeftPosition return the schema default again, or 0
     * and null when there is none.
     */
    public void unsetLeftPosition() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(LEFTPOSITION);
      }
    }

    /**
     * Attribute key for topPosition, using the same SizePosDatatype type as leftPosition.
     */
    private static final QName TOPPOSITION = new QName("", "topPosition");

    /**
     * Same resolution order as getLeftPosition: stored attribute, then schema default, then 0 when
     * neither exists.
     */
    public int getTopPosition() {
      synchronized(monitor()) {
        check_orphaned();
        int retVal = 0;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(TOPPOSITION);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(TOPPOSITION);
        }
        if (target == null) {
          return 0;
        }
        retVal = target.getIntValue();
        return retVal;
      }
    }

    /**
     * Returns the stored attribute or the default object; it is null only when both are missing.
     */
    public SizePosDatatype xgetTopPosition() {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(TOPPOSITION);
        if (target == null) {
          target = (SizePosDatatype) this.get_default_attribute_value(TOPPOSITION);
        }
        return target;
      }
    }

    /**
     * True only for a written attribute, never because a default exists.
     */
    public boolean isSetTopPosition() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(TOPPOSITION) != null;
      }
    }

    /**
     * Find-or-create keeps a single topPosition attribute and overwrites its int value.
     */
    public void setTopPosition(int topPosition) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(TOPPOSITION);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(TOPPOSITION);
        }
        target.setIntValue(topPosition);
      }
    }

    /**
     * Copies the value from the given typed object into the found or created attribute.
     */
    public void xsetTopPosition(SizePosDatatype topPosition) {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(TOPPOSITION);
        if (target == null) {
          target = (SizePosDatatype) this.get_store().add_attribute_user(TOPPOSITION);
        }
        target.set(topPosition);
      }
    }

    /**
     * Removes the attribute, so later reads fall back to the default or 0.
     */
    public void unsetTopPosition() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(TOPPOSITION);
      }
    }

    /**
     * Attribute key for horizontalSize, again a SizePosDatatype read as an int.
     */
    private static final QName HORIZONTALSIZE = new QName("", "horizontalSize");

    /**
     * Stored value first, then schema default, then 0; use isSetHorizontalSize to tell a written 0
     * from an absent attribute.
     */
    public int getHorizontalSize() {
      synchronized(monitor()) {
        check_orphaned();
        int retVal = 0;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(HORIZONTALSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(HORIZONTALSIZE);
        }
        if (target == null) {
          return 0;
        }
        retVal = target.getIntValue();
        return retVal;
      }
    }

    /**
     * Falls back to the default object like the other SizePosDatatype readers, so a non-null
     * result is not proof that the attribute is present.
     */
    public SizePosDatatype xgetHorizontalSize() {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(HORIZONTALSIZE);
        if (target == null) {
          target = (SizePosDatatype) this.get_default_attribute_value(HORIZONTALSIZE);
        }
        return target;
      }
    }

    /**
     * Presence test on the written attribute alone.
     */
    public boolean isSetHorizontalSize() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(HORIZONTALSIZE) != null;
      }
    }

    /**
     * Adds the attribute on first use; later calls overwrite the same one.
     */
    public void setHorizontalSize(int horizontalSize) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(HORIZONTALSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(HORIZONTALSIZE);
        }
        target.setIntValue(horizontalSize);
      }
    }

    /**
     * Typed setter following the same find-or-create order as setHorizontalSize.
     */
    public void xsetHorizontalSize(SizePosDatatype horizontalSize) {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(HORIZONTALSIZE);
        if (target == null) {
          target = (SizePosDatatype) this.get_store().add_attribute_user(HORIZONTALSIZE);
        }
        target.set(horizontalSize);
      }
    }

    /**
     * After this, getHorizontalSize reports the default or 0.
     */
    public void unsetHorizontalSize() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(HORIZONTALSIZE);
      }
    }

    /**
     * Attribute key for verticalSize, paired with horizontalSize and handled the same way.
     */
    private static final QName VERTICALSIZE = new QName("", "verticalSize");

    /**
     * Stored value first, then schema default, then 0, in the same three steps as
     * getHorizontalSize.
     */
    public int getVerticalSize() {
      synchronized(monitor()) {
        check_orphaned();
        int retVal = 0;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(VERTICALSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(VERTICALSIZE);
        }
        if (target == null) {
          return 0;
        }
        retVal = target.getIntValue();
        return retVal;
      }
    }

    /**
     * Returns the stored typed value or the default object, and null only when neither exists.
     */
    public SizePosDatatype xgetVerticalSize() {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(VERTICALSIZE);
        if (target == null) {
          target = (SizePosDatatype) this.get_default_attribute_value(VERTICALSIZE);
        }
        return target;
      }
    }

    /**
     * Presence of a written verticalSize only; defaults do not count.
     */
    public boolean isSetVerticalSize() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(VERTICALSIZE) != null;
      }
    }

    /**
     * Find-or-create, then setIntValue, keeping exactly one verticalSize attribute.
     */
    public void setVerticalSize(int verticalSize) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(VERTICALSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(VERTICALSIZE);
        }
        target.setIntValue(verticalSize);
      }
    }

    /**
     * Typed counterpart of setVerticalSize.
     */
    public void xsetVerticalSize(SizePosDatatype verticalSize) {
      synchronized(monitor()) {
        check_orphaned();
        SizePosDatatype target = null;
        target = (SizePosDatatype) this.get_store().find_attribute_user(VERTICALSIZE);
        if (target == null) {
          target = (SizePosDatatype) this.get_store().add_attribute_user(VERTICALSIZE);
        }
        target.set(verticalSize);
      }
    }

    /**
     * Removing the attribute brings back the default-or-0 reading.
     */
    public void unsetVerticalSize() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(VERTICALSIZE);
      }
    }

    /**
     * Attribute key for priority, typed PriorityDatatype and read as a float.
     */
    private static final QName PRIORITY = new QName("", "priority");

    /**
     * Unlike the border-width getters, no schema default is consulted: an absent attribute returns
     * 0.0f straight away, so only isSetPriority tells an explicit 0.0 from an absent one.
     */
    public float getPriority() {
      synchronized(monitor()) {
        check_orphaned();
        float retVal = 0.0f;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(PRIORITY);
        if (target == null) {
          return 0.0f;
        }
        retVal = target.getFloatValue();
        return retVal;
      }
    }

    /**
     * Returns null when the attribute is absent, in contrast to xgetBorderWidth, which substitutes
     * the default object.
     */
    public PriorityDatatype xgetPriority() {
      synchronized(monitor()) {
        check_orphaned();
        PriorityDatatype target = null;
        target = (PriorityDatatype) this.get_store().find_attribute_user(PRIORITY);
        return target;
      }
    }

    /**
     * Presence test; together with getPriority it tells a missing priority from a zero one.
     */
    public boolean isSetPriority() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(PRIORITY) != null;
      }
    }

    /**
     * Stores the float through setFloatValue on the found or newly added attribute.
     */
    public void setPriority(float priority) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(PRIORITY);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(PRIORITY);
        }
        target.setFloatValue(priority);
      }
    }

    /**
     * Typed setter; the attribute is created first when absent, so set() always has a target.
     */
    public void xsetPriority(PriorityDatatype priority) {
      synchronized(monitor()) {
        check_orphaned();
        PriorityDatatype target = null;
        target = (PriorityDatatype) this.get_store().find_attribute_user(PRIORITY);
        if (target == null) {
          target = (PriorityDatatype) this.get_store().add_attribute_user(PRIORITY);
        }
        target.set(priority);
      }
    }

    /**
     * After removal, getPriority returns 0.0f and xgetPriority returns null.
     */
    public void unsetPriority() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(PRIORITY);
      }
    }

    /**
     * Attribute key for borderWidth, a BorderWidthType read as a float; hBorderWidth and
     * vBorderWidth below are separate attributes of the same type.
     */
    private static final QName BORDERWIDTH = new QName("", "borderWidth");

    /**
     * Stored value, then schema default, then 0.0f; for example, with no attribute and no default
     * the result is 0.0f.
     */
    public float getBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        float retVal = 0.0f;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(BORDERWIDTH);
        }
        if (target == null) {
          return 0.0f;
        }
        retVal = target.getFloatValue();
        return retVal;
      }
    }

    /**
     * Falls back to the default object, so null means both the attribute and its default are
     * missing.
     */
    public BorderWidthType xgetBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(BORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_default_attribute_value(BORDERWIDTH);
        }
        return target;
      }
    }

    /**
     * True only when borderWidth itself is written; the hBorderWidth and vBorderWidth attributes
     * do not affect it.
     */
    public boolean isSetBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(BORDERWIDTH) != null;
      }
    }

    /**
     * Writes only borderWidth; this method leaves hBorderWidth and vBorderWidth as they are.
     */
    public void setBorderWidth(float borderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(BORDERWIDTH);
        }
        target.setFloatValue(borderWidth);
      }
    }

    /**
     * Typed setter with the usual find-or-create step before set().
     */
    public void xsetBorderWidth(BorderWidthType borderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(BORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_store().add_attribute_user(BORDERWIDTH);
        }
        target.set(borderWidth);
      }
    }

    /**
     * Removes only borderWidth, after which getBorderWidth gives the default or 0.0f.
     */
    public void unsetBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(BORDERWIDTH);
      }
    }

    /**
     * Attribute key for hBorderWidth, kept apart from borderWidth in the store.
     */
    private static final QName HBORDERWIDTH = new QName("", "hBorderWidth");

    /**
     * Same three-step lookup as getBorderWidth, applied to hBorderWidth.
     */
    public float getHBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        float retVal = 0.0f;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(HBORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(HBORDERWIDTH);
        }
        if (target == null) {
          return 0.0f;
        }
        retVal = target.getFloatValue();
        return retVal;
      }
    }

    /**
     * Stored typed value or default object for hBorderWidth.
     */
    public BorderWidthType xgetHBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(HBORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_default_attribute_value(HBORDERWIDTH);
        }
        return target;
      }
    }

    /**
     * Presence of a written hBorderWidth only.
     */
    public boolean isSetHBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(HBORDERWIDTH) != null;
      }
    }

    /**
     * Find-or-create, then setFloatValue on hBorderWidth.
     */
    public void setHBorderWidth(float hBorderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(HBORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(HBORDERWIDTH);
        }
        target.setFloatValue(hBorderWidth);
      }
    }

    /**
     * Typed counterpart of setHBorderWidth.
     */
    public void xsetHBorderWidth(BorderWidthType hBorderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(HBORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_store().add_attribute_user(HBORDERWIDTH);
        }
        target.set(hBorderWidth);
      }
    }

    /**
     * After removal, reads fall back to the hBorderWidth default or 0.0f.
     */
    public void unsetHBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(HBORDERWIDTH);
      }
    }

    /**
     * Attribute key for vBorderWidth, the third BorderWidthType attribute.
     */
    private static final QName VBORDERWIDTH = new QName("", "vBorderWidth");

    /**
     * Stored value, then default, then 0.0f, as for the other two border widths.
     */
    public float getVBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        float retVal = 0.0f;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(VBORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(VBORDERWIDTH);
        }
        if (target == null) {
          return 0.0f;
        }
        retVal = target.getFloatValue();
        return retVal;
      }
    }

    /**
     * Stored typed value or default object for vBorderWidth.
     */
    public BorderWidthType xgetVBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(VBORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_default_attribute_value(VBORDERWIDTH);
        }
        return target;
      }
    }

    /**
     * Presence test with no defaults involved.
     */
    public boolean isSetVBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(VBORDERWIDTH) != null;
      }
    }

    /**
     * Keeps a single vBorderWidth attribute and overwrites its float.
     */
    public void setVBorderWidth(float vBorderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(VBORDERWIDTH);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(VBORDERWIDTH);
        }
        target.setFloatValue(vBorderWidth);
      }
    }

    /**
     * Typed setter following the same find-or-create order.
     */
    public void xsetVBorderWidth(BorderWidthType vBorderWidth) {
      synchronized(monitor()) {
        check_orphaned();
        BorderWidthType target = null;
        target = (BorderWidthType) this.get_store().find_attribute_user(VBORDERWIDTH);
        if (target == null) {
          target = (BorderWidthType) this.get_store().add_attribute_user(VBORDERWIDTH);
        }
        target.set(vBorderWidth);
      }
    }

    /**
     * Removes vBorderWidth only.
     */
    public void unsetVBorderWidth() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(VBORDERWIDTH);
      }
    }

    /**
     * Attribute key for borderColor, a plain XmlString.
     */
    private static final QName BORDERCOLOR = new QName("", "borderColor");

    /**
     * No default lookup, unlike getBackgroundColor: an absent borderColor gives null even if the
     * schema declared a default.
     */
    public String getBorderColor() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDERCOLOR);
        if (target == null) {
          return null;
        }
        retVal = target.getStringValue();
        return retVal;
      }
    }

    /**
     * Returns the stored XmlString or null; no default object is substituted.
     */
    public XmlString xgetBorderColor() {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(BORDERCOLOR);
        return target;
      }
    }

    /**
     * Presence test matching getBorderColor's null case.
     */
    public boolean isSetBorderColor() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(BORDERCOLOR) != null;
      }
    }

    /**
     * Find-or-create keeps one borderColor attribute.
     */
    public void setBorderColor(String borderColor) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDERCOLOR);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(BORDERCOLOR);
        }
        target.setStringValue(borderColor);
      }
    }

    /**
     * Typed setter taking its value from another XmlString.
     */
    public void xsetBorderColor(XmlString borderColor) {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(BORDERCOLOR);
        if (target == null) {
          target = (XmlString) this.get_store().add_attribute_user(BORDERCOLOR);
        }
        target.set(borderColor);
      }
    }

    /**
     * After removal, getBorderColor returns null.
     */
    public void unsetBorderColor() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(BORDERCOLOR);
      }
    }

    /**
     * Attribute key for borderOpacity, an OpacityType read as a general Object.
     */
    private static final QName BORDEROPACITY = new QName("", "borderOpacity");

    /**
     * Returns getObjectValue of the stored or default value, so the Java class of the result
     * depends on the OpacityType schema type; null only when both are missing.
     */
    public Object getBorderOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        Object retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDEROPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(BORDEROPACITY);
        }
        if (target == null) {
          return null;
        }
        retVal = target.getObjectValue();
        return retVal;
      }
    }

    /**
     * Typed form with the same default fallback as getBorderOpacity.
     */
    public OpacityType xgetBorderOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(BORDEROPACITY);
        if (target == null) {
          target = (OpacityType) this.get_default_attribute_value(BORDEROPACITY);
        }
        return target;
      }
    }

    /**
     * Presence of a written borderOpacity; a default does not count.
     */
    public boolean isSetBorderOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(BORDEROPACITY) != null;
      }
    }

    /**
     * Hands the Object to setObjectValue, so the given value has to be one that OpacityType can
     * hold as its value.
     */
    public void setBorderOpacity(Object borderOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BORDEROPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(BORDEROPACITY);
        }
        target.setObjectValue(borderOpacity);
      }
    }

    /**
     * Typed setter with find-or-create before set().
     */
    public void xsetBorderOpacity(OpacityType borderOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(BORDEROPACITY);
        if (target == null) {
          target = (OpacityType) this.get_store().add_attribute_user(BORDEROPACITY);
        }
        target.set(borderOpacity);
      }
    }

    /**
     * Removal restores the default-based reading.
     */
    public void unsetBorderOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(BORDEROPACITY);
      }
    }

    /**
     * Attribute key for backgroundColor; unlike borderColor, its getters consult the schema
     * default.
     */
    private static final QName BACKGROUNDCOLOR = new QName("", "backgroundColor");

    /**
     * Stored text, then the default's text, then null.
     */
    public String getBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BACKGROUNDCOLOR);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(BACKGROUNDCOLOR);
        }
        if (target == null) {
          return null;
        }
        retVal = target.getStringValue();
        return retVal;
      }
    }

    /**
     * Stored XmlString or default object; null only when neither exists.
     */
    public XmlString xgetBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(BACKGROUNDCOLOR);
        if (target == null) {
          target = (XmlString) this.get_default_attribute_value(BACKGROUNDCOLOR);
        }
        return target;
      }
    }

    /**
     * Tells a written backgroundColor apart from one that only shows its default.
     */
    public boolean isSetBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(BACKGROUNDCOLOR) != null;
      }
    }

    /**
     * Find-or-create keeps a single backgroundColor attribute.
     */
    public void setBackgroundColor(String backgroundColor) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BACKGROUNDCOLOR);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(BACKGROUNDCOLOR);
        }
        target.setStringValue(backgroundColor);
      }
    }

    /**
     * Typed counterpart of setBackgroundColor.
     */
    public void xsetBackgroundColor(XmlString backgroundColor) {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(BACKGROUNDCOLOR);
        if (target == null) {
          target = (XmlString) this.get_store().add_attribute_user(BACKGROUNDCOLOR);
        }
        target.set(backgroundColor);
      }
    }

    /**
     * After removal, getBackgroundColor shows the default again, or null.
     */
    public void unsetBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(BACKGROUNDCOLOR);
      }
    }

    /**
     * Attribute key for backgroundOpacity, handled like borderOpacity.
     */
    private static final QName BACKGROUNDOPACITY = new QName("", "backgroundOpacity");

    /**
     * Object value from the stored attribute or its default, otherwise null.
     */
    public Object getBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        Object retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BACKGROUNDOPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(BACKGROUNDOPACITY);
        }
        if (target == null) {
          return null;
        }
        retVal = target.getObjectValue();
        return retVal;
      }
    }

    /**
     * Stored or default OpacityType object.
     */
    public OpacityType xgetBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(BACKGROUNDOPACITY);
        if (target == null) {
          target = (OpacityType) this.get_default_attribute_value(BACKGROUNDOPACITY);
        }
        return target;
      }
    }

    /**
     * Presence test ignoring defaults.
     */
    public boolean isSetBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(BACKGROUNDOPACITY) != null;
      }
    }

    /**
     * Stores any Object through setObjectValue on the found or added attribute.
     */
    public void setBackgroundOpacity(Object backgroundOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(BACKGROUNDOPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(BACKGROUNDOPACITY);
        }
        target.setObjectValue(backgroundOpacity);
      }
    }

    /**
     * Typed setter following the same find-or-create order.
     */
    public void xsetBackgroundOpacity(OpacityType backgroundOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(BACKGROUNDOPACITY);
        if (target == null) {
          target = (OpacityType) this.get_store().add_attribute_user(BACKGROUNDOPACITY);
        }
        target.set(backgroundOpacity);
      }
    }

    /**
     * Removes backgroundOpacity, so reads fall back to the default.
     */
    public void unsetBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(BACKGROUNDOPACITY);
      }
    }

    /**
     * Attribute key for duration, a PosDurationDatatype read as text.
     */
    private static final QName DURATION = new QName("", "duration");

    /**
     * Returns the raw duration text with no parsing and no default; null when absent.
     */
    public String getDuration() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(DURATION);
        if (target == null) {
          return null;
        }
        retVal = target.getStringValue();
        return retVal;
      }
    }

    /**
     * Typed PosDurationDatatype or null; unlike the colour and opacity readers, there is no
     * default fallback.
     */
    public PosDurationDatatype xgetDuration() {
      synchronized(monitor()) {
        check_orphaned();
        PosDurationDatatype target = null;
        target = (PosDurationDatatype) this.get_store().find_attribute_user(DURATION);
        return target;
      }
    }

    /**
     * Presence test matching getDuration's null case.
     */
    public boolean isSetDuration() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(DURATION) != null;
      }
    }

    /**
     * Stores the string as given through setStringValue; no duration parsing happens in this
     * method.
     */
    public void setDuration(String duration) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(DURATION);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(DURATION);
        }
        target.setStringValue(duration);
      }
    }

    /**
     * Typed setter with the usual find-or-create step.
     */
    public void xsetDuration(PosDurationDatatype duration) {
      synchronized(monitor()) {
        check_orphaned();
        PosDurationDatatype target = null;
        target = (PosDurationDatatype) this.get_store().find_attribute_user(DURATION);
        if (target == null) {
          target = (PosDurationDatatype) this.get_store().add_attribute_user(DURATION);
        }
        target.set(duration);
      }
    }

    /**
     * After removal, getDuration and xgetDuration both return null.
     */
    public void unsetDuration() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(DURATION);
      }
    }

    /**
     * Attribute key for imgBackgroundColor, a colour attribute that does consult the schema
     * default.
     */
    private static final QName IMGBACKGROUNDCOLOR = new QName("", "imgBackgroundColor");

    /**
     * Stored text, then default text, then null.
     */
    public String getImgBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        String retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGBACKGROUNDCOLOR);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(IMGBACKGROUNDCOLOR);
        }
        if (target == null) {
          return null;
        }
        retVal = target.getStringValue();
        return retVal;
      }
    }

    /**
     * Stored XmlString or default object.
     */
    public XmlString xgetImgBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(IMGBACKGROUNDCOLOR);
        if (target == null) {
          target = (XmlString) this.get_default_attribute_value(IMGBACKGROUNDCOLOR);
        }
        return target;
      }
    }

    /**
     * Presence of a written imgBackgroundColor only.
     */
    public boolean isSetImgBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(IMGBACKGROUNDCOLOR) != null;
      }
    }

    /**
     * Find-or-create keeps one attribute and overwrites its text.
     */
    public void setImgBackgroundColor(String imgBackgroundColor) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGBACKGROUNDCOLOR);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(IMGBACKGROUNDCOLOR);
        }
        target.setStringValue(imgBackgroundColor);
      }
    }

    /**
     * Typed counterpart of setImgBackgroundColor.
     */
    public void xsetImgBackgroundColor(XmlString imgBackgroundColor) {
      synchronized(monitor()) {
        check_orphaned();
        XmlString target = null;
        target = (XmlString) this.get_store().find_attribute_user(IMGBACKGROUNDCOLOR);
        if (target == null) {
          target = (XmlString) this.get_store().add_attribute_user(IMGBACKGROUNDCOLOR);
        }
        target.set(imgBackgroundColor);
      }
    }

    /**
     * Removal brings back the default-based reading.
     */
    public void unsetImgBackgroundColor() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(IMGBACKGROUNDCOLOR);
      }
    }

    /**
     * Attribute key for imgBackgroundOpacity, the third OpacityType attribute.
     */
    private static final QName IMGBACKGROUNDOPACITY = new QName("", "imgBackgroundOpacity");

    /**
     * Object value from the stored attribute or default; null when both are missing.
     */
    public Object getImgBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        Object retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGBACKGROUNDOPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(IMGBACKGROUNDOPACITY);
        }
        if (target == null) {
          return null;
        }
        retVal = target.getObjectValue();
        return retVal;
      }
    }

    /**
     * Stored or default OpacityType object.
     */
    public OpacityType xgetImgBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(IMGBACKGROUNDOPACITY);
        if (target == null) {
          target = (OpacityType) this.get_default_attribute_value(IMGBACKGROUNDOPACITY);
        }
        return target;
      }
    }

    /**
     * Presence test ignoring defaults.
     */
    public boolean isSetImgBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(IMGBACKGROUNDOPACITY) != null;
      }
    }

    /**
     * Stores the Object through setObjectValue.
     */
    public void setImgBackgroundOpacity(Object imgBackgroundOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGBACKGROUNDOPACITY);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(IMGBACKGROUNDOPACITY);
        }
        target.setObjectValue(imgBackgroundOpacity);
      }
    }

    /**
     * Typed setter with find-or-create before set().
     */
    public void xsetImgBackgroundOpacity(OpacityType imgBackgroundOpacity) {
      synchronized(monitor()) {
        check_orphaned();
        OpacityType target = null;
        target = (OpacityType) this.get_store().find_attribute_user(IMGBACKGROUNDOPACITY);
        if (target == null) {
          target = (OpacityType) this.get_store().add_attribute_user(IMGBACKGROUNDOPACITY);
        }
        target.set(imgBackgroundOpacity);
      }
    }

    /**
     * Removes imgBackgroundOpacity only.
     */
    public void unsetImgBackgroundOpacity() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(IMGBACKGROUNDOPACITY);
      }
    }

    /**
     * Attribute key for applyMode, whose values are constants of Img.ApplyMode.Enum.
     */
    private static final QName APPLYMODE = new QName("", "applyMode");

    /**
     * Casts getEnumValue to Img.ApplyMode.Enum; there is no default lookup, so an absent applyMode
     * gives null.
     */
    public Img.ApplyMode.Enum getApplyMode() {
      synchronized(monitor()) {
        check_orphaned();
        Img.ApplyMode.Enum retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(APPLYMODE);
        if (target == null) {
          return null;
        }
        retVal = (Img.ApplyMode.Enum) target.getEnumValue();
        return retVal;
      }
    }

    /**
     * Returns the stored ApplyMode holder or null.
     */
    public Img.ApplyMode xgetApplyMode() {
      synchronized(monitor()) {
        check_orphaned();
        Img.ApplyMode target = null;
        target = (Img.ApplyMode) this.get_store().find_attribute_user(APPLYMODE);
        return target;
      }
    }

    /**
     * Presence test matching getApplyMode's null case.
     */
    public boolean isSetApplyMode() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(APPLYMODE) != null;
      }
    }

    /**
     * Writes the constant through setEnumValue on the found or added attribute.
     */
    public void setApplyMode(Img.ApplyMode.Enum applyMode) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(APPLYMODE);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(APPLYMODE);
        }
        target.setEnumValue(applyMode);
      }
    }

    /**
     * Typed setter taking another ApplyMode holder's value.
     */
    public void xsetApplyMode(Img.ApplyMode applyMode) {
      synchronized(monitor()) {
        check_orphaned();
        Img.ApplyMode target = null;
        target = (Img.ApplyMode) this.get_store().find_attribute_user(APPLYMODE);
        if (target == null) {
          target = (Img.ApplyMode) this.get_store().add_attribute_user(APPLYMODE);
        }
        target.set(applyMode);
      }
    }

    /**
     * After removal, getApplyMode returns null.
     */
    public void unsetApplyMode() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(APPLYMODE);
      }
    }

    /**
     * Attribute key for type, whose values are constants of Img.Type.Enum.
     */
    private static final QName TYPE = new QName("", "type");

    /**
     * Enum read with no default fallback, so null means the type attribute is absent.
     */
    public Img.Type.Enum getType() {
      synchronized(monitor()) {
        check_orphaned();
        Img.Type.Enum retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(TYPE);
        if (target == null) {
          return null;
        }
        retVal = (Img.Type.Enum) target.getEnumValue();
        return retVal;
      }
    }

    /**
     * Stored Type holder or null.
     */
    public Img.Type xgetType() {
      synchronized(monitor()) {
        check_orphaned();
        Img.Type target = null;
        target = (Img.Type) this.get_store().find_attribute_user(TYPE);
        return target;
      }
    }

    /**
     * Presence test for type.
     */
    public boolean isSetType() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(TYPE) != null;
      }
    }

    /**
     * Find-or-create, then setEnumValue with the given constant.
     */
    public void setType(Img.Type.Enum type) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(TYPE);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(TYPE);
        }
        target.setEnumValue(type);
      }
    }

    /**
     * Typed setter following the same find-or-create order.
     */
    public void xsetType(Img.Type type) {
      synchronized(monitor()) {
        check_orphaned();
        Img.Type target = null;
        target = (Img.Type) this.get_store().find_attribute_user(TYPE);
        if (target == null) {
          target = (Img.Type) this.get_store().add_attribute_user(TYPE);
        }
        target.set(type);
      }
    }

    /**
     * Removes type, after which getType returns null.
     */
    public void unsetType() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(TYPE);
      }
    }

    /**
     * Attribute key for imgSize, a SizeDatatype read as an int.
     */
    private static final QName IMGSIZE = new QName("", "imgSize");

    /**
     * Stored value, then schema default, then 0; use isSetImgSize to tell a written 0 from an
     * absent attribute.
     */
    public int getImgSize() {
      synchronized(monitor()) {
        check_orphaned();
        int retVal = 0;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(IMGSIZE);
        }
        if (target == null) {
          return 0;
        }
        retVal = target.getIntValue();
        return retVal;
      }
    }

    /**
     * Stored SizeDatatype or the default object.
     */
    public SizeDatatype xgetImgSize() {
      synchronized(monitor()) {
        check_orphaned();
        SizeDatatype target = null;
        target = (SizeDatatype) this.get_store().find_attribute_user(IMGSIZE);
        if (target == null) {
          target = (SizeDatatype) this.get_default_attribute_value(IMGSIZE);
        }
        return target;
      }
    }

    /**
     * Presence of a written imgSize only.
     */
    public boolean isSetImgSize() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(IMGSIZE) != null;
      }
    }

    /**
     * Writes the int, adding the attribute on first use.
     */
    public void setImgSize(int imgSize) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGSIZE);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(IMGSIZE);
        }
        target.setIntValue(imgSize);
      }
    }

    /**
     * Typed counterpart of setImgSize.
     */
    public void xsetImgSize(SizeDatatype imgSize) {
      synchronized(monitor()) {
        check_orphaned();
        SizeDatatype target = null;
        target = (SizeDatatype) this.get_store().find_attribute_user(IMGSIZE);
        if (target == null) {
          target = (SizeDatatype) this.get_store().add_attribute_user(IMGSIZE);
        }
        target.set(imgSize);
      }
    }

    /**
     * After removal, getImgSize gives the default or 0.
     */
    public void unsetImgSize() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(IMGSIZE);
      }
    }

    /**
     * Attribute key for imgAlignment, whose values are AlignmentType.Enum constants.
     */
    private static final QName IMGALIGNMENT = new QName("", "imgAlignment");

    /**
     * Unlike getType and getApplyMode, this enum getter falls back to the schema default before
     * returning null.
     */
    public AlignmentType.Enum getImgAlignment() {
      synchronized(monitor()) {
        check_orphaned();
        AlignmentType.Enum retVal = null;
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGALIGNMENT);
        if (target == null) {
          target = (SimpleValue) this.get_default_attribute_value(IMGALIGNMENT);
        }
        if (target == null) {
          return null;
        }
        retVal = (AlignmentType.Enum) target.getEnumValue();
        return retVal;
      }
    }

    /**
     * Stored AlignmentType or the default object, null only when both are missing.
     */
    public AlignmentType xgetImgAlignment() {
      synchronized(monitor()) {
        check_orphaned();
        AlignmentType target = null;
        target = (AlignmentType) this.get_store().find_attribute_user(IMGALIGNMENT);
        if (target == null) {
          target = (AlignmentType) this.get_default_attribute_value(IMGALIGNMENT);
        }
        return target;
      }
    }

    /**
     * Presence test that ignores the default used by the getters.
     */
    public boolean isSetImgAlignment() {
      synchronized(monitor()) {
        check_orphaned();
        return this.get_store().find_attribute_user(IMGALIGNMENT) != null;
      }
    }

    /**
     * Writes the constant through setEnumValue, creating the attribute when absent.
     */
    public void setImgAlignment(AlignmentType.Enum imgAlignment) {
      synchronized(monitor()) {
        check_orphaned();
        SimpleValue target = null;
        target = (SimpleValue) this.get_store().find_attribute_user(IMGALIGNMENT);
        if (target == null) {
          target = (SimpleValue) this.get_store().add_attribute_user(IMGALIGNMENT);
        }
        target.setEnumValue(imgAlignment);
      }
    }

    /**
     * Typed setter with find-or-create before set().
     */
    public void xsetImgAlignment(AlignmentType imgAlignment) {
      synchronized(monitor()) {
        check_orphaned();
        AlignmentType target = null;
        target = (AlignmentType) this.get_store().find_attribute_user(IMGALIGNMENT);
        if (target == null) {
          target = (AlignmentType) this.get_store().add_attribute_user(IMGALIGNMENT);
        }
        target.set(imgAlignment);
      }
    }

    /**
     * Removal restores the default-based alignment reading.
     */
    public void unsetImgAlignment() {
      synchronized(monitor()) {
        check_orphaned();
        this.get_store().remove_attribute(IMGALIGNMENT);
      }
    }

    /**
     * Holder for values of the type attribute; the schema type passed in decides which strings it
     * accepts as enumeration constants.
     */
    public static class TypeImpl extends JavaStringEnumerationHolderEx implements Type {
      private static final long serialVersionUID = 1L;

      public TypeImpl(SchemaType schemaType) {
        super(schemaType, false);
      }

      /**
       * Lets a caller choose the complex flag; the public constructor above always passes false.
       */
      protected TypeImpl(SchemaType schemaType, boolean complex) {
        super(schemaType, complex);
      }
    }

    /**
     * Holder for values of the applyMode attribute, built the same way as TypeImpl.
     */
    public static class ApplyModeImpl extends JavaStringEnumerationHolderEx implements ApplyMode {
      private static final long serialVersionUID = 1L;

      public ApplyModeImpl(SchemaType schemaType) {
        super(schemaType, false);
      }

      /**
       * Lets a caller choose the complex flag; the public constructor above always passes false.
       */
      protected ApplyModeImpl(SchemaType schemaType, boolean complex) {
        super(schemaType, complex);
      }
    }
  }
}

/*
 * Maps an XML document whose single root child is a layout element; that element holds a repeating
 * list of region children and an optional enumerated size attribute. Every store access runs under
 * the object's monitor after check_orphaned, so a detached object throws. Regions can be reached
 * by index, as a copied array, or through a live List view. The List view holds no data of its
 * own: each of its operations calls the indexed methods of the layout object, so it always
 * reflects the current document. The size getters fall back to the schema default when the
 * attribute is not written.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * A document containing one layout(@) element.
 *
 * This is a complex type.
 */
public class LayoutDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument
{
    private static final long serialVersionUID = 1L;
    
    public LayoutDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Element name in no namespace, so only an unqualified layout element matches.
     */
    private static final javax.xml.namespace.QName LAYOUT$0 = 
        new javax.xml.namespace.QName("", "layout");
    
    /**
     * Gets the "layout" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout getLayout()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout target = null;
            // First layout child, or null when the document has none.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout)get_store().find_element_user(LAYOUT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "layout" element
     */
    public void setLayout(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout layout)
    {
        // Overwrites the first layout child with the argument's content, adding it if absent.
        generatedSetterHelperImpl(layout, LAYOUT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "layout" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout addNewLayout()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout target = null;
            // Appends a new empty layout. Calling it twice leaves two layout children.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout)get_store().add_element_user(LAYOUT$0);
            return target;
        }
    }
    /**
     * An XML layout(@).
     *
     * This is a complex type.
     */
    public static class LayoutImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout
    {
        private static final long serialVersionUID = 1L;
        
        public LayoutImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Both names use an empty namespace URI, so namespaced region elements or size attributes
         * are ignored.
         */
        private static final javax.xml.namespace.QName REGION$0 = 
            new javax.xml.namespace.QName("", "region");
        private static final javax.xml.namespace.QName SIZE$2 = 
            new javax.xml.namespace.QName("", "size");
        
        /**
         * Gets a live List view of the "region" elements
         */
        public java.util.List<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region> getRegionList()
        {
            // List adapter over the region children. Every method delegates to LayoutImpl, and
            // each delegated call locks and checks orphaning on its own.
            final class RegionList extends java.util.AbstractList<com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region>
            {
                @Override
                public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region get(int i)
                {
                    // Throws IndexOutOfBoundsException for a missing index, which matches the
                    // java.util.List contract.
                    return LayoutImpl.this.getRegionArray(i);
                }
                
                @Override
                public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region set(int i, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region o)
                {
                    // The old element is read before it is overwritten. Reading it and replacing
                    // it are two separately locked calls.
                    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region old = LayoutImpl.this.getRegionArray(i);
                    LayoutImpl.this.setRegionArray(i, o);
                    return old;
                }
                
                @Override
                public void add(int i, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region o)
                {
                    // Inserts an empty region at index i and then copies o's content into it. With
                    // regions A and B, add(1, x) gives A, x, B.
                    LayoutImpl.this.insertNewRegion(i).set(o);
                }
                
                @Override
                public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region remove(int i)
                {
                    // Captures the element first so it can be returned after the store drops it;
                    // later regions shift down by one.
                    com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region old = LayoutImpl.this.getRegionArray(i);
                    LayoutImpl.this.removeRegion(i);
                    return old;
                }
                
                @Override
                public int size()
                {
                    // Size is read from the store on every call, so the view follows later changes
                    // made through any accessor.
                    return LayoutImpl.this.sizeOfRegionArray();
                }
            }
            
            // The lock is held only while the view is created; operations on the view lock again
            // through the methods they call.
            synchronized (monitor())
            {
                check_orphaned();
                return new RegionList();
            }
        }
        
        /**
         * Gets array of all "region" elements
         */
        @Deprecated
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[] getRegionArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Collects every region child, in document order, into the temporary list.
                get_store().find_all_element_users(REGION$0, targetList);
                // The array is a snapshot: adding or removing regions later does not change it,
                // although its elements are the live region objects.
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[] result = new com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "region" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region getRegionArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region target = null;
                // The index counts only region children. With two regions, i = 2 finds nothing.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region)get_store().find_element_user(REGION$0, i);
                if (target == null)
                {
                    // A missing index is reported as an exception rather than null, unlike the
                    // single-element getters.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "region" element
         */
        public int sizeOfRegionArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the region children currently in the store.
                return get_store().count_elements(REGION$0);
            }
        }
        
        /**
         * Sets array of all "region" element
         */
        public void setRegionArray(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region[] regionArray)
        {
            // Checks orphaning without taking the monitor itself before handing the whole array to
            // arraySetterHelper.
            check_orphaned();
            // Makes the region children match the array, so three existing regions set from a
            // two-element array end up as two.
            arraySetterHelper(regionArray, REGION$0);
        }
        
        /**
         * Sets ith "region" element
         */
        public void setRegionArray(int i, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region region)
        {
            // Array-item setter kind: the existing region at index i takes the argument's content;
            // no new region is appended.
            generatedSetterHelperImpl(region, REGION$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "region" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region insertNewRegion(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region target = null;
                // Inserts an empty region before the current i-th one. With regions A and B, i = 1
                // yields A, new, B; i = 2 appends at the end.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region)get_store().insert_element_user(REGION$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "region" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region addNewRegion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region target = null;
                // Appends an empty region after the last existing one and returns it.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region)get_store().add_element_user(REGION$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "region" element
         */
        public void removeRegion(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the i-th region, and the ones after it move down one index.
                get_store().remove_element(REGION$0, i);
            }
        }
        
        /**
         * Gets the "size" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.Enum getSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks first for a size attribute actually written on the element.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SIZE$2);
                if (target == null)
                {
                  // Falls back to the schema's default for size when the attribute is absent, so a
                  // value may come back while isSetSize is false.
                  target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(SIZE$2);
                }
                if (target == null)
                {
                    // Null only when the attribute is neither written nor defaulted.
                    return null;
                }
                // Converts the stored text to the matching Size.Enum constant.
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "size" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size xgetSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size target = null;
                // Returns the attribute as an XML value object, applying the same schema-default
                // fallback as getSize.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size)get_store().find_attribute_user(SIZE$2);
                if (target == null)
                {
                  target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size)get_default_attribute_value(SIZE$2);
                }
                return target;
            }
        }
        
        /**
         * True if has "size" attribute
         */
        public boolean isSetSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True only for an explicitly written attribute; a schema default is not counted.
                return get_store().find_attribute_user(SIZE$2) != null;
            }
        }
        
        /**
         * Sets the "size" attribute
         */
        public void setSize(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size.Enum size)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SIZE$2);
                // Reuses an existing attribute, so the element never ends up with two size
                // attributes.
                if (target == null)
                {
                    // Creates the attribute on first assignment.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SIZE$2);
                }
                // Writes the enum constant as the attribute's text.
                target.setEnumValue(size);
            }
        }
        
        /**
         * Sets (as xml) the "size" attribute
         */
        public void xsetSize(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size size)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size target = null;
                // XML-object variant of setSize, again reusing the attribute if present.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size)get_store().find_attribute_user(SIZE$2);
                if (target == null)
                {
                    target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size)get_store().add_attribute_user(SIZE$2);
                }
                // Copies the given XML value into this element's size attribute.
                target.set(size);
            }
        }
        
        /**
         * Unsets the "size" attribute
         */
        public void unsetSize()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Drops the written attribute, so later reads return the schema default again, if
                // there is one.
                get_store().remove_attribute(SIZE$2);
            }
        }
        /**
         * An XML size(@).
         *
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument$Layout$Size.
         */
        public static class SizeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Size
        {
            private static final long serialVersionUID = 1L;
            
            public SizeImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            protected SizeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML region(@).
         *
         * This is a complex type.
         */
        public static class RegionImpl extends com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl.RegionTypeImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout.Region
        {
            private static final long serialVersionUID = 1L;
            
            public RegionImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType);
            }
        }
    }
}

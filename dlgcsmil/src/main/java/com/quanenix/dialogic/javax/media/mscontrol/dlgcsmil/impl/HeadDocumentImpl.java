/*
 * Maps an XML document whose single root child is a head element, and gives typed access to that
 * head's single layout child. Each getter and adder locks the object's monitor, verifies with
 * check_orphaned that the object still belongs to a document, and then works on the XMLBeans store
 * by element name. The head is reached through getHead() or addNewHead(), and its layout through
 * getLayout() or addNewLayout() on the head object.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * A document containing one head(@) element.
 *
 * This is a complex type.
 */
public class HeadDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument
{
    private static final long serialVersionUID = 1L;
    
    public HeadDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Unqualified element name (empty namespace URI), so only a head element in no namespace is
     * matched.
     */
    private static final javax.xml.namespace.QName HEAD$0 = 
        new javax.xml.namespace.QName("", "head");
    
    /**
     * Gets the "head" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head getHead()
    {
        synchronized (monitor())
        {
            // Fails with an exception if this object was detached from its document, before the
            // store is read.
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head target = null;
            // First head child, or null when the document is still empty.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head)get_store().find_element_user(HEAD$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "head" element
     */
    public void setHead(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head head)
    {
        // Gives the first head child the argument's content, creating that child if it is missing.
        generatedSetterHelperImpl(head, HEAD$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "head" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head addNewHead()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head target = null;
            // Appends a new head even if one is present, and getHead would still return the first.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head)get_store().add_element_user(HEAD$0);
            return target;
        }
    }
    /**
     * An XML head(@).
     *
     * This is a complex type.
     */
    public static class HeadImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head
    {
        private static final long serialVersionUID = 1L;
        
        public HeadImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * The layout child is matched only without a namespace.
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
                // Returns null when the head has no layout child yet.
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
            // Replaces the first layout child's content with the argument's, adding a layout
            // element when there is none.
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
                // Appends a new, empty layout element for the caller to fill in.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument.Layout)get_store().add_element_user(LAYOUT$0);
                return target;
            }
        }
    }
}

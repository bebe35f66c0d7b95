/*
 * Provides typed read and write access to an XML document whose single root child is a body
 * element, and to that body element's single par child. Every getter and adder locks the object's
 * monitor, checks that the object is still attached to its document, and then reads or changes the
 * underlying XMLBeans store by element name. The outer class works at the document level and
 * BodyImpl works on the body element's own content. A caller reaches par in two steps: getBody()
 * or addNewBody(), then getPar() or addNewPar() on the result.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * A document containing one body(@) element.
 *
 * This is a complex type.
 */
public class BodyDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument
{
    private static final long serialVersionUID = 1L;
    
    public BodyDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Element name with an empty namespace URI, so only an unqualified body element in no
     * namespace matches this lookup key.
     */
    private static final javax.xml.namespace.QName BODY$0 = 
        new javax.xml.namespace.QName("", "body");
    
    /**
     * Gets the "body" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body getBody()
    {
        synchronized (monitor())
        {
            // check_orphaned throws if this object has been removed from its document, so a stale
            // reference fails here instead of reading detached data.
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body target = null;
            // Asks the store for the first body child (index 0). The store yields null when the
            // document has no body yet, so callers must be ready for null.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body)get_store().find_element_user(BODY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "body" element
     */
    public void setBody(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body body)
    {
        // Singleton setter kind: the body at index 0 takes on the argument's content, and a new
        // body element is created first if none exists.
        generatedSetterHelperImpl(body, BODY$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "body" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body addNewBody()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body target = null;
            // add_element_user appends a new body even when one already exists, which would leave
            // two body children. getBody would then still return only the first.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body)get_store().add_element_user(BODY$0);
            return target;
        }
    }
    /**
     * An XML body(@).
     *
     * This is a complex type.
     */
    public static class BodyImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body
    {
        private static final long serialVersionUID = 1L;
        
        public BodyImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * The par child is matched in no namespace as well, so a namespaced par element is not
         * found.
         */
        private static final javax.xml.namespace.QName PAR$0 = 
            new javax.xml.namespace.QName("", "par");
        
        /**
         * Gets the "par" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par getPar()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par target = null;
                // Yields null when the body has no par child yet; addNewPar creates one.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par)get_store().find_element_user(PAR$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "par" element
         */
        public void setPar(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par par)
        {
            // Replaces the content of the first par child with the argument's, adding the child
            // first when the body has none.
            generatedSetterHelperImpl(par, PAR$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "par" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par addNewPar()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par target = null;
                // Appends a fresh, empty par child and returns it so the caller can fill it in
                // place.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ParDocument.Par)get_store().add_element_user(PAR$0);
                return target;
            }
        }
    }
}

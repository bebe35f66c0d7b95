/*
 * An XML document type.
 * Localname: template
 * Namespace: 
 * Java type: com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument
 *
 * Automatically generated - do not modify.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;
/**
 * A document containing one template(@) element.
 *
 * This is a complex type.
 */
public class TemplateDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Hands the schema type to the XmlBeans base class, which uses it to interpret the underlying
     * store for this document.
     */
    public TemplateDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means the template element is matched only when it is unqualified.
     * Each lookup in the three accessors below uses this name as its key.
     */
    private static final javax.xml.namespace.QName TEMPLATE$0 = 
        new javax.xml.namespace.QName("", "template");
    
    
    /**
     * Gets the "template" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template getTemplate()
    {
        // Locks on the store's monitor so the lookup cannot interleave with another thread
        // changing the same XML tree.
        synchronized (monitor())
        {
            // check_orphaned throws if this object has been disconnected from its XML store,
            // before any store access is tried.
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template target = null;
            // find_element_user(name, 0) returns the first template child, or null when the
            // document has none.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template)get_store().find_element_user(TEMPLATE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "template" element
     */
    public void setTemplate(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template template)
    {
        // The singleton setter kind makes the helper work only on index 0: it reuses the existing
        // template element, or adds one if there is none, then sets it from the argument.
        generatedSetterHelperImpl(template, TEMPLATE$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "template" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template addNewTemplate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template target = null;
            // add_element_user appends a new, empty template element on every call. Unlike
            // setTemplate, it does not reuse an element that is already there.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template)get_store().add_element_user(TEMPLATE$0);
            return target;
        }
    }
    /**
     * An XML template(@).
     *
     * This is a complex type.
     */
    public static class TemplateImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TemplateDocument.Template
    {
        private static final long serialVersionUID = 1L;
        
        public TemplateImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * The attribute names are unqualified, like the element name, so attributes carrying a
         * namespace prefix are not matched.
         */
        private static final javax.xml.namespace.QName REGION$0 = 
            new javax.xml.namespace.QName("", "region");
        private static final javax.xml.namespace.QName SRC$2 = 
            new javax.xml.namespace.QName("", "src");
        
        
        /**
         * Gets the "region" attribute
         */
        public java.lang.String getRegion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // find_attribute_user returns null when the region attribute is absent, so
                // getRegion returns null rather than an empty string in that case.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGION$0);
                if (target == null)
                {
                    return null;
                }
                // getStringValue gives the attribute's text as stored, without further conversion.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "region" attribute
         */
        public org.apache.xmlbeans.XmlString xgetRegion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Returns the store's typed attribute object as it is found, so the result is null
                // when the attribute is absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGION$0);
                return target;
            }
        }
        
        /**
         * Sets the "region" attribute
         */
        public void setRegion(java.lang.String region)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The setter works in two steps, find or create, so calling it on a template
                // without a region adds the attribute instead of failing.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGION$0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(REGION$0);
                }
                target.setStringValue(region);
            }
        }
        
        /**
         * Sets (as xml) the "region" attribute
         */
        public void xsetRegion(org.apache.xmlbeans.XmlString region)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // This is the same find-or-create step as setRegion, but the value is taken from
                // an XmlString through set() rather than from a plain string.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGION$0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(REGION$0);
                }
                target.set(region);
            }
        }
        
        /**
         * Gets the "src" attribute
         */
        public java.lang.String getSrc()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A null result here means the optional src attribute is not present, and getSrc
                // passes that on as null.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SRC$2);
                if (target == null)
                {
                    return null;
                }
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
                // This returns null when src is unset; use isSetSrc to test for presence without
                // touching the value.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SRC$2);
                return target;
            }
        }
        
        /**
         * True if has "src" attribute
         */
        public boolean isSetSrc()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // This tests presence only, so an attribute written as src="" still counts as set.
                return get_store().find_attribute_user(SRC$2) != null;
            }
        }
        
        /**
         * Sets the "src" attribute
         */
        public void setSrc(java.lang.String src)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // An absent src is created on demand, so after this call isSetSrc returns true.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SRC$2);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SRC$2);
                }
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
                // Like setSrc, this creates the attribute when it is missing, then copies in the
                // XML value.
                target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SRC$2);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SRC$2);
                }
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
                // Once the attribute is removed, getSrc and xgetSrc return null and isSetSrc
                // returns false.
                get_store().remove_attribute(SRC$2);
            }
        }
    }
}

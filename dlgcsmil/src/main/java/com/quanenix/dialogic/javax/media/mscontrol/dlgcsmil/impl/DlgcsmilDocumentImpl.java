/*
 * Maps a dlgcsmil XML document onto typed Java objects: the document holds one dlgcsmil root
 * element, and that root holds a head element, a body element and an optional enumerated version
 * attribute. All access goes through the XMLBeans store of the object being read. Each call takes
 * the shared monitor and runs check_orphaned before it touches the store, so a detached object
 * throws instead of acting. Element accessors return null when the child is absent. Attribute
 * getters fall back to the schema default when the attribute is not written. Adders append new
 * children, and setters overwrite the first child or create it when none exists.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * A document containing one dlgcsmil(@) element.
 *
 * This is a complex type.
 */
public class DlgcsmilDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument
{
    private static final long serialVersionUID = 1L;
    
    public DlgcsmilDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Root element name in no namespace, so only an unqualified dlgcsmil element matches.
     */
    private static final javax.xml.namespace.QName DLGCSMIL$0 = 
        new javax.xml.namespace.QName("", "dlgcsmil");
    
    /**
     * Gets the "dlgcsmil" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil getDlgcsmil()
    {
        synchronized (monitor())
        {
            // Throws if this document object has been detached, so the lookup below never runs on
            // a disconnected value.
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil target = null;
            // Looks up the first dlgcsmil child; an empty document yields null.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil)get_store().find_element_user(DLGCSMIL$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "dlgcsmil" element
     */
    public void setDlgcsmil(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil dlgcsmil)
    {
        // Overwrites the root element's content with the argument's, creating the root first if it
        // is missing.
        generatedSetterHelperImpl(dlgcsmil, DLGCSMIL$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "dlgcsmil" element
     */
    public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil addNewDlgcsmil()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil target = null;
            // Appends a new empty root. If a root already exists, getDlgcsmil keeps returning the
            // first one, so this call is meant for building a fresh document.
            target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil)get_store().add_element_user(DLGCSMIL$0);
            return target;
        }
    }
    /**
     * An XML dlgcsmil(@).
     *
     * This is a complex type.
     */
    public static class DlgcsmilImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil
    {
        private static final long serialVersionUID = 1L;
        
        public DlgcsmilImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * All three names use an empty namespace URI, so the child elements and the attribute must
         * be unqualified to be found.
         */
        private static final javax.xml.namespace.QName HEAD$0 = 
            new javax.xml.namespace.QName("", "head");
        private static final javax.xml.namespace.QName BODY$2 = 
            new javax.xml.namespace.QName("", "body");
        private static final javax.xml.namespace.QName VERSION$4 = 
            new javax.xml.namespace.QName("", "version");
        
        /**
         * Gets the "head" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head getHead()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head target = null;
                // Returns the first head child, or null when the root has none.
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
            // Replaces the first head child's content with the argument's, adding a head element
            // when none exists.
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
                // Appends a new empty head. A second call adds a second head rather than reusing
                // the first.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.HeadDocument.Head)get_store().add_element_user(HEAD$0);
                return target;
            }
        }
        
        /**
         * Gets the "body" element
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body getBody()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body target = null;
                // Returns the first body child, or null when the root has none.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body)get_store().find_element_user(BODY$2, 0);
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
            // Replaces the first body child's content with the argument's, adding a body element
            // when none exists.
            generatedSetterHelperImpl(body, BODY$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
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
                // Appends a new empty body element and returns it for the caller to fill.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BodyDocument.Body)get_store().add_element_user(BODY$2);
                return target;
            }
        }
        
        /**
         * Gets the "version" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version.Enum getVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks first for a version attribute written on the element.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERSION$4);
                if (target == null)
                {
                  // When the attribute is absent, the schema's default value for it is used
                  // instead. This means getVersion can return a value even though isSetVersion
                  // returns false.
                  target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(VERSION$4);
                }
                if (target == null)
                {
                    // Reached only when the attribute is neither written nor defaulted by the
                    // schema.
                    return null;
                }
                // The stored text is turned into the matching enumeration constant of
                // Version.Enum.
                return (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "version" attribute
         */
        public com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version xgetVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version target = null;
                // Returns the attribute as an XML value object rather than an enum constant, so
                // schema-level operations such as validation are available on it.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version)get_store().find_attribute_user(VERSION$4);
                if (target == null)
                {
                  // Same fallback as getVersion: a missing attribute is replaced by the schema
                  // default, and the result stays null if there is no default.
                  target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version)get_default_attribute_value(VERSION$4);
                }
                return target;
            }
        }
        
        /**
         * True if has "version" attribute
         */
        public boolean isSetVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Checks only for an attribute actually written on the element; a schema default
                // does not count as set.
                return get_store().find_attribute_user(VERSION$4) != null;
            }
        }
        
        /**
         * Sets the "version" attribute
         */
        public void setVersion(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version.Enum version)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERSION$4);
                // Reuses the existing attribute when there is one, so repeated calls never create
                // a duplicate.
                if (target == null)
                {
                    // The attribute is created on first use before its value is stored.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VERSION$4);
                }
                // Stores the enum constant as the attribute's text.
                target.setEnumValue(version);
            }
        }
        
        /**
         * Sets (as xml) the "version" attribute
         */
        public void xsetVersion(com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version version)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version target = null;
                // Like setVersion, but takes the XML value object instead of an enum constant.
                target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version)get_store().find_attribute_user(VERSION$4);
                if (target == null)
                {
                    target = (com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version)get_store().add_attribute_user(VERSION$4);
                }
                // Copies the value of the given XML object into this element's own attribute.
                target.set(version);
            }
        }
        
        /**
         * Unsets the "version" attribute
         */
        public void unsetVersion()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the written attribute. Afterwards getVersion and xgetVersion fall back
                // to the schema default again.
                get_store().remove_attribute(VERSION$4);
            }
        }
        /**
         * An XML version(@).
         *
         * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument$Dlgcsmil$Version.
         */
        public static class VersionImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument.Dlgcsmil.Version
        {
            private static final long serialVersionUID = 1L;
            
            public VersionImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType, false);
            }
            
            protected VersionImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
    }
}

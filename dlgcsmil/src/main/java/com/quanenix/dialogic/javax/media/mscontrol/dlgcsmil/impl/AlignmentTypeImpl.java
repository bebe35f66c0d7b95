package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * An XML AlignmentType(@).
 *
 * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType$Enum.
 */
public class AlignmentTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.AlignmentType
{
    private static final long serialVersionUID = 1L;
    
    public AlignmentTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The flag tells the XMLBeans base whether this value is the content of a complex type.
        // This public constructor always passes false.
        super(sType, false);
    }
    
    protected AlignmentTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Lets a subclass set that flag itself.
        super(sType, b);
    }
}

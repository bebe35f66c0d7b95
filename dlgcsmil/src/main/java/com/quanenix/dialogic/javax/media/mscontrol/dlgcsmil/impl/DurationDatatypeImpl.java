package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * An XML DurationDatatype(@).
 *
 * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DurationDatatype.
 */
public class DurationDatatypeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DurationDatatype
{
    private static final long serialVersionUID = 1L;
    
    public DurationDatatypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The value is kept as a string. Nothing in this class turns it into a time value.
        super(sType, false);
    }
    
    protected DurationDatatypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Lets a subclass decide the complex-content flag.
        super(sType, b);
    }
}

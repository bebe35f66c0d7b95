package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * An XML BorderWidthType(@).
 *
 * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType.
 */
public class BorderWidthTypeImpl extends org.apache.xmlbeans.impl.values.JavaFloatHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.BorderWidthType
{
    private static final long serialVersionUID = 1L;
    
    public BorderWidthTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // Values are held as a Java float. Passing false marks this as a plain value, not the
        // content of a complex type.
        super(sType, false);
    }
    
    protected BorderWidthTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Lets a subclass decide the complex-content flag.
        super(sType, b);
    }
}

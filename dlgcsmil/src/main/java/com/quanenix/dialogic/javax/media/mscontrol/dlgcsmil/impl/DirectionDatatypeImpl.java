package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * An XML DirectionDatatype(@).
 *
 * This is an atomic type that is a restriction of com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype$Enum.
 */
public class DirectionDatatypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DirectionDatatype
{
    private static final long serialVersionUID = 1L;
    
    public DirectionDatatypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // Holds one of the strings the schema enumerates. Passing false marks it as a plain value,
        // not complex content.
        super(sType, false);
    }
    
    protected DirectionDatatypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Lets a subclass decide the complex-content flag.
        super(sType, b);
    }
}

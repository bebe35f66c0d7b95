package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

/**
 * An XML OpacityType(@).
 *
 * This is a union type. Instances are of one of the following types:
 *     com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType$Member
 *     com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType$Member2
 */
public class OpacityTypeImpl extends org.apache.xmlbeans.impl.values.XmlUnionImpl implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType, org.apache.xmlbeans.XmlInteger, org.apache.xmlbeans.XmlFloat, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member, com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2
{
    private static final long serialVersionUID = 1L;
    
    public OpacityTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The value is either the integer member or the float member. The class implements both
        // XmlInteger and XmlFloat, so callers can read it through either interface.
        super(sType, false);
    }
    
    protected OpacityTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Lets a subclass decide the complex-content flag.
        super(sType, b);
    }
    /**
     * An anonymous inner XML type.
     *
     * This is an atomic type that is a restriction of dlgcsmil.OpacityType$Member2.
     */
    public static class MemberImpl2 extends org.apache.xmlbeans.impl.values.JavaFloatHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member2
    {
        private static final long serialVersionUID = 1L;
        
        public MemberImpl2(org.apache.xmlbeans.SchemaType sType)
        {
            // The float member. Its value is held as a Java float.
            super(sType, false);
        }
        
        protected MemberImpl2(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An anonymous inner XML type.
     *
     * This is an atomic type that is a restriction of dlgcsmil.OpacityType$Member.
     */
    public static class MemberImpl extends org.apache.xmlbeans.impl.values.JavaIntHolderEx implements com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.OpacityType.Member
    {
        private static final long serialVersionUID = 1L;
        
        public MemberImpl(org.apache.xmlbeans.SchemaType sType)
        {
            // The integer member. Its value is held as a Java int, so it must fit that range.
            super(sType, false);
        }
        
        protected MemberImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}

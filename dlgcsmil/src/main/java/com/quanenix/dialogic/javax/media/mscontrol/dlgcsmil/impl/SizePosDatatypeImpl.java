/*
 * Int-valued XMLBeans holder for SizePosDatatype. Its public constructor fixes the superclass flag
 * to false, while the protected constructor lets subclasses supply it.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizePosDatatype;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;

/**
 * Integer-valued holder for SizePosDatatype.
 */
public class SizePosDatatypeImpl extends JavaIntHolderEx implements SizePosDatatype {

    private static final long serialVersionUID = 1L;

    public SizePosDatatypeImpl(SchemaType sType) {
        super(sType, false);
    }

    protected SizePosDatatypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}

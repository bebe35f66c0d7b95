/*
 * Int-valued XMLBeans holder for SizeDatatype. A public constructor passes false as the superclass
 * flag, and a protected one lets subclasses pick the flag.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.SizeDatatype;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;

/**
 * Integer-valued holder for SizeDatatype.
 */
public class SizeDatatypeImpl extends JavaIntHolderEx implements SizeDatatype {

    private static final long serialVersionUID = 1L;

    public SizeDatatypeImpl(SchemaType sType) {
        super(sType, false);
    }

    protected SizeDatatypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}

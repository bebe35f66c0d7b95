/*
 * Holds a string-valued simple type whose checks come from the schema type passed to the
 * constructor; the protected overload lets subclasses pass their own flag to the inherited holder
 * instead of false.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PosDurationDatatype;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * String-valued simple type holding a positive duration.
 */
public class PosDurationDatatypeImpl extends JavaStringHolderEx implements
		PosDurationDatatype {

	private static final long serialVersionUID = 1L;

	public PosDurationDatatypeImpl(SchemaType sType) {
		super(sType, false);
	}

	protected PosDurationDatatypeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}

/*
 * Holds a string-valued simple type for a region position, bound to the schema type given to the
 * constructor; the protected overload passes its flag through to the inherited holder unchanged.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.RegionPositionDatatype;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * String-valued simple type holding a region position.
 */
public class RegionPositionDatatypeImpl extends JavaStringHolderEx
		implements RegionPositionDatatype {
	private static final long serialVersionUID = 1L;

	public RegionPositionDatatypeImpl(SchemaType sType) {
		super(sType, false);
	}

	protected RegionPositionDatatypeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}

/*
 * Holds a float-valued simple type bound to the schema type passed in; the public constructor
 * always passes false to the inherited holder, while subclasses can choose that flag.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.impl;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.PriorityDatatype;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaFloatHolderEx;

/**
 * Float-valued simple type holding a priority.
 */
public class PriorityDatatypeImpl extends JavaFloatHolderEx implements
		PriorityDatatype {

	private static final long serialVersionUID = 1L;

	public PriorityDatatypeImpl(SchemaType sType) {
		super(sType, false);
	}

	protected PriorityDatatypeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}
}

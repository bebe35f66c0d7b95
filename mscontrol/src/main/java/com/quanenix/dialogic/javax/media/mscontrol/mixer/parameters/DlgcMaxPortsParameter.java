package com.quanenix.dialogic.javax.media.mscontrol.mixer.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * This class is Dialogic implementation of the MaxPorts parameter.
 * Represents the maximum number of supported ports for a mixer.
 * 
 */
public class DlgcMaxPortsParameter extends DlgcParameter<Integer> {
	
	protected DlgcMaxPortsParameter() {
		// DEFAULTVALUE is a compile-time constant, so it is already 5 here even though instance is
		// created before its declaration.
		super(Integer.class, DEFAULTVALUE);
	}
	
	@Override
	public boolean isValueValid(Integer value) {
		return (value !=null && value >=0);
	}

	/** The singleton instance of this parameter */
	public static DlgcMaxPortsParameter instance = new DlgcMaxPortsParameter();

	/** The default value of the parameter: 5 ports by default */
	private static final int DEFAULTVALUE = 5;
}

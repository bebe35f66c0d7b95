package com.quanenix.dialogic.javax.media.mscontrol;

import java.util.HashMap;

import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;

/**
 * 
 * The <code>DlgcParameters</code> provides a Dialogic-specific method for 
 * creating a HashMap of MsControl defined Parameter objects.
 * This collection is used in connection with the presentation
 * of Dialogic Supported Features objects, the creation of an ApplicationContext
 * object using applySupportedFeatures, and generally any time when the 
 * Dialogic Media Server may be used to communicate a mapping of parameter
 * definition.
 * <p>
 * 
 */
public class DlgcParameters extends HashMap<Parameter, Object> implements Parameters {

	/**
	 * Keys are MsControl Parameter objects. Values stay Object, so DlgcSFMgr stores DlgcParameter
	 * descriptors in some maps and plain default values in others.
	 */
	private static final long serialVersionUID = 8115845369325571290L;

}

package com.quanenix.dialogic.javax.media.mscontrol.mixer;

/**
 * The features the connector's mixers support: those of the XMS mixer.
 */
public class DlgcMixerConfig extends DlgcXMixerConfig {

	private static final long serialVersionUID = 1L;

	/**
	 * Private: no instance is made outside this class.
	 */
	private DlgcMixerConfig() {
	}
}

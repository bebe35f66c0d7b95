package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;

import javax.media.mscontrol.mediagroup.MediaGroup;

/**
 * The features the connector's media groups support: those of the fullest XMS media
 * group configuration.
 */
public class DlgcMediaGroupConfig {

	private DlgcMediaGroupConfig() {
	}

	/**
	 * Each call builds a new feature set from the widest media group configuration, with player,
	 * recorder, signal detector and signal generator.
	 */
	public static DlgcSupportedFeatures loadSupportedFeatures() {
		return new DlgcXMediaGroupConfig(MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR_SIGNALGENERATOR).loadSupportedFeatures();
	}
}

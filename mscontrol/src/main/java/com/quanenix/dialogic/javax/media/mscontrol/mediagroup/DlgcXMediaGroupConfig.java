/*
 * Builds the media configuration for one of five predefined MediaGroup configurations. The
 * constructor records which configuration was chosen and adds the matching resource classes to the
 * inherited resource list. It then calls loadMediaGroupFeatures, which has each of those classes
 * add its features to one DlgcSupportedFeatures object held by this instance.
 * loadSupportedFeatures hands back that accumulated object.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalGenerator;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.mediagroup.MediaGroup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcXMediaGroupConfig extends DlgcXMediaConfig {
	public DlgcXMediaGroupConfig() {
		super();
	}

	/**
	 * Matches by reference with ==, so only the MediaGroup constants themselves are recognized.
	 * Null or any other Configuration object logs an error, and no resources or features are
	 * added.
	 */
	public DlgcXMediaGroupConfig(Configuration<MediaGroup> mgConf) {
		super();

		// Set the type of MediaGroup
		if (mgConf == MediaGroup.PLAYER) {
			super.myConfiguration = MediaGroup.PLAYER;
			super.resourceList.add(DlgcXPlayer.class);
			loadMediaGroupFeatures(mgConf);
		} else if (mgConf == MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR) {
			super.myConfiguration = MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR;
			super.resourceList.add(DlgcXPlayer.class);
			super.resourceList.add(DlgcXRecorder.class);
			super.resourceList.add(DlgcXSignalDetector.class);
			loadMediaGroupFeatures(mgConf);
		} else if (mgConf == MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR_SIGNALGENERATOR) {
			super.myConfiguration = MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR_SIGNALGENERATOR;
			super.resourceList.add(DlgcXPlayer.class);
			super.resourceList.add(DlgcXRecorder.class);
			super.resourceList.add(DlgcXSignalDetector.class);
			super.resourceList.add(DlgcXSignalGenerator.class);
			loadMediaGroupFeatures(mgConf);
		} else if (mgConf == MediaGroup.PLAYER_SIGNALDETECTOR) {
			super.myConfiguration = MediaGroup.PLAYER_SIGNALDETECTOR;
			super.resourceList.add(DlgcXPlayer.class);
			super.resourceList.add(DlgcXSignalDetector.class);
			loadMediaGroupFeatures(mgConf);
		} else if (mgConf == MediaGroup.SIGNALDETECTOR) {
			super.myConfiguration = MediaGroup.SIGNALDETECTOR;
			super.resourceList.add(DlgcXSignalDetector.class);
			loadMediaGroupFeatures(mgConf);
		} else
			log.error("The Media Group Configuration is not recognized");
	}

	/**
	 * Creates a new instance on each call. An unrecognized configuration still yields an object,
	 * just one with no resources added.
	 */
	public static DlgcXMediaConfig configurationInstance(Configuration<MediaGroup> predefinedConfig) {
		return new DlgcXMediaGroupConfig(predefinedConfig);
	}

	/**
	 * Loads nothing itself: it returns the object that the constructor filled in, the same
	 * instance on every call.
	 */
	public DlgcSupportedFeatures loadSupportedFeatures() {
		return supportedFeatures;
	}

	/**
	 * Field initializers run after super() and before the constructor body, so this object already
	 * exists when the constructor calls loadMediaGroupFeatures.
	 */
	private DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
	private static Logger log = LoggerFactory.getLogger(DlgcXMediaGroupConfig.class);

	/**
	 * Mirrors the constructor's branches, also comparing by reference, and an unrecognized
	 * configuration adds nothing. Each call adds to the same supportedFeatures object rather than
	 * a fresh one.
	 */
	public void loadMediaGroupFeatures(Configuration<MediaGroup> mgConf) {
		// Collect the supported features of each resource in the configuration

		if (mgConf == MediaGroup.PLAYER) {
			DlgcXPlayer.loadSupportedFeatures(supportedFeatures);
		} else if (mgConf == MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR) {
			DlgcXPlayer.loadSupportedFeatures(supportedFeatures);
			DlgcXSignalDetector.loadSupportedFeatures(supportedFeatures);
			DlgcXRecorder.loadSupportedFeatures(supportedFeatures);
		} else if (mgConf == MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR_SIGNALGENERATOR) {
			DlgcXPlayer.loadSupportedFeatures(supportedFeatures);
			DlgcXSignalDetector.loadSupportedFeatures(supportedFeatures);
			DlgcXRecorder.loadSupportedFeatures(supportedFeatures);
			DlgcXSignalGenerator.loadSupportedFeatures(supportedFeatures);
		} else if (mgConf == MediaGroup.PLAYER_SIGNALDETECTOR) {
			DlgcXPlayer.loadSupportedFeatures(supportedFeatures);
			DlgcXSignalDetector.loadSupportedFeatures(supportedFeatures);
		} else if (mgConf == MediaGroup.SIGNALDETECTOR) {
			DlgcXSignalDetector.loadSupportedFeatures(supportedFeatures);
		}

	}

}

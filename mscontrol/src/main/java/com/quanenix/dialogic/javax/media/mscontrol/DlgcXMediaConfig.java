/*
 * Maps a predefined JSR 309 configuration constant to the connector's configuration object for its
 * media object type, and routes getSupportedFeatures to the subtype that computes it. The static
 * lookup checks the constant's enum type in turn (media group, mixer, network connection, mixer
 * adapter), and any other constant yields null. getSupportedFeatures branches on the runtime class
 * of this object, so a subclass not tested there falls back to the parent's answer.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXMediaGroupConfig;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerAdapterConfig;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMixerConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnectionConfig;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.resource.enums.MediaGroupConfigEnum;
import javax.media.mscontrol.resource.enums.MixerAdapterConfigEnum;
import javax.media.mscontrol.resource.enums.MixerConfigEnum;
import javax.media.mscontrol.resource.enums.NetworkConnectionConfigEnum;

/**
 * A media object configuration for the XMS media server.
 */
public class DlgcXMediaConfig extends DlgcMediaConfig {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the XMS configuration of a predefined configuration, or null if the
	 * connector does not support it.
	 */
	@SuppressWarnings("unchecked")
	public static MediaConfig getContainerSupportedConfiguration(Configuration<?> predefinedConfig) {
		if (predefinedConfig instanceof MediaGroupConfigEnum) {
			DlgcXMediaGroupConfig config = new DlgcXMediaGroupConfig((Configuration<MediaGroup>) predefinedConfig);
			// A media group configuration whose resource list comes out empty is reported as
			// unsupported, so the caller sees null just as for an unknown type.
			return config.resourceList.isEmpty() ? null : config;
		}
		if (predefinedConfig instanceof MixerConfigEnum) {
			// Mixer configurations come from a factory method rather than a constructor, and
			// whatever it returns, null included, is passed back unchanged.
			return DlgcXMixerConfig.configurationInstance((Configuration<MediaMixer>) predefinedConfig);
		}
		if (predefinedConfig instanceof NetworkConnectionConfigEnum) {
			return new DlgcNetworkConnectionConfig(predefinedConfig);
		}
		if (predefinedConfig instanceof MixerAdapterConfigEnum) {
			return new DlgcMixerAdapterConfig((Configuration<MixerAdapter>) predefinedConfig);
		}
		return null;
	}

	@Override
	public SupportedFeatures getSupportedFeatures() {
		// Media group features are computed per instance, while the mixer's come from a static
		// method, so every mixer configuration gets the same answer.
		if (this instanceof DlgcXMediaGroupConfig) {
			return ((DlgcXMediaGroupConfig) this).loadSupportedFeatures();
		}
		if (this instanceof DlgcXMixerConfig) {
			return DlgcXMixerConfig.loadSupportedFeatures();
		}
		return super.getSupportedFeatures();
	}
}

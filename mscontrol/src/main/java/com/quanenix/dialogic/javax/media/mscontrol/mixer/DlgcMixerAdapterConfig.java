package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.mixer.MixerAdapter;

/**
 * The configuration of a mixer adapter: how a leg joined through it takes part in the
 * conference (for instance with its DTMF clamped). A mixer adapter holds no resources.
 */
public class DlgcMixerAdapterConfig extends DlgcXMediaConfig {

	private static final long serialVersionUID = 1L;

	public DlgcMixerAdapterConfig(Configuration<MixerAdapter> adapterConfig) {
		// Keeps the application's configuration as given.
		myConfiguration = adapterConfig;
	}

	@Override
	public SupportedFeatures getSupportedFeatures() {
		// Every adapter config returns the same shared, empty feature set that
		// loadSupportedFeatures returns.
		return supportedFeatures;
	}

	public static DlgcSupportedFeatures loadSupportedFeatures() {
		return supportedFeatures;
	}

	/** A mixer adapter has no parameters and posts no events. */
	private static final DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
}

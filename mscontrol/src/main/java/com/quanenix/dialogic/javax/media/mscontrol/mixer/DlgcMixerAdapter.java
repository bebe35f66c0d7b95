package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;

import javax.media.mscontrol.mixer.MixerAdapter;

/**
 * A mixer adapter: a way into a mixer's conference with its own configuration. A network
 * connection joined to it is a leg of the mixer's conference.
 */
public class DlgcMixerAdapter extends DlgcJoinableContainer implements MixerAdapter {

	private static final long serialVersionUID = 1L;

	private final DlgcMediaMixer mixer;

	public DlgcMixerAdapter(DlgcMediaMixer mixer, DlgcMediaSession ms, DlgcMixerAdapterConfig config, String prefix) {
		super(ms, prefix);
		this.mixer = mixer;
		this.config = config;
		// getClass() gives the runtime class, so a subclass builds a URI from its own name.
		buildUri(getClass().getName());
	}

	public DlgcMediaMixer getMixer() {
		return mixer;
	}

	/** The application's handle on a mixer adapter is a mixer proxy, which is also a MixerAdapter. */
	@Override
	public DlgcProxy getProxy() {
		// Makes a new proxy on every call. It carries only ids, so two calls give two distinct
		// proxies for the same adapter.
		return new DlgcMediaMixerProxy(mediaSession.getProxyId(), getProxyId(), mediaSession.getMediaObject());
	}

	public static DlgcParameters loadSupportedParameters() {
		// Every caller gets the same shared, empty instance.
		return supportedParameters;
	}

	/** A mixer adapter has no parameters. */
	private static final DlgcParameters supportedParameters = new DlgcParameters();
}

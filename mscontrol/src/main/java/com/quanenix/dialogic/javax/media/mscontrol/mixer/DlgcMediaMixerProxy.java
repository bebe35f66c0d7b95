/*
 * Gives the application a serializable handle on a mixer, or on a mixer adapter, that stores only
 * the application session id, the container's proxy id and the media session's id. Each call looks
 * the media session up in the SIP application session, finds the real mixer by proxy id, does the
 * work on it and returns proxies rather than live objects. The three createMixerAdapter overloads
 * narrow into one another: no parameters, then a Configuration resolved to a MediaConfig by the
 * session's factory, then the lookup and creation.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcJoinableContainerProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxyHelper;

import java.io.Serializable;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.mixer.MixerEvent;
import javax.servlet.sip.SipApplicationSession;

/**
 * The application's handle on a mixer, or on one of its mixer adapters, kept in the
 * connector's application session.
 */
public class DlgcMediaMixerProxy extends DlgcJoinableContainerProxy implements MediaMixer, MixerAdapter, Serializable
{
	private static final long serialVersionUID = 1L;

	public DlgcMediaMixerProxy(String sasId, String containerProxyId, String msId)
	{
		super(sasId, containerProxyId, msId);
	}

	public MixerAdapter createMixerAdapter(Configuration<MixerAdapter> config) throws MsControlException
	{
		// Delegates with NO_PARAMETER as the adapter's parameters.
		return createMixerAdapter(config, Parameters.NO_PARAMETER);
	}

	public MixerAdapter createMixerAdapter(Configuration<MixerAdapter> config, Parameters params) throws MsControlException
	{
		DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
		// The session's factory turns the Configuration into a MediaConfig before the overload
		// that does the work is called.
		return createMixerAdapter(session.getFactory().getMediaConfig(config), params);
	}

	public MixerAdapter createMixerAdapter(MediaConfig config, Parameters params) throws MsControlException
	{
		SipApplicationSession appSession = getProxySAS();
		// The media session is stored in the application session under its own id, and the mixer
		// is found in it by this proxy's container id; the container must be a DlgcMediaMixer or
		// the cast throws.
		DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(getMsObjectId());
		DlgcMediaMixer mixer = (DlgcMediaMixer) session.getMediaObjectByProxyId(getContainerProxyId());
		DlgcMixerAdapter adapter = (DlgcMixerAdapter) mixer.createMixerAdapter(config, params);
		// The session is passed back to saveMediaSession after the new adapter is created.
		saveMediaSession(appSession, session);
		// The adapter's own getProxy gives a new DlgcMediaMixerProxy, which also implements
		// MixerAdapter, so this cast holds.
		return (MixerAdapter) adapter.getProxy();
	}

	public void addListener(MediaEventListener<MixerEvent> listener)
	{
		// Listeners go through the shared proxy helper, with this proxy passed in to identify the
		// mixer.
		DlgcProxyHelper.addListener(this, listener);
	}
	public void removeListener(MediaEventListener<MixerEvent> listener)
	{
		DlgcProxyHelper.removeListener(this, listener);
	}
}

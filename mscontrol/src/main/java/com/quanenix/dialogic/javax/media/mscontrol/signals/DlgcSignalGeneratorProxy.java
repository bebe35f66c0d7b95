/*
 * Gives the application a handle on a media group's signal generator and finds the real generator
 * on each call: the media session stored in the SIP application session under the object id, the
 * media group under the container proxy id, then its generator. Emissions and stop run on the
 * platform's async dispatcher; for emissions a monitor lets the caller wait when synchronous API
 * support is on and turns a failure into an exception. Container and listener calls run directly
 * on the proxy's application session and log failures instead of throwing.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;

import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mediagroup.signals.SignalGeneratorEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The application's handle on a media group's signal generator.
 */
public class DlgcSignalGeneratorProxy extends DlgcProxy implements SignalGenerator, Serializable
{
	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSignalGeneratorProxy.class);

	public DlgcSignalGeneratorProxy(String sasId, String componentProxyId, String msObjId)
	{
		super(sasId, componentProxyId, msObjId);
	}

	private DlgcSignalGenerator generator(SipApplicationSession appSession) throws MsControlException
	{
		// Resolves the live generator each time, so the proxy itself holds only ids.
		DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(getMsObjectId());
		DlgcMediaGroup mg = (DlgcMediaGroup) session.getMediaObjectByProxyId(getContainerProxyId());
		return (DlgcSignalGenerator) mg.getSignalGenerator();
	}

	public void emitSignals(final String signals, final RTC[] rtcs, final Parameters params) throws MsControlException
	{
		// Wrapping the call in an Emission lets both overloads share the dispatch and wait logic
		// in emit.
		emit(new Emission() {
			private static final long serialVersionUID = 1L;
			public void emit(DlgcSignalGenerator generator) throws MsControlException {
				generator.emitSignals(signals, rtcs, params);
			}
		});
	}

	public void emitSignals(final Value[] signals, final RTC[] rtcs, final Parameters params) throws MsControlException
	{
		emit(new Emission() {
			private static final long serialVersionUID = 1L;
			public void emit(DlgcSignalGenerator generator) throws MsControlException {
				generator.emitSignals(signals, rtcs, params);
			}
		});
	}

	/** One way of calling the generator. */
	private interface Emission extends Serializable
	{
		void emit(DlgcSignalGenerator generator) throws MsControlException;
	}

	/**
	 * Runs an emission through the platform dispatcher; in synchronous mode the caller
	 * waits for the media server to start it, and a failure is thrown.
	 */
	private void emit(final Emission emission) throws MsControlException
	{
		// Created on the caller's thread and captured by the callback, so both sides share one
		// monitor.
		final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("SignalGenerator:emitSignals Request");
		((DlgcMediaSession) getMediaSessionX()).getAsyncDispatcher();
		DlgcAsynDispatcher.asyncDispatch(getProxyId(), new DlgcAsynCallbackImpl()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public void run(SipApplicationSession appSession)
			{
				((DlgcMediaSession) appSession.getAttribute(getMsObjectId())).setRequestTypeToProxy();
				try {
					DlgcSignalGenerator generator = generator(appSession);
					// The generator gets the monitor only in synchronous mode; otherwise it has
					// nothing to report to and the caller does not wait.
					generator.setMonitor(DlgcInstrumentPropertyMgr.bSync309ApiSupport ? monitor : null);
					emission.emit(generator);
				} catch (MsControlException e) {
					log.error("emitSignals failed", e);
					// Reports the failure through the monitor so a waiting caller is released with
					// the message instead of blocking.
					monitor.notifyRequestCompleted(false, e.getMessage());
				}
			}
		});
		// In asynchronous mode the method returns once the work is dispatched, and errors are only
		// logged.
		if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
		{
			monitor.waitForRequestCompletion();
			// A false status becomes an MsControlException carrying the monitor's status text.
			if (!monitor.getStatus())
			{
				throw new MsControlException(monitor.getStatusString());
			}
		}
	}

	/**
	 * Has no monitor, so a failure is only logged and the caller is never told of it.
	 */
	public void stop()
	{
		((DlgcMediaSession) getMediaSessionX()).getAsyncDispatcher();
		DlgcAsynDispatcher.asyncDispatch(getProxyId(), new DlgcAsynCallbackImpl()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public void run(SipApplicationSession appSession)
			{
				((DlgcMediaSession) appSession.getAttribute(getMsObjectId())).setRequestTypeToProxy();
				try {
					generator(appSession).stop();
				} catch (MsControlException e) {
					log.error("stop failed", e);
				}
			}
		});
	}

	public ResourceContainer getContainer()
	{
		try {
			// Returns the container's proxy, not the container itself, or null when the lookup
			// fails.
			return (ResourceContainer) ((DlgcResourceContainer) generator(getProxySAS()).getContainer()).getProxy();
		} catch (MsControlException e) {
			log.error("Failed to getContainer", e);
			return null;
		}
	}

	public MediaSession getMediaSession()
	{
		// Hands out the session's proxy rather than the session object.
		return ((DlgcMediaSession) getMediaSessionX()).getProxy();
	}

	public void addListener(MediaEventListener<SignalGeneratorEvent> listener)
	{
		try {
			// Listeners are registered on the real generator, so they receive its events directly.
			generator(getProxySAS()).addListener(listener);
		} catch (MsControlException e) {
			log.error("Failed to addListener", e);
		}
	}

	public void removeListener(MediaEventListener<SignalGeneratorEvent> listener)
	{
		try {
			generator(getProxySAS()).removeListener(listener);
		} catch (MsControlException e) {
			log.error("Failed to removeListener", e);
		}
	}
}

/*
 * Exposes a media group as a serializable handle that keeps only identifiers and finds the live
 * DlgcMediaGroup again on every call. Each child accessor gets the application session from the
 * proxy id and reads the DlgcMediaSession stored under the media object id. It then finds the
 * group by container proxy id and returns the child resource's own proxy after giving it both
 * sessions. Stopping sends the group's stop through an asynchronous dispatcher keyed by the
 * application session id, and the caller waits on a shared monitor until it completes. The
 * remaining MediaGroup, Joinable and resource operations go straight to DlgcProxyHelper.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxyHelper;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetectorProxy;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGenerator;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGeneratorProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.net.URI;
import java.util.Iterator;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.AllocationEventListener;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcMediaGroupProxy extends DlgcProxy implements MediaGroup,Serializable
{
	/**
	 * The three ids go to DlgcProxy; later calls read them back through getProxyId,
	 * getContainerProxyId and getMsObjectId to find the live objects.
	 */
	public DlgcMediaGroupProxy(String sasId, String containerId, String msObjId)
	{
		super(sasId,containerId,msObjId);
	}


	/**
	 * Finds the group again on every call instead of caching it. Any failure along the chain is
	 * logged and rethrown as MsControlException with the cause attached. Examples are a missing
	 * session attribute, which yields null and then a NullPointerException, or a player that is
	 * not a DlgcPlayer.
	 */
	public Player getPlayer() throws MsControlException
	{
		DlgcPlayerProxy pproxy=null;
		try
		{
			SipApplicationSession appSession=getProxySAS(getProxyId());

			// Get a proxy for the MediaGroup to handle the call
			String containerProxyId = getContainerProxyId(); // Extract the containerProxyId from the proxy
			String mediaId=getMsObjectId();
			// The media session is stored as an application-session attribute keyed by the media
			// object id, not by the container id.
			DlgcMediaSession session=(DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
			Player player = mg.getPlayer();
			// The cast needs the group's player to be a DlgcPlayer; the caller receives that
			// player's proxy, not the player itself.
			pproxy=((DlgcPlayer)player).getProxy();
			// The sessions found above are handed to the returned proxy before it leaves this
			// method.
			pproxy.saveMediaSession(appSession, session);
		}
		catch(Exception e)
		{
			log.error("Failed to create getPlayer",e);
			throw new MsControlException("Failed to create getPlayer",e);
		}
		return pproxy;
	}

	/**
	 * Same lookup chain as getPlayer, ending with the recorder's proxy; the group's recorder must
	 * be a DlgcRecorder or the cast fails and is wrapped.
	 */
	public Recorder getRecorder() throws MsControlException
	{
		DlgcRecorderProxy pproxy=null;
		try
		{
			SipApplicationSession appSession=getProxySAS(getProxyId());

			// Get a proxy for the MediaGroup to handle the call
			String containerProxyId = getContainerProxyId(); // Extract the containerProxyId from the proxy
			String mediaId=getMsObjectId();
			DlgcMediaSession session=(DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
			Recorder recorder = mg.getRecorder();
			pproxy=((DlgcRecorder)recorder).getProxy();
			pproxy.saveMediaSession(appSession, session);
		}
		catch(Exception e)
		{
			log.error("Failed to create getRecorder",e);
			throw new MsControlException("Failed to create getRecorder",e);
		}
		return pproxy;
	}

	/**
	 * Same lookup chain as getPlayer, ending with the detector's proxy; needs a
	 * DlgcSignalDetector.
	 */
	public SignalDetector getSignalDetector() throws MsControlException
	{
		DlgcSignalDetectorProxy pproxy=null;
		try
		{
			SipApplicationSession appSession=getProxySAS(getProxyId());

			// Get a proxy for the MediaGroup to handle the call
			String containerProxyId = getContainerProxyId(); // Extract the containerProxyId from the proxy
			String mediaId=getMsObjectId();
			DlgcMediaSession session=(DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
			SignalDetector res=mg.getSignalDetector();
			pproxy=((DlgcSignalDetector)res).getProxy();
			pproxy.saveMediaSession(appSession, session);
		}
		catch(Exception e)
		{
			log.error("Failed to create getSignalDetector",e);
			throw new MsControlException("Failed to create getSignalDetector",e);
		}
		return pproxy;
	}

	/**
	 * Same lookup chain as getPlayer, ending with the generator's proxy; needs a
	 * DlgcSignalGenerator.
	 */
	public SignalGenerator getSignalGenerator() throws MsControlException
	{
		DlgcSignalGeneratorProxy pproxy=null;
		try
		{
			SipApplicationSession appSession=getProxySAS(getProxyId());

			// Get a proxy for the MediaGroup to handle the call
			String containerProxyId = getContainerProxyId(); // Extract the containerProxyId from the proxy
			String mediaId=getMsObjectId();
			DlgcMediaSession session=(DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
			SignalGenerator gen=mg.getSignalGenerator();
			pproxy=((DlgcSignalGenerator)gen).getProxy();
			pproxy.saveMediaSession(appSession, session);
		}
		catch(Exception e)
		{
			log.error("Failed to create getSignalDetector",e);
			throw new MsControlException("Failed to create getSignalDetector",e);
		}
		return pproxy;
	}

	/**
	 * Both branches call stopAsync, so the flag only chooses the debug message. Like stopAsync,
	 * this waits for completion and throws nothing.
	 */
	public void stop()
	{
		if (DlgcInstrumentPropertyMgr.bUseProxyDoAction)
		{
			log.debug("DlgcMediaGroupProxy::stop  using stopAsync: there is no stopSync");
			stopAsync();
		}
		else
		{
			log.debug("DlgcMediaGroupProxy::stop  using MediaGroup Stop All based on stopAsync");
			stopAsync();
		}
	}

	/**
	 * Blocks the calling thread until the dispatched stop reports back through the monitor.
	 * Failures are logged with the call log id and swallowed, so callers get no exception.
	 */
	public void  stopAsync()
	{
		try
		{
			getProxySAS(getProxyId());
			String containerProxyId = getContainerProxyId(); // Extract the containerProxyId from the proxy
			String mediaId=getMsObjectId();
			final String sasId = getProxyId(); // obtain the application session Id
			DlgcMediaSession session=(DlgcMediaSession)getMediaSessionX();
			session.getAsyncDispatcher();
			// One monitor per call, shared between this thread and the dispatched callback to pass
			// back completion.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("MediaGroup Stop All");

			// The callback gets the application session from the dispatcher and reloads the media
			// session from it. containerProxyId and mediaId are captured from this method, so they
			// must stay effectively final.
			DlgcAsynDispatcher.asyncDispatch(sasId,new DlgcAsynCallbackImpl() {
				private static final long serialVersionUID = 1L;
				public void run(SipApplicationSession appSession)
				{
					DlgcMediaSession session=(DlgcMediaSession)appSession.getAttribute(mediaId);
					session.setRequestTypeToProxy();
					DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
					// Attached before stop() so the stop request is tied to the monitor the caller
					// waits on below.
					mg.setMonitor(monitor);  			 // setup sync monitor
					mg.stop();
				}});



			log.debug("stopAsync:: Waiting synchronously for Media Group Stop request to return");
			// Returns once the monitor reports completion; its status is only logged, never
			// checked or returned.
			monitor.waitForRequestCompletion();
			log.debug("stopAsync: Media Group Stop() Monitor returned with the following status: " + monitor.getStatusString());
			// The group is found again through the session fetched before dispatch, and the
			// monitor is detached so the group no longer holds this call's monitor.
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxyId);
			mg.setMonitor(null);
		}
		catch(Exception e)
		{
			// The prefix comes from getMediaSession via DlgcProxyHelper; only e.toString() is
			// logged, so the stack trace is not recorded.
			String appLogId= ((DlgcMediaSession) getMediaSession()).getAppCallLogId() + " - ";
			log.error(appLogId+"stopAsync Failed Execute Media Group Stop with the following exception: " + e.toString());
		}
	}

	/**
	 * From here down, each method calls the DlgcProxyHelper method of the same name with this
	 * proxy as first argument. This keeps join, listener, parameter and release behaviour in the
	 * shared helper rather than in this class.
	 */
	public JoinableStream getJoinableStream(JoinableStream.StreamType strType) throws MsControlException
	{
		return DlgcProxyHelper.getJoinableStream(this,strType);
	}
	public JoinableStream[] getJoinableStreams() throws MsControlException
	{
		return DlgcProxyHelper.getJoinableStreams(this);
	}
	public Joinable[] getJoinees() throws MsControlException
	{
		return DlgcProxyHelper.getJoinees(this);
	}
	public Joinable[] getJoinees(Direction dir) throws MsControlException
	{
		return DlgcProxyHelper.getJoinees(this,dir);
	}
	public void join(Direction dir, Joinable component) throws MsControlException
	{
		DlgcProxyHelper.join(this, dir, component);
	}
	/**
	 * The serializable context object is passed through unchanged to the helper.
	 */
	public void joinInitiate(Direction dir, Joinable component, Serializable serial) throws MsControlException
	{
		DlgcProxyHelper.joinInitiate(this, dir, component, serial);
	}
	public void unjoin(Joinable  component) throws MsControlException
	{
		DlgcProxyHelper.unjoin(this, component);
	}
	public void unjoinInitiate(Joinable component, Serializable serial) throws MsControlException
	{
		DlgcProxyHelper.unjoinInitiate(this, component, serial);
	}
	public void addListener(JoinEventListener evListener) 
	{
		DlgcProxyHelper.addListener(this, evListener);
	}
	public MediaSession getMediaSession() 
	{
		return DlgcProxyHelper.getMediaSession(this);
	}
	public void removeListener(JoinEventListener jeListener) 
	{
		DlgcProxyHelper.removeListener(this, jeListener);
	}
	public void confirm() throws MsControlException
	{
		DlgcProxyHelper.confirm(this);
	}
	public MediaConfig getConfig()
	{
		return DlgcProxyHelper.getConfig(this);
	}
	public <R> R getResource(Class<R> resourceType) throws MsControlException
	{
		return DlgcProxyHelper.getResource(this, resourceType);
	}
	public void triggerAction(Action anAction)
	{
		DlgcProxyHelper.triggerAction(this, anAction);
	}
	public  Parameters createParameters()
	{
		return DlgcProxyHelper.createParameters(this);
	}
	public Iterator<MediaObject> getMediaObjects()
	{
		return DlgcProxyHelper.getMediaObjects(this);
	}
	public <T extends MediaObject> Iterator<T> getMediaObjects(Class<T> objType)
	{
		return DlgcProxyHelper.getMediaObjects(this, objType);
	}
	public Parameters getParameters(Parameter[] params)
	{
		return DlgcProxyHelper.getParameters(this, params);
	}
	public URI getURI()
	{
		return DlgcProxyHelper.getURI(this);
	}
	public void release()
	{
		DlgcProxyHelper.release(this);
	}
	public void setParameters(Parameters params)
	{
		DlgcProxyHelper.setParameters(this, params);
	}
	public void addListener(AllocationEventListener listener)
	{
		DlgcProxyHelper.addListener(this, listener);
	}
	public void removeListener(AllocationEventListener listener)
	{
		DlgcProxyHelper.removeListener(this, listener);
	}


	/**
	 * Fixed serialization version; keep it unchanged while stored instances of this proxy may
	 * still be read.
	 */
	private static final long serialVersionUID = 78377750392L;

	/**
	 * Static, so the logger is never part of the serialized proxy state.
	 */
	private static Logger log = LoggerFactory.getLogger(DlgcMediaGroupProxy.class);
}

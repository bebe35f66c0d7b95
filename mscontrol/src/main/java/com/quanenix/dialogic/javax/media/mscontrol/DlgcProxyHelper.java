/*
 * Forwards calls made on proxy objects to the real media objects behind them. Each method resolves
 * the target the same way: it takes the proxy's SIP application session, reads the
 * DlgcMediaSession stored there under the proxy's ms object id, and looks up the container by the
 * proxy's container proxy id. Queries and listener changes run at once on the caller's thread.
 * Join, unjoin, confirm, trigger action and release are instead wrapped in a DlgcAsynCallbackImpl
 * and handed to the session's async dispatcher, keyed by the proxy id. When
 * DlgcInstrumentPropertyMgr.bSync309ApiSupport is set, join and unjoin block the caller on a
 * DlgcSync2AsyncMonitor. Most tasks and listener methods write the session back with
 * saveMediaSession after changing it.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderer;

import java.io.Serializable;
import java.net.URI;
import java.util.Iterator;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mixer.MixerEvent;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.AllocationEventListener;
import javax.media.mscontrol.resource.video.VideoRendererEvent;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper used by the Dlgc proxy classes to forward calls to the media
 * objects held in the proxy's media session.
 */
public class DlgcProxyHelper  {
	/**
	 * Logger shared by every static method here; failures that are swallowed are reported only
	 * through it.
	 */
	private static Logger log = LoggerFactory
	.getLogger(DlgcProxyHelper.class);

	/**
	 * Returns the implementation container's stream of the given type, not a proxy of it. Any
	 * exception is wrapped in an MsControlException. That includes a NullPointerException when the
	 * session attribute or container is missing, and a ClassCastException when the container is
	 * not a DlgcJoinableContainer.
	 */
	public static JoinableStream getJoinableStream(DlgcProxy proxy, JoinableStream.StreamType strType) throws MsControlException {
		JoinableStream jStream = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			// The application session holds the DlgcMediaSession as an attribute named by the
			// proxy's ms object id. That media session then maps the container proxy id to the
			// implementation object.
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(proxy.getMsObjectId());

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(containerProxId);

			jStream = jc.getJoinableStream(strType);

			return jStream;
		} catch (Exception e) {
			log.error("Failed to  GetProxyMixerGroupResource", e);
			throw new MsControlException(
					"Failed to  GetProxyMixerGroupResource", e);
		}
	}

	/**
	 * Returns the container's streams in a new array. An empty result gives an empty array, and a
	 * null result fails with a NullPointerException that is wrapped like any other failure.
	 */
	public static JoinableStream[] getJoinableStreams(DlgcProxy proxy) throws MsControlException {
		JoinableStream[] jStream = null;
		JoinableStream[] jStreamProxy = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(proxy.getMsObjectId());

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);

			jStream = jc.getJoinableStreams();
			int numSize = jStream.length;
			// The caller gets its own array, so resizing or overwriting entries does not touch the
			// container's array. The stream objects in it are the same references the container
			// returned.
			jStreamProxy = new JoinableStream[numSize];
			for (int i = 0; i < numSize; i++) {
				jStreamProxy[i] = jStream[i];
			}

			return jStreamProxy;
		} catch (Exception e) {
			log.error("Failed to  getJoinableStreams", e);
			throw new MsControlException(
					"Failed to getJoinableStreams", e);
		}
	}

	/**
	 * Unlike the stream getters, this maps each implementation joinee to its proxy, so callers
	 * only ever see proxy objects. Every joinee must be a DlgcJoinableContainer, or the cast fails
	 * and is wrapped.
	 */
	public static Joinable[] getJoinees(DlgcProxy proxy) throws MsControlException {
		Joinable[] joinable = null;
		Joinable[] proxyJoinables = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(proxy.getMsObjectId());

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);

			joinable = jc.getJoinees();

			int numSize = joinable.length;
			proxyJoinables = new Joinable[numSize];
			for (int i = 0; i < numSize; i++) {
				DlgcJoinableContainer j = (DlgcJoinableContainer)joinable[i];
				// For example, a container joined to a mixer and a media group yields a
				// two-element array holding the getProxy() of each, in the order getJoinees
				// returned them.
				proxyJoinables[i] = (Joinable)j.getProxy();
			}

			return proxyJoinables;
		} catch (Exception e) {
			log.error("Failed to  getJoinees", e);
			throw new MsControlException(
					"Failed to getJoinees", e);
		}
	}

	/**
	 * Same mapping as the other getJoinees, but only for joinees in the given direction, as
	 * filtered by the container.
	 */
	public static Joinable[] getJoinees(DlgcProxy proxy, Joinable.Direction dir) throws MsControlException {
		Joinable[] joinable = null;
		Joinable[] proxyJoinables = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(proxy.getMsObjectId());

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);

			joinable = jc.getJoinees(dir);

			int numSize = joinable.length;
			proxyJoinables = new Joinable[numSize];
			for (int i = 0; i < numSize; i++) {
				DlgcJoinableContainer j = (DlgcJoinableContainer)joinable[i];
				proxyJoinables[i] = (Joinable)j.getProxy();
			}

			return proxyJoinables;
		} catch (Exception e) {
			log.error("Failed to  getJoinees with input varaible", e);
			throw new MsControlException(
					"Failed to getJoinees", e);
		}
	}

	/**
	 * The component is logged only for debugging; the whole join, including any blocking wait,
	 * happens in joinAsync.
	 */
	public static void join(DlgcProxy proxy, Joinable.Direction dir, Joinable component) throws MsControlException {
	    log.debug("Entering DlgcProxyHelper::join");
	    if (component == null)
	        log.debug ("Entering DlgcProxyHelper::join component value is null");
	    else
	        log.debug ("Entering DlgcProxyHelper::join component value is:" + component.toString());
	    
	    log.debug("DlgcProxyHelper::join  using joinAsync");
	    joinAsync(proxy, dir, component);
	}

	/**
	 * The component must be a DlgcProxy, or the cast fails and is wrapped. In sync mode for
	 * non-media-group joins, the caller blocks after dispatch until the monitor reports
	 * completion, then detaches the monitor from both sides and throws if the status is false.
	 * Otherwise it returns as soon as the task is handed to the dispatcher, without knowing the
	 * result.
	 */
	public static void joinAsync(final DlgcProxy proxy, final Joinable.Direction dir, final Joinable component) throws MsControlException {
		try {

			// Captured before dispatch so the task can still reach the component's own application
			// session when the component does not live in this proxy's media session.
			final SipApplicationSession compAppSession = ((DlgcProxy)component).getProxySAS();

			//get Proxy SAS id
			String sasId = proxy.getProxyId();  

			// Created per call and captured by the task. The task hands it to both containers in
			// sync mode and reports a failed join on it directly, while this thread waits on it.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("DlgcProxyHelper:join Request");

			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());
			DlgcJoinableContainer leftSideComponent = (DlgcJoinableContainer) session.getMediaObjectByProxyId(proxy.getContainerProxyId());
			// True when either side is a MediaGroup. Such joins skip the monitor and the wait
			// entirely, even when sync support is on.
			final boolean isMediaGroup = ((component instanceof MediaGroup) || (leftSideComponent instanceof MediaGroup));

			final DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;

				// The dispatcher supplies the application session. The media session is re-read
				// from it rather than using the one captured outside, and is written back at the
				// end of the task.
				public void run(SipApplicationSession appSession) {

					log.debug("Entering ProxyHelper::joinAsync Task run() => Media Server");

					String joinableProxyId = ((DlgcProxy)component).getContainerProxyId();
					// Holds the same value as joinableProxyId. This one is used for the local
					// lookup and the other for the fallback lookup.
					final String joinableContainerProxId = ((DlgcProxy)component).getContainerProxyId();

					DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(proxy.getMsObjectId());
					// Marks the media session for this request before any container is touched;
					// every dispatched task in this class does this first.
					session.setRequestTypeToProxy(); 

					DlgcJoinableContainer jc = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(proxy.getContainerProxyId());

					log.debug("ELTORO: proxyNC ID: jc: "+jc.mediaObjectID);

					DlgcJoinableContainer componentImpl = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(joinableContainerProxId);

					DlgcMediaSession joinableSession = null;
					
					// the component may belong to another application session
					if (componentImpl == null) {
						// Falls back to the component's own application session and media session,
						// looking up the same container proxy id there.
						joinableSession = (DlgcMediaSession)compAppSession.getAttribute(((DlgcProxy)component).getMsObjectId());
						componentImpl = (DlgcJoinableContainer) joinableSession
						.getMediaObjectByProxyId(joinableProxyId); 
						log.debug("ELTORO: proxyNC ID: componentImpl: "+componentImpl.mediaObjectID);
					} 
					
					//sync/async	
					try {
						// The monitor must be attached to both containers before jc.join runs,
						// under the same condition the caller uses to decide whether to wait.
						if(DlgcInstrumentPropertyMgr.bSync309ApiSupport && !isMediaGroup) {
							log.debug("SYNC_2_ASYNC DlgcProxyHelper joinAsync:: setting monitor object in resource container");
							//set the monitor object
							((DlgcResourceContainer) componentImpl).setMonitor(monitor);								
							((DlgcResourceContainer) jc).setMonitor(monitor);
						
						}
						log.debug("SYNC_2_ASYNC DlgcProxyHelper joinAsync:: calling join() method");
						jc.join(dir, componentImpl);
						log.debug("SYNC_2_ASYNC DlgcProxyHelper joinAsync:: returning from join() method");
					} catch (MsControlException e) {
						log.debug("DlgcProxyHelper::joinAsync: "+e.toString());
						monitor.notifyRequestCompleted(false, e.getMessage());
					} 

					// Runs after both success and a caught failure, so any changes made to the
					// session during the attempt are stored back in the application session.
					proxy.saveMediaSession(appSession, session);

					log.debug("Exiting ProxyHelper::joinAsync Task run() => Media Server");
				}				
			});

			// Must match the condition inside the task, so the caller only waits when the monitor
			// was handed to the containers.
			if(DlgcInstrumentPropertyMgr.bSync309ApiSupport && !isMediaGroup) {
				log.debug("SYNC_2_ASYNC DlgcProxyHelper joinAsync:: OUTSIDE Waiting synchronously for join request to return");
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC DlgcProxyHelper joinAsync: OUTSIDE join Monitor returned with the following status: "+monitor.getStatusString());
				// Detaches the monitor before the status check, so both containers are cleared
				// whether the join succeeded or failed.
				clearMonitor(proxy, component);
				if (!monitor.getStatus()) {
					// Thrown inside the outer try, so it is caught just below and rethrown as
					// "Failed to join", with this exception as the cause.
					throw new MsControlException(monitor.getStatusString());
				}
			}

		} catch (Exception e) {
			log.error("Failed to join", e);
			throw new MsControlException(
					"Failed to join", e);
		}

	}

	/**
	 * Resolves the component directly through its own application session, without first checking
	 * the proxy's media session as the tasks do. It resolves the left side through
	 * getMediaSessionX, then sets the monitor to null on both. Both objects must be
	 * DlgcResourceContainer.
	 */
	public static void clearMonitor(DlgcProxy proxy, Joinable component) {
		final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());
		SipApplicationSession compAppSession = ((DlgcProxy)component).getProxySAS();
		String joinableProxyId = ((DlgcProxy)component).getContainerProxyId();
		DlgcMediaSession joinableSession = (DlgcMediaSession)compAppSession.getAttribute(((DlgcProxy)component).getMsObjectId());
		DlgcJoinableContainer componentImpl = (DlgcJoinableContainer) joinableSession
		.getMediaObjectByProxyId(joinableProxyId); 
		
		//clear the monitor object
		((DlgcResourceContainer) componentImpl).setMonitor(null);
		
		DlgcJoinableContainer jc = (DlgcJoinableContainer) session
		.getMediaObjectByProxyId(proxy.getContainerProxyId());
		((DlgcResourceContainer) jc).setMonitor(null);
	}

	/**
	 * Asynchronous counterpart of join: delegates to joinInitiateAsync, passing the caller's
	 * serializable context through unchanged.
	 */
	public static void joinInitiate(DlgcProxy proxy, Joinable.Direction dir, Joinable component, Serializable serial) throws MsControlException {
		log.debug("DlgcProxyHelper::joinInitiate  using joinInitiateAsync");
		joinInitiateAsync(proxy, dir, component, serial);
	}

	/**
	 * No monitor is used, so this returns once the task is dispatched. The outcome is reported
	 * only through the container's join completion. A failure inside the task becomes
	 * jc.joinCompleted(JOINED, component, false).
	 */
	protected static void joinInitiateAsync(final DlgcProxy proxy, final Joinable.Direction dir, final Joinable component, final Serializable serial) throws MsControlException {
		try {

			String containerProxId = proxy.getContainerProxyId();

			// Captured outside the task for the fallback lookup when the component is not in this
			// proxy's media session.
			SipApplicationSession compAppSession = ((DlgcProxy)component).getProxySAS();


			String sasId = proxy.getProxyId();  
			// The session obtained here only supplies the async dispatcher; the task body works on
			// the copy read from the application session it is given.
			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

			DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession appSession) {

					log.debug("Entering ProxyHelper::joinInitiateAsync Task run() => Media Server");

					String objId = proxy.getMsObjectId();
					
					DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);
					session.setRequestTypeToProxy();

					DlgcJoinableContainer jc = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(containerProxId);

					String cproxyId = ((DlgcProxy)component).getContainerProxyId();
					DlgcJoinableContainer componentImpl = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(cproxyId);

					DlgcMediaSession joinableSession = null;
					// Same fallback as joinAsync: try the component's own media session, under the
					// same container proxy id.
					if (componentImpl == null) {
						joinableSession = (DlgcMediaSession)compAppSession.getAttribute(((DlgcProxy)component).getMsObjectId());
						componentImpl = (DlgcJoinableContainer) joinableSession
						.getMediaObjectByProxyId(cproxyId); 
					} 

					try {
						jc.joinInitiate(dir, componentImpl, serial);
					} catch (MsControlException e) {
						log.debug(e.toString());
						// Errors are turned into a failed JOINED completion on the left-side
						// container instead of being thrown out of run().
						jc.joinCompleted(JoinEvent.JOINED, componentImpl, false);
					} 

					proxy.saveMediaSession(appSession, session);
				}				
			});


		} catch (Exception e) {
			log.error("Failed to joinInitiate", e);
			throw new MsControlException(
					"Failed to joinInitiate", e);
		}
	}

	/**
	 * Delegates to unjoinAsync, which in sync mode blocks the caller until the unjoin completes.
	 */
	public static void unjoin(DlgcProxy proxy, Joinable component) throws MsControlException {
		log.debug("DlgcProxyHelper::unjoin  using unjoinAsync");
		unjoinAsync(proxy, component);
	}

	/**
	 * Mirrors joinAsync for unjoin. Here the wait depends only on bSync309ApiSupport, with no
	 * media-group exemption, so unjoins involving a MediaGroup also block.
	 */
	protected static void unjoinAsync(final DlgcProxy proxy, final Joinable component) throws MsControlException {
		try {
			String containerProxId = proxy.getContainerProxyId();

			SipApplicationSession compAppSession = ((DlgcProxy)component).getProxySAS();

			String sasId = proxy.getProxyId();  
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("DlgcProxyHelper:unjoin Request");
			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

			DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession appSession) {

					log.debug("Entering ProxyHelper::unjoinAsync Task run() => Media Server");

					String objId = proxy.getMsObjectId();

					DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);
					session.setRequestTypeToProxy();

					DlgcJoinableContainer jc = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(containerProxId);

					String cproxyId = ((DlgcProxy)component).getContainerProxyId();
					DlgcJoinableContainer componentImpl = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(cproxyId);

					DlgcMediaSession joinableSession = null;
					if (componentImpl == null) {
						joinableSession = (DlgcMediaSession)compAppSession.getAttribute(((DlgcProxy)component).getMsObjectId());
						componentImpl = (DlgcJoinableContainer) joinableSession
						.getMediaObjectByProxyId(cproxyId); 
					} 
					//set the monitor object
					if(DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
						((DlgcResourceContainer) componentImpl).setMonitor(monitor);
						((DlgcResourceContainer) jc).setMonitor(monitor);
					}

					// A failed unjoin is posted to the monitor as false with the exception's
					// message, which releases a caller waiting below.
					try{
						jc.unjoin(componentImpl);
					} catch (MsControlException e) {
						log.debug(e.toString());
						monitor.notifyRequestCompleted(false, e.getMessage());
					} 

					proxy.saveMediaSession(appSession, session);
					log.debug("Exiting ProxyHelper::unjoinAsync Task run() => Media Server");
				}				
			});

			// Same flag as the check inside the task, so the wait only happens when the monitor
			// was attached to both containers.
			if(DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
				log.debug("DlgcProxyHelper unjoinAsync:: OUTSIDE Waiting synchronously for unjoin request to return");
				monitor.waitForRequestCompletion();
				log.debug("DlgcProxyHelper unjoinAsync: OUTSIDE unjoin Monitor returned with the following status: "+monitor.getStatusString());
				// Cleared before the status check, so neither container keeps the monitor after
				// this call, on success or failure.
				clearMonitor(proxy, component);
				if (!monitor.getStatus()) {
					throw new MsControlException(monitor.getStatusString());
				}
			}	

		} catch (Exception e) {
			log.error("Failed to  unjoin", e);
			throw new MsControlException(
					"Failed to unjoin", e);
		}

	}

	/**
	 * Asynchronous counterpart of unjoin: delegates without waiting, passing the serializable
	 * context through.
	 */
	public static void unjoinInitiate(DlgcProxy proxy, Joinable component, Serializable serial) throws MsControlException {
		log.debug("DlgcProxyHelper::unjoinInitiate  using unjoinInitiateAsync");
		unjoinInitiateAsync(proxy, component, serial);
	}

	/**
	 * Mirrors joinInitiateAsync. It returns once dispatched, and a failure in the task is reported
	 * as jc.joinCompleted(UNJOINED, component, false) rather than thrown.
	 */
	protected static void unjoinInitiateAsync(final DlgcProxy proxy, final Joinable component, final Serializable serial) throws MsControlException {
		try {

			String containerProxId = proxy.getContainerProxyId();

			SipApplicationSession compAppSession = ((DlgcProxy)component).getProxySAS();

			String sasId = proxy.getProxyId();  
			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

			DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession appSession) {

					log.debug("Entering ProxyHelper::unjoinInitiateAsync Task run() => Media Server");

					String objId = proxy.getMsObjectId();

					DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);
					session.setRequestTypeToProxy();

					DlgcJoinableContainer jc = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(containerProxId);

					String cproxyId = ((DlgcProxy)component).getContainerProxyId();
					DlgcJoinableContainer componentImpl = (DlgcJoinableContainer) session
					.getMediaObjectByProxyId(cproxyId);

					DlgcMediaSession joinableSession = null;
					if (componentImpl == null) {
						joinableSession = (DlgcMediaSession)compAppSession.getAttribute(((DlgcProxy)component).getMsObjectId());
						componentImpl = (DlgcJoinableContainer) joinableSession
						.getMediaObjectByProxyId(cproxyId); 
					} 

					try{
						jc.unjoinInitiate(componentImpl, serial);
					} catch (MsControlException e) {
						log.debug(e.toString());
						// UNJOINED marks the failed completion as belonging to an unjoin, matching
						// the operation that was attempted.
						jc.joinCompleted(JoinEvent.UNJOINED, componentImpl, false);
					} 
					proxy.saveMediaSession(appSession, session);
					log.debug("Exiting ProxyHelper::unjoinInitiateAsync Task run() => Media Server");
				}				
			});

		} catch (Exception e) {
			log.error("Failed to  unjoinInitiate", e);
			throw new MsControlException(
					"Failed to unjoinInitiate", e);
		}
	}

	/**
	 * Runs on the caller's thread without dispatch. Any failure is only logged, so the caller
	 * cannot tell whether the listener was registered.
	 */
	public static void addListener(DlgcProxy proxy, JoinEventListener evListener) {
		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);
			
			jc.addListener(evListener);
			// Writes the changed media session back into the application session. Every listener
			// add or remove in this class ends this way.
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  addListener", e);
		}		
	}

	/**
	 * Returns the proxy of the container's media session rather than the implementation. It
	 * returns null when the lookup fails or the container reports no session.
	 */
	public static MediaSession getMediaSession(DlgcProxy proxy) {
		DlgcMediaSession ms = null;

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);
			ms = (DlgcMediaSession)jc.getMediaSession();

		} catch (Exception e) {
			log.error("Failed to  getMediaSession", e);
		}
		if (ms == null) {
			return null;
		}
		return ms.getProxy();

	}

	public static void removeListener(DlgcProxy proxy, JoinEventListener jeListener) {
		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);

			jc.removeListener(jeListener);
			
			proxy.saveMediaSession(appSession, session);

		} catch (Exception e) {
			log.error("Failed to  removeListener", e);
		}		
	}

	/**
	 * Delegates to confirmAsync, which throws if the confirm recorded an exception.
	 */
	public static void confirm(DlgcProxy proxy) throws MsControlException {
		log.debug("DlgcProxyHelper::confirmAsync  using confirmAsync");
		confirmAsync(proxy);
	}

	/**
	 * The task stores any MsControlException from jc.confirm() as the "confirmAsyncException"
	 * attribute. After dispatch, the caller fetches the application session by the same sasId
	 * through DlgcSipServlet.getSSU() and reads that attribute. If it is found, the caller removes
	 * it and throws. The outer catch then rethrows a new MsControlException that carries only the
	 * message, not the cause.
	 */
	public static void confirmAsync(final DlgcProxy proxy) throws MsControlException {
		log.debug("DLgcProxyHelper::confirmAsync()");
		try {
			final String containerProxId = proxy.getContainerProxyId();
			String sasId = proxy.getProxyId();  
			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

			DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;
				public void run(SipApplicationSession appSession) {

						log.debug("Entering ProxyHelper::confirmAsync Task run() => Media Server");

						String objId = proxy.getMsObjectId();

						DlgcMediaSession session = (DlgcMediaSession) appSession
								.getAttribute(objId);
						session.setRequestTypeToProxy();

						DlgcResourceContainer jc = (DlgcResourceContainer) session
								.getMediaObjectByProxyId(containerProxId);
						try {
							jc.confirm();
						} catch (MsControlException e) {
							// The exception is stored instead of thrown because run() cannot throw
							// checked exceptions. The caller reads it back from the application
							// session fetched by sasId.
							appSession.setAttribute("confirmAsyncException",
									e);
							log.debug(e.toString());
						}

						proxy.saveMediaSession(appSession, session);
						log.debug("Exiting ProxyHelper::confirmAsync Task run() => Media Server");
					}	
			});

			SipApplicationSession sasx = DlgcSipServlet.getSSU().getApplicationSessionById(sasId);
			MsControlException msc = (MsControlException) sasx
					.getAttribute("confirmAsyncException");
			if (msc != null) {
				// Removed before throwing so that a later confirm on the same session does not
				// rethrow this failure.
				sasx.removeAttribute("confirmAsyncException");
				throw msc;
			}
		} catch (Exception e) {
			log.error("Failed to  confirm", e);
		    throw new MsControlException(e.getMessage());
		}
	}

	/**
	 * Returns the container's media config, or null if any step fails; the failure is only logged.
	 */
	public static MediaConfig getConfig(DlgcProxy proxy) {
		MediaConfig conf = null;
		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);
			conf = jc.getConfig();
		} catch (Exception e) {
			log.error("Failed to  confirm", e);
		}
		return conf;
	}

	/**
	 * Unlike most getters here, a failure is rethrown as MsControlException rather than turned
	 * into null.
	 */
	public static <R> R getResource( DlgcProxy proxy, Class<R> resourceType) throws MsControlException {
		R resource = null;
		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
					.getMediaObjectByProxyId(containerProxId);

			resource = jc.getResource(resourceType);
			return resource;
		} catch (Exception e) {
			log.error("Failed to  getResource", e);
			throw new MsControlException("Failed to getResource", e);
		}
	}

	/**
	 * Delegates to triggerActionAsync; no exception reaches the caller, and the caller gets no
	 * result.
	 */
	public static void triggerAction(DlgcProxy proxy, Action anAction) {
		log.debug("DlgcProxyHelper::triggerActionAsync  using triggerActionAsync");
		triggerActionAsync(proxy, anAction);
	}

	/**
	 * The task has no catch of its own, so anything jc.triggerAction throws goes to whatever runs
	 * the task. The catch here covers only failures while building or dispatching it.
	 */
	protected static void triggerActionAsync(final DlgcProxy proxy, final Action anAction) {
		try {

				final String containerProxId = proxy.getContainerProxyId();
				String sasId = proxy.getProxyId();  
				final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

				DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
				asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

					private static final long serialVersionUID = 1L;
					public void run(SipApplicationSession appSession) {

							log.debug("Entering ProxyHelper::triggerActionAsync Task run() => Media Server");

							String objId = proxy.getMsObjectId();

							DlgcMediaSession session = (DlgcMediaSession) appSession
									.getAttribute(objId);
							session.setRequestTypeToProxy();

							DlgcResourceContainer jc = (DlgcResourceContainer) session
									.getMediaObjectByProxyId(containerProxId);
							jc.triggerAction(anAction);

							proxy.saveMediaSession(appSession, session);
							log.debug("Exiting ProxyHelper::triggerActionAsync Task run() => Media Server");
						}
				});

		} catch (Exception e) {
			log.error("Failed to  triggerAction", e);
		}
	}

	/**
	 * Parameters are created by the container itself. Null is returned if resolution or creation
	 * fails.
	 */
	public static Parameters createParameters(DlgcProxy proxy) {
		Parameters params = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);

			params = jc.createParameters();
		} catch (Exception e) {
			log.error("Failed to  createParameters", e);
		}
		return params;
	}

	/**
	 * Passes through the container's iterator of media objects. Null is returned on any failure,
	 * so callers must check before iterating.
	 */
	public static Iterator<MediaObject> getMediaObjects(DlgcProxy proxy) {
		Iterator<MediaObject> it = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);

			it = jc.getMediaObjects();
		} catch (Exception e) {
			log.error("Failed to  getMediaObjects", e);
		}
		return it;
	}

	/**
	 * Typed variant of getMediaObjects. The container filters by objType, and failures again give
	 * null.
	 */
	public static <T extends MediaObject> Iterator<T> getMediaObjects(DlgcProxy proxy, Class<T> objType) {
		Iterator<T> it = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
					.getMediaObjectByProxyId(containerProxId);

			it = jc.getMediaObjects(objType);
		} catch (Exception e) {
			log.error("Failed to  getMediaObjects", e);
		}
		return it;
	}

	/**
	 * Forwards the requested parameter array to the container. The result is null on any failure.
	 */
	public static Parameters getParameters(DlgcProxy proxy, Parameter[] parameterArray) {
		Parameters params = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);

			params = jc.getParameters(parameterArray);
		} catch (Exception e) {
			log.error("Failed to  getParameters", e);
		}
		return params;
	}

	/**
	 * The URI comes from the implementation container; null is returned if it cannot be resolved.
	 */
	public static URI getURI(DlgcProxy proxy) {
		URI uri = null;
		try {

			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);

			uri = jc.getURI();
		} catch (Exception e) {
			log.error("Failed to  getURI", e);
		}
		return uri;
	}

	/**
	 * Delegates to releaseAsync, which returns once the release task is dispatched.
	 */
	public static void release(DlgcProxy proxy) {
		log.debug("DlgcProxyHelper::release  using releaseAsync");
		releaseAsync(proxy);
	}

	/**
	 * A null application session here only logs a warning. Dispatch still goes ahead, using the
	 * session from getMediaSessionX and keyed by the proxy id.
	 */
	protected static void releaseAsync(final DlgcProxy proxy) {
		try {

			SipApplicationSession appSession = proxy.getProxySAS();
			final String containerProxId = proxy.getContainerProxyId();
			String sasId = proxy.getProxyId();  
			if (appSession == null)
				log.warn("<<<<<<< DlgcProxyHelper::release  SAS is null  >>>>>>>>>>>>>>>>");

			final DlgcMediaSession session = (DlgcMediaSession)(proxy.getMediaSessionX());

			DlgcAsynDispatcher asyncDispatcher = session.getAsyncDispatcher();
			asyncDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl(){

				private static final long serialVersionUID = 1L;
				public void run(SipApplicationSession appSession) {

						log.debug("Entering ProxyHelper::releaseAsync Task run() => Media Server");

						String objId = proxy.getMsObjectId();

						DlgcMediaSession session = (DlgcMediaSession) appSession
								.getAttribute(objId);
						session.setRequestTypeToProxy();

						DlgcResourceContainer jc = (DlgcResourceContainer) session
								.getMediaObjectByProxyId(containerProxId);
						jc.release();
						log.debug("Exiting ProxyHelper::releaseAsync Task run() => Media Server");
					}
			});

		} catch (Exception e) {
			log.error("Failed to  release", e);
		}
	}

	/**
	 * Applied at once on the caller's thread, then the session is saved back. Failures are only
	 * logged.
	 */
	public static void setParameters(final DlgcProxy proxy, Parameters parameters) {
		try {

			final String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();

			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
			.getAttribute(objId);	

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);

			jc.setParameters(parameters);

			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  setParameters", e);
		}
	}

	/**
	 * Registers on the resource container, so any DlgcResourceContainer behind the proxy accepts
	 * it.
	 */
	public static void addListener(DlgcProxy proxy, AllocationEventListener listener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcResourceContainer jc = (DlgcResourceContainer) session
			.getMediaObjectByProxyId(containerProxId);
			
			jc.addListener(listener);
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  addListener", e);
		}
	}

	/**
	 * The container must be a DlgcMediaMixer. A proxy for any other object fails the cast, and
	 * that failure is only logged.
	 */
	public static void addListener(DlgcProxy proxy, MediaEventListener<MixerEvent> listener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcMediaMixer mx = (DlgcMediaMixer) session
					.getMediaObjectByProxyId(containerProxId);
			mx.addListener(listener);
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  addListener", e);
		}
	}

	public static void removeListener(DlgcProxy proxy, MediaEventListener<MixerEvent> listener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcMediaMixer mx = (DlgcMediaMixer) session
					.getMediaObjectByProxyId(containerProxId);
			mx.removeListener(listener);
			
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  removeListener", e);
		}
	}


	/**
	 * The listener is attached to the video renderer obtained from the mixer, not to the mixer.
	 * This requires a DlgcXMediaMixer behind the proxy.
	 */
	public static void addListenerVideoRenderer(DlgcProxy proxy, MediaEventListener<VideoRendererEvent> vrListener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcXMediaMixer mx = (DlgcXMediaMixer) session
					.getMediaObjectByProxyId(containerProxId);
			DlgcVideoRenderer vr = mx.getVideoRenderer();
			vr.addListener(vrListener);
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  addListener", e);
		}
	}

	/**
	 * Counterpart of addListenerVideoRenderer: it removes the listener from the same mixer's video
	 * renderer and saves the session.
	 */
	public static void removeListenerVideoRenderer(DlgcProxy proxy, MediaEventListener<VideoRendererEvent> vrListener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcXMediaMixer mx = (DlgcXMediaMixer) session
					.getMediaObjectByProxyId(containerProxId);
			DlgcVideoRenderer vr = mx.getVideoRenderer();
			vr.removeListener(vrListener);
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  removeListener", e);
		}
	}

	/**
	 * Resolves the container as a DlgcJoinableContainer and removes the allocation listener from
	 * it, then saves the session.
	 */
	public static void removeListener(DlgcProxy proxy, AllocationEventListener listener) {

		try {
			String containerProxId = proxy.getContainerProxyId();
			SipApplicationSession appSession = proxy.getProxySAS();
			String objId = proxy.getMsObjectId();
			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(objId);

			DlgcJoinableContainer jc = (DlgcJoinableContainer) session
			.getMediaObjectByProxyId(containerProxId);
			
			jc.removeListener(listener);
			proxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to  removeListener", e);
		}
	}




}

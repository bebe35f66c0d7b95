/*
 * Forwards Player calls to the real player held by the media group that this proxy's container
 * identifier points to. play and stop copy their arguments into a task and hand it to
 * DlgcAsynDispatcher under the proxy id. When bSync309ApiSupport is on, the task attaches a shared
 * DlgcSync2AsyncMonitor to the player, and the calling thread blocks on that monitor and then
 * detaches it. getContainer, getMediaSession and the listener methods instead fetch the SIP
 * application session themselves and act in the calling thread. After changing the player, both
 * paths store the media session back through saveMediaSession.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.net.URI;

import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.UnsupportedException;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Player requests are dispatched asynchronously to the media server. When
 * bSync309ApiSupport is enabled, a DlgcSync2AsyncMonitor is attached to the
 * player and the caller waits for the request to complete.
 */

public class DlgcPlayerProxy extends DlgcProxy implements Player, Serializable  {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The identifiers go to DlgcProxy. The methods below read them back through getProxyId
	 * (dispatch key and application session lookup), getMsObjectId (attribute name of the media
	 * session) and getContainerProxyId (media group lookup).
	 */
	public DlgcPlayerProxy(String sasId, String containerId, String msObjId)
	{
		super(sasId, containerId, msObjId);
	}

	//-- URI array
	public void play(URI[] announcements, RTC[] rtcs, Parameters params)
			throws MsControlException
	{
		// Both branches call playAsync; bUseProxyDoAction only changes the debug text.
		if (DlgcInstrumentPropertyMgr.bUseProxyDoAction){
			log.debug("DlgcPlayerProxy::play  using playAsync: there is no playSync");
			playAsync(announcements, rtcs, params);
		}else
		{
			log.debug("DlgcPlayerProxy::play  using playAsync");
			playAsync(announcements, rtcs, params);
		}
	}
	
	/**
	 * Every exception raised here, including the MsControlException thrown after a failed monitor
	 * status, is caught below and rethrown as a new MsControlException prefixed with the
	 * application call log id, so callers see one exception type.
	 */
	protected void playAsync(URI[] announcements, RTC[] rtcs, Parameters params)
			throws MsControlException
	{
		try{
			// Values are copied into final locals so the anonymous task can capture them, because
			// the task runs later on the dispatcher with its own application session.
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();
			final String sasId = getProxyId();
			final URI[] uris = announcements;
			final RTC[] tcs = rtcs;
			final Parameters parms = params;

			final DlgcMediaSession session = (DlgcMediaSession)getMediaSessionX();
			session.getAsyncDispatcher();

			// The monitor is created even when synchronous support is off; in that case nothing
			// waits on it.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Player:Play Request");

			DlgcAsynCallbackImpl task = new DlgcAsynCallbackImpl(){
				public void run(SipApplicationSession synAppSession)
				{
					log.debug("Entering PlayerProxy::playAsync Task run() => Media Server");
					// The task reads the media session from the application session the dispatcher
					// passes in, not from the session captured by the caller.
					DlgcMediaSession session = (DlgcMediaSession)synAppSession.getAttribute(mediaId);
					session.setRequestTypeToProxy();
					DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
					try {
						Player player = mg.getPlayer();
						// The monitor is attached before play, so the waiting caller below can be
						// released through it. On MsControlException the task releases it itself
						// with a false status and the exception message.
						if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) 
						{
							((DlgcXPlayer)player).setMonitor(monitor);
						}
						player.play(uris, tcs, parms);
						
						// The media session is written back to the dispatcher's application
						// session so the changes made by play are kept.
						DlgcPlayerProxy pproxy = ((DlgcPlayer)player).getProxy();
						pproxy.saveMediaSession(synAppSession, session);

					} catch (MsControlException e) {
						log.debug(e.toString());
						monitor.notifyRequestCompleted(false, e.getMessage());
					}
					log.debug("Exiting PlayerProxy::playAsync Task run() => Media Server");
				}
			};

			DlgcAsynDispatcher.asyncDispatch(sasId, task );
			
			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) {
				log.debug("SYNC_2_ASYNC playAsync:: Waiting synchronously for Player play request to return" );
				// Blocks until the monitor reports completion, either through the player or
				// through the task's catch block.
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC Player: Play Monitor returned with the following status: " + monitor.getStatusString());

				// The monitor is removed from the player after the wait; the player is looked up
				// again through the caller's session.
				DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
				Player player = mg.getPlayer();
				((DlgcXPlayer)player).setMonitor(null);
				// A false status becomes an MsControlException, which the catch below wraps again
				// with the log id.
				if (!monitor.getStatus()) {
					throw new MsControlException(monitor.getStatusString());
				}
			}
		} catch (Exception ex){
			String appLogId  = ((DlgcMediaSession)getMediaSessionX()).getAppCallLogId() + " - ";
			log.error(appLogId+"Failed to get player. play failed", ex);
			throw new MsControlException(appLogId+"Failed to get player. play failed", ex);
		}
	}
	//-- single URI
	public void play(URI announcement, RTC[] rtcs, Parameters params)
			throws MsControlException {
		
		log.debug("test DlgcPlayerProxy::play Entering");
		
		// Only the first RTC is checked. For example, rtcs = {RTC(PLAY_START, STOP)} throws
		// UnsupportedException before any task is dispatched.
		if( null != rtcs && rtcs.length > 0 ){
			if( rtcs[0].getAction() == Player.STOP && rtcs[0].getTrigger() == Player.PLAY_START ){
				throw new UnsupportedException("Player : RTC combination RTC(Player.PLAY_START, Player.STOP) is not supported.");
			}
		}
		
		// Any params holding the BEHAVIOUR_IF_BUSY key are rejected, whatever the value; null or
		// empty params pass.
		if( null != params && !params.isEmpty() ){
			if( params.containsKey(BEHAVIOUR_IF_BUSY) ){
				throw new MsControlException("Player : BEHAVIOUR_IF_BUSY, FAIL_IF_BUSY, STOP_IF_BUSY is not supported in this version of the connector.");
			}
		}
		
		log.debug("test DlgcPlayerProxy::play  using playAsync");
		playAsync(announcement, rtcs, params);
		log.debug("test DlgcPlayerProxy::play leaving");
	}
	
	/**
	 * Same flow as the array form, but a failed monitor keeps its exception type: JOIN_EXCEPTION
	 * becomes JoinException, UNSUPPORTED_EXCEPTION becomes UnsupportedException, and any other
	 * type becomes MsControlException.
	 */
	protected void playAsync(URI announcement, RTC[] rtcs, Parameters params) throws MsControlException {
		String syncSasId=null;
		try{
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();
			final String sasId = getProxyId();
			final URI uri = announcement;
			final RTC[] tcs = rtcs;
			final Parameters parms = params;
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Player:Play Request");
			
			final DlgcMediaSession session = (DlgcMediaSession)getMediaSessionX();
			session.getAsyncDispatcher();

			DlgcAsynCallbackImpl task = new DlgcAsynCallbackImpl(){
				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession synAppSession)
				{
					log.debug("PlayerProxy::playAsync Task run() => Media Server");
					DlgcMediaSession session = (DlgcMediaSession)synAppSession.getAttribute(mediaId);
					session.setRequestTypeToProxy();
					DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
					try {
						Player player = mg.getPlayer();
						if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) 
						{
							((DlgcXPlayer)player).setMonitor(monitor);
						}
						player.play(uri, tcs, parms);
						
						DlgcPlayerProxy pproxy = ((DlgcPlayer)player).getProxy();
						pproxy.saveMediaSession(synAppSession, session);
						
					} catch (MsControlException e) {
						// Unlike the array form, the failure is not logged here; only the monitor
						// carries the message back.
						monitor.notifyRequestCompleted(false, e.getMessage());
					}
					log.debug("Exiting test PlayerProxy::playAsync Task run() => Media Server");
				}
			};

		
			DlgcAsynDispatcher.asyncDispatch(sasId, task );
			

			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) {
				log.debug("SYNC_2_ASYNC playAsync:: OUTSIDE Waiting synchronously for Player play request to return" );
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC Player: OUTSIDE Play Monitor returned with the following status: " + monitor.getStatusString());

				// Status, message and exception type are read before the monitor is detached from
				// the player.
				boolean status = monitor.getStatus();
				String statusMsg = monitor.getStatusString();
				DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype = monitor.getExceptionType();

				DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
				Player player = mg.getPlayer();
				((DlgcXPlayer)player).setMonitor(null);

				if (status == false)
				{
					if(extype.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION) == 0)
					{
						log.debug("DlgcPlayerProxy-Exception ... executing Monitor Notify JOIN method");
						throw new JoinException(statusMsg);
					} 
					else if (extype.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.UNSUPPORTED_EXCEPTION) == 0)
					{
						log.debug("DlgcPlayerProxy-Exception ... executing Monitor Notify UNSUPPORTED method");
						throw new UnsupportedException(statusMsg);
					}
					else
					{
						log.debug("DlgcPlayerProxy-Exception ... executing Monitor Notify MsControl method");
						throw new MsControlException(statusMsg);
					}
				}
			}
		} catch (Exception ex){
			// The catch re-creates UnsupportedException and JoinException by type, so they are not
			// flattened into MsControlException; only the message is carried over, not the cause.
			// Any other exception, such as a failed cast, becomes a plain MsControlException.
			if(ex instanceof UnsupportedException ){
				throw new UnsupportedException(ex.getMessage());				
			} else if(ex instanceof JoinException ){
				throw new JoinException(ex.getMessage());				
			} 
			else {
				log.debug(ex.toString());
				throw new MsControlException(ex.getMessage());
			}
		}
	}

	public void stop(boolean stopAll)
	{
		// Both branches call stopAsync; the flag only changes the debug text.
		if (DlgcInstrumentPropertyMgr.bUseProxyDoAction){
			log.debug("DlgcPlayerProxy::stop  using stopAsync: there is no stopSync");
			stopAsync(stopAll);
		}else
		{
			log.debug("DlgcPlayerProxy::stop  using stopAsync");
			stopAsync(stopAll);
		}
	}
	
	/**
	 * Never throws: a lookup, dispatch or wait failure is logged and the method returns normally.
	 */
	protected void stopAsync(boolean stopAll)
	{
		log.debug("Entering Player Proxy Stop()");
		try{
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();
			final String sasId = getProxyId();
			final boolean stopFlag = stopAll;
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Player:Stop Request");
			
			final DlgcMediaSession session = (DlgcMediaSession)getMediaSessionX();
			session.getAsyncDispatcher();

			DlgcAsynCallbackImpl task = new DlgcAsynCallbackImpl(){
				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession synAppSession)
				{
					log.debug("Entering PlayerProxy::stopAsync Task run() => Media Server");
					DlgcMediaSession session = (DlgcMediaSession)synAppSession.getAttribute(mediaId);
					session.setRequestTypeToProxy();
					DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
					try {
						Player player = mg.getPlayer();
						if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) 
						{
							((DlgcXPlayer)player).setMonitor(monitor);
						}
						player.stop(stopFlag);
						
						DlgcPlayerProxy pproxy = ((DlgcPlayer)player).getProxy();
						pproxy.saveMediaSession(synAppSession, session);
						
					} catch (MsControlException e) {
						// A failed stop is only logged; the monitor is not notified here, unlike
						// the play tasks.
						log.debug(e.toString());
					}
					log.debug("Exiting playerProxy::stopAsync Task run() => Media Server");
				}
			};

			DlgcAsynDispatcher.asyncDispatch(sasId, task );

			// The wait only blocks until completion. The monitor's status is not examined, so the
			// caller learns nothing of a failed stop.
			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport==true ) {
				log.debug("SYNC_2_ASYNC playAsync:: OUTSIDE Waiting synchronously for Player Stop request to return" );
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC Player: OUTSIDE Play Stop Monitor returned with the following status: " + monitor.getStatusString());

				DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
				Player player = mg.getPlayer();
				((DlgcXPlayer)player).setMonitor(null);
			}

		} catch (Exception ex){
			log.error("Failed to stop", ex);
		}
		log.debug("Leaving Player Proxy Stop()");
	}

	/**
	 * Runs in the calling thread. It returns the media group's proxy, or null when any lookup step
	 * throws.
	 */
	public MediaGroup getContainer()
	{
		DlgcMediaGroup mgImpl = null;
		try {
			SipApplicationSession appSession = getProxySAS(getProxyId());
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			mgImpl = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);

		} catch (Exception ex){
			log.error("Failed to getContainer", ex);
		}
		// mgImpl stays null if the lookup failed, so null is returned instead of calling getProxy.
		return mgImpl == null ? null : (MediaGroup)mgImpl.getProxy();
	}

	/**
	 * Registers the listener on the real player directly, without dispatching a task. The session
	 * is then saved back so the registration is stored, and errors are only logged.
	 */
	public void addListener(MediaEventListener<PlayerEvent> listener)
	{
		try {
			SipApplicationSession appSession = getProxySAS(getProxyId());
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
			Player player = mg.getPlayer();
			player.addListener(listener);
			
			DlgcPlayerProxy pproxy = ((DlgcPlayer)player).getProxy();
			pproxy.saveMediaSession(appSession, session);
			
		} catch (Exception ex){
			// The log id comes from getMediaSession(), so it depends on the same application
			// session lookup that may have just failed.
			String appLogId  = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
			log.error(appLogId+"Failed to addListener", ex);
		}
	}
	
	/**
	 * Returns the proxy of the stored media session, or null when the attribute is absent or the
	 * cast fails. getProxySAS runs outside the try, so its exceptions reach the caller.
	 */
	public MediaSession getMediaSession()
	{  
		DlgcMediaSession ms = null;
		SipApplicationSession appSession = getProxySAS(getProxyId());
		final String mediaId = getMsObjectId();
		try{
			ms = (DlgcMediaSession)appSession.getAttribute(mediaId);
		} catch (Exception ex){
			log.error("Failed to GetProxyMediaSession", ex);
		}
	    return ms == null ? null : ms.getProxy();
	}

	/**
	 * Mirrors addListener: it removes the listener from the real player in the calling thread,
	 * saves the session back, and only logs failures.
	 */
	public void removeListener(MediaEventListener<PlayerEvent> listener)
	{
		try {
			SipApplicationSession appSession = getProxySAS(getProxyId());
			final String mediaId = getMsObjectId();
			final String containerProxId = getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
			Player player = mg.getPlayer();
			player.removeListener(listener);
			
			DlgcPlayerProxy pproxy = ((DlgcPlayer)player).getProxy();
			pproxy.saveMediaSession(appSession, session);
			
		} catch (Exception ex){
			String appLogId  = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
			log.error(appLogId+"Failed to removeListener", ex);
		}
	}
	
	/**
	 * One static logger is shared by all proxies and by the anonymous tasks that run on the
	 * dispatcher.
	 */
	private static Logger log = LoggerFactory.getLogger(DlgcPlayerProxy.class);

}

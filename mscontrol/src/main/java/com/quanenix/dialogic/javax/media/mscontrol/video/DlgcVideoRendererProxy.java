/*
 * Gives a VideoRenderer handle onto a conference mixer stored in a SIP application session,
 * identified by the proxy, container and media object ids passed to the constructor. setLayout
 * queues a task on the session's async dispatcher that hands the layout to the mixer. When
 * DlgcInstrumentPropertyMgr.bSync309ApiSupport is set, the caller then blocks on a
 * DlgcSync2AsyncMonitor until the mixer reports the outcome, and a failure is rethrown as an
 * exception. getContainer and the listener methods resolve the same mixer or delegate to
 * DlgcProxyHelper.
 */
package com.quanenix.dialogic.javax.media.mscontrol.video;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxyHelper;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.UnsupportedException;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.media.mscontrol.resource.video.VideoLayout;
import javax.media.mscontrol.resource.video.VideoRenderer;
import javax.media.mscontrol.resource.video.VideoRendererEvent;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcVideoRendererProxy extends DlgcProxy implements VideoRenderer, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Per-instance lock held for the whole of setLayout, including the wait on the monitor, so
	 * concurrent setLayout calls on one proxy run one at a time.
	 */
	private Lock confSetLayoutLock = new ReentrantLock(); 
	public MediaSession getMediaSession(){
		return DlgcProxyHelper.getMediaSession(this);
	}

	public DlgcVideoRendererProxy(String sasId, String containerId, String msObjId) {
		super(sasId, containerId, msObjId);
	}

	/**
	 * The ids are copied into final locals because the anonymous task reads them later on the
	 * dispatcher thread. wasUnlocked records an unlock done before a throw, so the catch block
	 * does not unlock a second time; ReentrantLock throws IllegalMonitorStateException when
	 * unlocked by a thread that does not hold it.
	 */
	public void setLayout(final VideoLayout layout) throws MsControlException {
		boolean wasUnlocked = false;
		try {
			final String mediaId 		= getMsObjectId();
			final String containerProxId = getContainerProxyId();
			final String sasId 			= getProxyId();
			confSetLayoutLock.lock();
			final DlgcMediaSession session = (DlgcMediaSession)this.getMediaSessionX();
			session.getAsyncDispatcher(); 
			
		
			
			// A new monitor is created on each call. It reaches the mixer only inside the task,
			// and only when the sync flag is set.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("VideoRender:setLayout Request"); 
			DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl() {
				private static final long serialVersionUID = 1L;

				@Override
				public void run(SipApplicationSession appSession) {
					log.debug("Entering DlgcVideoRendererProxy::setLayout Task run() => Media Server");
					// The task reads the media session from the application session it is given,
					// keyed by the media object id, rather than using the session captured by the
					// caller.
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
					session.setRequestTypeToProxy();
					DlgcXMediaMixer mx = (DlgcXMediaMixer)session.getMediaObjectByProxyId(containerProxId);
					if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
						mx.setMonitor(monitor); 
					}
					mx.setVideoLayout(layout);
					mx.getProxy().saveMediaSession(appSession, session);
					log.debug("Exiting DlgcVideoRenderer::setLayout Task run() => Media Server");
				}
			});
			
			
			// Without the flag, setLayout returns once the task is queued, and the media server's
			// result never reaches the caller.
			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
				log.debug("SYNC_2_ASYNC setLayout:: OUTSIDE Waiting synchronously for setLayout request to return");
				monitor.waitForRequestCompletion(); 
				log.debug("SYNC_2_ASYNC setLayout: OUTSIDE setLayout Monitor returned with the following status: "+monitor.getStatusString());
				
				boolean status=monitor.getStatus();
				String statusMsg=monitor.getStatusString();
				DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype=monitor.getExceptionType();
				
				// Clears the monitor that the task attached, looking the mixer up again through
				// the caller's session.
				DlgcXMediaMixer mx = (DlgcXMediaMixer)session.getMediaObjectByProxyId(containerProxId);
				mx.setMonitor(null); 
				
				if(!status){
					// Only UNSUPPORTED_EXCEPTION becomes UnsupportedException; every other failure
					// type becomes MsControlException.
					if(extype.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.UNSUPPORTED_EXCEPTION)==0){
						log.debug("DlgcVideoRendererProxy-Exception ... executing Monitor Notify UNSUPPORTED method");
						wasUnlocked = true;
						confSetLayoutLock.unlock();
						throw new UnsupportedException(statusMsg);
					}
					else {
						log.debug("DlgcVideoRendererProxy-Exception ... executing Monitor Notify MsControl method");
						wasUnlocked = true;
						confSetLayoutLock.unlock();
						throw new MsControlException(statusMsg);
					}
				}
				else{
					confSetLayoutLock.unlock();
				}
			}
			else {
				confSetLayoutLock.unlock();
			}
			
		} catch (Exception e) {
			// The exceptions thrown above also land here and are rethrown as new exceptions of the
			// same kind with the same message; any other exception becomes MsControlException.
			if(e instanceof UnsupportedException)
			{
				if(!wasUnlocked)
					confSetLayoutLock.unlock();
				throw new UnsupportedException(e.getMessage());
			}
			else{
				log.debug(e.toString());
				if(!wasUnlocked)
					confSetLayoutLock.unlock();
				throw new MsControlException(e.getMessage());
			}
			
		}
	}

	/**
	 * Resolves the application session by the proxy id, the media session by the media object id,
	 * then the mixer by the container proxy id, and returns the mixer's proxy. A lookup failure is
	 * only logged, with the session's call log id as a prefix.
	 */
	public ResourceContainer getContainer() {

		DlgcXMediaMixer mxImpl = null;
		try {
			SipApplicationSession appSession = getProxySAS(getProxyId());
			String mediaId = getMsObjectId();
			String containerProxId 	= getContainerProxyId();
			DlgcMediaSession session 	= (DlgcMediaSession)appSession.getAttribute(mediaId);
			mxImpl = (DlgcXMediaMixer)session.getMediaObjectByProxyId(containerProxId);			
		} catch (Exception e) {
			String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() +" - ";
			log.error(appLogId+"Failed to getContainer", e);
		} 
		return ((ResourceContainer)mxImpl.getProxy()); 
	}

	public void addListener(MediaEventListener<VideoRendererEvent> listener) {
		DlgcProxyHelper.addListenerVideoRenderer(this, listener);		
	}

	public void removeListener(MediaEventListener<VideoRendererEvent> listener) {
		DlgcProxyHelper.removeListenerVideoRenderer(this, listener);
	}

	private static Logger log = LoggerFactory.getLogger(DlgcVideoRendererProxy.class);
}

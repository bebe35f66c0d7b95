/*
 * Forwards Recorder calls made on a serializable proxy to the real recorder of a media group,
 * which is found again on every call from the proxy's application session id, media object id and
 * container proxy id. record checks the RTC array against what the connector accepts, then
 * recordAsync and stopAsync wrap the real call in a callback posted to the session's async
 * dispatcher under the proxy id. When DlgcInstrumentPropertyMgr.bSync309ApiSupport is true, the
 * caller blocks on a DlgcSync2AsyncMonitor shared with the callback, then detaches it from the
 * recorder. Listener methods call the real recorder directly and then call saveMediaSession.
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
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.RecorderEvent;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcRecorderProxy extends DlgcProxy implements Recorder, Serializable {

	private static final long serialVersionUID = 1111000009282737L;

	public DlgcRecorderProxy(String sasId, String containerId, String msObjId) {
		super(sasId, containerId, msObjId);
	}

	 /**
	  * Rejects RTC sets the connector cannot honour before anything is dispatched; a null or empty
	  * array skips both checks. Example: a single RTC whose action is SIGDET_STOPRECORD's action
	  * sets validRtc and passes, while an array whose first RTC is (PLAY_START, Player.STOP)
	  * throws UnsupportedException even if a later entry would be valid.
	  */
	 public void record(final URI streamId, final RTC[] rtcs, final Parameters params) throws MsControlException {
		
		          
		 	log.debug("DlgcRecorderProxy::record  using recordAsync");
		 	// Becomes true when any RTC in the array stops on a signal-detector stop-play or
		 	// stop-record action.
		 	boolean validRtc = false;
		 	
		 	// If an array of RTCs is set, enforce the rule that 
	         // stop recording must use Mediagroups SIGDET_STOPPLAY or SIGDET_STOPRECORD.
	        if (null != rtcs && rtcs.length > 0) {
				for (int i = 0; i < rtcs.length; i++) {
					Action action = rtcs[i].getAction();
					// Actions are compared by reference with the MediaGroup constants' actions,
					// not with equals.
					if (action == MediaGroup.SIGDET_STOPPLAY.getAction()
							|| action == MediaGroup.SIGDET_STOPRECORD.getAction()) {
						validRtc = true;
						break;
					}
				}
			}  

	        /***** Dialogic XMS SIP connector capabilities */
	        if(null != rtcs && rtcs.length>0){
	        	// Only rtcs[0] is checked for this pair, and this test runs before the validRtc
	        	// test, so it wins over any valid entry later in the array.
	        	if(rtcs[0].getAction() == Player.STOP && rtcs[0].getTrigger() == Player.PLAY_START) 
	        	{
	        		 throw new UnsupportedException("Recorder : RTC combination RTC(Player.PLAY_START, Player.STOP) is not supported.");
	        	}else {
					// Passes when validRtc is set, or when the array is exactly two entries, a
					// Recorder.STOP on DETECTION_OF_ONE_SIGNAL followed by the SIGDET_STOPPLAY
					// constant itself, matched by identity; anything else throws
					// MsControlException.
					if (!(rtcs.length == 2
							&& rtcs[0].getAction() == Recorder.STOP
							&& rtcs[0].getTrigger() == SignalDetector.DETECTION_OF_ONE_SIGNAL
							&& rtcs[1] == MediaGroup.SIGDET_STOPPLAY)
							&& !validRtc) {
						throw new MsControlException(
								"Recorder : RTC is not supported in this version of the connector.");
					}
				}
	        }// END XMS capabilities check
	        recordAsync(streamId, rtcs, params);
	 }

	 /**
	  * Builds a callback that captures the ids and one monitor, posts it, and in sync mode waits
	  * and rethrows a failure as JoinException, UnsupportedException or MsControlException
	  * according to the monitor's exception type. In async mode it returns right after posting and
	  * does not see the callback's outcome.
	  */
	 public void recordAsync(final URI streamId, final RTC[] rtcs, final Parameters params) throws MsControlException 
	 {		
		   try {	
			
		         final String mediaId = getMsObjectId();
		         final String containerProxId = getContainerProxyId();	
		         // One monitor per request; it is final so the callback, running on another
		         // thread, and this waiting caller share the same object.
		         final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Recorder:Recorder Request");
		                	            
		         String sasId = getProxyId();    
		         // This session is only used to reach the dispatcher and, in sync mode, to detach
		         // the monitor; the callback reads its own session from the application session it
		         // is given.
		         DlgcMediaSession session = (DlgcMediaSession)getMediaSessionX();		        
		         DlgcAsynDispatcher amgr = session.getAsyncDispatcher();
		         
		         DlgcAsynCallbackImpl cr = new DlgcAsynCallbackImpl()
		         {
		        	                	                	         
					private static final long serialVersionUID = 1L;

					// Runs on the dispatcher's worker with the application session passed in, so
					// every media object is looked up again here rather than taken from the
					// caller.
					public void run(SipApplicationSession appSession) 
		         	{	        	           					
		         		/* (1)	retrieve the media session attached to the dispatcher proxy sas */
		         		DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
		         		 
		         		/* (2)	flag the media session request as a proxy request */
			            session.setRequestTypeToProxy();
			            
				        /*	(3)	try to execute a record request */
				         DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);           
				         try 
			             {	Recorder recorder = mg.getRecorder();
			                // The monitor is attached before record so the recorder can report
			                // completion to it; in sync mode the recorder must be a DlgcXRecorder
			                // or the cast throws.
			                if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
			                      ((DlgcXRecorder)recorder).setMonitor(monitor);				                
			                
			                recorder.record(streamId, rtcs, params);
			                /* (4)	update the proxy for the media object, store media session */                
			                DlgcRecorderProxy  pproxy = ((DlgcRecorder)recorder).getProxy();
			                pproxy.saveMediaSession(appSession, session);
			                
		             	} catch (MsControlException e) {				                		
		             		// A failure is reported with status false and its message, so a caller
		             		// waiting in sync mode is released and can rethrow it.
		             		monitor.notifyRequestCompleted(false, e.getMessage());
		             	}
		          }
		         }; 
		         
		        /*  (5)	post the action to an async worker thread */   
		         amgr.asyncDispatch(sasId, cr);				 
		         
		         // Synchronous interface emulator: only when bSync309ApiSupport is true.
		         if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
				{
					log.debug("SYNC_2_ASYNC recordAsync:: OUTSIDE Waiting synchronously for Recorder record request to return");
					// Blocks until the callback or the recorder completes the monitor.
					monitor.waitForRequestCompletion();
					log.debug("SYNC_2_ASYNC recordAsync: OUTSIDE Recorder Monitor returned with the following status: "
							+ monitor.getStatusString());
					
					boolean status = monitor.getStatus();
					String statusMsg = monitor.getStatusString();
					DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype = monitor.getExceptionType();		
					// The monitor is detached after completion so a later request does not find
					// this request's monitor on the recorder.
					DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
					((DlgcXRecorder)mg.getRecorder()).setMonitor(null);
						
					if (status != true) {
						// compareTo on the enum returns 0 only for the same constant, so this is
						// an equality test.
						if (extype
								.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION) == 0) {
							log.debug("DlgcRecorderProxy-Exception ... executing Monitor Notify JOIN method");
							throw new JoinException(statusMsg);
						} else if (extype.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.UNSUPPORTED_EXCEPTION) == 0) {
							log.debug("DlgcRecorderProxy-Exception ... executing Monitor Notify UNSUPPORTED method");
							throw new UnsupportedException(statusMsg);
						}else {
							log.debug("DlgcRecorderProxy-Exception ... executing Monitor Notify MsControl method");
							throw new MsControlException(statusMsg);
						}
						
					}
				} // End of Synchronous mode
			
		   } catch (Exception  e)   
		   {
	  	   			// The exceptions thrown just above are caught here too and rebuilt with their
	  	   			// message only, so cause and stack trace are dropped; any other exception,
	  	   			// such as a ClassCastException or NullPointerException from the lookups,
	  	   			// becomes MsControlException.
	  	   			if (e instanceof UnsupportedException)
	  	   				throw new UnsupportedException(e.getMessage());
	  	   			else if (e instanceof JoinException)
	  	   				throw new JoinException(e.getMessage());
	  	   			else throw new MsControlException(e.getMessage());
		   }
	 }
	 
	 public void stop() 
	 {
		log.debug("DlgcRecorderProxy::record  using recordAsync");
		stopAsync();
	 }

	/**
	 * Same dispatch and wait pattern as recordAsync, but nothing is thrown: the callback's catch
	 * only prints the stack trace, the sync wait only logs the status, and the outer catch logs
	 * with the call log id.
	 */
	public void stopAsync() {
		
		try {
			
			final String mediaId = getMsObjectId();
	        final String containerProxId = getContainerProxyId();	
	      	        	   
	        String sasId = getProxyId();    
	        DlgcMediaSession session = (DlgcMediaSession)getMediaSessionX();		        
	        DlgcAsynDispatcher amgr = session.getAsyncDispatcher();
	        
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Recorder:Stop Request");
			
			DlgcAsynCallbackImpl cr = new DlgcAsynCallbackImpl()
	         {
				private static final long serialVersionUID = 1L;

				public void run(SipApplicationSession appSession) 
		         {		
					/* (1)	retrieve the media session attached to the dispatcher proxy sas */
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
					
					/* (2)	flag the media session request as a proxy request */
					session.setRequestTypeToProxy();
					
	             	/*	(3)	try to execute a recorder stop request */
	            	 DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
	            	 try 
		             {	Recorder recorder = mg.getRecorder();
		                if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
		                	((DlgcXRecorder)recorder).setMonitor(monitor);		                	    
		                
		                recorder.stop();		                
		                DlgcRecorderProxy pp = ((DlgcRecorder)recorder).getProxy();
		                pp.saveMediaSession(appSession, session);
		                
		             }catch (MsControlException e)
	            	 {
		            	e.printStackTrace();		            	 
	            	}	 
		         }
	         }; 

		     /*  (4)	post the action to an async worker thread */   
		     amgr.asyncDispatch(sasId, cr);
						
			
			 // Synchronous interface emulator. This code is executed only when bSync309ApiSupport
			 // property is true.
	         if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
			{				
				log.debug("SYNC_2_ASYNC stopAsync:: OUTSIDE Waiting synchronously for Recorder Stop request to return");
				// The monitor status is logged but not turned into an exception, since stop
				// declares none.
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC Player: OUTSIDE Recorder Stop Monitor returned with the following status: "
						+ monitor.getStatusString());
								
				DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
				((DlgcXRecorder)mg.getRecorder()).setMonitor(null);
				
			} // End Synchronous mode
			
		}catch (Exception e) 
		{
			// The log id comes from getMediaSession, which resolves the session again through the
			// proxy's application session.
			String appLogId = ((DlgcMediaSession) getMediaSession()).getAppCallLogId()+" - ";
			log.error(appLogId+"Failed to stop", e);	
		}

	}

	/**
	 * Resolves the real media group through the proxy's application session and returns its proxy,
	 * so callers keep working with proxies; if any lookup throws, the error is logged and null is
	 * returned.
	 */
	public MediaGroup getContainer() {
		
		DlgcMediaGroup mgImpl = null;
		try {
		        SipApplicationSession appSession = getProxySAS(getProxyId());		        
		        String mediaId = getMsObjectId();		        
		        String containerProxId = getContainerProxyId();	        	
		        DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
		        mgImpl = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
		}
		catch (Exception e)
		{
			log.error("Failed to getContainer", e);
		}
 	    return mgImpl == null ? null : (MediaGroup)mgImpl.getProxy();
        	      
	}// END getContainer

	/**
	 * Registers the listener on the real recorder and then calls saveMediaSession for the session;
	 * failures are logged, never thrown to the caller.
	 */
	public void addListener(MediaEventListener<RecorderEvent> eventListener) {
		DlgcMediaSession session = null;
		try {
		      SipApplicationSession appSession = getProxySAS(getProxyId());
		      String mediaId = getMsObjectId();		        
		      String containerProxId = getContainerProxyId();
		      session = (DlgcMediaSession)appSession.getAttribute(mediaId);
		      DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
		      Recorder recorder = mg.getRecorder();
			  recorder.addListener(eventListener);
				
			  DlgcRecorderProxy pproxy = ((DlgcRecorder)recorder).getProxy();
			  pproxy.saveMediaSession(appSession, session);
			
		  } catch (Exception e) {
			  String appLogId = ((DlgcMediaSession) getMediaSession()).getAppCallLogId()+" - ";
			  log.error(appLogId+"Failed to addListener", e);
		  }
	}

	/**
	 * Returns the proxy of the session stored under the media object id, or null when that
	 * attribute is absent; getProxySAS runs outside the try, so its exceptions propagate.
	 */
	public MediaSession getMediaSession() {
		
		 DlgcMediaSession ms = null;
		 SipApplicationSession appSession = getProxySAS(getProxyId());
      	 String mediaId = getMsObjectId();        
      	 
      	 try{
      		 ms = (DlgcMediaSession)appSession.getAttribute(mediaId);
      	 } catch (Exception e) {
  			log.error("Failed to GetProxyMediaSession", e);
  		}
      	return ms == null ? null : ms.getProxy();  
	}

	/**
	 * Mirror of addListener: removes the listener from the real recorder, then calls
	 * saveMediaSession; failures are only logged.
	 */
	public void removeListener(MediaEventListener<RecorderEvent> eventListener) {
		DlgcMediaSession session = null;
		 try {
			  SipApplicationSession appSession = getProxySAS(getProxyId());
		      String mediaId = getMsObjectId();		        
		      String containerProxId = getContainerProxyId();
		      session = (DlgcMediaSession)appSession.getAttribute(mediaId);
		      DlgcMediaGroup mg = (DlgcMediaGroup)session.getMediaObjectByProxyId(containerProxId);
			  Recorder recorder = mg.getRecorder();
			  recorder.removeListener(eventListener);
			
			  DlgcRecorderProxy pproxy = ((DlgcRecorder)recorder).getProxy();
			  pproxy.saveMediaSession(appSession, session);
			
		  } catch (Exception e) {
			  String appLogId = ((DlgcMediaSession) getMediaSession()).getAppCallLogId()+" - ";
			  log.error(appLogId+"Failed to removeListener", e);
		  }

	}

	private static Logger log = LoggerFactory.getLogger(DlgcRecorderProxy.class);
	
}// End of DlgcRecorderProxy class

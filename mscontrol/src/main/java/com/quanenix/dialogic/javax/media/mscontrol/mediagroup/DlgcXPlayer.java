/*
 * Drives an MSML media server on behalf of a media group's player by building play,
 * play-and-collect, collect, DTMF-generation and stop requests, wrapping each in a SIP INFO
 * message and handing it to the owning media group. Replies come back through processPlayAckMsg
 * and handlePlayInfoResponse, and server notifications come back through processSipInfoRequest.
 * These update the player state and store a pending PlayCompleted event on the joined connection's
 * IpmsSession until the dialog exit arrives. Completion then flows through processPlayCmpltEvent,
 * which posts the event or defers it while the connection is parked. The detector mode set by the
 * collect senders decides whose monitor is notified in synchronous mode.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlDialogEventExitStatus;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSigDetectorFSM;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcIpmsSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.net.URI;
import java.util.List;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcXPlayer extends DlgcPlayer {

	private static final long serialVersionUID = 1L;

	/**
	 * Starting in NONE means the first acknowledgement is treated as a plain play, so in
	 * synchronous mode processPlayAckMsg notifies the player's own monitor rather than a signal
	 * detector's.
	 */
	public DlgcXPlayer( MediaGroup mg ) {
		super(  mg );
		setDetectorMode( PLAYER_DETECTOR_MODE.NONE );
	}

	/**
	 * Sends an MSML play request for the given streams, targeting the joined network
	 * connection or, when there is none, the active control leg of the joined mixer.
	 *
	 * @param	streamIds URI Array of the media resource
	 * @param	rtcs Array of rtcs; SIGDET_STOPPLAY enables barge-in
	 * @param	parameters Optional parameters
	 *
	 * @throws MsControlException 	If streamIds is null or empty.
	 */
	@Override
	public void sendPlayMsg(URI[] streamIds, RTC[] rtcs, Parameters parameters) throws MsControlException {
		// Rejecting bad input here, before anything is sent, leaves the player state untouched
		// instead of putting it in ACTIVATING.
		if (streamIds == null || streamIds.length < 1) {
			throw new MsControlException("XMS Invalid streamIds - null or empty list");
		}

		// The parameters placed in the request come from getParameters, not directly from the
		// caller's argument.
		Parameters params = getParameters(parameters);

		// Barge-in is enabled when any RTC's string form equals SIGDET_STOPPLAY's, ignoring case.
		// For example, rtcs {other, SIGDET_STOPPLAY} sets barge on the second element and stops
		// the loop, while a null array leaves it false.
		boolean barge = false;
		if (rtcs != null) {
			for (RTC r : rtcs) {
				if (r.toString().compareToIgnoreCase(MediaGroup.SIGDET_STOPPLAY.toString()) == 0) {
					barge = true;
					break;
				}
			}
		}

		DlgcMediaGroup mg = (DlgcMediaGroup)getContainer();		
		log.debug("DlgcXPlayer::mg OBJID: " + mg.getMediaObject());
		
		// Use NC if available else use Mixer.
		DlgcNetworkConnection jnc = mg.joinedWithNetworkConnectionX();
		// The dialog target comes from the directly joined connection's session when there is one.
		// Otherwise it is the conference id that the joined mixer derives from its active control
		// leg's SDP port resource, and it stays null if neither is joined.
		String dialogTarget = null;
		if (jnc != null) {
			dialogTarget =  jnc.getDlgIpmsSession().calculateDialogTargetField();
		} else {
         DlgcXMediaMixer mx = (DlgcXMediaMixer) mg.joinedWithMixer();
			if (mx != null) {			
				log.debug("Mixer OBJID: " + mx.getMediaObject());
				// jnc is reassigned to the control leg so that the "play" request below is
				// recorded on that leg's session.
				jnc = mx.getActiveControlLeg();
				dialogTarget =  mx.getProperControlLegConfId(jnc.getSdpPortMgrResource());
			}
			else {
				log.debug("Mixer is null");
			}
		}	
				
		// A new dialog name is generated for every request and stored on the outgoing message, not
		// reused between plays.
		String dlgName = DlgcIpmsSession.getNewDialogName();
		// The session attribute PLAYER_MODE selects the media mode. Only "audio" (any case) gives
		// AUDIO; null, "video", "audio_video" and any other value all leave AUDIO_VIDEO.
		DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		String modeStr = (String)mg.getMediaSession().getAttribute("PLAYER_MODE");
		if (modeStr == null) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}
		else if (modeStr.equalsIgnoreCase("audio")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO;
		}
		else if (modeStr.equalsIgnoreCase("video")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}
		else if (modeStr.equalsIgnoreCase("audio_video")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}

		String request = DlgcSipServlet.getProtocolBridge().createPlayMsg(dialogTarget, dlgName, streamIds, (DlgcParameters) params, barge, mode);
		// Records "play" as an outstanding request on the target connection's session before the
		// message goes out.
		jnc.getDlgIpmsSession().addRequest("play");
      DlgcSipMessage message = new DlgcSipMessage((JoinableContainer) container, "INFO", null, "msml", request, dialogTarget);
      message.dialogName = dlgName;
      // This player is passed as the notifier for the outgoing INFO message.
      mg.sendMediaMessage(message, (MediaEventNotifier) this);

		// The player stays in ACTIVATING until processPlayAckMsg moves it to ACTIVE on success or
		// back to IDLE on an asynchronous failure.
		this.setState(ACTIVATING);
	}

	@Override
	public void sendPlayCollectMsg(int numOfSignals, Parameter[] pattern, Parameters parameters, boolean bargeEnabled)
			throws MsControlException {
		// The mode is set before sending so that, in synchronous mode, the acknowledgement handler
		// notifies the signal detector's monitor instead of the player's.
		setDetectorMode( PLAYER_DETECTOR_MODE.PLAY_AND_COLLECT );
		
		DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();

		// Unlike sendPlayMsg there is no mixer fallback, so a media group joined only to a mixer
		// has no connection to take the target from.
		String dialogTarget = mg.joinedWithNetworkConnection().getDlgIpmsSession().calculateDialogTargetField();
		String dlgName = DlgcIpmsSession.getNewDialogName();

		DlgcSignalDetector sd = mySignalDetectorFSM.getSignalDetector();
		DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		String modeStr = (String)mg.getMediaSession().getAttribute("PLAYER_MODE");
		if (modeStr == null) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}
		else if (modeStr.equalsIgnoreCase("audio")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO;
		}
		else if (modeStr.equalsIgnoreCase("video")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}
		else if (modeStr.equalsIgnoreCase("audio_video")) {
			mode = DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode.AUDIO_VIDEO;
		}
		// The caller's parameters are cast and passed as given. The detector's clear-buffer flag
		// is read into this request and then reset below, so it applies to one request only: a
		// true flag is sent once, and the next collect sends false unless it is set again.
		String requestStr = DlgcSipServlet.getProtocolBridge().createPlayCollectMsg(dialogTarget, dlgName, numOfSignals, pattern, (DlgcParameters) parameters,
				bargeEnabled, sd.isClearBufferFlag(), mode);
		sd.setClearBufferFlag(false);

      DlgcSipMessage message = new DlgcSipMessage((JoinableContainer) container, "INFO", null, "msml", requestStr, dialogTarget);
      message.dialogName = dlgName;
      mg.sendMediaMessage(message, (MediaEventNotifier) this);

		this.setState(ACTIVATING);
	}
	
	@Override
	public void sendSigGenMsg(String signals, Parameters parameters) throws MsControlException {
		DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();
		String dialogTarget = mg.joinedWithNetworkConnection().getDlgIpmsSession().calculateDialogTargetField();
		String dlgName = DlgcIpmsSession.getNewDialogName();
		String request = DlgcSipServlet.getProtocolBridge().createDtmfGenMsg(dialogTarget, dlgName, signals, (DlgcParameters) parameters);
      DlgcSipMessage message = new DlgcSipMessage((JoinableContainer) container, "INFO", null, "msml", request, dialogTarget);
      message.dialogName = dlgName;
      // The signal generator object, not the player, is registered as the notifier for this
      // request.
      mg.sendMediaMessage(message, (MediaEventNotifier) sigGenObj);

		// The player itself also enters ACTIVATING for a DTMF generation request.
		this.setState(ACTIVATING);
	}

	public void setPlayerStateToIdle() {
		this.setState(IDLE);
	}
	
	public void setPlayerStateToActive() {
		this.setState(ACTIVE);
	}
	
	/**
	 * Reports the name of the current player state object.
	 */
	public String getPlayerPresentState() {
		return this.state.getName();
	}
	
	@Override
	public void sendCollectMsg(int numOfSignals, Parameter[] pattern, Parameters parameters, boolean bargeEnabled)
			throws MsControlException {

		// COLLECT_ONLY routes the later acknowledgement to the signal detector's monitor in
		// synchronous mode.
		setDetectorMode( PLAYER_DETECTOR_MODE.COLLECT_ONLY );
		log.debug("Entering DlgcXPlayer:;sendCollectMsg setting player detector mode to Collect Only");
		DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();
		DlgcXNetworkConnection ncx = (DlgcXNetworkConnection) mg.joinedWithNetworkConnectionX();
		String dialogTarget = null;
		boolean workingWithMixer = false;
		// The instanceof test also covers a null connection. With no joined connection the mixer
		// branch is taken, and the target becomes "conf:" followed by the mixer's conference id.
		if ( ncx instanceof NetworkConnection) {
			dialogTarget = mg.joinedWithNetworkConnection().getDlgIpmsSession().calculateDialogTargetField();
		}
		else {
			workingWithMixer = true;
			dialogTarget = "conf:" + mg.joinedWithMixer().getConfId();
		}
		String dlgName = DlgcIpmsSession.getNewDialogName();
		log.debug("DlgcXPlayer::sendCollectMsg - dialogTarget: " + dialogTarget);

		DlgcSignalDetector sd = mySignalDetectorFSM.getSignalDetector();
		// The clear-buffer flag is consumed exactly as in sendPlayCollectMsg: it is sent once,
		// then reset.
		String requestStr = DlgcSipServlet.getProtocolBridge().createCollectMsg(dialogTarget, dlgName, numOfSignals, pattern, (DlgcParameters) parameters,
				bargeEnabled, sd.isClearBufferFlag());
		sd.setClearBufferFlag(false);

      DlgcSipMessage message = new DlgcSipMessage((JoinableContainer) container, "INFO", null, "msml", requestStr, dialogTarget);
      message.dialogName = dlgName;
		mg.sendMediaMessage(message, (MediaEventNotifier) this);

		this.setState(ACTIVATING);
	}


	@Override
	public void sendStopMsg(boolean stopAll) {

		// Should clean the queue when the stop is received so that we do not
		// process any registered requests
		try {
			// With stopAll, every queued play request is moved to stoppedQueue so that none is
			// started later. processPlayCmpltEvent then drains stoppedQueue, posting one STOPPED
			// event per entry; for example, two queued plays yield two postings.
			if (stopAll) {
				DlgcPlayRequest request;
				while ((request = requestQueue.poll()) != null) {
					stoppedQueue.add(request);
				}
			}

			DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();
			DlgcIpmsSession sess = mg.joinedWithNetworkConnection().getDlgIpmsSession();
			String dialogTarget = sess.calculateDialogTargetField();

			log.debug("IN DlgcXPlayer::sendStopMsg... calling removeActiveResourceId");

			// Removing the player's active resource id from the session yields the full dialog id,
			// and the stop request is addressed to that id.
			String fullDialogId =sess.removeActiveResourceId(getResourceId());
			String request = DlgcSipServlet.getProtocolBridge().createStopMsg(fullDialogId);			
			// Records "stop" as an outstanding request on the session, mirroring the "play" record
			// made when sending.
			mg.joinedWithNetworkConnection().getDlgIpmsSession().addRequest("stop");
         DlgcSipMessage message = new DlgcSipMessage((JoinableContainer) container, "INFO", null, "msml", request, dialogTarget);
         // The stop goes out through sendSipMessage with no notifier, unlike the play and collect
         // requests.
         sendSipMessage(message);

		   log.debug("OUT DlgcXPlayer::sendStopMsg...");
			} catch (DlgcProtocolException e) {
				e.printStackTrace();
		   }

	}

   
   @Override
   public void processSipInfoRequest (MsmlDocument.Msml message, DlgcSipConnectorContentIdsProxy proxy) {
      // Prefix carrying the application's call log id, used to tag the log lines of this method.
      String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
      log.debug(appLogId + "ENTER DLgcPlayer:: processSipInfoRequest mediaServer Message ");
	  DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();

	  /* Check whether this message is for the Player or the Signal Detector */
	  if (message != null) {
	      log.debug("DlgcXPlayer:: processSipInfoRequest mediaServer Message = " + message.toString());
		  // Routing depends on what is attached: a live signal detector FSM receives every event;
		  // otherwise a signal generator only logs; otherwise the event is treated as a play
		  // notification.
		  if (mySignalDetectorFSM != null) {
			  log.debug("DLgcXPlayer:: processSipInfoRequest mySignalDetectorFSM not null  Message ");
			  try {
			      /* The eventName will be same for both start collect() to play collect
	              * Case :1  when MSML document received for MSMLEvent for msml.dialog.exit
		          * Case :2 When MSML document received for MSML record detector
		          */
		         String eventName = "undefine";
		    	   MsmlDocument.Msml.Event msmlEvent = message.getEvent();
		         if (msmlEvent != null) {
		        	 eventName = msmlEvent.getName2();
		         }
		         else {
		        	 log.error(appLogId + "MSML EVENT IS NULL");
		         }
			      // A dialog exit ends the collection. The FSM gets the event, is then detached so
			      // later INFO messages fall through to the play branch, and the state is told
			      // that play-and-collect has completed.
			      if (eventName.equalsIgnoreCase( "msml.dialog.exit" )) {
		            mySignalDetectorFSM.evSipInfo( message );
		            mySignalDetectorFSM = null;
		             ((DlgcPlayerState) getState()).playCollectCmpltEvent(this);
			     }
			     else if (eventName.equalsIgnoreCase( "noInput" )) {
		            mySignalDetectorFSM.evSipInfo( message );
		    
			     }
			     else if (eventName.equalsIgnoreCase( "noMatch" )) {
		            mySignalDetectorFSM.evSipInfo( message );
			     }
			     else if (eventName.contains("matchFound") ) {
		            mySignalDetectorFSM.evSipInfo( message );
			     } // end of playcollect if chain
			  }  // end playcollect try
			  catch (MsControlException ex) {
			     // A failure also detaches the FSM, so later notifications are handled as play
			     // events.
			     mySignalDetectorFSM = null; 
				   log.error(appLogId + "processSipInfoRequest fail for playCollect due to : ", ex);
			  } // end playcollect catch
		    }  // end playcollect branch
		    else if (sigGenObj != null) {
			   // If the signalGenerators are supported in future with MSML, then
			   // complete the below implementation
			   log.debug("TO BE DEFINE FOR SIGNAL GENERATOR FOR MSML");
        }  // end signal generator branch 
		    else {
   		     // Expecting msml.dialog.exit event for play command
            // First check if the eventName is "PlayCompleted" from msml body segment else check for
		      // msml.dialog.exit if it is for play result. Assemble play result and set the application to
		      // Player instance data present_state to IDLE
		      String eventName = "undefine";
		      // The event value is the second entry of the MSML value list and stays null when the
		      // list has fewer than two entries.
		      String eventValue = null;   
		      MsmlDocument.Msml.Event msmlEvent = message.getEvent();
            if (msmlEvent != null) {
		         eventName = msmlEvent.getName2();
		         List<String> eventValueList = msmlEvent.getValueList();
		         if (eventValueList.size() >= 2) {
		        	  eventValue =  eventValueList.get(1);
		         }
		      }
		      else {
		         log.error(appLogId + "MSML EVENT IS NULL");
		      }
		      // PlayCompleted is not delivered yet. The event is built, qualified and stored on
		      // the session, and the following msml.dialog.exit removes and delivers it. A value
		      // of "play.terminate" maps to STOPPED, "play.complete.maxtime" maps to
		      // DURATION_EXCEEDED, and anything else keeps the event's own qualifier.
		      if (eventName.equalsIgnoreCase( "PlayCompleted" )) {
			     log.debug(appLogId + "PlayCompleted Event received create and que up event");
				  /* 
				   * Queue PlayerEvent to Network connection
				   */
			     DlgcPlayerEvent event = new DlgcPlayerEvent(message, this);
			     //
			     // SETTING QUALIFIER IF PLAY TERMINATE WAS RECEIVED
			     //
			     if ((null != eventValue) && (eventValue.equalsIgnoreCase("play.terminate"))) {
			         log.debug("PlayCompleted Setting Qualifier to PlayerEvent.STOPPED");
				       event.setQualifier(PlayerEvent.STOPPED);
               } else if ((null != eventValue) && (eventValue.equalsIgnoreCase("play.complete.maxtime"))) {
                  log.debug("PlayCompleted Setting Qualifier to PlayerEvent.DURATION_EXCEEDED");
                  event.setQualifier(PlayerEvent.DURATION_EXCEEDED);
               }
			     // If a synchronous Monitor is in use, notify it here
			     if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
				     DlgcSync2AsyncMonitor monitor = this.getMonitor();
				     if (monitor == null) {
                  log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop Player Stop in a synchronous mode but note DlgcSync2AsyncMonitor is NULL");
				     }
				     else {
					     boolean  bStatus = true;
                  log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop calling Monitor notifyRequestCompleted");
                  monitor.notifyRequestCompleted(bStatus, "Player Stopped");
                  log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop returned from Monitor notifyRequestCompleted");
			        }
			     }				
			     // Without a joined connection or its session, the PlayCompleted event is only
			     // logged, so the later dialog exit finds nothing to deliver.
			     DlgcNetworkConnection theNC = mg.joinedWithNetworkConnection();
			     if (theNC == null) {
			        log.debug("DlgcXPlayer::processSipInfoRequest can't store PlayCompleted Event since NC is NULL...not good");
              } else {
                  DlgcIpmsSession dss = theNC.getDlgIpmsSession();
					   if (dss == null) {
                     log.debug("DlgcXPlayer::processSipInfoRequest can't store PlayCompleted Event since NC DlgcIpmsSession is NULL...not good");
                  } else {
                     log.debug("DlgcXPlayer::processSipInfoRequest Storing Request PlayCompleted Event based on DlgcIpmsSession: " + dss.toDebug() );
                     dss.addRequest( event );
                  }				
               }

		      }  
		      else if (eventName.equalsIgnoreCase("msml.dialog.exit")) {
        	      log.debug(appLogId + "Receive Dialog Exit Event");
			      // Look to see if this message is for a play command
              DlgcMsmlDialogEventExitStatus dlgExitEventStatus = DlgcMsmlProtocolMessageMappingAssistance.getExitDialogEventStatus( message);
			      if (dlgExitEventStatus.status == null) {
					   DlgcNetworkConnection theNC = mg.joinedWithNetworkConnection();
					   DlgcPlayerEvent event = null;
					   if (theNC == null) {
					      log.debug("DlgcXPlayer::processSipInfoRequest can't Remove Event since NC is NULL...not good");
                  }
					   else {
                     DlgcIpmsSession dss = theNC.getDlgIpmsSession();
						   if (dss == null) {
                        log.debug("DlgcXPlayer::processSipInfoRequest can't  Remove Event since NC DlgcIpmsSession is NULL...not good");
                     } else {
                        log.debug("DlgcXPlayer::processSipInfoRequest Remove Event based on DlgcIpmsSession: " + dss.toDebug() );
                        // Takes back the event stored at PlayCompleted; it is delivered only if
                        // its type is PLAY_COMPLETED.
                        event = (DlgcPlayerEvent) dss.removeEvent();
                     }				
                  }
                  if (event == null) {
                     log.error("DlgcXPlayer:: Major Error the pending event is NULL cant generate Play Completed Event");
                  } else if (event.getEventType().equals(PlayerEvent.PLAY_COMPLETED)) {
                     log.debug("DlgcXPlayer:: Found Play Complete Pending Event getting ready to deliver it to application");
						   try {
                        // A missing or NO_QUALIFIER qualifier becomes END_OF_PLAY_LIST, while
                        // STOPPED or DURATION_EXCEEDED set at PlayCompleted are kept.
                        if ( (null == event.getQualifier()) || (event.getQualifier().equals(PlayerEvent.NO_QUALIFIER)) ) {
                           event.setQualifier(PlayerEvent.END_OF_PLAY_LIST);
                        }
							   String state = ((DlgcPlayerState)this.getState()).getName();
							   log.debug("DlgcXPlayer:: State ready to call playCompleteEvent: " + state);
							   /* call Player Play Complete internal event hander */
							   ((DlgcPlayerState)getState()).playCmpltEvent(this, event);
						   }
						   catch (MsControlException e) {
							   e.printStackTrace();
						   }
					   }
					   else {
					     log.debug(appLogId + "MSML Dialog EXIT Play Event is not of Play Completed Event...doing nothing");
					   }
               }
			      else {
					   // On a failed exit, any stored PlayCompleted event is still removed and
					   // discarded, so it cannot be picked up by a later dialog exit, and a fresh
					   // error event is built instead.
					   DlgcNetworkConnection theNC = mg.joinedWithNetworkConnection();
					   if (theNC == null) {
              		  log.debug("DlgcXPlayer::processSipInfoRequest can't Remove Event since NC is NULL...not good");
                  }
					   else {
                     DlgcIpmsSession dss = theNC.getDlgIpmsSession();
						   if (dss == null) {
                        log.debug("DlgcXPlayer::processSipInfoRequest can't  Remove Event since NC DlgcIpmsSession is NULL...not good");
                     } else {
                        log.debug("DlgcXPlayer::processSipInfoRequest Remove Event based on DlgcIpmsSession: " + dss.toDebug() );
                        dss.removeEvent();
                     }				
                  }
				      DlgcPlayerEvent event = new DlgcPlayerEvent(message, this);
				      // Stuff the status in here so the application gets a better understanding of the problem
				      event.setErrorText(dlgExitEventStatus.description);
				      // The error is chosen from the event value text. A value containing the "No
				      // file found" play message gives NOT_FOUND, one containing "Unknown uri
				      // scheme" gives BAD_ARG, and every other case, including a null value, gives
				      // RESOURCE_UNAVAILABLE.
				      if ((null != eventValue) && (eventValue.contains("[play]: 3 No file found for audio uri: error"))) {
					        event.setQualifier(PlayerEvent.NO_QUALIFIER);
					        event.setError(MediaErr.NOT_FOUND);
				      } else if ((null != eventValue) && (eventValue.contains("[play]: 1 Unknown uri scheme"))) {
                  event.setQualifier(PlayerEvent.NO_QUALIFIER);
                  event.setError(MediaErr.BAD_ARG);
				      } else { 
					        event.setError(MediaErr.RESOURCE_UNAVAILABLE); 
					   }
               // The type is forced to PLAY_COMPLETED so the state handles the failure as a play
               // completion carrying an error.
               event.setEventType(PlayerEvent.PLAY_COMPLETED);
               try {
					        ((DlgcPlayerState)getState()).playCmpltEvent(this, event);
						}
						catch (MsControlException e) {
					        e.printStackTrace();
					}

			   }
			   // After either dialog-exit outcome, a synchronous caller is released with a true
			   // status.
			   if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {	
				     DlgcSync2AsyncMonitor monitor = this.getMonitor();
				     if (monitor == null) {
                  log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop Player Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
				     }
				     else {
					     boolean  bStatus = true;
                     log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop calling Monitor notifyRequestCompleted");
					     monitor.notifyRequestCompleted(bStatus, "Player Stopped");
                     log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop returned from Monitor notifyRequestCompleted");
				     }
				}
		  } // end eventname = msml.dialog.exit
		  else {
			  // In the play branch, event names other than PlayCompleted and msml.dialog.exit are
			  // ignored.
			  log.debug(appLogId + "Expecting msml dialog exit but eventName is not of this type...doing nothing");
		  }
     } // end else play branch
 } // end-if message non-null

} // end processSipInfoRequest

	/**
	 * Process play completion event from protocol via media group.
	 */
	@Override
	public void processPlayCmpltEvent(DlgcPlayerEvent event) {
      String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
		boolean dueToAStopRequest = false;
		log.debug(appLogId + "Entering DlgcXPlayer::processPlayCmpltEvent");
		// Go back to IDLE since play completed just for information
		setState( IDLE );

		// The event and its qualifier must be non-null, since both are dereferenced here.
		log.debug("DlgcXPlayer::processPlayCompltEvent: event: " + event.getEventType().toString() + " Qualifier: " + event.getQualifier().toString());
		// If play completed because of stopped, then clean the stopped queue
		// and send the event
		if (event.getQualifier().equals(PlayerEvent.STOPPED) ) {
			if (!DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
				while (stoppedQueue.poll() != null) {
					// Send the event for the stopped Request
					DlgcPlayerEvent stoppedRequestEvent = event;
					stoppedRequestEvent.setQualifier(PlayerEvent.STOPPED);
					stoppedRequestEvent.setOffset(0);
					dueToAStopRequest = true;
					postMediaEvent(stoppedRequestEvent);
				}
			}
		} 
		else {
			// Check if we have queued request for play
	      DlgcPlayer.DlgcPlayRequest request = requestQueue.poll();
			if (request != null) {
				// Invoke the play with a recursive call
				try {
					play(request.streamIds, request.rtcs, request.parameters);
				}
				catch (MsControlException e) {
					e.printStackTrace();
				}
			}
		}

		DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();
		DlgcNetworkConnection nc = mg.joinedWithNetworkConnection();
		
		// A connection that is also a media mixer gets the event posted directly.
		if ( nc instanceof MediaMixer ){
			log.debug(appLogId + "DlgcXPlayer::Received Player Complete nc leg is a mediaMixer control leg sending event up to application");
		    postMediaEvent( event );
		}					
		else if (nc != null) {
		   String ncState = nc.getPresentState();
		   log.debug(appLogId +"DlgcXPlayer::Received Player Play Stop NC State Present State= " + ncState);
		   // If the connection is not in the parked state, it is unparked and the event is posted
		   // at once. If it is parked, the event and this player are left in the SIP session
		   // attributes and the connection is unparked without posting.
		   if (ncState.compareTo("DlgcXParkedState") != 0) {
			   log.debug(appLogId +"DlgcXPlayer::Received Player Play Stop and calling application play stop listener");
		      nc.unpark();
		      log.debug("DlgcXPlayer::processPlayCompltEvent: event: SENDING EVENT: " + event.getEventType().toString() + " Qualifier: " + event.getQualifier().toString());
		      postMediaEvent(event );	
		   }
		   else {
		      log.debug(appLogId +"DlgcXPlayer::Received Player Play Stop and DELAYING calling application play stop listener until back in conference");
            DlgcIpmsSession dlgsession = mg.joinedWithNetworkConnection().getDlgIpmsSession();
				dlgsession.getSipSession().setAttribute ("DlgcPlayerEvent", event);
				dlgsession.getSipSession().setAttribute ("DlgcPlayer", this);
            nc.unpark();						
		   }
		}
		else {
			log.warn(appLogId + "MG Player not joined with Network connection");
		}
		/*
		 * Decrement AbstractMediaGroup Active Resources Counter so when the other playcomplete event occurs in the
		 * event that superclass DlgcAbstractMediaGroup method isTeardownPending gets invoked it will know what the
		 * current state of things are
		 */
		if (mg.getActiveResources() > 0 ) {
			 log.debug("DlgcXPlayer::processPlayCmpltEvent - calling media group resourceStopNotifier(PLAYER) ");
			 mg.resourceStopNotifier("PLAYER");
		}
		else if (DlgcInstrumentPropertyMgr.bSync309ApiSupport && dueToAStopRequest) {
			// Due to a stop request if a register synchronous Monitor exists complete the step here
			DlgcSync2AsyncMonitor monitor = this.getMonitor();
			if (monitor == null) {
            log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:running Player Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
			}
			else {
				boolean  bStatus = true;
            log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop calling Monitor notifyRequestCompleted");
            monitor.notifyRequestCompleted(bStatus, "Player Stopped");
            log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayCmpltEvent:stop returned from Monitor notifyRequestCompleted");
		     }
		}
	} // end processPlayCmpltEvent

	
	@Override
	public void processPlayAckMsg(SipServletResponse sipResponse) {
		log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg Entering with response: " + sipResponse.toString());
		int responseStatus = sipResponse.getStatus();
		MsmlDocument.Msml message = null;
      // The event is created before the response body is extracted, so it holds no MSML message.
      DlgcPlayerEvent event = new DlgcPlayerEvent(message, this);
		// Determine if there was an format error in the response message
		// which then toggle the responseErrorFlag
		message = extractMsmlResponseMessage(sipResponse);
		String msgResponse = null;
		boolean responseError = false;
		try {
		   // An MSML result other than "200" marks the reply as an error even when the SIP status
		   // is 200. If extraction throws, for example with no MSML body, the exception is logged
		   // and only the SIP status decides.
		   msgResponse = message.getResult().getResponse();
			if ((msgResponse != null) && (msgResponse.compareToIgnoreCase("200") != 0)) {
				responseError = true;
			}
		}
		catch (Exception e) {
			log.debug(e.toString());
		}

		// In asynchronous mode, success moves to ACTIVE and posts RESUMED unless TCK is enabled.
		// Failure moves to IDLE and always posts PLAY_COMPLETED with REFUSED, whose text carries
		// the SIP status or, on an MSML error, the message.
		if ( !DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
			log.debug("Handling Player Play Acknowledge (start) asynchronous");
			if (responseStatus == SipServletResponse.SC_OK && !responseError) {
				setState( ACTIVE );
				event.setEventType(PlayerEvent.RESUMED);
				event.setError( MediaErr.NO_ERROR );
				event.setErrorText ("No error - the play command has started");
				if (!isTCKEnabled())
					postMediaEvent( event );
			}
			else {
				setState( IDLE );
				event.setEventType(PlayerEvent.PLAY_COMPLETED);
				event.setQualifier( PlayerEvent.NO_QUALIFIER );
				event.setError( MediaErr.REFUSED );
				if (!responseError)
   				event.setErrorText("Media Server info response with error to a Play request: Internal Status: " + responseStatus);
				else
   				event.setErrorText("Media Server info response with error to a Play request:  " + message);
				postMediaEvent( event );
			}
		}
		else {
			// In synchronous mode no event is posted. The collect modes notify the signal
			// detector's monitor and NONE notifies the player's, and only success changes the
			// state, to ACTIVE.
			DlgcSync2AsyncMonitor monitor = null;
			boolean  bStatus = false;
			String sStatus = null;
			if (playerDetectorMode == PLAYER_DETECTOR_MODE.COLLECT_ONLY) {
         	log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg Handling Collect Acknowledge (start) in synchronous way");
			}
			else if (playerDetectorMode == PLAYER_DETECTOR_MODE.PLAY_AND_COLLECT) {
	         log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg Handling Play and Collect Acknowledge (start) in synchronous way");
			}
			else {
            log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg Handling Play Acknowledge (start) in synchronous way");
			}
			if (responseStatus == SipServletResponse.SC_OK && !responseError) {
				if ( playerDetectorMode == PLAYER_DETECTOR_MODE.COLLECT_ONLY) {
					sStatus = "Detector Collect Request Started";
					log.debug(sStatus);
					DlgcSigDetectorFSM sdFSM = getAssociatedSignalDetectorFSM();
					DlgcSignalDetector sd = sdFSM.getSignalDetector();	
					monitor = sd.getMonitor();
				}
				else if ( playerDetectorMode == PLAYER_DETECTOR_MODE.PLAY_AND_COLLECT) {
					sStatus = "Detector Play And Collect Request Started";
					log.debug(sStatus);
					DlgcSigDetectorFSM sdFSM = getAssociatedSignalDetectorFSM();
					DlgcSignalDetector sd = sdFSM.getSignalDetector();	
					monitor = sd.getMonitor();
				}
				else {
					sStatus = "Player Play Started";
					log.debug(sStatus);
					monitor = getMonitor();
				}
				bStatus = true;
			   setState( ACTIVE );
	      }
			else {
			   if ( playerDetectorMode == PLAYER_DETECTOR_MODE.COLLECT_ONLY) {
				   sStatus = "Detector Collect Request Fail to Start";
				   log.debug(sStatus);
				   DlgcSigDetectorFSM sdFSM = getAssociatedSignalDetectorFSM();
				   DlgcSignalDetector sd = sdFSM.getSignalDetector();	
				   monitor = sd.getMonitor();
			   }
			   else if ( playerDetectorMode == PLAYER_DETECTOR_MODE.PLAY_AND_COLLECT) {
				   sStatus = "Detector Play And Collect Request Fail to Start";
				   log.debug(sStatus);
				   DlgcSigDetectorFSM sdFSM = getAssociatedSignalDetectorFSM();
				   DlgcSignalDetector sd = sdFSM.getSignalDetector();	
				   monitor = sd.getMonitor();
			   }
			   else {
				   // The failure text prefers the MSML response code over the SIP status; with no
				   // MSML code and SIP status 500 it ends in "500".
				   sStatus = "Player Play Fail to start: " + (msgResponse != null ? msgResponse : responseStatus);
				   log.debug(sStatus);
				   monitor = getMonitor();
			   }
			}
			if (monitor == null) {
				log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg found Player Play in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
			}
			else {
				log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg calling Monitor notifyRequestCompleted");
				monitor.notifyRequestCompleted(bStatus, sStatus);
				log.debug("SYNC_2_ASYNC DlgcXPlayer::processPlayAckMsg returned from Monitor notifyRequestCompleted");
			}
		}
		
	}
	
	
	// This method determines if TCK has been enabled
	protected boolean isTCKEnabled() {
		// The environment is read on every call. "YES" in any case enables TCK; unset, "NO" or any
		// other value gives false, with warnings logged only for unset or "NO".
		String tckFlag = System.getenv("TCK_ENABLED");
		log.debug("Value of TCK_ENABLED flag is :" + tckFlag);

		boolean isTCKEnabled = false;
		if ((null != tckFlag) && !tckFlag.equalsIgnoreCase("NO")) {
			if (tckFlag.equalsIgnoreCase("YES")) {
				isTCKEnabled = true;
			}
		} else {
			log.warn("Environment Variable: " + "TCK_ENABLED" + " not set");
			log.warn("Assuming TCK is not enabled");
			isTCKEnabled = false;
		}

		log.debug("Value of TCK_ENABLED flag is :" + isTCKEnabled);

		return isTCKEnabled;
	}
	
	
	/** Handles player info response.
	 */
	@Override
	public void handlePlayInfoResponse(SipServletResponse sipResponse)
	{
		int responseStatus = sipResponse.getStatus();
		log.debug("SYNC_2_ASYNC Entering DlgcXPlayer::handlePlayInfoResponse");
		// retrieve original request play parameters from the SipResponse and
		// check if it was for a play command
		MsmlDocument.Msml requestMessage = extractMsmlResponseRequestMessage(sipResponse);
		MsmlDocument.Msml.Dialogstart dlg = null;

		MsmlDocument.Msml message = extractMsmlResponseMessage(sipResponse);
		boolean responseError = false;

		String msgResponse = null;
		try {
		   msgResponse = message.getResult().getResponse();
			if ((msgResponse != null) && (msgResponse.compareToIgnoreCase("200") != 0)) {
			    log.debug("handlePlayInfoResponse:: MSML response status: " + msgResponse.toString());
			    log.debug("handlePlayInfoResponse:: MSML message: " + message.toString());
				responseError = true;
			}
		}
		catch (Exception e) {
			log.debug(e.toString());
		}

		// Only the first dialogstart element of the request is examined. If it is absent or any
		// step here throws, control falls to the catch, which treats the reply as a stop
		// acknowledgement.
		try {
			dlg = requestMessage.getDialogstartArray(0);
		   String dlgText = dlg.toString();
			
			//look to see if it is a play command
			String [] parts = dlgText.split("<play ");
			// Splitting on "<play " yields more than one part only when the dialog contains a play
			// element; for example "...<play >..." splits into two parts, and the reply goes to
			// the state's playAckMsg.
			if ( (null != parts) && (parts.length > 1) ) {
		      try {
		         ((DlgcPlayerState)getState()).playAckMsg(this, sipResponse);
		      } catch (MsControlException e) {
			      e.printStackTrace();
			      log.error(e.toString());
		      }
	      }
			else {
            log.debug("It should never get here...");
			}
		}
		catch(Exception e) {
			if (responseStatus == SipServletResponse.SC_OK && !responseError) {
               log.debug("handlePlayInfoResponse:: calling stopAckMsg() sipResponse = OK and no MSML error");
	        }
			else {
	               log.debug("handlePlayInfoResponse:: calling stopAckMsg() sipResponse = OK but with MSML error: " + msgResponse);
	        }
			// There should be no dialog element present so we
			// handle here anything that is not a Play request and
			// remaining player operation
		    try {
		       ((DlgcPlayerState)getState()).stopAckMsg(this, null);
		       // For a stop in synchronous mode, the player's monitor is released with a true
		       // status after the state has handled the acknowledgement.
		       if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
					DlgcSync2AsyncMonitor monitor = this.getMonitor();
					if (monitor == null) {
                  log.error("SYNC_2_ASYNC DlgcXPlayer::handlePlayInfoResponse:stop Major error running Player Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
					}
					else {
						boolean  bStatus = true;
						String sStatus = "Stop Play Successful";
						log.debug("SYNC_2_ASYNC DlgcXPlayer::handlePlayInfoResponse:stop calling Monitor notifyRequestCompleted");
                  monitor.notifyRequestCompleted(bStatus, "Player Stopped");
                  log.debug("SYNC_2_ASYNC DlgcXPlayer::handlePlayInfoResponse:stop returned from Monitor notifyRequestCompleted");
				     }
			    }
		    } catch (MsControlException ex) {
		       log.error(ex.toString());
			    e.printStackTrace();
		    }
		 }
		 log.debug("Leaving DlgcXPlayer::handlePlayInfoResponse");		
	}
	
	
	
	/**
	 * Public, so the detector mode can also be set from outside the collect senders.
	 */
	public void setDetectorMode( PLAYER_DETECTOR_MODE mode ) {
		playerDetectorMode = mode;
	}
	
	public PLAYER_DETECTOR_MODE getDetectorMode() {
		return playerDetectorMode;
	}
	
	/**
	 * Selects which monitor a synchronous acknowledgement reaches: NONE uses the player's monitor,
	 * and the two collect modes use the associated signal detector's monitor.
	 */
	public enum PLAYER_DETECTOR_MODE {
		NONE,
		PLAY_AND_COLLECT,
		COLLECT_ONLY
	}
	
	/**
	 * Read only by processPlayAckMsg in synchronous mode. No method shown here resets it after a
	 * collect, so it remains as last set.
	 */
	private PLAYER_DETECTOR_MODE playerDetectorMode = PLAYER_DETECTOR_MODE.NONE;
	
	/**
	 * One logger shared by every instance.
	 */
	private static Logger log = LoggerFactory.getLogger(DlgcXPlayer.class);

}

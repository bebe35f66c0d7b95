package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.DlgcMaxDurationParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player.DlgcBehaviorIfBusyParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player.DlgcEnabledEventsParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player.DlgcIntervalParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player.DlgcRepeatCountParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player.DlgcStartOffsetParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAudioCodecParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcFileFormatParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Activating;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Active;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Idle;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Paused;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Stop_Acked;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Stopping;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states.DlgcPlayerState_Waiting_StopAck_PlayComplete;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSigDetectorFSM;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGenerator;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcIpmsSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;

import java.io.Serializable;
import java.net.URI;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Player resource of a media group. Requests go to the current DlgcPlayerState. Plays waiting in
 * requestQueue are restarted, one per completion, by the process*CmpltEvent methods. The send*
 * methods here do nothing; subclasses supply them.
 */
public class DlgcPlayer extends DlgcResource<MediaGroup,PlayerEvent> implements Player {
    private static final long serialVersionUID = 1L;
	/**
	 * DlgcPlayer - base class
	 * @param mg delegate MediaGroup
	 */
	public DlgcPlayer(MediaGroup mg) {
		super(mg);
		// A new player starts in the shared IDLE state, with no signal detector, signal generator
		// or saved completion event.
		this.setState(IDLE);

		this.mySignalDetectorFSM = null;
		this.sigGenObj = null;
		savedPlayCompleteEvent = null;
	}
	
	/**
	 * This class holds the information needed for the player to initiate a play operation.
	 * It allows the play to be queued up if the play resource is not available
	 */
	class DlgcPlayRequest implements Serializable {
		public URI[] streamIds;
		public RTC[] rtcs;
		public Parameters parameters;
		
		public DlgcPlayRequest(URI[] streams,RTC[] rtcs,Parameters params) {
			streamIds = streams;
			this.rtcs = rtcs;
			parameters = params;
		}
	}
	
	
	
	/**
	 * Shared by all players and filled once by the static block below.
	 */
	private static DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
	


	
	//JSR309 API SYNC2ASYNC will be entering here
	@Override
	public void play(URI[] streamIds, RTC[] rtcs, Parameters params) throws MsControlException {
	   String errorMsg = "Player Aborted..not joined to either a Network Connection or Mixer";
	try
	{
		// A play is refused unless the media group is joined to a network connection or a mixer.
		// The monitor is notified first, so a synchronous caller waiting on it is released before
		// JoinException is thrown.
		boolean isJOINED = ((DlgcMediaGroup) container).isJoinedToNetworkConectionOrMixer();
		if(!isJOINED)
		{
			monitorNotify("player", errorMsg, false, DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION );
			throw new JoinException(errorMsg);
		}

    	log.info("JSR309 API REQUEST:play() : MG MEDIA OBJID: "+((DlgcMediaGroup) container).getMediaObject());
	
		((DlgcPlayerState) getState()).playMsg(this,streamIds,rtcs,params);
	}
	catch(MsControlException msex)
	{
		//currently monitor has been notified so dont notify again
		log.debug("player-Exception ... Inside Player Re-Throw");
		throw msex;
	}		
	}
	
	
		
	/**
     * Notifies the synchronous-mode monitor, if any, that the request has completed.
     * Does nothing unless synchronous 309 API support is enabled.
     * @param  msgtag the command name used in the log messages
     * @param  errorMsg is the status message to be notified by monitor
     * @param  exception the completion status passed to the monitor
     * @param  extype the type of exception to be reported by the monitor
     */
	protected void monitorNotify(String msgtag, String errorMsg, boolean exception, DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype)
	  {
		if(DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
    	DlgcSync2AsyncMonitor mondata = getMonitor();
    	if(mondata==null) {
    		log.debug("SYNC_2_ASYNC DlgcPlayer:: "+msgtag+" in a synchronous mode but note DlgcSync2AsyncMonitor is NULL");
    	}
    	else
    	{
    		mondata.setExceptionType(extype);
    		log.debug("SYNC_2_ASYNC DlgcPlayer:: "+msgtag+" calling Monitor notifyRequestCompleted");
    		mondata.notifyRequestCompleted(exception, errorMsg);
    		log.debug("SYNC_2_ASYNC DlgcPlayer:: "+msgtag+" returning from Monitor notifyRequestCompleted");
    	}
		}
       return;
	  }
	
	
	//asynchronous version delegates to synchronous version 
	/**
	 * this method is used by the application to initiate a play operation on the Player resource
	 * 
	 * @param streamId the stream that is to be played
	 * @param rTC the rTC parameters to specify 
	 * @param params the tune and offset parameters
	 */
	@Override
	public void play(URI streamId, RTC[] rTC, Parameters params) throws MsControlException {
        // A null stream is rejected here, before the array is built and before the join check in
        // play(URI[],...).
        if (streamId == null) {
        	String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId()+" - ";
        	throw new MsControlException(appLogId+"Invalid streamId - null specified");
        }
		// The single stream is wrapped in a one-element array, so both play overloads end in the
		// same state call.
		URI [] streamIdList = { streamId };
		log.info("JSR309 API REQUEST:play() : MG MEDIA OBJID: "+((DlgcMediaGroup) container).getMediaObject());
		if (params != null) {
			//display incoming params
			Set<Map.Entry<Parameter,Object>> aSet = params.entrySet();
			Map.Entry<Parameter, Object> e = null;
			if (aSet != null) {
				Iterator<Map.Entry<Parameter,Object>> i = aSet.iterator();
				while (i.hasNext()) {
					e = i.next();
					log.debug("DlgcPlayer::play Pareameter: "+e.getKey().toString()+"  Value: "+e.getValue().toString());
				}
			}
		}

		play(streamIdList, rTC, params);
	}
	
	/**
	 * this method is used by the application to instruct the player to begin playback of a prompt and collect the
	 * specified number of digits selected from the specified dictionary. 
	 * @param signalDetectorFSM The instance of DlgcSigDetectorFSM to be used for this operation
	 * @param numOfSignals the number of signals that is to be collected
	 * @param patterns the dictionary patterns that is to be used in selected the digits to collect
	 * @param parameters the interDigitTimeout and digit shortcut characters
	 * @param bargeEnable sepcifies if the play is to be interupted on detection pof a new character
	 */
	public void playCollect(DlgcSigDetectorFSM signalDetectorFSM, int numOfSignals, Parameter[] patterns, 
			Parameters parameters, boolean bargeEnable) throws MsControlException {
		// Stored before the state call so that later SIP INFO responses are routed to this
		// detector.
		this.mySignalDetectorFSM = signalDetectorFSM;
		((DlgcPlayerState) getState()).playCollectMsg(this,numOfSignals, patterns,parameters,bargeEnable);
	}
	
	/**
	 * this method is used by the application to instruct the player to collect the specified number of digits
	 * selected from the specified dictionary. 
	 * @param signalDetectorFSM The instance of DlgcSigDetectorFSM to be used for this operation
	 * @param numOfSignals the number of signals that is to be collected
	 * @param patterns the dictionary patterns that is to be used in selected the digits to collect
	 * @param parameters the interDigitTimeout and digit shortcut characters
	 * @param bargeEnable sepcifies if the play is to be interupted on detection pof a new character
	 */
	public void collectOnly(DlgcSigDetectorFSM signalDetectorFSM, int numOfSignals, Parameter[] patterns, Parameters parameters, boolean bargeEnable) throws MsControlException {
		// Stored before the state call so that later SIP INFO responses are routed to this
		// detector.
		this.mySignalDetectorFSM = signalDetectorFSM;
		((DlgcPlayerState) getState()).collectOnlyMsg(this, numOfSignals, patterns, parameters, bargeEnable);
	}
	
	/** 
	 * this method is used by the application to instruct the player to generate a segment of RFC 2833 digits
	 * to the specified connected party
	 * @param sp the DlgcSignalGenerator to be used for this operation
	 * @param signals the DTMF signals to be generated
	 * @param rTC the receive and transmit parameters that specify which connection parties the signals should be send to
	 * @param params the tune and offset parameters
	 */
	public void playDtmfSignals(DlgcSignalGenerator sp, String signals, RTC[] rTC, Parameters params)
			throws MsControlException {
		// Stored so that the SIP INFO response reaches the signal generator. It is cleared again
		// when signal generation completes.
		this.sigGenObj = sp;
		((DlgcPlayerState)getState()).playSigGenMsg(this, signals, params);
		
	}
	
	/**
	 * This method is called from the DlgcPlayerState to process a play completed event
	 * It will check to see if there are any other play requests queued and if so initiate 
	 * the next play.
	 * If not it will send a PlayComplete event to the application
	 * @param playCompletedEvent the playCompeted event sent from the MSML parser
	 */
	public void processPlayCmpltEvent(DlgcPlayerEvent playCompletedEvent) {
    	String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId()+" - ";
    	log.debug(appLogId+"Entering DlgcPlayer::processPlayCmpltEvent");
    	if(playCompletedEvent == null) {
        	log.error(appLogId+"processPlayCmpltEvent the event is null..returning immediately"); 			
        	return; 			
    	}
		// For a STOPPED completion, one event is posted for each entry drained from stoppedQueue,
		// with offset 0. For example, three entries post three events and leave the queue empty.
		if (playCompletedEvent.getQualifier().equals(PlayerEvent.STOPPED)) {
			//post a stopped event for each stopped play request and empty the stopped queue
			while (stoppedQueue.poll()!=null) {
				DlgcPlayerEvent stoppedRequestEvent = playCompletedEvent;
				stoppedRequestEvent.setOffset(0);
				postMediaEvent(stoppedRequestEvent);
				
			}
		}
		
		// IDLE is set before a queued request is replayed, so the replay is handled by the idle
		// state and not by a busy one.
		setState(IDLE);
		// Only one queued request starts per completion. When one does start, no PLAY_COMPLETED is
		// posted for the play that just ended.
		DlgcPlayRequest request = requestQueue.poll();
		if (request != null) {
			// Check to see if there are any play requests queued
			try {
				play( request.streamIds, request.rtcs, request.parameters);
			} catch (MsControlException e) {
				e.printStackTrace();
			}
		} else {
			/* Break out of conference here and notify the application in this state 
			 * NetworkConnection status - if the NC is in park state then it cannot have this notification, 
			 * it have to wait for unpark action on NetworkConnection
			 * send unpark request to the network Connection
			 * Network connection receives the completion event of unpark then only notify the 
			 * application for the MediaPlay Stop command 
			 */
			DlgcMediaGroup mg = (DlgcMediaGroup) getContainer();
			// With no joined network connection, the completion is only logged and is never posted
			// to the application.
			DlgcNetworkConnection nc = mg.joinedWithNetworkConnection();
			if (nc != null) {
				String ncState = nc.getPresentState();
				log.debug(appLogId+"DlgcPlayer::Received Player Play Stop NC State Present State= "+ ncState);
				// The state is compared by name. Unless the connection is parked, the event is
				// posted right after unpark is requested. When it is parked, the event and this
				// player are stored on the SIP session under "DlgcPlayerEvent" and "DlgcPlayer",
				// so they can be picked up once the unpark completes.
				if(ncState.compareTo("DlgcParkedState") != 0)
				{
					log.debug(appLogId+"DlgcPlayer::Received Player Play Stop and calling application play stop listener");
					nc.unpark();
					postMediaEvent(playCompletedEvent);
				}
				else
				{
					log.debug(appLogId+"DlgcPlayer::Received Player Play Stop and DELAYING calling application play stop listener until back in conference");
					DlgcIpmsSession dlgsession = nc.getDlgIpmsSession();
					dlgsession.getSipSession().setAttribute("DlgcPlayerEvent", playCompletedEvent);
					dlgsession.getSipSession().setAttribute("DlgcPlayer", this); 
					nc.unpark();
				}

			} else {
				log.warn(appLogId+"MG Player not joined with Network connection");
			}
			
		}

	}
	
	/**
	 * This method is called from the DlgcPlayerState to process the playCollect completed event
	 * If other media group resources are still active the media group is notified of the player stop,
	 * otherwise the next queued play request, if any, is initiated.
	 */
	public void processPlayCollectCmpltEvent() {
		setState(IDLE);
    	String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId()+" - ";
    	DlgcXMediaGroup mg = (DlgcXMediaGroup) container;
    	// While other media group resources are still active, the group is told the player
    	// stopped, and no queued play is started.
    	if (mg.getActiveResources()>0) {
    		// other resources are still active, therefore the StopAll flag was not set for the stop command
    		log.debug("DlgcXPlayer::processRecordCmpltEvent - calling media group resourceStopNotifier(PLAYER) ");
    		mg.resourceStopNotifier("PLAYER");
    	}	
    	else {
			log.debug(appLogId+"DlgcPlay: processPlayCollectCmpltEvent received");
			DlgcPlayRequest request = requestQueue.poll();
			if (request != null) {
				// Check to see if there are any play requests queued
				try {
					play( request.streamIds, request.rtcs, request.parameters);
				} catch (MsControlException e) {
					e.printStackTrace();
				}
			}
    	}

	}
	
	/**
	 * This method is called from the DlgcPlayerState to process a playSigGen completed event
	 * It will check to see if there are any other play requests queued and if so initiate 
	 * the next play.
	 * If not it will discard the event.
	 */
	public void processPlaySigGenCmpltEvent() {
		setState(IDLE);
		// Clearing sigGenObj sends later SIP INFO responses to the detector branch or to
		// handlePlayInfoResponse.
		sigGenObj = null;
    	String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId()+" - ";
		log.debug(appLogId+"DlgcPlay: processPlaySigGenCmpltEvent received");
		DlgcPlayRequest request = requestQueue.poll();
		if (request != null) {
			// Check to see if there are any play requests queued
			try {
				play( request.streamIds, request.rtcs, request.parameters);
			} catch (MsControlException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method is called when a SIP INFO response is received
	 * on this Players associated SipSession.
	 * If the player has an associated SignalDetector it will process this event against the SDs state machine,
	 * otherwise it is passed to the associated signal generator or to handlePlayInfoResponse
	 * @param sipResp the SIP INFO response to be processed
	 * @param sipRequestProxy the proxy of the originating request
	 */
	@Override
	public void processSipInfoResponse(SipServletResponse sipResp,  DlgcSipConnectorContentIdsProxy sipRequestProxy) {
		log.debug("JDOE Entering DlgcPlayer::processSipInfoResponse");
		// Send the response to the associated SignalDector		
        if (sipResp != null) {
    		// Routing order: a set signal detector comes first, then a signal generator, then
    		// handlePlayInfoResponse. A null response is ignored.
    		if (mySignalDetectorFSM != null) {
           		try {
           			// The detector sees the response before the player state acknowledges it.
           			mySignalDetectorFSM.evSipInfo(sipResp);
    				((DlgcPlayerState)getState()).playCollectAckMsg(this,sipResp);
    			} catch (MsControlException ex) {
    				String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId()+" - ";
    	           	log.error(appLogId+"processSipInfoRequest fail for playCollect due to : ",ex);
    			}      		
    		} else if (sigGenObj != null) {
    				sigGenObj.processSipInfoResponse(sipResp, sipRequestProxy);
                    try {
                      getPlayerState().playSigGenAckMsg(this,sipResp);
                    } catch (MsControlException e) {
                      e.printStackTrace();
                    }
    		} else {
                handlePlayInfoResponse(sipResp);    		    
    		}
        }
		log.debug("Leaving DlgcPlayer::processSipInfoResponse");
	}
	
	
	public void handlePlayInfoResponse(SipServletResponse sipResponse)
	{
	    
	    return;
	}
	
	
	/**
	 * Queue up a play message to be processed when the player becomes available
	 * 
	 * @param streamIds the stream Id to be played
	 * @param rtcs the RTC parameters 
	 * @param parameters the tune and offset parameters
	 * @throws MsControlException
	 */
	public void queuePlayRequest(URI [] streamIds,RTC[] rtcs,Parameters parameters) throws MsControlException {
				
		//	see if we are to stop the current play session
		Parameters params = getParameters(parameters);
		// BEHAVIOUR_IF_BUSY decides the outcome. QUEUE_IF_BUSY adds the request to requestQueue.
		// STOP_IF_BUSY stops the current activity and then queues. FAIL_IF_BUSY throws. With any
		// other value the request is neither queued nor rejected.
		if (params.get(BEHAVIOUR_IF_BUSY).equals(QUEUE_IF_BUSY)) {
			requestQueue.add(new DlgcPlayRequest(streamIds,rtcs,parameters));
		}
		else if (params.get(BEHAVIOUR_IF_BUSY).equals(STOP_IF_BUSY)) {
			// The stop is requested before queueing, with stopAll true, so the new request waits
			// in the queue until the stop's completion event replays it.
			stop(true);
			requestQueue.add(new DlgcPlayRequest(streamIds,rtcs,parameters));
		}
		else if (params.get(BEHAVIOUR_IF_BUSY).equals(FAIL_IF_BUSY)) {
			//if the parameter is present and set to fail then fail the request
			throw(new MsControlException("Player BUSY"));
		}
	}
	
	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param streamIds the streams to be played
	 * @param rtcs the RTC parameters
	 * @param parameters the tune and offset parameters
	 */
	public void sendPlayMsg(URI[] streamIds,RTC[] rtcs,Parameters parameters) throws MsControlException{
	    // base class placeholder, must be overrwritten by derived class
	}
	
	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param numOfSignals the number of signals to collect
	 * @param pattern the dictoniary selection pattern 
	 * @param parameters the IDT and Digit Shortcut parameters
	 * @param bargeEnabled if playback is to be interupted on digit detection the true
	 */
	public void sendPlayCollectMsg(int numOfSignals, Parameter[] pattern, Parameters parameters, boolean bargeEnabled) throws MsControlException{
	    // base class placeholder, must be overrwritten by derived class
	}

	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param numOfSignals the number of signals to collect
	 * @param pattern the dictoniary selection pattern 
	 * @param parameters the IDT and Digit Shortcut parameters
	 * @param bargeEnabled if playback is to be interupted on digit detection the true
	 */
	public void sendCollectMsg(int numOfSignals, Parameter[] pattern, Parameters parameters, boolean bargeEnabled) throws  MsControlException {
			// Not supported for a Player
			log.debug("Not supported in DlgcPlayer");
	}
	
	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param signals the DTMF signals to play
	 * @param parameters the interSigInterval and toneDuration
	 */
	public void sendSigGenMsg(String signals, Parameters parameters) throws MsControlException {
	    // base class placeholder, must be overrwritten by derived class
	}
	
	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param stopAll true if all activity is to be stopped
	 */
	public void sendStopMsg(boolean stopAll) {
	    // base class placeholder, must be overrwritten by derived class
	}
	
	/**
	 * Passes the stop request to the current player state
	 * 
	 * @param stopAll true if all active incbound and outbound activity is to be stopped
	 */
	@Override
	public void stop(boolean stopAll) {
		try {

	    	log.info("JSR309 API REQUEST:play stop() : MG MEDIA OBJID: "+((DlgcMediaGroup) container).getMediaObject());
	    	
			((DlgcPlayerState)getState()).stopMsg(this,stopAll);
		} catch (MsControlException e) {
			e.printStackTrace();
		}
	}

    private static Logger log = LoggerFactory.getLogger(DlgcPlayer.class);

	/**
	 * State objects are static and shared by every player, so they hold no per-player data; the
	 * player is passed into each state call.
	 */
	public static DlgcPlayerState_Idle IDLE = new DlgcPlayerState_Idle();
	public static DlgcPlayerState_Activating ACTIVATING = new DlgcPlayerState_Activating();
	public static DlgcPlayerState_Active ACTIVE = new DlgcPlayerState_Active();
	public static DlgcPlayerState_Paused PAUSED = new DlgcPlayerState_Paused();
	public static DlgcPlayerState_Stopping STOPPING = new DlgcPlayerState_Stopping();
	public static DlgcPlayerState_Stop_Acked STOPP_ACKED = new DlgcPlayerState_Stop_Acked();
    public static DlgcPlayerState_Waiting_StopAck_PlayComplete WAIT_FOR_STOP_ACK_BUT_PLAY_COMPLETE = new DlgcPlayerState_Waiting_StopAck_PlayComplete();

	/**
	 * FIFO queues. poll returns null when a queue is empty, and the completion handlers use that
	 * to tell there is nothing pending.
	 */
	protected Queue<DlgcPlayRequest> requestQueue = new ConcurrentLinkedQueue<DlgcPlayRequest>();
	protected Queue<DlgcPlayRequest> stoppedQueue = new ConcurrentLinkedQueue<DlgcPlayRequest>();

	@Override
	protected DlgcParameters getSupportedParameters() {
		return supportedParameters;
	}
	/**
	 * Returns the same shared map as getSupportedParameters, not a copy, and needs no instance.
	 */
	public static DlgcParameters loadSupportedParameters() {
		return supportedParameters;
	}
	private static DlgcParameters supportedParameters;
	private static Set<EventType> supportedEventTypes;
	private static Set<Qualifier> supportedQualifiers;

	/**
	 * Appends this player's parameters, event types, values and qualifiers to sf. The JVM runs the
	 * static block before this static method, so the sets are already filled.
	 */
	public static void loadSupportedFeatures(DlgcSupportedFeatures sf) {
		sf.appendSfParameters(supportedFeatures.getSupportedParameters());
		sf.appendSfEventTypes(supportedFeatures.getSupportedEventTypes());
		sf.appendSfValues(supportedFeatures.getSupportedValues());
		sf.appendSfQualifiers(supportedFeatures.getSupportedQualifiers());
	}
	
	
	@Override
	public DlgcPlayerProxy getProxy() {
		DlgcResourceContainer container = (DlgcResourceContainer)this.container;
		String componentProxyId = container.getProxyId();
		String sasId = ((DlgcMediaSession)container.getMediaSession()).getProxyId();
		String msObjId =((DlgcMediaSession)container.getMediaSession()).getMediaObject();
		return new DlgcPlayerProxy(sasId, componentProxyId,msObjId);
	}

	public void setPlayerState(DlgcPlayerState s) {
		setState(s);
	}
	
	public DlgcPlayerState getPlayerState() {
		return (DlgcPlayerState) getState();
	}
	public DlgcSigDetectorFSM getAssociatedSignalDetectorFSM() {
		return mySignalDetectorFSM;
	}
	
	static {
		// These are the only event types, qualifiers and parameters the player reports as
		// supported. Parameters not put here are absent from getSupportedParameters.
		supportedEventTypes = new HashSet<EventType>();
		supportedEventTypes.add(PlayerEvent.PLAY_COMPLETED);
		supportedQualifiers =  new HashSet<Qualifier>();
		supportedQualifiers.add(PlayerEvent.DURATION_EXCEEDED);
		supportedQualifiers.add(PlayerEvent.END_OF_PLAY_LIST);
		supportedParameters = new DlgcParameters();
		supportedParameters.put(INTERVAL, DlgcIntervalParameter.instance);
		supportedParameters.put(MAX_DURATION, DlgcMaxDurationParameter.instance);
		supportedParameters.put(REPEAT_COUNT, DlgcRepeatCountParameter.instance);
		supportedParameters.put(START_OFFSET,DlgcStartOffsetParameter.instance);
		supportedParameters.put(ENABLED_EVENTS, DlgcEnabledEventsParameter.instance);
		supportedParameters.put(BEHAVIOUR_IF_BUSY, DlgcBehaviorIfBusyParameter.instance);
		supportedParameters.put(Player.AUDIO_CODEC, DlgcAudioCodecParameter.instance);
		supportedParameters.put(Player.FILE_FORMAT, DlgcFileFormatParameter.instance);
		
		supportedFeatures.setSfParameters(supportedParameters.keySet());
		supportedFeatures.setSfEventTypes(supportedEventTypes);
		supportedFeatures.setSfQualifiers(supportedQualifiers);

	}
	
	/**
	 * this method is the responsibility of the derived class
	 * 
	 * @param message the play-ack message
	 */
	public void processPlayAckMsg(SipServletResponse message) {
		//base class does nothing must be implemented in the derived class
	}

	/**
	 * Save the latest Play Complete Event
	 * 
	 * @param event the event to be stored
	 */
	public void saveCompleteEvent(DlgcPlayerEvent event) {
		// Only the latest event is kept, and each call replaces the previous one.
		savedPlayCompleteEvent = event;
		
	}
	/**
	 * Retrieve the latest Play Complete Event
	 */
	public DlgcPlayerEvent getCompleteEvent() {
		return savedPlayCompleteEvent;
	}

	protected DlgcSigDetectorFSM mySignalDetectorFSM;
	protected DlgcSignalGenerator sigGenObj;
	public DlgcPlayerEvent savedPlayCompleteEvent;
}

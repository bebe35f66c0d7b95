package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaConfig;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSigDetectorFSM;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSigDetectorStates;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGenerator;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains implementation of a MediaGroup. MediaGroup is a container for
 * media processing resources: Player, Recorder, SigGen, SigDetector etc.
 *
 *
 */
public class DlgcMediaGroup extends DlgcJoinableContainer implements MediaGroup {
	private static final long serialVersionUID = -1L;
	private static Logger log = LoggerFactory.getLogger(DlgcMediaGroup.class);
	/**
	 * Set after the ACK of a 200 OK and cleared on BYE. release removes this group's mixer leg
	 * only while it is true.
	 */
	private boolean isActive = false;
	// number of resources still to be stopped by a media group stop
	protected int  stopAllResourcesCount = 0;
	/**
	 * Names of the resources to stop, with the head being the resource whose stop is pending. Null
	 * before the first stop and after resetActiveResourceList.
	 */
	Queue<String>  activeResources = null; 


	/** Constructor.
	 *
	 * @param cfg
	 * @param ms
	 * @param params
	 */
	public DlgcMediaGroup(MediaConfig cfg, MediaSession ms, Parameters params) {
		super(ms,"MG-");		
		// The path is the full class name followed by "/" and the proxy id.
		buildUri( this.getClass().getName());
		joinMasterPriority = 3;		
		stopAllResourcesCount = 0;
		activeResources = null;
		// Resources are created here, in the order the config lists them, before any parameter is
		// applied.
		initMediaGroupResourceTypes(cfg, params);
	}

	@SuppressWarnings("unchecked")
	protected void initMediaGroupResourceTypes(MediaConfig cfg, Parameters params) {
		// The config must be a DlgcMediaConfig, or this throws ClassCastException.
		Iterator<Class<?>> iter = ((DlgcMediaConfig)cfg).getResourceList();
		while (iter.hasNext()) {
			@SuppressWarnings("rawtypes")
			Resource<? extends ResourceContainer> resource = null;
			try {
				Class resourceClass = iter.next();
				// Each resource class needs a public constructor taking a MediaGroup. A class that
				// fails is printed and skipped, and its getter later finds no resource.
				Constructor<?> ctr = resourceClass.getConstructor(MediaGroup.class );
				resource = (Resource<? extends ResourceContainer>) ctr.newInstance(this);
				resourceMap.put(resourceClass, resource);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		// Defaults are applied first, then the caller's parameters override them.
		setDefaultParameters(getDefaultParameters());
		if (params != null) {
			setParameters(params);
		}
	}


	/**
	 * This constructor is called from derived classes
	 * @param cfg
	 * @param ms
	 * @param params
	 * @param prefix
	 */
	public DlgcMediaGroup(MediaConfig cfg, MediaSession ms, Parameters params, String prefix) {
		super(ms,prefix);
		String mediaObjectId = null;
		stopAllResourcesCount = 0;
		activeResources = null;
		if (null != params) {
			if (!params.isEmpty()) {
				Set<Map.Entry<Parameter, Object>> paramSet = params.entrySet();
				Iterator<Map.Entry<Parameter, Object>> paramIt = paramSet.iterator();
				Map.Entry<Parameter, Object> pair = null;
				while(paramIt.hasNext()) {
					pair = paramIt.next();
					// Any parameter whose name equals MEDIAOBJECT_ID, ignoring case, sets the id,
					// and the last one found wins. The URI path becomes the class name, "/" and
					// that id, instead of the proxy id.
					if (pair.getKey().toString().equalsIgnoreCase("MEDIAOBJECT_ID"))
						mediaObjectId = pair.getValue().toString();
				}
			}
		}
		if (null != mediaObjectId)
			buildUri( this.getClass().getName() + "/" + mediaObjectId);
		else
			buildUri( this.getClass().getName());
		// This constructor creates no resources and sets no parameters.
		joinMasterPriority = 3;		
		// initMediaGroupResourceTypes is left to the derived class
	}

	/**
	 * Find the network connection joined to this media group, or the active control leg
	 * of a mixer joined to this media group.
	 * @return the network connection, if found, or null if none.
	 */
	public DlgcNetworkConnection joinedWithNetworkConnection() {
		DlgcNetworkConnection nc = null;
		DlgcXMediaMixer mx = null;
		try {
			Joinable[] joinableArray = getJoinees();
			// The first match wins. The order is that of the joinee map, so with several joinees
			// the one found is not fixed.
			for (Joinable j : joinableArray)
			{
				if(j instanceof NetworkConnection){
					nc = (DlgcNetworkConnection) j;
					log.debug("joinedWithNetworkConnection(): Returning NetworkConnection " +  nc.toDebug());
					return nc;
				}
				else if (j instanceof MediaMixer){
					// A joined mixer must be a DlgcXMediaMixer. Its active control leg is returned
					// in place of the mixer.
					mx = (DlgcXMediaMixer) j;
					nc = mx.getActiveControlLeg();
					log.debug("joinedWithNetworkConnection(): Returning Mixer Control Leg " +  nc.toDebug());
					return nc;
				}
			}
		} catch (MsControlException e) {
			log.error("joinedWithNetworkConnection() exception: " + e.toString());
		}
		return nc;
	}

	/**
	 * Find the network connection, if any, joined directly to this DlgcMediaGroup.
	 * 
	 * @return the DlgcNetworkConnection, if found, or null if none.
	 */
	public DlgcNetworkConnection joinedWithNetworkConnectionX() {
		DlgcNetworkConnection nc = null;
		try {
			Joinable[] joinableArray = getJoinees();
			for (Joinable j : joinableArray)
			{
				if(j instanceof NetworkConnection)
				{
					nc = (DlgcNetworkConnection) j;
					return nc;
				}
			}
		} catch (MsControlException e) {
			e.printStackTrace();
		}
		return nc;
	}

	/**
	 * Find the mixer, if any, joined to this media group.
	 * @return the mixer, if found, or null if none.
	 */
	public DlgcMediaMixer joinedWithMixer() {
		DlgcMediaMixer mx = null;
		try {
			Joinable[] joinableArray = getJoinees();
			for (Joinable j : joinableArray)
			{
				if (j instanceof MediaMixer){
					mx = (DlgcMediaMixer) j;
					return mx;
				}
			}
		} catch (MsControlException e) {
			e.printStackTrace();
		}
		return mx;
	}

	public void moveNetConnectionFromIvrBackToConference()
	{
		try
		{
			Joinable[] joinableArray = getJoinees();
			for (Joinable j : joinableArray)
			{
				if(j instanceof NetworkConnection)
				{
					DlgcNetworkConnection nc = (DlgcNetworkConnection) j;
					// Every network connection joined directly to this group is unparked.
					nc.unpark();

				}
			}
		} catch (MsControlException e) {
			e.printStackTrace();
		}		
	}

	private static DlgcParameters supportedParameters;
	static {
		// Static union of the player, recorder and signal detector parameters, shared by all media
		// groups. loadSupportedParameters hands out this same map.
		supportedParameters = new DlgcParameters();
		supportedParameters.putAll(DlgcPlayer.loadSupportedParameters());
		supportedParameters.putAll(DlgcRecorder.loadSupportedParameters());
		supportedParameters.putAll(DlgcSignalDetector.loadSupportedParameters());
	}

	public Parameters getDefaultParameters() {
		DlgcParameters parameters = new DlgcParameters();
		Iterator<Parameter> iter = supportedParameters.keySet().iterator();
		while (iter.hasNext()) {
			Parameter param = iter.next();
			// Builds a new map on each call, holding the value of each supported DlgcParameter.
			parameters.put(param,((DlgcParameter) supportedParameters.get(param)).getValue());
		}
		return parameters;
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.mediagroup.MediaGroup#getPlayer()
	 */
	@Override
	public Player getPlayer() throws MsControlException {
		return (Player) getResource(DlgcPlayer.class);
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.mediagroup.MediaGroup#getRecorder()
	 */
	public Recorder getRecorder() throws MsControlException {
		return (Recorder) getResource(DlgcRecorder.class);
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.mediagroup.MediaGroup#getSignalDetector()
	 */
	public SignalDetector getSignalDetector() throws MsControlException {
		return (SignalDetector) getResource(DlgcSignalDetector.class);
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.mediagroup.MediaGroup#getSignalGenerator()
	 */
		public SignalGenerator getSignalGenerator() throws MsControlException {
		   return (SignalGenerator) getResource(DlgcSignalGenerator.class);
	}

	@Override
	public void join(Direction direction, javax.media.mscontrol.join.Joinable joinee) throws MsControlException
	{
	  log.info("JSR309 API REQUEST:MediaGroup join(): MG MEDIA OBJID: " + this.getMediaObject() );		
	  // The base join records the peer and notifies it. After that, a mixer gets this group as a
	  // leg.
	  super.join(direction,joinee);
	  if(joinee instanceof MediaMixer) {
		  ((DlgcMediaMixer)joinee).addLeg(this);
	  }
	}

	@Override
	public void joinNotify(Direction direction, javax.media.mscontrol.join.Joinable joinee) throws MsControlException
	{
	  // Runs the base class's full join rather than its joinNotify. The initiating peer is flagged
	  // as joining, so it is not notified back. This group still runs joinMedia and, when that
	  // finishes at once, posts its own JOINED event.
	  super.join(direction,joinee);
	  if(joinee instanceof MediaMixer) {
		  ((DlgcMediaMixer)joinee).addLeg(this);
	  }
	}
	
	public void stop() {
		// Stops resources one at a time: list the active ones, stop the head, and let
		// resourceStopNotifier stop the next after each stop reports back.
		log.info("JSR309 API REQUEST:MediaGroup stop(): " + "Stop all active Resources under the Media Group with MG MEDIA OBJID: " + this.getMediaObject() );		
		// figure out what resources are active under the media group, see inside this function
		whatAreTheActiveResources();
		activeResources.iterator();
		stopAllResourcesCount = activeResources.size();
		// With nothing active, the monitor is told at once, so a synchronous caller is released
		// without waiting for a stop.
		if (stopAllResourcesCount > 0)
		{
		  log.debug("stopAllResourcesCount: " + Integer.valueOf(stopAllResourcesCount).toString());
		  stopExecute();
		}
		else
		{
			log.debug("DlgcMediaGroup::stop() MG STOP ALL: No Resources are running under this Media Group...nothing to stop...returning");
		    DlgcSync2AsyncMonitor monitor = getMonitor();
		    if (monitor == null){
		      log.debug("DlgcMediaGroup::stop():Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
		    }
		    else{
		      boolean bStatus = true;
		      log.debug("DlgcMediaGroup::stop()::stop calling Monitor notifyRequestCompleted with no resource found to do stop ");				    
		      monitor.notifyRequestCompleted(bStatus, "Media Group Stop - with no resource found to do stop");	
		      log.debug("DlgcMediaGroup::stop()::stop returned from Monitor notifyRequestCompleted with no resource found to do stop ");	
		    }
		}
		log.info("LEAVING JSR309 API REQUEST:MediaGroup stop()")  ;	
	}
	
	/**
	 * Stops the resource at the head of the active resource queue, or notifies the monitor
	 * when there is nothing left to stop.
	 */
	public void stopExecute()
	{
	  log.info("Entering DlgcMediaGroup::stopExecute: " + "Stop all active Resources under the Media Group with MG MEDIA OBJID: " + this.getMediaObject() );		
	  if (stopAllResourcesCount > 0)
	  {
		  log.debug("stopAllResourcesCount: " + Integer.valueOf(stopAllResourcesCount).toString());
		  // The head is only peeked here. resourceStopNotifier removes it, so the head always
		  // names the stop in progress.
		  String res = activeResources.peek();
		  if(res.equalsIgnoreCase("PLAYER_DETECTOR"))
		  {
			  log.debug("MG STOP ALL: Calling Detector Resource Stop");
			  tryToForcePlayerDetectorStop();
		  }
		  else if(res.equalsIgnoreCase("DETECTOR"))
		  {
			  log.debug("MG STOP ALL: Calling Detector Resource Stop");
			  tryToForceDetectorStop();
		  }
		  else if(res.equalsIgnoreCase("PLAYER"))
		  {
			  log.debug("MG STOP ALL: Calling Player Resource Stop");
			  tryToForcePlayerStop();
		  }
		  else if(res.equalsIgnoreCase("RECORDER"))
		  {
			  log.debug("MG STOP ALL: Calling Recorder Resource Stop");
			  tryToForceRecorderStop();
		  }
		  else {
			  // For an unknown name, the monitor is told the stop succeeded, while the queue and
			  // count are left as they are.
			  log.error("MediaGroup.stop() should never get here ");
			    DlgcSync2AsyncMonitor monitor = getMonitor();
			    if (monitor == null){
			      log.debug("DlgcMediaGroup::stop():Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
			    }
			    else{
			      boolean bStatus = true;
			      log.debug("DlgcMediaGroup::stop()::stop calling Monitor notifyRequestCompleted should never get here ");				    
			      monitor.notifyRequestCompleted(bStatus, "Media Group Stop - should never get here");	
			      log.debug("DlgcMediaGroup::stop()::stop returned from Monitor notifyRequestCompleted should never get here ");	
			    }
		  }
	  }
	  else
		{
			log.debug("MG STOP ALL: No Resources are running under this Media Group...nothing to stop");
		    DlgcSync2AsyncMonitor monitor = getMonitor();
		    if (monitor == null){
		      log.debug("DlgcMediaGroup::stop():Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
		    }
		    else{
		      boolean bStatus = true;
		      log.debug("DlgcMediaGroup::stop()::stop calling Monitor notifyRequestCompleted with no resource found to do stop ");				    
		      monitor.notifyRequestCompleted(bStatus, "Media Group Stop - with no resource found to do stop");	
		      log.debug("DlgcMediaGroup::stop()::stop returned from Monitor notifyRequestCompleted with no resource found to do stop ");	
		    }
		} 
	   log.info("LEAVING DlgcMediaGroup::stopExecute")  ;	
	}

	/**
	 * Called when a resource stopped during a media group stop. Removes the head of the
	 * active resource queue and either stops the next resource or, once the count reaches 0,
	 * notifies the monitor that the media group stop is complete.
	 */
	public synchronized void resourceStopNotifier(String resourceJustStopped)
	{
		log.debug("stopNextResource:: resource that was stopped: " + resourceJustStopped);	
		// Example: with queue [DETECTOR, PLAYER] and count 2, the first call removes DETECTOR,
		// leaves count 1 and stops PLAYER. The second call brings the count to 0 and tells the
		// monitor.
		String res = activeResources.poll(); //get rid of the front element which has just been stopped.
		if(res != null)
		{
			  stopAllResourcesCount--;
			  // A name that does not match is only logged; the head is removed either way.
			  if (res.equalsIgnoreCase(resourceJustStopped))
			  {
				 log.error("stopNextResource:: resource " + resourceJustStopped + " just Stopped and remove from activeResource List ");
			  }
			  else
			  {
				  log.debug("stopNextResource:: Queue resource " + res + " passed in Resource to stop: " + resourceJustStopped);
			  }
		}

	  
	   // The count drops only when the queue had an entry, so a call on an empty queue leaves the
	   // count unchanged.
	   if (stopAllResourcesCount == 0)
	   {
		   activeResources.clear(); //There should be nothing left
		   log.debug("stopNextResource informing Media Group Proxy Monitor that we are done processing Media Group ");
		    // we are done lets notify the Monitor
			    DlgcSync2AsyncMonitor monitor = getMonitor();
			    if (monitor == null){
			      log.debug("DlgcMediaGroup::stopNextResource():Stop in a synchronous mode but DlgcSync2AsyncMonitor is NULL");
			    }
			    else{
			      boolean bStatus = true;
			      log.debug("DlgcMediaGroup::stopNextResource()::stop calling Monitor notifyRequestCompleted Media Group Proxy Monitor - we are done processing Media Group Stop");				    
			      monitor.notifyRequestCompleted(bStatus, "Media Group Stop - with no resource found to do stop");	
			      log.debug("DlgcMediaGroup::stopNextResource()::stop returned from Monitor notifyRequestCompleted - we are done processing Media Group Stop ");	
			    }
	   }
	   else //reloop in for next resource to be stopped
	   {
		     log.debug("DlgcMediaGroup::stopNextResource() checking for another resource stop");
		     if (stopAllResourcesCount != 0) {
		    	 log.debug("DlgcMediaGroup::stopNextResource() checking for another resource stop -> calling stopExecute again");
		    	 this.stopExecute();
		     }
	   }
	   log.debug(" Leaving stopNextResource ");
	}
	
	protected void tryToForcePlayerDetectorStop() {
		try{
		     DlgcXPlayer player = (DlgcXPlayer)getPlayer();
		     DlgcSigDetectorFSM sdFSM = player.getAssociatedSignalDetectorFSM();
			  if(sdFSM == null)
			  {
				  log.debug("tryToForcePlayerDetectorStop:: but Detector FSM was found null..skipping request.");
			  }
			  else
			  {
				  DlgcSignalDetector sd = sdFSM.getSignalDetector();
				  DlgcSigDetectorStates state = (DlgcSigDetectorStates)sdFSM.getPresentState();
				  // Only these three states count as inactive; any other state gets a stop.
				  // Exceptions below are dropped without logging.
				  if(((state == DlgcSigDetectorStates.initialState)||
					   (state == DlgcSigDetectorStates.stopPendingState))||
				      (state == DlgcSigDetectorStates.waitForFlushBufferState))
				  {
					  log.debug("Inside tryToForcePlayerDetectorStop:: Detector state not active State thus no need to execute stop request. State: " + state.getName());				  
				  }
				  else
				  {
					  log.debug("Inside tryToForcePlayerDetectorStop:: Detector state is in active State executing stop State: " + state.getName());
					  sd.stop();
				   }
			   }
			}catch(MsControlException e) { }
	}	
	
	protected void tryToForceDetectorStop() {
		try{DlgcXSignalDetector sd = (DlgcXSignalDetector)getSignalDetector();
			if( sd != null)
			{
			  log.debug("tryToForceDetectorStop:: got valid detector");
			  DlgcSigDetectorFSM detectorFSM = sd.getDetectorFSM();
			  if(detectorFSM == null)
			  {
				  log.debug("tryToForceDetectorStop:: but Detector FSM was found null..skipping request.");
			  }
			  else
			  {
				 String state = detectorFSM.getPresentStateName();
				 // For the detector, only DlgcReceivingRdyState counts as active.
				 if(state.equalsIgnoreCase("DlgcReceivingRdyState"))
				 {
					 log.debug("Inside tryToForceDetectorStop:: Detector state is in active State executing stop State: " + state);
					 sd.stop();
					 
				 }
				 else
				 {
					 log.debug("Inside tryToForceDetectorStop:: Detector state not active State thus no need to execute stop request. State: " + state);			
				 }
			  }
			}
		}catch (MsControlException e) {
			log.error(e.toString());
		}
	}

	public int getActiveResources()
	{
		// The number of resources still left in the current stop. It is not computed from the
		// resource states.
		return stopAllResourcesCount;
	}
	
	public boolean isItDetectorResourceActive()
	{
		// Call only after stop() has built the queue. The field is null before that and after
		// resetActiveResourceList.
		if(activeResources.contains("DETECTOR"))
			return true;
		else
			return false;
	}
	
	public void resetActiveResourceList()
	{
		activeResources = null;
	}

	/**
	 * whatAreTheActiveResources
	 *        Figure out what resources are running under the media group and queue
	 *        them in the following order:
	 *          1. detector (async collect mode)
	 *          2. player
	 *          3. recorder
	 */
	protected void whatAreTheActiveResources()
	{
      // A new queue on every call, replacing the old one. Its order, detector then player then
      // recorder, fixes the stop order. In PLAY_AND_COLLECT mode the detector is not queued, and
      // the player entry covers it.
      activeResources = new LinkedList<String>();
      // If an exception occurs, whatever was queued before it stays in the queue.
      try{
		     DlgcXPlayer player = (DlgcXPlayer)getPlayer();
		     String playerState;
		     player.getAssociatedSignalDetectorFSM();
			  DlgcXSignalDetector sd = (DlgcXSignalDetector)getSignalDetector();
			  if( sd.getSignalingType()== DlgcSignalDetector.SIGNAL_TYPES.ASYNC_COLLECT)
			  { //not associated with a player or if it is than it was called first
				  log.debug("whatAreTheActiveResources:: In Async COllection mode");
				  DlgcSigDetectorFSM detectorFSM = sd.getDetectorFSM();
				  String detectorPresentState = detectorFSM.getPresentStateName();
				  if(detectorPresentState.equalsIgnoreCase("DlgcReceivingRdyState"))
				  {
					  log.debug("whatAreTheActiveResources:: Adding detector found in the following state: " + detectorPresentState);
					  activeResources.add("DETECTOR");
				  }
				  else
				  {
					  log.debug("whatAreTheActiveResources:: detector found but in the following state: " + detectorPresentState + "..not active..ignoring");
				  }
			  }
			  else if( sd.getSignalingType()== DlgcSignalDetector.SIGNAL_TYPES.PLAY_AND_COLLECT)
			  {
				  log.debug("whatAreTheActiveResources:: In PLAY_AND_COLLECT mode... it will be handle by the player session below...");
			  }
			  playerState = player.getPlayerPresentState();
							  
			  if((playerState!=null) && playerState.equalsIgnoreCase("DlgcPlayerState_Active"))
			  {  
				 log.debug("Inside whatAreTheActiveResources:: Adding Player Resource to Active Media Group Resource List");	 
				 activeResources.add("PLAYER");
			  }
			  DlgcXRecorder recorder = (DlgcXRecorder)getRecorder();
			  String recorderState;
			  recorderState = recorder.getRecorderPresentState();
			  if((recorderState != null) && recorderState.equalsIgnoreCase("DlgcRecorderState_Active"))
			  {
				  log.debug("Inside whatAreTheActiveResources:: Adding Recorder Resource to Active Media Group Resource List");	
				  activeResources.add("RECORDER");
			  }
     }catch(MsControlException e) {log.debug("whatAreTheActiveResources Ignoring Exception"); }
	}
	
	
	protected void tryToForcePlayerStop() {
		try{
			     DlgcXPlayer player = (DlgcXPlayer)getPlayer();
			     String playerState = player.getPlayerPresentState();
				 if(playerState == null)
				 {
					 log.debug("tryToForcePlayerStop:: playerState not found.." + " skipping request Player Stop.");
				 }
				 else if(playerState.equalsIgnoreCase("DlgcPlayerState_Active"))
				 {
					 log.debug("Inside tryToForcePlayerStop:: Executing Play Stop State: " + playerState);
					 player.stop(true);						 
				 }
				 else
				 {
					 log.debug("tryToForcePlayerStop:: playerState is : " + playerState + " no need to call Play Stop");
				 }
			 }
			 catch (MsControlException e) {
			  log.debug("tryToForcePlayerStop:: " + e.toString());
		     }
	}
	
	
	protected void tryToForceRecorderStop() {
		try{
			     DlgcXRecorder recorder = (DlgcXRecorder)getRecorder();
			     String recorderState = recorder.getRecorderPresentState();
				 if(recorderState == null)
				 {
					 log.debug("tryToForceRecorderStop:: recorderState not found.." + " skipping request Recorder Stop.");
				 }
				 else if(recorderState.equalsIgnoreCase("DlgcRecorderState_Active"))
				 {
					 log.debug("Inside tryToForceRecorderStop:: Executing Record Stop State: " + recorderState);
					 recorder.stop();						 
				 }
				 else
				 {
					 log.debug("tryToForceRecorderStop:: playerState is : " + recorderState + " no need to call Record Stop");
				 }
			 }
			 catch (MsControlException e) {
			  log.debug("tryToForceRecorderStop:: " + e.toString());
		     }
	}
	
	@Override
	public JoinableContainer getMasterJoinable() {
		// The master is the first joinee or, for a mixer, its active control leg. It is null when
		// nothing is joined, and with several joinees the choice follows map order.
		JoinableContainer jc = null;
		try {
			Joinable[] joinableArray = getJoinees();
			if (joinableArray.length > 0)
			{
				if(joinableArray[0] instanceof MediaMixer)
				{
				   DlgcXMediaMixer mx = (DlgcXMediaMixer) joinableArray[0];
				   jc = (JoinableContainer) mx.getActiveControlLeg();
				}
				else
				   jc = (JoinableContainer) joinableArray[0];
			}
		} catch (MsControlException e) {
			e.printStackTrace();
		}
		return jc;
	}
	public static DlgcParameters loadSupportedParameters()
	{
		return supportedParameters;
	}
	
	@Override
	public void processSipInfo(SipServletResponse response, DlgcSipConnectorContentIdsProxy sipReqProxy)
	{
		String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
		   log.debug(appLogId + "==> Entering DlgcMediaGroup: processSipInfo()" );  
		// On a status of 400 or higher, a network connection master tells the application
		// NETWORK_STREAM_FAILURE through its SDP port manager. Any other master is only logged,
		// and the resource gets no response.
		if(response.getStatus() >= 400){
			log.error("DlgcMediaGroup::processSipInfo() - receive response error: " + Integer.valueOf(response.getStatus()).toString());
			// notify the application with a network stream failure
			DlgcJoinableContainer jc = (DlgcJoinableContainer) getMasterJoinable();
			if(jc instanceof DlgcNetworkConnection)
			{
				DlgcNetworkConnection nc = (DlgcNetworkConnection) jc;
				DlgcSdpPortManager sdp;
				try {
					sdp = (DlgcSdpPortManager)nc.getSdpPortManager();
					log.debug("Sending Application NETWORK_STREAM_FAILURE Notification");
					sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, null, SdpPortManagerEvent.RESOURCE_UNAVAILABLE, "Media Server Disconnected Stream",SdpPortManagerEvent.STOPPED);				
				} catch (MsControlException e) {
					e.printStackTrace();
				}
			}
			else if(jc instanceof DlgcMediaMixer)
			{
			   log.error("DlgcMediaGroup::processSipInfo() - receive response error: ignoring for DlgcMediaMixer");
			}
			else {
				   log.error("DlgcMediaGroup::processSipInfo() - receive response error: ignoring for DlgcMediaMixer");
			}
			return;
		}
		else{
			SipServletRequest request = response.getRequest();
			if(request != null)
			{
				// A success response goes to the resource cached in the proxy. Without a cached
				// resource, nothing happens.
				DlgcResource<?, ?> resource = sipReqProxy.getCachedResource();
				if(resource != null)
					resource.processSipInfoResponse(response, sipReqProxy);
			}
		}
	    log.debug(appLogId + "==> Returning DlgcMediaGroup: processSipInfo()");     
	}
	
	/**
	 * 	Process the INVITE response: acknowledge a 200 OK and post the allocation event.
	 */
	@Override
	public void processSipInvite(SipServletResponse response) 
	{	
		String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
		log.debug(appLogId + "==> Entering DlgcMediaGroup: processSipInvite()");
		try {
			// Only 200 OK confirms. Any other status, or a failure to send the ACK, reports
			// IRRECOVERABLE_FAILURE. isConfirmed is set and the event is posted in every case.
			if(response.getStatus() == SipServletResponse.SC_OK){
				allocEventType = AllocationEvent.ALLOCATION_CONFIRMED;
				SipServletRequest request = response.createAck();
				request.send();
				isActive = true;
				// The session timer starts only after the ACK has gone out.
				startSessionTimer(response);
			}
			else{
				allocEventType = AllocationEvent.IRRECOVERABLE_FAILURE;
			}
		} catch (IOException e) {
			e.printStackTrace();
			allocEventType = AllocationEvent.IRRECOVERABLE_FAILURE;
		}
		isConfirmed = true;
		//post AllocationEvent
		postAllocationEvent();
		log.debug(appLogId + "==> Returning DlgcMediaGroup: processSipInvite()");
	}
	
	@Override
	public void release()
	{
		   // Mixer legs are removed only while this group is not yet released and is active.
		   // super.release always runs and drops the joinee links.
		   if(!released)
		   {
			   try 
			   {
				   Joinable[] joinableArray = getJoinees();
				   for (Joinable j : joinableArray)
				    {
				       if(j instanceof MediaMixer && isActive)
				       {
				         ((DlgcMediaMixer)j).removeLeg(this);
				       }
				     }
			    } catch (MsControlException e) {
				 	e.printStackTrace();
			    }
		   }
		   super.release();
	}
	
	public void sendMediaMessage(DlgcSipMessage message, MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		try {
			// The message goes to every joined network connection and mixer, so with several
			// joinees it is sent more than once.
			Joinable[] joinableArray = getJoinees();
			for (Joinable j : joinableArray)
			   {
				if(j instanceof NetworkConnection)
				{
					DlgcNetworkConnection nc = (DlgcNetworkConnection) j;
				   	nc.sendMediaMessage(message, notifier);
				}
				else if(j instanceof MediaMixer)
				{
				   	DlgcMediaMixer mx = (DlgcMediaMixer) j;
				   	mx.sendSipMessage(message, notifier);
				   	
				}
			   }
		 } catch (MsControlException e) {
		 	e.printStackTrace();
		 }
	}
	
	@Override
	public void processSipBye(SipServletRequest request) 
	{
		String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
		log.debug(appLogId + "==> Entering DlgcMediaGroup: processSipBye()");
		// Cleared before the base class drops the dialog, so a release after a BYE skips
		// removeLeg.
		isActive = false;
		super.processSipBye(request);
		log.debug(appLogId + "==> Returning DlgcMediaGroup: processSipBye()");
	}
	
	/**
	 * Return a DlgcMediaGroupProxy that wraps this DlgcMediaGroup.
	 */
	@Override
	public DlgcProxy getProxy() {
		// Builds a new proxy on every call from the ids alone.
		DlgcMediaSession ms = (DlgcMediaSession) getMediaSession();
		String sasId = ms.getProxyId();
		String containerProxyId = getProxyId();
		String msId = ms.getMediaObject();
		return new DlgcMediaGroupProxy(sasId,containerProxyId,msId);
	}
	
	@Override
	public String toDebug() {
		String appLogId = ((DlgcMediaSession)getMediaSession()).getAppCallLogId() + " - ";
		String retStr = "";
	    retStr = retStr + appLogId + "\n $$$$$$ JMC Object DlgcMediaGroup = " + " \n";
	    retStr = retStr + "Debug ID = " + debugId.toString() + " \n" ;
	    retStr = retStr + "$$$$$$";
	    return retStr;
	}

}

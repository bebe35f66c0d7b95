/*
 * Media group whose resources are built by reflection from the configuration's resource class
 * list, each needing a public constructor that takes a MediaGroup. Parameters are split: keys
 * already in DlgcSignalDetector's shared signal name table overwrite that table, the rest go to
 * the parent. The typed getters look resources up by the X classes used as map keys. A small state
 * enum tracks recording; sendRecordMessage sends a record message to each joined network
 * connection, or starts recording through each joined mixer's state, and moves the group to
 * RECORDING_STATE.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalGenerator;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcXMediaGroup extends DlgcMediaGroup {

	private static final long serialVersionUID = 2122938102837498L;

	public DlgcXMediaGroup(MediaConfig cfg, MediaSession ms, Parameters params) {
		super(cfg, ms, params, "XMG-");
		initMediaGroupResourceTypes(cfg, params);
	}

	/**
	 * Instantiates each configured resource class with this group; a reflection failure prints the
	 * stack trace and only leaves that class out of resourceMap. Defaults are applied first, then
	 * the configuration's clone parameters are merged into the caller's parameters, and the result
	 * is applied.
	 */
	protected void initMediaGroupResourceTypes(MediaConfig cfg, Parameters params) {

		Iterator<Class<?>> iter = ((DlgcXMediaConfig) cfg).getResourceList();
		while (iter.hasNext()) {
			try {
				Class<?> resourceClass = iter.next();
				Constructor<?> ctr = resourceClass
						.getConstructor(MediaGroup.class);
				Resource<? extends ResourceContainer> resource = (Resource<? extends ResourceContainer>) ctr
						.newInstance(this);
				// Keyed by the concrete class, so getRecorder and the other getters find a
				// resource only when its X class is in the configuration's list.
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

		setDefaultParameters(getDefaultParameters());
		Parameters customCloneParams = ((DlgcXMediaConfig) cfg).getCustomCloneParams();
		if (null != customCloneParams && !customCloneParams.isEmpty()) {
			// putAll writes into the caller's own Parameters object, and clone values replace any
			// caller values under the same key.
			if (params != null)
				params.putAll(customCloneParams);
			else {
				params = new DlgcParameters();
				params.putAll(customCloneParams);
			}
		}
		// With null params and no clone parameters, only the defaults are set.
		if (params != null)
			setParameters(params);
	}// END initMediaGroupResourceTypes

	/** Signal name entries update the signal detector's table; the rest go to the parent. */
	public void setParameters(Parameters params) {

		// params must not be null. The signal table is reached through the class, so an update
		// here is seen by every group, not just this one.
		Set<Map.Entry<Parameter, Object>> paramSet = params.entrySet();
		Iterator<Map.Entry<Parameter, Object>> paramIt = paramSet.iterator();
		Map.Entry<Parameter, Object> pair = null;
		Parameters nonSignalTableParams = createParameters();
		while (paramIt.hasNext()) {
			pair = paramIt.next();
			// Keys are matched by their string form and values are stored with toString, so a null
			// value throws here.
			if (DlgcSignalDetector.SignalConstantNameTable.containsKey(pair.getKey().toString()))
				DlgcSignalDetector.SignalConstantNameTable.put(pair.getKey().toString(),pair.getValue().toString());
			else
				nonSignalTableParams.put(pair.getKey(), pair.getValue());
		}
		// The parent is only called when at least one entry is not a signal-table key.
		if (!nonSignalTableParams.isEmpty()) {
			super.setParameters(nonSignalTableParams);
		}

	}// END setParameters()

	
	/** Specialized Player */
	@Override
	public Player getPlayer() throws MsControlException {
		// Resolved through the class key stored by initMediaGroupResourceTypes.
		return getResource(DlgcXPlayer.class);
	}

	/** Specialized Recorder */
	@Override
	public Recorder getRecorder() throws MsControlException {
		return getResource(DlgcXRecorder.class);
	}

	/** Specialized Signal Detector */
	@Override
	public SignalDetector getSignalDetector() throws MsControlException {
		return getResource(DlgcXSignalDetector.class);
	}

	/** Specialized Signal Generator */
	@Override
	public SignalGenerator getSignalGenerator() throws MsControlException {
		return getResource(DlgcXSignalGenerator.class);
	}

	/**
	 * Only logs; the BYE and the INVITE request below are not acted on.
	 */
	@Override
	public void processSipBye(SipServletRequest request) {
		log.debug("XMS DlgcXMediaGroup::processSipBye(request) TO DO");
	}

	@Override
	public void processSipBye(SipServletResponse response) {
		log.debug("XMS DlgcXMediaGroup::processSipBye TO DO");
	}
	
	@Override
	public void processSipInvite(SipServletRequest request) {
		log.debug("XMS DlgcXMediaGroup::processSipInvite TO DO");
	}
	
	/**
	 * The INVITE response is the one SIP case in this group that is passed on to the parent.
	 */
	@Override
	public void processSipInvite(SipServletResponse response) {
		super.processSipInvite(response);
	}

	public void processSipInfo(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		log.debug("XMS DlgcXMediaGroup::processSipInfo calling parent class");
		super.processSipInfo(response, proxy);
		log.debug("Leaving XMS DlgcXMediaGroup::processSipInfo");
	}
	
	/**
	 * Every joinee is handled, so with several joins the message goes out to each of them. For a
	 * network connection the state is set before sending; for a mixer it is set only when the
	 * mixer state's startRecording returns true. Joinees of other types are ignored, and a
	 * getJoinees failure is printed.
	 */
	public void sendRecordMessage(DlgcSipMessage message, MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		try {
			Joinable[] joinableArray = getJoinees();
	        for (Joinable j : joinableArray) {
	           if (j instanceof NetworkConnection) {
	        	   DlgcNetworkConnection nc =  (DlgcNetworkConnection)j;
	        	   setMGState(MGState.RECORDING_STATE);
	        	   nc.sendMediaMessage(message, notifier);
	           }
	           else if (j instanceof MediaMixer) {
	        	   DlgcXMediaMixer mx = (DlgcXMediaMixer)j;
	        	   if(mx.getMixerState().startRecording(mx,message,notifier)){
	        		   setMGState(MGState.RECORDING_STATE);
	        	   }
	           }
	        }
		} catch (MsControlException e) {
			e.printStackTrace();
		}
		
	}

	// MediaGroup States
	public enum MGState {
		
		/**
		 * The only state whose record forwards to sendRecordMessage; its play override does
		 * nothing.
		 */
		INITIAL_STATE() {
			public void play(DlgcXMediaGroup mg) {
			}
			public void record(DlgcXMediaGroup mg, DlgcSipMessage msg,DlgcXRecorder rec) {
				mg.sendRecordMessage(msg, rec);
			}
		},
		PLAYING_STATE() {
			public void stopPlaying(DlgcXMediaGroup mg) {
			}
		},
		STOPPING_PLAY_STATE() {
		},
		RECORDING_STATE() {
			public void stopRecording(DlgcXMediaGroup mg) {
			}
		},
		/**
		 * Uses the shared default methods, so every operation here just logs that it is not
		 * allowed.
		 */
		STOPPING_RECORD_STATE();

		/**
		 * Default for every state that does not override it: logs and does nothing else.
		 */
		public void record(DlgcXMediaGroup mg, DlgcSipMessage msg, DlgcXRecorder rec) {
			log.debug("XMS " + "DlgcXMediaGroup record"
					+ " not allowed in this state.");
		};

		public void stopRecording(DlgcXMediaGroup mg) {
			log.debug("XMS " + "DlgcXMediaGroup stopRecording"
					+ " not allowed in this state.");
		};

		public void play(DlgcXMediaGroup mg) {
			log.debug("XMS " + "DlgcXMediaGroup play"
					+ " not allowed in this state.");
		};

		public void stopPlaying(DlgcXMediaGroup mg) {
			log.debug("XMS " + "DlgcXMediaGroup stopPlaying"
					+ " not allowed in this state.");
		};
	}
	
    /**
     * Starts in INITIAL_STATE; within this class only sendRecordMessage calls setMGState.
     */
    private MGState mgState = MGState.INITIAL_STATE;
    public MGState getMGState() {
    	return mgState;
    }
    public void setMGState(MGState state) {
    	mgState = state;
    }
	
	private static Logger log = LoggerFactory.getLogger(com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXMediaGroup.class);
}

/*
 * Holds the shared state objects of a signal detector; all per-detector data lives in
 * DlgcSigDetectorFSM. A receive in the initial state asks the media group's player to start a
 * collect or play-and-collect dialog and waits for the server's answer; a refusal completes and
 * posts at once. While receiving, a match, no input or no match completes the receive and waits
 * for the dialog exit, which posts RECEIVE_SIGNALS_COMPLETED and returns to the initial state. By
 * default a receive throws as busy and a stop is only logged.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcState;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;

import java.util.List;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The states of a signal detector. A receive starts a collect dialog (with a prompt when
 * the PROMPT parameter is set); its MSML events end it with RECEIVE_SIGNALS_COMPLETED.
 */
public class DlgcSigDetectorStates extends DlgcState {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSigDetectorStates.class);

	protected DlgcSigDetectorStates(String name) {
		stateName = name;
	}

	public static DlgcSigDetectorStates initialState = new DlgcInitialState();
	public static DlgcSigDetectorStates receivingPendingState = new DlgcReceivingPendingState();
	public static DlgcSigDetectorStates receivingRdyState = new DlgcReceivingRdyState("DlgcReceivingRdyState");
	/**
	 * Reuses the receiving behaviour under its own name, so MSML events that arrive after a stop
	 * still end the receive.
	 */
	public static DlgcSigDetectorStates stopPendingState = new DlgcReceivingRdyState("DlgcStopPendingState");
	public static DlgcSigDetectorStates receiveCompletedState = new DlgcReceiveCompletedState();
	/**
	 * Has only the default behaviour: a receive throws as busy and a stop is only logged.
	 */
	public static DlgcSigDetectorStates waitForFlushBufferState = new DlgcSigDetectorStates("DlgcWaitForFlushBufferState");

	public void evReceiveSignals(DlgcSigDetectorFSM fsm, int numSignals, Parameter[] patterns, RTC[] rtcs,
			Parameters params) throws MsControlException {
		// Default for every state except the initial one, so a second receive fails until the
		// previous one has been posted.
		throw new MsControlException("The signal detector is busy: " + getName());
	}

	public void evStop(DlgcSigDetectorFSM fsm) throws MsControlException {
		log.debug("stop: nothing to stop in " + getName());
	}

	protected static DlgcPlayer player(DlgcSigDetectorFSM fsm) throws MsControlException {
		// The collect dialogs run on the player, so receive and stop both go through it; the
		// container must be a media group.
		return (DlgcPlayer) ((DlgcMediaGroup) fsm.getResourceContainer()).getPlayer();
	}

	/** Ends the receive; its RECEIVE_SIGNALS_COMPLETED is posted when the collect dialog exits. */
	protected static void complete(DlgcFSM fsm, String reason, String eventName, String digits, int patternIndex,
			MediaErr error, String errorText) {
		DlgcSignalDetector detector = ((DlgcSigDetectorFSM) fsm).getSignalDetector();
		DlgcSignalDetectorEvent event = new DlgcSignalDetectorEvent(detector);
		event.setEventType(SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED);
		// The qualifier is derived by the mapping helper from the reason, the MSML event name and
		// the digits.
		event.setQualifier(DlgcMsmlProtocolMessageMappingAssistance.getCollectQualifier(reason, eventName, digits));
		event.setSignalString(digits);
		event.setPatternIndex(patternIndex);
		if (error != null) {
			event.setError(error);
			event.setErrorText(errorText);
		}
		((DlgcSigDetectorFSM) fsm).completedEvent = event;
		fsm.setState(receiveCompletedState);
	}

	/** Posts the ended receive's RECEIVE_SIGNALS_COMPLETED: the detector can receive again. */
	protected static void post(DlgcFSM fsm) {
		DlgcSignalDetector detector = ((DlgcSigDetectorFSM) fsm).getSignalDetector();
		// The state is reset before the event is posted, so a listener may start a new receive
		// from inside onEvent.
		fsm.setState(initialState);
		detector.setSignalingType(DlgcSignalDetector.SIGNAL_TYPES.NONE);
		detector.postMediaEvent(((DlgcSigDetectorFSM) fsm).completedEvent);
	}

	/** Nothing is being received. */
	static class DlgcInitialState extends DlgcSigDetectorStates {

		private static final long serialVersionUID = 1L;

		DlgcInitialState() {
			super("DlgcInitialState");
		}

		@Override
		public void evReceiveSignals(DlgcSigDetectorFSM fsm, int numSignals, Parameter[] patterns, RTC[] rtcs,
				Parameters params) throws MsControlException {
			boolean barge = false;
			if (rtcs != null) {
				for (RTC rtc : rtcs) {
					// Barge is on when any RTC is SIGDET_STOPPLAY or fires on the first detected
					// signal; one such RTC among others is enough.
					barge |= rtc == MediaGroup.SIGDET_STOPPLAY || rtc.getTrigger() == SignalDetector.DETECTION_OF_ONE_SIGNAL;
				}
			}
			DlgcSignalDetector detector = fsm.getSignalDetector();
			// Set before the request is sent, and undone in the catch if sending throws.
			fsm.setState(receivingPendingState);
			try {
				// A PROMPT parameter selects play-and-collect, otherwise digits are only
				// collected; params must not be null here.
				if (params.get(SignalDetector.PROMPT) != null) {
					detector.setSignalingType(DlgcSignalDetector.SIGNAL_TYPES.PLAY_AND_COLLECT);
					player(fsm).playCollect(fsm, numSignals, patterns, params, barge);
				} else {
					detector.setSignalingType(DlgcSignalDetector.SIGNAL_TYPES.COLLECT);
					player(fsm).collectOnly(fsm, numSignals, patterns, params, barge);
				}
			} catch (MsControlException e) {
				// Restores the idle state and signaling type so the detector can take another
				// receive, then rethrows to the caller.
				fsm.setState(initialState);
				detector.setSignalingType(DlgcSignalDetector.SIGNAL_TYPES.NONE);
				throw e;
			}
		}
	}

	/** The collect dialog waits for the media server's acknowledgement. */
	static class DlgcReceivingPendingState extends DlgcSigDetectorStates {

		private static final long serialVersionUID = 1L;

		DlgcReceivingPendingState() {
			super("DlgcReceivingPendingState");
		}

		@Override
		public void evSipInfo(DlgcFSM fsm, SipServletResponse response) {
			MsmlDocument.Msml result = DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(response);
			// Accepted only when the status is below 300 and the MSML result code is 200; a 200 OK
			// carrying an MSML response of 400 counts as refused.
			if (response.getStatus() < 300 && result != null && result.getResult() != null
					&& "200".equals(result.getResult().getResponse())) {
				fsm.setState(receivingRdyState);
			} else {
				complete(fsm, "error", "refused", "", -1, MediaErr.REFUSED, "Media Server refused the collect request");
				// Posted right away instead of waiting for a dialog exit, returning the detector
				// to the initial state.
				post(fsm);
			}
		}

		@Override
		public void evStop(DlgcSigDetectorFSM fsm) throws MsControlException {
			// The state changes before the player is told to stop, so the MSML events the stop
			// causes are handled by stopPendingState.
			fsm.setState(stopPendingState);
			player(fsm).stop(true);
		}
	}

	/** Signals are being received; the MSML events of the collect dialog end it. */
	static class DlgcReceivingRdyState extends DlgcSigDetectorStates {

		private static final long serialVersionUID = 1L;

		DlgcReceivingRdyState(String name) {
			super(name);
		}

		@Override
		public void evStop(DlgcSigDetectorFSM fsm) throws MsControlException {
			fsm.setState(stopPendingState);
			player(fsm).stop(true);
		}

		@Override
		public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
			MsmlDocument.Msml.Event event = message.getEvent();
			String name = event.getName2();
			String digits = "";
			List<String> names = event.getNameList();
			// Takes the value at the same index as a dtmf.digits name; if that name appears more
			// than once the last one wins, and without it the digits stay empty.
			for (int i = 0; i < names.size(); i++) {
				if (names.get(i).equals("dtmf.digits")) {
					digits = event.getValueList().get(i);
				}
			}
			// Event names matching none of the cases below are ignored and leave the state
			// unchanged.
			if (name.contains("matchFound")) {
				// The text after matchFound is the pattern index: matchFound2 gives 2, a bare
				// matchFound gives -1.
				String index = name.substring(name.indexOf("matchFound") + "matchFound".length());
				complete(fsm, "match", name, digits, index.isEmpty() ? -1 : Integer.parseInt(index), null, null);
			} else if (name.equalsIgnoreCase("noInput") || name.equalsIgnoreCase("noMatch")) {
				// No input and no match both complete with the timeout reason and wait for the
				// dialog exit to post.
				complete(fsm, "timeout", name, digits, -1, null, null);
			} else if (name.equalsIgnoreCase("msml.dialog.exit")) {
				// An exit with no earlier result completes as stopped, for example after a stop,
				// and is posted at once.
				complete(fsm, "stopped", name, digits, -1, null, null);
				post(fsm);
			}
		}
	}

	/** The receive is complete; the collect dialog's exit posts its completion. */
	static class DlgcReceiveCompletedState extends DlgcSigDetectorStates {

		private static final long serialVersionUID = 1L;

		DlgcReceiveCompletedState() {
			super("DlgcReceiveCompletedState");
		}

		@Override
		public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
			// Only the dialog exit posts the stored event; other MSML events here are ignored and
			// leave the stored result as it is.
			if ("msml.dialog.exit".equalsIgnoreCase(message.getEvent().getName2())) {
				post(fsm);
			}
		}
	}
}

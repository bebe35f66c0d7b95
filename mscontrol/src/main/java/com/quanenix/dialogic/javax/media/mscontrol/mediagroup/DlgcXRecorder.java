/*
 * Records the media that a media group is joined to, whether a network connection or a mixer's
 * conference, by sending an MSML record dialog over SIP INFO and turning the server's replies into
 * one RECORD_COMPLETED event. record checks the join and the parameter keys, builds the request,
 * marks the recorder active and passes the message to the media group's state, which sends it. The
 * server's answer reaches processSipInfoResponse; the dialog's events reach processSipInfoRequest,
 * where RecordCompleted fills a pending event and the dialog exit posts it through finish.
 * presentState, stopping and completion are shared across these calls and are reset together at
 * the start of a record and in finish.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlDialogEventExitStatus;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcIpmsSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.RecorderEvent;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The recorder of an XMS media group: records the media of the joined network
 * connection, or of the mixer's conference, into a file through an MSML record dialog.
 */
public class DlgcXRecorder extends DlgcRecorder {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcXRecorder.class);

	/**
	 * The recorder's state is held in these two strings; only ACTIVE is tested, by stop.
	 */
	private static final String ACTIVE = "DlgcRecorderState_Active";
	private static final String IDLE = "DlgcRecorderState_Idle";

	private String presentState = IDLE;
	private boolean stopping = false;
	private DlgcRecorderEvent completion = null;

	public DlgcXRecorder(MediaGroup mg) {
		super(mg);
	}

	public String getRecorderPresentState() {
		return presentState;
	}

	/**
	 * Each failure below tells the monitor, if there is one, before throwing, so a caller waiting
	 * on it sees the same error as the exception.
	 */
	public void record(URI streamId, RTC[] rtcs, Parameters params) throws MsControlException {
		DlgcXMediaGroup mg = (DlgcXMediaGroup) container;
		if (!mg.isJoinedToNetworkConectionOrMixer()) {
			String error = "Record Aborted..not joined to either a Network Connection or Mixer";
			monitorNotify(false, error, DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION);
			throw new JoinException(error);
		}
		// Only the keys are checked here, not their values; one unsupported key rejects the whole
		// record before any message is built.
		if (params != null && params != Parameters.NO_PARAMETER) {
			for (Map.Entry<Parameter, Object> param : params.entrySet()) {
				if (!getSupportedParameters().containsKey(param.getKey())) {
					String error = "The following passed in parameter is not supported: " + param.getKey();
					monitorNotify(false, error, DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION);
					throw new MsControlException(error);
				}
			}
		}
		// barge becomes true when any RTC is the very constant SIGDET_STOPPLAY, compared by
		// reference; for example {SIGDET_STOPPLAY, another} gives true, while null or empty gives
		// false.
		boolean barge = false;
		if (rtcs != null) {
			for (RTC rtc : rtcs) {
				barge |= rtc == MediaGroup.SIGDET_STOPPLAY;
			}
		}
		String target = dialogTarget(mg);
		// Each record gets a fresh dialog name, which is also stored on the message so later
		// traffic can be tied to this dialog.
		String dialogName = DlgcIpmsSession.getNewDialogName();
		String request = DlgcSipServlet.getProtocolBridge().createRecordMsg(target, dialogName, streamId,
				(DlgcParameters) getParameters(params), barge);
		DlgcSipMessage message = new DlgcSipMessage(mg, "INFO", null, "msml", request, target);
		message.dialogName = dialogName;
		// The state is reset before the send: a stopping flag or completion left from an earlier
		// record would otherwise mislabel this one's answer or events, and ACTIVE must already be
		// set so stop() can act at once.
		presentState = ACTIVE;
		stopping = false;
		completion = null;
		mg.getMGState().record(mg, message, this);
	}

	public void stop() {
		// When the recorder is not active, stop reports success with the text "Recorder not
		// active" and sends nothing.
		if (!ACTIVE.equals(presentState)) {
			monitorNotify(true, "Recorder not active", DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION);
			return;
		}
		DlgcMediaGroup mg = (DlgcMediaGroup) container;
		DlgcIpmsSession session = mg.joinedWithNetworkConnection().getDlgIpmsSession();
		try {
			// stopping is set only after the stop request is built, so a protocol exception leaves
			// the recorder ACTIVE with no stop pending, and the error is only logged.
			String request = DlgcSipServlet.getProtocolBridge().createStopMsg(session.removeActiveResourceId(getResourceId()));
			stopping = true;
			sendSipMessage(new DlgcSipMessage(mg, "INFO", null, "msml", request, session.calculateDialogTargetField()));
		} catch (DlgcProtocolException e) {
			log.error("Cannot stop the recorder", e);
		}
	}

	/** The answer to the record request or to its stop. */
	@Override
	public void processSipInfoResponse(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		// Acceptance needs both a SIP status below 300 and an MSML result of "200": a SIP 200
		// carrying an MSML 400 is refused, and a missing MSML body gives a null result and is
		// refused too.
		boolean accepted = response.getStatus() < 300
				&& "200".equals(resultOf(extractMsmlResponseMessage(response)));
		// While a stop is pending, any answer, even a refusal, is reported as stopped; the
		// completion itself arrives later with the dialog exit.
		if (stopping) {
			monitorNotify(true, "Recorder Stopped", DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION);
		} else if (accepted) {
			monitorNotify(true, "Recorder Started", DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION);
		} else {
			// A refused record never runs a dialog, so the RECORD_COMPLETED event is made here
			// with REFUSED and posted through finish before the monitor hears of the failure.
			DlgcRecorderEvent event = new DlgcRecorderEvent(this);
			event.setError(MediaErr.REFUSED);
			event.setErrorText("Media Server refused the record request: " + response.getStatus());
			finish(event);
			monitorNotify(false, event.getErrorText(), DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION);
		}
	}

	/** The events of the record dialog: its completion, then its exit. */
	@Override
	public void processSipInfoRequest(MsmlDocument.Msml message, DlgcSipConnectorContentIdsProxy proxy) {
		MsmlDocument.Msml.Event event = message.getEvent();
		// Event names are compared ignoring case.
		if ("RecordCompleted".equalsIgnoreCase(event.getName2())) {
			completion = new DlgcRecorderEvent(this);
			List<String> names = event.getNameList();
			List<String> values = event.getValueList();
			// Names and values are parallel lists read at the same index, so the value list must
			// be at least as long as the name list.
			for (int i = 0; i < names.size(); i++) {
				if (names.get(i).equals("record.len")) {
					// The length is sent with an "ms" suffix, stripped before parsing: "1500ms"
					// gives 1500; a value that is still not an integer throws
					// NumberFormatException.
					completion.duration = Integer.parseInt(values.get(i).replace("ms", ""));
				} else if (names.get(i).equals("record.end")) {
					completion.setQualifier(DlgcMsmlProtocolMessageMappingAssistance.getRecordQualifier(recordReason(values.get(i))));
				}
			}
		} else if ("msml.dialog.exit".equalsIgnoreCase(event.getName2())) {
			// A dialog can exit without a RecordCompleted; then a bare event with duration 0 and
			// no qualifier is posted.
			DlgcMsmlDialogEventExitStatus exit = DlgcMsmlProtocolMessageMappingAssistance.getExitDialogEventStatus(message);
			DlgcRecorderEvent result = completion != null ? completion : new DlgcRecorderEvent(this);
			// Any non-null exit status marks the event RESOURCE_UNAVAILABLE with the exit
			// description, even when a completion was received first.
			if (exit.status != null) {
				result.setError(MediaErr.RESOURCE_UNAVAILABLE);
				result.setErrorText(exit.description);
			}
			finish(result);
		}
	}

	/** The MSML record end reasons in the words of the qualifier table. */
	private static String recordReason(String recordEnd) {
		// Most reasons must match exactly, but both prespeech forms match by prefix:
		// "record.failed.prespeech" gives "init_silence". A reason not listed is passed on
		// unchanged to the qualifier lookup.
		if (recordEnd.equals("record.complete.maxlength")) {
			return "max_duration";
		} else if (recordEnd.equals("record.complete.postspeech")) {
			return "end_silence";
		} else if (recordEnd.startsWith("record.complete.prespeech") || recordEnd.startsWith("record.failed.prespeech")) {
			return "init_silence";
		} else if (recordEnd.equals("record.complete.dtmf")) {
			return "digit";
		} else if (recordEnd.equals("record.terminate")) {
			return "stopped";
		}
		return recordEnd;
	}

	/**
	 * The fields are cleared and the media group returned to INITIAL_STATE before the event is
	 * posted, so a listener that starts a new record from the event finds the recorder idle.
	 */
	private void finish(DlgcRecorderEvent event) {
		presentState = IDLE;
		stopping = false;
		completion = null;
		DlgcXMediaGroup mg = (DlgcXMediaGroup) container;
		mg.setMGState(DlgcXMediaGroup.MGState.INITIAL_STATE);
		postMediaEvent(event);
		// When other resources of the media group are still active, they are told that the
		// recorder has stopped.
		if (mg.getActiveResources() > 0) {
			mg.resourceStopNotifier("RECORDER");
		}
	}

	/**
	 * A null monitor means nobody waits on this request, and the outcome goes only through events;
	 * the exception type is set before completion so the waiter sees it with the result.
	 */
	private void monitorNotify(boolean status, String statusMsg, DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS type) {
		DlgcSync2AsyncMonitor monitor = getMonitor();
		if (monitor != null) {
			monitor.setExceptionType(type);
			monitor.notifyRequestCompleted(status, statusMsg);
		}
	}

	/** The connection, or conference, the media group works on. */
	private static String dialogTarget(DlgcMediaGroup mg) {
		// A joined network connection takes precedence over a joined mixer.
		DlgcNetworkConnection nc = mg.joinedWithNetworkConnectionX();
		if (nc != null) {
			return nc.getDlgIpmsSession().calculateDialogTargetField();
		}
		// With DlgcXMediaMixer as shown, both the normal path and the fallback give "conf:"
		// followed by the conference id.
		DlgcXMediaMixer mixer = (DlgcXMediaMixer) mg.joinedWithMixer();
		try {
			return mixer.getProperControlLegConfId(mixer.getActiveControlLeg().getSdpPortMgrResource());
		} catch (MsControlException e) {
			return "conf:" + mixer.getConfId();
		}
	}

	/**
	 * Returns null when the message or its result element is missing, which processSipInfoResponse
	 * counts as a refusal.
	 */
	private static String resultOf(MsmlDocument.Msml message) {
		return message == null || message.getResult() == null ? null : message.getResult().getResponse();
	}

	/** The completion of a record. */
	static class DlgcRecorderEvent extends DlgcResourceEvent<Recorder> implements RecorderEvent {

		private static final long serialVersionUID = 1L;
		/**
		 * Stays 0 unless a record.len value was received.
		 */
		int duration = 0;

		DlgcRecorderEvent(Recorder source) {
			super(source);
			// Every event made from this class is RECORD_COMPLETED, whether it reports a
			// completion, a refusal or an exit error.
			eventType = RecorderEvent.RECORD_COMPLETED;
		}

		public int getDuration() {
			return duration;
		}
	}
}

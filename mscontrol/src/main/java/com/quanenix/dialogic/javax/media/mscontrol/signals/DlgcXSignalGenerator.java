/*
 * Turns the media server's answers about a DTMF generation dialog into one EMIT_SIGNALS_COMPLETED
 * event. A SIP response either acknowledges the start through the player state or, on refusal,
 * ends the generation at once. A later MSML INFO event either reports the end or a failed dialog
 * exit. Every ending goes through complete, which tells the player first and then posts the event.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlDialogEventExitStatus;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;

import java.util.List;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mediagroup.signals.SignalGeneratorEvent;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The signal generator of an XMS media group: its signals go out through the media
 * group's player as an MSML DTMF generation dialog, whose end is EMIT_SIGNALS_COMPLETED.
 */
public class DlgcXSignalGenerator extends DlgcSignalGenerator {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcXSignalGenerator.class);

	public DlgcXSignalGenerator(MediaGroup mg) {
		super(mg);
	}

	private DlgcPlayer player() throws MsControlException {
		// The container is cast to DlgcMediaGroup, so the generator must belong to one; its player
		// holds the generation dialog's state.
		return (DlgcPlayer) ((DlgcMediaGroup) container).getPlayer();
	}

	/** The answer to the DTMF generation request. */
	@Override
	public void processSipInfoResponse(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		// Started needs a final status below 300, a parsed MSML body with a result, and result
		// code 200: a 200 OK whose MSML result is 400, or that has no MSML body, counts as
		// refused.
		MsmlDocument.Msml result = DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(response);
		boolean started = response.getStatus() < 300 && result != null && result.getResult() != null
				&& "200".equals(result.getResult().getResponse());
		try {
			if (started) {
				player().getPlayerState().playSigGenAckMsg(player(), response);
			} else {
				complete(MediaErr.REFUSED, "Media Server refused the DTMF generation: " + response.getStatus(), null);
			}
		} catch (MsControlException e) {
			log.error(e.toString());
		}
		// The monitor, when set, hears the outcome in both cases, after any refusal event has been
		// posted.
		if (getMonitor() != null) {
			getMonitor().notifyRequestCompleted(started, started ? "Signal generation started" : "Signal generation refused");
		}
	}

	/** The end of the DTMF generation, or the failure of its dialog. */
	@Override
	public void processSipInfoRequest(MsmlDocument.Msml message, DlgcSipConnectorContentIdsProxy proxy) {
		String name = message.getEvent().getName2();
		if ("DtmfGenCompleted".equals(name)) {
			List<String> values = message.getEvent().getValueList();
			// A DtmfGenCompleted event whose values include dtmfgen.terminate carries the STOPPED
			// qualifier; any other end has no qualifier and no error.
			complete(null, null, values.contains("dtmfgen.terminate") ? SignalGeneratorEvent.STOPPED : null);
		} else if ("msml.dialog.exit".equalsIgnoreCase(name)) {
			DlgcMsmlDialogEventExitStatus exit = DlgcMsmlProtocolMessageMappingAssistance.getExitDialogEventStatus(message);
			// An exit without a status posts nothing here; with one, the generation ends with
			// RESOURCE_UNAVAILABLE and the exit description.
			if (exit.status != null) {
				complete(MediaErr.RESOURCE_UNAVAILABLE, exit.description, null);
			}
		}
	}

	private void complete(MediaErr error, String errorText, Qualifier qualifier) {
		DlgcSignalGeneratorEvent event = new DlgcSignalGeneratorEvent(this);
		if (error != null) {
			event.setError(error);
			event.setErrorText(errorText);
		}
		if (qualifier != null) {
			event.setQualifier(qualifier);
		}
		// The player is told before the event is posted, and a failure to reach it is only logged,
		// so the event still goes out.
		try {
			player().processPlaySigGenCmpltEvent();
		} catch (MsControlException e) {
			log.error(e.toString());
		}
		postMediaEvent(event);
	}

	/** The end of a signal generation. */
	static class DlgcSignalGeneratorEvent extends DlgcResourceEvent<SignalGenerator> implements SignalGeneratorEvent {

		private static final long serialVersionUID = 1L;

		DlgcSignalGeneratorEvent(SignalGenerator source) {
			super(source);
			eventType = SignalGeneratorEvent.EMIT_SIGNALS_COMPLETED;
		}
	}
}

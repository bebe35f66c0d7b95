/*
 * Handles a leg connected to the media server for IVR. If the media server's offer is still held,
 * the user agent's answer is sent in the ACK, and a rejection sends a bare ACK and then releases
 * the leg. A new offer becomes a re-INVITE. A join sends an MSML join and waits in
 * xconfTransitionState.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.IOException;

import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

/**
 * The leg is connected to the media server for IVR. An offer the media server generated
 * still waits for the user agent's answer, or its rejection.
 */
class DlgcXIvrLegRdyState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXIvrLegRdyState() {
		stateName = "DlgcXIvrLegRdyState";
	}

	@Override
	public void evSdpAnswer(DlgcSdpPortManagerFSM fsm, String answer) {
		DlgcSdpPortManager sdp = portManager(fsm);
		SipServletResponse offer = sdp.getResponseToAck();
		// No stored response means no media server offer is pending, so the answer is only logged.
		if (offer == null) {
			notSupported("evSdpAnswer without a pending offer");
			return;
		}
		// The response is cleared before the ACK, so a repeated answer or rejection finds nothing
		// pending even if the ACK fails.
		sdp.setResponseToAck(null);
		try {
			SipServletRequest ack = offer.createAck();
			// The user agent's SDP goes in the ACK body with content type application/sdp.
			ack.setContent(answer.getBytes(), "application/sdp");
			ack.send();
			// ANSWER_PROCESSED carries the media server's SDP that was stored when its offer
			// arrived.
			sdp.sendApplicationEvent(SdpPortManagerEvent.ANSWER_PROCESSED, sdp.getMediaServerSessionDescription(), null, null, null);
		} catch (IOException e) {
			// A failed ACK ends the negotiation: the leg moves to xfailState and the application
			// gets NETWORK_STREAM_FAILURE.
			fsm.setState(xfailState);
			sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, null, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
					"Cannot acknowledge the media server offer", null);
		} catch (SdpPortManagerException e) {
			// An SdpPortManagerException is only logged, and the state is not changed.
			log.error(e.toString());
		}
	}

	/** The user agent rejects the media server's offer: the leg is acknowledged and ended. */
	@Override
	public void evRejectSdpOffer(DlgcSdpPortManagerFSM fsm) throws SdpException, SdpPortManagerException {
		DlgcSdpPortManager sdp = portManager(fsm);
		SipServletResponse offer = sdp.getResponseToAck();
		if (offer == null) {
			// Unlike a stray answer, a rejection with no pending offer is reported to the caller
			// as an exception.
			throw new SdpPortManagerException("No offer to reject");
		}
		sdp.setResponseToAck(null);
		try {
			// The offer is acknowledged with no body before the release. If the ACK fails, the leg
			// is not released.
			offer.createAck().send();
		} catch (IOException e) {
			throw new SdpPortManagerException("Cannot acknowledge the rejected offer", e);
		}
		checkForConferenceAndRelease(fsm);
	}

	/** A new offer from the user agent: a re-INVITE. */
	@Override
	public void evSdpOffer(DlgcFSM fsm, String sdp) throws SdpException, SdpPortManagerException {
		helperConnectLeg(fsm, sdp, xreinvitePendingState, true);
	}

	/** The connected leg joins the conference of a mixer. */
	@Override
	public void evJoin(DlgcSdpPortManagerFSM fsm, Joinable.Direction direction, Joinable joinable, MixerAdapter mxa) {
		DlgcMediaMixer mixer = connection(fsm).getConferenceMixer();
		try {
			// The mix mode is derived from the join direction by mixMode, and the mixer adapter is
			// passed along with it. The state changes before the INFO is sent, so its result finds
			// xconfTransitionState.
			String join = DlgcSipServlet.getProtocolBridge().createJoinMsg(connectionId(fsm), "conf:" + mixer.getConfId(),
					mixMode(direction), mxa);
			fsm.setState(xconfTransitionState);
			send(fsm, "INFO", "msml", join);
		} catch (DlgcProtocolException e) {
			log.error("Cannot join the conference", e);
			// If the join message cannot be built, the state stays xivrLegRdyState and the
			// application gets a failed JOINED completion.
			connection(fsm).joinCompleted(JoinEvent.JOINED, joinable, false);
		}
	}
}

/*
 * Handles the answer to an INVITE or re-INVITE through either the servlet container or the
 * standalone SIP stack. One class serves two instances, told apart by identity. On error, the
 * re-INVITE instance returns the leg to its connected state, because the existing dialog survives,
 * while the initial instance returns it to xcreatedState. In both cases the application gets
 * NETWORK_STREAM_FAILURE. On success, the leg moves to xconfLegRdy when joined to a mixer, or to
 * xivrLegRdyState otherwise.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipSession;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.io.IOException;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.servlet.sip.SipServletResponse;
import javax.sip.SipException;
import javax.sip.message.Response;

/**
 * An INVITE (or re-INVITE) of the leg waits for the media server's answer. A 2xx
 * carries the media server's answer, acknowledged at once, or its offer, acknowledged
 * with the user agent's answer; an error ends the offer/answer with a network stream failure.
 */
class DlgcXIvrLegPendingState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXIvrLegPendingState(String name) {
		super(name);
	}

	@Override
	public void evSipInvite(DlgcFSM fsm, SipServletResponse response) throws MsControlException {
		DlgcSdpPortManager sdp = portManager(fsm);
		DlgcNetworkConnection nc = connection(fsm);
		// Identity comparison: only the xreinvitePendingState instance is a re-INVITE. Any other
		// instance is treated as the first INVITE.
		boolean reinvite = this == xreinvitePendingState;
		// The connected state depends only on whether a mixer is joined at the time the answer
		// arrives.
		DlgcSdpPortManagerStates connected = nc.getMixerIfJoined() != null ? xconfLegRdy : xivrLegRdyState;
		if (response.getStatus() >= 300) {
			fsm.setState(reinvite ? connected : xcreatedState);
			sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, null, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
					"SIP Response return error: " + response.getStatus(), null);
			return;
		}
		// Stores the To tag of the 2xx on the session before the body is handled.
		nc.getDlgIpmsSession().setSipTag(response.getTo().getParameter("tag"));
		byte[] body;
		try {
			body = response.getRawContent();
			sdp.setMSSessionDesc(body);
			fsm.setState(connected);
			// A null user agent description means the INVITE had no offer, so the body is the
			// media server's offer. The response is kept without an ACK until the user agent
			// answers it, or rejects it, in xivrLegRdyState.
			if (sdp.getUserAgentSessionDescription() == null) {
				sdp.setResponseToAck(response);
				sdp.sendApplicationEvent(SdpPortManagerEvent.OFFER_GENERATED, body, null, null, null);
				return;
			}
			// Otherwise the body is the media server's answer, which is acknowledged at once with
			// no body.
			response.createAck().send();
		} catch (IOException e) {
			// Reached if reading the body or sending the ACK fails. The leg moves to xfailState
			// and no event goes to the application.
			fsm.setState(xfailState);
			throw new MsControlException("Cannot acknowledge the media server answer", e);
		}
		// Reached only after a successful ACK, so ANSWER_GENERATED always follows an acknowledged
		// answer.
		sdp.sendApplicationEvent(SdpPortManagerEvent.ANSWER_GENERATED, body, null, null, null);
	}

	/** The media server's answer on the connector's own SIP stack (standalone mode). */
	@Override
	public void evSipInvite(DlgcFSM fsm, Response response, DlgcaSipSession session) throws MsControlException {
		DlgcSdpPortManager sdp = portManager(fsm);
		DlgcSdpPortManagerStates connected = connection(fsm).getMixerIfJoined() != null ? xconfLegRdy : xivrLegRdyState;
		if (response.getStatusCode() >= 300) {
			fsm.setState(this == xreinvitePendingState ? connected : xcreatedState);
			sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, null, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
					"SIP Response return error: " + response.getStatusCode(), null);
			return;
		}
		try {
			// In standalone mode the ACK is sent before the SDP is stored, and an offer-less
			// INVITE is not handled separately, so success always ends in ANSWER_GENERATED.
			session.sendAck(null);
		} catch (SipException e) {
			fsm.setState(xfailState);
			throw new MsControlException("Cannot acknowledge the media server answer", e);
		}
		sdp.setMSSessionDesc(response.getRawContent());
		fsm.setState(connected);
		sdp.sendApplicationEvent(SdpPortManagerEvent.ANSWER_GENERATED, response.getRawContent(), null, null, null);
	}

	/** Released before the answer: the leg ends as soon as the media server answers. */
	@Override
	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		// The leg waits in the cancel-pending state, which acknowledges a 2xx and then ends the
		// leg.
		fsm.setState(xcreateConfLegCNCLPendingState);
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		log.error("The leg is not connected to the media server yet; " + message.method + " not sent");
	}
}

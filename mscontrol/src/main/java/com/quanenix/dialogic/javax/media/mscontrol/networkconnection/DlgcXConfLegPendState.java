package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The INVITE of a conference leg waits for the media server: a multipart answer with the
 * media server's SDP and the MSML result of the join, handled as for a leg that joins
 * its conference immediately.
 */
class DlgcXConfLegPendState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXConfLegPendState() {
		stateName = "DlgcXConfLegPendState";
	}

	@Override
	public void evSipInvite(DlgcFSM fsm, SipServletResponse response) throws MsControlException {
		// The To tag of any non-final or successful response is kept so later requests on the leg
		// can use the dialog.
		if (response.getStatus() < 300) {
			connection(fsm).getDlgIpmsSession().setSipTag(response.getTo().getParameter("tag"));
		}
		// The rest of the response, including the multipart answer, is handled as for an immediate
		// conference join.
		confImmediatelyPendingState.evSipInvite(fsm, response);
	}

	@Override
	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		// A release before the INVITE completes moves to xcreateConfLegCNCLPendingState instead of
		// releasing at once.
		fsm.setState(xcreateConfLegCNCLPendingState);
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// The message is dropped and the notifier is not told.
		log.error("The conference leg is not connected yet; " + message.method + " not sent");
	}
}

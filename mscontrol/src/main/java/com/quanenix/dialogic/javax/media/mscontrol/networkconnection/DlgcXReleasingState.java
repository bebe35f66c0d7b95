/*
 * Holds a conference leg whose BYE is waiting for the media server's answer. The BYE response is
 * handed to the connection and the leg goes back to the created state; a repeated release is only
 * logged, and any media message is dropped with an error log instead of being sent.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.servlet.sip.SipServletResponse;

/**
 * The BYE of the leg waits for the media server's answer.
 */
class DlgcXReleasingState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXReleasingState() {
		stateName = "DlgcXReleasingState";
	}

	@Override
	public void evSipBye(DlgcFSM fsm, SipServletResponse response) {
		connection(fsm).processSipBye(response);
		// Set after processSipBye, so the response is processed while the leg is still in this
		// state.
		fsm.setState(xcreatedState);
	}

	@Override
	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		log.debug("evRelease: the leg is already being released");
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		log.error("The leg is being released; " + message.method + " not sent");
	}
}

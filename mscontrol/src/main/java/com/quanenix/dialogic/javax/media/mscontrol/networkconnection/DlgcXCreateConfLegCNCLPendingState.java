/*
 * Ends a leg whose release arrived while its INVITE was still pending. An error response means no
 * dialog was set up, so the leg simply returns to xcreatedState. A 2xx answer is acknowledged
 * first and the leg is then handed to checkForConferenceAndRelease.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;

import java.io.IOException;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The leg was released while its INVITE was pending: an answer is acknowledged and the
 * leg ended at once.
 */
class DlgcXCreateConfLegCNCLPendingState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXCreateConfLegCNCLPendingState() {
		stateName = "DlgcXCreateConfLegCNCLPendingState";
	}

	@Override
	public void evSipInvite(DlgcFSM fsm, SipServletResponse response) throws MsControlException {
		// A final error response leaves no dialog to acknowledge or end.
		if (response.getStatus() >= 300) {
			fsm.setState(xcreatedState);
			return;
		}
		try {
			// The 2xx must be acknowledged before the leg can be ended. If the ACK fails, the
			// release is skipped and the caller gets an MsControlException.
			response.createAck().send();
		} catch (IOException e) {
			throw new MsControlException("Cannot acknowledge the media server answer", e);
		}
		checkForConferenceAndRelease((DlgcSdpPortManagerFSM) fsm);
	}

	@Override
	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		log.debug("evRelease: the release is already pending");
	}
}

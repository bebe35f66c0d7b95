package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;

import javax.media.mscontrol.join.JoinEvent;

/**
 * The leg asked the media server to leave its conference and waits for the result;
 * it stays connected for IVR.
 */
class DlgcXModifyingLegState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXModifyingLegState() {
		stateName = "DlgcXModifyingLegState";
	}

	@Override
	public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
		// An MSML message without a result is not the answer to the unjoin and is ignored. A null
		// message falls through to isSuccess.
		if (message != null && message.getResult() == null) {
			return;
		}
		DlgcNetworkConnection nc = connection(fsm);
		// The leg returns to IVR-ready and leaves the mixer's list whether or not the unjoin
		// succeeded. Only the join event carries the outcome.
		fsm.setState(xivrLegRdyState);
		nc.getConferenceMixer().removeConfLegFromList(nc);
		nc.joinCompleted(JoinEvent.UNJOINED, nc.getConferencePeer(), isSuccess(message));
	}
}

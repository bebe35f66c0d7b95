/*
 * Waits for the MSML result of a conference join sent from the IVR-ready state. A "200" result
 * moves the leg to xconfLegRdy and adds it to the mixer's control-leg list. Any other result puts
 * the leg back in xivrLegRdyState. Either way the application gets a JOINED completion carrying
 * the success flag.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;

import javax.media.mscontrol.join.JoinEvent;

/**
 * The connected leg asked the media server to join a conference and waits for the result.
 */
class DlgcXConfTransitionState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXConfTransitionState() {
		stateName = "DlgcXConfTransitionState";
	}

	@Override
	public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
		// An MSML message without a result, such as an event notification, is ignored. A null
		// message counts as a failed result.
		if (message != null && message.getResult() == null) {
			return;
		}
		DlgcNetworkConnection nc = connection(fsm);
		boolean joined = isSuccess(message);
		fsm.setState(joined ? xconfLegRdy : xivrLegRdyState);
		if (joined) {
			((DlgcXMediaMixer) nc.getConferenceMixer()).addNewControlLegToList(nc);
		}
		nc.joinCompleted(JoinEvent.JOINED, nc.getConferencePeer(), joined);
	}
}

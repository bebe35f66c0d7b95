package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;

/**
 * A conference leg that was parked for a media group's operation is being put back
 * into the conference mix. When that is done, the play completion held back while the
 * leg was parked reaches the application.
 */
class DlgcUnparkingState extends DlgcSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcUnparkingState() {
		stateName = "DlgcUnparkingState";
	}

	@Override
	public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
		// Only a final MSML result, or no message at all, ends unparking; messages without a
		// result are ignored.
		if (message == null || message.getResult() != null) {
			DlgcSdpPortManagerFSM portFsm = (DlgcSdpPortManagerFSM) fsm;
			// The state is set before delivery, so a request the listener makes in response to the
			// event meets the new state.
			fsm.setState(isSuccess(message) ? portFsm.getConfLegRdy() : portFsm.getParkedState());
			deliverHeldPlayerEvent(fsm);
		}
	}

	/** A new media operation parks the leg again. */
	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// Parking first re-mutes the leg, then the operation is sent.
		evPark(fsm);
		connection(fsm).sendSipMessage(message, notifier);
	}

	@Override
	public void evPark(DlgcSdpPortManagerFSM fsm) {
		// A pending completion is delivered before re-parking, so the listener still gets it.
		deliverHeldPlayerEvent(fsm);
		modifyStream(fsm, ConfLegMixMode.PARKED);
		fsm.setState(fsm.getParkedState());
	}
}

/*
 * Handles a leg that is already in a conference. A media operation first parks the leg by changing
 * its mix to PARKED and moving to xparkedState, and only then sends the request. An unjoin sends
 * an MSML unjoin and waits for the result in xmodifyingLegState. A new offer from the user agent
 * becomes a re-INVITE that waits in xreinvitePendingState.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;

/**
 * The leg is in a conference. A media group operation on the leg parks it: it leaves
 * the mix until the operation completes.
 */
class DlgcXConfLegRdyState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXConfLegRdyState() {
		stateName = "DlgcXConfLegRdyState";
	}

	public DlgcXConfLegRdyState(String name) {
		super(name);
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// Parking comes first, so the leg has left the mix and the state is already parked when
		// the request goes out.
		evPark(fsm);
		super.sendMediaMessage(fsm, message, notifier);
	}

	@Override
	public void evPark(DlgcSdpPortManagerFSM fsm) {
		modifyStream(fsm, ConfLegMixMode.PARKED);
		fsm.setState(xparkedState);
	}

	/** Leaves the conference; the leg stays connected. */
	@Override
	public void evOnUnjoin(DlgcSdpPortManagerFSM fsm) throws SdpException, SdpPortManagerException {
		try {
			String unjoin = DlgcSipServlet.getProtocolBridge().createUnjoinMsg(connectionId(fsm),
					"conf:" + connection(fsm).getConferenceMixer().getConfId());
			// The state changes before the INFO is sent, so a quick result already finds
			// xmodifyingLegState. If the message cannot be built, the state stays as it was and
			// the error reaches the caller as an SdpPortManagerException.
			fsm.setState(xmodifyingLegState);
			send(fsm, "INFO", "msml", unjoin);
		} catch (DlgcProtocolException e) {
			throw new SdpPortManagerException(e.getMessage(), e);
		}
	}

	@Override
	public void evSdpOffer(DlgcFSM fsm, String sdp) throws SdpException, SdpPortManagerException {
		helperConnectLeg(fsm, sdp, xreinvitePendingState, true);
	}
}

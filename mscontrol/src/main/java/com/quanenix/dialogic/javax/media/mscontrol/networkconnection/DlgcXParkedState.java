/*
 * Handles the events of a conference leg while it is parked. Media messages still go out over the
 * connection's SIP dialog, so work on the parked leg can go on, and a second park is only logged.
 * An MSML event carrying the park's result only logs a warning when it reports a failure. An
 * unpark reads the direction the leg has toward the conference mixer's audio stream, asks for that
 * mix mode again and moves to the unparking state.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableStream;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.JoinableStream;

/**
 * The conference leg is parked while a media group works on it. Unparking puts it
 * back into the mix the way it was joined.
 */
class DlgcXParkedState extends DlgcXConfLegRdyState {

	private static final long serialVersionUID = 1L;

	public DlgcXParkedState() {
		super("DlgcXParkedState");
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		connection(fsm).sendSipMessage(message, notifier);
	}

	@Override
	public void evPark(DlgcSdpPortManagerFSM fsm) {
		log.debug("evPark: the leg is already parked");
	}

	@Override
	public void evUnpark(DlgcSdpPortManagerFSM fsm) {
		DlgcNetworkConnection nc = connection(fsm);
		try {
			DlgcJoinableStream mixerAudio = (DlgcJoinableStream) nc.getConferencePeer().getJoinableStream(JoinableStream.StreamType.audio);
			// The mix mode is derived from the stream direction the connection stores for the
			// mixer's audio, so the leg rejoins with the direction it had before the park.
			modifyStream(fsm, mixMode(nc.getStreamDirection(mixerAudio)));
			// The state changes only after modifyStream returns; if any lookup or the modify
			// throws, the leg stays parked and the error is only logged.
			fsm.setState(xunparkingState);
		} catch (MsControlException e) {
			log.error("Cannot unpark the leg", e);
		}
	}

	/** The result of the park. */
	@Override
	public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) {
		if (!isSuccess(message)) {
			log.warn("The media server did not park the leg");
		}
	}
}

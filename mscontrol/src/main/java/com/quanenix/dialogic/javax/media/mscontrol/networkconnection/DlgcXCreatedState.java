/*
 * Starting point of an XMS leg that has no dialog yet. An offer from the user agent either sends a
 * plain INVITE and waits in xivrLegPendingState, or, when the connection is joined to a mixer,
 * moves to xconfLegPendState and has the mixer add the leg. A request to generate an offer sends
 * an INVITE without SDP. A join or unjoin is reported complete without any message to the media
 * server. Media requests are refused because there is no dialog yet.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerAdapter;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;

/**
 * The XMS leg has no dialog yet. An offer starts an INVITE to the media server, or to
 * the conference of the mixer the connection is joined to.
 */
class DlgcXCreatedState extends DlgcXSdpPortManagerStates {

	private static final long serialVersionUID = 1L;

	public DlgcXCreatedState() {
		stateName = "DlgcXCreatedState";
	}

	@Override
	public void evSdpOffer(DlgcFSM fsm, String sdp) throws SdpException, SdpPortManagerException {
		DlgcNetworkConnection nc = connection(fsm);
		DlgcMediaMixer mixer = nc.getMixerIfJoined();
		if (mixer == null) {
			// With no mixer joined, the INVITE carries the user agent's offer and the leg stays
			// out of any conference.
			helperConnectLeg(fsm, sdp, xivrLegPendingState, false);
			return;
		}
		// The state changes before addLeg, so the answer to the conference INVITE finds
		// xconfLegPendState. The conference peer is passed only when it is a DlgcMixerAdapter, and
		// null otherwise.
		fsm.setState(xconfLegPendState);
		mixer.addLeg(portManager(fsm), nc.getConferencePeer() instanceof DlgcMixerAdapter
				? (DlgcMixerAdapter) nc.getConferencePeer() : null);
	}

	@Override
	public void evGenerateOffer(DlgcXSdpPortManagerFSM fsm) {
		// The INVITE carries no offer. The pending state later finds no user agent description and
		// reports the media server's SDP as OFFER_GENERATED.
		helperConnectLeg(fsm, null, xivrLegPendingState, false);
	}

	/** Joining a mixer before the leg is connected: the INVITE will go to its conference. */
	@Override
	public void evJoin(DlgcSdpPortManagerFSM fsm, Joinable.Direction direction, Joinable joinable, MixerAdapter mxa) {
		// The join succeeds at once and the state does not change. The offer that comes later
		// finds the mixer through getMixerIfJoined.
		connection(fsm).joinCompleted(JoinEvent.JOINED, joinable, true);
	}

	@Override
	public void evOnUnjoin(DlgcSdpPortManagerFSM fsm) {
		connection(fsm).joinCompleted(JoinEvent.UNJOINED, connection(fsm).getConferencePeer(), true);
	}

	@Override
	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		log.debug("evRelease: the leg has no dialog to end");
	}

	@Override
	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		log.error("The leg is not connected to the media server; " + message.method + " not sent");
	}
}

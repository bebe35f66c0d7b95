/*
 * Base state for a network connection's SDP port manager state machine, and home of a shared
 * static instance of each base-level state. Every event handler here only logs through
 * notSupported, except a media server re-INVITE, which is passed to the port manager so it can
 * answer. Subclasses override the events they accept. The static helpers do the shared work: they
 * resolve the connection and port manager from the machine's resource container, build and send
 * MSML INFO requests on the leg, test MSML results, and hand a parked leg's held play completion
 * back to its player.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcState;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayerEvent;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the states of a network connection's SDP port manager. By default a state
 * does not support an event and logs it.
 */
public class DlgcSdpPortManagerStates extends DlgcState {

	private static final long serialVersionUID = 1L;
	/**
	 * Static and protected, so every subclass logs through this one logger under this class's
	 * name.
	 */
	protected static Logger log = LoggerFactory.getLogger(DlgcSdpPortManagerStates.class);

	public DlgcSdpPortManagerStates() {
	}

	/**
	 * Sets stateName, the name these states report in their warnings.
	 */
	protected DlgcSdpPortManagerStates(String name) {
		stateName = name;
	}

	/**
	 * These instances keep no leg data of their own: each handler reaches the leg through its fsm
	 * argument, so one instance can serve every leg. Those built from the base class with only a
	 * name log every event except a re-INVITE.
	 */
	public static DlgcSdpPortManagerStates createdState = new DlgcSdpPortManagerStates("DlgcCreatedState");
	public static DlgcSdpPortManagerStates confImmediatelyPendingState = new DlgcConfImmediatelyPendingState();
	public static DlgcSdpPortManagerStates ivrLegPendingState = new DlgcSdpPortManagerStates("DlgcIvrLegPendingState");
	public static DlgcSdpPortManagerStates ivrLegPendWithNoDspState = new DlgcSdpPortManagerStates("DlgcIvrLegPendWithNoDspState");
	public static DlgcSdpPortManagerStates ivrLegNoDspState = new DlgcSdpPortManagerStates("DlgcIvrLegNoDspState");
	public static DlgcSdpPortManagerStates ivrLegRdyState = new DlgcSdpPortManagerStates("DlgcIvrLegRdyState");
	public static DlgcSdpPortManagerStates confLegPendState = new DlgcConfLegPendState();
	public static DlgcSdpPortManagerStates confLegNoDspPendState = new DlgcConfLegNoDspPendState();
	public static DlgcSdpPortManagerStates confLegNoDsp = new DlgcConfLegNoDspState();
	public static DlgcSdpPortManagerStates confLegRdy = new DlgcSdpPortManagerStates("DlgcConfLegRdyState");
	public static DlgcSdpPortManagerStates parkTransitionState = new DlgcSdpPortManagerStates("DlgcParkTransitionState");
	public static DlgcSdpPortManagerStates parkedState = new DlgcSdpPortManagerStates("DlgcParkedState");
	public static DlgcSdpPortManagerStates unparkingState = new DlgcUnparkingState();
	public static DlgcSdpPortManagerStates confTransitionState = new DlgcSdpPortManagerStates("DlgcConfTransitionState");
	public static DlgcSdpPortManagerStates failState = new DlgcSdpPortManagerStates("DlgcFailState");
	public static DlgcSdpPortManagerStates releasingState = new DlgcSdpPortManagerStates("DlgcReleasingState");
	public static DlgcSdpPortManagerStates rejectingSdpOfferState = new DlgcSdpPortManagerStates("DlgcRejectingSdpOfferState");
	public static DlgcSdpPortManagerStates modifyingLegState = new DlgcSdpPortManagerStates("DlgcModifyingLegState");

	/**
	 * The default handlers neither change the state nor throw, so an event a state does not accept
	 * leaves the machine where it was.
	 */
	public void evSdpAnswer(DlgcSdpPortManagerFSM fsm, String sdp) {
		notSupported("evSdpAnswer");
	}

	public void evSdpOffer(DlgcFSM fsm, String sdp) throws SdpException, SdpPortManagerException {
		notSupported("evSdpOffer");
	}

	public void evSdpOffer(DlgcSdpPortManagerFSM fsm) throws SdpException, SdpPortManagerException {
		notSupported("evSdpOffer without SDP");
	}

	public void evRejectSdpOffer(DlgcSdpPortManagerFSM fsm) throws SdpException, SdpPortManagerException {
		notSupported("evRejectSdpOffer");
	}

	public void evConnectToConference(DlgcSdpPortManagerFSM fsm, String confId) throws SdpException, SdpPortManagerException {
		notSupported("evConnectToConference");
	}

	public void evJoin(DlgcSdpPortManagerFSM fsm, Joinable.Direction direction, Joinable joinable, MixerAdapter mxa) {
		notSupported("evJoin");
	}

	public void evOnUnjoin(DlgcSdpPortManagerFSM fsm) throws SdpException, SdpPortManagerException {
		notSupported("evOnUnjoin");
	}

	public void evPark(DlgcSdpPortManagerFSM fsm) {
		notSupported("evPark");
	}

	public void evUnpark(DlgcSdpPortManagerFSM fsm) {
		notSupported("evUnpark");
	}

	public void evRelease(DlgcSdpPortManagerFSM fsm) {
		notSupported("evRelease");
	}

	public void sendMediaMessage(DlgcSdpPortManagerFSM fsm, DlgcSipMessage message,
			MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// The warning reads message.method, so a null message throws here instead of being logged.
		notSupported("sendMediaMessage " + message.method);
	}

	/** A media server re-INVITE, such as a session refresh. */
	public void evSipInvite(DlgcSdpPortManagerFSM fsm, SipServletRequest request) {
		// Without an override, each state answers re-INVITEs such as session refreshes through the
		// port manager.
		evSipInviteSipTimerSendOK(fsm, request);
	}

	/** Answers a media server re-INVITE with the leg's session description. */
	public void evSipInviteSipTimerSendOK(DlgcSdpPortManagerFSM fsm, SipServletRequest request) {
		DlgcSdpPortManager portMgr = portManager(fsm);
		// If the port manager could not be resolved, portManager has already logged the error and
		// the request gets no answer here.
		if (portMgr != null) {
			portMgr.processSipInvite(request);
		}
	}

	protected void notSupported(String event) {
		log.warn(event + " event request not supported in the state " + getName());
	}

	/* ---- helpers of the XMS states ---- */

	protected static DlgcNetworkConnection connection(DlgcFSM fsm) {
		// The fsm must be a DlgcResourceContainerFSM whose container is a DlgcNetworkConnection,
		// or the casts throw ClassCastException.
		return (DlgcNetworkConnection) ((DlgcResourceContainerFSM) fsm).getResourceContainer();
	}

	protected static DlgcSdpPortManager portManager(DlgcFSM fsm) {
		try {
			// On MsControlException this returns null instead of throwing, so callers must allow
			// for a null port manager.
			return ((DlgcResourceContainerFSM) fsm).getResourceContainer().getSdpPortMgrResource();
		} catch (MsControlException e) {
			log.error("No SDP port manager", e);
			return null;
		}
	}

	/** Sends a request of the leg; its responses come back to the state machine. */
	protected static void send(DlgcFSM fsm, String method, String contentType, String content) {
		DlgcNetworkConnection nc = connection(fsm);
		// The port manager is the notifier of the request; if it could not be resolved, null is
		// passed in its place.
		nc.sendSipMessage(new DlgcSipMessage(nc, method, null, contentType, content), portManager(fsm));
	}

	/** The MSML connection id of the leg. */
	protected static String connectionId(DlgcFSM fsm) {
		return connection(fsm).getDlgIpmsSession().calculateDialogTargetField();
	}

	/** Changes how the leg takes part in its conference's mix. */
	protected static void modifyStream(DlgcFSM fsm, ConfLegMixMode mode) {
		// The conference mixer must be set, or getConfId throws NullPointerException.
		DlgcMediaMixer mixer = connection(fsm).getConferenceMixer();
		try {
			// The target is "conf:" followed by the mixer's conference id. If the message cannot
			// be built, the error is only logged and nothing is sent, so a caller that changes
			// state afterwards still does so.
			send(fsm, "INFO", "msml", DlgcSipServlet.getProtocolBridge().createModifyStreamMsg(connectionId(fsm),
					"conf:" + mixer.getConfId(), mode));
		} catch (DlgcProtocolException e) {
			log.error("Cannot change the mix of the leg", e);
		}
	}

	/** Whether an MSML message is a successful result. */
	protected static boolean isSuccess(MsmlDocument.Msml msml) {
		// Only the exact response "200" counts. A null message, a message without a result, or any
		// other code such as "404" gives false.
		return msml != null && msml.getResult() != null && "200".equals(msml.getResult().getResponse());
	}

	/** Delivers the play completion that was held back while the leg was parked. */
	protected static void deliverHeldPlayerEvent(DlgcFSM fsm) {
		SipSession session = connection(fsm).getDlgIpmsSession().getSipSession();
		// The presence check is on the event alone, so the player attribute is assumed to be
		// stored with it.
		if (session == null || session.getAttribute("DlgcPlayerEvent") == null) {
			return;
		}
		DlgcPlayerEvent event = (DlgcPlayerEvent) session.getAttribute("DlgcPlayerEvent");
		DlgcPlayer player = (DlgcPlayer) session.getAttribute("DlgcPlayer");
		// Both attributes are removed before posting, so a second call finds nothing and the
		// completion is delivered at most once.
		session.removeAttribute("DlgcPlayerEvent");
		session.removeAttribute("DlgcPlayer");
		player.postMediaEvent(event);
	}
}

/*
 * Keeps a network connection's user agent and media server session descriptions and its codec
 * policy. It forwards each offer/answer request to the state machine owned by the connection. The
 * state machine reports each result back through sendApplicationEvent, which posts the event to
 * listeners and releases any caller waiting synchronously. It also answers media server re-INVITEs
 * and UPDATEs with 200 OK.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.IOException;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.networkconnection.CodecPolicy;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SDP port manager of a network connection: the offer/answer exchange between the
 * user agent and the media server, run by the connection's state machine.
 */
public class DlgcSdpPortManager extends DlgcResource<NetworkConnection, SdpPortManagerEvent> implements SdpPortManager {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSdpPortManager.class);

	private byte[] userAgentSD = null;
	private byte[] mediaServerSD = null;
	private CodecPolicy codecPolicy = null;
	/**
	 * Transient, so a pending response is not kept when the object is serialized.
	 */
	private transient SipServletResponse responseToAck = null;

	public DlgcSdpPortManager(NetworkConnection nc) {
		super(nc);
	}

	private DlgcSdpPortManagerFSM fsm() {
		// The state machine belongs to the container, so the connection and its port manager share
		// one machine.
		return ((DlgcResourceContainer) container).getFSM();
	}

	public void processSdpOffer(byte[] offer) throws SdpPortManagerException {
		// Stored before the event fires, so a later media server re-INVITE is answered with this
		// offer.
		userAgentSD = offer;
		fsm().evProcessSdpOffer(new String(offer));
	}

	public void generateSdpOffer() throws SdpPortManagerException {
		// Cleared because the media server makes the offer here; the user agent's description only
		// arrives later through processSdpAnswer.
		userAgentSD = null;
		fsm().evProcessSdpOffer();
	}

	public void processSdpAnswer(byte[] answer) throws SdpPortManagerException {
		userAgentSD = answer;
		fsm().evProcessSdpAnswer(new String(answer));
	}

	public void rejectSdpOffer() throws SdpPortManagerException {
		fsm().evRejectSdpOffer();
	}

	public byte[] getMediaServerSessionDescription() throws SdpPortManagerException {
		return mediaServerSD;
	}

	public byte[] getUserAgentSessionDescription() throws SdpPortManagerException {
		return userAgentSD;
	}

	public void setMSSessionDesc(byte[] sdp) {
		mediaServerSD = sdp;
	}

	/** The local side of the user agent's session, which is the media server's description. */
	public void setLocalSessionDescription(byte[] sdp) {
		mediaServerSD = sdp;
	}

	public CodecPolicy getCodecPolicy() {
		return codecPolicy;
	}

	public void setCodecPolicy(CodecPolicy policy) throws SdpPortManagerException {
		codecPolicy = policy;
	}

	/** The media server's 2xx to an INVITE that the connector still has to acknowledge. */
	public SipServletResponse getResponseToAck() {
		return responseToAck;
	}

	public void setResponseToAck(SipServletResponse response) {
		responseToAck = response;
	}

	/** Tells the listeners, and a waiting synchronous caller, how an offer/answer step ended. */
	public void sendApplicationEvent(EventType type, byte[] sdp, MediaErr error, String errorText, Qualifier qualifier) {
		DlgcSdpPortManagerEvent event = new DlgcSdpPortManagerEvent(this, sdp);
		event.setEventType(type);
		if (error != null) {
			event.setError(error);
		}
		if (errorText != null) {
			event.setErrorText(errorText);
		}
		if (qualifier != null) {
			event.setQualifier(qualifier);
		}
		postMediaEvent(event);
		DlgcSync2AsyncMonitor monitor = getMonitor();
		if (monitor != null) {
			// The waiting caller is told of success for every event type except
			// NETWORK_STREAM_FAILURE. Its message is the type followed by the error text.
			monitor.notifyRequestCompleted(type != SdpPortManagerEvent.NETWORK_STREAM_FAILURE, type + " " + event.getErrorText());
		}
	}

	/** A media server re-INVITE: answered with the user agent's session description. */
	public void processSipInvite(SipServletRequest request) {
		// Before any user agent description is known, the re-INVITE is answered with a no-media
		// description from the B2BUA.
		answer(request, userAgentSD != null ? new String(userAgentSD) : DlgcSipServlet.sipB2BUA.createNoMediaSDP());
	}

	/** A media server UPDATE (session refresh). */
	public void processSipUpdate(SipServletRequest request) {
		// A refresh UPDATE is answered with a bare 200 OK, with no body.
		answer(request, null);
	}

	private void answer(SipServletRequest request, String sdp) {
		try {
			SipServletResponse ok = request.createResponse(SipServletResponse.SC_OK);
			if (sdp != null) {
				ok.setContent(sdp.getBytes(), "application/sdp");
			}
			ok.send();
		} catch (IOException e) {
			// A failed send is only logged, so the request stays unanswered.
			log.error("Cannot answer " + request.getMethod(), e);
		}
	}

	@Override
	public DlgcSdpPortManagerProxy getProxy() {
		DlgcResourceContainer nc = (DlgcResourceContainer) container;
		DlgcMediaSession ms = (DlgcMediaSession) nc.getMediaSession();
		return new DlgcSdpPortManagerProxy(ms.getProxyId(), nc.getProxyId(), ms.getMediaObject());
	}

	@Override
	protected DlgcParameters getSupportedParameters() {
		return supportedParameters;
	}

	public static DlgcParameters loadSupportedParameters() {
		return supportedParameters;
	}

	/** An SDP port manager has no parameters of its own. */
	private static final DlgcParameters supportedParameters = new DlgcParameters();

	/** The event of an offer/answer step. */
	static class DlgcSdpPortManagerEvent extends DlgcResourceEvent<SdpPortManager> implements SdpPortManagerEvent {

		private static final long serialVersionUID = 1L;
		/**
		 * May be null: the stream-failure event sent when the media server ends the leg carries no
		 * description.
		 */
		private final byte[] mediaServerSdp;

		DlgcSdpPortManagerEvent(SdpPortManager source, byte[] mediaServerSdp) {
			super(source);
			this.mediaServerSdp = mediaServerSdp;
		}

		public byte[] getMediaServerSdp() {
			return mediaServerSdp;
		}
	}
}

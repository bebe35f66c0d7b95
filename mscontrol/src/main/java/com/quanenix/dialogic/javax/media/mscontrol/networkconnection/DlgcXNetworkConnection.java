package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMsControlFactory;
import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipMgrFactory;
import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.sip.SipException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A network connection to the XMS media server. In standalone SIP mode its leg goes
 * through the connector's own SIP stack (asip) instead of the container.
 */
public class DlgcXNetworkConnection extends DlgcNetworkConnection {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcXNetworkConnection.class);

	/** The leg's dialog on the connector's own SIP stack, in standalone mode. */
	private transient DlgcaSipSession aSession = null;

	public DlgcXNetworkConnection(MediaConfig config, MediaSession ms, Parameters params) {
		super(config, ms, params, "XNC-");
		// The port manager is stored under its own class. A lookup for DlgcSdpPortManager still
		// finds it through getResource's instance search.
		resourceMap.put(DlgcXSdpPortManager.class, new DlgcXSdpPortManager(this));
	}

	/** SDES-SRTP when the user agent offers crypto attributes. */
	public RTP_SECURITY_E getRtpSecurity() {
		try {
			byte[] sdp = getSdpPortMgrResource().getUserAgentSessionDescription();
			// Only the user agent's SDP is checked, decoded with the default charset. Missing SDP
			// or a failure to read it gives NONE.
			if (sdp != null && new String(sdp).contains("a=crypto:")) {
				return RTP_SECURITY_E.SDES;
			}
		} catch (MsControlException e) {
			return RTP_SECURITY_E.NONE;
		}
		return RTP_SECURITY_E.NONE;
	}

	/** In standalone mode the requests of the leg go out on its own SIP session. */
	@SuppressWarnings("unchecked")
	@Override
	public void sendSipMessage(DlgcSipMessage message, MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// In servlet mode the container's SIP stack sends everything.
		if (DlgcMsControlFactory.ConnectorSipMode == DlgcMsControlFactory.CONNECTOR_SIP_MODE.SERVLET) {
			super.sendSipMessage(message, notifier);
			return;
		}
		try {
			// The session is created on the first message and reused for every later request of
			// the leg.
			if (aSession == null) {
				aSession = DlgcaSipMgrFactory.getDlgcaSipMgr(null, DlgcaSipMgrFactory.getConnectorProperties())
						.getDlgcaSipXmitMgr().createNewASession(this);
			}
			if (message.method.equals("INVITE")) {
				// An INVITE with no content goes without a body, so the media server makes the
				// offer.
				aSession.sendInvite(message.content == null ? null : message.content.getBytes());
			} else if (message.method.equals("BYE")) {
				aSession.sendBye();
			} else {
				// Every other method goes out as INFO on the named dialog. The notifier must be a
				// Resource, because the cast is unchecked.
				aSession.sendInfo(message.dialogName, message.content, (Resource<ResourceContainer>) notifier);
			}
		} catch (SipException e) {
			// A failed BYE or INFO is only logged.
			log.error("Standalone " + message.method + " not sent: " + e.getMessage());
			if (message.method.equals("INVITE")) { // the offer/answer ends, as when the media server refuses it
				getFSM().setState(DlgcXSdpPortManagerStates.xcreatedState);
				((DlgcSdpPortManager) resourceMap.get(DlgcXSdpPortManager.class)).sendApplicationEvent(
						SdpPortManagerEvent.NETWORK_STREAM_FAILURE, null, SdpPortManagerEvent.RESOURCE_UNAVAILABLE, e.getMessage(), null);
			}
		}
	}
}

/*
 * The static fields set by init are shared by the whole connector through the static getters.
 * Responses are routed by the request proxy stored on the request under its CSeq value. Media
 * server requests are routed by the dialog owner stored on the SIP session. Network connections
 * take their SIP traffic through their state machine; other media objects handle it directly or
 * through a notifier. MSML events find their notifier by event id in the owner's session.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSipB2BUAMsProtocolMgrFactory;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.spi.DlgcDriver;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.spi.DriverManager;
import javax.servlet.ServletException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.SipSessionsUtil;
import javax.servlet.sip.SipURI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The connector's SIP servlet, loaded by the container at start-up. Its init takes the
 * container's SIP factory and sessions utility, loads the connector settings, builds the
 * B2BUA and the media server protocol bridge, and registers the driver with the JSR 309
 * DriverManager. Its handlers route what the media server sends to the media object that
 * owns the SIP dialog.
 */
public class DlgcSipServlet extends SipServlet {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSipServlet.class);

	/** The servlet name, which handles the media server dialogs. */
	public static final String SIP_SERVLET_NAME = "DlgcSipServlet";

	/** The servlet the driver asks whether the connector is ready; replaced by the initialised one. */
	public static DlgcSipServlet instance = new DlgcSipServlet();

	public static String APP_SERVER_PLATFORM = "OCCAS";
	/**
	 * Null until init finds an outbound interface; DlgcInstrumentPropertyMgr.load then keeps its
	 * own default connector address and port.
	 */
	public static String DEFAULT_APP_SERVER_HOST = null;
	public static Integer DEFAULT_APP_SERVER_PORT = null;
	public static String DEFAULT_APP_SERVER_TRANSPORT = "udp";
	public static DlgcSipB2BUA sipB2BUA = null;

	private static SipFactory sipFactory = null;
	private static SipSessionsUtil sipSessionsUtil = null;
	private static DlgcISipB2BUAMsProtocolBridge protocolBridge = null;

	private boolean initialized = false;

	@SuppressWarnings("unchecked")
	@Override
	public void init() throws ServletException {
		sipFactory = (SipFactory) getServletContext().getAttribute(SIP_FACTORY);
		sipSessionsUtil = (SipSessionsUtil) getServletContext().getAttribute(SIP_SESSIONS_UTIL);
		// Only the first outbound interface counts: its host, port and, when it names one,
		// transport become the connector's defaults.
		List<SipURI> outbound = (List<SipURI>) getServletContext().getAttribute(OUTBOUND_INTERFACES);
		if (outbound != null && !outbound.isEmpty()) {
			DEFAULT_APP_SERVER_HOST = outbound.get(0).getHost();
			DEFAULT_APP_SERVER_PORT = outbound.get(0).getPort();
			if (outbound.get(0).getTransportParam() != null) {
				DEFAULT_APP_SERVER_TRANSPORT = outbound.get(0).getTransportParam();
			}
		}
		String platform = DlgcInstrumentPropertyMgr.getPlatformFromManifest();
		if (platform != null) {
			APP_SERVER_PLATFORM = platform;
		}
		// The settings are loaded after the outbound interface is read, because load uses
		// DEFAULT_APP_SERVER_HOST and PORT as defaults for connector.sip.address and
		// connector.sip.port; with no properties the static defaults stay.
		Properties props = DlgcDriver.LoadProperties(DlgcDriver.class);
		if (props != null) {
			DlgcInstrumentPropertyMgr.load(props);
		}
		sipB2BUA = new DlgcXSipB2BUA(props);
		protocolBridge = DlgcSipB2BUAMsProtocolMgrFactory.createMsProtocolMgr();
		// initialized and instance are set before registerDriver, so a ready() check reached
		// through the driver already finds the servlet ready.
		initialized = true;
		instance = this;
		registerDriver();
		log.info("Dialogic JSR 309 connector started on " + APP_SERVER_PLATFORM + " at " + DEFAULT_APP_SERVER_HOST + ":" + DEFAULT_APP_SERVER_PORT);
	}

	/**
	 * Registers the driver. The JSR 309 DriverManager looks drivers up with sun.misc.Service,
	 * which Java 9 and later lack: its first use then fails after it has initialised itself,
	 * and a second registration works.
	 */
	private static void registerDriver() {
		try {
			DriverManager.registerDriver(new DlgcDriver());
		} catch (NoClassDefFoundError e) {
			log.debug("DriverManager driver discovery unavailable: " + e);
			DriverManager.registerDriver(new DlgcDriver());
		}
	}

	/** Throws until the servlet has been initialised by the container. */
	public void ready() throws MsControlException {
		if (!initialized) {
			throw new MsControlException("The Dialogic connector SIP servlet is not initialized");
		}
	}

	public static SipSessionsUtil getSSU() {
		return sipSessionsUtil;
	}

	/** The container's sessions utility, as the OCCAS dispatcher casts it. */
	public static SipSessionsUtil getSSUA() {
		return sipSessionsUtil;
	}

	public static SipFactory getSipFactory() {
		return sipFactory;
	}

	public static DlgcISipB2BUAMsProtocolBridge getProtocolBridge() {
		return protocolBridge;
	}

	/** The media object that owns the media server dialog of a SIP session. */
	private static DlgcJoinableContainer dialogOwner(SipSession session) {
		DlgcSipConnectorContentIdsProxy owner = (DlgcSipConnectorContentIdsProxy) session
				.getAttribute(DlgcSipServletRequestProxy.DIALOG_OWNER_ATTRIBUTE);
		return owner == null ? null : owner.getContainer();
	}

	@Override
	protected void doResponse(SipServletResponse response) throws ServletException, IOException {
		// Provisional responses are ignored; only final ones are routed.
		if (response.getStatus() < 200) {
			return;
		}
		SipServletRequest request = response.getRequest();
		DlgcSipServletRequestProxy requestProxy = (DlgcSipServletRequestProxy) request.getAttribute(request.getHeader("CSeq"));
		if (requestProxy == null) {
			log.warn("No request found for the response " + response.getStatus() + " " + request.getMethod());
			return;
		}
		DlgcJoinableContainer owner = requestProxy.owner.getContainer();
		String method = request.getMethod();
		try {
			if (method.equals("INVITE")) {
				if (owner instanceof DlgcNetworkConnection) {
					owner.getFSM().evSipInvite(response);
				} else {
					owner.processSipInvite(response);
				}
			} else if (method.equals("INFO")) {
				DlgcSipConnectorContentIdsProxy notifier = requestProxy.notifier;
				// INFO answers go three ways: a non-network owner without notifier only logs; a
				// network connection without notifier, or an SDP manager notifier, goes to the
				// owner's state machine; any other notifier is loaded and its cached container
				// processes the response.
				if (notifier == null && !(owner instanceof DlgcNetworkConnection)) {
					log.debug("INFO answered " + response.getStatus());
				} else if (notifier == null || notifier.getType() == DlgcSipConnectorContentIdsProxy.DlgcProxyEnumType.SDPMGR) {
					owner.getFSM().evSipInfo(response);
				} else {
					notifier.Load();
					notifier.getCachedContainer().processSipInfo(response, notifier);
				}
			} else if (method.equals("BYE")) {
				if (owner instanceof DlgcNetworkConnection) {
					owner.getFSM().evSipBye(response);
				} else {
					owner.processSipBye(response);
				}
			}
		} catch (MsControlException e) {
			// Only MsControlException is caught and logged, so one bad response does not fail the
			// servlet.
			log.warn("Response " + response.getStatus() + " to " + method + ": " + e.getMessage());
		}
	}

	/** An MSML event of a dialog run by the media server. */
	@Override
	protected void doInfo(SipServletRequest request) throws ServletException, IOException {
		// The 200 goes out before the body is examined, so the media server gets it even for
		// events that are then dropped.
		request.createResponse(SipServletResponse.SC_OK).send();
		MsmlDocument.Msml msml = DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(request);
		DlgcJoinableContainer owner = dialogOwner(request.getSession());
		if (msml == null || msml.getEvent() == null || owner == null) {
			log.warn("INFO without an MSML event of a known dialog");
			return;
		}
		String id = msml.getEvent().getId();
		DlgcIpmsSession session = owner.getDlgIpmsSession();
		DlgcSipConnectorContentIdsProxy notifier = session.getMediaEventNotifier(id);
		try {
			if (notifier != null) {
				// On msml.dialog.exit the notifier and active dialog entries are removed before
				// the resource sees the event, so later events with this id find no notifier.
				if ("msml.dialog.exit".equals(msml.getEvent().getName2())) {
					session.removeMediaEventNotifier(id);
					session.removeActiveDialog(id);
				}
				DlgcResource<?, ?> resource = notifier.getResource(notifier.getContainer());
				if (resource != null) {
					resource.processSipInfoRequest(msml, notifier);
				}
			} else if (owner instanceof DlgcNetworkConnection) {
				owner.getFSM().evSipInfo(msml);
			} else {
				log.warn("No notifier for the media server event " + id);
			}
		} catch (MsControlException e) {
			log.warn("Media server event " + id + ": " + e.getMessage());
		}
	}

	/** The media server ends a dialog. */
	@Override
	protected void doBye(SipServletRequest request) throws ServletException, IOException {
		// Answered with 200 before the owner is looked up; a BYE on a session with no owner gets
		// only the answer.
		request.createResponse(SipServletResponse.SC_OK).send();
		DlgcJoinableContainer owner = dialogOwner(request.getSession());
		if (owner != null) {
			owner.processSipBye(request);
		}
	}

	/** A media server re-INVITE (session refresh or new offer). */
	@Override
	protected void doInvite(SipServletRequest request) throws ServletException, IOException {
		// An initial INVITE has no dialog owner and is refused with 501; a re-INVITE goes to a
		// network connection's state machine, and other owners answer 200 with an SDP that has no
		// media lines.
		DlgcJoinableContainer owner = request.isInitial() ? null : dialogOwner(request.getSession());
		if (owner instanceof DlgcNetworkConnection) {
			owner.getFSM().evSipInvite(request);
		} else if (owner != null) {
			SipServletResponse ok = request.createResponse(SipServletResponse.SC_OK);
			ok.setContent(sipB2BUA.createNoMediaSDP().getBytes(), "application/sdp");
			ok.send();
		} else {
			request.createResponse(SipServletResponse.SC_NOT_IMPLEMENTED).send();
		}
	}

	@Override
	protected void doUpdate(SipServletRequest request) throws ServletException, IOException {
		DlgcJoinableContainer owner = dialogOwner(request.getSession());
		if (owner instanceof DlgcNetworkConnection) {
			owner.getFSM().evSipUpdate(request);
		} else {
			// Only network connections act on UPDATE; every other session just accepts it.
			request.createResponse(SipServletResponse.SC_OK).send();
		}
	}

	@Override
	protected void doOptions(SipServletRequest request) throws ServletException, IOException {
		request.createResponse(SipServletResponse.SC_OK).send();
	}

	@Override
	protected void doAck(SipServletRequest request) throws ServletException, IOException {
		log.debug("ACK from the media server");
	}
}

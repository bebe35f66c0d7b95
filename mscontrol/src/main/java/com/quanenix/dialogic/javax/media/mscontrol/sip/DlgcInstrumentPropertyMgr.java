package com.quanenix.dialogic.javax.media.mscontrol.sip;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.media.mscontrol.MsControlFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The connector settings, read from the factory's properties; a setting that is not
 * given keeps its default.
 */
public class DlgcInstrumentPropertyMgr {

	private static Logger log = LoggerFactory.getLogger(DlgcInstrumentPropertyMgr.class);

	/** The transports of the connector's own SIP stack in standalone mode. */
	public enum ECONNECTOR_SIP_STANDALONE_TRANSPORT {
		UDP,
		TCP,
		TCP_UDP
	}

	/** Proxy calls block until the media server answers (synchronous JSR 309 API). */
	public static boolean bSync309ApiSupport = false;
	/** Proxies write the media session back into its application session after each call. */
	public static boolean bSaveMediaSessionProxy = true;
	/** Player play and stop, and media group stop, are left to the application's own actions. */
	public static boolean bUseProxyDoAction = false;
	/** Extra logging of the requests sent to the media server. */
	public static boolean bInstrumentXmit = false;
	/** Extra logging of joins and mix modes. */
	public static boolean bTraceJoin = false;

	public static String connectorSipIPSVal = "127.0.0.1";
	public static Integer connectorSipPortIVal = 5060;
	public static ECONNECTOR_SIP_STANDALONE_TRANSPORT connectorSipStandloneTransportEVal = ECONNECTOR_SIP_STANDALONE_TRANSPORT.UDP;
	public static Integer connectorSipStandaloneRcvThreadIVal = 8;

	public static String mediaServerSipIPSVal = null;
	public static Integer mediaServerSipPortIVal = 5060;

	public static boolean sessionTimerSwitch = true;
	public static int sessionTimerMaxTimeout = 1800;
	public static int sessionTimerMinTimeout = 100;

	/** When the media server deletes a conference: nocontrol (its control dialog ends) or never. */
	public static String conferenceDeleteWhen = "nocontrol";

	/**
	 * The host runs from after '@' up to the first ':' or ';', and the port digits are optional.
	 * Example: "sip:ms@mediahost:5070;transport=udp" gives host mediahost and port 5070.
	 */
	private static final Pattern MEDIA_SERVER_URI = Pattern.compile("sip:[^@]+@([^:;]+)(?::(\\d+))?.*");

	/**
	 * Each setting keeps its current value when its key is absent, so calling load again changes
	 * only the keys given. A malformed number throws NumberFormatException and an unknown
	 * transport throws IllegalArgumentException. In that case the settings read before it are
	 * already changed.
	 */
	public static void load(Properties props) {
		bSync309ApiSupport = flag(props, "connector.sync_309api_support", bSync309ApiSupport);
		bSaveMediaSessionProxy = flag(props, "connector.save_media_session_proxy", bSaveMediaSessionProxy);
		bUseProxyDoAction = flag(props, "connector.proxy_do_action", bUseProxyDoAction);
		bInstrumentXmit = flag(props, "connector.trace.xmit", bInstrumentXmit);
		bTraceJoin = flag(props, "connector.trace.join", bTraceJoin);

		// With no key, the default is the servlet's host when it is set, otherwise the current
		// value.
		connectorSipIPSVal = props.getProperty("connector.sip.address",
				DlgcSipServlet.DEFAULT_APP_SERVER_HOST != null ? DlgcSipServlet.DEFAULT_APP_SERVER_HOST : connectorSipIPSVal).trim();
		connectorSipPortIVal = number(props, "connector.sip.port",
				DlgcSipServlet.DEFAULT_APP_SERVER_PORT != null ? DlgcSipServlet.DEFAULT_APP_SERVER_PORT : connectorSipPortIVal);
		connectorSipStandloneTransportEVal = ECONNECTOR_SIP_STANDALONE_TRANSPORT.valueOf(props.getProperty(
				"connector.sip.transport", connectorSipStandloneTransportEVal.toString()).trim().toUpperCase());
		connectorSipStandaloneRcvThreadIVal = number(props, "connector.sip.standalone.rcvThreads", connectorSipStandaloneRcvThreadIVal);

		mediaServerSipIPSVal = props.getProperty("mediaserver.sip.ipaddress", mediaServerSipIPSVal);
		mediaServerSipPortIVal = number(props, "mediaserver.sip.port", mediaServerSipPortIVal);
		// When the media server URI is given, it overrides mediaserver.sip.ipaddress and
		// mediaserver.sip.port. If the URI has no port, 5060 is used, not the configured port.
		String msUri = props.getProperty(MsControlFactory.MEDIA_SERVER_URI);
		if (msUri != null) {
			Matcher m = MEDIA_SERVER_URI.matcher(msUri.trim());
			if (m.matches()) {
				mediaServerSipIPSVal = m.group(1);
				mediaServerSipPortIVal = m.group(2) != null ? Integer.valueOf(m.group(2)) : 5060;
			} else {
				// An unparsable URI is only logged, and the address and port from the separate
				// keys stay in effect.
				log.error("Invalid " + MsControlFactory.MEDIA_SERVER_URI + ": " + msUri);
			}
		}
		if (mediaServerSipIPSVal != null) {
			mediaServerSipIPSVal = mediaServerSipIPSVal.trim();
		}

		sessionTimerSwitch = flag(props, "mediaserver.sessionTimer.switch", sessionTimerSwitch);
		sessionTimerMaxTimeout = number(props, "mediaserver.sessionTimer.maxTimeout", sessionTimerMaxTimeout);
		sessionTimerMinTimeout = number(props, "mediaserver.sessionTimer.minTimeout", sessionTimerMinTimeout);
		conferenceDeleteWhen = props.getProperty("connector.conference.delete.when", conferenceDeleteWhen).trim();
		log.debug("Connector settings: media server " + mediaServerSipIPSVal + ":" + mediaServerSipPortIVal
				+ ", connector " + connectorSipIPSVal + ":" + connectorSipPortIVal + ", sync API " + bSync309ApiSupport);
	}

	/** The application server platform named by the connector jar's manifest (AppServer-Platform), or null. */
	public static String getPlatformFromManifest() {
		// Any failure, including a missing code source or manifest, yields null.
		try {
			String location = DlgcInstrumentPropertyMgr.class.getProtectionDomain().getCodeSource().getLocation().toString();
			// A jar needs the jar: URL form to reach an entry inside it. A directory location is
			// joined directly, so it has to end with '/'.
			URL manifest = new URL(location.endsWith(".jar") ? "jar:" + location + "!/META-INF/MANIFEST.MF"
					: location + "META-INF/MANIFEST.MF");
			InputStream in = manifest.openStream();
			try {
				return new Manifest(in).getMainAttributes().getValue("AppServer-Platform");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			log.warn("Cannot read the connector manifest: " + e);
			return null;
		}
	}

	private static boolean flag(Properties props, String key, boolean defaultValue) {
		String value = props.getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		value = value.trim();
		// Any present value other than yes, true or on (in any case) reads as false, even an empty
		// one. Only an absent key keeps the default.
		return value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on");
	}

	private static Integer number(Properties props, String key, Integer defaultValue) {
		String value = props.getProperty(key);
		// Surrounding blanks are trimmed, and a non-numeric value throws NumberFormatException.
		return value == null ? defaultValue : Integer.valueOf(value.trim());
	}
}

package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;

import java.io.Serializable;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The back-to-back user agent side of the connector that sends the connector's
 * requests to the media server.
 */
public abstract class DlgcSipB2BUA implements Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSipB2BUA.class);

	/** The message attribute that carries the notifier of a request. */
	public static final String NOTIFIER_ATTRIBUTE = "NOTIFIER";

	public DlgcSipB2BUA() {
	}

	public DlgcSipB2BUA(Properties props) {
	}

	/** Sends one message to the media server on the given dialog. */
	protected abstract void execute(DlgcSipMessage message, DlgcIpmsSession session);

	/**
	 * Sends a message on a dialog. The notifier receives the response and, when the
	 * message starts an MSML dialog, that dialog's events.
	 */
	public void sendSipMessage(DlgcSipMessage message, DlgcIpmsSession session, DlgcSipConnectorContentIdsProxy notifier) {
		if (notifier != null) {
			// The notifier is attached to the message and registered before execute, so a response
			// or event arriving right after sending can find it.
			message.attributeMap.put(NOTIFIER_ATTRIBUTE, notifier);
			// A message without a transaction id, or with the dialog name "EMPTY", gets the
			// notifier only for its response, not for dialog events.
			if (message.transactionID != null && !"EMPTY".equals(message.dialogName)) {
				String id = DlgcIpmsSession.getNewNotifierId(message.transactionID, message.dialogName);
				session.addMediaEventNotifier(id, notifier);
				DlgcResource<?, ?> resource = notifier.getResource(notifier.getContainer());
				// When no resource resolves, the notifier is registered but no active dialog id is
				// recorded.
				if (resource != null) {
					session.addActiveDialogId(id, resource.getResourceId());
				}
			}
		}
		log.debug("Sending " + message.method + " to the media server");
		execute(message, session);
	}

	/** A session description without media streams, for legs that carry no media. */
	public String createNoMediaSDP() {
		// The current time serves as both session id and version in the o= line. The description
		// has no m= lines, so it offers no media.
		long version = System.currentTimeMillis();
		String ip = DlgcInstrumentPropertyMgr.connectorSipIPSVal;
		return "v=0\r\no=dlgcjmc " + version + " " + version + " IN IP4 " + ip + "\r\ns=-\r\nc=IN IP4 " + ip + "\r\nt=0 0\r\n";
	}

	/**
	 * Whether releasing a mixer destroys its conference and invalidates its application
	 * session: the media server never deletes the conference by itself
	 * (connector.conference.delete.when=never).
	 */
	public static boolean getMixerConferenceDestroy() {
		// This is true only for "never", compared case-insensitively. Any other value, or null,
		// gives false.
		return "never".equalsIgnoreCase(DlgcInstrumentPropertyMgr.conferenceDeleteWhen);
	}
}

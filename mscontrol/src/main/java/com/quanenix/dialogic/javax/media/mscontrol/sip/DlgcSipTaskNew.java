/*
 * Builds one outgoing SIP request from a DlgcSipMessage and sends it on the dialog of a
 * DlgcIpmsSession. runTask gets a request proxy from the session and fills it with the message
 * body, the owning container and the response notifier. The session then builds the
 * SipServletRequest from that proxy, and runTask sends it. A request that cannot be built or sent
 * is logged and not rethrown.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;

import java.io.IOException;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a DlgcSipMessage into a SIP request on its dialog and sends it.
 */
public class DlgcSipTaskNew {

	private static Logger log = LoggerFactory.getLogger(DlgcSipTaskNew.class);

	private final DlgcSipMessage message;
	private final DlgcIpmsSession session;

	public DlgcSipTaskNew(DlgcSipMessage message, DlgcIpmsSession session) {
		this.message = message;
		this.session = session;
	}

	public void runTask(SipApplicationSession sas) {
		DlgcSipServletRequestProxy requestProxy = session.createRequestProxy(message.method);
		requestProxy.setContent(message.contentType, message.content);
		requestProxy.owner = new DlgcSipConnectorContentIdsProxy((DlgcJoinableContainer) message.owner, null);
		requestProxy.notifier = (DlgcSipConnectorContentIdsProxy) message.attributeMap.get(DlgcSipB2BUA.NOTIFIER_ATTRIBUTE);
		// The message's user goes into the dialog's session attributes only on the session's first
		// request, and only when one is given.
		if (session.isFirstRequest() && message.user != null) {
			requestProxy.sessionAttrProxy.user = message.user;
		}
		SipServletRequest request = session.getSipServletRequest(requestProxy, message, session);
		if (request == null) {
			log.error("No SIP request could be built for " + message.method);
			return;
		}
		try {
			request.send();
		} catch (IOException e) {
			log.error("Cannot send " + message.method + " to the media server", e);
		}
	}
}

/*
 * Stand-in for the TeleStax (Mobicents) SIP Servlets extension interface of the same name,
 * which no Maven Central artifact serves. Only the member the connector calls is declared.
 */
package org.mobicents.javax.servlet.sip;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipSessionsUtil;

public interface SipSessionsUtilExt extends SipSessionsUtil {

	/**
	 * Looks an application session up by id.
	 * @param isContainerManaged whether the container binds and locks the session to the calling thread
	 */
	SipApplicationSession getApplicationSessionById(String applicationSessionId, boolean isContainerManaged);
}

/*
 * Stand-in for the Oracle Communications Converged Application Server (OCCAS) API interface of the
 * same name, which no Maven Central artifact serves. Only the member the connector calls is declared.
 */
package com.bea.wcp.sip;

import javax.servlet.sip.SipSessionsUtil;

public interface WlssSipSessionsUtil extends SipSessionsUtil {

	/**
	 * Queues an action that runs later, on a container thread, with the application session of the
	 * given id; actions of one session run one at a time.
	 */
	void doAsynchronousAction(String applicationSessionId, WlssAsynchronousAction action);
}

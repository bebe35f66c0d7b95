/*
 * Stand-in for the Oracle Communications Converged Application Server (OCCAS) API interface of the
 * same name, which no Maven Central artifact serves. Only the member the connector calls is declared.
 */
package com.bea.wcp.sip;

import java.io.Serializable;

import javax.servlet.sip.SipApplicationSession;

public interface WlssAsynchronousAction extends Serializable {

	/** Runs the action with the application session it was queued for. */
	void run(SipApplicationSession appSession);
}

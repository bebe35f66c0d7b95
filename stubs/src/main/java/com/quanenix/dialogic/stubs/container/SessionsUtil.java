/*
 * Part of the stand-in SIP servlet container (see SipContainer): its SipSessionsUtil. It also answers
 * as the TeleStax extension (SipSessionsUtilExt) and as the OCCAS one (WlssSipSessionsUtil, whose
 * asynchronous actions run on the application session's own thread, one at a time).
 */
package com.quanenix.dialogic.stubs.container;

import com.bea.wcp.sip.WlssAsynchronousAction;
import com.bea.wcp.sip.engine.SipSessionsUtilAdapter;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipSession;

import org.mobicents.javax.servlet.sip.SipSessionsUtilExt;

public final class SessionsUtil extends SipSessionsUtilAdapter implements SipSessionsUtilExt {

	private final SipContainer container;

	SessionsUtil(SipContainer container) {
		this.container = container;
	}

	public SipApplicationSession getApplicationSessionById(String id) {
		AppSession app = container.appSessions.get(id);
		return app == null ? null : app.self;
	}

	public SipApplicationSession getApplicationSessionById(String id, boolean isContainerManaged) {
		return getApplicationSessionById(id);
	}

	public SipApplicationSession getApplicationSessionByKey(String key, boolean create) {
		throw new UnsupportedOperationException("The stand-in container has no session keys");
	}

	public SipSession getCorrespondingSipSession(SipSession session, String headerName) {
		throw new UnsupportedOperationException("The stand-in container has no corresponding sessions");
	}

	public void doAsynchronousAction(String id, final WlssAsynchronousAction action) {
		final AppSession app = container.appSessions.get(id);
		if (app == null) {
			throw new IllegalArgumentException("No application session " + id);
		}
		app.execute(new Runnable() {
			public void run() {
				action.run(app.self);
			}
		});
	}
}

package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr;

import javax.servlet.sip.SipApplicationSession;

/**
 * Base of the work the proxies dispatch; each proxy call overrides {@link #run}.
 */
public abstract class DlgcAsynCallbackImpl implements DlgcAsynCallbackInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Each proxy call supplies the work here, and it must stay serializable through the interface.
	 */
	public abstract void run(SipApplicationSession appSession);
}

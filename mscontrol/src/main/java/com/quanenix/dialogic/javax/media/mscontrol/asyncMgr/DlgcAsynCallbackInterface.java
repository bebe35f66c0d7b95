package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr;

import java.io.Serializable;

import javax.servlet.sip.SipApplicationSession;

/**
 * A unit of work run by the platform dispatcher with the application session it was dispatched for.
 */
public interface DlgcAsynCallbackInterface extends Serializable {

	/**
	 * appSession is the application session the work was dispatched for.
	 */
	void run(SipApplicationSession appSession);
}

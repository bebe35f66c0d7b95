package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr;

import java.io.Serializable;

/**
 * Runs work for an application session the way the application server platform requires.
 */
public interface DlgcAsynWorkDispatcherImplementor extends Serializable {

	/**
	 * sasId names the application session that the work must run for.
	 */
	void asyncDispatch(String sasId, DlgcAsynCallbackInterface asyncWork);
}

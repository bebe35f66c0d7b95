package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr;

/**
 * Creates the dispatcher of one application server platform.
 */
public interface DlgcAsynDispatcherFactory {

	/**
	 * DlgcAsynDispatcher calls this before createDispatcher, and ignores any result.
	 */
	void createAsyncWork();

	DlgcAsynWorkDispatcherImplementor createDispatcher();
}

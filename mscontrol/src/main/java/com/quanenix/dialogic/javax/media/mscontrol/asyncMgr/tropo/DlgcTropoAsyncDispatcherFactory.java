package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.tropo;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcherFactory;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynWorkDispatcherImplementor;

/**
 * Hands out dispatchers. createAsyncWork does nothing in this factory.
 */
public class DlgcTropoAsyncDispatcherFactory implements DlgcAsynDispatcherFactory{

	@Override
	public void createAsyncWork() {
	}

	/*
	 * factory operation for acquiring DLGC thread dispatching mechanism
	 * for Tropo asynchronous operations 
	 * 
	 * */
	@Override
	public DlgcAsynWorkDispatcherImplementor createDispatcher() {
		// A new dispatcher on every call. The dispatcher has no instance fields.
		return new DlgcAsyncWorkDispatcherTropoImplementor();
	}

}

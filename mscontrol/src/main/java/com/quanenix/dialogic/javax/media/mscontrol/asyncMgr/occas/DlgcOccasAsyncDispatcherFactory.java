/*
 * Factory for the OCCAS flavour of the dispatcher: each createDispatcher call builds a new,
 * separate DlgcAsyncWorkDispatcherOccasImplementor, and createAsyncWork does nothing.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.occas;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcherFactory;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynWorkDispatcherImplementor;

public class DlgcOccasAsyncDispatcherFactory implements DlgcAsynDispatcherFactory{

	@Override
	public void createAsyncWork() {
	}

	@Override
	public DlgcAsynWorkDispatcherImplementor createDispatcher() {
		
		return new DlgcAsyncWorkDispatcherOccasImplementor();
	}

}

package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.occas.DlgcOccasAsyncDispatcherFactory;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.tropo.DlgcTropoAsyncDispatcherFactory;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands proxy work to the dispatcher of the application server platform: OCCAS
 * (doAsynchronousAction on a container thread) or, for Tropo and TeleStax, inline on
 * the caller's thread. Creating a dispatcher selects the platform's implementor, which
 * the static {@link #asyncDispatch} then uses.
 */
public class DlgcAsynDispatcher implements Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcAsynDispatcher.class);

	/**
	 * volatile lets asyncDispatch see the implementor set under the lock without taking the lock
	 * itself.
	 */
	private static volatile DlgcAsynWorkDispatcherImplementor implementor;
	private static String implementorPlatform;

	public DlgcAsynDispatcher(String platform) {
		synchronized (DlgcAsynDispatcher.class) {
			// The implementor is rebuilt only when none exists or the platform name changes,
			// ignoring case. Repeating the same platform keeps the current one.
			if (implementor == null || !platform.equalsIgnoreCase(implementorPlatform)) {
				DlgcAsynDispatcherFactory factory;
				// Only OCCAS or ORACLE select the OCCAS factory; any other name gets the Tropo
				// one.
				if (platform.equalsIgnoreCase("OCCAS") || platform.equalsIgnoreCase("ORACLE")) {
					factory = new DlgcOccasAsyncDispatcherFactory();
				} else {
					factory = new DlgcTropoAsyncDispatcherFactory();
				}
				factory.createAsyncWork();
				implementor = factory.createDispatcher();
				implementorPlatform = platform;
				log.debug("DlgcAsynDispatcher: " + platform + " dispatcher " + implementor.getClass().getSimpleName());
			}
		}
	}

	/**
	 * A DlgcAsynDispatcher must have been constructed first, because implementor stays null until
	 * then.
	 */
	public static void asyncDispatch(String sasId, DlgcAsynCallbackInterface asyncWork) {
		implementor.asyncDispatch(sasId, asyncWork);
	}
}

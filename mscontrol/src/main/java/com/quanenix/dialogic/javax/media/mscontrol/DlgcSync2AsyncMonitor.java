package com.quanenix.dialogic.javax.media.mscontrol;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lets a proxy call wait for the outcome of a request that completes asynchronously
 * (synchronous JSR 309 API emulation). A notification that arrives before the wait is
 * kept, so the waiter returns at once; a wait that is never notified ends after
 * {@link #WAIT_TIMEOUT_MS} with a failed status.
 */
public class DlgcSync2AsyncMonitor implements Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSync2AsyncMonitor.class);

	/** Upper bound of a wait, in milliseconds. */
	public static final long WAIT_TIMEOUT_MS = 30000;

	public enum TYPE_OF_EXCEPTIONS {
		MSCONTROL_EXCEPTION,
		JOIN_EXCEPTION,
		UNSUPPORTED_EXCEPTION
	}

	private final String requestName;
	private boolean completed = false;
	private boolean status = false;
	private String statusString = null;
	private TYPE_OF_EXCEPTIONS exceptionType = TYPE_OF_EXCEPTIONS.MSCONTROL_EXCEPTION;

	public DlgcSync2AsyncMonitor(String requestName) {
		this.requestName = requestName;
	}

	/**
	 * Blocks until notifyRequestCompleted has run or WAIT_TIMEOUT_MS has passed, whichever comes
	 * first. If notification came earlier, completed is already true and this returns at once. An
	 * interrupt also ends the wait, and is recorded as the same timeout failure.
	 */
	public synchronized void waitForRequestCompletion() {
		long deadline = System.currentTimeMillis() + WAIT_TIMEOUT_MS;
		long left = WAIT_TIMEOUT_MS;
		while (!completed && left > 0) {
			try {
				wait(left);
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the caller can still see it, then stops waiting.
				Thread.currentThread().interrupt();
				break;
			}
			// Recomputes the time left from the fixed deadline. A spurious wakeup therefore cannot
			// stretch the total wait past 30 s.
			left = deadline - System.currentTimeMillis();
		}
		// Only an unfinished request is marked failed. A late notifyRequestCompleted can still
		// overwrite status and statusString afterwards.
		if (!completed) {
			log.warn("DlgcSync2AsyncMonitor: " + requestName + " did not complete in time");
			status = false;
			statusString = requestName + " did not complete in time";
		}
	}

	/**
	 * Stores the outcome before setting completed and waking waiters, all under the same lock. A
	 * waiter that sees completed therefore also sees this status.
	 */
	public synchronized void notifyRequestCompleted(boolean status, String statusMsg) {
		log.debug("DlgcSync2AsyncMonitor: " + requestName + " completed: " + status + " " + statusMsg);
		this.status = status;
		this.statusString = statusMsg;
		this.completed = true;
		notifyAll();
	}

	public synchronized boolean getStatus() {
		return status;
	}

	public synchronized String getStatusString() {
		return statusString;
	}

	public synchronized TYPE_OF_EXCEPTIONS getExceptionType() {
		return exceptionType;
	}

	public synchronized void setExceptionType(TYPE_OF_EXCEPTIONS type) {
		exceptionType = type;
	}
}

/*
 * Part of the stand-in SIP servlet container (see SipContainer): a SipApplicationSession. It keeps
 * live objects (no replication), and runs the work of its session one task at a time on its own
 * thread, as a container runs messages and asynchronous actions under the session's lock.
 */
package com.quanenix.dialogic.stubs.container;

import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppSession {

	private static Logger log = LoggerFactory.getLogger(AppSession.class);

	final SipContainer container;
	final SipApplicationSession self;
	private final String id;
	private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
	final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final ThreadPoolExecutor worker;
	private volatile boolean valid = true;
	private volatile long expirationTime = 0;
	private TimerTask expiry;

	AppSession(SipContainer container, String id) {
		this.container = container;
		this.id = id;
		worker = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), container.threads);
		worker.allowCoreThreadTimeOut(true);
		self = Forwarder.wrap(this, SipApplicationSession.class);
	}

	/** Runs a task of this session after the ones queued before it. */
	void execute(final Runnable task) {
		if (worker.isShutdown()) {
			log.warn("Application session " + id + " is invalidated: task dropped");
			return;
		}
		worker.execute(new Runnable() {
			public void run() {
				try {
					task.run();
				} catch (RuntimeException e) {
					log.error("Application session " + id + " task failed", e);
				}
			}
		});
	}

	private void checkValid() {
		if (!valid) {
			throw new IllegalStateException("Application session " + id + " is invalidated");
		}
	}

	public String getId() {
		return id;
	}

	public Object getAttribute(String name) {
		checkValid();
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		checkValid();
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public void removeAttribute(String name) {
		checkValid();
		attributes.remove(name);
	}

	public SipSession getSipSession(String sessionId) {
		Session session = sessions.get(sessionId);
		return session == null ? null : session.self;
	}

	public boolean isValid() {
		return valid;
	}

	/** The session expires the given number of minutes from now; zero or less: never. */
	public synchronized int setExpires(int minutes) {
		checkValid();
		if (expiry != null) {
			expiry.cancel();
			expiry = null;
		}
		expirationTime = 0;
		if (minutes > 0) {
			expirationTime = System.currentTimeMillis() + minutes * 60000L;
			expiry = new TimerTask() {
				@Override
				public void run() {
					invalidate();
				}
			};
			container.timer.schedule(expiry, minutes * 60000L);
		}
		return minutes;
	}

	public long getExpirationTime() {
		checkValid();
		return expirationTime;
	}

	public synchronized void invalidate() {
		checkValid();
		valid = false;
		if (expiry != null) {
			expiry.cancel();
		}
		for (Session session : sessions.values()) {
			session.terminate();
		}
		container.appSessions.remove(id);
		worker.shutdown();
	}
}

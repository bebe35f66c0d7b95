/*
 * Implements SignalDetector as a proxy that holds no detector itself. Each call finds the live
 * DlgcSignalDetector in three steps: the SIP application session for the proxy id, then the
 * DlgcMediaSession stored there under the media object id, then the DlgcMediaGroup under the
 * container proxy id. It forwards the call to that detector and writes the session back with
 * saveMediaSession so the change persists. Receive, stop and the async flush are queued through
 * DlgcAsynDispatcher and run in a callback that reads the session again from the
 * SipApplicationSession it is given. When DlgcInstrumentPropertyMgr.bSync309ApiSupport is set,
 * receiveSignalsAsync and stopAsync attach a DlgcSync2AsyncMonitor to the detector, block until it
 * reports, then detach it.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;

import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.UnsupportedException;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSignalDetectorProxy extends DlgcProxy implements SignalDetector, Serializable {

	/**
	 * The three ids are handed to DlgcProxy, and every method rebuilds its lookup from them, so
	 * the proxy keeps no reference to the session or the detector between calls.
	 */
	public DlgcSignalDetectorProxy(String sasId, String containerId, String msObjId) {
		super(sasId, containerId, msObjId);
	}

	private static final long serialVersionUID = 76598576498398774L;

	public void flushBuffer() throws MsControlException {
		// With TCK_ENABLED set to YES, flushing is refused with an exception; in every other case
		// the buffer is flushed on the calling thread.
		if (isTCKEnabled()) {
			log.debug("SignalDetector : flushBuffer() is not supported in this version of the connector.");
			throw new MsControlException(
					"SignalDetector : flushBuffer() is not supported in this version of the connector.");
		}
		/* for SYNc_2_ASYNC */
		log.debug("DlgcSignalDetectorProxy::flushBuffer  using flushBufferAsync");

		// flushBufferSync catches every exception and only logs it, so this call never reports a
		// failed flush to its caller.
		flushBufferSync();
	}

	/*
	 * Synchronous variant of flushBufferAsync: flushes the buffer directly on
	 * the calling thread.
	 */
	protected void flushBufferSync() {
		try {
			// The lookup has to run in this order, because each step needs the object returned by
			// the step before it; a missing attribute or media group surfaces as an exception that
			// the catch below logs.
			SipApplicationSession appSession = this
					.getProxySAS(getProxyId());

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup) session
					.getMediaObjectByProxyId(containerProxId);
			DlgcSignalDetector sd = (DlgcSignalDetector) mg.getSignalDetector();

			// The session is saved only after the flush, so the state it stores includes the
			// emptied buffer.
			sd.flushBuffer();

			DlgcSignalDetectorProxy pproxy = sd.getProxy();
			pproxy.saveMediaSession(appSession, session);

		} catch (Exception e) {
			log.error("Failed to execute flushBuffer synchronously", e);
		}
	}

	public void flushBufferAsync() throws MsControlException {

		// Only the lookups done before dispatch can throw to the caller as MsControlException; a
		// failure inside the queued callback is printed there and never reaches the caller.
		try {
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();

			// This session is used only to reach the dispatcher; the callback works on the copy
			// taken from the SipApplicationSession it receives.
			DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
			session.getAsyncDispatcher();

			DlgcAsynDispatcher.asyncDispatch(sasId,
					new DlgcAsynCallbackImpl() {
						private static final long serialVersionUID = 1L;

						public void run(SipApplicationSession appSession) {

							// The callback reads the session again from the application session
							// passed in, rather than using the one captured outside, so that it
							// works on the state current at run time.
							DlgcMediaSession session = (DlgcMediaSession) appSession
									.getAttribute(mediaId);
							// Marks the request as coming through the proxy before the detector is
							// called.
							session.setRequestTypeToProxy();

							DlgcMediaGroup mg = (DlgcMediaGroup) session
									.getMediaObjectByProxyId(containerProxId);

							try {
								DlgcSignalDetector sd = (DlgcSignalDetector) mg
										.getSignalDetector();

								sd.flushBuffer();

								DlgcSignalDetectorProxy pproxy = sd.getProxy();
								pproxy.saveMediaSession(appSession, session);

							} catch (MsControlException e) {
								e.printStackTrace();
							}

						}
					});

		} catch (Exception e) {
			log.error("Failed to get signalDetector. flushBuffer failed", e);
			throw new MsControlException(
					"Failed to get signalDetector. flushBuffer failed", e);
		}
	}

	public void receiveSignals(int numSignals, Parameter[] patterns, RTC[] rtcs,
			Parameters params) throws MsControlException {
		// A null or empty RTC array skips every check and goes straight to the receive.
		if (null != rtcs && rtcs.length > 0) {
			// Only the first RTC is checked here: an RTC with trigger Player.PLAY_START and action
			// Player.STOP is refused as unsupported before any wider check.
			if ((rtcs[0].getAction() == Player.STOP)
					&& (rtcs[0].getTrigger() == Player.PLAY_START)) {
				throw new UnsupportedException(
						"SignalDetector : RTC combination RTC(Player.PLAY_START, Player.STOP) is not supported.");
			}
			// The RTCs are accepted in three cases. The first is exactly two RTCs, where the first
			// is CANCEL on PATTERN_MATCH[1] and the second is STOP on PATTERN_MATCH[0]. The second
			// is a first RTC equal to MediaGroup.SIGDET_STOPPLAY. The third is a first RTC with
			// action Player.STOP. For example, one RTC with action Player.STOP and some trigger
			// other than PLAY_START passes this check.
			if (((rtcs.length != 2)
					|| (rtcs[0].getAction() != SignalDetector.CANCEL)
					|| (rtcs[0].getTrigger() != SignalDetector.PATTERN_MATCH[1])
					|| (rtcs[1].getAction() != SignalDetector.STOP) || (rtcs[1]
					.getTrigger() != SignalDetector.PATTERN_MATCH[0]))
					&& (rtcs[0] != MediaGroup.SIGDET_STOPPLAY)
					&& (rtcs[0].getAction() != Player.STOP)) {

				throw new MsControlException(
						"SignalDetector : RTC is not supported in this version of the connector.");
			}
		}
		/* for SYNc_2_ASYNC */
		log.debug("DlgcSignalDetectorProxy::receiveSignals  using receiveSignalsAsync");
		// Whether this call blocks until the receive completes depends on bSync309ApiSupport
		// inside receiveSignalsAsync.
		receiveSignalsAsync(numSignals, patterns, rtcs, params);

	}

	public void receiveSignalsAsync(final int numSignals, final Parameter[] patterns,
			final RTC[] rtcs, final Parameters params) throws MsControlException {

		// The monitor is created before dispatch so that the callback and this thread share one
		// object: the callback, or the detector it is given to, signals completion on it, and this
		// thread waits on it.
		final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor(
				"SignalDetector:receiveSignal Request");

		try {
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();

			DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
			session.getAsyncDispatcher();
			final DlgcSync2AsyncMonitor localMonitor = monitor;

			DlgcAsynDispatcher.asyncDispatch(sasId,
					new DlgcAsynCallbackImpl() {
						private static final long serialVersionUID = 1L;

						public void run(SipApplicationSession appSession) {

							DlgcMediaSession session = (DlgcMediaSession) appSession
									.getAttribute(mediaId);
							session.setRequestTypeToProxy();
							DlgcMediaGroup mg = (DlgcMediaGroup) session
									.getMediaObjectByProxyId(containerProxId);

							// must acquire DlgcSignalDetector to call
							// receiveSignals
							DlgcSignalDetector sd;
							try {
								sd = (DlgcSignalDetector) mg
										.getSignalDetector();
								// The monitor goes to the detector only when the flag is set,
								// matching the wait below; if the flag is clear, nothing waits and
								// the monitor is left unused.
								if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
									sd.setMonitor(localMonitor);

								}
								sd.receiveSignals(numSignals, patterns, rtcs, params);

								// save the session after the request
								DlgcSignalDetectorProxy pproxy = sd.getProxy();
								pproxy.saveMediaSession(appSession, session);

							} catch (MsControlException e) {
								// A failure to start the receive completes the monitor with status
								// false and the exception message, so the waiting thread is
								// released instead of blocking.
								localMonitor.notifyRequestCompleted(false, e.getMessage());
							}
						}
					});

			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {

				log.debug("SYNC_2_ASYNC: receiveSignalsAsync:: OUTSIDE Waiting synchronously for ReceiveSignal request to return");
				// Blocks the caller until the monitor is notified, either by the detector when the
				// request finishes or by the catch in the callback.
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC: receiveSignalsAsync: OUTSIDE ReceiveSignal Monitor returned with the following status: "
						+ monitor.getStatusString());

				boolean status = monitor.getStatus();
				String statusMsg = monitor.getStatusString();
				DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype = monitor
						.getExceptionType();

				// need to set the monitor to null in DlgcSignalDetecotor.. we
				// are done with the operation
				DlgcMediaGroup mg = (DlgcMediaGroup) session
						.getMediaObjectByProxyId(containerProxId);
				DlgcXSignalDetector sd = (DlgcXSignalDetector) mg
						.getSignalDetector();
				sd.setMonitor((DlgcSync2AsyncMonitor) null);

				// A false status is turned into an exception by the monitor's exception type:
				// JoinException and UnsupportedException keep their type, and any other type
				// becomes MsControlException carrying the status message.
				if (!status) {
					if (extype
							.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION) == 0) {
						log.debug("DlgcSignalDetectorProxy-Exception ... executing Monitor Notify JOIN method");
						throw new JoinException(statusMsg);
					} else if (extype
							.compareTo(DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.UNSUPPORTED_EXCEPTION) == 0) {
						log.debug("DlgcSignalDetectorProxy-Exception ... executing Monitor Notify UNSUPPORTED method");
						throw new UnsupportedException(statusMsg);

					} else {
						log.debug("DlgcSignalDetectorProxy-Exception ... executing Monitor Notify MsControl method");
						throw new MsControlException(statusMsg);
					}
				}
			}
		} catch (Exception e) {
			// Every exception caught here, including the ones thrown just above, is replaced by a
			// new exception that keeps only the message; JoinException and UnsupportedException
			// keep their type, and all others become MsControlException.
			if (e instanceof UnsupportedException) {
				throw new UnsupportedException(e.getMessage());
			}
			if (e instanceof JoinException) {
				throw new JoinException(e.getMessage());
			}
			throw new MsControlException(e.getMessage());
		}

	}

	public void stop() {
		log.debug("DlgcSignalDetectorProxy::stop  using stopDontWait");

		// stop() queues the request and returns at once, so the detector may still be running when
		// it returns.
		stopDontWait();
	}

	public void stopAsync() {

		// Errors are logged and never thrown, whether they happen before dispatch or during the
		// wait.
		try {
			log.debug("DlgcSignalDetectorProxyEntering stopAsync()");
			String mediaId = this.getMsObjectId();

			String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();

			// for SYNC_2_ASYNC
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor(
					"SignalDetector:Stop Request");

			DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
			session.getAsyncDispatcher();

			DlgcAsynDispatcher.asyncDispatch(sasId,
					new DlgcAsynCallbackImpl() {
						private static final long serialVersionUID = 1L;

						public void run(SipApplicationSession appSession) {
							log.debug("DlgcSignalDetectorProxyEntering stopAsync(): inside the Run Async Work Action");

							DlgcMediaSession session = (DlgcMediaSession) appSession
									.getAttribute(mediaId);
							session.setRequestTypeToProxy();

							DlgcMediaGroup mg = (DlgcMediaGroup) session
									.getMediaObjectByProxyId(containerProxId);
							DlgcSignalDetector sd;
							try {

								sd = (DlgcSignalDetector) mg
										.getSignalDetector();
								if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {

									// saving the monitor to DlgcSignalDetector
									sd.setMonitor(monitor);
								}

								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxy Entering stopAsync(): inside the Run Async Work Action callin sd.stop()");

								sd.stop();

								log.debug("SYNC_2_ASYNCDlgcSignalDetectorProxy Entering stopAsync(): returned from sd.stop()");

								DlgcSignalDetectorProxy pproxy = sd.getProxy();
								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxyEntering stopAsync(): calling saveMediaSession");

								pproxy.saveMediaSession(appSession, session);
								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxyEntering stopAsync(): rturned from saveMediaSession");

							} catch (MsControlException e) {
								log.debug(e.toString());
								e.printStackTrace();
							}
							log.debug("DlgcSignalDetectorProxyEntering stopAsync(): out of the Run Async Work Action");

						}
					});

			// If the flag is clear, stopAsync returns as soon as the work is queued, just as
			// stopDontWait does.
			if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
				// 2. Now wait for the asynch request to complete.
				log.debug("SYNC_2_ASYNC SignalDetectorProxy stopAsync: OUTSIDE Waiting synchronously for Signal Detector Stop request to return");
				monitor.waitForRequestCompletion();

				String statusDesc = monitor.getStatusString();

				log.debug("SYNC_2_ASYNC SignalDetectorProxy stopAsync: OUTSIDE Signal Detector Stop Monitor returned with the following status: "
						+ statusDesc);

				// 3. need to set the monitor to null in DlgcSignalDetecotor.. we
				// are done with the operation

				DlgcMediaGroup mg = (DlgcMediaGroup) session
						.getMediaObjectByProxyId(containerProxId);
				// The detector is cast to DlgcXSignalDetector here for setMonitor, while the
				// callback casts to DlgcSignalDetector.
				DlgcXSignalDetector sd = (DlgcXSignalDetector) mg
						.getSignalDetector();
				sd.setMonitor((DlgcSync2AsyncMonitor) null);

			}

		} catch (Exception e) {
			log.error("Failed to get signalDetector. stop failed", e);
		}
		log.debug("Leaving DlgcSignalDetectorProxyEntering stopAsync()");

	}

	/*
	 * Does not wait... it launches the stop request but doesn't wait for the
	 * result.
	 */
	public void stopDontWait() {
		// Stops the detector the same way as stopAsync but never uses a monitor, so this thread is
		// not blocked.
		try {
			log.debug("DlgcSignalDetectorProxyEntering stopDontWait()");
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();

			DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
			session.getAsyncDispatcher();

			DlgcAsynDispatcher.asyncDispatch(sasId,
					new DlgcAsynCallbackImpl() {
						private static final long serialVersionUID = 1L;

						public void run(SipApplicationSession appSession) {
							log.debug("DlgcSignalDetectorProxyEntering stopDontWait(): inside the Run Async Work Action");

							DlgcMediaSession session = (DlgcMediaSession) appSession
									.getAttribute(mediaId);
							session.setRequestTypeToProxy();

							DlgcMediaGroup mg = (DlgcMediaGroup) session
									.getMediaObjectByProxyId(containerProxId);
							DlgcSignalDetector sd;
							try {

								sd = (DlgcSignalDetector) mg
										.getSignalDetector();

								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxy Entering stopDontWait(): inside the Run Async Work Action callin sd.stop()");

								sd.stop();

								log.debug("SYNC_2_ASYNCDlgcSignalDetectorProxy Entering stopDontWait(): returned from sd.stop()");

								DlgcSignalDetectorProxy pproxy = sd.getProxy();
								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxyEntering stopDontWait(): calling saveMediaSession");

								pproxy.saveMediaSession(appSession, session);
								log.debug("SYNC_2_ASYNC DlgcSignalDetectorProxyEntering stopDontWait(): rturned from saveMediaSession");

							} catch (MsControlException e) {
								log.debug(e.toString());
								e.printStackTrace();
							}
							log.debug("DlgcSignalDetectorProxyEntering stopDontWait(): out of the Run Async Work Action");

						}
					});
		} catch (Exception e) {
			log.error("Failed to get signalDetector. stopDontWait failed", e);
		}
		log.debug("Leaving DlgcSignalDetectorProxyEntering stopDontWait()");
	}

	/**
	 * This runs on the calling thread, without the dispatcher; it returns null when any lookup
	 * step fails.
	 */
	public ResourceContainer getContainer() {

		DlgcMediaGroup mgImpl = null;
		try {
			SipApplicationSession appSession = this
					.getProxySAS(getProxyId());
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(mediaId);
			mgImpl = (DlgcMediaGroup) session
					.getMediaObjectByProxyId(containerProxId);

		} catch (Exception e) {
			log.error("Failed to getContainer", e);

		}

		// Returns the media group's proxy rather than the group itself, so callers keep working
		// through proxies.
		return mgImpl == null ? null : (MediaGroup) mgImpl.getProxy();

	}

	/**
	 * Adds the listener to the live detector, then saves the session so the change is stored; a
	 * failure is logged and the listener is silently not added.
	 */
	public void addListener(MediaEventListener<SignalDetectorEvent> listener) {
		try {
			SipApplicationSession appSession = this
					.getProxySAS(getProxyId());

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup) session
					.getMediaObjectByProxyId(containerProxId);
			DlgcSignalDetector sd = (DlgcSignalDetector) mg.getSignalDetector();

			sd.addListener(listener);

			DlgcSignalDetectorProxy pproxy = sd.getProxy();
			pproxy.saveMediaSession(appSession, session);

		} catch (Exception e) {
			log.error("Failed to get addListener. stop failed", e);

		}
	}

	public MediaSession getMediaSession() {

		DlgcMediaSession ms = null;
		// Unlike the other lookups, this one runs outside the try, so an exception from
		// getProxySAS reaches the caller.
		SipApplicationSession appSession = this
				.getProxySAS(getProxyId());
		String mediaId = this.getMsObjectId();

		try {
			ms = (DlgcMediaSession) appSession.getAttribute(mediaId);

		} catch (Exception e) {
			log.error("Failed to GetProxyMediaSession", e);
		}

		// Returns the session's proxy, or null when the attribute is missing or the lookup failed.
		return ms == null ? null : ms.getProxy();
	}

	/**
	 * The mirror of addListener: the removal lasts only because the session is saved afterwards,
	 * and failures are only logged.
	 */
	public void removeListener(MediaEventListener<SignalDetectorEvent> listener) {
		try {
			SipApplicationSession appSession = this
					.getProxySAS(getProxyId());

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();

			DlgcMediaSession session = (DlgcMediaSession) appSession
					.getAttribute(mediaId);
			DlgcMediaGroup mg = (DlgcMediaGroup) session
					.getMediaObjectByProxyId(containerProxId);
			DlgcSignalDetector sd = (DlgcSignalDetector) mg.getSignalDetector();

			sd.removeListener(listener);

			DlgcSignalDetectorProxy pproxy = sd.getProxy();
			pproxy.saveMediaSession(appSession, session);
		} catch (Exception e) {
			log.error("Failed to get removeListener. stop failed", e);
		}
	}

	protected boolean isTCKEnabled() {
		String tckFlag = System
				.getenv("TCK_ENABLED");

		log.debug("Value of TCK_ENABLED flag is :" + tckFlag);

		boolean isTCKEnabled = false;

		// A missing value or NO (in any case) means false with a warning; YES (in any case) means
		// true; any other value also means false, without a warning.
		if (null == tckFlag || tckFlag.equalsIgnoreCase("NO")) {
			log.warn("Environment Variable: "
					+ "TCK_ENABLED"
					+ " not set");
			log.warn("Assuming TCK is not enabled");
			isTCKEnabled = false;
		} else if (tckFlag.equalsIgnoreCase("YES")) {
			isTCKEnabled = true;
		}

		log.debug("Value of TCK_ENABLED flag is :" + isTCKEnabled);

		return isTCKEnabled;
	}

	private static Logger log = LoggerFactory
			.getLogger(DlgcSignalDetector.class);

}

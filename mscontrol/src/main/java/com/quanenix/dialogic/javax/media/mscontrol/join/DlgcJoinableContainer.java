package com.quanenix.dialogic.javax.media.mscontrol.join;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcIpmsSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the joinable media objects (network connections, media groups, mixers and
 * mixer adapters): the joins with other media objects and the SIP dialog the object
 * holds with the media server.
 */
public abstract class DlgcJoinableContainer extends DlgcResourceContainer implements JoinableContainer {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcJoinableContainer.class);
	/**
	 * One daemon timer shared by every container. It is created lazily under the class lock in
	 * startSessionTimer.
	 */
	private static Timer sessionTimer;

	public String mediaObjectID;
	protected Object debugId;
	protected int joinMasterPriority;

	/**
	 * Maps each peer to the direction seen from this side, and the peer holds the inverse: SEND
	 * here means RECV there. Joining the same peer again overwrites the direction.
	 */
	private final Map<DlgcJoinableContainer, Direction> joinees = new ConcurrentHashMap<DlgcJoinableContainer, Direction>();
	private final List<JoinEventListener> joinListeners = new CopyOnWriteArrayList<JoinEventListener>();
	private final Map<JoinableStream.StreamType, DlgcJoinableStream> streams = new ConcurrentHashMap<JoinableStream.StreamType, DlgcJoinableStream>();
	private Serializable joinContext;
	/**
	 * True while this object is notifying a peer. A peer that joins back from inside its
	 * joinNotify then does not notify this object again.
	 */
	private boolean joining;
	private DlgcIpmsSession ipmsSession;

	public DlgcJoinableContainer(MediaSession ms, String prefix) {
		super(ms, prefix);
		mediaObjectID = proxyId;
		// Used only in debug output. It is random, not unique.
		debugId = Integer.valueOf(new Random().nextInt(100000));
	}

	/** Builds the URI of this object in its media session from a name ("type" or "type/id"). */
	protected void buildUri(String name) {
		// Example: name "MG" with proxy id "7" gives path "MG/7", while "MG/abc" is used as it is.
		// The URI is the session URI, then "/", then the path.
		String path = name.indexOf('/') < 0 ? name + "/" + proxyId : name;
		uri = URI.create(mediaSession.getURI() + "/" + path);
	}

	/** The id under which the media session keeps this object. */
	public String getMediaObject() {
		return mediaObjectID;
	}

	public JoinableContainer getMasterJoinable() {
		return this;
	}

	public String toDebug() {
		return getClass().getSimpleName() + " " + proxyId;
	}

	/* ---- joins ---- */

	public Joinable[] getJoinees() throws MsControlException {
		return joinees.keySet().toArray(new Joinable[0]);
	}

	public Joinable[] getJoinees(Direction direction) throws MsControlException {
		List<Joinable> result = new ArrayList<Joinable>();
		for (Map.Entry<DlgcJoinableContainer, Direction> joinee : joinees.entrySet()) {
			// A DUPLEX join matches any requested direction. Example: asking for RECV returns
			// peers joined RECV or DUPLEX.
			if (joinee.getValue() == direction || joinee.getValue() == Direction.DUPLEX) {
				result.add(joinee.getKey());
			}
		}
		return result.toArray(new Joinable[0]);
	}

	public boolean isJoinedToNetworkConectionOrMixer() {
		for (Joinable joinee : joinees.keySet()) {
			if (joinee instanceof NetworkConnection || joinee instanceof MediaMixer) {
				return true;
			}
		}
		return false;
	}

	/** The direction in which this object is joined to the container of a stream. */
	public Direction getStreamDirection(DlgcJoinableStream stream) {
		// A null stream gives null, and so does a stream whose container is not joined.
		return stream == null ? null : joinees.get(stream.getContainer());
	}

	public void join(Direction direction, Joinable other) throws MsControlException {
		// Only DlgcJoinableContainer peers are accepted; any other Joinable throws
		// ClassCastException.
		DlgcJoinableContainer peer = (DlgcJoinableContainer) other;
		log.debug(proxyId + " join " + direction + " " + peer.getProxyId());
		// The order matters: record the join locally, tell the peer with the inverse direction,
		// then start the media part.
		joinees.put(peer, direction);
		if (!peer.joining) { // a peer whose joinNotify joins back is not told again
			joining = true;
			try {
				peer.joinNotify(inverse(direction), this);
			} finally {
				joining = false;
			}
		}
		// False means the join is already complete, so JOINED goes out now. True leaves the event
		// to joinCompleted once the media server answers.
		if (!joinMedia(direction, peer)) {
			joinCompleted(JoinEvent.JOINED, peer, true);
		}
	}

	/** Records a join that another object started. */
	public void joinNotify(Direction direction, Joinable other) throws MsControlException {
		DlgcJoinableContainer peer = (DlgcJoinableContainer) other;
		// Only records the join and starts the media part. No event is sent and the initiator is
		// not told again.
		joinees.put(peer, direction);
		joinMedia(direction, peer);
	}

	public void joinInitiate(Direction direction, Joinable other, Serializable context) throws MsControlException {
		// The context is kept until the next joinCompleted clears it. A second initiate made
		// before completion replaces it.
		joinContext = context;
		join(direction, other);
	}

	public void unjoin(Joinable other) throws MsControlException {
		DlgcJoinableContainer peer = (DlgcJoinableContainer) other;
		// Unjoining a peer that is not joined throws. The peer hears of the unjoin only after the
		// local removal has succeeded.
		if (joinees.remove(peer) == null) {
			throw new MsControlException(proxyId + " is not joined to " + peer.getProxyId());
		}
		peer.unjoinNotify(this);
		if (!unjoinMedia(peer)) {
			joinCompleted(JoinEvent.UNJOINED, peer, true);
		}
	}

	/** Records an unjoin that another object started. */
	public void unjoinNotify(DlgcJoinableContainer peer) {
		joinees.remove(peer);
		unjoinMedia(peer);
	}

	public void unjoinInitiate(Joinable other, Serializable context) throws MsControlException {
		joinContext = context;
		unjoin(other);
	}

	/**
	 * Starts the media server part of a join. Returns true when the join completes later,
	 * through {@link #joinCompleted}.
	 */
	protected boolean joinMedia(Direction direction, DlgcJoinableContainer peer) throws MsControlException {
		// Default: nothing to do on the media server, so the join completes at once.
		return false;
	}

	/**
	 * Starts the media server part of an unjoin. Returns true when the unjoin completes
	 * later, through {@link #joinCompleted}. A media group leaves a mixer's conference.
	 */
	protected boolean unjoinMedia(DlgcJoinableContainer peer) {
		if (this instanceof DlgcMediaGroup && peer instanceof DlgcMediaMixer) {
			((DlgcMediaMixer) peer).removeLeg((DlgcMediaGroup) this);
		}
		return false;
	}

	/** Tells the join listeners, and a waiting synchronous caller, that a join or unjoin is done. */
	public void joinCompleted(EventType type, Joinable peer, boolean successful) {
		// The event carries the stored context, which is cleared right after. Each context
		// therefore goes out in one event only.
		DlgcJoinEvent event = new DlgcJoinEvent(type, this, peer, joinContext);
		if (!successful) {
			// Every failure is reported as NOT_FOUND.
			event.setError(MediaErr.NOT_FOUND);
			event.setErrorText("The media server did not complete the " + type);
		}
		joinContext = null;
		for (JoinEventListener listener : joinListeners) {
			listener.onEvent(event);
		}
		// The synchronous caller is released only after all listeners have run.
		DlgcSync2AsyncMonitor monitor = getMonitor();
		if (monitor != null) {
			monitor.notifyRequestCompleted(successful, type.toString());
		}
	}

	public void addListener(JoinEventListener listener) {
		joinListeners.add(listener);
	}

	public void removeListener(JoinEventListener listener) {
		joinListeners.remove(listener);
	}

	public JoinableStream getJoinableStream(JoinableStream.StreamType type) throws MsControlException {
		// If a config is present and lacks this stream type, the result is null. With no config,
		// every stream type is available.
		if (config != null && !config.hasStream(type)) {
			return null;
		}
		DlgcJoinableStream stream = streams.get(type);
		// Each stream is created on first request and reused after that.
		if (stream == null) {
			stream = new DlgcJoinableStream(this, type);
			streams.put(type, stream);
		}
		return stream;
	}

	public JoinableStream[] getJoinableStreams() throws MsControlException {
		List<JoinableStream> result = new ArrayList<JoinableStream>();
		for (JoinableStream.StreamType type : JoinableStream.StreamType.values()) {
			JoinableStream stream = getJoinableStream(type);
			if (stream != null) {
				result.add(stream);
			}
		}
		return result.toArray(new JoinableStream[0]);
	}

	@Override
	public void release() {
		// Iterates over a copy of the keys so entries can be removed during the loop. Each peer
		// drops this object directly, with no unjoinMedia call and no event.
		for (DlgcJoinableContainer peer : new ArrayList<DlgcJoinableContainer>(joinees.keySet())) {
			joinees.remove(peer);
			peer.joinees.remove(this);
		}
		super.release();
	}

	/* ---- the SIP dialog with the media server ---- */

	/** The SIP dialog of this object with the media server, created on first use. */
	public DlgcIpmsSession getDlgIpmsSession() {
		if (ipmsSession == null) {
			// The master is taken once, when the dialog is built, and is not updated later. A
			// media group with no joinees passes null here.
			DlgcJoinableContainer master = (DlgcJoinableContainer) getMasterJoinable();
			ipmsSession = new DlgcIpmsSession(mediaSession.getSAS(), DlgcSipServlet.SIP_SERVLET_NAME,
					DlgcInstrumentPropertyMgr.mediaServerSipIPSVal, DlgcInstrumentPropertyMgr.mediaServerSipPortIVal,
					"msml=" + proxyId, "MediaServer",
					DlgcInstrumentPropertyMgr.connectorSipIPSVal, DlgcInstrumentPropertyMgr.connectorSipPortIVal,
					"dlgcjmc", "DlgcJmc", DlgcInstrumentPropertyMgr.sessionTimerSwitch,
					DlgcInstrumentPropertyMgr.sessionTimerMaxTimeout, DlgcInstrumentPropertyMgr.sessionTimerMinTimeout,
					this, master);
			ipmsSession.setResourceContainerOwner(this);
			ipmsSession.setMasterContainerOwner(master);
		}
		return ipmsSession;
	}

	public void sendSipMessage(DlgcSipMessage message) {
		sendSipMessage(message, null);
	}

	/**
	 * Sends a message to the media server: an INFO on this object's dialog, any other
	 * request on the dialog of the message's owner. The notifier receives the response
	 * and the events of the MSML dialog the message starts.
	 */
	public void sendSipMessage(DlgcSipMessage message, MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		// INFO goes on this object's dialog. Any other method goes on the dialog of message.owner,
		// which must be a DlgcJoinableContainer.
		DlgcJoinableContainer dialogOwner = "INFO".equals(message.method) ? this : (DlgcJoinableContainer) message.owner;
		DlgcSipServlet.sipB2BUA.sendSipMessage(message, dialogOwner.getDlgIpmsSession(),
				notifier == null ? null : new DlgcSipConnectorContentIdsProxy(notifier));
	}

	/**
	 * Keeps the dialog alive when the media server leaves the session refresh to the
	 * connector (Session-Expires with refresher=uac): an UPDATE every half interval.
	 */
	protected void startSessionTimer(SipServletResponse response) {
		String expires = response.getHeader("Session-Expires");
		// With no header, or with a refresher other than uac, no timer is started.
		if (expires == null || !expires.contains("refresher=uac")) {
			return;
		}
		// Example: "1800;refresher=uac" gives 1800 * 500 = 900000 ms, so an UPDATE is sent every
		// 15 minutes. A non-numeric value throws NumberFormatException.
		long period = Long.parseLong(expires.split(";")[0].trim()) * 500L;
		// The class lock makes concurrent first callers share one timer.
		synchronized (DlgcJoinableContainer.class) {
			if (sessionTimer == null) {
				sessionTimer = new Timer("DlgcSessionTimer", true);
			}
		}
		sessionTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The task cancels itself once this object is released or its dialog has ended.
				if (released || ipmsSession == null) {
					cancel();
				} else {
					sendSipMessage(new DlgcSipMessage(DlgcJoinableContainer.this, "UPDATE", null, "none", null));
				}
			}
		}, period, period);
	}

	/** The media server ended the dialog. */
	public void processSipBye(SipServletRequest request) {
		log.debug(proxyId + " dialog ended by the media server");
		// Clearing the dialog stops the session-timer task at its next run. The next
		// getDlgIpmsSession builds a new dialog.
		ipmsSession = null;
	}

	public void processSipBye(SipServletResponse response) {
		log.debug(proxyId + " BYE answered " + response.getStatus());
		ipmsSession = null;
	}

	public void processSipInvite(SipServletResponse response) {
		log.debug(proxyId + " ignores INVITE response " + response.getStatus());
	}

	public void processSipInvite(SipServletRequest request) {
		log.debug(proxyId + " ignores INVITE request");
	}

	public void processSipInfo(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		log.debug(proxyId + " ignores INFO response " + response.getStatus());
	}

	private static Direction inverse(Direction direction) {
		// SEND and RECV swap; DUPLEX stays as it is.
		if (direction == Direction.SEND) {
			return Direction.RECV;
		}
		return direction == Direction.RECV ? Direction.SEND : direction;
	}
}

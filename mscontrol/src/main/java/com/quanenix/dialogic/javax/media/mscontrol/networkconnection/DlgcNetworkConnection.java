package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerAdapter;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.servlet.sip.SipServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A network connection: the media server leg of a call, driven by its SDP port manager's
 * state machine.
 */
public class DlgcNetworkConnection extends DlgcJoinableContainer implements NetworkConnection {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcNetworkConnection.class);

	/** The media streams of the leg. */
	public enum JoinableStreamMode {
		AUDIO,
		VIDEO,
		AUDIO_VIDEO
	}

	/** The RTP security of the leg. */
	public enum RTP_SECURITY_E {
		NONE,
		SDES
	}

	/** The mixer this connection is the conference control leg of, or null. */
	private DlgcMediaMixer mixerControlLeg = null;

	/** The mixer, or mixer adapter, of the last conference join or unjoin. */
	private DlgcJoinableContainer conferencePeer = null;

	public DlgcNetworkConnection(MediaConfig config, MediaSession ms, Parameters params, String prefix) {
		super(ms, prefix);
		this.config = config;
		joinMasterPriority = 2;
		buildUri(getClass().getName());
		// With null params, the parameters are left as they are.
		if (params != null) {
			setParameters(params);
		}
	}

	public SdpPortManager getSdpPortManager() throws MsControlException {
		return getResource(DlgcSdpPortManager.class);
	}

	public void sendMediaMessage(DlgcSipMessage message, MediaEventNotifier<? extends MediaEvent<?>> notifier) {
		getFSM().sendMediaMessage(message, notifier);
	}

	/** Puts a leg parked for a media group's operation back into its conference. */
	public void unpark() {
		getFSM().evUnpark();
	}

	public String getPresentState() {
		return getFSM().getPresentStateName();
	}

	/** Whether the leg carries video, from the user agent's session description. */
	public JoinableStreamMode getJoinableStreamMode() {
		try {
			// The SDP is read in the platform charset and tested by substring. For example, a body
			// with "m=audio" and "m=video" gives AUDIO_VIDEO, and one with only "m=video" gives
			// VIDEO. A missing SDP, no video line, or an unreachable port manager all give AUDIO.
			byte[] sdp = getSdpPortMgrResource().getUserAgentSessionDescription();
			if (sdp != null && new String(sdp).contains("m=video")) {
				return new String(sdp).contains("m=audio") ? JoinableStreamMode.AUDIO_VIDEO : JoinableStreamMode.VIDEO;
			}
		} catch (MsControlException e) {
			log.debug(e.toString());
		}
		return JoinableStreamMode.AUDIO;
	}

	public DlgcMediaMixer getMixerControlLeg() {
		return mixerControlLeg;
	}

	public void setMixerControlLeg(DlgcMediaMixer mixer) {
		mixerControlLeg = mixer;
	}

	public DlgcJoinableContainer getConferencePeer() {
		return conferencePeer;
	}

	/** The mixer of the last conference join or unjoin. */
	public DlgcMediaMixer getConferenceMixer() {
		// Null when no conference join or unjoin has happened yet.
		return conferencePeer instanceof DlgcMixerAdapter ? ((DlgcMixerAdapter) conferencePeer).getMixer()
				: (DlgcMediaMixer) conferencePeer;
	}

	/** The mixer this connection is joined to, directly or through a mixer adapter, or null. */
	public DlgcMediaMixer getMixerIfJoined() {
		try {
			// The first mixer or mixer adapter among the joinees wins. A failure to list the
			// joinees gives null.
			for (Joinable joinee : getJoinees()) {
				if (joinee instanceof DlgcMediaMixer) {
					return (DlgcMediaMixer) joinee;
				}
				if (joinee instanceof DlgcMixerAdapter) {
					return ((DlgcMixerAdapter) joinee).getMixer();
				}
			}
		} catch (MsControlException e) {
			log.debug(e.toString());
		}
		return null;
	}

	@Override
	protected boolean joinMedia(Direction direction, DlgcJoinableContainer peer) throws MsControlException {
		// Only mixers and mixer adapters are handled. They are recorded as the conference peer
		// before the state machine hears of the join. Any other peer returns false with no state
		// machine event.
		if (peer instanceof DlgcMediaMixer || peer instanceof DlgcMixerAdapter) {
			conferencePeer = peer;
			getFSM().evJoin(direction, peer, peer instanceof MixerAdapter ? (MixerAdapter) peer : null);
			return true;
		}
		return false;
	}

	@Override
	protected boolean unjoinMedia(DlgcJoinableContainer peer) {
		if (peer instanceof DlgcMediaMixer || peer instanceof DlgcMixerAdapter) {
			// Unjoin also records the peer, so getConferenceMixer names the conference being left.
			conferencePeer = peer;
			try {
				getFSM().evOnUnjoin();
				return true;
			} catch (MsControlException e) {
				// A failed leave is logged and reported as false.
				log.warn(getProxyId() + " cannot leave the conference: " + e.getMessage());
			}
		}
		return false;
	}

	@Override
	public void release() {
		// The state machine hears of the release before the base class releases the container.
		getFSM().evRelease();
		super.release();
	}

	/**
	 * The media server ended the leg: the application hears of it as a network stream
	 * failure; the leg of a mixer's conference control ends the conference.
	 */
	@Override
	public void processSipBye(SipServletRequest request) {
		super.processSipBye(request);
		// The leg goes back to the created state before anyone is told. A mixer's control leg
		// hands the BYE to the mixer, and the application gets no event of its own.
		getFSM().setState(getFSM().getCreatedState());
		if (mixerControlLeg != null) {
			mixerControlLeg.processSipBye(request);
			return;
		}
		try {
			((DlgcSdpPortManager) getSdpPortManager()).sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
					null, SdpPortManagerEvent.RESOURCE_UNAVAILABLE, "Media Server Disconnected Stream", SdpPortManagerEvent.STOPPED);
		} catch (MsControlException e) {
			log.warn(e.toString());
		}
	}

	@Override
	public DlgcProxy getProxy() {
		return new DlgcNetworkConnectionProxy(mediaSession.getProxyId(), getProxyId(), mediaSession.getMediaObject());
	}

	public static DlgcParameters loadSupportedParameters() {
		return supportedParameters;
	}

	/** A network connection has no parameters of its own. */
	private static final DlgcParameters supportedParameters = new DlgcParameters();
}

package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnectionConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcIpmsSession;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipB2BUA;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderEvent;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderer;

import java.util.Iterator;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.video.VideoLayout;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mixer of the XMS media server: a conference created on the media server when the
 * mixer is created. The conference dialog belongs to the mixer's control leg, which also
 * carries the media groups' and the video renderer's requests on the conference.
 */
public class DlgcXMediaMixer extends DlgcMediaMixer {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcXMediaMixer.class);

	/** Where the conference is on the media server. */
	public enum MixerState {
		/**
		 * Holds until the answer to the conference INVITE arrives.
		 */
		CONFERENCE_PENDING,
		CONFERENCE_READY,
		CONFERENCE_FAILED;

		/** Records the conference: the request goes on the conference dialog unless the conference failed. */
		public boolean startRecording(DlgcXMediaMixer mx, DlgcSipMessage message,
				MediaEventNotifier<? extends MediaEvent<?>> notifier) {
			// Only a failed conference refuses. A pending one still gets the request on its
			// dialog.
			if (this == CONFERENCE_FAILED) {
				log.warn("No conference to record");
				return false;
			}
			mx.sendSipMessage(message, notifier);
			return true;
		}
	}

	/**
	 * Starts pending. processSipInvite moves it to READY on 200 and to FAILED on any other status.
	 */
	private MixerState mixerState = MixerState.CONFERENCE_PENDING;
	private final DlgcXNetworkConnection controlLeg;

	public DlgcXMediaMixer(MediaConfig cfg, MediaSession ms, Parameters params) throws MsControlException {
		super(cfg, ms, params, "XMX-");
		DlgcMediaSession session = (DlgcMediaSession) ms;
		controlLeg = new DlgcXNetworkConnection(new DlgcNetworkConnectionConfig(NetworkConnection.BASIC), ms, null);
		controlLeg.setMixerControlLeg(this);
		// Only the SDP port manager and video renderer are mapped; other resources in the config
		// are skipped.
		Iterator<Class<?>> resources = ((DlgcXMediaConfig) cfg).getResourceList();
		while (resources.hasNext()) {
			Class<?> resource = resources.next();
			if (resource == DlgcXSdpPortManager.class) {
				// The port manager is the control leg's own, so SDP for the mixer goes over the
				// conference dialog.
				resourceMap.put(resource, controlLeg.getSdpPortMgrResource());
			} else if (resource == DlgcVideoRenderer.class) {
				resourceMap.put(resource, new DlgcVideoRenderer(this));
			}
		}
		// Both are registered by proxy id before createConference sends anything, so both can
		// already be looked up by proxy id.
		session.getProxyIdMap().put(getProxyId(), this);
		session.getProxyIdMap().put(controlLeg.getProxyId(), controlLeg);
		createConference();
	}

	public MixerState getMixerState() {
		return mixerState;
	}

	/** The conference dialog is the control leg's. */
	@Override
	public DlgcIpmsSession getDlgIpmsSession() {
		return controlLeg.getDlgIpmsSession();
	}

	public DlgcNetworkConnection getActiveControlLeg() {
		return controlLeg;
	}

	/** The MSML id of the conference, the target of the requests carried by a control leg. */
	public String getProperControlLegConfId(DlgcSdpPortManager controlLegPortManager) {
		// The port manager argument is not used, so every control leg targets the same conference.
		// For example, conference id 7 gives "conf:7".
		return "conf:" + getConfId();
	}

	/** A connection joined the conference. */
	public void addNewControlLegToList(DlgcNetworkConnection nc) {
		addNewConfLegToList(nc);
	}

	public DlgcVideoRenderer getVideoRenderer() {
		return (DlgcVideoRenderer) resourceMap.get(DlgcVideoRenderer.class);
	}

	@Override
	public void processSipInvite(SipServletResponse response) {
		// Any status other than 200 marks the conference failed, including other 2xx codes.
		mixerState = response.getStatus() == SipServletResponse.SC_OK ? MixerState.CONFERENCE_READY : MixerState.CONFERENCE_FAILED;
		super.processSipInvite(response);
	}

	/** The conference is created with the mixer: its outcome is (or will be) the allocation event. */
	@Override
	public void confirm() throws MsControlException {
		// While the conference is pending, nothing is posted here.
		if (mixerState != MixerState.CONFERENCE_PENDING) {
			allocEventType = mixerState == MixerState.CONFERENCE_READY ? AllocationEvent.ALLOCATION_CONFIRMED
					: AllocationEvent.IRRECOVERABLE_FAILURE;
			postAllocationEvent();
		}
	}

	/** Sends a video layout to the conference; the video renderer reports the outcome. */
	public void setVideoLayout(VideoLayout layout) {
		try {
			String request = DlgcSipServlet.getProtocolBridge().createVideoLayoutMsg(getConfId(), layout.marshall());
			sendSipMessage(new DlgcSipMessage(this, "INFO", null, "msml", request), getVideoRenderer());
		} catch (DlgcProtocolException e) {
			// If the request cannot be built, nothing is sent, and a 400 rendering failure is
			// reported with the exception message.
			renderingCompleted(false, "400", e.getMessage());
		}
	}

	/** The answer to a video layout. */
	@Override
	public void processSipInfo(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		MsmlDocument.Msml result = DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(response);
		// An error status, a missing MSML body and a missing result all count as a rejection,
		// reported with the SIP status.
		if (response.getStatus() >= 300 || result == null || result.getResult() == null) {
			renderingCompleted(false, String.valueOf(response.getStatus()), "Media Server rejected the layout request");
		} else {
			// The layout counts as rendered only when the MSML result code is exactly "200". The
			// code and description pass through unchanged.
			renderingCompleted("200".equals(result.getResult().getResponse()), result.getResult().getResponse(),
					result.getResult().getDescription());
		}
	}

	private void renderingCompleted(boolean rendered, String status, String description) {
		DlgcVideoRenderEvent event = new DlgcVideoRenderEvent(rendered, description, getVideoRenderer());
		// The status goes on the event only on failure.
		if (!rendered) {
			event.setStatus(status);
		}
		getVideoRenderer().postMediaEvent(event);
		DlgcSync2AsyncMonitor monitor = getMonitor();
		// The monitor may be null. When one is set, it gets the same outcome as the event.
		if (monitor != null) {
			monitor.notifyRequestCompleted(rendered, description);
		}
	}

	/** The media server deletes the conference, then the conference dialog ends. */
	@Override
	protected void destroyConference() {
		// The delete request is sent only for a created conference. If building it fails, the
		// error is logged, and super.destroyConference still runs either way.
		if (conferenceCreated) {
			try {
				sendSipMessage(new DlgcSipMessage(this, "INFO", null, "msml",
						DlgcSipServlet.getProtocolBridge().createDestroyConferenceMsg(getConfId())));
			} catch (DlgcProtocolException e) {
				log.error("Cannot destroy the conference", e);
			}
		}
		super.destroyConference();
	}

	/**
	 * Releasing the mixer ends its conference. When the media server deletes conferences
	 * whose control dialog ends (nocontrol), the mixer ends the dialog here; otherwise the
	 * mixer's release destroys the conference.
	 */
	@Override
	public void release() {
		// destroyConference is called here only when the connector setting is off. Otherwise
		// release goes straight to super.release.
		if (!DlgcSipB2BUA.getMixerConferenceDestroy()) {
			destroyConference();
		}
		super.release();
	}
}

package com.quanenix.dialogic.javax.media.mscontrol.resource;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcState;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the media resources (player, recorder, signal detector and generator,
 * SDP port manager, video renderer): the container, the listeners, the state and
 * the parameters in effect.
 */
public abstract class DlgcResource<T extends ResourceContainer, E extends MediaEvent<?>>
		implements Resource<T>, MediaEventNotifier<E>, Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcResource.class);
	private static final Random idGenerator = new Random();

	protected T container;
	protected DlgcState state;
	private final String resourceId;
	/**
	 * Copy-on-write lets a listener add or remove listeners while an event is posted. The loop
	 * sees the list as it was when posting began.
	 */
	private final List<MediaEventListener<E>> listeners = new CopyOnWriteArrayList<MediaEventListener<E>>();
	private DlgcSync2AsyncMonitor monitor;

	protected DlgcResource(T container) {
		this.container = container;
		// The id is the simple class name plus a random int in unsigned hex, for example -1 gives
		// "DlgcXSdpPortManager-ffffffff". Ids are not checked for uniqueness.
		this.resourceId = getClass().getSimpleName() + "-" + Integer.toHexString(idGenerator.nextInt());
	}

	public T getContainer() {
		return container;
	}

	public MediaSession getMediaSession() {
		return ((DlgcResourceContainer) container).getMediaSession();
	}

	public String getResourceId() {
		return resourceId;
	}

	public void addListener(MediaEventListener<E> listener) {
		listeners.add(listener);
	}

	public void removeListener(MediaEventListener<E> listener) {
		listeners.remove(listener);
	}

	public void postMediaEvent(E event) {
		log.debug(resourceId + " posting " + event);
		for (MediaEventListener<E> listener : listeners) {
			try {
				// A listener that throws is logged, and the remaining listeners still get the
				// event.
				listener.onEvent(event);
			} catch (RuntimeException e) {
				log.error("Media event listener failed", e);
			}
		}
	}

	public DlgcState getState() {
		return state;
	}

	public void setState(DlgcState state) {
		// The new state must not be null, because its name is read for the log. The previous state
		// may be null.
		log.debug(resourceId + " state " + (this.state == null ? null : this.state.getName()) + " -> " + state.getName());
		this.state = state;
	}

	public DlgcSync2AsyncMonitor getMonitor() {
		return monitor;
	}

	public void setMonitor(DlgcSync2AsyncMonitor monitor) {
		this.monitor = monitor;
	}

	/**
	 * The parameters in effect for an operation: the container's values of the
	 * parameters this resource supports, overridden by the ones passed in.
	 */
	public Parameters getParameters(Parameters params) {
		DlgcParameters result = new DlgcParameters();
		// A null key array returns all of the container's parameters.
		Parameters containerParams = ((DlgcResourceContainer) container).getParameters(null);
		// Only parameters this resource supports are taken from the container. The ones passed in
		// override them, and are all kept even if unsupported. For example, container {A=1, B=2}
		// with support for A only, plus passed {B=3}, gives {A=1, B=3}.
		for (Parameter key : getSupportedParameters().keySet()) {
			if (containerParams.containsKey(key)) {
				result.put(key, containerParams.get(key));
			}
		}
		if (params != null) {
			for (Map.Entry<Parameter, Object> entry : params.entrySet()) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	protected abstract DlgcParameters getSupportedParameters();

	public abstract DlgcProxy getProxy();

	/** Sends a message for this resource over the SIP dialog its container uses. */
	public void sendSipMessage(DlgcSipMessage message) {
		// Media group resources send through the group. Any other container must be a
		// DlgcJoinableContainer, or the cast fails.
		if (container instanceof DlgcMediaGroup) {
			((DlgcMediaGroup) container).sendMediaMessage(message, this);
		} else {
			((DlgcJoinableContainer) container).sendSipMessage(message, this);
		}
	}

	/** Handles an MSML event of a dialog this resource runs. */
	public void processSipInfoRequest(MsmlDocument.Msml message, DlgcSipConnectorContentIdsProxy proxy) {
		log.debug(resourceId + " ignores media server event " + message);
	}

	/** Handles the response to an INFO this resource sent. */
	public void processSipInfoResponse(SipServletResponse response, DlgcSipConnectorContentIdsProxy proxy) {
		log.debug(resourceId + " ignores INFO response " + response.getStatus());
	}

	/** The MSML body of a response, or null. */
	protected MsmlDocument.Msml extractMsmlResponseMessage(SipServletResponse response) {
		return DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(response);
	}

	/** The MSML body of the request a response answers, or null. */
	protected MsmlDocument.Msml extractMsmlResponseRequestMessage(SipServletResponse response) {
		return DlgcSipB2BUAMSMLProtocol.extractMsmlMessage(response.getRequest());
	}
}

/*
 * Holds the data every media object container shares: its media session, a random proxy id, its
 * resources keyed by class, its parameters, the media objects it owns and its allocation
 * listeners. Resources are looked up by exact class first and then by any instance of the
 * requested type, and runtime actions reach the player, recorder or signal detector found that
 * way. Confirming marks the container and posts an allocation event; release marks it released,
 * releases each owned object and drops it from the session's object list. The SDP port manager
 * state machine and the sync monitor are only stored here.
 */
package com.quanenix.dialogic.javax.media.mscontrol.resource;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaEvent;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManagerFSM;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.AllocationEventListener;
import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the media object containers: the resources, the configuration, the
 * parameters, the allocation events and the media objects they own.
 */
public abstract class DlgcResourceContainer implements ResourceContainer {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcResourceContainer.class);
	/**
	 * One generator for all containers, used only to build proxy ids.
	 */
	private static final Random idGenerator = new Random();

	protected DlgcMediaSession mediaSession;
	protected final String proxyId;
	protected URI uri;
	protected MediaConfig config;
	/**
	 * Insertion order matters: when getResource falls back to a type check, the first matching
	 * resource that was added wins.
	 */
	protected Map<Class<?>, Resource<? extends ResourceContainer>> resourceMap = new LinkedHashMap<Class<?>, Resource<? extends ResourceContainer>>();
	protected boolean released = false;
	protected boolean isConfirmed = false;
	/**
	 * The event type postAllocationEvent sends; confirm resets it to ALLOCATION_CONFIRMED, and any
	 * other value makes the event carry RESOURCE_UNAVAILABLE.
	 */
	protected EventType allocEventType = AllocationEvent.ALLOCATION_CONFIRMED;
	/**
	 * Container-wide values; getParameters returns a fresh map, so adding entries to the result
	 * does not change these.
	 */
	private final DlgcParameters parameters = new DlgcParameters();
	private final List<MediaObject> mediaObjects = new ArrayList<MediaObject>();
	private final List<AllocationEventListener> allocationListeners = new CopyOnWriteArrayList<AllocationEventListener>();
	private DlgcSync2AsyncMonitor monitor;
	private DlgcSdpPortManagerFSM fsm;

	protected DlgcResourceContainer(MediaSession ms, String prefix) {
		mediaSession = (DlgcMediaSession) ms;
		// Masking with Long.MAX_VALUE clears the top bit, so the hex part has at most 16 digits
		// and starts with 0 to 7: a draw of -1 gives the prefix followed by 7fffffffffffffff.
		proxyId = prefix + Long.toHexString(idGenerator.nextLong() & Long.MAX_VALUE);
	}

	/** The id the proxies and the media session use to find this container. */
	public String getProxyId() {
		return proxyId;
	}

	public abstract DlgcProxy getProxy();

	public MediaSession getMediaSession() {
		return mediaSession;
	}

	public MediaConfig getConfig() {
		return config;
	}

	public void setConfig(MediaConfig config) {
		this.config = config;
	}

	public URI getURI() {
		return uri;
	}

	public Parameters createParameters() {
		return new DlgcParameters();
	}

	public Parameters getParameters(Parameter[] keys) {
		DlgcParameters result = new DlgcParameters();
		// A null key array returns every stored parameter; otherwise only the requested keys that
		// are present, so a missing key is left out rather than mapped to null.
		if (keys == null) {
			result.putAll(parameters);
		} else {
			for (Parameter key : keys) {
				if (parameters.containsKey(key)) {
					result.put(key, parameters.get(key));
				}
			}
		}
		return result;
	}

	public void setParameters(Parameters params) {
		// Null is ignored; new values replace old ones under the same key, and keys not given keep
		// their values.
		if (params != null) {
			parameters.putAll(params);
		}
	}

	protected void setDefaultParameters(Parameters params) {
		parameters.putAll(params);
	}

	public <R> R getResource(Class<R> type) throws MsControlException {
		// An exact class match is tried first, so a resource stored under DlgcSdpPortManager.class
		// is found directly.
		Object resource = resourceMap.get(type);
		if (resource == null) {
			// Fallback for asking by interface or supertype, for example Player.class finding a
			// stored player implementation; the first match in insertion order is returned.
			for (Resource<? extends ResourceContainer> candidate : resourceMap.values()) {
				if (type.isInstance(candidate)) {
					resource = candidate;
					break;
				}
			}
		}
		if (resource == null) {
			// Throws rather than returning null, so callers such as triggerAction handle a missing
			// resource as a checked failure.
			throw new MsControlException(proxyId + " has no resource " + type.getSimpleName());
		}
		return type.cast(resource);
	}

	public DlgcSdpPortManager getSdpPortMgrResource() throws MsControlException {
		return getResource(DlgcSdpPortManager.class);
	}

	protected void addMediaObject(MediaObject mo) {
		mediaObjects.add(mo);
	}

	/** The proxies of the media objects this container owns. */
	public Iterator<MediaObject> getMediaObjects() {
		return getMediaObjects(MediaObject.class);
	}

	public <T extends MediaObject> Iterator<T> getMediaObjects(Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (MediaObject object : mediaObjects) {
			if (type.isInstance(object)) {
				// The cast means every owned object must be a DlgcResourceContainer; the filter
				// tests the object itself, but the result holds its proxy cast to T.
				result.add(type.cast(((DlgcResourceContainer) object).getProxy()));
			}
		}
		// The iterator runs over a new list, so media objects added later do not show up in it.
		return result.iterator();
	}

	public void addListener(AllocationEventListener listener) {
		allocationListeners.add(listener);
	}

	public void removeListener(AllocationEventListener listener) {
		allocationListeners.remove(listener);
	}

	/** Resources need no allocation at the media server until they are used. */
	public void confirm() throws MsControlException {
		// Always reports ALLOCATION_CONFIRMED, even if another event type was set earlier.
		isConfirmed = true;
		allocEventType = AllocationEvent.ALLOCATION_CONFIRMED;
		postAllocationEvent();
	}

	protected void postAllocationEvent() {
		AllocationEvent event = new DlgcAllocationEvent(allocEventType, this);
		log.debug(proxyId + " posting " + event);
		// Iterates a snapshot, so a listener may remove itself inside onEvent; an exception from a
		// listener propagates and the remaining listeners are not called, unlike
		// DlgcResource.postMediaEvent.
		for (AllocationEventListener listener : allocationListeners) {
			listener.onEvent(event);
		}
	}

	/** Runs a runtime control action on the resource it is meant for. */
	public void triggerAction(Action action) {
		try {
			// STOP and STOP_ALL share one call; the boolean passed to stop is true only for
			// STOP_ALL.
			if (action == Player.STOP || action == Player.STOP_ALL) {
				getResource(Player.class).stop(action == Player.STOP_ALL);
			} else if (action == Recorder.STOP) {
				getResource(Recorder.class).stop();
			} else if (action == SignalDetector.STOP) {
				getResource(SignalDetector.class).stop();
			} else if (action == SignalDetector.FLUSH_BUFFER) {
				getResource(SignalDetector.class).flushBuffer();
			} else {
				log.warn(proxyId + " does not support the action " + action);
			}
		} catch (MsControlException e) {
			// A missing resource or a failing stop is logged and not thrown, because triggerAction
			// declares no checked exception.
			log.warn(proxyId + " cannot trigger " + action + ": " + e.getMessage());
		}
	}

	/** Releases the media objects this container owns. */
	public void release() {
		// Set before the owned objects are released.
		released = true;
		for (MediaObject object : mediaObjects) {
			object.release();
		}
		mediaSession.mediaObjectList.remove(this);
	}

	public DlgcSync2AsyncMonitor getMonitor() {
		return monitor;
	}

	public void setMonitor(DlgcSync2AsyncMonitor monitor) {
		this.monitor = monitor;
	}

	public void setFSM(DlgcSdpPortManagerFSM fsm) {
		this.fsm = fsm;
	}

	public DlgcSdpPortManagerFSM getFSM() {
		return fsm;
	}

	/** The allocation event of a container. */
	static class DlgcAllocationEvent extends DlgcMediaEvent<ResourceContainer> implements AllocationEvent {

		private static final long serialVersionUID = 1L;

		DlgcAllocationEvent(EventType type, ResourceContainer source) {
			super(type, source);
			// Any type other than ALLOCATION_CONFIRMED counts as a failure and gets
			// RESOURCE_UNAVAILABLE with a fixed text.
			if (type != AllocationEvent.ALLOCATION_CONFIRMED) {
				error = MediaErr.RESOURCE_UNAVAILABLE;
				errorText = "The media server could not allocate the resources";
			}
		}
	}
}

/*
 * Holds everything one application session works with: the media objects the application creates,
 * its named attributes, and its parameters. Every create method builds the connector's
 * implementation object and registers it under its proxy id through addMediaObject, and lookups by
 * proxy id later find it again. Session parameters start from the defaults in the static
 * supportedParameters table. release() releases every registered object and then wakes any waiting
 * DlgcSync2AsyncMonitor.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.vxml.VxmlDialog;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The media session of the connector. It is kept in the connector's SIP application
 * session under {@link #MEDIA_SESSION_ATTRIBUTE} and holds the media objects the
 * application creates, found again by their proxy ids.
 */
public class DlgcMediaSession implements MediaSession, Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcMediaSession.class);

	/** The application session attribute that holds the media session. */
	public static final String MEDIA_SESSION_ATTRIBUTE = "DlgcMediaSession";

	/** Default of MediaSession.TIMEOUT, in milliseconds. */
	public static final int DEFAULT_TIMEOUT = 30000;

	/** Whether the request being executed comes from an application proxy or from the SIP servlet. */
	public enum AsyncRequestType {
		CONNECTOR_SERVLET_SOURCE,
		CONNECTOR_PROXY_SOURCE
	}

	/**
	 * This list holds the implementation objects, not their proxies; getMediaObjects maps them to
	 * proxies on the way out. Vector synchronizes single calls, but not iteration.
	 */
	public List<Object> mediaObjectList = new Vector<Object>();

	private final String sasId;
	private final URI uri;
	private final MsControlFactory factory;
	/**
	 * A plain HashMap, so attribute calls from several threads are not synchronized.
	 */
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	/**
	 * Hashtable rejects null keys and values, so addMediaObject throws NullPointerException if a
	 * media object's proxy id is null.
	 */
	private final Map<String, Object> proxyIdMap = new Hashtable<String, Object>();
	private final DlgcParameters parameters = new DlgcParameters();
	/**
	 * This starts as servlet-sourced. setRequestTypeToProxy is the only method that changes it,
	 * and nothing here switches it back.
	 */
	private AsyncRequestType requestType = AsyncRequestType.CONNECTOR_SERVLET_SOURCE;
	/**
	 * Being transient, the monitor is null after deserialization until setMonitor is called again,
	 * which is why release() checks for null.
	 */
	private transient DlgcSync2AsyncMonitor monitor;

	public DlgcMediaSession(MsControlFactory factory, String sasId) {
		this.factory = factory;
		this.sasId = sasId;
		this.uri = URI.create("mscontrol://" + DlgcInstrumentPropertyMgr.connectorSipIPSVal + "/" + sasId.replace('|', '_'));
		// Each table entry maps a parameter to a DlgcParameter descriptor, and only its default
		// value is copied into the session. Static initialization finishes before any constructor
		// runs, so the table is already filled at this point.
		for (Map.Entry<Parameter, Object> p : supportedParameters.entrySet()) {
			parameters.put(p.getKey(), ((DlgcParameter<?>) p.getValue()).getDefaultValue());
		}
	}

	/** Registers a media object created in this session under its proxy id. */
	public void addMediaObject(DlgcJoinableContainer mediaObject) {
		// Both structures are updated. If two objects share a proxy id, the map keeps only the
		// later one, while the list keeps both.
		mediaObjectList.add(mediaObject);
		proxyIdMap.put(mediaObject.getProxyId(), mediaObject);
	}

	public MediaGroup createMediaGroup(MediaConfig config, Parameters params) throws MsControlException {
		DlgcXMediaGroup mg = new DlgcXMediaGroup(config, this, params);
		mg.setConfig(config);
		addMediaObject(mg);
		return mg;
	}

	public MediaGroup createMediaGroup(Configuration<MediaGroup> config) throws MsControlException {
		// Each Configuration overload goes through the factory's getMediaConfig and ends in the
		// MediaConfig overload, which builds and registers the object.
		return createMediaGroup(config, Parameters.NO_PARAMETER);
	}

	public MediaGroup createMediaGroup(Configuration<MediaGroup> config, Parameters params) throws MsControlException {
		return createMediaGroup(getFactory().getMediaConfig(config), params);
	}

	public MediaMixer createMediaMixer(MediaConfig config, Parameters params) throws MsControlException {
		DlgcXMediaMixer mx = new DlgcXMediaMixer(config, this, params);
		addMediaObject(mx);
		return mx;
	}

	public MediaMixer createMediaMixer(Configuration<MediaMixer> config) throws MsControlException {
		return createMediaMixer(config, Parameters.NO_PARAMETER);
	}

	public MediaMixer createMediaMixer(Configuration<MediaMixer> config, Parameters params) throws MsControlException {
		return createMediaMixer(getFactory().getMediaConfig(config), params);
	}

	public NetworkConnection createNetworkConnection(MediaConfig config, Parameters params) throws MsControlException {
		DlgcXNetworkConnection nc = new DlgcXNetworkConnection(config, this, params);
		addMediaObject(nc);
		return nc;
	}

	public NetworkConnection createNetworkConnection(Configuration<NetworkConnection> config) throws MsControlException {
		return createNetworkConnection(config, Parameters.NO_PARAMETER);
	}

	public NetworkConnection createNetworkConnection(Configuration<NetworkConnection> config, Parameters params)
			throws MsControlException {
		return createNetworkConnection(getFactory().getMediaConfig(config), params);
	}

	public VxmlDialog createVxmlDialog(Parameters params) throws MsControlException {
		throw new MsControlException("Vxml Dialog Creation not supported with this release");
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public Iterator<String> getAttributeNames() {
		// Iterating over a copy of the key set lets the caller walk the names while attributes
		// change, without a ConcurrentModificationException.
		return new ArrayList<String>(attributes.keySet()).iterator();
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Parameters createParameters() {
		// This returns a new empty set, not the session's own parameters.
		return new DlgcParameters();
	}

	public Parameters getParameters(Parameter[] keys) {
		DlgcParameters result = new DlgcParameters();
		// A null key array returns a copy of all session parameters. Otherwise keys the session
		// does not hold are skipped, so the result can be smaller than the request.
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
		if (params != null) {
			// putAll overwrites the keys present in params and leaves all other session parameters
			// unchanged; a null params is ignored.
			parameters.putAll(params);
		}
	}

	public URI getURI() {
		return uri;
	}

	/** The proxies of the media objects of this session. */
	public Iterator<MediaObject> getMediaObjects() {
		return getMediaObjects(MediaObject.class);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Iterator getMediaObjects(Class type) {
		List<MediaObject> result = new ArrayList<MediaObject>();
		for (Object object : mediaObjectList) {
			// The type test is made against the implementation object, and the proxy of each match
			// is what gets returned. For example, MediaObject.class matches every registered
			// object.
			if (type.isInstance(object)) {
				result.add((MediaObject) ((DlgcJoinableContainer) object).getProxy());
			}
		}
		return result.iterator();
	}

	public Object getMediaObjectByProxyId(String proxyId) {
		// The null guard matters because Hashtable.get(null) throws NullPointerException.
		return proxyId == null ? null : proxyIdMap.get(proxyId);
	}

	public Map<String, Object> getProxyIdMap() {
		return proxyIdMap;
	}

	/** Releases every media object of the session. */
	public void release() {
		log.debug("DlgcMediaSession::release " + uri);
		// The loop runs over a copy, so the list can change while objects are released without
		// breaking the iteration.
		for (Object object : new ArrayList<Object>(mediaObjectList)) {
			((MediaObject) object).release();
		}
		if (monitor != null) {
			// The monitor is told only after every object's release() has returned.
			monitor.notifyRequestCompleted(true, "Media Session released");
		}
	}

	public MediaSession getProxy() {
		// A new proxy is built on every call from the session id and the attribute name. The proxy
		// finds this session through those two values, not through a reference.
		return new DlgcMediaSessionProxy(sasId, MEDIA_SESSION_ATTRIBUTE);
	}

	/** The id of the connector application session that holds this media session. */
	public String getProxyId() {
		return sasId;
	}

	/** The application session attribute under which this media session is kept. */
	public String getMediaObject() {
		return MEDIA_SESSION_ATTRIBUTE;
	}

	public SipApplicationSession getSAS() {
		// The application session is looked up by id on every call; SipSessionsUtil returns null
		// if no session exists for that id.
		return DlgcSipServlet.getSSU().getApplicationSessionById(sasId);
	}

	/** The application session that holds the media server SIP dialogs of this media session. */
	public SipApplicationSession getAppSAS() {
		return getSAS();
	}

	public MsControlFactory getFactory() {
		return factory;
	}

	public String getAppCallLogId() {
		return sasId;
	}

	public DlgcAsynDispatcher getAsyncDispatcher() {
		// A new dispatcher is created on every call, bound to the servlet's platform setting.
		return new DlgcAsynDispatcher(DlgcSipServlet.APP_SERVER_PLATFORM);
	}

	public void setRequestTypeToProxy() {
		requestType = AsyncRequestType.CONNECTOR_PROXY_SOURCE;
	}

	public AsyncRequestType getRequestType() {
		return requestType;
	}

	public void setMonitor(DlgcSync2AsyncMonitor monitor) {
		this.monitor = monitor;
	}

	public static DlgcParameters loadSupportedParameters() {
		// This returns the shared static table itself, so changes made by a caller alter the
		// defaults of every session created afterwards.
		return supportedParameters;
	}

	private static final DlgcParameters supportedParameters = new DlgcParameters();
	static {
		// MediaSession.TIMEOUT defaults to 30000 ms and accepts only positive, non-null values;
		// for example, 0 or -5 is rejected by isValueValid.
		supportedParameters.put(MediaSession.TIMEOUT, new DlgcParameter<Integer>(Integer.class, DEFAULT_TIMEOUT) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isValueValid(Integer value) {
				return value != null && value > 0;
			}
		});
	}
}

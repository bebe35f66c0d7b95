/*
 * Creates media sessions inside SIP application sessions, and resolves configurations and media
 * object URIs for the XMS connector. Construction loads the instrument properties and, in
 * standalone SIP mode, starts the connector's own SIP stack before any session can be made; a
 * failure there aborts construction. Each new session is stored as an attribute of a fresh
 * application session, and callers get back its proxy. Configurations are looked up through
 * DlgcXMediaConfig, either from a constant or from the constant's text read back from a Reader.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipMgr;
import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipMgrFactory;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.Reader;
import java.net.URI;
import java.util.Iterator;
import java.util.Properties;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaConfigException;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.resource.enums.MediaGroupConfigEnum;
import javax.media.mscontrol.resource.enums.MixerAdapterConfigEnum;
import javax.media.mscontrol.resource.enums.MixerConfigEnum;
import javax.media.mscontrol.resource.enums.NetworkConnectionConfigEnum;
import javax.servlet.sip.SipApplicationSession;
import javax.sip.SipException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The MsControlFactory of the XMS connector: media sessions live in application
 * sessions of the SIP servlet container and talk to a Dialogic XMS media server.
 */
public class DlgcXMsControlFactory extends DlgcMsControlFactory {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcXMsControlFactory.class);

	public DlgcXMsControlFactory(Properties props, boolean useDynamic) throws MsControlException {
		super(props);
		log.debug("DlgcXMsControlFactory: configuration passed in by the application: " + useDynamic);
		// init runs after super(props) because it reads the inherited properties and SIP mode;
		// useDynamic is only logged here.
		init();
	}

	public DlgcXMsControlFactory(Properties props) throws MsControlException {
		this(props, false);
	}

	private void init() throws MsControlException {
		DlgcInstrumentPropertyMgr.load(properties);
		if (ConnectorSipMode == CONNECTOR_SIP_MODE.STANDALONE) {
			try {
				// The media server URI taken from the properties selects the SIP manager; a
				// SipException from getting or starting it becomes an MsControlException that
				// keeps the cause.
				DlgcaSipMgr mgr = DlgcaSipMgrFactory.getDlgcaSipMgr(properties.getProperty(MEDIA_SERVER_URI), properties);
				mgr.getDlgcaSipRcvMgr();
				mgr.start();
			} catch (SipException e) {
				throw new MsControlException("Cannot start the connector SIP stack: " + e.getMessage(), e);
			}
		}
	}

	public MediaSession createMediaSession() throws MsControlException {
		SipApplicationSession sas = DlgcSipServlet.getSipFactory().createApplicationSession();
		DlgcMediaSession session = new DlgcMediaSession(this, sas.getId());
		// The session is kept as an attribute of its application session, keyed by its media
		// object id.
		sas.setAttribute(session.getMediaObject(), session);
		DlgcMediaSessionProxy proxy = (DlgcMediaSessionProxy) session.getProxy();
		// Outside servlet mode the proxy also holds a direct reference to the session object.
		if (ConnectorSipMode != CONNECTOR_SIP_MODE.SERVLET) {
			proxy.setStandaloneObject(session);
		}
		log.debug("DlgcXMsControlFactory::createMediaSession: " + session.getURI());
		return proxy;
	}

	public MediaConfig getMediaConfig(Configuration<?> cfg) throws MediaConfigException {
		MediaConfig config = DlgcXMediaConfig.getContainerSupportedConfiguration(cfg);
		if (config == null) {
			throw new MediaConfigException("Configuration not supported: " + cfg);
		}
		return config;
	}

	/** Reads back a configuration written by MediaConfig.marshall(). */
	public MediaConfig getMediaConfig(Reader marshalled) throws MediaConfigException {
		// Surrounding whitespace is trimmed and the text must equal a constant's toString exactly;
		// the first match over the four enum types, in the order listed, wins.
		String name = readAll(marshalled).trim();
		Class<?>[] configTypes = { MediaGroupConfigEnum.class, MixerConfigEnum.class,
				NetworkConnectionConfigEnum.class, MixerAdapterConfigEnum.class };
		for (Class<?> type : configTypes) {
			for (Object constant : type.getEnumConstants()) {
				if (constant.toString().equals(name)) {
					return getMediaConfig((Configuration<?>) constant);
				}
			}
		}
		throw new MediaConfigException("Unknown configuration: " + name);
	}

	/**
	 * Returns the media session, or one of its media objects, that the URI names.
	 * Returns null when the URI names nothing in a live session.
	 */
	public MediaObject getMediaObject(URI uri) {
		// The leading slash is dropped and the path split once: the first segment names the
		// session and the rest, if any, the object. For example /ms1/MediaGroup/mg2 gives [ms1,
		// MediaGroup/mg2], while /ms1 gives [ms1]. The URI must have a non-empty path for
		// substring(1) to work.
		String[] path = uri.getPath().substring(1).split("/", 2);
		URI sessionUri = URI.create(uri.getScheme() + "://" + uri.getAuthority() + "/" + path[0]);
		// The proxy is built from the URI alone, so it exists even for a session that has ended; a
		// null from getMediaSessionX is what marks the session as not live.
		DlgcMediaSessionProxy session = new DlgcMediaSessionProxy(sessionUri, DlgcMediaSession.MEDIA_SESSION_ATTRIBUTE);
		if (path.length == 1) {
			return session.getMediaSessionX() != null ? session : null;
		}
		Iterator<MediaObject> objects = session.getMediaObjects();
		while (objects != null && objects.hasNext()) {
			MediaObject object = objects.next();
			// Objects match on their full URI, so scheme and authority must match as well as the
			// path.
			if (uri.equals(object.getURI())) {
				return object;
			}
		}
		return null;
	}
}

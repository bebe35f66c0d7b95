package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.Serializable;

import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.servlet.sip.SipApplicationSession;

import org.mobicents.javax.servlet.sip.SipSessionsUtilExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * A class that represents the entity that has the ability to interact with an 
 * Application Server/Java API Implementation. Protocol information associated
 * with the interaction with this proxy is managed by the Dialogic Java Media
 * Control API Protocol Bridge. This proxy identifies the application, or the
 * context in the application server, through which all communication takes 
 * place.
 * 
 */

public class DlgcProxy implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only stores identifiers. A null SAS id is logged but accepted, and later lookups pass it
	 * straight to the container.
	 */
	public DlgcProxy(String theSasId, String containerMsId, String mediaSessionObjId) {
		this.sasId = theSasId;
		this.standAloneObject = null;

		if (sasId == null) {
			log.debug("DlgcProxy sasId = null");
		}

		this.msObjId = mediaSessionObjId;
		this.msContainerProxyId = containerMsId;
	}

	public SipApplicationSession getProxySAS() {
		SipApplicationSession sas = null;

		if (sasId == null) {
			log.debug("DlgcProxy: getProxySAS proxyId is null");
		}

		// On TeleStax with 309 API sync, look the session up without creating it
		if (DlgcInstrumentPropertyMgr.bSync309ApiSupport && 
				DlgcSipServlet.APP_SERVER_PLATFORM.equalsIgnoreCase("TELESTAX")) {
			
			// The cast relies on getSSU returning the TeleStax extension whenever both conditions
			// above hold.
			SipSessionsUtilExt ssuE = (SipSessionsUtilExt) DlgcSipServlet.getSSU();
			sas = ssuE.getApplicationSessionById(sasId, false);
		} else {
			sas = DlgcSipServlet.getSSU().getApplicationSessionById(sasId);
		}
		return sas;
	}

	/**
	 * Same lookup as getProxySAS() but for any given id instead of this proxy's own sasId.
	 */
	public SipApplicationSession getProxySAS(String proxId) {
		SipApplicationSession sas = null;

		if (proxId == null) {
			log.debug("DlgcProxy: getProxySAS proxyId is null");
		}
		
		// On TeleStax with 309 API sync, look the session up without creating it
		if (DlgcInstrumentPropertyMgr.bSync309ApiSupport && 
				DlgcSipServlet.APP_SERVER_PLATFORM.equalsIgnoreCase("TELESTAX")) {
			
			SipSessionsUtilExt ssuE = (SipSessionsUtilExt) DlgcSipServlet.getSSU();
			sas = ssuE.getApplicationSessionById(proxId, false);
		} else {
			sas = DlgcSipServlet.getSSU().getApplicationSessionById(proxId);
		}
		return sas;
	}

	public String getProxyId() {
		return sasId;
	}

	/**
	 * Stores the session under the media session object id, the same key getMediaSessionX reads.
	 * Nothing is stored while bSaveMediaSessionProxy is off.
	 */
	public void saveMediaSession(SipApplicationSession appSession, DlgcMediaSession session) {
		if (DlgcInstrumentPropertyMgr.bSaveMediaSessionProxy) {
			if (appSession != null) {
				log.debug("DlgcProxy::saveMediaSession: setAttribute on Media Session.");
				appSession.setAttribute(this.getMsObjectId(), session);
			} else {
				log.debug("DlgcProxy::saveMediaSession: cant save Media Session since appSession is null");
			}
		}
	}

	/**
	 * Returns null when the SAS is not found or nothing was saved under the media session object
	 * id.
	 */
	public MediaSession getMediaSessionX() {
		MediaSession ms = null;

		SipApplicationSession appSession = getProxySAS();
		if (appSession != null) {
			log.debug("DlgcProxy::getMediaSessionX: via getAttribute on Media Session.");
			ms = (MediaSession) appSession.getAttribute(this.getMsObjectId());
		} else {
			log.debug("DlgcProxy::getMediaSessionX: cant save Media Session since appSession is null");
		}
		return ms;
	}

	public String getMsObjectId() {
		return msObjId;
	}

	public void setStandaloneObject(MediaObject mo) {
		standAloneObject = mo;
	}

	public MediaObject getStandaloneObject() {
		return standAloneObject;
	}

	public String getContainerProxyId() {
		return msContainerProxyId;
	}

	protected String sasId = null;
	protected String msContainerProxyId = null;
	protected String msObjId = null;

	// Holds a reference to a standalone media object; not serialized
	private transient MediaObject standAloneObject = null;
	private static Logger log = LoggerFactory.getLogger(DlgcProxy.class);
}

package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;

import java.io.Serializable;

import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipURI;

/**
 * The addressing of one media server dialog: the connector and media server
 * addresses, the session timer settings and the media object that owns the dialog.
 */
public class DlgcSessionAttributeProxy implements Serializable {

	private static final long serialVersionUID = 1L;

	public String sipHandler;
	public String msIp;
	public int msPort;
	/** The request URI user: msml=... for a media leg, conf=... for a conference leg. */
	public String user;
	public String msDisplayName;
	public String jmcIp;
	public int jmcPort;
	public String jmcUserName;
	public String jmcDisplayName;
	public boolean sessionTimerSwitch;
	public int sessionTimerMaxTimeout;
	public int sessionTimerMinTimeout;

	/**
	 * Only sasId survives serialization. After deserialization, sas is null and getSipAppSession
	 * looks the session up again by this id.
	 */
	private String sasId;
	private transient SipApplicationSession sas;
	private final DlgcSipConnectorContentIdsProxy owner;

	public DlgcSessionAttributeProxy(SipApplicationSession sas, String sipHandler, String msIp, Integer msPort,
			String user, String msDisplayName, String jmcIp, Integer jmcPort, String jmcUserName,
			String jmcDisplayName, boolean sessionTimerSwitch, int sessionTimerMaxTimeout, int sessionTimerMinTimeout,
			DlgcJoinableContainer owner, DlgcJoinableContainer master) {
		setSipAppSession(sas);
		this.sipHandler = sipHandler;
		this.msIp = msIp;
		// msPort and jmcPort must not be null, because unboxing a null Integer throws
		// NullPointerException.
		this.msPort = msPort;
		this.user = user;
		this.msDisplayName = msDisplayName;
		this.jmcIp = jmcIp;
		this.jmcPort = jmcPort;
		this.jmcUserName = jmcUserName;
		this.jmcDisplayName = jmcDisplayName;
		this.sessionTimerSwitch = sessionTimerSwitch;
		this.sessionTimerMaxTimeout = sessionTimerMaxTimeout;
		this.sessionTimerMinTimeout = sessionTimerMinTimeout;
		// The owner is kept as an id proxy whose object caches are transient, so serializing these
		// attributes does not serialize the container itself. A null owner is left null.
		this.owner = owner == null ? null : new DlgcSipConnectorContentIdsProxy(owner, null);
	}

	public void setSipAppSession(SipApplicationSession sas) {
		this.sas = sas;
		this.sasId = sas == null ? null : sas.getId();
	}

	public SipApplicationSession getSipAppSession() {
		// The lookup runs only while the cache is empty, so a live session is reused until the
		// next deserialization.
		if (sas == null && sasId != null) {
			sas = DlgcSipServlet.getSSU().getApplicationSessionById(sasId);
		}
		return sas;
	}

	/** The media object that owns the dialog, or null for a media server probe. */
	public DlgcSipConnectorContentIdsProxy getOwner() {
		return owner;
	}

	public SipURI getConnectorURI() {
		SipURI uri = factory().createSipURI(jmcUserName, jmcIp);
		uri.setPort(jmcPort);
		return uri;
	}

	public SipURI getMSURI() {
		// The URI reads sip:user@msIp:msPort, for example sip:msml=monitor@<msIp>:<msPort> for a
		// probe.
		SipURI uri = factory().createSipURI(user, msIp);
		uri.setPort(msPort);
		return uri;
	}

	public Address getConnectorAddress() {
		Address address = factory().createAddress(getConnectorURI());
		address.setDisplayName(jmcDisplayName);
		return address;
	}

	public Address getMSAddress() {
		Address address = factory().createAddress(getMSURI());
		address.setDisplayName(msDisplayName);
		return address;
	}

	/** The From address of a request of the given method. */
	public Address getConnectorAddress(String sipMethod) {
		// sipMethod is ignored, so every method gets the same From address.
		return getConnectorAddress();
	}

	/** The To address of a request of the given method. */
	public Address getMSAddress(String sipMethod) {
		// sipMethod is ignored, so every method gets the same To address.
		return getMSAddress();
	}

	private static SipFactory factory() {
		// The factory of DlgcSipServlet is preferred. The monitor servlet's factory is used only
		// when that one returns null.
		return DlgcSipServlet.getSipFactory() != null ? DlgcSipServlet.getSipFactory() : DlgcMsMonitorServlet.getSipFactory();
	}
}

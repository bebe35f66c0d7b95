/*
 * Part of the stand-in SIP servlet container (see SipContainer): a SipSession, one SIP dialog. It
 * builds the dialog's requests (Call-ID, tags, CSeq, target) itself, so the CSeq of a request is
 * known as soon as the request is created.
 */
package com.quanenix.dialogic.stubs.container;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;
import javax.sip.InvalidArgumentException;
import javax.sip.address.Address;
import javax.sip.address.URI;
import javax.sip.header.ViaHeader;
import javax.sip.message.Request;

/**
 * Keeps the dialog state that SipContainer or the Factory fill in, and registers itself in its
 * application session's map when built. newRequest raises the CSeq under the session's lock before
 * build assembles the request.
 */
public final class Session {

	final AppSession app;
	final SipSession self;
	private final SipContainer container;
	private final String id;
	private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
	String callId;
	String localTag;
	String remoteTag;
	Address localAddress;
	Address remoteAddress;
	URI remoteTarget;
	private long cseq = 0;
	String handler;
	private volatile boolean valid = true;

	Session(AppSession app, String id) {
		this.app = app;
		this.container = app.container;
		this.id = id;
		handler = container.mainServlet;
		self = Forwarder.wrap(this, SipSession.class);
		app.sessions.put(id, this);
	}

	public String getId() {
		return id;
	}

	public String getCallId() {
		return callId;
	}

	/**
	 * Unlike a SIP servlet container's SipSession, which throws IllegalStateException on an
	 * invalidated session, this getter does not check the valid flag.
	 */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	/** Later responses and requests of the dialog go to the named servlet. */
	public void setHandler(String name) throws ServletException {
		if (!container.servlets.containsKey(name)) {
			throw new ServletException("No servlet named " + name);
		}
		handler = name;
	}

	void terminate() {
		valid = false;
		container.sessionsByCallId.remove(callId);
	}

	public SipServletRequest createRequest(String method) {
		if (!valid || remoteTag == null) {
			throw new IllegalStateException("The SIP session " + id + " has no confirmed dialog");
		}
		return newRequest(method, false).request();
	}

	/** A request of the dialog with the next CSeq. */
	synchronized Message newRequest(String method, boolean initial) {
		return new Message(this, build(method, ++cseq), initial);
	}

	Request build(String method, long cseqNumber) {
		try {
			ArrayList<ViaHeader> vias = new ArrayList<ViaHeader>();
			vias.add(container.headers.createViaHeader(container.host, container.port, container.transport, SipContainer.branch()));
			Request request = container.messages.createRequest(remoteTarget, method,
					container.headers.createCallIdHeader(callId), container.headers.createCSeqHeader(cseqNumber, method),
					container.headers.createFromHeader(localAddress, localTag),
					container.headers.createToHeader(remoteAddress, remoteTag), vias, container.headers.createMaxForwardsHeader(70));
			request.addHeader(container.contact(localAddress));
			return request;
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		} catch (InvalidArgumentException e) {
			throw new IllegalArgumentException(e);
		}
	}
}

/*
 * Part of the stand-in SIP servlet container (see SipContainer): a SipServletRequest or
 * SipServletResponse over a JAIN SIP message. Requests the connector sends go out through a client
 * transaction (an ACK of a 2xx statelessly: the container never acknowledges a 2xx by itself);
 * responses the connector creates go out through the request's server transaction.
 */
package com.quanenix.dialogic.stubs.container;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.URI;
import javax.sip.ClientTransaction;
import javax.sip.ServerTransaction;
import javax.sip.SipException;
import javax.sip.header.CSeqHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.Header;
import javax.sip.header.ToHeader;
import javax.sip.message.Request;
import javax.sip.message.Response;

import gov.nist.javax.sip.header.SIPHeader;

/**
 * Holds one JAIN SIP request or response and hands it out through the servlet interface that
 * matches the constructor used, as wrapped by Forwarder.wrap. Headers, content and the To address
 * are read and written directly on that JAIN message. A response keeps the Message of the request
 * it answers, which is how send reaches the server transaction and how getRequest finds the
 * request.
 */
public final class Message {

	final Session session;
	final javax.sip.message.Message jain;
	/** For a response: the request it answers. */
	final Message request;
	private final boolean initial;
	private final Object self;
	private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
	/** For a request from the media server: the transaction its responses go through. */
	ServerTransaction serverTransaction;

	Message(Session session, Request request, boolean initial) {
		this.session = session;
		this.jain = request;
		this.request = null;
		this.initial = initial;
		self = Forwarder.wrap(this, SipServletRequest.class);
	}

	Message(Session session, Response response, Message request) {
		this.session = session;
		this.jain = response;
		this.request = request;
		this.initial = false;
		self = Forwarder.wrap(this, SipServletResponse.class);
	}

	SipServletRequest request() {
		return (SipServletRequest) self;
	}

	SipServletResponse response() {
		return (SipServletResponse) self;
	}

	/* ---- SipServletMessage ---- */

	public String getMethod() {
		return jain instanceof Request ? ((Request) jain).getMethod() : ((CSeqHeader) jain.getHeader(CSeqHeader.NAME)).getMethod();
	}

	public String getHeader(String name) {
		Header header = jain.getHeader(name);
		return header == null ? null : ((SIPHeader) header).getHeaderValue();
	}

	private Header header(String name, String value) {
		try {
			return session.app.container.headers.createHeader(name, value);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid " + name + ": " + value, e);
		}
	}

	public void setHeader(String name, String value) {
		jain.removeHeader(name);
		addHeader(name, value);
	}

	/** Adds a header; a comma-separated list of values adds one header for each. */
	public void addHeader(String name, String value) {
		for (String one : value.split(",")) {
			jain.addHeader(header(name, one.trim()));
		}
	}

	public void setContent(Object content, String contentType) throws UnsupportedEncodingException {
		byte[] body = content instanceof byte[] ? (byte[]) content : content.toString().getBytes("UTF-8");
		try {
			jain.setContent(body, (ContentTypeHeader) header(ContentTypeHeader.NAME, contentType));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public byte[] getRawContent() {
		return jain.getRawContent();
	}

	public String getContentType() {
		return getHeader(ContentTypeHeader.NAME);
	}

	public Address getTo() {
		ToHeader to = (ToHeader) jain.getHeader(ToHeader.NAME);
		return Addresses.address(to.getAddress(), to);
	}

	public SipSession getSession() {
		return session.self;
	}

	public SipApplicationSession getApplicationSession() {
		return session.app.self;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public void send() throws IOException {
		try {
			if (jain instanceof Response) {
				request.serverTransaction.sendResponse((Response) jain);
			} else if (Request.ACK.equals(getMethod())) {
				session.app.container.provider.sendRequest((Request) jain);
			} else {
				ClientTransaction transaction = session.app.container.provider.getNewClientTransaction((Request) jain);
				transaction.setApplicationData(this);
				if (initial) {
					session.app.container.sessionsByCallId.put(session.callId, session);
				}
				transaction.sendRequest();
			}
		} catch (SipException e) {
			throw new IOException("Cannot send " + getMethod() + ": " + e.getMessage(), e);
		} catch (Exception e) {
			throw new IOException("Cannot send " + getMethod() + ": " + e, e);
		}
	}

	/* ---- SipServletRequest ---- */

	public boolean isInitial() {
		return initial;
	}

	public void setRequestURI(URI uri) {
		((Request) jain).setRequestURI(Addresses.jain(uri));
	}

	public SipServletResponse createResponse(int status) {
		try {
			Response response = session.app.container.messages.createResponse(status, (Request) jain);
			ToHeader to = (ToHeader) response.getHeader(ToHeader.NAME);
			if (to.getTag() == null && status > 100) {
				to.setTag(session.localTag);
			}
			if (status < 300) {
				response.addHeader(session.app.container.contact(session.localAddress));
			}
			return new Message(session, response, this).response();
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/* ---- SipServletResponse ---- */

	public int getStatus() {
		return ((Response) jain).getStatusCode();
	}

	public SipServletRequest getRequest() {
		return request.request();
	}

	public boolean isBranchResponse() {
		// Always false in this stub; in a SIP servlet container it is true for a response that
		// arrived on a proxy branch.
		return false;
	}

	/** The ACK of a 2xx to an INVITE, which the application sends. */
	public SipServletRequest createAck() {
		long cseq = ((CSeqHeader) request.jain.getHeader(CSeqHeader.NAME)).getSeqNumber();
		return new Message(session, session.build(Request.ACK, cseq), false).request();
	}

	@Override
	public String toString() {
		return jain.toString();
	}
}

/*
 * Stand-in for the SIP servlet container (JSR 289, such as OCCAS or TeleStax) that hosts the
 * connector; no such container is served by Maven Central. It is a small container over the JAIN SIP
 * reference stack: it loads the servlets named in a sip.xml, gives them a ServletContext with its
 * SipFactory, SipSessionsUtil and outbound interface, and hands them the requests and responses of
 * their SIP sessions. Only the javax.servlet.sip members the connector calls are implemented.
 */
package com.quanenix.dialogic.stubs.container;

import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;
import javax.sip.ClientTransaction;
import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.ListeningPoint;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.ServerTransaction;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.TimeoutEvent;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.address.AddressFactory;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContactHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.ToHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;
import javax.xml.parsers.DocumentBuilderFactory;

import gov.nist.javax.sip.SipStackImpl;
import gov.nist.javax.sip.address.AddressFactoryImpl;
import gov.nist.javax.sip.header.HeaderFactoryImpl;
import gov.nist.javax.sip.message.MessageFactoryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs one JAIN SIP stack on a single UDP listening point and is its SipListener. An incoming
 * request is matched to a Session by Call-ID through sessionsByCallId; a response or a timeout is
 * matched through the Message stored as its client transaction's application data. A non-ACK
 * request with no known Session and no To tag opens a new application session and Session.
 * dispatch then queues each message on that application session's worker, so the servlet named by
 * the Session's handler gets them one at a time, in order. start runs deploy after the
 * constructor, so each servlet's init gets a context backed by contextAttributes, which the
 * constructor has already filled.
 */
public final class SipContainer implements SipListener {

	private static Logger log = LoggerFactory.getLogger(SipContainer.class);
	private static final AtomicLong ids = new AtomicLong();
	private static final Random random = new Random();

	final String host;
	final int port;
	final String transport = ListeningPoint.UDP;
	final AddressFactory addresses;
	final HeaderFactory headers;
	final MessageFactory messages;
	final SipProvider provider;
	private final SipStack stack;

	final Map<String, SipServlet> servlets = new LinkedHashMap<String, SipServlet>();
	String mainServlet;
	final Map<String, AppSession> appSessions = new ConcurrentHashMap<String, AppSession>();
	final Map<String, Session> sessionsByCallId = new ConcurrentHashMap<String, Session>();
	final Timer timer = new Timer("stand-in container timer", true);
	final ThreadFactory threads = new ThreadFactory() {
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "stand-in container session " + ids.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		}
	};
	private final Map<String, Object> contextAttributes = new ConcurrentHashMap<String, Object>();

	/** Starts a container on host:port (UDP) and deploys the servlets of a sip.xml found on the class path. */
	public static SipContainer start(String host, int port, String sipXmlResource) throws Exception {
		SipContainer container = new SipContainer(host, port);
		container.deploy(sipXmlResource);
		return container;
	}

	private SipContainer(String host, int port) throws Exception {
		this.host = host;
		this.port = port;
		Properties properties = new Properties();
		properties.setProperty("javax.sip.STACK_NAME", "stand-in-container-" + ids.incrementAndGet());
		properties.setProperty("javax.sip.AUTOMATIC_DIALOG_SUPPORT", "off");
		// one thread takes the messages from the network, so that each session gets them in order
		properties.setProperty("gov.nist.javax.sip.THREAD_POOL_SIZE", "1");
		// the stack is made directly, outside javax.sip.SipFactory, whose registry of stacks is the connector's
		stack = new SipStackImpl(properties);
		addresses = new AddressFactoryImpl();
		headers = new HeaderFactoryImpl();
		messages = new MessageFactoryImpl();
		provider = stack.createSipProvider(stack.createListeningPoint(host, port, transport));
		provider.addSipListener(this);
		contextAttributes.put(SipServlet.SIP_FACTORY, Forwarder.wrap(new Factory(), SipFactory.class));
		contextAttributes.put(SipServlet.SIP_SESSIONS_UTIL, new SessionsUtil(this));
		javax.sip.address.SipURI outbound = addresses.createSipURI(null, host);
		outbound.setPort(port);
		outbound.setTransportParam(transport);
		contextAttributes.put(SipServlet.OUTBOUND_INTERFACES, Collections.singletonList(Addresses.uri(outbound)));
	}

	/** Loads the servlets of a sip.xml in load-on-startup order and initialises them. */
	private void deploy(String sipXmlResource) throws Exception {
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(sipXmlResource);
		if (in == null) {
			throw new IllegalArgumentException("No " + sipXmlResource + " on the class path");
		}
		Document sipXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		in.close();
		List<Element> declared = new ArrayList<Element>();
		NodeList nodes = sipXml.getElementsByTagName("servlet");
		for (int i = 0; i < nodes.getLength(); i++) {
			declared.add((Element) nodes.item(i));
		}
		Collections.sort(declared, new Comparator<Element>() {
			public int compare(Element a, Element b) {
				return Integer.compare(startupOrder(a), startupOrder(b));
			}
		});
		ServletContext context = Forwarder.wrap(new Context(), ServletContext.class);
		for (Element element : declared) {
			String name = text(element, "servlet-name");
			SipServlet servlet = (SipServlet) Class.forName(text(element, "servlet-class"), true,
					Thread.currentThread().getContextClassLoader()).newInstance();
			servlets.put(name, servlet);
			if (mainServlet == null) {
				mainServlet = name;
			}
			servlet.init(Forwarder.wrap(new Config(name, context), ServletConfig.class));
			log.info("Servlet " + name + " started");
		}
		NodeList main = sipXml.getElementsByTagName("main-servlet");
		if (main.getLength() > 0) {
			mainServlet = main.item(0).getTextContent().trim();
		}
	}

	private static String text(Element element, String tag) {
		NodeList nodes = element.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static int startupOrder(Element servlet) {
		String order = text(servlet, "load-on-startup");
		return order == null ? Integer.MAX_VALUE : Integer.parseInt(order);
	}

	/** Destroys the servlets, invalidates the application sessions and stops the SIP stack. */
	public void stop() {
		for (SipServlet servlet : servlets.values()) {
			servlet.destroy();
		}
		for (AppSession app : new ArrayList<AppSession>(appSessions.values())) {
			if (app.isValid()) {
				app.invalidate();
			}
		}
		timer.cancel();
		stack.stop();
	}

	AppSession newAppSession() {
		String id = "sas" + ids.incrementAndGet() + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		AppSession app = new AppSession(this, id);
		appSessions.put(id, app);
		return app;
	}

	static String branch() {
		return "z9hG4bK" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	private static String tag() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** The Contact of this container for a local party. */
	ContactHeader contact(javax.sip.address.Address local) {
		try {
			String user = local.getURI() instanceof javax.sip.address.SipURI ? ((javax.sip.address.SipURI) local.getURI()).getUser() : null;
			javax.sip.address.SipURI uri = addresses.createSipURI(user, host);
			uri.setPort(port);
			return headers.createContactHeader(addresses.createAddress(uri));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Hands a message to the servlet of its SIP session, on its application session's thread. */
	private void dispatch(final Session session, final Message message) {
		session.app.execute(new Runnable() {
			public void run() {
				try {
					SipServlet servlet = servlets.get(session.handler);
					if (message.request == null && message.jain instanceof Request) {
						servlet.service(message.request(), null);
					} else {
						servlet.service(null, message.response());
					}
				} catch (Exception e) {
					log.error("Servlet " + session.handler + " failed on " + message.getMethod(), e);
				}
			}
		});
	}

	/* ---- SipListener ---- */

	public void processRequest(RequestEvent event) {
		Request request = event.getRequest();
		String callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
		Session session = sessionsByCallId.get(callId);
		if (Request.ACK.equals(request.getMethod())) {
			if (session != null) {
				dispatch(session, new Message(session, request, false));
			}
			return;
		}
		try {
			ServerTransaction transaction = event.getServerTransaction() != null ? event.getServerTransaction()
					: provider.getNewServerTransaction(request);
			ToHeader to = (ToHeader) request.getHeader(ToHeader.NAME);
			boolean initial = session == null;
			if (session == null && to.getTag() != null || session != null && !session.app.isValid()) {
				transaction.sendResponse(messages.createResponse(Response.CALL_OR_TRANSACTION_DOES_NOT_EXIST, request));
				return;
			}
			if (session == null) {
				FromHeader from = (FromHeader) request.getHeader(FromHeader.NAME);
				ContactHeader contact = (ContactHeader) request.getHeader(ContactHeader.NAME);
				session = new Session(newAppSession(), "ss" + ids.incrementAndGet());
				session.callId = callId;
				session.localTag = tag();
				session.remoteTag = from.getTag();
				session.localAddress = to.getAddress();
				session.remoteAddress = from.getAddress();
				session.remoteTarget = contact != null ? contact.getAddress().getURI() : from.getAddress().getURI();
				sessionsByCallId.put(callId, session);
			}
			if (Request.BYE.equals(request.getMethod())) {
				session.terminate();
			}
			Message message = new Message(session, request, initial);
			message.serverTransaction = transaction;
			dispatch(session, message);
		} catch (Exception e) {
			log.error("Cannot take the " + request.getMethod() + " request", e);
		}
	}

	public void processResponse(ResponseEvent event) {
		ClientTransaction transaction = event.getClientTransaction();
		if (transaction == null || !(transaction.getApplicationData() instanceof Message)) {
			return;
		}
		Message request = (Message) transaction.getApplicationData();
		Session session = request.session;
		Response response = event.getResponse();
		String method = ((CSeqHeader) response.getHeader(CSeqHeader.NAME)).getMethod();
		if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
			if (Request.INVITE.equals(method)) {
				session.remoteTag = ((ToHeader) response.getHeader(ToHeader.NAME)).getTag();
				ContactHeader contact = (ContactHeader) response.getHeader(ContactHeader.NAME);
				if (contact != null) {
					session.remoteTarget = contact.getAddress().getURI();
				}
			} else if (Request.BYE.equals(method)) {
				session.terminate();
			}
		}
		dispatch(session, new Message(session, response, request));
	}

	/** A request the media server does not answer gets a 408 response from the container. */
	public void processTimeout(TimeoutEvent event) {
		if (event.isServerTransaction() || !(event.getClientTransaction().getApplicationData() instanceof Message)) {
			return;
		}
		Message request = (Message) event.getClientTransaction().getApplicationData();
		try {
			Response timeout = messages.createResponse(Response.REQUEST_TIMEOUT, (Request) request.jain);
			dispatch(request.session, new Message(request.session, timeout, request));
		} catch (ParseException e) {
			log.error("Cannot build the timeout response", e);
		}
	}

	public void processIOException(IOExceptionEvent event) {
		log.warn("I/O error with " + event.getHost() + ":" + event.getPort());
	}

	public void processTransactionTerminated(TransactionTerminatedEvent event) {
	}

	public void processDialogTerminated(DialogTerminatedEvent event) {
	}

	/* ---- the SipFactory ---- */

	final class Factory {

		public SipApplicationSession createApplicationSession() {
			return newAppSession().self;
		}

		public SipServletRequest createRequest(SipApplicationSession sas, String method, Address from, Address to) {
			Session session = new Session(Forwarder.unwrap(sas, AppSession.class), "ss" + ids.incrementAndGet());
			session.callId = provider.getNewCallId().getCallId();
			session.localTag = tag();
			session.localAddress = Addresses.jain(from);
			session.remoteAddress = Addresses.jain(to);
			session.remoteTarget = session.remoteAddress.getURI();
			return session.newRequest(method, true).request();
		}

		public SipURI createSipURI(String user, String host) {
			try {
				return Addresses.uri(addresses.createSipURI(user, host));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		}

		public Address createAddress(URI uri) {
			return Addresses.address(addresses.createAddress(Addresses.jain(uri)), null);
		}
	}

	/* ---- the ServletContext and ServletConfig ---- */

	final class Context {

		public Object getAttribute(String name) {
			return contextAttributes.get(name);
		}
	}

	static final class Config {
		private final String name;
		private final ServletContext context;

		Config(String name, ServletContext context) {
			this.name = name;
			this.context = context;
		}

		public String getServletName() {
			return name;
		}

		public ServletContext getServletContext() {
			return context;
		}
	}
}

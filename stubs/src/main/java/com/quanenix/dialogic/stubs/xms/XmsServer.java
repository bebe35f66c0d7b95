/*
 * Stand-in for the Dialogic XMS media server, which cannot be had here. It is a JAIN SIP user agent that
 * computes every answer from the request: SDP answers (and offers), MSML (RFC 5707) results, and the
 * MSML events of the dialogs it runs (play, DTMF collect, record, DTMF generation) and of its
 * conferences. There is no media: a file plays for its length (8000 bytes a second), a recording
 * writes silence for as long as it lasts, and the digits a caller presses come from pressKeys.
 */
package com.quanenix.dialogic.stubs.xms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URI;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import javax.sip.address.SipURI;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContactHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import gov.nist.javax.sip.SipStackImpl;
import gov.nist.javax.sip.address.AddressFactoryImpl;
import gov.nist.javax.sip.header.HeaderFactoryImpl;
import gov.nist.javax.sip.message.MessageFactoryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.xml.sax.InputSource;

public final class XmsServer implements SipListener {

	private static Logger log = LoggerFactory.getLogger(XmsServer.class);
	private static final AtomicInteger ids = new AtomicInteger();
	private static final Random random = new Random();
	/** Bytes a second of the 8 kHz, 8 bit audio the stand-in plays and records. */
	private static final int BYTES_PER_SECOND = 8000;
	private static final String TERMINATE = "terminate";

	private final String host;
	private final int port;
	private final SipStack stack;
	private final SipProvider provider;
	private final AddressFactory addresses;
	private final HeaderFactory headers;
	private final MessageFactory messages;
	private final ExecutorService dialogThreads = Executors.newCachedThreadPool();

	private final Map<String, Connection> connectionsByCallId = new ConcurrentHashMap<String, Connection>();
	private final Map<String, Connection> connections = new ConcurrentHashMap<String, Connection>();
	private final Map<String, Conference> conferences = new ConcurrentHashMap<String, Conference>();
	private final Map<String, Dialog> dialogs = new ConcurrentHashMap<String, Dialog>();
	/** Digits pressed and not yet collected, by connection or conference id. */
	private final Map<String, StringBuilder> digitBuffers = new ConcurrentHashMap<String, StringBuilder>();
	private volatile String latestConnection;

	/** A SIP dialog with the connector: an MSML connection. */
	private final class Connection {
		final String id;
		final String tag;
		String callId;
		javax.sip.address.Address local;
		javax.sip.address.Address remote;
		String remoteTag;
		javax.sip.address.URI remoteTarget;
		long cseq = 0;
		String conference;

		Connection() {
			tag = Integer.toHexString(ids.incrementAndGet()) + Long.toHexString(random.nextLong() & 0xffffffL);
			id = "conn:" + tag;
		}
	}

	private static final class Conference {
		final String name;
		final String deleteWhen;
		final String control;
		final Set<String> members = Collections.synchronizedSet(new HashSet<String>());
		String layout;

		Conference(String name, String deleteWhen, String control) {
			this.name = name;
			this.deleteWhen = deleteWhen;
			this.control = control;
		}
	}

	/** An MSML result: its response code and description. */
	private static final class MsmlError extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		MsmlError(String code, String description) {
			super(description);
			this.code = code;
		}
	}

	/** Starts the media server on host:port (UDP). */
	public static XmsServer start(String host, int port) throws Exception {
		return new XmsServer(host, port);
	}

	private XmsServer(String host, int port) throws Exception {
		this.host = host;
		this.port = port;
		Properties properties = new Properties();
		properties.setProperty("javax.sip.STACK_NAME", "stand-in-xms-" + ids.incrementAndGet());
		properties.setProperty("javax.sip.AUTOMATIC_DIALOG_SUPPORT", "off");
		properties.setProperty("gov.nist.javax.sip.THREAD_POOL_SIZE", "1");
		// the stack is made directly, outside javax.sip.SipFactory, whose registry of stacks is the connector's
		stack = new SipStackImpl(properties);
		addresses = new AddressFactoryImpl();
		headers = new HeaderFactoryImpl();
		messages = new MessageFactoryImpl();
		provider = stack.createSipProvider(stack.createListeningPoint(host, port, ListeningPoint.UDP));
		provider.addSipListener(this);
		log.info("XMS stand-in listening on " + host + ":" + port);
	}

	public void stop() {
		for (Dialog dialog : dialogs.values()) {
			dialog.signal(TERMINATE);
		}
		dialogThreads.shutdownNow();
		stack.stop();
	}

	/* ---- the stand-in's own calls, which play the other side of the media ---- */

	/** The MSML id (conn:tag) of the connection created last. */
	public String latestConnection() {
		return latestConnection;
	}

	/** The caller on a connection presses keys: the digits reach the connection's (and its conference's) collects. */
	public void pressKeys(String connectionId, String digits) {
		Connection connection = connections.get(connectionId);
		List<String> targets = new ArrayList<String>();
		targets.add(connectionId);
		if (connection != null && connection.conference != null) {
			targets.add("conf:" + connection.conference);
		}
		for (char digit : digits.toCharArray()) {
			for (String target : targets) {
				buffer(target).append(digit);
				for (Dialog dialog : dialogs.values()) {
					if (dialog.target.equals(target)) {
						dialog.signal(String.valueOf(digit));
					}
				}
			}
		}
	}

	/** The ids of the connections that exist. */
	public Set<String> connections() {
		return new HashSet<String>(connections.keySet());
	}

	/** The names of the conferences that exist. */
	public Set<String> conferences() {
		return new HashSet<String>(conferences.keySet());
	}

	/** The connections joined to a conference. */
	public Set<String> members(String conference) {
		Conference conf = conferences.get(conference);
		return conf == null ? Collections.<String>emptySet() : new HashSet<String>(conf.members);
	}

	/** The video layout last set on a conference. */
	public String layout(String conference) {
		Conference conf = conferences.get(conference);
		return conf == null ? null : conf.layout;
	}

	/** The media server ends a connection (BYE). */
	public void hangUp(String connectionId) throws Exception {
		Connection connection = connections.get(connectionId);
		sendRequest(connection, Request.BYE, null, null);
		drop(connection);
	}

	/** The media server loses a connection without ending it (as after a restart): later requests on it get 481. */
	public void forget(String connectionId) {
		Connection connection = connections.remove(connectionId);
		connectionsByCallId.remove(connection.callId);
	}

	/** The media server refreshes a connection's session with a re-INVITE carrying a new offer; returns the response status. */
	public int refreshSession(String connectionId) throws Exception {
		Connection connection = connections.get(connectionId);
		return sendRequest(connection, Request.INVITE, "application/sdp", sdp(null, connection));
	}

	/** The media server refreshes a connection's session with an UPDATE; returns the response status. */
	public int update(String connectionId) throws Exception {
		return sendRequest(connections.get(connectionId), Request.UPDATE, null, null);
	}

	/* ---- SIP ---- */

	public void processRequest(RequestEvent event) {
		Request request = event.getRequest();
		String method = request.getMethod();
		Connection connection = connectionsByCallId.get(((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId());
		try {
			if (Request.ACK.equals(method)) {
				if (connection != null && request.getRawContent() != null) {
					log.debug(connection.id + " answer in the ACK");
				}
				return;
			}
			ServerTransaction transaction = event.getServerTransaction() != null ? event.getServerTransaction()
					: provider.getNewServerTransaction(request);
			if (Request.INVITE.equals(method) && connection == null) {
				invite(request, transaction);
			} else if (Request.OPTIONS.equals(method)) {
				transaction.sendResponse(messages.createResponse(Response.OK, request));
			} else if (connection == null) {
				transaction.sendResponse(messages.createResponse(Response.CALL_OR_TRANSACTION_DOES_NOT_EXIST, request));
			} else if (Request.INVITE.equals(method)) {
				String body = body(request);
				respond(transaction, request, connection, Response.OK, "application/sdp", sdp(body, connection));
			} else if (Request.BYE.equals(method)) {
				transaction.sendResponse(messages.createResponse(Response.OK, request));
				drop(connection);
			} else if (Request.INFO.equals(method)) {
				info(request, transaction, connection);
			} else {
				respond(transaction, request, connection, Response.OK, null, null);
			}
		} catch (Exception e) {
			log.error("XMS stand-in cannot take the " + method, e);
		}
	}

	/** A new connection: an SDP offer (or none), or a multipart body with the MSML of a conference leg. */
	private void invite(Request request, ServerTransaction transaction) throws Exception {
		Connection connection = new Connection();
		FromHeader from = (FromHeader) request.getHeader(FromHeader.NAME);
		ContactHeader contact = (ContactHeader) request.getHeader(ContactHeader.NAME);
		connection.callId = ((CallIdHeader) request.getHeader(CallIdHeader.NAME)).getCallId();
		connection.local = ((ToHeader) request.getHeader(ToHeader.NAME)).getAddress();
		connection.remote = from.getAddress();
		connection.remoteTag = from.getTag();
		connection.remoteTarget = contact != null ? contact.getAddress().getURI() : from.getAddress().getURI();
		String user = ((SipURI) request.getRequestURI()).getUser();
		String contentType = request.getHeader(ContentTypeHeader.NAME) == null ? ""
				: ((ContentTypeHeader) request.getHeader(ContentTypeHeader.NAME)).getContentSubType();
		String offer = body(request);
		String msml = null;
		if (contentType.equalsIgnoreCase("mixed")) {
			Map<String, String> parts = parts(request);
			offer = parts.get("application/sdp");
			for (Map.Entry<String, String> part : parts.entrySet()) {
				if (!part.getKey().equals("application/sdp")) {
					msml = part.getValue();
				}
			}
		}
		if (offer != null && !offer.startsWith("v=")) {
			transaction.sendResponse(messages.createResponse(Response.NOT_ACCEPTABLE_HERE, request));
			return;
		}
		String result = null;
		if (user != null && user.startsWith("conf=")) {
			String conference = user.substring("conf=".length());
			try {
				joinLeg(connection, conference, msml);
				result = result("200", null, null);
			} catch (MsmlError e) {
				if (msml == null) {
					transaction.sendResponse(messages.createResponse(Response.NOT_FOUND, request));
					return;
				}
				result = result(e.code, e.getMessage(), null);
			}
		}
		connectionsByCallId.put(connection.callId, connection);
		connections.put(connection.id, connection);
		latestConnection = connection.id;
		String answer = sdp(offer, connection);
		if (msml == null) {
			respond(transaction, request, connection, Response.OK, "application/sdp", answer);
		} else {
			String boundary = "xms" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
			String multipart = "--" + boundary + "\r\nContent-Type: application/sdp\r\n\r\n" + answer + "\r\n--" + boundary
					+ "\r\nContent-Type: application/msml+xml\r\n\r\n" + result + "\r\n--" + boundary + "--\r\n";
			respond(transaction, request, connection, Response.OK, "multipart/mixed;boundary=" + boundary, multipart);
		}
	}

	/** A conference leg: the MSML creates the conference, or joins the leg to the one named in the Request-URI. */
	private void joinLeg(Connection connection, String conference, String msml) throws Exception {
		Element root = msml == null ? null : parse(msml);
		for (Element element : root == null ? Collections.<Element>emptyList() : children(root)) {
			if (element.getTagName().equals("createconference")) {
				createConference(conference, element, connection.id);
			}
		}
		Conference conf = conferences.get(conference);
		if (conf == null) {
			throw new MsmlError("404", "Unknown conference " + conference);
		}
		conf.members.add(connection.id);
		connection.conference = conference;
	}

	private void createConference(String name, Element element, String control) throws MsmlError {
		if (name == null || name.isEmpty() || conferences.containsKey(name)) {
			throw new MsmlError("409", "Conference " + name + " exists or has no name");
		}
		conferences.put(name, new Conference(name, element.getAttribute("deletewhen"), control));
	}

	/** MSML requests on a connection: each answered by one result; dialogs start once the result is sent. */
	private void info(Request request, ServerTransaction transaction, Connection connection) throws Exception {
		List<Dialog> started = new ArrayList<Dialog>();
		String result;
		try {
			Element root = parse(body(request));
			String dialogId = null;
			String confId = null;
			for (Element element : children(root)) {
				String name = element.getTagName();
				if (name.equals("dialogstart")) {
					Dialog dialog = new Dialog(element, connection);
					started.add(dialog);
					dialogId = dialog.id;
				} else if (name.equals("dialogend")) {
					Dialog dialog = dialogs.get(element.getAttribute("id"));
					if (dialog == null) {
						throw new MsmlError("404", "Unknown dialog " + element.getAttribute("id"));
					}
					dialog.signal(TERMINATE);
				} else if (name.equals("createconference")) {
					createConference(element.getAttribute("name"), element, connection.id);
					confId = "conf:" + element.getAttribute("name");
				} else if (name.equals("destroyconference")) {
					deleteConference(conference(element.getAttribute("id")).name);
				} else if (name.equals("join") || name.equals("unjoin") || name.equals("modifystream")) {
					joinOrUnjoin(name, element.getAttribute("id1"), element.getAttribute("id2"));
				} else if (name.equals("modifyconference")) {
					Conference conference = conference(element.getAttribute("id"));
					for (Element layout : children(element)) {
						conference.layout = validLayout(layout);
					}
				} else {
					throw new MsmlError("501", "Unsupported MSML request " + name);
				}
			}
			result = result("200", null, dialogId != null ? "<dialogid>" + dialogId + "</dialogid>"
					: confId != null ? "<confid>" + confId + "</confid>" : null);
		} catch (MsmlError e) {
			started.clear();
			result = result(e.code, e.getMessage(), null);
		}
		respond(transaction, request, connection, Response.OK, "application/msml+xml", result);
		for (Dialog dialog : started) {
			dialogs.put(dialog.id, dialog);
			dialogThreads.execute(dialog);
		}
	}

	private Conference conference(String id) throws MsmlError {
		Conference conference = id == null ? null : conferences.get(id.replaceFirst("^conf:", ""));
		if (conference == null) {
			throw new MsmlError("404", "Unknown conference " + id);
		}
		return conference;
	}

	private void joinOrUnjoin(String operation, String id1, String id2) throws MsmlError {
		Connection connection = connections.get(id1);
		Conference conference = conference(id2);
		if (connection == null) {
			throw new MsmlError("404", "Unknown connection " + id1);
		}
		if (operation.equals("join")) {
			conference.members.add(id1);
			connection.conference = conference.name;
		} else if (!conference.members.contains(id1)) {
			throw new MsmlError("404", id1 + " is not joined to " + id2);
		} else if (operation.equals("unjoin")) {
			conference.members.remove(id1);
			connection.conference = null;
		}
	}

	private void deleteConference(String name) {
		Conference conference = conferences.remove(name);
		for (String member : conference.members) {
			Connection connection = connections.get(member);
			if (connection != null) {
				connection.conference = null;
			}
		}
	}

	/** Checks a video layout against the dlgcsmil schema; returns its text. */
	private String validLayout(Element videolayout) throws MsmlError {
		Element layout = children(videolayout).isEmpty() ? null : children(videolayout).get(0);
		try {
			if (layout == null || !layout.getTagName().equals("dlgcsmil")) {
				throw new MsmlError("400", "The video layout has no dlgcsmil document");
			}
			Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
					.newSchema(XmsServer.class.getClassLoader().getResource("dlgcsmil.xsd"));
			schema.newValidator().validate(new DOMSource(layout));
			return ((DOMImplementationLS) layout.getOwnerDocument().getImplementation()).createLSSerializer().writeToString(layout);
		} catch (MsmlError e) {
			throw e;
		} catch (Exception e) {
			throw new MsmlError("400", "Invalid video layout: " + e.getMessage());
		}
	}

	/** The connection ends: its dialogs stop without events; a conference it controls ends with it (deletewhen=nocontrol). */
	private void drop(Connection connection) {
		connectionsByCallId.remove(connection.callId);
		connections.remove(connection.id);
		for (Dialog dialog : dialogs.values()) {
			if (dialog.source == connection) {
				dialog.silent = true;
				dialog.signal(TERMINATE);
			}
		}
		for (Conference conference : new ArrayList<Conference>(conferences.values())) {
			conference.members.remove(connection.id);
			if (connection.id.equals(conference.control) && !"never".equals(conference.deleteWhen)) {
				deleteConference(conference.name);
			}
		}
	}

	public void processResponse(ResponseEvent event) {
		ClientTransaction transaction = event.getClientTransaction();
		if (transaction != null && transaction.getApplicationData() instanceof BlockingQueue) {
			@SuppressWarnings("unchecked")
			BlockingQueue<Response> waiter = (BlockingQueue<Response>) transaction.getApplicationData();
			if (event.getResponse().getStatusCode() >= 200) {
				waiter.offer(event.getResponse());
			}
		}
	}

	public void processTimeout(TimeoutEvent event) {
		log.warn("XMS stand-in: no answer from the connector");
	}

	public void processIOException(IOExceptionEvent event) {
	}

	public void processTransactionTerminated(TransactionTerminatedEvent event) {
	}

	public void processDialogTerminated(DialogTerminatedEvent event) {
	}

	/** Sends a request on a connection and waits for its final response; acknowledges a 2xx to a re-INVITE. */
	private int sendRequest(Connection connection, String method, String contentType, String body) throws Exception {
		Request request;
		long cseq;
		synchronized (connection) {
			cseq = ++connection.cseq;
			request = request(connection, method, cseq);
		}
		if (body != null) {
			request.setContent(body, (ContentTypeHeader) headers.createHeader(ContentTypeHeader.NAME, contentType));
		}
		BlockingQueue<Response> waiter = new LinkedBlockingQueue<Response>(); // keeps a response that comes before the wait
		ClientTransaction transaction = provider.getNewClientTransaction(request);
		transaction.setApplicationData(waiter);
		transaction.sendRequest();
		// The wait is a fixed 5 seconds, and a missing answer reads as 408. The stack's own SIP
		// transaction runs on to its RFC 3261 timeout of 64 times T1, which is 32 seconds with the
		// default T1.
		Response response = waiter.poll(5, TimeUnit.SECONDS);
		if (response == null) {
			return Response.REQUEST_TIMEOUT;
		}
		if (Request.INVITE.equals(method) && response.getStatusCode() < 300) {
			provider.sendRequest(request(connection, Request.ACK, cseq));
		}
		return response.getStatusCode();
	}

	private Request request(Connection connection, String method, long cseq) throws Exception {
		ArrayList<ViaHeader> vias = new ArrayList<ViaHeader>();
		vias.add(headers.createViaHeader(host, port, ListeningPoint.UDP, "z9hG4bK" + Long.toHexString(random.nextLong() & Long.MAX_VALUE)));
		Request request = messages.createRequest(connection.remoteTarget, method, headers.createCallIdHeader(connection.callId),
				headers.createCSeqHeader(cseq, method), headers.createFromHeader(connection.local, connection.tag),
				headers.createToHeader(connection.remote, connection.remoteTag), vias, headers.createMaxForwardsHeader(70));
		request.addHeader(contact(connection));
		return request;
	}

	private ContactHeader contact(Connection connection) throws ParseException {
		SipURI uri = addresses.createSipURI(((SipURI) connection.local.getURI()).getUser(), host);
		uri.setPort(port);
		return headers.createContactHeader(addresses.createAddress(uri));
	}

	private void respond(ServerTransaction transaction, Request request, Connection connection, int status,
			String contentType, String body) throws Exception {
		Response response = messages.createResponse(status, request);
		((ToHeader) response.getHeader(ToHeader.NAME)).setTag(connection.tag);
		response.addHeader(contact(connection));
		if (request.getHeader("Session-Expires") != null) {
			String expires = request.getHeader("Session-Expires").toString().split(":", 2)[1].split(";")[0];
			response.addHeader(headers.createHeader("Session-Expires", expires.trim() + ";refresher=uas"));
			response.addHeader(headers.createHeader("Require", "timer"));
		}
		if (body != null) {
			response.setContent(body, (ContentTypeHeader) headers.createHeader(ContentTypeHeader.NAME, contentType));
		}
		transaction.sendResponse(response);
	}

	/** An SDP answer to an offer (the offer's media with their first format), or an offer when there is none. */
	private String sdp(String offer, Connection connection) {
		// No port is bound or reserved here, where a media server would receive RTP. The port only
		// appears in the SDP and comes from the tag's hash. For example, a hash of 123456 gives
		// 20000 + 2 * (123456 % 5000) = 20000 + 2 * 3456 = 26912, an even port between 20000 and
		// 29998. Each further m-line of an answer takes the next even port.
		int rtpPort = 20000 + 2 * (Math.abs(connection.tag.hashCode()) % 5000);
		StringBuilder sdp = new StringBuilder("v=0\r\no=xms " + rtpPort + " " + System.currentTimeMillis() / 1000 + " IN IP4 " + host
				+ "\r\ns=XMS stand-in\r\nc=IN IP4 " + host + "\r\nt=0 0\r\n");
		if (offer == null) {
			sdp.append("m=audio ").append(rtpPort).append(" RTP/AVP 0 8\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=sendrecv\r\n");
			return sdp.toString();
		}
		String format = null;
		for (String line : offer.split("\r?\n")) {
			if (line.startsWith("m=")) {
				String[] fields = line.substring(2).trim().split(" ");
				format = fields.length > 3 ? fields[3] : null;
				sdp.append("m=").append(fields[0]).append(' ').append(rtpPort).append(' ').append(fields[2])
						.append(format != null ? " " + format : "").append("\r\n");
				rtpPort += 2;
			} else if (line.startsWith("a=rtpmap:" + format + " ") || line.startsWith("a=crypto:")) {
				sdp.append(line).append("\r\n");
			}
		}
		return sdp.toString();
	}

	/* ---- MSML dialogs ---- */

	/** A running MSML dialog; its MOML runs on its own thread. */
	private final class Dialog implements Runnable {
		final String id;
		final String target;
		final Connection source;
		private final Element moml;
		private final BlockingQueue<String> signals = new LinkedBlockingQueue<String>();
		volatile boolean terminated = false;
		volatile boolean silent = false;

		Dialog(Element dialogstart, Connection source) throws MsmlError {
			target = dialogstart.getAttribute("target");
			if (!connections.containsKey(target) && !conferences.containsKey(target.replaceFirst("^conf:", ""))) {
				throw new MsmlError("404", "Unknown target " + target);
			}
			id = target + "/dialog:" + dialogstart.getAttribute("name");
			this.source = source;
			moml = children(dialogstart).isEmpty() ? null : children(dialogstart).get(0);
		}

		void signal(String signal) {
			if (TERMINATE.equals(signal)) {
				terminated = true;
			}
			signals.offer(signal);
		}

		/** Waits up to a time (negative: no limit) for a digit or the end of the dialog; null when the time is up. */
		String await(long millis) throws InterruptedException {
			if (terminated) {
				return TERMINATE;
			}
			String signal = millis < 0 ? signals.take() : signals.poll(millis, TimeUnit.MILLISECONDS);
			return terminated ? TERMINATE : signal;
		}

		public void run() {
			try {
				if (moml != null) {
					run(moml);
				}
				event("msml.dialog.exit");
			} catch (MsmlError e) {
				event("msml.dialog.exit", "dialog.exit.status", e.code, "dialog.exit.description", e.getMessage());
			} catch (Exception e) {
				log.error("XMS stand-in dialog " + id + " failed", e);
			} finally {
				dialogs.remove(id);
			}
		}

		private void run(Element element) throws Exception {
			String name = element.getTagName();
			if (name.equals("play")) {
				play(element);
			} else if (name.equals("dtmf")) {
				collect(element);
			} else if (name.equals("group")) {
				for (Element child : children(element)) {
					run(child);
				}
			} else if (name.equals("record")) {
				record(element);
			} else if (name.equals("dtmfgen")) {
				generate(element);
			} else {
				throw new MsmlError("1", "[" + name + "]: unsupported");
			}
		}

		/** Plays each audio URI for its length; a digit ends a barge-in play. */
		private void play(Element play) throws Exception {
			List<File> files = new ArrayList<File>();
			for (Element audio : descendants(play, "audio")) {
				URI uri = URI.create(audio.getAttribute("uri"));
				if (!"file".equals(uri.getScheme())) {
					throw new MsmlError("1", "[play]: 1 Unknown uri scheme");
				}
				if (!new File(uri).isFile()) {
					throw new MsmlError("3", "[play]: 3 No file found for audio uri: error");
				}
				files.add(new File(uri));
			}
			String iterations = play.getAttribute("iterations");
			int times = iterations.isEmpty() ? 1 : iterations.equals("forever") ? Integer.MAX_VALUE : Integer.parseInt(iterations);
			long length = 0;
			for (File file : files) {
				// The length counts every byte of the file at 8000 a second, any header included,
				// so a 16000-byte file plays for 2000 ms. A real player times only the decoded
				// audio.
				length += file.length() * 1000 / BYTES_PER_SECOND;
			}
			long total = times == Integer.MAX_VALUE ? Long.MAX_VALUE : length * times + millis(play.getAttribute("interval"), 0) * (times - 1);
			long maxtime = millis(play.getAttribute("maxtime"), -1);
			long planned = maxtime >= 0 && maxtime < total ? maxtime : total;
			long start = System.currentTimeMillis();
			String end = planned == total ? "play.complete" : "play.complete.maxtime";
			long remaining = planned;
			while (remaining > 0) {
				String signal = await(remaining);
				if (TERMINATE.equals(signal) || signal != null && "true".equals(play.getAttribute("barge"))) {
					end = "play.terminate";
					break;
				}
				remaining = planned - (System.currentTimeMillis() - start);
			}
			long amount = Math.min(System.currentTimeMillis() - start, planned);
			send(play, "playexit", "play.amt", String.valueOf(amount), "play.end", end);
		}

		/** Collects digits against the patterns until one matches, none can, or a timeout. */
		private void collect(Element dtmf) throws Exception {
			StringBuilder buffer = buffer(target);
			if ("true".equals(dtmf.getAttribute("cleardb"))) {
				synchronized (buffer) {
					buffer.setLength(0);
				}
				signals.clear();
			}
			List<Element> patterns = descendants(dtmf, "pattern");
			long fdt = millis(dtmf.getAttribute("fdt"), -1);
			long idt = millis(dtmf.getAttribute("idt"), -1);
			StringBuilder digits = new StringBuilder();
			while (true) {
				synchronized (buffer) {
					if (buffer.length() > 0) {
						digits.append(buffer.charAt(0));
						buffer.deleteCharAt(0);
						signals.poll();
					}
				}
				if (digits.length() > 0) {
					boolean more = false;
					for (Element pattern : patterns) {
						Matcher matcher = pattern(pattern).matcher(digits);
						if (matcher.matches()) {
							sendFrom(pattern, "dtmf.digits", digits.toString(), "dtmf.end", "dtmf.match");
							return;
						}
						more |= matcher.hitEnd();
					}
					if (!more) {
						send(dtmf, "nomatch", "dtmf.digits", digits.toString(), "dtmf.end", "dtmf.nomatch");
						return;
					}
				}
				synchronized (buffer) {
					if (buffer.length() > 0) {
						continue;
					}
				}
				String signal = await(digits.length() == 0 ? fdt : idt);
				if (TERMINATE.equals(signal)) {
					return;
				}
				if (signal == null) {
					if (digits.length() == 0) {
						send(dtmf, "noinput", "dtmf.digits", "", "dtmf.end", "dtmf.noinput");
					} else {
						send(dtmf, "nomatch", "dtmf.digits", digits.toString(), "dtmf.end", "dtmf.nomatch");
					}
					return;
				}
			}
		}

		/** Records silence into the destination file until the maximum time, the initial silence timeout or the end of the dialog. */
		private void record(Element record) throws Exception {
			URI dest = URI.create(record.getAttribute("dest"));
			if (!"file".equals(dest.getScheme())) {
				throw new MsmlError("1", "[record]: 1 Unknown uri scheme");
			}
			long maxtime = millis(record.getAttribute("maxtime"), -1);
			long prespeech = millis(record.getAttribute("prespeech"), -1);
			long limit = prespeech >= 0 && (maxtime < 0 || prespeech < maxtime) ? prespeech : maxtime;
			String end = limit == prespeech && prespeech >= 0 ? "record.failed.prespeech" : "record.complete.maxlength";
			long start = System.currentTimeMillis();
			long remaining = limit;
			while (limit < 0 || remaining > 0) {
				if (TERMINATE.equals(await(remaining))) {
					end = "record.terminate";
					break;
				}
				remaining = limit - (System.currentTimeMillis() - start);
			}
			long length = Math.min(System.currentTimeMillis() - start, limit < 0 ? Long.MAX_VALUE : limit);
			// A real recorder stores the caller's audio. Here the file gets only silence bytes for
			// the elapsed time at 8000 a second, so 1500 ms gives 12000 bytes, and it is written
			// in one go after the wait ends rather than while the recording runs.
			OutputStream out = new FileOutputStream(new File(dest), "true".equals(record.getAttribute("append")));
			try {
				byte[] silence = new byte[(int) (length * BYTES_PER_SECOND / 1000)];
				Arrays.fill(silence, (byte) 0xFF);
				out.write(silence);
			} finally {
				out.close();
			}
			send(record, "recordexit", "record.len", String.valueOf(length), "record.end", end);
		}

		/** Sends the digits, each for its duration (dur, 100 ms by default) and a 50 ms pause. */
		private void generate(Element dtmfgen) throws Exception {
			if (!dtmfgen.getAttribute("digits").matches("[0-9A-D*#]+")) {
				throw new MsmlError("1", "[dtmfgen]: invalid digits " + dtmfgen.getAttribute("digits"));
			}
			// No tones go out: generating only waits for the computed time. For example, digits
			// 123 with dur 200ms take 3 * (200 + 50) = 750 ms.
			long planned = dtmfgen.getAttribute("digits").length() * (millis(dtmfgen.getAttribute("dur"), 100) + 50);
			long start = System.currentTimeMillis();
			String end = "dtmfgen.complete";
			for (long remaining = planned; remaining > 0; remaining = planned - (System.currentTimeMillis() - start)) {
				if (TERMINATE.equals(await(remaining))) {
					end = "dtmfgen.terminate";
					break;
				}
			}
			send(dtmfgen, "dtmfgenexit", "dtmfgen.end", end);
		}

		/** Sends the events of the send elements in an exit block of an element. */
		private void send(Element element, String exitBlock, String... values) throws Exception {
			for (Element exit : children(element)) {
				if (exit.getTagName().equals(exitBlock)) {
					sendFrom(exit, values);
				}
			}
		}

		private void sendFrom(Element block, String... values) throws Exception {
			for (Element send : children(block)) {
				if (send.getTagName().equals("send")) {
					List<String> pairs = new ArrayList<String>();
					for (String name : send.getAttribute("namelist").trim().split("\\s+")) {
						for (int i = 0; i < values.length; i += 2) {
							if (values[i].equals(name)) {
								pairs.add(name);
								pairs.add(values[i + 1]);
							}
						}
					}
					event(send.getAttribute("event"), pairs.toArray(new String[pairs.size()]));
				}
			}
		}

		private void event(String name, String... pairs) {
			if (silent) {
				return;
			}
			StringBuilder event = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><msml version=\"1.1\"><event name=\"")
					.append(name).append("\" id=\"").append(id).append("\">");
			for (int i = 0; i < pairs.length; i += 2) {
				event.append("<name>").append(pairs[i]).append("</name><value>").append(escape(pairs[i + 1])).append("</value>");
			}
			event.append("</event></msml>");
			try {
				sendRequest(source, Request.INFO, "application/msml+xml", event.toString());
			} catch (Exception e) {
				log.error("XMS stand-in cannot send the event " + name, e);
			}
		}
	}

	/* ---- helpers ---- */

	private StringBuilder buffer(String target) {
		StringBuilder buffer = digitBuffers.get(target);
		if (buffer == null) {
			digitBuffers.putIfAbsent(target, new StringBuilder());
			buffer = digitBuffers.get(target);
		}
		return buffer;
	}

	/** A DTMF pattern as a regular expression: an MGCP digit map (x any digit, . repeats) or moml+digits min/max. */
	private static Pattern pattern(Element pattern) {
		String digits = pattern.getAttribute("digits");
		if ("moml+digits".equals(pattern.getAttribute("format"))) {
			Map<String, String> bounds = new LinkedHashMap<String, String>();
			for (String bound : digits.split(";")) {
				String[] pair = bound.split("=");
				bounds.put(pair[0].trim(), pair[1].trim());
			}
			return Pattern.compile("[0-9A-D*#]{" + bounds.get("min") + "," + bounds.get("max") + "}");
		}
		// Of the MGCP digit map syntax (RFC 3435), only x, the dot and | are read. A bracketed
		// range such as [1-5], or the timer letter T, is quoted and so must be pressed literally.
		StringBuilder regex = new StringBuilder();
		for (char c : digits.toCharArray()) {
			if (c == 'x') {
				regex.append("[0-9]");
			} else if (c == '.') {
				regex.append('*');
			} else if (c == '|') {
				regex.append('|');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString());
	}

	/** A time such as 500ms or 2s in milliseconds, or the default when absent. */
	private static long millis(String time, long defaultValue) {
		if (time == null || time.isEmpty()) {
			return defaultValue;
		}
		if (time.endsWith("ms")) {
			return Long.parseLong(time.substring(0, time.length() - 2));
		}
		return Long.parseLong(time.replace("s", "")) * 1000;
	}

	private static String result(String code, String description, String extra) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><msml version=\"1.1\"><result response=\"" + code + "\">"
				+ (description != null ? "<description>" + escape(description) + "</description>" : "")
				+ (extra != null ? extra : "") + "</result></msml>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}

	private static String body(Request request) throws IOException {
		byte[] content = request.getRawContent();
		return content == null ? null : new String(content, "UTF-8");
	}

	/** The parts of a multipart body by content type. */
	private static Map<String, String> parts(Request request) throws IOException {
		ContentTypeHeader type = (ContentTypeHeader) request.getHeader(ContentTypeHeader.NAME);
		String boundary = type.getParameter("boundary").replace("\"", "");
		Map<String, String> parts = new LinkedHashMap<String, String>();
		for (String part : body(request).split("\r?\n?--" + Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String partType = "";
			for (String header : part.substring(0, split).split("\r\n")) {
				if (header.toLowerCase().startsWith("content-type:")) {
					partType = header.substring("content-type:".length()).trim().split(";")[0];
				}
			}
			parts.put(partType, part.substring(split + 4));
		}
		return parts;
	}

	private static Element parse(String xml) throws MsmlError {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			if (!root.getTagName().equals("msml")) {
				throw new MsmlError("400", "Not an MSML document");
			}
			return root;
		} catch (MsmlError e) {
			throw e;
		} catch (Exception e) {
			throw new MsmlError("400", "Malformed MSML: " + e.getMessage());
		}
	}

	private static List<Element> children(Element element) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}

	private static List<Element> descendants(Element element, String tag) {
		List<Element> found = new ArrayList<Element>();
		for (Element child : children(element)) {
			if (child.getTagName().equals(tag)) {
				found.add(child);
			} else {
				found.addAll(descendants(child, tag));
			}
		}
		return found;
	}

	/** Runs the stand-in alone: XmsServer [host [port]]. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 5070);
		Thread.currentThread().join();
	}
}

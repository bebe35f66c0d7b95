/*
 * Starts, once per JVM, an XmsServer and a SIP container that deploys sip.xml, each on a free
 * loopback port, and records the properties the driver needs to reach both. Tests call factory()
 * first, because the other helpers read xms and properties, which stay null until then. legEnds
 * polls the server's connection list, audio writes a zero-filled file sized for a play time, and
 * offer returns a fixed audio SDP. Events queues listener callbacks so a test thread can wait for
 * them.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertNotNull;

import com.quanenix.dialogic.stubs.container.SipContainer;
import com.quanenix.dialogic.stubs.xms.XmsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.URI;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.AllocationEventListener;
import javax.media.mscontrol.spi.DriverManager;

/**
 * Runs the connector as a container runs it, against the XMS stand-in, once per test JVM:
 * the stand-in container deploys the connector's sip.xml, whose servlet registers the driver.
 */
public final class XmsFixture {

	public static XmsServer xms;
	public static SipContainer container;
	public static Properties properties;

	private XmsFixture() {
	}

	/**
	 * Synchronized so that two callers cannot both see xms as null and start the servers twice.
	 * Later calls only return a factory for the saved properties.
	 */
	public static synchronized MsControlFactory factory() throws Exception {
		if (xms == null) {
			int xmsPort = freePort();
			int containerPort = freePort();
			xms = XmsServer.start("127.0.0.1", xmsPort);
			container = SipContainer.start("127.0.0.1", containerPort, "sip.xml");
			properties = new Properties();
			properties.setProperty("mediaserver.sip.ipaddress", "127.0.0.1");
			properties.setProperty("mediaserver.sip.port", String.valueOf(xmsPort));
			properties.setProperty("connector.sip.address", "127.0.0.1");
			properties.setProperty("connector.sip.port", String.valueOf(containerPort));
			// The shared properties run in asynchronous mode. Tests that want synchronous calls
			// copy them and change this key.
			properties.setProperty("connector.sync_309api_support", "no");
		}
		return DriverManager.getDriver("com.dialogic.dlg309").getFactory(properties);
	}

	public static int freePort() throws IOException {
		// Binding port 0 lets the system pick a free UDP port, and the socket is closed so a
		// server can bind that port next.
		DatagramSocket socket = new DatagramSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** Whether the media server ends a leg within five seconds. */
	public static boolean legEnds(String leg) throws InterruptedException {
		// Polls every 50 ms for up to 5000 ms, then checks once more, so a leg that ends right at
		// the deadline still counts.
		long deadline = System.currentTimeMillis() + 5000;
		while (xms.connections().contains(leg) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		return !xms.connections().contains(leg);
	}

	/** An audio file the stand-in plays for the given time (8000 bytes a second). */
	public static URI audio(int millis) throws IOException {
		File file = File.createTempFile("prompt", ".ulaw");
		// Deleted when the JVM exits, not after the play.
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		// Writes millis * 8 zero bytes at 8000 bytes a second. For example, audio(100) writes 800
		// bytes, which plays for 100 ms.
		out.write(new byte[millis * 8]);
		out.close();
		return file.toURI();
	}

	/** A user agent's SDP offer. */
	public static byte[] offer() {
		return ("v=0\r\no=ua 1 1 IN IP4 127.0.0.1\r\ns=-\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
				+ "m=audio 40000 RTP/AVP 0 101\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:101 telephone-event/8000\r\n").getBytes();
	}

	/** Collects the events of a media object. */
	@SuppressWarnings("unchecked")
	public static final class Events<T extends MediaEvent<?>> implements MediaEventListener<T>, AllocationEventListener,
			JoinEventListener {
		private final BlockingQueue<T> queue = new LinkedBlockingQueue<T>();

		public void onEvent(T event) {
			queue.add(event);
		}

		public void onEvent(AllocationEvent event) {
			// Allocation and join events are cast to T unchecked so that one queue holds every
			// kind. The caller's T must fit the events it expects.
			queue.add((T) event);
		}

		public void onEvent(JoinEvent event) {
			queue.add((T) event);
		}

		public T next() throws InterruptedException {
			// Waits up to ten seconds. If no event arrives by then, the test fails with "no event"
			// instead of blocking forever.
			T event = queue.poll(10, TimeUnit.SECONDS);
			assertNotNull("no event", event);
			return event;
		}

		public T poll(long millis) throws InterruptedException {
			// Returns null when nothing arrives in time, leaving the caller to decide what a
			// missing event means.
			return queue.poll(millis, TimeUnit.MILLISECONDS);
		}
	}
}

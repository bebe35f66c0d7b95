/*
 * Checks the connector's standalone SIP mode. With its own stack on a fresh port and the media
 * server given by the numbered mediaserver.1 keys, an offer is answered by XmsServer, and
 * releasing the session ends the leg.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.spi.DriverManager;

import org.junit.Test;

public class StandaloneModeTest {

	@Test
	public void callLegGoesThroughTheConnectorsOwnStack() throws Exception {
		// Makes sure the shared properties and XmsServer exist before they are copied.
		XmsFixture.factory();
		Properties standalone = new Properties();
		standalone.putAll(XmsFixture.properties);
		standalone.setProperty("connector.sip.mode", "STANDALONE");
		// A fresh port keeps the connector's own stack from clashing with the port the shared
		// container already holds.
		standalone.setProperty("connector.sip.port", String.valueOf(XmsFixture.freePort()));
		standalone.setProperty("mediaserver.1.sip.address", "127.0.0.1");
		// Points the numbered media server entry at the same XmsServer port the shared properties
		// use.
		standalone.setProperty("mediaserver.1.sip.port", XmsFixture.properties.getProperty("mediaserver.sip.port"));
		MediaSession session = DriverManager.getDriver("com.dialogic.dlg309").getFactory(standalone).createMediaSession();
		try {
			SdpPortManager sdp = session.createNetworkConnection(NetworkConnection.BASIC).getSdpPortManager();
			XmsFixture.Events<SdpPortManagerEvent> events = new XmsFixture.Events<SdpPortManagerEvent>();
			sdp.addListener(events);
			sdp.processSdpOffer(XmsFixture.offer());
			SdpPortManagerEvent event = events.next();
			assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, event.getEventType());
			// The session name in the answer shows it came from the fixture's XmsServer.
			assertTrue(new String(event.getMediaServerSdp()).contains("s=XMS stand-in"));
			String leg = XmsFixture.xms.latestConnection();
			session.release();
			assertTrue("the released leg is ended", XmsFixture.legEnds(leg));
		} finally {
			// Releasing again here covers an assertion failure that happens before the release in
			// the try block.
			session.release();
			// Asks again for the factory built from the shared properties after the standalone
			// one.
			XmsFixture.factory();
		}
	}
}

package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;

import org.junit.Test;

public class NetworkConnectionTest {

	@Test
	public void offerIsAnsweredByTheMediaServer() throws Exception {
		MsControlFactory factory = XmsFixture.factory();
		MediaSession session = factory.createMediaSession();
		NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
		SdpPortManager sdp = nc.getSdpPortManager();
		XmsFixture.Events<SdpPortManagerEvent> events = new XmsFixture.Events<SdpPortManagerEvent>();
		sdp.addListener(events);
		sdp.processSdpOffer(XmsFixture.offer());
		SdpPortManagerEvent event = events.next();
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, event.getEventType());
		assertTrue(new String(event.getMediaServerSdp()).contains("m=audio"));
		session.release();
	}
}

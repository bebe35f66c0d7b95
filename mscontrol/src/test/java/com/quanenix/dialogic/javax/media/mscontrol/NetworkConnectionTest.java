/*
 * Drives one network connection's SdpPortManager through each SDP exchange with XmsServer:
 * answering a user agent's offer, making an offer and taking the answer, rejecting an offer,
 * releasing, a bad offer, a refreshed and hung-up leg, a failed request and a contradictory codec
 * policy. Each test gets a fresh session whose port manager reports into an Events queue. A test
 * reads its results in order with events.next(), which waits up to ten seconds for each one.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.networkconnection.CodecPolicy;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.media.mscontrol.resource.RTC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NetworkConnectionTest {

	private MediaSession session;
	private SdpPortManager sdp;
	private XmsFixture.Events<SdpPortManagerEvent> events;

	@Before
	public void createCallLeg() throws Exception {
		session = XmsFixture.factory().createMediaSession();
		sdp = session.createNetworkConnection(NetworkConnection.BASIC).getSdpPortManager();
		events = new XmsFixture.Events<SdpPortManagerEvent>();
		// The listener is added before any request, so no event can be missed.
		sdp.addListener(events);
	}

	@After
	public void release() {
		// Runs after every test, so the next test starts without this test's session.
		session.release();
	}

	@Test
	public void offerIsAnsweredByTheMediaServer() throws Exception {
		sdp.processSdpOffer(XmsFixture.offer());
		SdpPortManagerEvent event = events.next();
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, event.getEventType());
		assertTrue(new String(event.getMediaServerSdp()).contains("m=audio"));
		// The answer held by the port manager equals the one in the event, and the user agent's
		// offer is stored exactly as it was sent.
		assertArrayEquals(event.getMediaServerSdp(), sdp.getMediaServerSessionDescription());
		assertArrayEquals(XmsFixture.offer(), sdp.getUserAgentSessionDescription());
	}

	@Test
	public void mediaServerOfferIsAnsweredByTheUserAgent() throws Exception {
		sdp.generateSdpOffer();
		SdpPortManagerEvent offer = events.next();
		assertEquals(SdpPortManagerEvent.OFFER_GENERATED, offer.getEventType());
		assertTrue(new String(offer.getMediaServerSdp()).contains("m=audio"));
		// The fixture offer is reused as the user agent's answer, since any audio SDP will do
		// here.
		sdp.processSdpAnswer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_PROCESSED, events.next().getEventType());
	}

	@Test
	public void userAgentRejectsTheMediaServerOffer() throws Exception {
		sdp.generateSdpOffer();
		assertEquals(SdpPortManagerEvent.OFFER_GENERATED, events.next().getEventType());
		String leg = XmsFixture.xms.latestConnection();
		// Rejecting the media server's own offer must end the leg that offer created.
		sdp.rejectSdpOffer();
		assertTrue("the rejected leg is ended", XmsFixture.legEnds(leg));
	}

	@Test
	public void releaseOfTheConnectionEndsItsLeg() throws Exception {
		sdp.processSdpOffer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, events.next().getEventType());
		String leg = XmsFixture.xms.latestConnection();
		// Releasing only the network connection ends its leg and removes it from the session's
		// media objects.
		sdp.getContainer().release();
		assertTrue(XmsFixture.legEnds(leg));
		assertFalse(session.getMediaObjects(NetworkConnection.class).hasNext());
	}

	@Test
	public void offerTheMediaServerCannotTakeFailsTheStream() throws Exception {
		// The failure arrives as an event, not as an exception, with SDP_NOT_ACCEPTABLE as its
		// error.
		sdp.processSdpOffer("not a session description".getBytes());
		SdpPortManagerEvent event = events.next();
		assertEquals(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, event.getEventType());
		assertEquals(SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, event.getError());
	}

	@Test
	public void mediaServerRefreshesAndEndsTheLeg() throws Exception {
		sdp.processSdpOffer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, events.next().getEventType());
		String leg = XmsFixture.xms.latestConnection();
		// XmsServer's session refresh and update on the leg both get a 200 reply. Only its hang-up
		// turns into a stream failure with RESOURCE_UNAVAILABLE.
		assertEquals(200, XmsFixture.xms.refreshSession(leg));
		assertEquals(200, XmsFixture.xms.update(leg));
		XmsFixture.xms.hangUp(leg);
		SdpPortManagerEvent event = events.next();
		assertEquals(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, event.getEventType());
		assertEquals(SdpPortManagerEvent.RESOURCE_UNAVAILABLE, event.getError());
	}

	@Test
	public void mediaServerErrorToAnInfoFailsTheStream() throws Exception {
		sdp.processSdpOffer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, events.next().getEventType());
		MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER);
		mg.join(Direction.DUPLEX, sdp.getContainer());
		// forget makes XmsServer drop its record of the leg, so the play's request on it is
		// answered with an error. That error is reported on the connection's port manager, not the
		// player.
		XmsFixture.xms.forget(XmsFixture.xms.latestConnection());
		mg.getPlayer().play(XmsFixture.audio(100), RTC.NO_RTC, null);
		SdpPortManagerEvent event = events.next();
		assertEquals(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, event.getEventType());
		assertEquals(SdpPortManagerEvent.RESOURCE_UNAVAILABLE, event.getError());
	}

	@Test
	public void codecPolicyThatContradictsItselfIsRefusedAndNotApplied() throws Exception {
		CodecPolicy policy = new CodecPolicy();
		policy.setRequiredCodecs(new String[] { "PCMU" });
		// A valid policy is set first, so the check below can see it survive the refused one.
		sdp.setCodecPolicy(policy);
		CodecPolicy contradiction = new CodecPolicy();
		contradiction.setRequiredCodecs(new String[] { "PCMU" });
		contradiction.setExcludedCodecs(new String[] { "PCMU" });
		try {
			// Requiring and excluding PCMU at the same time is refused with
			// SdpPortManagerException.
			sdp.setCodecPolicy(contradiction);
			fail("a codec cannot be both required and excluded");
		} catch (SdpPortManagerException expected) {
		}
		// assertSame shows the earlier policy object is still in place, so a refused policy is not
		// partly applied.
		assertSame(policy, sdp.getCodecPolicy());
	}
}

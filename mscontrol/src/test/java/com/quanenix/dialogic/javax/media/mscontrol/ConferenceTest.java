/*
 * Runs conference scenarios end to end through the MSC API against the XMS server from XmsFixture.
 * Each test checks both the API events and the server's own view of its conferences and members.
 * createSession gives each test a fresh MediaSession, and release releases it. Helpers confirm a
 * mixer, connect a call by answering an SDP offer, and find which conference holds a given
 * connection. Asynchronous events are read one at a time, in order, through
 * XmsFixture.Events.next.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Set;

import javax.media.mscontrol.MediaConfigException;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.video.VideoLayout;
import javax.media.mscontrol.resource.video.VideoRenderer;
import javax.media.mscontrol.resource.video.VideoRendererEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConferenceTest {

	/**
	 * A two-region VGA dlgcsmil layout whose single ref puts the most active stream into region 1.
	 * videoLayoutIsRenderedOrRefused also makes an invalid layout from it by dropping that ref's
	 * region attribute.
	 */
	static final String LAYOUT = "<dlgcsmil version=\"1.0\"><head><layout size=\"VGA\">"
			+ "<region id=\"1\" left=\"0\" top=\"0\" relativesize=\"1/2\"/><region id=\"2\" left=\"50%\" top=\"0\" relativesize=\"1/2\"/>"
			+ "</layout></head><body><par><ref region=\"1\" src=\"urn:mscontrol:videolayout:mostActiveStream\"/></par></body></dlgcsmil>";

	private MsControlFactory factory;
	private MediaSession session;

	@Before
	public void createSession() throws Exception {
		factory = XmsFixture.factory();
		session = factory.createMediaSession();
	}

	@After
	public void release() {
		session.release();
	}

	/**
	 * Creates a mixer with the given configuration and returns it only after its first
	 * AllocationEvent is ALLOCATION_CONFIRMED. The listener is added before confirm so the
	 * confirmation is caught.
	 */
	private MediaMixer confirmedMixer(javax.media.mscontrol.Configuration<MediaMixer> config) throws Exception {
		MediaMixer mixer = session.createMediaMixer(config);
		XmsFixture.Events<AllocationEvent> events = new XmsFixture.Events<AllocationEvent>();
		mixer.addListener((javax.media.mscontrol.resource.AllocationEventListener) events);
		mixer.confirm();
		assertEquals(AllocationEvent.ALLOCATION_CONFIRMED, events.next().getEventType());
		return mixer;
	}

	/**
	 * Answers an XmsFixture offer on a new BASIC connection and returns once ANSWER_GENERATED
	 * arrives. Callers read XmsFixture.xms.latestConnection() right after this to name the leg
	 * just made.
	 */
	private NetworkConnection connectedCall() throws Exception {
		NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
		XmsFixture.Events<SdpPortManagerEvent> events = new XmsFixture.Events<SdpPortManagerEvent>();
		nc.getSdpPortManager().addListener(events);
		nc.getSdpPortManager().processSdpOffer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, events.next().getEventType());
		return nc;
	}

	/**
	 * Scans every conference on the server and returns the first one that lists the member, or
	 * null when none does. Tests read null as "this leg is in no conference".
	 */
	private static String conferenceWith(String member) {
		for (String conference : XmsFixture.xms.conferences()) {
			if (XmsFixture.xms.members(conference).contains(member)) {
				return conference;
			}
		}
		return null;
	}

	@Test
	public void callsJoinAndLeaveTheConference() throws Exception {
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		NetworkConnection first = connectedCall();
		String firstLeg = XmsFixture.xms.latestConnection();
		NetworkConnection second = connectedCall();
		String secondLeg = XmsFixture.xms.latestConnection();
		XmsFixture.Events<JoinEvent> joins = new XmsFixture.Events<JoinEvent>();
		first.addListener((javax.media.mscontrol.join.JoinEventListener) joins);
		second.addListener((javax.media.mscontrol.join.JoinEventListener) joins);
		// Both joins are started before either result is read, so the two JOINED events may come
		// in either order. The loop therefore checks only their type and success.
		first.joinInitiate(Direction.DUPLEX, mixer, "join");
		second.joinInitiate(Direction.DUPLEX, mixer, "join");
		for (int i = 0; i < 2; i++) {
			JoinEvent joined = joins.next();
			assertEquals(JoinEvent.JOINED, joined.getEventType());
			assertTrue(joined.isSuccessful());
		}
		// Both legs sit in one and the same server conference, so the mixer maps to a single
		// conference.
		assertTrue(conferenceWith(firstLeg) != null);
		assertEquals(conferenceWith(firstLeg), conferenceWith(secondLeg));
		assertEquals(2, mixer.getJoinees().length);
		first.unjoinInitiate(mixer, "unjoin");
		assertEquals(JoinEvent.UNJOINED, joins.next().getEventType());
		assertEquals(null, conferenceWith(firstLeg));
		// A second unjoin of a call that has already left still yields an UNJOINED event, but an
		// unsuccessful one.
		first.unjoinInitiate(mixer, "again");
		JoinEvent refused = joins.next();
		assertEquals(JoinEvent.UNJOINED, refused.getEventType());
		assertFalse("the call is no longer joined", refused.isSuccessful());
	}

	@Test
	public void callJoinedBeforeItsOfferIsAnsweredWithTheConferenceLegsSdp() throws Exception {
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
		// The join happens before any offer, when the connection has no leg yet. Processing the
		// offer afterwards must still generate an answer and place the new leg in the conference.
		nc.join(Direction.DUPLEX, mixer);
		XmsFixture.Events<SdpPortManagerEvent> events = new XmsFixture.Events<SdpPortManagerEvent>();
		nc.getSdpPortManager().addListener(events);
		nc.getSdpPortManager().processSdpOffer(XmsFixture.offer());
		SdpPortManagerEvent answer = events.next();
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, answer.getEventType());
		assertTrue(new String(answer.getMediaServerSdp()).startsWith("v=0"));
		assertTrue(conferenceWith(XmsFixture.xms.latestConnection()) != null);
	}

	@Test
	public void callJoinsThroughAMixerAdapter() throws Exception {
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		// A DTMF_CLAMP adapter on the mixer. Joining the call to the adapter must still put the
		// call's leg in the mixer's conference.
		MixerAdapter adapter = mixer.createMixerAdapter(MixerAdapter.DTMF_CLAMP);
		NetworkConnection nc = connectedCall();
		String leg = XmsFixture.xms.latestConnection();
		XmsFixture.Events<JoinEvent> joins = new XmsFixture.Events<JoinEvent>();
		nc.addListener((javax.media.mscontrol.join.JoinEventListener) joins);
		nc.joinInitiate(Direction.DUPLEX, adapter, "join");
		assertTrue(joins.next().isSuccessful());
		assertTrue(conferenceWith(leg) != null);
	}

	@Test
	public void promptToACallInTheConferenceParksAndUnparksIt() throws Exception {
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		NetworkConnection nc = connectedCall();
		String leg = XmsFixture.xms.latestConnection();
		nc.join(Direction.DUPLEX, mixer);
		MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER);
		mg.join(Direction.DUPLEX, nc);
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		// The first player event may be RESUMED, so it is skipped before the completion is read.
		// The leg must still be in the conference once the play is over.
		mg.getPlayer().play(XmsFixture.audio(100), RTC.NO_RTC, null);
		PlayerEvent event = events.next();
		if (event.getEventType() == PlayerEvent.RESUMED) {
			event = events.next();
		}
		assertEquals(PlayerEvent.END_OF_PLAY_LIST, event.getQualifier());
		assertTrue(conferenceWith(leg) != null);
	}

	@Test
	public void mediaGroupPlaysToTheConferenceAndCollectsItsDigits() throws Exception {
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		NetworkConnection nc = connectedCall();
		String leg = XmsFixture.xms.latestConnection();
		nc.join(Direction.DUPLEX, mixer);
		MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER_SIGNALDETECTOR);
		// Here the media group joins the mixer itself, not the call, so it plays to and listens on
		// the whole conference.
		mg.join(Direction.DUPLEX, mixer);
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		mg.getPlayer().play(XmsFixture.audio(100), RTC.NO_RTC, null);
		PlayerEvent event = events.next();
		if (event.getEventType() == PlayerEvent.RESUMED) {
			event = events.next();
		}
		assertEquals(PlayerEvent.END_OF_PLAY_LIST, event.getQualifier());
		XmsFixture.Events<SignalDetectorEvent> collects = new XmsFixture.Events<SignalDetectorEvent>();
		mg.getSignalDetector().addListener(collects);
		mg.getSignalDetector().receiveSignals(2, null, RTC.NO_RTC, null);
		// The pause gives the receiveSignals request time to reach the server before the keys.
		// Pressing "12" on the leg then meets the count of 2.
		Thread.sleep(200);
		XmsFixture.xms.pressKeys(leg, "12");
		SignalDetectorEvent collected = collects.next();
		assertEquals(SignalDetectorEvent.NUM_SIGNALS_DETECTED, collected.getQualifier());
		assertEquals("12", collected.getSignalString());
	}

	@Test
	public void videoLayoutIsRenderedOrRefused() throws Exception {
		// AUDIO_VIDEO_RENDERING gives the mixer a VideoRenderer. setLayout must complete with
		// NO_ERROR and leave at least one server conference holding a layout.
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO_VIDEO_RENDERING);
		VideoRenderer renderer = mixer.getResource(VideoRenderer.class);
		XmsFixture.Events<VideoRendererEvent> events = new XmsFixture.Events<VideoRendererEvent>();
		renderer.addListener(events);
		VideoLayout layout = factory.createVideoLayout("application/dlgcsmil+xml", new StringReader(LAYOUT));
		renderer.setLayout(layout);
		VideoRendererEvent event = events.next();
		assertEquals(VideoRendererEvent.RENDERING_COMPLETED, event.getEventType());
		assertEquals(MediaErr.NO_ERROR, event.getError());
		Set<String> conferences = XmsFixture.xms.conferences();
		boolean rendered = false;
		for (String conference : conferences) {
			rendered |= XmsFixture.xms.layout(conference) != null;
		}
		assertTrue(rendered);
		// Removing region="1" leaves the ref without a region, so setLayout must report an error
		// other than NO_ERROR.
		VideoLayout invalid = factory.createVideoLayout("application/dlgcsmil+xml",
				new StringReader(LAYOUT.replace("<ref region=\"1\" ", "<ref ")));
		renderer.setLayout(invalid);
		assertFalse(MediaErr.NO_ERROR.equals(events.next().getError()));
		try {
			// Text that is not well-formed XML fails in createVideoLayout itself, with a
			// MediaConfigException whose message names XmlException.
			factory.createVideoLayout("application/dlgcsmil+xml", new StringReader("<dlgcsmil"));
			fail("a layout that is not XML");
		} catch (MediaConfigException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("XmlException"));
		}
	}

	@Test
	public void releaseOfTheMixerEndsTheConference() throws Exception {
		// Conferences present before the mixer. Removing them from the set taken after confirm
		// must leave exactly one new conference.
		Set<String> before = XmsFixture.xms.conferences();
		MediaMixer mixer = confirmedMixer(MediaMixer.AUDIO);
		Set<String> created = XmsFixture.xms.conferences();
		created.removeAll(before);
		assertEquals(1, created.size());
		mixer.release();
		// The conference may outlive release briefly, so its disappearance is polled every 50 ms
		// for up to 5000 ms before the final check.
		long deadline = System.currentTimeMillis() + 5000;
		while (XmsFixture.xms.conferences().containsAll(created) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertFalse(XmsFixture.xms.conferences().containsAll(created));
	}
}

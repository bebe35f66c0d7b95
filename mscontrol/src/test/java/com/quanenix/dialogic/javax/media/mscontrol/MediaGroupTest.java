/*
 * Tests the media group's player, recorder, signal detector and signal generator against the XMS
 * server from XmsFixture. Before each test, joinMediaGroupToCall answers an SDP offer on a BASIC
 * connection and saves the server's name for that leg. It then joins a media group with all four
 * resources to the call in both directions, and release frees the whole session afterwards. Tests
 * drive a resource and read its events in order through XmsFixture.Events. They inject DTMF with
 * XmsFixture.xms.pressKeys on the saved leg. Several tests also check the RTCs the connector
 * refuses.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.UnsupportedException;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.JoinEventListener;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.join.JoinableStream.StreamType;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.RecorderEvent;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.mediagroup.signals.SignalConstants;
import javax.media.mscontrol.mediagroup.signals.SignalGeneratorEvent;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.media.mscontrol.resource.AllocationEventListener;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.ResourceEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MediaGroupTest {

	private MediaSession session;
	private NetworkConnection nc;
	private MediaGroup mg;
	/**
	 * The server's identifier for the call leg, taken from latestConnection right after the
	 * answer. pressKeys targets it.
	 */
	private String connection;

	/** A media group joined to a connected call leg, as an IVR application sets it up. */
	@Before
	public void joinMediaGroupToCall() throws Exception {
		session = XmsFixture.factory().createMediaSession();
		nc = session.createNetworkConnection(NetworkConnection.BASIC);
		XmsFixture.Events<SdpPortManagerEvent> sdpEvents = new XmsFixture.Events<SdpPortManagerEvent>();
		nc.getSdpPortManager().addListener(sdpEvents);
		nc.getSdpPortManager().processSdpOffer(XmsFixture.offer());
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, sdpEvents.next().getEventType());
		connection = XmsFixture.xms.latestConnection();
		mg = session.createMediaGroup(MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR_SIGNALGENERATOR);
		mg.join(Direction.DUPLEX, nc);
	}

	@After
	public void release() {
		session.release();
	}

	/**
	 * Returns the event that ends a play. A leading RESUMED is read and dropped, so callers get
	 * the completion whether or not RESUMED was sent.
	 */
	private static PlayerEvent completion(XmsFixture.Events<PlayerEvent> events) throws InterruptedException {
		PlayerEvent event = events.next();
		return event.getEventType() == PlayerEvent.RESUMED ? events.next() : event;
	}

	@Test
	public void playCompletesAtTheEndOfThePrompt() throws Exception {
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		try {
			// An RTC that stops the player at its own start must be refused with
			// UnsupportedException.
			mg.getPlayer().play(XmsFixture.audio(200), new RTC[] { new RTC(Player.PLAY_START, Player.STOP) }, null);
			fail("a play that stops when it starts is refused");
		} catch (UnsupportedException expected) {
		}
		mg.getPlayer().play(XmsFixture.audio(200), RTC.NO_RTC, null);
		// A normal play yields RESUMED, then PLAY_COMPLETED with END_OF_PLAY_LIST and no error.
		// Its offset is 200, the same number given to XmsFixture.audio.
		assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
		PlayerEvent event = events.next();
		assertEquals(PlayerEvent.PLAY_COMPLETED, event.getEventType());
		assertEquals(PlayerEvent.END_OF_PLAY_LIST, event.getQualifier());
		assertEquals(MediaErr.NO_ERROR, event.getError());
		assertEquals(200, event.getOffset());
	}

	@Test
	public void mediaGroupJoinsAndLeavesTheCall() throws Exception {
		MediaGroup other = session.createMediaGroup(MediaGroup.PLAYER);
		XmsFixture.Events<JoinEvent> joins = new XmsFixture.Events<JoinEvent>();
		other.addListener((JoinEventListener) joins);
		// Joins a second media group to the same call and back out, then joins a single stream,
		// then joins the two groups. Each join fires one JoinEvent on other.
		other.joinInitiate(Direction.DUPLEX, nc, "join");
		assertEquals(JoinEvent.JOINED, joins.next().getEventType());
		assertEquals(nc.getURI(), ((NetworkConnection) other.getJoinees()[0]).getURI());
		other.unjoinInitiate(nc, "unjoin");
		assertEquals(JoinEvent.UNJOINED, joins.next().getEventType());
		assertEquals(0, other.getJoinees().length);
		// The call's first stream is audio, so the stream join below has a matching audio stream
		// on each side.
		assertEquals(StreamType.audio, nc.getJoinableStreams()[0].getType());
		JoinableStream audio = other.getJoinableStream(StreamType.audio);
		// Joining only the audio stream in the SEND direction still counts as a join of other to
		// nc. The stream then lists nc among its SEND joinees.
		audio.join(Direction.SEND, nc.getJoinableStream(StreamType.audio));
		assertEquals(JoinEvent.JOINED, joins.next().getEventType());
		assertEquals(nc.getURI(), ((NetworkConnection) audio.getJoinees(Direction.SEND)[0]).getURI());
		// After this join, mg has two joinees: the call nc and the group other.
		other.join(Direction.DUPLEX, mg);
		assertEquals(JoinEvent.JOINED, joins.next().getEventType());
		assertEquals(2, mg.getJoinees().length);
	}

	@Test
	public void queuedPlayStartsWhenTheFirstEnds() throws Exception {
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		// The second play is issued while the first is still running. Both must complete in turn
		// with END_OF_PLAY_LIST, so the first is not cut off.
		mg.getPlayer().play(XmsFixture.audio(300), RTC.NO_RTC, null);
		mg.getPlayer().play(XmsFixture.audio(100), RTC.NO_RTC, null);
		assertEquals(PlayerEvent.END_OF_PLAY_LIST, completion(events).getQualifier());
		assertEquals(PlayerEvent.END_OF_PLAY_LIST, completion(events).getQualifier());
	}

	@Test
	public void stopEndsThePlay() throws Exception {
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		// A 10000 prompt keeps the play running long enough for stop to end it, giving STOPPED
		// instead of END_OF_PLAY_LIST.
		mg.getPlayer().play(XmsFixture.audio(10000), RTC.NO_RTC, null);
		assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
		mg.getPlayer().stop(true);
		PlayerEvent event = events.next();
		assertEquals(PlayerEvent.PLAY_COMPLETED, event.getEventType());
		assertEquals(ResourceEvent.STOPPED, event.getQualifier());
	}

	@Test
	public void playOfMissingOrUnknownMediaFails() throws Exception {
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		// A file URI that does not exist ends with NOT_FOUND. An ftp URI ends with BAD_ARG. Both
		// failures still arrive as completion events, not exceptions.
		mg.getPlayer().play(new File("/nonexistent/prompt.ulaw").toURI(), RTC.NO_RTC, null);
		assertEquals(MediaErr.NOT_FOUND, completion(events).getError());
		mg.getPlayer().play(URI.create("ftp://example/prompt.ulaw"), RTC.NO_RTC, null);
		assertEquals(MediaErr.BAD_ARG, completion(events).getError());
	}

	@Test
	public void recordWritesTheFileUntilTheMaximumDuration() throws Exception {
		File file = File.createTempFile("record", ".ulaw");
		file.deleteOnExit();
		XmsFixture.Events<RecorderEvent> events = new XmsFixture.Events<RecorderEvent>();
		mg.getRecorder().addListener(events);
		try {
			// A signal detector's RTC is refused by the recorder with an MsControlException.
			mg.getRecorder().record(file.toURI(), new RTC[] { new RTC(SignalDetector.DETECTION_OF_ONE_SIGNAL, SignalDetector.FLUSH_BUFFER) }, null);
			fail("a recorder does not take a player's RTC");
		} catch (MsControlException expected) {
		}
		Parameters params = mg.createParameters();
		// MAX_DURATION of 300 ends the recording with DURATION_EXCEEDED. At 8 bytes per
		// millisecond of 8 kHz mu-law, the file holds 300 * 8 = 2400 bytes.
		params.put(Recorder.MAX_DURATION, 300);
		mg.getRecorder().record(file.toURI(), RTC.NO_RTC, params);
		RecorderEvent event = events.next();
		assertEquals(RecorderEvent.RECORD_COMPLETED, event.getEventType());
		assertEquals(RecorderEvent.DURATION_EXCEEDED, event.getQualifier());
		assertEquals(300 * 8, file.length());
	}

	@Test
	public void stopEndsTheRecording() throws Exception {
		File file = File.createTempFile("record", ".ulaw");
		file.deleteOnExit();
		XmsFixture.Events<RecorderEvent> events = new XmsFixture.Events<RecorderEvent>();
		mg.getRecorder().addListener(events);
		mg.getRecorder().record(file.toURI(), RTC.NO_RTC, null);
		// The sleep lets some audio be written before stop, so the file is non-empty when
		// RECORD_COMPLETED arrives with STOPPED.
		Thread.sleep(200);
		mg.getRecorder().stop();
		RecorderEvent event = events.next();
		assertEquals(RecorderEvent.RECORD_COMPLETED, event.getEventType());
		assertEquals(ResourceEvent.STOPPED, event.getQualifier());
		assertTrue(file.length() > 0);
	}

	@Test
	public void collectEndsWhenThePatternMatches() throws Exception {
		XmsFixture.Events<SignalDetectorEvent> events = new XmsFixture.Events<SignalDetectorEvent>();
		final SignalDetector detector = mg.getSignalDetector();
		detector.addListener(events);
		// Two follow-up collects are queued in order: one that plays a prompt first, and one with
		// an initial timeout of 300 and no input.
		Parameters prompted = mg.createParameters();
		prompted.put(SignalDetector.PROMPT, XmsFixture.audio(100));
		Parameters noInput = mg.createParameters();
		noInput.put(SignalDetector.INITIAL_TIMEOUT, 300);
		final Queue<Parameters> next = new LinkedList<Parameters>(Arrays.asList(prompted, noInput));
		// This second listener starts the next queued collect on each detector event. The pattern
		// collect is therefore followed by the prompted collect and then the timed-out one.
		detector.addListener(new MediaEventListener<SignalDetectorEvent>() {
			public void onEvent(SignalDetectorEvent event) { // an IVR collects again as soon as a collect completes
				try {
					if (!next.isEmpty()) {
						detector.receiveSignals(1, null, RTC.NO_RTC, next.poll());
					}
				} catch (MsControlException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		try {
			// Like the player, the detector refuses an RTC that stops the player when a play
			// starts.
			detector.receiveSignals(1, null, new RTC[] { new RTC(Player.PLAY_START, Player.STOP) }, null);
			fail("a collect that stops the player when it starts is refused");
		} catch (UnsupportedException expected) {
		}
		Parameters params = mg.createParameters();
		// Two patterns: index 0 matches "12#" and index 1 matches "9". A count of -1 sets no
		// signal count, so only a pattern can end this collect.
		params.put(SignalDetector.PATTERN[0], "12#");
		params.put(SignalDetector.PATTERN[1], "9");
		detector.receiveSignals(-1, new javax.media.mscontrol.Parameter[] { SignalDetector.PATTERN[0], SignalDetector.PATTERN[1] },
				RTC.NO_RTC, params);
		Thread.sleep(200);
		// For "12#4", the first three keys match pattern 0 and end the first collect. The trailing
		// "4" is left for the prompted one-digit collect that the listener starts next.
		XmsFixture.xms.pressKeys(connection, "12#4");
		SignalDetectorEvent event = events.next();
		assertEquals(SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED, event.getEventType());
		assertEquals(0, event.getPatternIndex());
		assertEquals("12#", event.getSignalString());
		event = events.next();
		assertEquals(SignalDetectorEvent.NUM_SIGNALS_DETECTED, event.getQualifier());
		assertEquals("4", event.getSignalString());
		// The third collect gets no keys and ends on its 300 initial timeout, which leaves the
		// queue empty.
		assertEquals(SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED, events.next().getQualifier());
	}

	@Test
	public void promptAndCollectOfDigitsPressedDuringThePrompt() throws Exception {
		XmsFixture.Events<SignalDetectorEvent> events = new XmsFixture.Events<SignalDetectorEvent>();
		SignalDetector detector = mg.getSignalDetector();
		detector.addListener(events);
		Parameters params = mg.createParameters();
		params.put(SignalDetector.PROMPT, XmsFixture.audio(300));
		// Prompt and collect in one call. The two digits pressed while the prompt may still be
		// playing are counted and meet the count of 2.
		detector.receiveSignals(2, null, RTC.NO_RTC, params);
		Thread.sleep(100);
		XmsFixture.xms.pressKeys(connection, "42");
		SignalDetectorEvent event = events.next();
		assertEquals(SignalDetectorEvent.NUM_SIGNALS_DETECTED, event.getQualifier());
		assertEquals("42", event.getSignalString());
	}

	@Test
	public void collectTimesOutWithoutDigitsAndFlushBufferDropsEarlierOnes() throws Exception {
		// A "7" is pressed before any collect. flushBuffer drops it, so the one-digit collect sees
		// nothing and times out instead of returning "7".
		XmsFixture.xms.pressKeys(connection, "7");
		XmsFixture.Events<SignalDetectorEvent> events = new XmsFixture.Events<SignalDetectorEvent>();
		SignalDetector detector = mg.getSignalDetector();
		detector.addListener(events);
		detector.flushBuffer();
		Parameters params = mg.createParameters();
		params.put(SignalDetector.INITIAL_TIMEOUT, 300);
		detector.receiveSignals(1, null, RTC.NO_RTC, params);
		SignalDetectorEvent event = events.next();
		assertEquals(SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED, event.getQualifier());
	}

	@Test
	public void emitSignalsCompletes() throws Exception {
		XmsFixture.Events<SignalGeneratorEvent> events = new XmsFixture.Events<SignalGeneratorEvent>();
		mg.getSignalGenerator().addListener(events);
		mg.getSignalGenerator().emitSignals("123", RTC.NO_RTC, null);
		SignalGeneratorEvent event = events.next();
		assertEquals(SignalGeneratorEvent.EMIT_SIGNALS_COMPLETED, event.getEventType());
		assertEquals(MediaErr.NO_ERROR, event.getError());
		// Signals given as Value constants must complete without error, just as the string form
		// above does.
		mg.getSignalGenerator().emitSignals(new Value[] { SignalConstants.DTMF_1, SignalConstants.DTMF_HASH }, RTC.NO_RTC, null);
		assertEquals(MediaErr.NO_ERROR, events.next().getError());
	}

	@Test
	public void playAndStopRunWithTheProxyDoActionSetting() throws Exception {
		// bUseProxyDoAction is a static switch, so finally sets it back to false and other tests
		// in the same JVM run with it off.
		DlgcInstrumentPropertyMgr.bUseProxyDoAction = true;
		try {
			XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
			mg.getPlayer().addListener(events);
			// With the switch on, the URI-array play ended by player stop and a second play ended
			// by mg.stop must each finish with STOPPED.
			mg.getPlayer().play(new URI[] { XmsFixture.audio(10000) }, RTC.NO_RTC, null);
			assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
			mg.getPlayer().stop(true);
			assertEquals(ResourceEvent.STOPPED, events.next().getQualifier());
			mg.getPlayer().play(XmsFixture.audio(10000), RTC.NO_RTC, null);
			assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
			mg.stop();
			assertEquals(ResourceEvent.STOPPED, events.next().getQualifier());
		} finally {
			DlgcInstrumentPropertyMgr.bUseProxyDoAction = false;
		}
	}

	@Test
	public void mediaGroupIsConfirmedWithItsResources() throws Exception {
		XmsFixture.Events<AllocationEvent> events = new XmsFixture.Events<AllocationEvent>();
		mg.addListener((AllocationEventListener) events);
		// confirm must yield ALLOCATION_CONFIRMED. After that the player is reachable, and the
		// configuration lists RECORD_COMPLETED among its supported event types.
		mg.confirm();
		assertEquals(AllocationEvent.ALLOCATION_CONFIRMED, events.next().getEventType());
		assertNotNull(mg.getResource(Player.class));
		assertTrue(mg.getConfig().getSupportedFeatures().getSupportedEventTypes().contains(RecorderEvent.RECORD_COMPLETED));
	}

	@Test
	public void triggerActionAndMediaGroupStopEndTheActiveResources() throws Exception {
		XmsFixture.Events<PlayerEvent> events = new XmsFixture.Events<PlayerEvent>();
		mg.getPlayer().addListener(events);
		mg.getPlayer().play(XmsFixture.audio(10000), RTC.NO_RTC, null);
		assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
		// triggerAction(Player.STOP) ends the play with STOPPED, the same as a player stop.
		// mg.stop then ends a second play the same way.
		mg.triggerAction(Player.STOP);
		assertEquals(ResourceEvent.STOPPED, events.next().getQualifier());
		mg.getPlayer().play(XmsFixture.audio(10000), RTC.NO_RTC, null);
		assertEquals(PlayerEvent.RESUMED, events.next().getEventType());
		mg.stop();
		assertEquals(ResourceEvent.STOPPED, events.next().getQualifier());
		XmsFixture.Events<SignalDetectorEvent> collects = new XmsFixture.Events<SignalDetectorEvent>();
		mg.getSignalDetector().addListener(collects);
		mg.getSignalDetector().receiveSignals(3, null, RTC.NO_RTC, null);
		// The sleep lets the three-digit collect start before mg.stop, which must end it with
		// STOPPED.
		Thread.sleep(200);
		mg.stop();
		assertEquals(ResourceEvent.STOPPED, collects.next().getQualifier());
		// A new collect after the stop still runs and times out on its 300 initial timeout, so the
		// stop left the detector usable.
		Parameters noInput = mg.createParameters();
		noInput.put(SignalDetector.INITIAL_TIMEOUT, 300);
		mg.getSignalDetector().receiveSignals(1, null, RTC.NO_RTC, noInput);
		assertEquals(SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED, collects.next().getQualifier());
	}
}

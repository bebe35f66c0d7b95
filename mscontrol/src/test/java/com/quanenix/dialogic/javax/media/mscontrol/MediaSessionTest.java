/*
 * Exercises the connector's driver end to end through XmsFixture, covering driver lookup and
 * factory creation, media configurations and their defaults, and how a media session creates,
 * finds and releases its connections, groups and mixers. It also covers the synchronous API mode,
 * the platform switch, and proxies whose application session has expired. Each test gets its
 * factory from XmsFixture.factory(), which starts the shared SIP container and XmsServer on first
 * use, so the tests can run in any order. Tests that change static state either put it back in a
 * finally block or ask again for the factory built from the shared properties.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroupProxy;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.net.URI;
import java.util.Iterator;
import java.util.Properties;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.join.Joinable.Direction;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.media.mscontrol.spi.Driver;
import javax.media.mscontrol.spi.DriverManager;
import javax.media.mscontrol.spi.PropertyInfo;

import org.junit.Test;

public class MediaSessionTest {

	@Test
	public void driverGivesFactoriesAndDescribesItsProperties() throws Exception {
		// Called for its side effect: the first call starts the container whose servlet registers
		// the driver, so the lookup below depends on it.
		XmsFixture.factory();
		Driver driver = DriverManager.getDriver("com.dialogic.dlg309");
		assertEquals("com.dialogic.dlg309", driver.getName());
		// Null properties must still yield a factory.
		assertNotNull("factory from the default property file", driver.getFactory(null));
		PropertyInfo[] info = driver.getFactoryPropertyInfo();
		// Exactly eleven properties are described, so adding or removing a factory property breaks
		// this count.
		assertEquals(11, info.length);
		boolean platform = false;
		for (PropertyInfo property : info) {
			// ORs each match into the flag, so the loop needs no break. One property must both be
			// named APPSERVER_PLATFORM and carry the expected default.
			platform |= property.name.equals("APPSERVER_PLATFORM") && "OCCAS".equals(property.defaultValue);
		}
		assertTrue(platform);
		DlgcSipServlet started = DlgcSipServlet.instance;
		// Swaps a fresh, uninitialised servlet into the static instance so the driver sees a
		// connector that has not started. The started one is kept in a local variable so it can be
		// put back.
		DlgcSipServlet.instance = new DlgcSipServlet();
		try {
			// Must throw an MsControlException whose message contains "not ready" instead of
			// returning a factory.
			driver.getFactory(XmsFixture.properties);
			fail("no factory before the connector's servlet is initialised");
		} catch (MsControlException expected) {
			assertTrue(expected.getMessage().contains("not ready"));
		} finally {
			// Restoring the started servlet matters, or later tests in the same JVM would run
			// against the uninitialised one.
			DlgcSipServlet.instance = started;
		}
	}

	@Test
	public void configurationsDescribeTheirFeaturesAndDefaults() throws Exception {
		MediaConfig config = XmsFixture.factory().getMediaConfig(MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR);
		assertTrue(config.getSupportedFeatures().getSupportedParameters().contains(Player.REPEAT_COUNT));
		assertTrue(config.getSupportedFeatures().getSupportedEventTypes().contains(PlayerEvent.PLAY_COMPLETED));
		// DlgcSFMgr keeps default parameters per resource class. A player defaults to one
		// repetition, and a mixer enables no events: an empty array, not null.
		assertEquals(1, DlgcSFMgr.getDefaultParameters(DlgcPlayer.class).get(Player.REPEAT_COUNT));
		assertEquals(0, ((EventType[]) DlgcSFMgr.getDefaultParameters(DlgcMediaMixer.class).get(MediaMixer.ENABLED_EVENTS)).length);
		try {
			// A class that is not a known resource is refused with MsControlException rather than
			// given an empty set of defaults.
			DlgcSFMgr.getDefaultParameters(String.class);
			fail("a class that is no resource has no parameters");
		} catch (MsControlException expected) {
		}
	}

	@Test
	public void sessionCreatesAndFindsItsMediaObjects() throws Exception {
		MsControlFactory factory = XmsFixture.factory();
		MediaSession session = factory.createMediaSession();
		NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
		MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER_SIGNALDETECTOR);
		MediaMixer mixer = session.createMediaMixer(MediaMixer.AUDIO);
		int count = 0;
		// Counts objects by advancing the iterator in the loop header. The assertion is a floor of
		// three, for the connection, group and mixer, not an exact count.
		for (Iterator<MediaObject> objects = session.getMediaObjects(); objects.hasNext(); objects.next()) {
			count++;
		}
		assertTrue(count >= 3);
		assertTrue(session.getMediaObjects(MediaGroup.class).hasNext());

		// Media object URIs use the mscontrol scheme, and the factory resolves them back to an
		// object with the same URI, for sessions as well as their children.
		assertEquals("mscontrol", session.getURI().getScheme());
		MediaObject found = factory.getMediaObject(mg.getURI());
		assertEquals(mg.getURI(), found.getURI());
		assertEquals(session.getURI(), factory.getMediaObject(session.getURI()).getURI());
		// Appending a 0 makes a URI that no session owns, and the lookup returns null rather than
		// throwing.
		assertNull("no session is named", factory.getMediaObject(URI.create(session.getURI() + "0")));
		DlgcProxy proxy = (DlgcProxy) mg;
		// Builds a second group proxy from the three ids the first one holds. The copy must report
		// the same URI and a config, so the test expects these ids alone to locate the group.
		MediaGroup rebuilt = new DlgcMediaGroupProxy(proxy.getProxyId(), proxy.getContainerProxyId(), proxy.getMsObjectId());
		assertEquals(mg.getURI(), rebuilt.getURI());
		assertNotNull(rebuilt.getConfig());

		session.setAttribute("call", "42");
		// Reads the attribute through a second lookup by URI, not through the local reference, so
		// it must be visible on the session the factory finds.
		assertEquals("42", ((MediaSession) factory.getMediaObject(session.getURI())).getAttribute("call"));
		session.removeAttribute("call");
		assertNull(session.getAttribute("call"));

		Parameters params = session.createParameters();
		// TIMEOUT is set to 5000 and then read back by asking for that one parameter only.
		params.put(MediaSession.TIMEOUT, 5000);
		session.setParameters(params);
		assertEquals(5000, session.getParameters(new javax.media.mscontrol.Parameter[] { MediaSession.TIMEOUT }).get(MediaSession.TIMEOUT));
		try {
			// VXML dialogs are refused with MsControlException. Null is passed because no dialog
			// is ever built.
			session.createVxmlDialog(null);
			fail("VXML dialogs are not supported");
		} catch (MsControlException expected) {
		}
		// The mixer and the connection are released before the session, and the group is left for
		// the session release to handle.
		mixer.release();
		nc.release();
		session.release();
	}

	@Test
	public void sessionReleaseEndsItsMediaServerLegs() throws Exception {
		MediaSession session = XmsFixture.factory().createMediaSession();
		NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
		XmsFixture.Events<SdpPortManagerEvent> events = new XmsFixture.Events<SdpPortManagerEvent>();
		nc.getSdpPortManager().addListener(events);
		nc.getSdpPortManager().processSdpOffer(XmsFixture.offer());
		// The answer has to arrive first, so that the media server holds a leg for this
		// connection.
		assertEquals(SdpPortManagerEvent.ANSWER_GENERATED, events.next().getEventType());
		// Taken right after the answer event, the newest connection on XmsServer is this
		// connection's leg.
		String leg = XmsFixture.xms.latestConnection();
		// Only the session is released, so ending the leg within legEnds' five seconds must follow
		// from that alone.
		session.release();
		assertTrue(XmsFixture.legEnds(leg));
	}

	@Test
	public void synchronousApiWaitsForTheMediaServer() throws Exception {
		// Makes sure the shared properties exist before they are copied.
		XmsFixture.factory();
		Properties sync = new Properties();
		sync.putAll(XmsFixture.properties);
		// A copy of the shared properties with synchronous support turned on, so that calls return
		// only after the media server has answered.
		sync.setProperty("connector.sync_309api_support", "yes");
		MediaSession session = DriverManager.getDriver("com.dialogic.dlg309").getFactory(sync).createMediaSession();
		try {
			NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
			nc.getSdpPortManager().processSdpOffer(XmsFixture.offer());
			// No listener is added: in this mode the answer is already stored when processSdpOffer
			// returns.
			assertNotNull(nc.getSdpPortManager().getMediaServerSessionDescription());
			MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER_SIGNALDETECTOR);
			try {
				// A group joined to nothing fails a single-URI play with JoinException.
				mg.getPlayer().play(XmsFixture.audio(100), null, null);
				fail("a media group joined to nothing cannot play");
			} catch (JoinException expected) {
			}
			try {
				// Playing an array of URIs fails as well, checked here only as the broader
				// MsControlException.
				mg.getPlayer().play(new URI[] { XmsFixture.audio(100) }, null, null);
				fail("nor play a list");
			} catch (MsControlException expected) {
			}
			mg.join(Direction.DUPLEX, nc);
			Parameters params = mg.createParameters();
			params.put(Player.REPEAT_COUNT, 2);
			try {
				// REPEAT_COUNT is a player parameter, so the detector refuses it, and the message
				// must name it.
				mg.getSignalDetector().receiveSignals(1, null, null, params);
				fail("a detector does not take a player's parameter");
			} catch (MsControlException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains("REPEAT_COUNT"));
			}
			long start = System.currentTimeMillis();
			mg.unjoin(nc);
			// Compared against DlgcSync2AsyncMonitor.WAIT_TIMEOUT_MS: an unjoin that waited out
			// the monitor's timeout instead of getting a reply would fail here.
			assertTrue("the unjoin completes at once", System.currentTimeMillis() - start < DlgcSync2AsyncMonitor.WAIT_TIMEOUT_MS);
			try {
				// A second unjoin of the same pair must throw, because the join is already gone.
				mg.unjoin(nc);
				fail("the media group is no longer joined");
			} catch (MsControlException expected) {
			}
			try {
				// In synchronous mode, a body that is not SDP makes the call throw
				// SdpPortManagerException.
				session.createNetworkConnection(NetworkConnection.BASIC).getSdpPortManager().processSdpOffer("no SDP".getBytes());
				fail("the media server refuses the offer");
			} catch (SdpPortManagerException expected) {
			}
		} finally {
			session.release();
			// Asks again for the factory built from the shared properties after the synchronous
			// one.
			XmsFixture.factory();
		}
	}

	@Test
	public void tropoPlatformRunsTheWorkOnTheCallersThread() throws Exception {
		String platform = DlgcSipServlet.APP_SERVER_PLATFORM;
		// APP_SERVER_PLATFORM is a static field, so the old value is saved first and put back in
		// the finally block for later tests.
		DlgcSipServlet.APP_SERVER_PLATFORM = "TROPO";
		MediaSession session = XmsFixture.factory().createMediaSession();
		try {
			NetworkConnection nc = session.createNetworkConnection(NetworkConnection.BASIC);
			MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER);
			mg.join(javax.media.mscontrol.join.Joinable.Direction.DUPLEX, nc);
			// Checked straight after join returns, with no listener, so under this platform
			// setting the join must already be complete.
			assertEquals(1, mg.getJoinees().length);
		} finally {
			session.release();
			DlgcSipServlet.APP_SERVER_PLATFORM = platform;
		}
	}

	@Test
	public void proxiesOfAnExpiredApplicationSessionFindNothing() throws Exception {
		MediaSession session = XmsFixture.factory().createMediaSession();
		MediaGroup mg = session.createMediaGroup(MediaGroup.PLAYER_RECORDER_SIGNALDETECTOR);
		Player player = mg.getPlayer();
		Recorder recorder = mg.getRecorder();
		SignalDetector detector = mg.getSignalDetector();
		SdpPortManager sdp = session.createNetworkConnection(NetworkConnection.BASIC).getSdpPortManager();
		// Invalidates the container's application session found through the group's proxy id, as
		// if it had expired.
		DlgcSipServlet.getSSU().getApplicationSessionById(((DlgcProxy) mg).getProxyId()).invalidate();
		// The resources and the port manager were fetched before the invalidation. Afterwards they
		// find no session or container and return null.
		assertNull(player.getMediaSession());
		assertNull(recorder.getMediaSession());
		assertNull(detector.getMediaSession());
		assertNull(detector.getContainer());
		try {
			// The connection's port manager, from the same media session, now fails with
			// SdpPortManagerException.
			sdp.generateSdpOffer();
			fail("no session to make an offer in");
		} catch (SdpPortManagerException expected) {
		}
	}
}

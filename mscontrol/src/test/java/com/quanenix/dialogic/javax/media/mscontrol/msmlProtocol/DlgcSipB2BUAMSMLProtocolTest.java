/*
 * Builds MSML with DlgcSipB2BUAMSMLProtocol and parses it back with extractMsmlResponseMessage. It
 * checks the targets, names and attributes that play, play-and-collect, collect, stop and
 * conference-leg messages carry, and how event names map to event types for each resource class.
 * The dialog helper returns the first dialogstart of a message as text, so assertions search it
 * for attribute fragments.
 */
package com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.DTMF_CLAMP_SETTINGS;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderer;

import java.net.URI;

import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.resource.video.VideoRendererEvent;

import org.junit.Test;

/** The MSML the connector sends must read back the way its own response handlers read it. */
public class DlgcSipB2BUAMSMLProtocolTest {

	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own bridge.
	 */
	private final DlgcSipB2BUAMSMLProtocol bridge = new DlgcSipB2BUAMSMLProtocol();

	private static String dialog(String msml) throws DlgcProtocolException {
		return DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(msml).getDialogstartArray(0).toString();
	}

	@Test
	public void playCarriesItsParametersAndReadsBackAsAPlayDialog() throws Exception {
		DlgcParameters params = new DlgcParameters();
		// A REPEAT_COUNT of -1 becomes iterations="forever", and the 500 and 3000 millisecond
		// values are written with an ms suffix.
		params.put(Player.REPEAT_COUNT, -1);
		params.put(Player.INTERVAL, 500);
		params.put(Player.MAX_DURATION, 3000);
		// With true passed here, the play carries barge="true".
		String msml = bridge.createPlayMsg("conn:1", "MSC3091", new URI[] { URI.create("file:///a.wav") }, params, true,
				PlayerRecorderMode.AUDIO);
		MsmlDocument.Msml.Dialogstart start = DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(msml).getDialogstartArray(0);
		assertEquals("conn:1", start.getTarget());
		assertEquals("MSC3091", start.getName());
		String play = start.toString();
		assertTrue("the play acknowledgement is recognised by '<play '", play.contains("<play "));
		assertTrue(play.contains("iterations=\"forever\""));
		assertTrue(play.contains("interval=\"500ms\""));
		assertTrue(play.contains("maxtime=\"3000ms\""));
		assertTrue(play.contains("barge=\"true\""));
		assertTrue(play.contains("namelist=\"play.amt play.end\""));
	}

	@Test
	public void playAndCollectMatchesThePatternValuesAfterClearingTheBuffer() throws Exception {
		DlgcParameters params = new DlgcParameters();
		params.put(SignalDetector.PROMPT, URI.create("file:///menu.wav"));
		// Only the first pattern, xx#, is passed. It appears as digits="xx#" and reports as
		// matchFound0, after its index 0.
		params.put(SignalDetector.PATTERN[0], "xx#");
		String collect = dialog(bridge.createPlayCollectMsg("conn:1", "MSC3092", -1,
				new Parameter[] { SignalDetector.PATTERN[0] }, params, false, true, PlayerRecorderMode.AUDIO));
		assertTrue(collect.contains("<audio uri=\"file:///menu.wav\"/>"));
		assertTrue(collect.contains("digits=\"xx#\""));
		assertTrue(collect.contains("event=\"matchFound0\""));
		// cleardb="true" is expected on the dtmf element, matching the test's claim that the
		// buffer is cleared first.
		assertTrue(collect.contains("<dtmf cleardb=\"true\""));
		// A bare conference id is targeted as conf: plus the id, so dlgcjmc-7 becomes
		// conf:dlgcjmc-7.
		assertEquals("conf:dlgcjmc-7", DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(
				bridge.createCollectMsg("dlgcjmc-7", "MSC3093", 1, null, null, false, false)).getDialogstartArray(0).getTarget());
	}

	@Test
	public void stopEndsTheDialogItNamesAndNeedsOne() throws Exception {
		// The id passed in is used unchanged as the dialogend id.
		assertTrue(bridge.createStopMsg("conn:1/dialog:MSC3094").contains("<dialogend id=\"conn:1/dialog:MSC3094\"/>"));
		try {
			// A null dialog id throws DlgcProtocolException instead of producing a message.
			bridge.createStopMsg(null);
			fail("no dialog to stop");
		} catch (DlgcProtocolException expected) {
		}
		try {
			// An unterminated tag does not parse as MSML, so extraction throws
			// DlgcProtocolException.
			DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage("<result response=\"200\"");
			fail("not MSML");
		} catch (DlgcProtocolException expected) {
		}
	}

	@Test
	public void configureLegMutesWhatEachMixModeLeavesOut() throws Exception {
		// FULL adds no mute at all. MUTE adds a mute gain only on the from-id1 stream, while
		// PARKED mutes both from-id1 and to-id1.
		String full = bridge.createConfigureLegMsg(ConfLegMixMode.FULL, false, null, DTMF_CLAMP_SETTINGS.USE_PREV_SETTING, null);
		String mute = bridge.createConfigureLegMsg(ConfLegMixMode.MUTE, false, null, DTMF_CLAMP_SETTINGS.USE_PREV_SETTING, null);
		String parked = bridge.createConfigureLegMsg(ConfLegMixMode.PARKED, true, null, DTMF_CLAMP_SETTINGS.USE_PREV_SETTING, null);
		assertFalse(full.contains("mute"));
		assertTrue(mute.contains("dir=\"from-id1\"><gain amt=\"mute\"/>"));
		assertFalse(mute.contains("dir=\"to-id1\"><gain"));
		assertTrue(parked.contains("dir=\"from-id1\"><gain amt=\"mute\"/>"));
		assertTrue(parked.contains("dir=\"to-id1\"><gain amt=\"mute\"/>"));
	}

	@Test
	public void eventNamesTranslateWithTheirOwnResource() {
		// The mapping depends on the resource class: a play-collect response maps to
		// RECEIVE_SIGNALS_COMPLETED for the signal detector, and "none" maps to
		// RENDERING_COMPLETED for the video renderer.
		assertEquals(SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED, DlgcMsmlProtocolMessageMappingAssistance.translateEventType(
				DlgcXSignalDetector.class, "BaseResponseType.Request.INT_PLAYCOLLECT"));
		assertEquals(VideoRendererEvent.RENDERING_COMPLETED,
				DlgcMsmlProtocolMessageMappingAssistance.translateEventType(DlgcVideoRenderer.class, "none"));
	}
}

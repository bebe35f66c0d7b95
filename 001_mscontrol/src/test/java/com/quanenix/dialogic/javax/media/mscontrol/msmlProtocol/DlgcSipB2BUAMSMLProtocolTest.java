package com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge.PlayerRecorderMode;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;

import java.net.URI;

import javax.media.mscontrol.mediagroup.Player;

import org.junit.Test;

/** The MSML the connector sends must read back the way its own response handlers read it. */
public class DlgcSipB2BUAMSMLProtocolTest {

	private final DlgcSipB2BUAMSMLProtocol bridge = new DlgcSipB2BUAMSMLProtocol();

	@Test
	public void playRequestReadsBackAsAPlayDialog() throws Exception {
		DlgcParameters params = new DlgcParameters();
		params.put(Player.REPEAT_COUNT, -1);
		String msml = bridge.createPlayMsg("conn:1", "MSC3091", new URI[] { URI.create("file:///a.wav") }, params, false,
				PlayerRecorderMode.AUDIO);
		MsmlDocument.Msml.Dialogstart dialog = DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(msml).getDialogstartArray(0);
		assertEquals("conn:1", dialog.getTarget());
		assertEquals("MSC3091", dialog.getName());
		assertTrue("the play acknowledgement is recognised by '<play '", dialog.toString().contains("<play "));
		assertTrue(dialog.toString().contains("iterations=\"forever\""));
	}

	@Test
	public void collectTargetsAConferenceByItsMsmlId() throws Exception {
		String msml = bridge.createCollectMsg("dlgcjmc-7", "MSC3092", 1, null, null, false, true);
		assertEquals("conf:dlgcjmc-7", DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(msml).getDialogstartArray(0).getTarget());
	}

	@Test
	public void videoLayoutWithAnXmlDeclarationStaysOneDocument() throws Exception {
		String msml = bridge.createVideoLayoutMsg("dlgcjmc-7", "<?xml version=\"1.0\"?><dlgcsmil version=\"1.0\"/>");
		assertTrue(DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(msml).toString().contains("dlgcsmil"));
	}

	@Test
	public void requestsWithoutTheirSubjectAndUnreadableAnswersAreProtocolErrors() {
		try {
			bridge.createStopMsg(null);
			fail("no dialog to stop");
		} catch (DlgcProtocolException expected) {
		}
		try {
			bridge.createPlayMsg("conn:1", "MSC3093", new URI[0], null, false, PlayerRecorderMode.AUDIO);
			fail("nothing to play");
		} catch (DlgcProtocolException expected) {
		}
		try {
			DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage("<result response=\"200\"");
			fail("not MSML");
		} catch (DlgcProtocolException expected) {
		}
	}
}

/*
 * Creates the MSML-based protocol bridge used to talk to the media server and remembers the latest
 * one in a static field.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSipB2BUAMsProtocolMgrFactory {

	public static synchronized DlgcISipB2BUAMsProtocolBridge createMsProtocolMgr() {

		log.debug("Loading XMS Media Server Protocol Bridge Adapter");

		// Each call builds a new bridge and replaces the stored one.
		protocolBridge = new DlgcSipB2BUAMSMLProtocol();
		return protocolBridge;
	}

	private static DlgcISipB2BUAMsProtocolBridge protocolBridge = null;

	private static Logger log = LoggerFactory.getLogger(DlgcSipB2BUAMsProtocolMgrFactory.class);
}

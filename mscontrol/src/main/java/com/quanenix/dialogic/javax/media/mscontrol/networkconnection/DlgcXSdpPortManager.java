package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;

import javax.media.mscontrol.networkconnection.NetworkConnection;

/**
 * The SDP port manager of an XMS network connection, run by the XMS state machine.
 */
public class DlgcXSdpPortManager extends DlgcSdpPortManager {

	private static final long serialVersionUID = 1L;

	public DlgcXSdpPortManager(NetworkConnection nc) {
		super(nc);
		// The state machine is not stored here. Whatever keeps it comes from its own constructor,
		// given the container.
		new DlgcXSdpPortManagerFSM((DlgcResourceContainer) nc);
	}
}

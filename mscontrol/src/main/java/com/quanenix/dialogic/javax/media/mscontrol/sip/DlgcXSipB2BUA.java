package com.quanenix.dialogic.javax.media.mscontrol.sip;

import java.util.Properties;

/**
 * The B2BUA of the XMS connector: each message goes out through a new SIP task.
 */
public class DlgcXSipB2BUA extends DlgcSipB2BUAWorkManager {

	private static final long serialVersionUID = 1L;

	public DlgcXSipB2BUA(Properties props) {
		super(props);
	}

	@Override
	protected DlgcSipTaskNew getNewAsyncTask(DlgcSipMessage message, DlgcIpmsSession session) {
		return new DlgcSipTaskNew(message, session);
	}
}

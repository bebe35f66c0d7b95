package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;

/**
 * A network connection to the XMS media server.
 */
public class DlgcXNetworkConnection extends DlgcNetworkConnection {

	private static final long serialVersionUID = 1L;

	public DlgcXNetworkConnection(MediaConfig config, MediaSession ms, Parameters params) {
		super(config, ms, params, "XNC-");
		resourceMap.put(DlgcXSdpPortManager.class, new DlgcXSdpPortManager(this));
	}

	/** SDES-SRTP when the user agent offers crypto attributes. */
	public RTP_SECURITY_E getRtpSecurity() {
		try {
			byte[] sdp = getSdpPortMgrResource().getUserAgentSessionDescription();
			if (sdp != null && new String(sdp).contains("a=crypto:")) {
				return RTP_SECURITY_E.SDES;
			}
		} catch (MsControlException e) {
			return RTP_SECURITY_E.NONE;
		}
		return RTP_SECURITY_E.NONE;
	}
}

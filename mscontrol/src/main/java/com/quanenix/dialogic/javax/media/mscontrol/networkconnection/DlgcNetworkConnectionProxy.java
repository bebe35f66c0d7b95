/*
 * Serializable handle that reaches the live network connection through ids rather than holding a
 * reference to it. Each getSdpPortManager call looks up the SIP application session by proxy id,
 * then the media session stored under the media object id, then the connection by its container
 * proxy id. It returns the port manager's own proxy.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcJoinableContainerProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;

import java.io.Serializable;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The application's handle on a network connection kept in the connector's application session.
 */
public class DlgcNetworkConnectionProxy extends DlgcJoinableContainerProxy implements NetworkConnection, Serializable
{
	private static final long serialVersionUID = 1L;

	public DlgcNetworkConnectionProxy(String sasId, String containerId, String msObjId)
	{
		super(sasId, containerId, msObjId);
	}

	public SdpPortManager getSdpPortManager() throws MsControlException
	{
		try
		{
			SipApplicationSession appSession = getProxySAS(getProxyId());
			DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(getMsObjectId());
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(getContainerProxyId());
			// Any failure in the lookup chain, including a missing attribute or object or a wrong
			// type, is logged and rethrown as MsControlException.
			return ((DlgcSdpPortManager) nc.getSdpPortManager()).getProxy();
		}
		catch (Exception e)
		{
			log.error("Failed to getSdpPortManager", e);
			throw new MsControlException("Failed to getSdpPortManager", e);
		}
	}

	private static Logger log = LoggerFactory.getLogger(DlgcNetworkConnectionProxy.class);
}

/*
 * Hands an outgoing SIP message to a task that sends it to the media server. execute looks at the
 * request type of the media session that owns the message's container and logs whether the message
 * came from the connector servlet or through the proxy. In both cases it gets a task from
 * getNewAsyncTask and runs it with the IPMS session's SIP application session. An
 * IllegalArgumentException raised on this path is printed rather than passed on.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;

import java.util.Properties;

import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DlgcSipB2BUAWorkManager extends DlgcSipB2BUA 
{
	private static final long serialVersionUID = 1L;

	public DlgcSipB2BUAWorkManager(String workManagerName) {
	}

	public DlgcSipB2BUAWorkManager() {
	}

	public DlgcSipB2BUAWorkManager(Properties props) {
		super(props);
	}

	public DlgcSipB2BUAWorkManager(Properties props, String workManagerName) {
		super(props);
		
	}

	/**
	 * Hook that builds the task carrying the message. Here it returns null, so the servlet-source
	 * branch of execute logs a warning and sends nothing unless a subclass supplies a task.
	 */
	protected DlgcSipTaskNew getNewAsyncTask(DlgcSipMessage message, DlgcIpmsSession session) 
	{
		return null;
	}

	@Override
	protected void execute(DlgcSipMessage message, DlgcIpmsSession session) 
	{
		try
		{

			DlgcMediaSession ms = (DlgcMediaSession) message.owner.getMediaSession();
			// Only CONNECTOR_SERVLET_SOURCE takes this branch. Every other request type is treated
			// as coming through the proxy.
			if( ms.getRequestType() == DlgcMediaSession.AsyncRequestType.CONNECTOR_SERVLET_SOURCE )
			{

				log.debug("DlgcSipB2BUAWorkManager execute(): Transmit Msg to MS: Message source: "+ DlgcMediaSession.AsyncRequestType.CONNECTOR_SERVLET_SOURCE.toString() );
				DlgcSipTaskNew asyncTask = getNewAsyncTask( message, session );
				if( asyncTask != null )
				{
					SipApplicationSession thisSas = session.getAppSession();
					log.debug("DlgcSipB2BUAWorkManager execute(): calling asyncTask.run() xmit directly to MS...");

					// The task gets the application session held by the IPMS session, not one
					// looked up by id.
					asyncTask.runTask(thisSas);
				}
				else
				{
					log.warn("Cannot doAsynchronousAction because asynctask found is null");
				}
			}
			else
			{
				log.debug("DlgcSipB2BUAWorkManager:execute(): Transmit Msg to MS: Call State Previously Async Locked in proxy..." + 
						"Message source: " + DlgcMediaSession.AsyncRequestType.CONNECTOR_PROXY_SOURCE.toString() );	//come through proxy
				DlgcSipTaskNew asyncTask = getNewAsyncTask( message, session );
				SipApplicationSession thisSas = session.getAppSession();
				asyncTask.runTask(thisSas);
			}
		}catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
	}


	private static Logger log = LoggerFactory.getLogger(DlgcSipB2BUAWorkManager.class);

}

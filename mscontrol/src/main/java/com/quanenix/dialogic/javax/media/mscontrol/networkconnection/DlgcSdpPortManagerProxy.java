/*
 * Implements the SdpPortManager interface as a thin proxy. Each call uses the stored identifiers
 * to find the SIP application session, reads the DlgcMediaSession stored there under the media
 * object id, finds the DlgcNetworkConnection in it by container proxy id, and delegates to that
 * connection's real DlgcSdpPortManager. Codec-policy, description and listener calls run on the
 * caller's thread. Offer, answer and reject calls are sent as tasks through DlgcAsynDispatcher,
 * keyed by the proxy id. After each change the media session is written back with
 * saveMediaSession. When bSync309ApiSupport is set, generating and processing offers block on a
 * DlgcSync2AsyncMonitor until the task reports completion.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.CodecPolicy;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.networkconnection.SdpPortManager;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class to expose the SdpPortManager interface
 * 
 */
@SuppressWarnings("serial")
public class DlgcSdpPortManagerProxy extends DlgcProxy implements SdpPortManager, Serializable 
{	
	private static final long serialVersionUID = 33364758237220987L;

	/**
	 * The three identifiers are kept by DlgcProxy. The methods below read them back through
	 * getProxyId, getContainerProxyId and getMsObjectId to find the application session, the media
	 * session attribute and the owning network connection.
	 */
	public DlgcSdpPortManagerProxy(String sasId, String containerId, String msObjId)
	{
		super(sasId, containerId, msObjId);
	}
	
	/**
	 * Whether this call blocks depends on bSync309ApiSupport. Without it, the method returns as
	 * soon as the task is dispatched.
	 */
	@Override
	public void generateSdpOffer() throws SdpPortManagerException 
	{
		log.debug("DlgcSdpPortManagerProxy::generateSdpOffer  using generateSdpOfferAsync");	
		generateSdpOfferAsync();
	}

	
	/**
	 * Dispatches the offer generation as a task. In sync mode it then waits on a per-request
	 * monitor and turns a failed status into an exception.
	 */
	protected void generateSdpOfferAsync() throws SdpPortManagerException
	{
		try 
		{
			// These are copied into final locals because the anonymous task captures them and may
			// run after this method returns.
			final String mediaId = this.getMsObjectId();
			final String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();
 
			// One monitor is created per request. It is shared by this caller thread, which waits
			// on it, and the dispatched task, which attaches it or signals failure through it.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Generate SDP Request");
			
			DlgcMediaSession session = null;
			
			// The caller-side session is kept so the sync branch below can find the connection
			// again and detach the monitor.
			session = (DlgcMediaSession)this.getMediaSessionX();
				
			session.getAsyncDispatcher();
			
			// The task is queued under the proxy id. The dispatcher passes the matching
			// SipApplicationSession to run, so the task looks everything up again from there.
			DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl()
			{			
				private static final long serialVersionUID = 1L;
				
				public void run(SipApplicationSession appSession)
				{
					log.debug("Entering SdpPortManagerProxy::generateSdpOfferAsync Task run() => Media Server");
			
					// The task reads the media session again from the application session instead
					// of using the caller's reference, so it works on the instance stored there.
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
				
					session.setRequestTypeToProxy();
					
					DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
					
					try 
					{
						DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
						// The monitor is attached only in sync mode, so the manager can report
						// completion through it. The waiting caller below depends on that signal
						// to stop waiting.
						if(DlgcInstrumentPropertyMgr.bSync309ApiSupport)
						{
							((DlgcXSdpPortManager)sdpMgr).setMonitor(monitor);
						}
						sdpMgr.generateSdpOffer();
						
						DlgcSdpPortManagerProxy pproxy = sdpMgr.getProxy();
						
						// The session is saved through the manager's own proxy after the change,
						// so the application session holds the state this request produced.
						pproxy.saveMediaSession(appSession, session);
					} 
					catch (MsControlException e1) 
					{	
						log.debug(e1.toString());
						// Reporting false here releases the caller blocked in
						// waitForRequestCompletion. The caller then throws with this exception's
						// message.
						monitor.notifyRequestCompleted(false, e1.getMessage());
					}			
					
					log.debug("Exiting SdpPortManagerProxy::generateSdpOfferAsync Task run() => Media Server");
				}
			});
			
			if(DlgcInstrumentPropertyMgr.bSync309ApiSupport)
			{
				log.debug("SYNC_2_ASYNC generateSdpOffer:: Waiting synchronously for generateSdpOffer request to return");	
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC generateSdpOffer returned with the following status: " + monitor.getStatusString());
				
				// The monitor is detached once the wait ends, so a later request on the same
				// manager does not signal a monitor that is no longer in use.
				DlgcXNetworkConnection xnc = (DlgcXNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
				
				((DlgcXSdpPortManager)xnc.getSdpPortManager()).setMonitor(null);
				// This exception is thrown inside the try, so the catch below wraps it again. The
				// caller sees the generic message with this one as its cause.
				if (!monitor.getStatus())
					throw new SdpPortManagerException(monitor.getStatusString());
			}	
			
		}catch(Exception ex)
		{
			log.error("Failed to get generateSdpOffer. generateSdpOffer failed", ex);			
			throw new SdpPortManagerException("Failed to get generateSdpOffer. generateSdpOffer failed",ex);	
		}
	}

	/**
	 * Runs on the caller's thread. Any lookup or delegation failure is logged and null is returned
	 * instead.
	 */
	@Override
	public CodecPolicy getCodecPolicy() 
	{
		CodecPolicy cp = null;
		try {

			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());
			
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
			cp = sdpMgr.getCodecPolicy();

		} catch (Exception ex) {
			log.error("Failed to get getCodecPolicy. getCodecPolicy failed", ex);			
		}
		return cp;
	}

	/**
	 * Despite the throws clause, failures are only logged, and null comes back in place of the SDP
	 * bytes.
	 */
	@Override
	public byte[] getMediaServerSessionDescription() throws SdpPortManagerException 
	{
		byte[] sdp = null;
		try
		{
			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
			sdp = sdpMgr.getMediaServerSessionDescription();		
			
		} catch (Exception ex) {
			log.error("Failed to get getMediaServerSessionDescription. getMediaServerSessionDescription failed", ex);			
		}
		return sdp;
	}

	/**
	 * Follows the same lookup chain as getMediaServerSessionDescription and returns null on any
	 * failure instead of throwing.
	 */
	@Override
	public byte[] getUserAgentSessionDescription() throws SdpPortManagerException 
	{
		byte[] sdp = null;
		try {

			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
			sdp = sdpMgr.getUserAgentSessionDescription();	

		} catch (Exception ex) {
			log.error("Failed to get getUserAgentSessionDescription. getUserAgentSessionDescription failed", ex);			
		}
		
		return sdp;
	}

	/**
	 * Unlike offer handling, this never waits on a monitor. It returns once the task is queued.
	 */
	@Override
	public void processSdpAnswer(byte[] sdpAnswer)
			throws SdpPortManagerException 
	{
		log.debug("DlgcSdpPortManagerProxy::processSdpAnswer  using processSdpAnswerAsync");	
		processSdpAnswerAsync(sdpAnswer);
	}


	/**
	 * The answer array is captured by the task and read when the task runs, not when this method
	 * is called.
	 */
	protected void processSdpAnswerAsync(final byte[] sdpAnswer)
			throws SdpPortManagerException 
	{		
		try
		{
			final String mediaId = this.getMsObjectId();
			final String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();
			
			DlgcMediaSession session = null;
			session = (DlgcMediaSession)this.getMediaSessionX();
				
			session.getAsyncDispatcher();
			
			DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl()
			{			
				private static final long serialVersionUID = 1L;
				
				public void run(SipApplicationSession appSession)
				{
					log.debug("Entering SdpPortManagerProxy::processSdpAnswerAsync Task run() => Media Server");
			
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
				
					session.setRequestTypeToProxy();
					
					DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
					
					try 
					{
						DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
						sdpMgr.processSdpAnswer(sdpAnswer);
						
						DlgcSdpPortManagerProxy pproxy = sdpMgr.getProxy();
						
						pproxy.saveMediaSession(appSession, session);
					} 
					catch (MsControlException e1) 
					{	
						// A failure inside the task is only logged at debug level. The caller has
						// already returned and is not told.
						log.debug(e1.toString());
					}			
					
					log.debug("Exiting SdpPortManagerProxy::processSdpAnswerAsync Task run() => Media Server");
				}
			});
			
			
		}catch(Exception ex)
		{
			log.error("Failed to get processSdpAnswer. processSdpAnswer failed", ex);	
			throw new SdpPortManagerException("Failed to get processSdpAnswer. processSdpAnswer failed",ex);	
		}
		
		
	}

	
	/**
	 * Whether this blocks depends on bSync309ApiSupport, exactly as in generateSdpOffer.
	 */
	@Override
	public void processSdpOffer(byte[] sdpOffer) throws SdpPortManagerException 
	{
		log.debug("DlgcSdpPortManagerProxy::processSdpOffer  using processSdpOffer");	
		processSdpOfferAsync(sdpOffer);
	}
	
	
	protected void processSdpOfferAsync(final byte[] sdpOffer)
			throws SdpPortManagerException 
	{		
		try
		{
			final String mediaId = this.getMsObjectId();
			final String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();
 
			// A separate monitor is used for each offer, with the same wait, detach and status
			// check as offer generation.
			final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Process SDP OFFER Request");
			
			DlgcMediaSession session = null;
			session = (DlgcMediaSession)this.getMediaSessionX();
				
			session.getAsyncDispatcher();
			
			DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl()
			{			
				private static final long serialVersionUID = 1L;
				
				public void run(SipApplicationSession appSession)
				{
					log.debug("Entering SdpPortManagerProxy::processSdpOfferAsync Task run() => Media Server");
			
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
				
					session.setRequestTypeToProxy();
					
					DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
					
					try 
					{
						DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
						// The monitor is attached only in sync mode, so the manager can signal the
						// blocked caller when the offer has been handled.
						if(DlgcInstrumentPropertyMgr.bSync309ApiSupport)
						{
							((DlgcXSdpPortManager)sdpMgr).setMonitor(monitor);
						}
						
						sdpMgr.processSdpOffer(sdpOffer);
						
						DlgcSdpPortManagerProxy pproxy = sdpMgr.getProxy();
						
						pproxy.saveMediaSession(appSession, session);
					} 
					catch (MsControlException e1) 
					{	
						log.debug(e1.toString());
						// Signalling false on failure keeps the waiting caller from blocking after
						// the task has given up.
						monitor.notifyRequestCompleted(false, e1.getMessage());
					}			
					
					log.debug("Exiting SdpPortManagerProxy::processSdpOfferAsync Task run() => Media Server");
				}
			});
			
			if(DlgcInstrumentPropertyMgr.bSync309ApiSupport)
			{
				log.debug("SYNC_2_ASYNC processSdpOffer:: Waiting synchronously for processSdpOffer request to return");	
				monitor.waitForRequestCompletion();
				log.debug("SYNC_2_ASYNC processSdpOffer returned with the following status: " + monitor.getStatusString());
			
				// The connection is looked up again through the caller-side session so the monitor
				// can be cleared once the wait ends.
				DlgcXNetworkConnection xnc = (DlgcXNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
				
				((DlgcXSdpPortManager)xnc.getSdpPortManager()).setMonitor(null);
				if (!monitor.getStatus())
					throw new SdpPortManagerException(monitor.getStatusString());
			}
			
		}catch(Exception ex)
		{
			log.error("Failed to get processSdpOffer. processSdpOffer failed", ex);	
			throw new SdpPortManagerException("Failed to get processSdpOffer. processSdpOffer failed",ex);	
		}
		
		
	}

	

	/**
	 * Queues the rejection and returns at once, with no monitor and no wait.
	 */
	@Override
	public void rejectSdpOffer() throws SdpPortManagerException 
	{
		log.debug("DlgcSdpPortManagerProxy::rejectSdpOffer  using rejectSdpOfferSync");	
		rejectSdpOfferAsync();
	}
	
	
	protected void rejectSdpOfferAsync() throws SdpPortManagerException 
	{		
		try
		{
			final String mediaId = this.getMsObjectId();
			final String containerProxId = this.getContainerProxyId();
			final String sasId = this.getProxyId();
 
			DlgcMediaSession session = null;
			session = (DlgcMediaSession)this.getMediaSessionX();
				
			session.getAsyncDispatcher();
			
			DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl()
			{			
				private static final long serialVersionUID = 1L;
				
				public void run(SipApplicationSession appSession)
				{
					log.debug("Entering SdpPortManagerProxy::rejectSdpOfferAsync Task run() => Media Server");
			
					DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
				
					session.setRequestTypeToProxy();
					
					DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
					
					try 
					{
						DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
						sdpMgr.rejectSdpOffer();
						
						DlgcSdpPortManagerProxy pproxy = sdpMgr.getProxy();
						
						pproxy.saveMediaSession(appSession, session);

					} 
					catch (MsControlException e1) 
					{	
						// A failure here is only printed. The caller has already returned.
						e1.printStackTrace();
					}			
					
					log.debug("Exiting SdpPortManagerProxy::rejectSdpOfferAsync Task run() => Media Server");
				}
			});
			
			
		}catch(Exception ex)
		{
			log.error("Failed to get rejectSdpOffer. rejectSdpOffer failed", ex);	
			throw new SdpPortManagerException("Failed to get rejectSdpOffer. rejectSdpOffer failed",ex);	
		}
		
		
	}

	/**
	 * Checks the policy before delegating. Any failure, whether from validation or from the
	 * lookup, is rethrown as an SdpPortManagerException carrying only the message.
	 */
	@Override
	public void setCodecPolicy(CodecPolicy codecPolicy)
			throws SdpPortManagerException  {

		try {

			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdpMgr = (DlgcSdpPortManager)nc.getSdpPortManager();
			
			// A null policy skips every check and is passed through to the manager unchanged.
			if(null != codecPolicy){
				// Excluded codecs must not appear among the capabilities. For example, excluded
				// {"PCMU"} with capabilities {"PCMU","PCMA"} are not disjoint, so this throws.
				if(null!= codecPolicy.getExcludedCodecs() && (codecPolicy.getExcludedCodecs().length >=0)
					&&null!= codecPolicy.getCodecCapabilities() && (codecPolicy.getCodecCapabilities().length >=0)
					&&!Collections.disjoint(Arrays.asList(codecPolicy.getExcludedCodecs()),Arrays.asList(codecPolicy.getCodecCapabilities())))
					throw new SdpPortManagerException("SdpPortManager : Cannot overlap between Excluded Codecs and Codec Capabilities. ");
				// The same overlap rule applies to required codecs. A codec cannot be both
				// excluded and required.
				if(null!= codecPolicy.getExcludedCodecs() && (codecPolicy.getExcludedCodecs().length >=0)
					&&null!= codecPolicy.getRequiredCodecs() && (codecPolicy.getRequiredCodecs().length >=0)
					&&!Collections.disjoint(Arrays.asList(codecPolicy.getExcludedCodecs()),Arrays.asList(codecPolicy.getRequiredCodecs())))
					throw new SdpPortManagerException("SdpPortManager : Cannot overlap between Excluded Codecs and Required Codecs. ");
				// The same overlap rule applies to preferences. Any shared entry with the excluded
				// list causes a rejection.
				if(null!= codecPolicy.getExcludedCodecs() && (codecPolicy.getExcludedCodecs().length >=0)
					&&null!= codecPolicy.getCodecPreferences() && (codecPolicy.getCodecPreferences().length >=0)
					&& !Collections.disjoint(Arrays.asList(codecPolicy.getCodecPreferences()),Arrays.asList(codecPolicy.getExcludedCodecs())))
					throw new SdpPortManagerException("SdpPortManager : Cannot overlap between Excluded Codecs and Codec Preferences. ");
				// An empty excluded list skips this check, so only non-empty exclusions are
				// limited here.
				if(null!= codecPolicy.getExcludedCodecs() && codecPolicy.getExcludedCodecs().length >0){					
					List<String> codecs = new ArrayList<String>();
					codecs.add("EVRC0");
					codecs.add("G723");
					String[] bogusRtcs = {"fmtp","AS","sendrecv","audio","IP4"};
					// An exclusion is accepted only if the list is exactly the two names above, in
					// any order, or if it shares at least one entry with the array above. For
					// example, {"G723","EVRC0"} passes, and {"G729","fmtp"} passes through the
					// shared entry, but {"G729"} throws.
					if((codecPolicy.getExcludedCodecs().length != 2 || !Arrays.asList(codecPolicy.getExcludedCodecs()).containsAll(codecs))
							&& Collections.disjoint(Arrays.asList(codecPolicy.getExcludedCodecs()),Arrays.asList(bogusRtcs)))
						throw new SdpPortManagerException("SdpPortManager : Codec exclusion is not supported in this version of the connector.");
				}

			}
			sdpMgr.setCodecPolicy(codecPolicy);
			
			DlgcSdpPortManagerProxy pproxy = sdpMgr.getProxy();
				
			// The session is saved only after the manager accepts the policy. A rejected policy
			// leaves the stored session untouched.
			pproxy.saveMediaSession(appSession, session);
			
		} catch (Exception ex) 
		{
			log.error(ex.getMessage(), ex);
			// The new exception takes only the message, so the original stack trace survives only
			// in the log line above.
			throw new SdpPortManagerException(ex.getMessage());
		}
		

	}


	/**
	 * Returns the network connection's proxy instead of the connection itself, or null if any
	 * lookup step failed.
	 */
	@Override
	public NetworkConnection getContainer() 
	{			
		
		DlgcNetworkConnection nc = null;
		try {

			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());
			
			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			
		}catch(Exception ex)
		{
			log.error("Failed to getContainer",ex);
		}


		return nc == null ? null : (NetworkConnection) nc.getProxy();
	}


	/**
	 * Registers the listener on the real manager and then saves the session, so the registration
	 * stays with the stored state. Failures are logged, not thrown.
	 */
	@Override
	public void addListener(MediaEventListener<SdpPortManagerEvent> listener) 
	{
		try 
		{
			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdp = (DlgcSdpPortManager)nc.getSdpPortManager();
			
			sdp.addListener(listener);
			
			DlgcSdpPortManagerProxy pproxy = sdp.getProxy();
			
			pproxy.saveMediaSession(appSession, session);

		}
		catch (Exception ex) 
		{
			log.error("Failed to addListener",ex);
		}

		
	}
	
	/**
	 * getProxySAS is called outside the try, so a failure there reaches the caller. Only the
	 * attribute read and cast are guarded.
	 */
	@Override
	public MediaSession getMediaSession() 
	{
		DlgcMediaSession ms = null;
		
		SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	
		
		String mediaId = this.getMsObjectId();
			try 
			{
				ms = (DlgcMediaSession)appSession.getAttribute(mediaId);
			} 
			catch (Exception ex)
			{
				log.error("Failed to GetProxyMediaSession",ex);
			}
		
		// Hands back the media session's proxy. The result is null when the attribute is absent or
		// the read failed.
		return ms == null ? null : ms.getProxy();
	}

	/**
	 * Mirrors addListener: the listener is removed from the real manager, the session is saved,
	 * and failures are only logged.
	 */
	@Override
	public void removeListener(MediaEventListener<SdpPortManagerEvent> listener) 
	{
		try 
		{
			//get sas
			SipApplicationSession appSession = this.getProxySAS(this.getProxyId());	

			String mediaId = this.getMsObjectId();
			String containerProxId = this.getContainerProxyId();
			
			DlgcMediaSession session = (DlgcMediaSession)appSession.getAttribute(mediaId);
			DlgcNetworkConnection nc = (DlgcNetworkConnection) session.getMediaObjectByProxyId(containerProxId);
			DlgcSdpPortManager sdp = (DlgcSdpPortManager)nc.getSdpPortManager();
			
			sdp.removeListener(listener);		

			DlgcSdpPortManagerProxy pproxy = sdp.getProxy();
			
			pproxy.saveMediaSession(appSession, session);

		}
		catch (Exception ex) 
		{
			log.error("Failed to removeListener",ex);
		}
		
	}

	/**
	 * The logger is static, so it is not part of the serialized proxy. Its category is named after
	 * DlgcNetworkConnectionProxy, so entries from this class appear under that name.
	 */
	private static Logger log = LoggerFactory.getLogger(DlgcNetworkConnectionProxy.class);
}

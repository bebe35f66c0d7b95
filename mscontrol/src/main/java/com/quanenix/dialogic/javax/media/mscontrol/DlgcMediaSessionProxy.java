/*
 * Media session facade that keeps only a SIP application session id and a media object id. On each
 * call it looks up the real DlgcMediaSession stored as an attribute of that application session,
 * forwards the call, and stores the session back after calls that change it. The create methods
 * turn the caller's Configuration into a MediaConfig, using DlgcMediaConfig when the session's
 * MSTYPE attribute equals IPMS (any case) and DlgcXMediaConfig otherwise, and return the proxy of
 * the created object. Network connections are created through the application session in SERVLET
 * connector mode and through the standalone object in any other mode. Release is dispatched
 * asynchronously and, when sync API support is on, blocks until done and then shortens the
 * lifetime of the linked application sessions.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackImpl;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynDispatcher;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroupProxy;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixerProxy;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnectionProxy;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.net.URI;
import java.util.Iterator;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaObject;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;
import javax.media.mscontrol.vxml.VxmlDialog;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy for a media session; delegates to the DlgcMediaSession kept in the
 * SIP application session (or to the standalone object in standalone mode).
 */
public class DlgcMediaSessionProxy extends DlgcProxy implements MediaSession, Serializable
{

    /**
     * Fixed serial id, so streams written by this class stay readable as long as the value is
     * unchanged.
     */
    private static final long serialVersionUID = 93800273847L;

    /**
     * Binds the proxy to an existing application session id. A null id is only logged, so later
     * getProxySAS(sasId) lookups are made with null.
     */
    public DlgcMediaSessionProxy(String sid, String objId)
    {
        super(sid, null, objId);
        if (sid == null)
            log.debug("DlgcMediaSessionProxy: CTOR sasID = null");

    }

    /**
     * Builds the session id from the URI path by dropping its first character and turning every
     * underscore into a vertical bar, e.g. path "/ab_12" gives "ab|12"; an empty path makes
     * substring(1) throw.
     */
    public DlgcMediaSessionProxy(URI uri, String objId)
    {
        super(null, null, objId);
        String path = uri.getPath();
        sasId = path.substring(1);
        sasId = sasId.replace('_', '|');
    }
    
    /**
     * Only the non-IPMS branch rejects a null configuration here; the IPMS branch hands it to
     * DlgcMediaConfig unchecked.
     */
    public MediaGroup createMediaGroup(Configuration<MediaGroup> predefinedConfig) throws MsControlException {
        
    	MediaConfig predefConf = null;
        // MSTYPE is read through this proxy's own getAttribute, which logs and returns null when
        // the stored session cannot be fetched, so such a failure quietly selects the
        // DlgcXMediaConfig mapping.
        String msType = (String)this.getAttribute("MSTYPE");
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            predefConf = DlgcMediaConfig.getContainerSupportedConfiguration(predefinedConfig);
        }
        else {
            if(predefinedConfig == null)
            {
                throw new MsControlException("Cannot create mediaobject MediaConfig parameter are null");
            }
            predefConf = DlgcXMediaConfig.getContainerSupportedConfiguration(predefinedConfig);
        }
        
    	
        // No extra parameters are passed, so the media group is built from the mapped
        // configuration alone.
        return createMediaGroup(predefConf, Parameters.NO_PARAMETER);
    }

    /**
     * Unlike the one-argument overload, this one rejects a null configuration before either
     * mapping is chosen.
     */
    public MediaGroup createMediaGroup(Configuration<MediaGroup> preConfig, Parameters params) throws MsControlException {
        if(preConfig == null)
        {
            throw new MsControlException("Cannot create createMediaGroup MediaConfig parameter are null");
        }
        String msType = (String)this.getAttribute("MSTYPE");
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            return createMediaGroup(DlgcMediaConfig.getContainerSupportedConfiguration(preConfig), params);
        }
    	
        return createMediaGroup(DlgcXMediaConfig.getContainerSupportedConfiguration(preConfig), params);
    }

    /**
     * Does the actual creation: it fetches the application session, reads the DlgcMediaSession
     * stored under this proxy's object id and asks it for the group. Any exception, including a
     * missing session, comes back wrapped in MsControlException.
     */
    public MediaGroup createMediaGroup(MediaConfig predefinedConfig, Parameters params) throws MsControlException
    {
    	SipApplicationSession appSession = getProxySAS(sasId);

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(getMsObjectId());
            
            DlgcMediaGroup mg = (DlgcMediaGroup) session.createMediaGroup(predefinedConfig, params);
            // Stores the changed session back under the key the session reports from
            // getMediaObject(), so the application session keeps its new state.
            appSession.setAttribute(session.getMediaObject(), session);
            
            DlgcMediaGroupProxy mgProxy =  (DlgcMediaGroupProxy) mg.getProxy();
            return mgProxy;
        }
        catch (Exception e)
        {
            log.error("Failed to create MediaGroup", e);
            throw new MsControlException("Failed to create MediaGroup", e);
        }
    }
    
    /**
     * Same MSTYPE-based mapping as for media groups. A null mapping result is only logged and is
     * still passed to the MediaConfig overload.
     */
    public MediaMixer createMediaMixer(Configuration<MediaMixer> predefinedConfig) throws MsControlException {
        MediaConfig predefConf = null;
        String msType = (String)this.getAttribute("MSTYPE");
        log.debug("DlgcMediaSessionProxy::createMediaMixer predefinedConfig: "+ predefinedConfig.toString());
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            predefConf = DlgcMediaConfig.getContainerSupportedConfiguration(predefinedConfig);
            log.debug("DlgcMediaSessionProxy::createMediaMixer IPMS configuration");
        }
        else {
            predefConf = DlgcXMediaConfig.getContainerSupportedConfiguration(predefinedConfig);
            log.debug("DlgcMediaSessionProxy::createMediaMixer XMS configuration");
        }
        
        if(predefConf != null)
            log.debug("DlgcMediaSessionProxy::createMediaMixer predefConf is :" + predefConf.toString());
        else
            log.debug("DlgcMediaSessionProxy::createMediaMixer predefConf is NULL");
        
        return createMediaMixer(predefConf, Parameters.NO_PARAMETER);
    }

    /**
     * Same mapping as the one-argument mixer overload, but the caller's parameters are passed
     * through instead of NO_PARAMETER.
     */
    public MediaMixer createMediaMixer(Configuration<MediaMixer> conf, Parameters params) throws MsControlException{
    	MediaConfig predefConf = null;
        String msType = (String)this.getAttribute("MSTYPE");
        log.debug("DlgcMediaSessionProxy::createMediaMixer with Params conf: "+ conf.toString());
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            predefConf = DlgcMediaConfig.getContainerSupportedConfiguration(conf);
            log.debug("DlgcMediaSessionProxy::createMediaMixer with Params IPMS configuration");
        }
        else {
            predefConf = DlgcXMediaConfig.getContainerSupportedConfiguration(conf);
            log.debug("DlgcMediaSessionProxy::createMediaMixer with Params XMS configuration");
        }
        
        if(predefConf != null)
            log.debug("DlgcMediaSessionProxy::createMediaMixer with Params predefConf is :" + predefConf.toString());
        else
            log.debug("DlgcMediaSessionProxy::createMediaMixer with Params predefConf is NULL");
        
 
        return createMediaMixer(predefConf, params);
    }



    /**
     * Follows the media group path: look up the session, create the mixer, store the session back,
     * return the mixer's proxy. Any failure is logged and rethrown as MsControlException.
     */
    public MediaMixer createMediaMixer(MediaConfig mConfig, Parameters params) throws MsControlException {
    	
    	SipApplicationSession appSession = getProxySAS(sasId);
        String mediaId = getMsObjectId();

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            DlgcMediaMixer mx = (DlgcMediaMixer) session.createMediaMixer(mConfig, params);
            appSession.setAttribute(session.getMediaObject(), session);
            DlgcMediaMixerProxy mxProxy =  mx.getProxy();
            return mxProxy;
        }
        catch(Exception e)
        {
            log.error("Failed to create MediaMixer", e);
            throw new MsControlException("Failed to create MediaMixer", e);
        }
    }

    /**
     * As with media groups, only the non-IPMS branch rejects a null configuration.
     */
    @Override
    public NetworkConnection createNetworkConnection(Configuration<NetworkConnection> conf) throws MsControlException {
    	MediaConfig predefConf = null;
        String msType = (String)this.getAttribute("MSTYPE");
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            predefConf = DlgcMediaConfig.getContainerSupportedConfiguration(conf);
        }
        else {
            if(conf == null)
            {
               throw new MsControlException("Cannot create createNetworkConnection MediaConfig parameter are null");
            }
            predefConf = DlgcXMediaConfig.getContainerSupportedConfiguration(conf);
        }
        
    	
        return createNetworkConnection(predefConf, Parameters.NO_PARAMETER);
    }

    /**
     * Has no null check of its own, so a null configuration reaches whichever mapping MSTYPE
     * selects.
     */
    public NetworkConnection createNetworkConnection(Configuration<NetworkConnection> conf, Parameters params) throws MsControlException {
        String msType = (String)this.getAttribute("MSTYPE");
        if(null != msType && msType.equalsIgnoreCase("IPMS")) {
            return createNetworkConnection(DlgcMediaConfig.getContainerSupportedConfiguration(conf), params);
        }
    	
        return createNetworkConnection(DlgcXMediaConfig.getContainerSupportedConfiguration(conf), params);
    }

    /**
     * Picks the creation path from the factory-wide connector SIP mode, so every session proxy in
     * the process follows the same path.
     */
    public NetworkConnection createNetworkConnection(MediaConfig conf, Parameters params) throws MsControlException {

    	NetworkConnection nc = null;

    	if (sasId != null)
    		log.debug("DlgcMediaSessionProxy createNetworkConnection sasID = "+sasId);
    	else
    		log.debug("DlgcMediaSessionProxy createNetworkConnection sasID = null");
    	
    	// For Standalone instrumentation
    	if(DlgcMsControlFactory.ConnectorSipMode == DlgcMsControlFactory.CONNECTOR_SIP_MODE.SERVLET) {
    		// In SERVLET mode the real session is stored as an attribute of the SIP application
    		// session.
    		log.debug("DlgcMediaSessionProxy createNetworkConnection using SERVLET MODE");
    		nc = createNetworkConnectionUsingServlet(conf, params);
    	}
    	else {
    		// Any mode other than SERVLET uses the session held as this proxy's standalone object.
    		log.debug("DlgcMediaSessionProxy createNetworkConnection using STANDALONE MODE");
    		nc = createNetworkConnectionUsingStandalone(conf, params);
    	}
        return nc;
    }
    
	/**
	 * Same lookup, create and store-back pattern as for media groups and mixers, with failures
	 * wrapped in MsControlException.
	 */
	public NetworkConnection createNetworkConnectionUsingServlet(MediaConfig conf, Parameters params) throws MsControlException
	{
		
    	SipApplicationSession appSession = getProxySAS(sasId);
        String mediaId = getMsObjectId();

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            DlgcNetworkConnection nc = (DlgcNetworkConnection) session.createNetworkConnection(conf, params);
            // Stores the session back under its getMediaObject() key after it created the
            // connection.
            appSession.setAttribute(session.getMediaObject(), session);
            DlgcNetworkConnectionProxy ncProxy =  (DlgcNetworkConnectionProxy) nc.getProxy();
            
            log.debug("DlgcMediaSessionProxy createNetworkConnection: NetworkConnection OBJID: "+ nc.toString());
            log.debug("DlgcMediaSessionProxy createNetworkConnection: PROXY NetworkConnection OBJID: "+ ncProxy.toString());
            return ncProxy;
        }
        catch(Exception e)
        {
            log.error("Failed to create Network Connection", e);
            throw new MsControlException("Failed to create Network Connection", e);
        }
	}
	
	/**
	 * Nothing here is read from or stored to an application session, and there is no try/catch, so
	 * runtime failures reach the caller unwrapped.
	 */
	public NetworkConnection createNetworkConnectionUsingStandalone(MediaConfig conf, Parameters params) throws MsControlException
	{
		// In standalone mode the session is reached through the StandaloneObject
		DlgcMediaSession session = (DlgcMediaSession)getStandaloneObject(); 
        DlgcNetworkConnection nc = (DlgcNetworkConnection) session.createNetworkConnection(conf, params);
        // Gives the returned proxy the real connection as its standalone object, so later calls on
        // that proxy can reach the connection in standalone mode.
        DlgcNetworkConnectionProxy ncProxy =  (DlgcNetworkConnectionProxy) nc.getProxy();
        
        // Set the Standalone Object Here...
        ncProxy.setStandaloneObject(nc);
        
        log.debug("DlgcMediaSessionProxy createNetworkConnection: NetworkConnection OBJID: "+ nc.toString());
        log.debug("DlgcMediaSessionProxy createNetworkConnection: PROXY NetworkConnection OBJID: "+ ncProxy.toString());
        return ncProxy;
	}



    /**
     * VXML dialogs are not supported; every call throws.
     */
    public VxmlDialog createVxmlDialog(Parameters params) throws MsControlException
    {
        throw new MsControlException("Vxml Dialog Creation not supported with this release");
    }

    /**
     * Failures are logged and swallowed, so a null result can mean either that the attribute is
     * missing or that the session lookup failed.
     */
    @Override
    public Object getAttribute(String attrName)
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        Object obj = null;

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            obj = session.getAttribute(attrName);
        }
        catch (Exception e)
        {
            log.error("Failed to getAttribute", e);
        }
        return obj;
    }

    /**
     * Returns null, not an empty iterator, when the session cannot be fetched.
     */
    public Iterator<String> getAttributeNames()
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        Iterator<String> it = null;

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            it = session.getAttributeNames();
        }
        catch (Exception e)
        {
            log.error("Failed to getAttributeNames", e);
        }
        return it;
    }

    /**
     * Changes the stored session and writes it back under the same id it was read from; failures
     * are only logged.
     */
    public void removeAttribute(String attrName)
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            session.removeAttribute(attrName);
            // Re-sets the attribute so the application session holds the changed session object.
            appSession.setAttribute(mediaId, session);
        }
        catch (Exception e)
        {
            log.error("Failed to removeAttribute", e);
        }
    }

    /**
     * Same read, change and write-back pattern as removeAttribute; failures are only logged.
     */
    @Override
    public void setAttribute(String attrName, Object attrVal)
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            session.setAttribute(attrName, attrVal);
            appSession.setAttribute(mediaId, session);
        }
        catch (Exception e)
        {
            log.error("Failed to setAttribute", e);
        }
    }

    /**
     * Returns a new DlgcParameters without touching the session, so this works even when no
     * session is stored.
     */
    public Parameters createParameters()
    {
        return new DlgcParameters();
    }

    /**
     * Returns null, not an empty iterator, when the session cannot be fetched.
     */
    public Iterator<MediaObject> getMediaObjects()
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        Iterator<MediaObject> it = null;
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            it = session.getMediaObjects();
        }
        catch (Exception e)
        {
            log.error("Failed to getMediaObjects", e);
        }
        return it;

    }

    /**
     * The session returns an Iterator<MediaObject>. The raw double cast to Iterator<T> is
     * unchecked and depends on the session filtering by objectType.
     */
    public <T extends MediaObject> Iterator<T> getMediaObjects(Class<T> objectType)
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        Iterator<MediaObject> it = null;
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            it = session.getMediaObjects(objectType);
        }
        catch (Exception e)
        {
            log.error("Failed to getMediaObjects With Argument", e);
        }
        return (Iterator<T>) (Iterator) it;

    }

    /**
     * Returns null when the session lookup or the read fails.
     */
    @Override
    public Parameters getParameters(Parameter[] params)
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        Parameters p = null;
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            p = session.getParameters(params);
        }
        catch (Exception e)
        {
            log.error("Failed to getParameters", e);
        }
        return p;
    }

    /**
     * Returns null when the session lookup or the read fails.
     */
    @Override
    public URI getURI()
    {
        String mediaId = getMsObjectId();
        SipApplicationSession appSession = getProxySAS(sasId);
        URI uri = null;
        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            uri = session.getURI();
        }
        catch (Exception e)
        {
            log.error("Failed to getURI", e);
        }
        return uri;
    }

    /**
     * The public synchronous call; whether it blocks is decided inside releaseAsync.
     */
    @Override
    public void release()
    {
        log.debug("Entering SYNC_2_ASYNC DlgcMediaSessionProxy::release.");
        releaseAsync();
        log.debug("Leaving SYNC_2_ASYNC DlgcMediaSessionProxy::release.");
    }
	/**
	 * Releases the session by dispatching a callback keyed by the proxy id, which runs release
	 * against the session found in the application session it is given. With sync support on, the
	 * caller then waits on a monitor and shortens the lifetime of the linked application sessions;
	 * otherwise it returns right after dispatch.
	 */
	protected void releaseAsync()
	{
        String mediaId = getMsObjectId();
        // This local sasId hides the field and comes from getProxyId(), so dispatch uses the proxy
        // id, not the id the other methods look up.
        String sasId = getProxyId();

        DlgcMediaSession session = (DlgcMediaSession) getMediaSessionX();
        // The monitor is created before dispatch and captured by the callback, so the waiting
        // thread and the releasing code share one instance.
        final DlgcSync2AsyncMonitor monitor = new DlgcSync2AsyncMonitor("Media Session:Release Request");

        try
        {
            session.getAsyncDispatcher();

            DlgcAsynDispatcher.asyncDispatch(sasId, new DlgcAsynCallbackImpl()
            {
                private static final long serialVersionUID = 1L;

                @Override
                public void run(SipApplicationSession appSession)
                {
                    // The callback reads the session again from the application session passed to
                    // run, rather than using the instance fetched before dispatch.
                    DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);

                    // The monitor is attached only when sync support is on; without it nothing
                    // signals completion and the release runs in the background.
                    if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
                        session.setMonitor(monitor);

                    // Marks the request as coming through the proxy before release is called.
                    session.setRequestTypeToProxy();
                    session.release();
                }
            });
        }
        catch (Exception e)
        {
            // A failed dispatch is only logged; with sync support on, the wait below still
            // follows.
            log.error("Failed to release", e);
        }
		// Block until the release request completes when sync API support is on
		if (DlgcInstrumentPropertyMgr.bSync309ApiSupport) {
			log.debug("SYNC_2_ASYNC DlgcMediaSessionProxy::release calling monitor.waitForRequestCompletion() ");
			// Blocks the caller until the monitor reports that the release request has finished.
			monitor.waitForRequestCompletion();
			// Runs after the wait whatever status the monitor reports, using the session fetched
			// before dispatch.
			invalidateEachNCs(session);
			log.debug("SYNC_2_ASYNC DlgcMediaSessionProxy::release returned from monitor.waitForRequestCompletion():  "
					+ monitor.getStatusString());
		}
	}
    
	/**
	 * Sets the session's own application session and its application-side session to expire after
	 * one minute (setExpires takes minutes), each only when it is non-null and still valid. It
	 * clears the session's media object list between these two steps.
	 */
	private void invalidateEachNCs(DlgcMediaSession session) {
		
		// The size is taken before the list is cleared and is used only for logging.
		int listTotalSize = session.mediaObjectList.size();
		
		log.debug("SYNC_2_ASYNC DlgcXMediaSessionProxy::invalidateEachNCs() number of object: " + listTotalSize);

		SipApplicationSession sas = session.getSAS();
		if(sas != null && sas.isValid()) {
			// Shortens the lifetime rather than invalidating at once, so the container removes the
			// session when the minute is up.
			sas.setExpires(1);
			log.debug("SYNC_2_ASYNC DlgcMediaSessionProxy::invalidateEachNCs: SAS Set Expiration to 1 minute: "+sas.toString());
		}
		
		// Empties the session's media object list, so getMediaObjects on this same session object
		// no longer returns the released objects.
		session.mediaObjectList.clear();
		
		SipApplicationSession myAppSAS = session.getAppSAS();
		if(myAppSAS != null && (myAppSAS != null && myAppSAS.isValid())) {
		
			log.debug("SYNC_2_ASYNC DlgcMediaSessionProxy::invalidateEachNCs: Application Side SAS Set Expiration to 1 minute: "+myAppSAS.toString());
			myAppSAS.setExpires(1);
		}

		log.debug("SYNC_2_ASYNC Leaving DlgcXMediaSessionProxy::invalidateEachNCs()");
		
	}	

    /**
     * Same read, change and write-back pattern as setAttribute; failures are only logged.
     */
    public void setParameters(Parameters params)
    {
        SipApplicationSession appSession = getProxySAS(sasId);
        String mediaId = getMsObjectId();

        try
        {
            DlgcMediaSession session = (DlgcMediaSession) appSession.getAttribute(mediaId);
            session.setParameters(params);
            appSession.setAttribute(mediaId, session);
        }
        catch (Exception e)
        {
            log.error("Failed to setParameters", e);
        }
    }

    
    
    
	/**
	 * Static fields are set when the class is initialised, before any constructor runs, so the
	 * logger is ready in the constructors even though it is declared last.
	 */
	private static Logger log = LoggerFactory.getLogger(DlgcMediaSessionProxy.class);


}

package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaEvent;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.SipURI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a key data strcuture of the Dialogic JMC connector.
 * This class is responsible for storing SIP specific data needed by the
 * JMC connector.
 */
public class DlgcIpmsSession implements Serializable {
    
    private static Logger log = LoggerFactory
	    .getLogger(DlgcIpmsSession.class);
    
    private static final long serialVersionUID = 127865309871L;

    /**
     * Proxies are stored instead of containers; the getters resolve the container again through
     * its media session on every call.
     */
    private DlgcSipConnectorContentIdsProxy taskOwner = null;
    private DlgcSipConnectorContentIdsProxy masterOwner = null;
    private DlgcSessionAttributeProxy mySessionAttributeProxy;
    /**
     * Zero until the first request is created. isFirstRequest uses it to choose between a new
     * dialog from the SIP factory and a request in the stored SIP session. It is never
     * decremented.
     */
    private int requestCount = 0;
    /**
     * Not serialized. ipmsSipSessionNameId keeps its id, so loadSS can fetch the session again
     * from the application session.
     */
    private transient SipSession ipmsSipSession = null;
    private Integer debugId;
    private String ipmsSipSessionNameId = null;
    private String sasID = null;
    private DlgcSipMessage msgToXmit = null;
    private String mediaSessionObjId = null;
    private String sipTag = null;
    private String dialogId = null;
    private String appLogId;
    private String networkConnectionObjId;


    /**
     * The prefix of every name made by getNewDialogName.
     */
    public static final String MSML_DIALOG_NAME = "MSC309";

    /**
      * DlgcIpmsSession Constructor
      */
    public DlgcIpmsSession(SipApplicationSession sas,
	    String sipHandler,
	    String lmsIp,
	    Integer lmsPort,
	    String user,
	    String mediaServerDisplayName,
	    String ljmcIP,
	    Integer ljmcPort,
	    String ljmcUserName,
	    String ljmcDisplayName,
	    boolean sessionTimerSwitch,
	    int sessionTimerMaxTimeout,
	    int sessionTimerMinTimeout,
	    DlgcJoinableContainer owner,
	    DlgcJoinableContainer master) {

	// Random identifier used in debug output
	Random randomGenerator = new Random();
	// Used only to tell instances apart in logs; the range is 0 to 99999, so values can repeat.
	debugId = randomGenerator.nextInt(100000);
	ipmsSipSession = null;
	taskOwner = null;
	masterOwner = null;
	ipmsSipSessionNameId = null;
	sasID = sas.getId();
	msgToXmit = null;
	sipTag = null;
	dialogId = null;
	// Hashtable reject null keys and values, so every id and notifier put into these maps must be
	// non-null.
	MediaEventNotifierMap = new Hashtable<String, DlgcSipConnectorContentIdsProxy>();
	activeDialogMapKeyDlgId = new Hashtable<String, String>();
	activeDialogMapKeyResourceId = new Hashtable<String, String>();
	// These queues reject null, which is why the addRequest overloads drop null input.
	requestQueue = new ConcurrentLinkedQueue<DlgcSipServletRequestProxy>();
	eventQue = new ConcurrentLinkedQueue<DlgcMediaEvent<?>>();
	payloadQue = new ConcurrentLinkedQueue<String>();

	log.debug("*15 DlgcIpmsSession:: ObjectID; " + this.getIpmsSipSessionObjectID());
	
	// Holds the addresses, handler and timer settings used to create requests.
	mySessionAttributeProxy = new DlgcSessionAttributeProxy(sas, sipHandler, lmsIp, lmsPort, user,
		mediaServerDisplayName, ljmcIP, ljmcPort, ljmcUserName, ljmcDisplayName,
		sessionTimerSwitch, sessionTimerMaxTimeout, sessionTimerMinTimeout, owner, master );
	
	
    }

    /**
     * This method builds appropriate value for the Dialog target field
     * that is used in the creation of a msml dialog.
     * The value is built from the sipTag field, which needs to be
     * initialized with the proper value before calling this method.
     *
     * @return String that represents the dialog target
     */
    public String calculateDialogTargetField() {
        // Example: sipTag "a1b2" gives "conn:a1b2"; a tag that was never set gives "conn:null".
        return "conn" + ":" + sipTag;
    }

    /**
     * Assigns a message to the session at the time the sip request has encountered
     * an error to be transmitted in an error response to the application
     * using the media event that contains error info
     */
     public void setXmitMsg( DlgcSipMessage msg ) {
    msgToXmit = msg;
     }

    /**
     * Retrieves a message to the session at the time the sip request has encountered
     * an error to be transmitted in an error response to the application
     * using the media event that contains error info
     */
     public DlgcSipMessage getXmitMsg(  ) {
    return msgToXmit;
     }

    /**
     * Add an incoming request to the tail of the request fifo queue.
     */
     public void addRequest(DlgcSipServletRequestProxy request) {
    // Appended at the tail; removeRequest takes from the head.
    if (request != null) {
        requestQueue.add(request);
    }
     }

     public void addRequest(DlgcMediaEvent<?> event) {
    if (event != null) {
        eventQue.add(event);
    }
     }

     public void addRequest(String cmd) {
    if (cmd != null) {
        payloadQue.add(cmd);
    }
     }
    
    /**
     * Stores the conatiner that is associated with the media session.
     */
     public void setResourceContainerOwner(DlgcJoinableContainer container) {
    // Also points the session attributes at this container's application session and takes its log
    // id. Whichever of this method and setMasterContainerOwner runs last decides both.
    taskOwner = new DlgcSipConnectorContentIdsProxy(container, null);
    taskOwner.Load();
    mySessionAttributeProxy.setSipAppSession(taskOwner.getSAS());
    
    appLogId = taskOwner.getMediaSession().getAppCallLogId();

     }
    
    
    /**
     * Stores the master conatiner that is associated with the JMC Object.
     */
     public void setMasterContainerOwner(DlgcJoinableContainer container) {
    masterOwner = new DlgcSipConnectorContentIdsProxy(container, null);
    masterOwner.Load();
    mySessionAttributeProxy.setSipAppSession(masterOwner.getSAS());
    appLogId = masterOwner.getMediaSession().getAppCallLogId();
     }

     public void setSAS(SipApplicationSession  sas ) {
    mySessionAttributeProxy.setSipAppSession(sas);
     }
    

    /**
     * Returns the conatiner that is associated with the JMC Object
     *
     * @return Identifier of container
     */
     public DlgcJoinableContainer getResourceContainerOwner() {
    // Throws NullPointerException until setResourceContainerOwner has been called.
    DlgcMediaSession ms = taskOwner.getMediaSession();

    return taskOwner.getContainer(ms);
     }
    

    /**
     * Returns the master conatiner that is associated with the JMC Object
     *
     * @return Identifier of container
     */
     public DlgcJoinableContainer getMasterContainerOwner() {
    // Throws NullPointerException until setMasterContainerOwner has been called.
    DlgcMediaSession ms = masterOwner.getMediaSession();

    return masterOwner.getContainer(ms);
     }


    /**
     * Removes all the elements from the list of notifier contexts
     */
     public void clearMediaEventNotifierList() {

    MediaEventNotifierMap.clear();

     }
     
     
    /**
     * Constructs Sip Servlet Request returns new or existing
     *
     * @return SipServletRequest
     */
     public SipServletRequest getSipServletRequest( DlgcSipServletRequestProxy requestProxy,
                                   DlgcSipMessage message,
                                               DlgcIpmsSession session )
     {
    // The first successful call creates a new dialog through the SIP factory; later calls create
    // requests in the stored SIP session. Returns null when creation fails. The master container
    // must be set and must be a DlgcXNetworkConnection.
    SipServletRequest request = null;
    Address connectorAddress = null;
    Address mediaServerAddress = null;
    boolean fLogXmit = DlgcInstrumentPropertyMgr.bInstrumentXmit;
    DlgcSessionAttributeProxy rpa = requestProxy.sessionAttrProxy;
    // Read before the branch, so a missing master owner fails here even for requests in an
    // existing dialog.
    DlgcMediaSession ms = (DlgcMediaSession)session.getMasterContainerOwner().getMediaSession();
    
    log.debug("*15 Entering getSipServletRequest " + " Method = " + message.method + " MyID: " + this.getIpmsSipSessionObjectID());

    
    if(this.isFirstRequest() ) {
        
    	// A missing or placeholder log id is taken from the master media session on the first
    	// request.
    	if (appLogId == null || appLogId.equalsIgnoreCase("Not Defined -"))
		{
            appLogId = ms.getAppCallLogId();
		}
    	
        log.debug("appLogId+** *15 getSipServletRequest:: Creating a new Sip Request to be sent to MS with Method = " + 
                                                  requestProxy.sipMethod + " MyID: " + this.getIpmsSipSessionObjectID()) ;
        // Addresses and the application session come from the request proxy's attributes, not from
        // this session's own.
        connectorAddress = rpa.getConnectorAddress(requestProxy.sipMethod);
        mediaServerAddress = rpa.getMSAddress(requestProxy.sipMethod);
        log.debug("*15 getSipServletRequest::  using SipAppSession: " + rpa.getSipAppSession().getId());
        request = DlgcSipServlet.getSipFactory().createRequest(rpa.getSipAppSession(),
                                   requestProxy.sipMethod,
                        connectorAddress,
                        mediaServerAddress);

        
        if ( request != null ) {
	    

            log.debug(appLogId + "APRIL 2013 - DlgcIpmsSession:getSipServletRequest():INVITE: SASID: "+ request.getApplicationSession().getId() + " SIPID: "+request.getSession().getId());                                          
            
            
    // Need to add the Supported header if it is sdes-srtp
		    DlgcXNetworkConnection ncx = (DlgcXNetworkConnection)session.getMasterContainerOwner();
		    DlgcNetworkConnection.RTP_SECURITY_E rtpSecurity = ncx.getRtpSecurity() ;
		    
		    if (rtpSecurity == DlgcNetworkConnection.RTP_SECURITY_E.SDES) {
		        log.debug("Setting Supported srtp");
		        request.setHeader("Supported","srtp");
		    }
		    
            ipmsSipSession = request.getSession();
        

            try {
                log.debug("mySessionAttributeProxy.sipHandler: using getSipFactory() instead of static value from DlgcSipServlet "+mySessionAttributeProxy.sipHandler);
                // Later messages on this SIP session go to the named servlet; an unknown name
                // throws ServletException.
                ipmsSipSession.setHandler(mySessionAttributeProxy.sipHandler);
                
                log.debug("*15 getSipServletRequest:: sip request created" + " with MyID: " + this.getIpmsSipSessionObjectID() + " SipSession ID: " + ipmsSipSession.getId());
                
                if (rpa.sessionTimerSwitch) {
                    log.debug("Enabling sip request SIP session timeout for MSML Server");

                    // Set the header with the desired value
                    String timerHeader = rpa.sessionTimerMaxTimeout + ";refresher=uas";
                    request.setHeader("Session-Expires", timerHeader);
                    request.setHeader("Supported", "timer");
                    request.setHeader("Allow", "UPDATE,ACK,BYE,CANCEL,OPTIONS,INFO");
                }

                ipmsSipSessionNameId = ipmsSipSession.getId();  // needed to support serialization

                SipApplicationSession sas = DlgcSipServlet.getSSU().getApplicationSessionById(sasID);
                // The SIP session records the id of the connector's application session.
                ipmsSipSession.setAttribute("CONNECTOR_SAS", sas.getId());

                // Counted only when the setup above succeeds. After a ServletException the count
                // stays 0, so the next call creates a new dialog again.
                requestCount++;

            } catch (ServletException e) {
	            log.debug("Exception: " + e.toString());
                e.printStackTrace();
            }
        }
    } else {
        loadSS();   // Load sip session in case it has not yet been loaded
        
        if (fLogXmit) {
            log.debug(appLogId + "** Using already created sip session to create request using Method = " + requestProxy.sipMethod);
        }

        try {
            log.debug("*15 getSipServletRequest:: sip using existing SipSession with MyID: " + this.getIpmsSipSessionObjectID() + 
            		                                                         " SipSession ID: " + ipmsSipSession.getId() +
            		                                                         " CallId: " + ipmsSipSession.getCallId());
            // If the session has ended, IllegalStateException leaves the request null and the
            // count unchanged.
            request = ipmsSipSession.createRequest(requestProxy.sipMethod);
	        
            log.debug("*15 DlgcIpmsSession:getSipServletRequest():NOT INVITE: SASID: "+ request.getApplicationSession().getId() +
	                " SIPID: "+request.getSession().getId());
            
            
            requestCount++;
            ipmsSipSessionNameId = ipmsSipSession.getId();  // needed to support serialization

        } catch (IllegalStateException stEx) {
            log.warn(appLogId + "Cant create request because the session has either terminated or is in a invalid state");
        }
    }

    if ( request != null ) {

        try {
            // A body is set only when the proxy has content; a content type is then required.
            if (requestProxy.myContent != null) {

                // Strip the line folding from a multipart content type
                if (requestProxy.myContentType.contains("multipart/mixed")) {
                    // Example: "multipart/mixed;\r\n\tboundary=x" becomes
                    // "multipart/mixed;boundary=x". The proxy's stored type is changed as well.
                    String newContentType = requestProxy.myContentType.replace("\r\n\t", "");
                    requestProxy.myContentType = newContentType;
                }
                
                
                // getBytes uses the platform default charset.
                request.setContent(requestProxy.myContent.getBytes(), requestProxy.myContentType);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestProxy.setSipSessionContainerAttributes(ipmsSipSession);
        // The CSeq header is the key under which the request proxy is stored
        request.setAttribute(request.getHeader("CSeq"), requestProxy);

        // Only INVITEs in an existing dialog have their request URI reset to the media server URI.
        // An initial request takes its URI from the factory's to-address.
        if (false == request.isInitial()) {

            if( message.method.equals("INVITE")){
            	request.setRequestURI(session.getMediaServerURI());  // Media Server URI
            }

        }
    }
    return request;
     }

     public DlgcSipServletRequestProxy createRequestProxy(String sipMethod) {
    // The proxy shares this session's attribute proxy.
    return new DlgcSipServletRequestProxy(mySessionAttributeProxy, sipMethod, true);
     }

    /**
     * Constructs Sip Servlet Request returns new or existing.   This method should be used
     * by the monitor servlet only since it does not handle the requestProxy
     *
     * @return SipServletRequest
     */
     public SipServletRequest createRequest(String sipMethod )
     {
    // Uses the same first/later split, but through the monitor servlet's factory, and adds no
    // headers, body or proxy attributes. A ServletException from setHandler leaves the count at 0.
    log.debug ("** Calling get createRequest by msMonitor **");
    SipServletRequest request = null;

    if(this.isFirstRequest() ) {
        Address connectorAddress = mySessionAttributeProxy.getConnectorAddress(sipMethod);
        Address mediaServerAddress =  mySessionAttributeProxy.getMSAddress(sipMethod);

        request = DlgcMsMonitorServlet.getSipFactory().createRequest(mySessionAttributeProxy.getSipAppSession(),
                                   sipMethod,
                        connectorAddress,
                        mediaServerAddress);

        if ( request != null ) {
 
            ipmsSipSession = request.getSession();

            try {
                ipmsSipSessionNameId = ipmsSipSession.getId();  // needed to support serialization
                request.getSession().setHandler(mySessionAttributeProxy.sipHandler);
                requestCount++;
            } catch (ServletException e) {
            }
        }
    } else {
        loadSS();   // Load sip session in case it has not yet been loaded

        try {

        request = ipmsSipSession.createRequest(sipMethod);
        } catch (IllegalStateException stEx) {
            log.warn("Cant create request because the session has either terminated or is in a invalid state");
        }
    }
    return request;
     }


    /**
     * Returns an incoming address to be used by the media server on its SIP response
     *
     * @return  a connector incoming SIP address appropriate for the method
     */
     public Address getConnectorAddress() {
    return mySessionAttributeProxy.getConnectorAddress();
     }

    /**
     * Returns the address associated with the media server
     *
     * @return media server address
     */
     public Address getMediaServerAddress() {
    return mySessionAttributeProxy.getMSAddress();
     }

     public String getMediaServerIpAddress() {
    return mySessionAttributeProxy.msIp;
     }

    /**
     * Returns an incoming address to be used by the media server on its SIP response
     *
     * @return  a connector incoming SIP address appropriate for the method
     */
     public SipURI getConnectorURI() {
    return mySessionAttributeProxy.getConnectorURI();
     }


    /**
     * Returns the media server SipURI using the default media server info
     *
     * @return SipURI that can be used in a SIP message
     */
     public SipURI getMediaServerURI() {
    return mySessionAttributeProxy.getMSURI();
     }

    /**
     * Returns the IP address of the Media Server
     *
     * @return IP address
     */
     public String getMediaServerIp() {
    return mySessionAttributeProxy.msIp;
     }

    /**
     * Returns the IP port associated with the Media Server
     *
     * @return IP Port
     */
     public int getMediaServerPort() {
    return mySessionAttributeProxy.msPort;
     }

    /**
     * Returns the IP address associated with the LJMC
     *
     * @return IP Address
     */
     public String getJMCIp() {
    return mySessionAttributeProxy.jmcIp;
     }

     /**
     * Returns the port associated with the LJMC
     *
     * @return IP port
     */
     public int getJMCPort() {
    return mySessionAttributeProxy.jmcPort;
     }
    /**
     * Returns true if the SIP session timer is ON, 
     *
     * @return boolean
     */
     public boolean getConnectorTimerSwitch() {
    return mySessionAttributeProxy.sessionTimerSwitch;
     }

     /**
     * Returns the configuration based value of the Timer maximum timeout used by
     * Sip Ssession Timer field
     *
     * @return value in seconds
     */
     public int getConnectorTimerMaxTimeout() {
    return mySessionAttributeProxy.sessionTimerMaxTimeout;
     }

     /**
     * Returns the configuration based value of the Timer minimum timeout used by
     * Sip Ssession Timer field
     *
     * @return value in seconds
     */
     public int getConnectorTimerMinTimeout() {
    return mySessionAttributeProxy.sessionTimerMinTimeout;
     }

    /**
     * return the applicationSession associated with this session context
     *
     * @return SipApplicationSession
     */
     public SipApplicationSession getAppSession() {
    // Looked up by id on every call; null when the application session no longer exists.
    return DlgcSipServlet.getSSU().getApplicationSessionById(sasID);
     }
     
     public SipApplicationSession getMonitorAppSession() {
    return DlgcMsMonitorServlet.getSSU().getApplicationSessionById(sasID);
     }
     
     
        /**
     * Set the SipSession associated with this session context
     * if none is set yet
     */
     public void setSipSession(SipSession ss) {

        // Only the first session is kept, and a different one passed later is logged and ignored.
        // ss must not be null.
        if (ipmsSipSession == null) {
            log.debug("DlgcSipSession::setSipSession found ipmsSipSession to be null...setting it to ss=" + ss.getId());
            ipmsSipSession = ss;
        } else {
            if (ss.getId().equals(ipmsSipSession.getId())) {
                log.debug("setSipSession ss string id ARE THE SAME...  ipmsSipSession = " + ipmsSipSession.getId());
            } else {
                log.debug("*16 setSipSession ss string id ARE NOTE THE SAME...");
                log.debug("*16 setSipSession ipmsSipSession = " + ipmsSipSession.getId()
                            + " setSipSession passed in sipSession = " + ss.getId());
                log.debug("*16 setSipSession Not setting SS");
                }
            }
     }

    /**
     * Loads the SipSession associated with this session context
     * from the application session if it is not loaded yet
     */
     public void loadSS() {

    // Restores the transient SIP session from its stored id, for example after deserialization. It
    // stays null if no id was recorded or the application session no longer holds it.
    if (ipmsSipSession == null) {
        if (ipmsSipSessionNameId != null) {
	    
	    SipApplicationSession sas = DlgcSipServlet.getSSU().getApplicationSessionById(sasID);
	    
	    
    	    ipmsSipSession = sas.getSipSession(ipmsSipSessionNameId);
	    
    	    if (ipmsSipSession != null)
    	    {
                log.debug("loadSS() retrieve sipSession from the Application Session ssId=" + ipmsSipSession.getId());
    	    }
    	    else
    	    {
                log.error("loadSS() could not retrieve sipSession from the Application Session ssId= null");
    	    }
        } else {
                log.warn("ZZZ loadSS() could not retrieve sipSession from the Application Session because sipSessionNameId is null");
        }
    } else {
        log.debug("loadSS() sipSession already loaded... no problem");
    }
     }



    /**
     * getter SipSession associated with this session context
     *
     * @return SipSession
     */
    public SipSession getSipSession() {
	
	loadSS();
	
	return ipmsSipSession;
    }


    /**
     * Returns a boolean that tells if the sip request associated with this msml Request
     * is the first on the list
     *
     * @return true if first
     */
     public boolean isFirstRequest() {
    
	// Because requestCount only grows, once one request has been created every later one uses the
	// same SIP session.
	return (requestCount == 0);
     }
     
    
    /**
     * Adds a requestor to the list of ones that are interested in receiving event
     * notifications.
     *
     * @param id key of the notifier
     * @param notifier that can be given back to the application
     */
     public void addMediaEventNotifier(String id, DlgcSipConnectorContentIdsProxy notifier)
     {
         
         // A second notifier under the same id replaces the first.
         MediaEventNotifierMap.put(id, notifier);
         
         
         
     }
    

    /**
     *
     * gets the notifier context for the given it passed in (See trunsactionId)
     *
     * @return Notifier Context
     */
     public DlgcSipConnectorContentIdsProxy getMediaEventNotifier(String id)
     {
         return MediaEventNotifierMap.get(id);
     }

    /**
     *
     * maps the given dialog ID and resourceId to each other
     *
     */
     public void addActiveDialogId(String fullDialogId, String resourceId)
     {
            log.debug("ACTIVE DIALOG - IN addActiveDialogId() fullIdalogId = "+fullDialogId+" sourceId = "+resourceId);
            // The two maps mirror each other, so either id finds the other.
            activeDialogMapKeyDlgId.put(fullDialogId, resourceId);
            activeDialogMapKeyResourceId.put(resourceId, fullDialogId);
            log.debug("OUT  addActiveDialogId()");
     }

    /**
     *
     * gets the dialog ID from the given resourceId
     *
     */
     public String getActiveDialogId(String resourceId)
     {
        return activeDialogMapKeyResourceId.get(resourceId);
     }

    /**
     * gets the resourceId from the given dialogId
     *
     */
     public String getActiveDialogResourceId(String fullDialogId)
     {
        return activeDialogMapKeyDlgId.get(fullDialogId);
     }
    

    /**
     *
     * removes the mapping for the given dialog ID and returns its resourceId
     *
     */
     public String removeActiveDialog(String fullDialogId) {
        log.debug("IN DlgcIpmsSession::removeActiveDialog...");
        if (fullDialogId == null) {
            log.debug("PROBLEM DlgcIpmsSession: removing activeDialogMapKeyDlgId fullDialogId is null ");
        } else {
            log.debug("IN DlgcIpmsSession: removing activeDialogMapKeyDlgId with fullDialogId = "+fullDialogId);
        }
        // Removes both directions. An unknown id returns null and leaves the maps unchanged.
        String resourceId = activeDialogMapKeyDlgId.remove(fullDialogId);

        if (resourceId != null) {
            log.debug("IN DlgcIpmsSession: removing activeDialogMapKeyResourceId with resourceId = "+resourceId);
        	String thisfullDialogId=activeDialogMapKeyResourceId.remove(resourceId);
            log.debug("ACTIVE DIALOG - IN removeActiveDialog() fullIdalogId = "+thisfullDialogId+" sourceId = "+resourceId);
        } else {
            log.debug("ACTIVE DIALOG Note could not find the dialog to remove in DlgcIpmsSession::removeActiveDialog..ignoring most likely already removed...");
        }
        log.debug("OUT DlgcIpmsSession::removeActiveDialog...");
        return resourceId;
    }

    /**
     *
     * removes the mapping for the given resourceId and returns its dialog ID
     *
     */
     public String removeActiveResourceId(String resourceId) {
        log.debug("IN DlgcIpmsSession:;removeActiveResourceId...");
        if (resourceId == null) {
            log.debug("PROBLEM DlgcIpmsSession: removing activeDialogMapKeyResourceId resourceId is null ");
        } else {
            log.debug("IN DlgcIpmsSession: removing activeDialogMapKeyResourceId with resourceId = "+resourceId);
        }
        // Removes both directions. An unknown resource id returns null and leaves the maps
        // unchanged.
        String dialogId = activeDialogMapKeyResourceId.remove(resourceId);

        if (dialogId != null) {
            log.debug("IN DlgcIpmsSession: removing activeDialogMapKeyResourceId with dialogId = "+dialogId);
            log.debug("ACTIVE DIALOG - IN removeActiveResourceId() fullIdalogId = "+dialogId+" sourceId = "+resourceId);
            activeDialogMapKeyDlgId.remove(dialogId);
        } else {
            log.debug("ACTIVE DIALOG - IN removeActiveResourceId() fullIdalogId = NULL sourceId = "+resourceId);
            log.debug("Note could not find the dialog to remove in DlgcIpmsSession::activeDialogMapKeyResourceId...ignoring most likely already removed...");
        }
        log.debug("OUT DlgcIpmsSession::removeActiveResourceId...");
        return dialogId;
    }

    /**
     * Returns a list of objects that represent the list of
     * entities that are interested in receiving media event notifications.
     *
     * @return list of notifier objects
     */

     public Collection<DlgcSipConnectorContentIdsProxy> getMediaEventNotifierList() {

    // A view backed by the map, not a copy; later adds and removals show through it.
    return MediaEventNotifierMap.values();
     }

    /**
     * Remove the specified requestor to the list of ones that are interested in receiving event
     * notifications.
     *
     * @param id of entry that needs to be removed from the notifier list
     *
     * @return the removed notifier, or null if not found
     */
     public DlgcSipConnectorContentIdsProxy removeMediaEventNotifier(String id)
     {
    DlgcSipConnectorContentIdsProxy notifierContainer = null;
    
    log.debug("DlgcSession::removeMediaEventNotifier based on the following key="+id); 

    notifierContainer = MediaEventNotifierMap.remove(id);
    

    if (notifierContainer == null) {
        log.error("DlgcSession::removeMediaEventNotifier: notifierContainer IS NULL");
        // On a miss, all current keys are dumped to the debug log.
        this.printDebugEventNotifierMap();
    }
    else
    {
            log.debug("DlgcSession::removeMediaEventNotifier: notifierContainer WAS FOUND");
    }

    return notifierContainer;

     }
     
     public DlgcSipServletRequestProxy removeRequest() {
    // Returns null when the queue is empty.
    return requestQueue.poll();
     }

     public String removePayloadRequest() {
    return payloadQue.poll();
     }

     public String getPayloadRequest() {
    // Leaves the payload at the head of the queue; removePayloadRequest takes it off.
    return payloadQue.peek();
     }

     public DlgcMediaEvent<?> removeEvent() {
    DlgcMediaEvent<?> event = eventQue.poll();

    return event;
     }
     
     public String getIpmsSipSessionObjectID(){    	
    	 return debugId.toString();
     }
    
     public String getSipSessionID(){
     	this.loadSS();
     	if(ipmsSipSession!=null){
     		// Returns the session's toString, not its id, or "NotFound" when it cannot be loaded.
     		return this.ipmsSipSession.toString();
     	}
     	return "NotFound";
     }

     public DlgcSessionAttributeProxy getSessionAttributeProxy()
     {
         return mySessionAttributeProxy;
     }

     public void setMediaSessionObjId(String id)
     {
        mediaSessionObjId = id;
     }

     public String getMediaSessionObjId()
     {
        return mediaSessionObjId;
     }


     public String getSipTag() {
        return sipTag;
     }


     public void setSipTag(String tag) {
        sipTag = tag;
     }


     public String getDialogId() {
        return dialogId;
     }


     public void setDialogId(String id) {
        dialogId = id;
     }


    /**
     * Returns a name to be used as dialogId for a msml dialog
     *
     * @return String that represents the new dialog name
     */
     public static String getNewDialogName() {

         // Keeps the low 24 bits of the nanosecond clock, so the value is 0 to 16777215. Example:
         // 1234567 gives "MSC3091234567". Uniqueness rests on the clock alone.
         int randomInt = (int) System.nanoTime() & 0x00FFFFFF;
         Integer dialogIdVal = randomInt;

        log.debug("getNewDialogName dialogId name: " + dialogIdVal.toString());

        // Create a new text string made up of the MSML_DIALOG_NAME asn the dialogId value
        String name = MSML_DIALOG_NAME + dialogIdVal.toString();

        log.debug("getNewDialogName composed dialogId name: " + name);

        return name;
     }

    /**
     * Generate a new identifier for the media event notifier. The
     * new id contains identfiers for the transaction and optional
     * dialog. The new id is made of the following:
     *  -- transactionId + "/dialog:" + name
     * If the name is not supplied, then the id is made of the transactionId only
     *
     * @param tID transaction id
     * @param name optional dialog name
     *
     * @return String that represents the new notifier id
     */
     public static String getNewNotifierId(String tID, String name) {
        String notifierId = null;
        if (name == null) {
            // Example: tID "t1" with name "MSC3095" gives "t1/dialog:MSC3095"; with no name the id
            // is just "t1".
            notifierId = tID;
        } else {
            notifierId = tID + "/dialog:" + name;
        }
        return notifierId;
     }


     public void printDebugEventNotifierMap() {
    log.debug("PRINT DEBUG - Session printDebugEventNotifierMap ");
    if (!MediaEventNotifierMap.isEmpty()) {
        Set<Map.Entry<String, DlgcSipConnectorContentIdsProxy>> sEntry = MediaEventNotifierMap.entrySet();
        Iterator<Map.Entry<String, DlgcSipConnectorContentIdsProxy>> it = sEntry.iterator();
        Map.Entry<String, DlgcSipConnectorContentIdsProxy> e=null;
        while (it.hasNext())
        {
             e = it.next();
             log.debug (" TransId key = " + e.getKey() + "  DlgcSipConnectorContentIdsProxy Value = " + e.getValue());
        }
    }
    log.debug("PRINT DEBUG - DONE printDebugEventNotifierMap ");
     }


     public String toDebug() {
    String retStr = "";
    retStr+="\n $$$$$$ JMC Object DlgcSession =  \n";
    // Also dumps the notifier map to the debug log, not into the returned text.
    retStr+="Debug ID = " + this.debugId.toString() + " \n";
    retStr+= ( (taskOwner != null) ? "taskOwner = "+taskOwner.toDebug() + " \n" : "Null \n") ;
    retStr+= ( (masterOwner != null) ? "masterOwner = "+masterOwner.toDebug() + " \n" : "Null \n");

    printDebugEventNotifierMap();

    retStr+="$$$$$$";
    return retStr;
     }


     private Map<String, DlgcSipConnectorContentIdsProxy> MediaEventNotifierMap;

     // This map will contain the active SIP Diaog ID versus the resourceID
     private Map<String, String> activeDialogMapKeyDlgId;
     // This map will contain the resourceID versus the SIP dialog ID
     private Map<String, String> activeDialogMapKeyResourceId;


     /**
      * FIFO queues: request proxies, media events and raw payload strings, each filled by one
      * addRequest overload.
      */
     private Queue<DlgcSipServletRequestProxy> requestQueue;

     private Queue<DlgcMediaEvent<?>>   eventQue;

     private Queue<String>   payloadQue;

     /**
	 * This method is to get the networkconnection object id
	 */    
	public String getNetworkConnectionObjId() {
		return networkConnectionObjId;
	}
	
	/**
	 * 	This method is to set the networkconnection object id
	 */
	
	public void setNetworkConnectionObjId(String networkConnectionObjId) {
		this.networkConnectionObjId = networkConnectionObjId;
	}

}

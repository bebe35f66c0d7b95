package com.quanenix.dialogic.javax.media.mscontrol.asip;

import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.media.mscontrol.resource.Resource;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.sip.ClientTransaction;
import javax.sip.Dialog;
import javax.sip.InvalidArgumentException;
import javax.sip.SipException;
import javax.sip.TransactionUnavailableException;
import javax.sip.address.Address;
import javax.sip.address.SipURI;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContactHeader;
import javax.sip.header.ContentTypeHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.Header;
import javax.sip.header.MaxForwardsHeader;
import javax.sip.header.SupportedHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;
import javax.sip.message.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Diaogic implementation of the Standard MsControl SIP Session
 *
 */
public class DlgcaSipSession implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/** The dlgca sip mgr. */
	private DlgcaSipMgr dlgcaSipMgr = null;
	
	/**
	 * Gets the dlgca sip mgr.
	 *
	 * @return the dlgca sip mgr
	 */
	public DlgcaSipMgr getDlgcaSipMgr(){return dlgcaSipMgr;}
	
	/** The log. */
	private static Logger log = LoggerFactory.getLogger(DlgcaSipSession.class);

	/** Current MediaServer. */
	private DlgcaMediaServer dlgcMediaServer = null;

	/** sip From Tag*/
	private Integer tag = null;

	/** value of msml payload Tag */
	private Integer msmlVal = null;
		
	/**
	 * Instantiates a new dlgca sip session.
	 *
	 * @param nc the dialog owner
	 * @param dlgcaSipMgr the dlgca sip mgr
	 */
	public DlgcaSipSession(DlgcXNetworkConnection nc, DlgcaSipMgr dlgcaSipMgr) {
		// The owner and the active media server are fixed here. Later changes to the manager's
		// active server do not move this session.
		super();
		this.dlgcaSipMgr = dlgcaSipMgr;
		this.dialog309Owner = nc; 
		this.dlgcMediaServer = dlgcaSipMgr.getActiveMediaServer();
		// The mask keeps the low 28 bits, so the seed is never negative; for example, nanoTime
		// 0x123456789 gives the seed 0x3456789.
		int randomSeed = (int) System.nanoTime() & 0xfffffff;
		Random random = new Random(randomSeed);
		// tag becomes the From tag and msmlVal the To user "msml=<value>". Either may be negative,
		// for example "msml=-42".
		tag = random.nextInt();
		msmlVal = random.nextInt();
		
		cseqIdResponseToRequestMap = new HashMap<Long, Request>();
		tagIdRequestTo309Map = new HashMap<String, Resource<ResourceContainer>>();
		attributeMap = new HashMap<String, Object>();
		// A third draw from the same Random gives the id that getId returns, for example
		// "ALONG-12345".
		Integer sID = random.nextInt();
		sessionID = "ALONG-"+sID.toString();
	}
	
	/** The SIP dialog of this session. */
	private Dialog sipDialog = null;
	
	/**
	 * Gets the sip dialog.
	 *
	 * @return the sip dialog
	 */
	public Dialog getSipDialog(){ return sipDialog;	}

	/** The network connection owning the dialog. */
	private DlgcXNetworkConnection dialog309Owner = null;

	/**
	 * Gets the dialog309 owner.
	 *
	 * @return the dialog309 owner
	 */
	public DlgcXNetworkConnection getDialog309Owner(){return dialog309Owner;}
	
	/**
	 * Sets the dialog309 owner.
	 *
	 * @param dialog309Owner the new dialog309 owner
	 */
	public void setDialog309Owner(DlgcXNetworkConnection dialog309Owner){
		this.dialog309Owner = dialog309Owner;
	}
	
	/**
	 * sendInfo adds an entry here only for a non-null tag. An entry stays until
	 * gettagIdRequestTo309MapAndDelete removes it.
	 */
	Map <String, Resource<ResourceContainer>> tagIdRequestTo309Map = null;
	
	/**
	 * Gets the tag id request to309 map.
	 *
	 * @param ourInfoTag the our info tag
	 * @return the tag id request to309 map
	 */
	public Resource<ResourceContainer> gettagIdRequestTo309Map(String ourInfoTag){
		return tagIdRequestTo309Map.get(ourInfoTag);
	}

	/**
	 * Gets the tag id request to309 map and delete.
	 *
	 * @param ourInfoTag the our info tag
	 * @return the tag id request to309 map and delete
	 */
	public Resource<ResourceContainer> gettagIdRequestTo309MapAndDelete(String ourInfoTag){
		return tagIdRequestTo309Map.remove(ourInfoTag);
	}

	
	/**
	 * Sets the tag id request to309 map.
	 *
	 * @param ourInfoTag the our info tag
	 * @param jsr309Resource the JSR 309 resource
	 */
	public void settagIdRequestTo309Map(String ourInfoTag, Resource<ResourceContainer> jsr309Resource ){
		tagIdRequestTo309Map.put(ourInfoTag,jsr309Resource);
	}
	
	/**
	 * sendInvite records its request under CSeq 1, and sendInfo under the dialog's local sequence
	 * number as read before sending. Entries stay until getcseqIdResponseToRequestMapAndDelete
	 * removes them.
	 */
	Map <Long, Request> cseqIdResponseToRequestMap = null;
	
	/**
	 * Gets the cseqId response to request map.
	 *
	 * @param cseqKey the cseq id
	 * @return the cseqId response to request map
	 */
	public Request getcseqIdResponseToRequestMap(Long cseqKey){
		return cseqIdResponseToRequestMap.get(cseqKey);
	}
	
	/**
	 * Gets the cseqId response to request map and delete.
	 *
	 * @param cseqKey the cseq id
	 * @return the cseqId response to request map and delete
	 */
	public Request getcseqIdResponseToRequestMapAndDelete(Long cseqKey){
		return cseqIdResponseToRequestMap.remove(cseqKey);
	}

	/**
	 * Sets the cseqId response to request map.
	 *
	 * @param cseqKey the cseq id
	 * @param request the request sent with that cseq id
	 */
	public void setcseqIdResponseToRequestMap(Long cseqKey, Request request ){
		cseqIdResponseToRequestMap.put(cseqKey,request);
	}
	
	
	/** The Constant XMS_MSML_NAME. */
	static String XMS_MSML_NAME = "msml";

	/** map of attribute names to attribute objects **/
	private Map<String,Object> attributeMap = null;

	/**
	 * Send invite.
	 *
	 * @param uaSdp SDP for Invite
	 * @throws SipException the sip exception
	 */
	public void sendInvite(byte [] uaSdp )  throws SipException {
		// Starts the dialog that sendAck, sendInfo and sendBye all use, so it must run before
		// them. The INVITE carries CSeq 1 and a new Call-ID from the provider of the configured
		// transport.
		log.debug("Entering DlgcaSipSession::sendInvite: Sending Invite to XMS");
		
		
		try {
			/*
			 * FROM
			 */
			//  FromHeader - tag=random
			FromHeader fromHeader = createFromHeader();
			

			//TO HEADER - msml=<random value>
			String toUsername = DlgcaSipSession.XMS_MSML_NAME + "=" + msmlVal.toString();
			// The To user and the request URI both address the media server at the IP and port
			// captured at construction.
			String toXmsSipAddr = dlgcMediaServer.sMediaServerIP+":"+
									dlgcMediaServer.iMediaServerPort.toString();
			
			ToHeader toHeader  = createToHeader( toUsername, toXmsSipAddr );
								
			//RequestURI 
			SipURI requestURI = dlgcaSipMgr.addressFactory.createSipURI(toUsername,toXmsSipAddr);

			//VIA: add my address (connector)
			// VIA
			
			ArrayList viaHeaders = new ArrayList();
			try {
				// Only the TCP setting gives a tcp Via and the TCP provider's Call-ID. UDP,
				// TCP_UDP and any other value use udp, as getProviderBaseOnTrasport does.
				boolean tcp = DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal == DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.TCP;
				ViaHeader viaHeader = dlgcaSipMgr.headerFactory.createViaHeader(dlgcMediaServer.connectorIP,
						 	dlgcMediaServer.connectorPort, tcp ? "tcp" : "udp",null);
			
				viaHeaders.add(viaHeader);
				
				// Call-ID: random
				CallIdHeader callIdHeader = (tcp ? dlgcaSipMgr.tcpSipProvider : dlgcaSipMgr.udpSipProvider).getNewCallId();  
			
				// Max-Forwards: 70
				MaxForwardsHeader maxForwards = dlgcaSipMgr.headerFactory.
				        createMaxForwardsHeader(70);
				
				// CSeq: 1 INVITE
				CSeqHeader cSeqHeader = dlgcaSipMgr.headerFactory.createCSeqHeader(1L, Request.INVITE);
				
				// Content-Type: application/sdp
				ContentTypeHeader ctypeHeader = dlgcaSipMgr.headerFactory
		              .createContentTypeHeader("application", "sdp");
				
				// create actual INVITE request , from ua.
				
				// Contact: sip:user@conn_ip
				ContactHeader contactHeader = createContactHeader();
				
				Request inviteRequest=null;
			    // A null uaSdp sends an INVITE with neither body nor Content-Type, so the SDP can
			    // follow in the ACK.
			    if (uaSdp != null ) {
			    	inviteRequest = dlgcaSipMgr.messageFactory.
							createRequest(requestURI,Request.INVITE, callIdHeader,
							cSeqHeader,fromHeader,toHeader,viaHeaders,maxForwards,
							ctypeHeader,uaSdp);
			    }
			    else{
				    inviteRequest = dlgcaSipMgr.messageFactory.
						createRequest(requestURI,Request.INVITE, callIdHeader,
								cSeqHeader,fromHeader,toHeader,viaHeaders,maxForwards);
			    }
			    inviteRequest.addHeader(contactHeader);
			    
				//Supported : Timer.
			    SupportedHeader supportedHeader = 
			    	dlgcaSipMgr.headerFactory.createSupportedHeader("timer");
			    inviteRequest.addHeader(supportedHeader);

				// A 120 second session interval with refresher=uas makes the media server the side
				// that sends the refreshing re-INVITEs. DlgcaSipRcvMgr answers those with 200 OK.
				Header sessionExpiresHeader = 
						dlgcaSipMgr.headerFactory.createHeader("Session-Expires","120;refresher=uas");
				inviteRequest.addHeader(sessionExpiresHeader);
				
				// Send invite to XMS based on TCP or UDP SIP Provider
				ClientTransaction inviteTrans = getProviderBaseOnTrasport(inviteRequest, "sendInvite", requestURI );
								
				// Get the associated SIP Dialog.
				sipDialog = inviteTrans.getDialog(); 
			    
	    		log.debug("DlgcaSipSession::sendInvite: Sending Invite to XMS: Request: "+inviteRequest.toString());
	    		
				/*
				 * make map of response Dialog id to xmit
				 */ 
			    dlgcaSipMgr.dlgcaSipXmitMgr.setDialogXmitMap( 
								sipDialog.getDialogId(), // key
								this ); // session
			    
			    /*
			     * set context of respose and ack for XMS invite.
			     */ 
			    // mark transaction with our context to retreive from rcv. 
			    inviteTrans.setApplicationData (this);
			    
			    // The request is recorded before sendRequest, as are the dialog map entry and the
			    // transaction's data above, so a response arriving at once finds all three.
			    Long cseqKey = cSeqHeader.getSeqNumber();
			    setcseqIdResponseToRequestMap( cseqKey, inviteRequest );
			    inviteTrans.sendRequest();			
			} catch (InvalidArgumentException e) {
				// A header creation failure is raised as SipException before anything is mapped or
				// sent.
				log.error(e.toString());
				throw new SipException(e.toString());
			}	
		} catch (ParseException e) {
			log.error(e.toString());
			throw new SipException(e.toString());
		}
			
		log.debug("Leaving DlgcaSipSession::sendInvite: Sending Invite to XMS");
	}
	

	/**
	 * Send bye.
	 *
	 * @throws SipException the sip exception
	 */
	public void sendBye() throws SipException
	{
		// Needs the dialog stored by sendInvite.
		log.debug("Entering DlgcaSipSession::sendBye: Sending BYE to XMS");
		
		// The dialog fills in Call-ID, tags, CSeq and route for the BYE from its own state.
		Request byeRequest = sipDialog.createRequest("BYE");
		try {
		    
			/*
			 * BYE: Contact: sip:user@conn_ip
			 */
			
			ContactHeader contactHeader = createContactHeader();
			byeRequest.setHeader(contactHeader);
				
			ClientTransaction trans = getProviderBaseOnTrasport(byeRequest, "sendBye",null);
			log.debug("DlgcaSipSession::sendBye: BYE REQUEST: "+byeRequest.toString());

			// mark transaction with our context to retreive from rcv. 
		    trans.setApplicationData (this);
		    trans.setApplicationData (this);
		    // The BYE goes out through the dialog, with the transaction created for it.
		    sipDialog.sendRequest(trans);
		} catch (ParseException e) {
			log.debug(e.toString());
			throw new SipException(e.toString());
		} 	
		log.debug("Leaving DlgcaSipSession::sendBye: Sending BYE to XMS ");
	}
	
	/**
	 * Send ack.
	 *
	 * @param uaSdp SDP for ACK
 	 * @throws SipException the sip exception
	 */
	public void sendAck(byte [] uaSdp) throws SipException
	{
		// The ACK takes the dialog's current local sequence number as its CSeq, which is 1 when
		// only the INVITE has been sent.
		log.debug("Entering DlgcaSipSession::sendAck: Sending ACK to XMS");
		
		Request request = null;
		try {
			// If the dialog rejects that number, the error is raised as SipException.
			request = sipDialog.createAck(sipDialog.getLocalSeqNumber());
		} catch (InvalidArgumentException e) {
			throw new SipException(e.toString());
		}
	
		
    try {
			
			/*
			 * ACK: Contact: sip:user@conn_ip
			 */
			
			ContactHeader contactHeader = createContactHeader();
			request.setHeader(contactHeader);

			/*
			 * Late Media Style Call Control Processing: 
			 * If ACK has SDP , then process appropriatly.
			 */
			if (uaSdp != null) {
				// Used when the INVITE carried no SDP: the offer then travels in the ACK.
				log.debug("DlgcaSipSession::sendAck: Processing ack with SDP - Early Media Style Call");
				ContentTypeHeader ctypeHeader = dlgcaSipMgr.headerFactory
	              .createContentTypeHeader("application", "sdp");
				request.setContent(uaSdp, ctypeHeader);
	
			}
			// Send ACK to XMS on the dialog: the ACK of a 2xx has no transaction of its own
			log.debug("DlgcaSipSession::sendAck: ACK REQUEST: "+request.toString());
		    sipDialog.sendAck(request);
		
		} catch (ParseException e) {
			log.debug(e.toString());
			throw new SipException(e.toString());
		} 
			
		log.debug("Leaving DlgcaSipSession::sendAck: Sending ACK to XMS ");
	}


	
	/**
	 * Send info.
	 *
	 * @param ourInfoTag Tag used to track this INFO detail
	 * @param msmlMsg Body INFO payload for MSML
	 * @param resource309 JSR 309 resource for which the info is issued
	 * @throws SipException the sip exception
	 */
	public void sendInfo(String ourInfoTag, String msmlMsg,Resource<ResourceContainer> resource309 ) 
				throws SipException
	{
		// Sends the MSML body as application/xml in an INFO on the dialog from sendInvite. The
		// session, the CSeq entry and the tag entry are all recorded before sendRequest so the
		// response can be matched.
		log.debug("Entering DlgcaSipSession::sendInfo: Sending INFO to XMS: MSML Payload: "+msmlMsg);

		Request infoRequest = sipDialog.createRequest("INFO"); 
		
		try {	
			
			
			/*
			 * INFO: Contact: sip:user@conn_ip
			 */
			
			ContactHeader contactHeader = createContactHeader();
			infoRequest.setHeader(contactHeader);
				
			/*
			 * INFO: add XML MSML Body
			 *     Content-Type: application/xml 
			 */
			ContentTypeHeader ctypeHeader = dlgcaSipMgr.headerFactory
					.createContentTypeHeader("application", "xml");
			infoRequest.setContent(msmlMsg, ctypeHeader);

		
			/*
			 * INFO: Set context for correlating request 
			 * to response
			 */ 
			// mark transaction with our context to retreive from response rcv.
			ClientTransaction infoTrans = getProviderBaseOnTrasport(infoRequest, "sendInfo",null);
			log.debug("DlgcaSipSession::sendInfo: INFO REQUEST: "+infoRequest.toString());

		    infoTrans.setApplicationData(this);
		    
		    // Read after createRequest and before sending. A later lookup matches only if it uses
		    // this same number.
		    Long cseqKey = sipDialog.getLocalSeqNumber();
		    setcseqIdResponseToRequestMap( cseqKey, infoRequest );

		    // A null tag stores no tag entry for this INFO. A null resource with a non-null tag
		    // stores a null value.
		    if (ourInfoTag != null) {
					settagIdRequestTo309Map(ourInfoTag, resource309 );
		    }
		    
		    infoTrans.sendRequest();
			
		} catch (ParseException e) {
			log.debug(e.toString());
			throw new SipException(e.toString());
		} 
			
		log.debug("Leaving DlgcaSipSession::sendInfo: Sending INFO to XMS ");
	}


	
	/**
	 * Creates the contact header.
	 *
	 * @return the contact header
	 * @throws ParseException the parse exception
	 */
	ContactHeader createContactHeader() throws ParseException {
	
		//Contact: sip:user@conn_ip
		String fromConnectorSipAddr = this.dlgcaSipMgr.getActiveMediaServer().connectorIP;
		// Unlike createFromHeader, this reads the manager's active media server at call time and
		// adds no port.
		SipURI contactUri = dlgcaSipMgr.addressFactory
				.createSipURI("dlgajmc", fromConnectorSipAddr);
	
		Address contactAddress = dlgcaSipMgr.addressFactory.createAddress(contactUri);
		contactAddress.setDisplayName("dlgajmc");
	
		ContactHeader contactHeader = dlgcaSipMgr.headerFactory
		        .createContactHeader(contactAddress);
		
		return contactHeader;
	}
	
	/**
	 * Gets the provider base on trasport.
	 *
	 * @param request the request
	 * @param requestName the request name
	 * @param requestURI the request URI whose transport parameter is set, may be null
	 * @return the provider base on trasport
	 * @throws SipException the throws SipException
	 */
	ClientTransaction getProviderBaseOnTrasport(Request request, String requestName , SipURI requestURI) throws SipException{
		// Only the TCP setting uses the TCP provider; UDP, TCP_UDP and any other value use UDP. A
		// given requestURI gets the matching transport parameter. The transaction is returned
		// unsent, and the caller sends it.
		ClientTransaction trans = null;
		try {
			if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal == 
						DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.UDP) {
			
				log.debug("DlgcaSipSession::getProviderBaseOnTrasport: Sending "+requestName+" to XMS using UDP SIP Provider");
				
				if (requestURI != null )
					requestURI.setTransportParam("udp");
				
				trans = dlgcaSipMgr.udpSipProvider.getNewClientTransaction(request);
			} else  if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal == 
							DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.TCP) {
					
				log.debug("DlgcaSipSession::getProviderBaseOnTrasport: Sending "+requestName+" to XMS using TCP SIP Provider");
				
				if (requestURI != null )
					requestURI.setTransportParam("tcp");
			
				trans = dlgcaSipMgr.tcpSipProvider.getNewClientTransaction(request);
			} else  if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal == 
	
							DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.TCP_UDP) {
					
				/* 
				 * A TCP_UDP setting still sends over UDP.
				 */ 			
				log.debug("DlgcaSipSession::getProviderBaseOnTrasport: Sending "+requestName+" to XMS using UDP SIP Provider even though Transport Porperty is set to TCP_UDP");
				
				if (requestURI != null )
					requestURI.setTransportParam("udp");
			
				trans = dlgcaSipMgr.udpSipProvider.getNewClientTransaction(request);
			} else {
				/* 
				 * Use UDP
				 */ 			
				log.debug("DlgcaSipSession::getProviderBaseOnTrasport: DEFAULT Sending "+requestName+" to XMS using UDP SIP Provider");
				
				if (requestURI != null )
					requestURI.setTransportParam("udp");
				
				trans = dlgcaSipMgr.udpSipProvider.getNewClientTransaction(request);
			}
		} catch (TransactionUnavailableException e) {
			log.error(e.toString());
			throw new SipException(e.toString());
		} catch (ParseException p){
			log.error(p.toString());
			throw new SipException(p.toString());	
		}
	
		return trans;	
	}
	
	/**
	 * Creates the from header.
	 *
	 * @return the from header
	 * @throws SipException 
	 */
	FromHeader createFromHeader() throws SipException{
		// From is "dlgajmc" at the connector IP and port captured at construction, and carries
		// this session's fixed random tag.
		String fromConnectorSipAddr  = dlgcMediaServer.connectorIP + ":"+
							dlgcMediaServer.connectorPort.toString();

		try {

			SipURI fromUri = dlgcaSipMgr.addressFactory.createSipURI("dlgajmc", fromConnectorSipAddr);
	
			Address fromNameAddress = dlgcaSipMgr.addressFactory.createAddress(fromUri);
			
			fromNameAddress.setDisplayName("dlgajmc");
			FromHeader fromHeader = dlgcaSipMgr.headerFactory.createFromHeader(fromNameAddress,tag.toString());
			return fromHeader;
		} catch (ParseException e) {
			log.error(e.toString());
			throw new SipException(e.toString());
		}
	}
	
	/**
	 * Creates the to header.
	 *
	 * @return the to header
	 * @throws SipException 
	 */
	ToHeader	 createToHeader(String toUsername, String toXmsSipAddr ) throws SipException {
		// The To tag is left empty; the media server sets it in its response, and that completes
		// the dialog id.
		ToHeader toHeader = null;
		
		try {
			SipURI toSipUri = dlgcaSipMgr.addressFactory
					.createSipURI(toUsername, toXmsSipAddr);
			Address toNameAddress = dlgcaSipMgr.addressFactory.createAddress(toSipUri);
			toNameAddress.setDisplayName("MediaServer");
			
			toHeader = dlgcaSipMgr.headerFactory.createToHeader(toNameAddress
		            , null);
		} catch (ParseException e) {
			log.error(e.toString());
			throw new SipException(e.toString());
		}

		return toHeader;
	}
	
	

	/**
	 * Handle info bye request.
	 *
	 * @param dlgcaSession the dlgca session
	 * @param request the request
	 * @param tagID the tag id
	 */
	private  void handleInfoByeRequest(DlgcaSipSession dlgcaSession,
													Request request, String tagID){
		
		log.debug("Entering DlgcaSipRcvMgr::handleInfoByeRequest. ");
		
		/*
		 * Look up the resource for this tag; the result is not used.
		 */
		
		dlgcaSession.gettagIdRequestTo309Map(tagID);
		
		
		log.debug("Exiting DlgcaSipRcvMgr::handleInfoByeRequest ");
	}

	/**
	 * Handle info request.
	 *
	 * @param dlgcaSession the dlgca session
	 * @param request the request
	 * @param tagID the tag id
	 */
	private  void handleInfoRequest(DlgcaSipSession dlgcaSession,
													Request request, String tagID){
		
		log.debug("Entering DlgcaSipRcvMgr::handleInfoRequest. ");
		
		log.debug("Exiting DlgcaSipRcvMgr::handleInfoRequest ");
	}
	
	/**
	 * Handle invite keep alive request.
	 *
	 * @param dlgcaSession the dlgca session
	 * @param request the request
	 * @param tagID the tag id
	 */
	private  void handleInviteKeepAliveRequest(DlgcaSipSession dlgcaSession,
													Request request, String tagID) {
		
		log.debug("Entering DlgcaSipRcvMgr::handleInviteKeepAliveRequest. ");
		
		log.debug("Exiting DlgcaSipRcvMgr::handleInviteKeepAliveRequest ");
	}
	
	/**
	 * The attributes are kept in a HashMap, so a null value is stored, and null is returned both
	 * for a missing name and for a null value.
	 */
	public Object getAttribute(String name){
		return attributeMap.get(name);
	}
	
	public void setAttribute(String name, Object value){
		attributeMap.put(name, value);
	}
			
	public Object removeAttribute(String name){
		return attributeMap.remove(name);
	}

	String sessionID = null;
	
	/**
	 * Fixed at construction, so every new session gets a new random id.
	 */
	public String getId() {
		return sessionID;
	}
	

}

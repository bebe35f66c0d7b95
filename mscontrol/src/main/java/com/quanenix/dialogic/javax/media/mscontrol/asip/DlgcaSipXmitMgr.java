package com.quanenix.dialogic.javax.media.mscontrol.asip;

import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.sip.SipException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class DlgcaSipXmitMgr.
 * 
 * Creates SIP sessions and maps dialog ids to the sessions that sent requests on them.
 * 
 */
public class DlgcaSipXmitMgr implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(DlgcaSipXmitMgr.class);

	/** current manager for transmit of requests and responses **/
	private DlgcaSipMgr dlgcaSipMgr = null;

	/**
	 * Instantiates a new dlgca sip xmit mgr.
	 * @param mgr the dlgca sip mgr
	 */
	public DlgcaSipXmitMgr( DlgcaSipMgr mgr) {
		super();
		dlgcaSipMgr = mgr; 
		// Keyed by dialog id. sendInvite adds its session, and a BYE from the media server removes
		// it.
		dialogXmitMap = new HashMap<String, DlgcaSipSession>();
	}

	/**
	 * creates isolated session for association to dialog.
	 * 
	 * @param owner - dialog owner
	 * 
	 * @return the dlgca sip session
	 * 
	 * @throws SipException
	 */
	public DlgcaSipSession createNewASession( DlgcXNetworkConnection owner ) throws SipException {
	
		// Each call makes a new session that is not yet mapped. It enters the dialog map only when
		// it sends its INVITE.
		return new DlgcaSipSession(owner, dlgcaSipMgr);
	}

	
	/** active Dialogs for which we have xmitted requests/trans 
	* on rcv response and ack routed through aDialog and associated
	* transactions to maintain relationship between call resources
	**/
	Map <String, DlgcaSipSession> dialogXmitMap = null;
	
	/**
	 * adds the dialog id of our invite mapped to its session.
	*/
	void setDialogXmitMap(String key, DlgcaSipSession session ){
		// A second session with the same dialog id replaces the first.
		dialogXmitMap.put(key,session);
	}

	/**
	 * gets the session mapped to the dialog id.
	*/
	DlgcaSipSession getDialogXmitMap (String key){
		// Returns null for an unknown id, and DlgcaSipRcvMgr then drops the response.
		return dialogXmitMap.get(key);
	}
	
	
	/**
	 * removes and gets the session mapped to the dialog id.
	*/

	DlgcaSipSession removeAndGetDialogXmitMap (String key){
		return dialogXmitMap.remove(key);
	}

}

/*
 * Base state object for DlgcFSM. Each handler gets the owning machine as its first argument, so an
 * overriding state can act on it. The default handlers only write a debug line, and unexpected
 * messages are reported as warnings with the state's name.
 */
package com.quanenix.dialogic.javax.media.mscontrol.fsm;

import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipSession;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;

import java.io.Serializable;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;
import javax.sip.message.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base state of a DlgcFSM. By default each SIP event handler only logs
 * that the event is not supported in the present state.
 */

public abstract class DlgcState implements Serializable {

  private static final long serialVersionUID = 1L;
  
  /**
   * Null unless a subclass assigns it; getName and the unexpected-message warning both use this
   * value.
   */
  protected String stateName;

  public void evSipBye(DlgcFSM fsm, SipServletResponse response)
		throws MsControlException {
		log.debug("evSipBye event request not supported in the present state");  	   
  }
  
  public void evSipInvite(DlgcFSM fsm, SipServletResponse response)
  throws MsControlException {
	  log.debug("evSipInvite event request not supported in the present state");  	   
  }

  public void evSipInvite(DlgcFSM fsm,Response response, DlgcaSipSession session) 
  throws MsControlException {
	  log.debug("evSdpAnswer Standalone (With SDP) event request not supported in the present state");  	   
  }

  public void evSipInfo(DlgcFSM fsm,SipServletResponse response)
  throws MsControlException {
	  log.debug("evSipInfo event request not supported in the present state");
  }

  public void evSipInfo(DlgcFSM fsm,MsmlDocument.Msml message)
  throws MsControlException {	  
	  log.debug("evSipInfo overload with MSML response event request not supported in the present state");
  }
  
  public String getName(){
	  return stateName;
  }

  /**
   * Only logs a warning; nothing in this method throws, despite the declared MsControlException.
   */
  protected void processUnexpectedMessage(String message)throws MsControlException {
	 // For message "INFO" in a state named "Idle", this reads "Unexpected Message: INFO in Idle".
	 String errorMessage = "Unexpected Message: " + message + " in " + getName();
	 DlgcState.log.warn(errorMessage);

	  
  }  
  
  
  private static Logger log = LoggerFactory.getLogger(DlgcState.class);

}

/*
 * Base for the finite state machines: it holds the present state (kept in nextState) and the one
 * before it, and setState shifts the two. The SIP event methods only log that they are not
 * implemented; subclasses override the ones they handle. The state accessors, setState and both
 * logging methods are synchronized on the instance, so reads and changes of the state are
 * serialized with each other. Whether logging is enabled is read once, in the constructor.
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

public abstract class DlgcFSM implements Serializable {

  private static final long serialVersionUID = 1L;
  
  /**
   * Creates the FSM and caches whether debug and info logging are enabled.
   */
  public DlgcFSM() {
     // The flags are cached, so a later change to the logger level does not affect this instance.
     debugEnabled = log.isDebugEnabled();
     infoEnabled = log.isInfoEnabled();     
  }

  
  /**
   * Details of the DlgcFSM are logged to facilate the trace out during 
   * development and testing
   */
  
  public synchronized void logFSMState(String modName, String evName, String cond){
	  	String msg = "";
	  	// The message is built only when info logging was enabled at construction. A state must
	  	// have been set first, because nextState.getName() is read.
	  	if (infoEnabled) {
		  	
			// With cond "Entering Condition", modName "Player", evName "play" and state "Idle",
			// this gives "Entering Condition{ Player: event[play] ==> PresentState:Idle)}".
			msg = cond.toString() + "{ " + modName + ": event[" + evName + "] ==> " + "PresentState:" +
			this.nextState.getName().toString() + ")}" ;		
	  		log.debug(msg);				  		
	  	}
  }

  /**
   * Details of the DlgcFSM are logged to facilate the trace out during 
   * development and testing
   */

  public synchronized void logFSMNextState(String modName, String evName, String cond){
	  	String msg = "";
	  	if (infoEnabled) {		  		  	
			// This reads the same nextState field as logFSMState; only the "NextState:" label
			// differs.
			msg = cond.toString() + "{ " + modName + ": event[" + evName + "] ==> " + "NextState:" + 
						this.nextState.getName().toString() + ")}" ;						  		
		  	log.debug(msg);							
	  	}
  }
 
  

  public void evSipBye(SipServletResponse response) throws MsControlException {
		log.debug("evSipBye: Event Request Not Implemented ");  
   }
  
  public void evSipInvite(SipServletResponse response) throws MsControlException {
		log.debug("evSipInvite: Event Request Not Implemented ");  
	   
  }

  public void evSipInvite(Response response, DlgcaSipSession session) throws MsControlException {
		log.debug("evSipInvite Standalone: Event Request Not Implemented ");  	   
  }

  public void evSipInfo(SipServletResponse response) throws MsControlException {
		log.debug("evSipInfo: Event Request Not Implemented ");  
  }  
  
  public void evSipInfo(Response response, DlgcaSipSession session) throws MsControlException {
	   log.debug("evSipInfo Standalone:  Event Request Not Implemented ");  
  }

  public void evSipInfo(MsmlDocument.Msml message) throws MsControlException { 
		log.debug("evSipInfo Msml Overload method Event Request Not Implemented ");  	  
  }
 
  /**
   * Moves to the given state, remembering the current one as the previous state.
   */
  public synchronized void setState(DlgcState newState) {
      // The copy has to come before the overwrite, or the old state is lost. After the first call
      // prevState is still null.
      this.prevState = this.nextState;
      this.nextState  = newState;
  }
    
  public synchronized DlgcState getPresentState() {
 	 return this.nextState;
  }
  
  public synchronized String getPresentStateName() {
  	 return this.nextState.getName();
  }

  public synchronized DlgcState getBasePreviousState() {
     return this.prevState;
  }
  
  public synchronized String getBasePreviousStateName() {
  	 // This throws NullPointerException until setState has run at least twice, since prevState
  	 // stays null before that.
  	 return this.prevState.getName();
  }
 

  
  /** Class attributes */

  final String sMessage = "Event Request Not Implemented ";

  protected final String StateEnteringCondition = "Entering Condition";
  protected final String StateLeavingCondition = "Leaving Condition";
  
  /** Class variables */  
  
  
  protected DlgcState nextState  = null;
  /**
   * This is the state held before the latest setState. It is null until the second setState call.
   */
  protected DlgcState prevState  = null;

  protected boolean debugEnabled = false;
  protected boolean infoEnabled  = false;
  private static Logger log = LoggerFactory.getLogger(DlgcFSM.class);
  	
}

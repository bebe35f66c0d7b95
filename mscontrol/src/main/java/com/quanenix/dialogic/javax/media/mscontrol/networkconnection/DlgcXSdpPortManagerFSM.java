package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Finite state machine of the X SDP port manager; events are passed
* on to the DlgcXSdpPortManagerStates states.
*/
public class DlgcXSdpPortManagerFSM extends DlgcSdpPortManagerFSM
{
    private static final long serialVersionUID = 1L;
    
    /**
     * This is the module tag passed to logFSMState and logFSMNextState to label this machine's log
     * lines.
     */
    protected static String DlgcXSdpPortManagerMod = "DlgcXSdpPortManagerFM";
    /**
     * Constructs a new finite state machine.
     * 
     * @param containee the resource container that "holds" us
     */

    public DlgcXSdpPortManagerFSM(DlgcResourceContainer containee) {
        super(containee);
        // This registers the FSM with its container. It is done after super(containee) so the base
        // part is built before the container can reach it.
        containee.setFSM(this); 
        // Both states start at the X created state. Every event handler casts nextState to
        // DlgcXSdpPortManagerStates, so nextState must only ever hold X states. A base state here
        // would throw ClassCastException on the next event.
        nextState = DlgcXSdpPortManagerStates.xcreatedState;
	prevState = DlgcXSdpPortManagerStates.xcreatedState;
    }

    /**
     * Processes the SdpAnswer.
     * 
     * @param remoteSD the un-parsed SdpAnswer
     */
    @Override
    public void evProcessSdpAnswer(String remoteSD) {
        
	// The entry log records the state before dispatch and the leaving log records it afterwards,
	// so the pair shows the transition; every dispatching event below follows this pattern. Unlike
	// the offer handlers, this method is not synchronized, so an answer can be dispatched while
	// another event holds the FSM lock.
	logFSMState(DlgcXSdpPortManagerMod, "evProcessSdpAnswer(SDP)", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSdpAnswer(this,remoteSD);
	logFSMNextState(DlgcXSdpPortManagerMod, "evProcessSdpAnswer(SDP)", "Leaving Condition");

    }

    /** 
     * Processes the SdpOffer.
     *
     * @param remoteSD The un-parsed SdpOffer
     * @throws SdpException There is a problem with the SdpOffer
     * @throws SdpPortManagerException
     */

    @Override
    public synchronized void evProcessSdpOffer(String remoteSD) throws SdpException, SdpPortManagerException {
        
	logFSMState(DlgcXSdpPortManagerMod, "evProcessSdpOffer(SDP)", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSdpOffer(this, remoteSD);
	logFSMNextState(DlgcXSdpPortManagerMod, "evProcessSdpOffer(SDP)", "Leaving Condition");

    }

    /** 
     * Generates a SDP offer
     *
     * @throws SdpException There is a problem with internal SDP
     * @throws SdpPortManagerException There is some other problem with the offer
     */

    @Override
    public synchronized void evProcessSdpOffer() throws SdpException, SdpPortManagerException {
        
	logFSMState(DlgcXSdpPortManagerMod, "evProcessSdpOffer(NODSP)", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evGenerateOffer(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evProcessSdpOffer(NOSDP)", "Leaving Condition");

    }
	
    /**
     * Rejects the internal SDP Offer
     * 
     * @throws SdpException If the current state does not allow this method to be invoked.
     * @throws SdpPortManagerException If there is a problem during processing
     */

    @Override
    public synchronized void evRejectSdpOffer() throws SdpException, SdpPortManagerException {
        
	logFSMState(DlgcXSdpPortManagerMod, "evRejectSdpOffer()", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evRejectSdpOffer(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evRejectSdpOffer()", "Leaving Condition");

    }

    /**
     * Connects the Adapter leg associated with the FSM to the specified Conference
     * 
     * @param confId The Conference to connect to
     * @throws SdpException There is a problem with internal SDP config
     * @throws SdpPortManagerException There is a problem during conference connection processing
     */
	
    @Override
    public synchronized void evConnectToConference(String confId) throws SdpException, SdpPortManagerException {

	logFSMState(DlgcXSdpPortManagerMod, "evConnectToConference", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evConnectToConference(this, confId);
	logFSMNextState(DlgcXSdpPortManagerMod, "evConnectToConference", "Leaving Condition");

    }

    /**
     * Handles an unjoin attempt
     * 
     * @throws SdpException There is a problem with unjoining
     * @throws SdpPortManagerException There is a problem with unjoining
     */
	
    @Override
    public synchronized void evOnUnjoin() throws SdpException, SdpPortManagerException {

	logFSMState(DlgcXSdpPortManagerMod, "evOnUnjoin", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evOnUnjoin(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evOnUnjoin", "Leaving Condition");

    }


    /**
     * Processes a SIP Bye Response 
     * 
     * @param response The Bye SipServletResponse
     */
    @Override
    public synchronized void evSipBye(SipServletResponse response) throws MsControlException {

	logFSMState(DlgcXSdpPortManagerMod, "evSipBye", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSipBye(this, response);
	logFSMNextState(DlgcXSdpPortManagerMod, "evSipBye", "Leaving Condition");

    }

    /**
     * Processes a SIP Invite Response from a network on the Bridge side
     * 
     * @param response The bridge invited SipServletResponse
     */
    @Override
    public synchronized void evSipInvite(SipServletResponse response) throws MsControlException {

	logFSMState(DlgcXSdpPortManagerMod, "evSipInvite", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSipInvite(this, response);
	logFSMNextState(DlgcXSdpPortManagerMod, "evSipInvite", "Leaving Condition");

    }

    /**
     * Handles a SIP Invite Request from a network
     * 
     * @param request The INVITE SipServletRequest
     */
    @Override
    public void evSipInvite(SipServletRequest request ) {

        try {
            // This bypasses the current state. The INVITE goes straight to the DlgcXSdpPortManager
            // resource whatever state the FSM is in, and this method does not take the FSM lock.
            DlgcXSdpPortManager portMgr = getResourceContainer().getResource(
                    DlgcXSdpPortManager.class);
            portMgr.processSipInvite(request);
        } catch (MsControlException e) {
            // The failure is printed and not rethrown, so the caller cannot tell that the INVITE
            // was not processed.
            e.printStackTrace();
        }

    }

    /**
     * Handles an INFO Response received on the Bridge side
     * 
     * @param informResponse The Info Response
     */
	
    @Override
    public synchronized void evSipInfo(SipServletResponse informResponse) throws MsControlException {

	logFSMState(DlgcXSdpPortManagerMod, "evSipInfo", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSipInfo(this, informResponse);
	logFSMNextState(DlgcXSdpPortManagerMod, "evSipInfo", "Leaving Condition");

    }

    /**
     * Handles a SIP UPDATE Request
     * 
     * @param request The UPDATE SipServletRequest
     */	
	
    @Override
    public void evSipUpdate(SipServletRequest request) {
	try {
	    log.debug("Entering DlgcXSdpPortManager::evSipUpdate: " + request.toString());
	    // Like the INVITE request, an UPDATE skips the state machine and goes to the port manager
	    // directly, whatever the current state.
	    DlgcXSdpPortManager portMgr = getResourceContainer().getResource(DlgcXSdpPortManager.class);
	    log.debug("DlgcXSdpPortManager::evSipUpdate: SdpPortMgr    ");
	    portMgr.processSipUpdate(request);       
	} catch (MsControlException e) {
	    // The exception is only logged at debug level and not rethrown. The leaving log below
	    // still runs, so the log looks the same on success and failure.
	    log.debug("Exception: "+e.toString());
	}
	log.debug("Leaving DlgcXSdpPortManager::evSipUpdate: ");
    }


    /**
     * Processes Sip Info 
     * 
     * @param message
     */
    @Override
    public synchronized void evSipInfo(MsmlDocument.Msml message) throws MsControlException {

	logFSMState(DlgcXSdpPortManagerMod, "evSipInfo with MSML", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evSipInfo(this, message);
	logFSMNextState(DlgcXSdpPortManagerMod, "evSipInfo with MSML", "Leaving Condition");

    }

    /**
     * Handles a JOIN from MixerAdapter or JoinAdapter
     * 
     * @param direction
     * @param joinee
     * @param mxa
     */
	
   
    @Override
    public synchronized void evJoin(Joinable.Direction direction,Joinable joinee, MixerAdapter mxa) {
	
	logFSMState(DlgcXSdpPortManagerMod, "evJoin", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evJoin(this, direction, joinee, mxa);
	logFSMNextState(DlgcXSdpPortManagerMod, "evJoin", "Leaving Condition");
    }

	

    /**
     * The user is expected to have a Park Function available where he can Park the Connections
     * to save resources
     */
	
    @Override
    public void evPark(){
    
	// evPark, evUnpark, evRelease and sendMediaMessage are not synchronized. They can therefore
	// run while a synchronized event on this FSM is still changing nextState.
	logFSMState(DlgcXSdpPortManagerMod, "evPark", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evPark(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evPark", "Leaving Condition");

    }


    /**
     * The user is expected to have a UnPark Function available where he can unPark the Connections
     */
    @Override
    public void evUnpark(){
    
	logFSMState(DlgcXSdpPortManagerMod, "evunPark", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evUnpark(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evunPark", "Leaving Condition");

    }
	
    /**
     * Releases the Adapter
     */
	
    @Override
    public void evRelease() {

	logFSMState(DlgcXSdpPortManagerMod, "evRelease", "Entering Condition");
	((DlgcXSdpPortManagerStates) nextState).evRelease(this);
	logFSMNextState(DlgcXSdpPortManagerMod, "evRelease", "Leaving Condition");

    }

    /**
     * Sends a Sip Media Message to the Media Entity
     * 
     * @param sipMsg The sipMsg to be sent
     * @param mediaNotifyHandler
     */
	
    @Override
    public void sendMediaMessage(DlgcSipMessage sipMsg, MediaEventNotifier<? extends MediaEvent<?>> mediaNotifyHandler){

	((DlgcSdpPortManagerStates) nextState).sendMediaMessage(this,sipMsg,mediaNotifyHandler);
		
    }
	
    /**
     * These getters let base-class logic pick a target state without knowing about the X variants.
     * Each returns the X counterpart, so a transition chosen by the base class still leaves
     * nextState castable to DlgcXSdpPortManagerStates.
     */
    @Override
    public DlgcSdpPortManagerStates getCreatedState() {
	return(DlgcXSdpPortManagerStates.xcreatedState);
    }
    @Override
    public DlgcSdpPortManagerStates getIvrLegPendingState() {
	return( DlgcXSdpPortManagerStates.xivrLegPendingState);
    }

    @Override
    public DlgcSdpPortManagerStates getIvrLegRdyState(){
	    return (DlgcXSdpPortManagerStates.xivrLegRdyState);
    }

    @Override
    public DlgcSdpPortManagerStates getConfLegPendState(){
	return (DlgcXSdpPortManagerStates.xconfLegPendState);
    }

    @Override
    public DlgcSdpPortManagerStates getConfLegRdy(){
	    return (DlgcXSdpPortManagerStates.xconfLegRdy);
    }

    @Override
    public DlgcSdpPortManagerStates getParkTransitionState(){
		return (DlgcXSdpPortManagerStates.xparkTransitionState);
    }

    @Override
    public DlgcSdpPortManagerStates getParkedState(){
		return (DlgcXSdpPortManagerStates.xparkedState);
    }

    @Override
    public DlgcSdpPortManagerStates getUnparkingState(){
		return (DlgcXSdpPortManagerStates.xunparkingState);
    }

    @Override
    public DlgcSdpPortManagerStates getConfTransitionState(){
		return (DlgcXSdpPortManagerStates.xconfTransitionState);
    }

    @Override
    public DlgcSdpPortManagerStates getFailState(){
		return (DlgcXSdpPortManagerStates.xfailState);
    }

    @Override
    public DlgcSdpPortManagerStates getReleasingState(){
		return(DlgcXSdpPortManagerStates.xreleasingState);
    }

    @Override
    public DlgcSdpPortManagerStates getModifyingLegState(){
		return(DlgcXSdpPortManagerStates.xmodifyingLegState);
    }

    public DlgcSdpPortManagerStates getCreateConfLegCNCLPendingState(){
		return(DlgcXSdpPortManagerStates.xcreateConfLegCNCLPendingState);
    }
    
    public DlgcSdpPortManagerStates getReinvitePendingState() {
		return(DlgcXSdpPortManagerStates.xreinvitePendingState);
	}
    	
    /** 
     * Instantiate a logger.
     */

    private static Logger log = LoggerFactory.getLogger(DlgcXSdpPortManagerFSM.class);

}

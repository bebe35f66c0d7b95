package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;

/**
 * Unparking state of the X SDP port manager; most events are passed on
 * to the base unparking state.
 */

class DlgcXUnparkingState extends DlgcXSdpPortManagerStates {

    private static final long serialVersionUID = 444638823341337L;
    
    /**
     *  Constructs an instance of the UnparkingState of DlgcXSdpPortManager 
     */
	
    public DlgcXUnparkingState() {

	stateName = "DlgcXUnparkingState";

    }

    /**
     * Handles a SIP INVITE Request from a network
     * 
     * @param fsm The fsm
     * @param sipSvRequest The Invite SipServletRequest
     */

    @Override
    public void evSipInvite(DlgcSdpPortManagerFSM fsm, SipServletRequest sipSvRequest) {

	log.debug("STATE [DlgcXUnparkingState] EVENT =>  evSipInvite request");
	// Most events in this class are handed to unparkingState. Only release and SDP offers are
	// handled here directly.
	unparkingState.evSipInvite(fsm,sipSvRequest);

    }
    
	/**
	 * Sends a sipMsg to the Media Entity
	 * 
	 * @param fsm The fsm
	 * @param sipMsg The sipMsg to be sent
	 * @param mediaNotifyHandler
	 */
	@Override
	public void sendMediaMessage(
			DlgcSdpPortManagerFSM fsm,
			DlgcSipMessage sipMsg,
			MediaEventNotifier<? extends MediaEvent<?>> mediaNotifyHandler) {
        unparkingState.sendMediaMessage(fsm,sipMsg,mediaNotifyHandler);
    }


    /**
     * Handles a park request while unparking
     * 
     * @param fsm The FSM    
     */
	
    @Override
    public void evPark(DlgcSdpPortManagerFSM fsm){

	log.debug("STATE [DlgcXUnparkingState] EVENT =>  evPark");
	unparkingState.evPark(fsm);
	
    }

    /**
     * Handles a Sip Info with MSML body
     * 
     * @param fsm The FSM
     * @param message The MSML message
     */
	
    @Override
    public void evSipInfo(DlgcFSM fsm, MsmlDocument.Msml message) throws MsControlException {

	log.debug("STATE [DlgcXUnparkingState] EVENT =>  evSipInfo");
	unparkingState.evSipInfo(fsm, message);

    }


    /**
     * Releases the Adapter
     * 
     * @param fsm The FSM 
     */
	
    @Override
    public void evRelease(DlgcSdpPortManagerFSM fsm){

	log.debug("STATE [DlgcXUnparkingState] EVENT =>  evRelease");
	// Release is not delegated to unparkingState; it goes through checkForConferenceAndRelease
	// instead.
	checkForConferenceAndRelease(fsm);

    }
	
    /**
     * Handles an SDP offer from a re-INVITE; the leg is connected and the
     * state moves to the reinvite pending state.
     * 
     * @param fsm The FSM
     * @param sdpDescription The un-parsed SdpOffer
     */
    @Override
    public void evSdpOffer(DlgcFSM fsm, String sdpDescription) throws SdpException, SdpPortManagerException{
		
	log.debug("STATE [DlgcXUnparkingState] EVENT =>  evSdpOffer (HANDLING REINVITE REQUEST) supported in this state");
		
	// Passing xreinvitePendingState rather than a base state keeps the FSM's nextState an X state,
	// which the FSM's casts require.
	helperConnectLeg(fsm, sdpDescription, xreinvitePendingState, true);
	
    }

}

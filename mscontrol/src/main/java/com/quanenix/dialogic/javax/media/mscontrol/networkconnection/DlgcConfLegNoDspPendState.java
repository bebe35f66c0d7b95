/*
 * Pending state for a conference control leg without DSP, waiting for the answer to its INVITE. A
 * release request sends BYE through the port manager and moves to the releasing state. An answer
 * with an error status is reported and thrown. An SDP answer is stored together with its response,
 * and the FSM moves to the no-DSP state without sending an ACK; the next state sends the ACK once
 * the application supplies its SDP. Re-INVITE requests arriving meanwhile are answered through the
 * inherited session-timer handler.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.io.IOException;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

/**
 * Conferencing control leg without DSP
 * This scenario, there is no DSp resources on control leg.  
 * This is basically a non-physical leg just to setup conference if needed.
 * 
 */
 class DlgcConfLegNoDspPendState extends DlgcSdpPortManagerStates
{
    public DlgcConfLegNoDspPendState()
    {
        stateName = "DlgcConfLegNoDspPendState";
    }

    /**
     * The BYE is built for the port manager's container. The state moves to releasing only if the
     * lookup and the send succeed; otherwise the stack trace is printed and the state stays as it
     * is.
     */
    public void evRelease(DlgcSdpPortManagerFSM fsm)
    {
        DlgcSdpPortManager portMgr;
        try 
        {
            portMgr = fsm.getResourceContainer().getSdpPortMgrResource();
            DlgcSipMessage message = new DlgcSipMessage((JoinableContainer)portMgr.getContainer(),"BYE", null, "none", null);
            portMgr.sendSipMessage(message);
            fsm.setState(fsm.getReleasingState());
        } catch (MsControlException e) 
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles responses the same way as the other pending conference states, except that a
     * successful SDP answer is not acknowledged here.
     */
    public void evSipInvite(DlgcFSM fsm, SipServletResponse response)
            throws MsControlException
    {
        log.debug("JJJJJJJJJJJJJJJJ DlgcConfLegNoDspPendState:: Entering CCCCCCCCCCCC");
        byte[] content = null;
        DlgcSdpPortManager sdp = null;
        
        try
        {
            // The FSM must also be a DlgcResourceContainerFSM. If the lookup fails, the FSM moves
            // to fail with no event sent, since there is no port manager to send it through.
            sdp = ((DlgcResourceContainerFSM) fsm).getResourceContainer()
                    .getSdpPortMgrResource();
        } catch (MsControlException ex)
        {
            DlgcSdpPortManagerStates.log.error(
                    "Error getting Sdp Port Manager", ex);
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            return;
        }

        int sipStatus = response.getStatus();
        
        try
        {
            content = response.getRawContent();
        } catch (IOException e)
        {
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            DlgcSdpPortManagerStates.log.error("Cant get response SDP content: ", e);
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Cant get response SDP content", null);
            throw new SdpPortManagerException("Cant get response SDP content:: "
                    + e.getMessage(),e);
        }

        // Statuses 400 to 599 inclusive are errors. Listeners receive NETWORK_STREAM_FAILURE with
        // the status in the message, e.g. SIP error: 503.
        if ((sipStatus >= 400) && (sipStatus <= 599))
        {

           String SipStatusString = Integer.toString(sipStatus);
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getCreatedState());
            DlgcSdpPortManagerStates.log.error("SIP Response return error: " + SipStatusString);

            String errMsg = "Fail to establish SIP Session...SIP error: "+ SipStatusString;
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, errMsg,
                    null);
            
            // This later setState leaves the FSM in fail, not created, by the time the exception
            // is thrown.
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState()); 
            String msg = "SIP Response return error: " + SipStatusString;
            throw new SdpPortManagerException(msg);
        }

        // TBD - validate the content
        if (response.getContentType().startsWith("application/sdp"))
        { 
            // The response must be stored here, because DlgcConfLegNoDspState.evSdpOffer sends its
            // ACK from it. No event goes to listeners at this point.
            sdp.setLocalSessionDescription(content);
            sdp.setMSSessionDesc(content);
            sdp.setResponseToAck(response);

            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegNoDsp());
            return;
        }
        else
        {
            // Multipart and every other non-SDP content type end here: the fail state, a failure
            // event, then an exception.
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            log.error("Exception incorrect content type received.");
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Exception incorrect content type received.", null);
            throw new SdpPortManagerException("Exception incorrect content type received.");
        }
    }

    /**
     * Re-INVITEs, such as session refreshes, are answered by the inherited helper and leave the
     * state unchanged.
     */
    public void evSipInvite(DlgcSdpPortManagerFSM fsm, SipServletRequest request)
    {
        // xms or IPMS is sending re-Invite
        log.debug(" Entering DlgcConfLegNoDspPendState::evSipInvite request... "+
        		"most likely handling IPMS SIP SESSION TIMER");
        
        evSipInviteSipTimerSendOK(fsm, request);
        
        log.debug(" Returning DlgcConfLegNoDspPendState::evSipInvite request... "+
                "most likely handling IPMS SIP SESSION TIMER");
    }

}

/*
 * Holds a no-DSP conference control leg whose INVITE has been answered but not yet acknowledged.
 * When the application supplies its SDP, evSdpOffer sends the stored response's ACK with that SDP
 * as its body, clears the stored response and moves to the conference-leg-ready state. A re-INVITE
 * from the media server is answered by the inherited session-timer handler.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;

import java.io.IOException;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

/**
 * Conferencing control leg without DSP
 * This scenario, there is no DSP resources on control leg.  
 * This is basically a non-physical leg just to setup conference if needed.
 * 
 */
 class DlgcConfLegNoDspState extends DlgcSdpPortManagerStates
{
    public DlgcConfLegNoDspState()
    {
        stateName = "DlgcConfLegNoDspState";
    }

    /**
     * getBytes() encodes remoteSD with the platform default charset, and the result is sent as
     * application/sdp.
     */
    public void evSdpOffer(DlgcFSM fsm, String remoteSD) throws SdpException,
            SdpPortManagerException
    {
        //-- Get variables
        byte[] content = null;
        DlgcSdpPortManager sdp = null;
        try
        {
            sdp = ((DlgcResourceContainerFSM) fsm).getResourceContainer()
                    .getSdpPortMgrResource();
        } catch (MsControlException ex)
        {
            DlgcSdpPortManagerStates.log.error(
                    "Error getting Sdp Port Manager", ex);
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            return;
        }
        
        // The response stored by DlgcConfLegNoDspPendState is required. Without it, the FSM goes
        // to fail and an exception is thrown.
        SipServletResponse resp = sdp.getResponseToAck();

        if ( resp != null)
        {
            //-- Send ACK
            try 
            {
                String contentType = "application/sdp";
                SipServletRequest ackReq = resp.createAck();
                ackReq.setContent(remoteSD.getBytes(),contentType);
                ackReq.send();
            }
            catch(IOException e)
            {
                log.error("Sending ack fail"+e);
                fsm.setState(((DlgcSdpPortManagerFSM)fsm).getFailState());
                throw new SdpPortManagerException("Sending Ack fail: "+e);
            }
            
        }
        else
        {
            log.error("Prevbiously received response not available. State: "+this);
            fsm.setState(((DlgcSdpPortManagerFSM)fsm).getFailState());
            throw new SdpPortManagerException("Prevbiously received response not avilabe. State: "+this);
        }
        // The response is cleared only after a successful ACK, so it is not reused for another ACK
        // later.
        sdp.setResponseToAck(null);
        fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegRdy());
    } 

    /**
     * A re-INVITE is answered by the inherited helper and does not change the state.
     */
    public void evSipInvite(DlgcSdpPortManagerFSM fsm, SipServletRequest request)
    {
        // xms or IPMS is sending re-Invite
        log.debug(" Entering DlgcConfLegNoDspState::evSipInvite request... "+
        		"most likely handling IPMS SIP SESSION TIMER");
        
        evSipInviteSipTimerSendOK(fsm, request);

        log.debug(" Returning DlgcConfLegNoDspState::evSipInvite request... "+
                "most likely handling IPMS SIP SESSION TIMER");
    }
    
}

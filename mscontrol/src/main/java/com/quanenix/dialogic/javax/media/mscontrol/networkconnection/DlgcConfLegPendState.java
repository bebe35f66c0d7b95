/*
 * Pending state for a conference control leg that has DSP. It handles the media server's answer to
 * the leg's INVITE and any release requested meanwhile. A release sends BYE and moves to
 * releasing. An answer with status 400 to 599 returns the FSM to the created state, notifies
 * listeners and throws. A plain SDP answer is stored, acknowledged and reported as
 * OFFER_GENERATED. A multipart answer has its first SDP part stored, is acknowledged and is
 * reported as ANSWER_GENERATED. Any other content type fails, and re-INVITEs go to the inherited
 * session-timer handler.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

/**
 * Conferencing control leg with DSP
 * This scenario, there is DSP resources on control leg.  
 * 
 */
 class DlgcConfLegPendState extends DlgcSdpPortManagerStates
{
    public DlgcConfLegPendState()
    {
        stateName = "DlgcConfLegPendState";
    }

    /**
     * Sends BYE for the port manager's container and moves to releasing only if that succeeds. On
     * MsControlException the stack trace is printed and the state is left unchanged.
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
     * Each response passed in is handled as final: its body is read, and its status and content
     * type decide the next state.
     */
    public void evSipInvite(DlgcFSM fsm, SipServletResponse response)
            throws MsControlException
    {
        log.debug("JJJJJJJJJJJJJJJJ DlgcConfLegPendState::evSipInvite entering  CCCCCCCCCCCC");
        byte[] content = null;
        DlgcSdpPortManager sdp = null;
        
        try
        {
            // The FSM must also be a DlgcResourceContainerFSM. If the port manager lookup fails,
            // the state moves to fail and the method returns without notifying anyone.
            sdp = ((DlgcResourceContainerFSM) fsm).getResourceContainer()
                    .getSdpPortMgrResource();
        } catch (MsControlException ex)
        {
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            DlgcSdpPortManagerStates.log.error(
                    "Error getting Sdp Port Manager", ex);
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
            // content is still null because the read failed, so the failure event carries no body.
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Cant get response SDP content", null);
            throw new SdpPortManagerException("Cant get response SDP content:: "
                    + e.getMessage(),e);
        }

        // A 404, for example, lands here. The FSM ends in the created state, listeners get
        // NETWORK_STREAM_FAILURE with the status text, and the caller gets the exception.
        if ((sipStatus >= 400) && (sipStatus <= 599))
        {

           String SipStatusString = Integer.toString(sipStatus);
           fsm.setState(DlgcSdpPortManagerStates.createdState);
           fsm.setState(((DlgcSdpPortManagerFSM) fsm).getCreatedState());
           DlgcSdpPortManagerStates.log.error("SIP Response return error: " + SipStatusString);

            String errMsg = "Fail to establish SIP Session...SIP error: "+ SipStatusString;
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, errMsg,
                    null);
            
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getCreatedState()); 
            String msg = "SIP Response return error: " + SipStatusString;
            throw new SdpPortManagerException(msg);
        }

        // TBD - validate the content
        if (response.getContentType().startsWith("application/sdp"))
        { 
            // The answer body becomes both the local and the media-server description, and the
            // response is kept on the port manager as well.
            sdp.setLocalSessionDescription(content);
            sdp.setMSSessionDesc(content);
            sdp.setResponseToAck(response);
            // Send ACK
            SipServletRequest ackReq = response.createAck();
            try
            {
                ackReq.send();
                // The state becomes ready only after the ACK has gone out, and before
                // OFFER_GENERATED is sent to listeners.
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegRdy());
                log.debug("OFFER-GENERATED: DlgcSdpPortManagerState::DlgcConfLegPendState " +
                		"Invite Response -> Setting state to getConfLegRdy...sending SdpPortManagerEvent.OFFER_GENERATED");
                sdp.sendApplicationEvent(SdpPortManagerEvent.OFFER_GENERATED,
                        content, null, null, null);

            } catch (IOException e)
            {
                // A failed ACK moves the FSM to fail and notifies listeners, without throwing to
                // the caller.
                DlgcSdpPortManagerStates.log.error("Fail to send Ack: ", e);
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
                sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                        content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, "Fail to send Ack", null);
            }
        }
        else
        if (response.getContentType().startsWith("multipart"))
        {
            try
            {
            	// The response's content type supplies the MIME boundary used to split the raw
            	// body into parts.
            	MimeMultipart y = new MimeMultipart(new ByteArrayDataSource(content,
                        response.getContentType()));
                // Only the first SDP body part is used
                for (int i = 0; i < y.getCount(); i++)
                {
                    // Parts without sdp in their type are skipped, so any MSML results they carry
                    // are not checked in this state.
                    MimeBodyPart mbp = (MimeBodyPart) y.getBodyPart(i);
                    
                    if (mbp.getContentType().contains("sdp"))
                    {
                        // The part is read into a buffer of its reported size with a single read
                        // call.
                        java.io.ByteArrayInputStream stream=(java.io.ByteArrayInputStream) mbp.getContent();
                        byte[] sdpContentBytes = new byte[mbp.getSize()];
                        stream.read(sdpContentBytes,0,mbp.getSize());
                        sdp.setLocalSessionDescription(sdpContentBytes);
                        sdp.setMSSessionDesc(sdpContentBytes);
                        sdp.setResponseToAck(response);
                        break;
                    } 
                }
                // The ACK is sent even when no part matched sdp. In that case ANSWER_GENERATED
                // carries whatever media-server description the port manager already held.
                response.createAck().send();
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegRdy());
                sdp.sendApplicationEvent(SdpPortManagerEvent.ANSWER_GENERATED, sdp.getMediaServerSessionDescription(), null, null, null);
            } catch (MessagingException e)
            {
                // MIME parsing errors end here, and so do I/O errors from the ACK send. Each gives
                // the fail state and a failure event, with nothing rethrown.
                DlgcSdpPortManagerStates.log.error("Failed to send ack: ", e);
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
                sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                        content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, "Failed to send ack: " + e.getMessage(), null);
            } catch (IOException e) 
            {
                DlgcSdpPortManagerStates.log.error("Failed to send ack: ", e);
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
                sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                        content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, "Failed to send ack: " + e.getMessage(), null);
            }
        }
        else
        {
            // Every other content type is a failure: the fail state, a failure event, then an
            // exception.
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            log.error("Exception incorrect content type received.");
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Exception incorrect content type received.", null);
            throw new SdpPortManagerException(
                    "Exception incorrect content type received.");
        }
    }

    /**
     * Re-INVITEs, such as session refreshes, are answered by the inherited helper and leave the
     * state unchanged.
     */
    public void evSipInvite(DlgcSdpPortManagerFSM fsm, SipServletRequest request)
    {
        // xms or IPMS is sending re-Invite
        log.debug(" Entering DlgcConfLegPendState::evSipInvite request... "+
                "most likely handling IPMS SIP SESSION TIMER");
        
        evSipInviteSipTimerSendOK(fsm, request);

        log.debug(" Returning DlgcConfLegPendState::evSipInvite request... "+
                "most likely handling IPMS SIP SESSION TIMER");
    }
}

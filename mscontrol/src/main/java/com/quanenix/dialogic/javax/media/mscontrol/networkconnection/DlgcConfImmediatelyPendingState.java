/*
 * Handles the media server's answer to the INVITE that set up a conference leg, and drives the SDP
 * port manager's state machine from that response. A provisional 180 is ignored. Otherwise the
 * port manager is fetched from the FSM's resource container and the raw body is read. Error
 * statuses return the FSM to the created state, notify listeners and throw. A plain SDP body is
 * stored, acknowledged and reported as OFFER_GENERATED. A multipart body is split into SDP parts,
 * which are stored, and MSML parts, whose result codes must each be 200 before the leg joins the
 * mixer's control list and ANSWER_GENERATED is sent.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcSipB2BUAMSMLProtocol;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

 class DlgcConfImmediatelyPendingState extends DlgcSdpPortManagerStates
{
    private static final long serialVersionUID = 16709122377L;

    public DlgcConfImmediatelyPendingState()
    {
        stateName = "DlgcConfImmediatelyPendingState";
    }

    public void evSipInvite(DlgcFSM fsm, SipServletResponse response)
            throws MsControlException
    {
        log.debug("DlgcConfImmediatelyPendingState::evSipInvite entering ");
        byte[] content = null;
        DlgcSdpPortManager sdp = null;
        int sipStatus = response.getStatus();

        // A 180 leaves the state untouched, so the FSM stays pending and handles the final
        // response on a later call.
        if (sipStatus == SipServletResponse.SC_RINGING) // IPMS sent SIP 180 Ringing
        {
            log.debug("DlgcConfImmediatelyPendingState::evSipInvite response msg from IPMS = SIP 180 Ringing");
            return;
        }
        
        try
        {
            // The FSM must also be a DlgcResourceContainerFSM or this cast throws. If the port
            // manager cannot be found, there is nothing to send events through, so the state moves
            // to fail and the method returns quietly.
            sdp = ((DlgcResourceContainerFSM) fsm).getResourceContainer()
                    .getSdpPortMgrResource();
        } catch (MsControlException ex)
        {
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            DlgcSdpPortManagerStates.log.error(
                    "Error getting Sdp Port Manager", ex);
            return;
        }

        try
        {
            content = response.getRawContent();
        } catch (IOException e)
        {
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            DlgcSdpPortManagerStates.log.error("Cant get response SDP content: ", e);
            // content is still null here because the read failed, so the failure event carries no
            // body.
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Cant get response SDP content", null);
            throw new SdpPortManagerException("Cant get response SDP content:: "
                    + e.getMessage(),e);
        }

        // Only statuses 400 to 599 inclusive count as errors: a 486 takes this branch, while a 200
        // goes on to the content-type checks.
        if ((sipStatus >= 400) && (sipStatus <= 599))
        {

            String SipStatusString = Integer.toString(sipStatus);
            // A rejected INVITE puts the FSM back in the created state rather than fail. Listeners
            // get NETWORK_STREAM_FAILURE before the exception reaches the caller.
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

            log.debug("DlgcConfImmediatelyPendingState::evSipInvite response valid SDP response");
            // The answer body becomes both the local and the media-server description, and the
            // response is kept on the port manager even though the ACK is sent just below.
            sdp.setLocalSessionDescription(content);
            sdp.setMSSessionDesc(content);
            sdp.setResponseToAck(response);
            // Send ACK
            SipServletRequest ackReq = response.createAck();
            try
            {
                ackReq.send();
                // The state changes only after the ACK has been sent and before OFFER_GENERATED
                // goes out, so a failed send never reaches the ready state.
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegRdy());
                log.debug("OFFER-GENERATED: DlgcdpPortManagerState::DlgcConfImmediatelyPendingState " +
                		"Invite Response -> Setting state to xconfLegRdy...sending SdpPortManagerEvent.OFFER_GENERATED");
                sdp.sendApplicationEvent(SdpPortManagerEvent.OFFER_GENERATED,
                        content, null, null, null);

            } catch (IOException e)
            {
                // A failed ACK is reported to listeners and moves the FSM to fail, but no
                // exception is thrown to the caller.
                DlgcSdpPortManagerStates.log.error("Fail to send Ack: ", e);
                fsm.setState(DlgcSdpPortManagerStates.failState);
                fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
                sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                        content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, "Fail to send Ack", null);
            }
        }
        else if (response.getContentType().startsWith("multipart"))
        {
            
            log.debug("DlgcConfImmediatelyPendingState::evSipInvite response valid SMULTIPART DP response");
            try
            {
            	// The whole raw body is parsed again as MIME multipart, and the response's content
            	// type supplies the boundary that splits it into parts.
            	MimeMultipart y = new MimeMultipart(new ByteArrayDataSource(content,
                        response.getContentType()));
                boolean successful = true;
                for (int i = 0; i < y.getCount(); i++)
                {
                    MimeBodyPart mbp = (MimeBodyPart) y.getBodyPart(i);    
                    // Parts are matched by the substring sdp, e.g. application/sdp. If several
                    // parts match, each one overwrites the description stored by the one before.
                    if (mbp.getContentType().contains("sdp"))
                    {
                        java.io.ByteArrayInputStream stream = (java.io.ByteArrayInputStream) mbp.getContent();
                        // The buffer is sized from the part's reported size and filled with a
                        // single read call.
                        byte[] sdpContentBytes = new byte[mbp.getSize()];
                        stream.read(sdpContentBytes, 0, mbp.getSize());
                        sdp.setLocalSessionDescription(sdpContentBytes);
                        sdp.setMSSessionDesc(sdpContentBytes);
                        sdp.setResponseToAck(response);
                    } 
                    else 
                    {//msml protocol messages
                        java.io.ByteArrayInputStream stream=(java.io.ByteArrayInputStream) mbp.getContent();
                        BufferedReader br=new BufferedReader(new InputStreamReader(stream));
                        String msmlString = "";
                        String result = "";
                        // readLine drops line endings, so the lines are joined with nothing
                        // between them: the lines <msml> and </msml> become <msml></msml>.
                        while((msmlString = br.readLine())!= null)
                        {
                            result += msmlString;
                        }
                        
                        MsmlDocument.Msml msmlMsg = DlgcSipB2BUAMSMLProtocol.extractMsmlResponseMessage(result);
                        String resultResponse = msmlMsg.getResult().getResponse();
                        // The MSML response code must parse as an integer. A non-numeric value
                        // makes Integer.valueOf throw NumberFormatException, which none of the
                        // catches below handle.
                        Integer iResult = Integer.valueOf(resultResponse);
                        if (iResult.intValue() != 200)
                        { //conferencing error

                            log.error("DlgcConfImmediatelyPendingState::evSipInvite create conference during the invite failure: "+msmlMsg.getResult().getDescription());
                            successful = false;
                            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
                            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE, content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE, "Exception could not create or join to conference.", null);
                            // This exception is neither a MessagingException nor an IOException,
                            // so it leaves the method past the catches below, after the fail state
                            // and failure event have been set. Any remaining parts are not
                            // examined.
                            throw new SdpPortManagerException("Exception incorrect content type received.");
                        }
                        
                        log.debug("DlgcConfImmediatelyPendingState::evSipInvite create conference during the invite succesfull");
                    }
                        
                }
                if (successful)
                {
                    // The port manager's container must be a DlgcNetworkConnection joined to a
                    // DlgcXMediaMixer, because the mixer is used directly to register the
                    // connection as a control leg.
                    DlgcNetworkConnection nc = (DlgcNetworkConnection)sdp.getContainer();
                    DlgcXMediaMixer mx = (DlgcXMediaMixer)nc.getMixerIfJoined();
                    mx.addNewControlLegToList(nc);
                    // The ACK carries no body. The FSM becomes ready before ANSWER_GENERATED
                    // reports the description held by the port manager rather than the raw
                    // multipart body.
                    response.createAck().send();
                    fsm.setState(((DlgcSdpPortManagerFSM) fsm).getConfLegRdy());
                    sdp.sendApplicationEvent(SdpPortManagerEvent.ANSWER_GENERATED, sdp.getMediaServerSessionDescription(), null, null, null);
                }
            } catch (MessagingException e)
            {
                // MIME parsing errors end here, and so do I/O errors, including a failed ACK send.
                // Each one gives the fail state and a failure event, with nothing rethrown.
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
            // Any other content type, such as text/plain, is a failure: the fail state, a failure
            // event, then an exception.
            fsm.setState(((DlgcSdpPortManagerFSM) fsm).getFailState());
            log.error("Exception incorrect content type received.");
            sdp.sendApplicationEvent(SdpPortManagerEvent.NETWORK_STREAM_FAILURE,
                    content, SdpPortManagerEvent.SDP_NOT_ACCEPTABLE,
                    "Exception incorrect content type received.", null);
            throw new SdpPortManagerException("Exception incorrect content type received.");
        }
        return;
    }

}

/*
 * Receives the events of the connector's own SIP stack and routes them: final responses go to the
 * state machine of the network connection that owns the dialog, and requests from the media server
 * are answered. The constructor registers this listener on the UDP and TCP providers of the given
 * manager, whichever of them exist. Sessions are found through the client transaction's
 * application data or else the transmit manager's map from dialog id to session, and a received
 * BYE removes its dialog from that map. Timeouts and I/O errors are only logged.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asip;

import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;

import java.io.Serializable;
import java.text.ParseException;
import java.util.TooManyListenersException;

import javax.media.mscontrol.MsControlException;
import javax.sip.ClientTransaction;
import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.InvalidArgumentException;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.ServerTransaction;
import javax.sip.SipException;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.TimeoutEvent;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.header.CSeqHeader;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class DlgcaSipRcvMgr.
 * 
 * Listener of the connector's own SIP stack: hands the media server's responses to the
 * network connection that owns their dialog, and answers the media server's requests.
 * 
 */
public class DlgcaSipRcvMgr implements SipListener, Serializable {

	private static final long serialVersionUID = 1L;

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(DlgcaSipRcvMgr.class);

	/** current manager of the stack **/
	private transient DlgcaSipMgr dlgcaSipMgr = null;

	/**
	 * Instantiates a new dlgca sip rcv mgr, listening on the providers of the stack.
	 * @param mgr the dlgca sip mgr
	 */
	public DlgcaSipRcvMgr(DlgcaSipMgr mgr) {
		super();
		dlgcaSipMgr = mgr;
		try {
			for (SipProvider provider : new SipProvider[] { mgr.udpSipProvider, mgr.tcpSipProvider }) {
				if (provider != null) {
					provider.addSipListener(this);
				}
			}
		} catch (TooManyListenersException e) {
			// The catch ends the loop, so if the UDP provider refuses the listener the TCP
			// provider is not tried; construction still succeeds.
			log.error("DlgcaSipRcvMgr: the stack already has a listener: " + e.toString());
		}
	}

	/**
	 * finds the session of the response: the transaction's context, else the dialog map.
	 */
	private DlgcaSipSession findSession(ResponseEvent event) {
		ClientTransaction trans = event.getClientTransaction();
		// The transaction's application data takes precedence over the dialog map; application
		// data of any other kind is ignored.
		if (trans != null && trans.getApplicationData() instanceof DlgcaSipSession) {
			return (DlgcaSipSession) trans.getApplicationData();
		}
		if (event.getDialog() != null) {
			return dlgcaSipMgr.getDlgcaSipXmitMgr().getDialogXmitMap(event.getDialog().getDialogId());
		}
		return null;
	}

	public void processResponse(ResponseEvent event) {
		Response response = event.getResponse();
		// CSeq names the method of the request being answered, which tells INVITE responses from
		// INFO responses.
		String method = ((CSeqHeader) response.getHeader(CSeqHeader.NAME)).getMethod();
		log.debug("Entering DlgcaSipRcvMgr::processResponse " + response.getStatusCode() + " " + method);
		// Provisional 1xx responses are dropped; only final responses, 200 and up, reach the state
		// machine.
		if (response.getStatusCode() < 200) {
			return;
		}
		DlgcaSipSession session = findSession(event);
		if (session == null || session.getDialog309Owner() == null) {
			log.warn("DlgcaSipRcvMgr::processResponse: no session for the response, ignored");
			return;
		}
		DlgcXNetworkConnection owner = session.getDialog309Owner();
		// Responses to methods other than INVITE and INFO, such as BYE, are not dispatched even
		// when an owner is found.
		try {
			if (Request.INVITE.equals(method)) {
				owner.getFSM().evSipInvite(response, session);
			} else if (Request.INFO.equals(method)) {
				owner.getFSM().evSipInfo(response, session);
			}
		} catch (MsControlException e) {
			log.error("DlgcaSipRcvMgr::processResponse: " + e.toString());
		}
	}

	/**
	 * Answers the media server's INFO, BYE and keep-alive re-INVITE with 200 OK.
	 */
	public void processRequest(RequestEvent event) {
		Request request = event.getRequest();
		log.debug("Entering DlgcaSipRcvMgr::processRequest " + request.getMethod());
		// An ACK takes no response in SIP, so it is skipped before any transaction is created.
		if (Request.ACK.equals(request.getMethod())) {
			return;
		}
		try {
			ServerTransaction trans = event.getServerTransaction();
			if (trans == null) {
				// A request that arrived outside a transaction gets a new server transaction from
				// the provider it came in on.
				trans = ((SipProvider) event.getSource()).getNewServerTransaction(request);
			}
			// Every request other than ACK is answered 200 OK, whatever its method.
			trans.sendResponse(dlgcaSipMgr.messageFactory.createResponse(Response.OK, request));
			if (Request.BYE.equals(request.getMethod()) && event.getDialog() != null) {
				// After a BYE the dialog's session leaves the transmit map, so later responses on
				// that dialog can only find a session through their transaction's application
				// data.
				dlgcaSipMgr.getDlgcaSipXmitMgr().removeAndGetDialogXmitMap(event.getDialog().getDialogId());
			}
		} catch (SipException e) {
			log.error("DlgcaSipRcvMgr::processRequest: " + e.toString());
		} catch (InvalidArgumentException e) {
			log.error("DlgcaSipRcvMgr::processRequest: " + e.toString());
		} catch (ParseException e) {
			log.error("DlgcaSipRcvMgr::processRequest: " + e.toString());
		}
	}

	public void processTimeout(TimeoutEvent event) {
		log.warn("DlgcaSipRcvMgr::processTimeout: the media server did not answer");
	}

	public void processIOException(IOExceptionEvent event) {
		log.warn("DlgcaSipRcvMgr::processIOException: " + event.getHost() + ":" + event.getPort());
	}

	/**
	 * Ended transactions and dialogs need no action here.
	 */
	public void processTransactionTerminated(TransactionTerminatedEvent event) {
	}

	public void processDialogTerminated(DialogTerminatedEvent event) {
	}
}

package com.quanenix.dialogic.javax.media.mscontrol.sip;

import java.io.Serializable;

import javax.servlet.sip.SipSession;

/**
 * The serializable context of one request sent to the media server: its dialog
 * addressing, its body, the media object that sent it and the notifier of its
 * response. It is kept as a request attribute under the CSeq header value.
 */
public class DlgcSipServletRequestProxy implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The SIP session attribute naming the media object that owns the dialog. */
	public static final String DIALOG_OWNER_ATTRIBUTE = "CONTAINER";

	/**
	 * Public and mutable: DlgcSipTaskNew sets the owner, the notifier and sessionAttrProxy.user
	 * before the request is built.
	 */
	public DlgcSessionAttributeProxy sessionAttrProxy;
	public String sipMethod;
	public String myContent;
	public String myContentType;
	public boolean connectorRequest;
	/** The media object the request is for. */
	public DlgcSipConnectorContentIdsProxy owner;
	/** Who handles the response, or null. */
	public DlgcSipConnectorContentIdsProxy notifier;

	public DlgcSipServletRequestProxy(DlgcSessionAttributeProxy sessionAttrProxy, String sipMethod, boolean connectorRequest) {
		this.sessionAttrProxy = sessionAttrProxy;
		this.sipMethod = sipMethod;
		this.connectorRequest = connectorRequest;
	}

	/**
	 * Sets the body from a DlgcSipMessage content type: "msml", "sdp", "none" (no body)
	 * or a full MIME type.
	 */
	public void setContent(String contentType, String content) {
		// A null body, a null type or "none" clears the body, but myContentType keeps any earlier
		// value.
		if (content == null || contentType == null || contentType.equals("none")) {
			myContent = null;
			return;
		}
		myContent = content;
		if (contentType.equals("msml")) {
			myContentType = "application/msml+xml";
		} else if (contentType.equals("sdp")) {
			myContentType = "application/sdp";
		} else {
			myContentType = contentType;
		}
	}

	/** Lets the requests of the media server on this dialog find the media object that owns it. */
	public void setSipSessionContainerAttributes(SipSession session) {
		// DlgcSipServlet.dialogOwner casts this attribute to DlgcSipConnectorContentIdsProxy, so
		// getOwner must return that type.
		session.setAttribute(DIALOG_OWNER_ATTRIBUTE, sessionAttrProxy.getOwner());
	}
}

package com.quanenix.dialogic.javax.media.mscontrol;

import javax.media.mscontrol.MsControlException;

/**
 * 
 * Signals an exception that occurred when communicating with the Dialogic Media Server.
 * <p>
 * 
 */
public class DlgcProtocolException extends MsControlException {

	/**
	 * Fixed serialization id. Changing it stops exceptions serialized by another build from
	 * deserializing.
	 */
	private static final long serialVersionUID = 443536289200011L;

	/**
	 * Creates <code>DlgcProtocolException</code>, with the specified reason
	 * and cause.
	 * 
	 * @param message
	 *            The reason for this exception
	 * @param cause
	 *            The cause for this exception
	 */
	public DlgcProtocolException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates <code>DlgcProtocolException</code> with the specified cause.
	 * 
	 * @param cause
	 *            The cause for this exception
	 */
	public DlgcProtocolException(Throwable cause) {
		// With only a cause, the message is an empty string rather than text taken from the cause.
		super("", cause);
	}

	/**
	 * Creates <code>DlgcProtocolException</code>, with the specified reason.
	 * 
	 * @param s
	 *            The reason for this exception
	 */
	public DlgcProtocolException(String s) {
		super(s);
	}

}

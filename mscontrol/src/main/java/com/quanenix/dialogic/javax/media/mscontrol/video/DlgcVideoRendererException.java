/*
 * Checked exception for video renderer errors; the constructor that takes only a cause uses an
 * empty message.
 */
package com.quanenix.dialogic.javax.media.mscontrol.video;

import javax.media.mscontrol.MsControlException;

public class DlgcVideoRendererException extends MsControlException {

	private static final long serialVersionUID = 1L;

	public DlgcVideoRendererException(String message, Throwable cause) {

		super(message, cause);
	}

	public DlgcVideoRendererException(Throwable cause) {

		super("", cause);
	}

	public DlgcVideoRendererException(String s) {

		super(s);
	}
}

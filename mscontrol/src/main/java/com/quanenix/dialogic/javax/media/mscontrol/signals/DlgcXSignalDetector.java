package com.quanenix.dialogic.javax.media.mscontrol.signals;

import javax.media.mscontrol.mediagroup.MediaGroup;

/**
 * The signal detector of an XMS media group: its collect dialogs run through the media
 * group's player and are answered with MSML events.
 */
public class DlgcXSignalDetector extends DlgcSignalDetector {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes the owning media group to the base detector.
	 */
	public DlgcXSignalDetector(MediaGroup mg) {
		super(mg);
	}
}

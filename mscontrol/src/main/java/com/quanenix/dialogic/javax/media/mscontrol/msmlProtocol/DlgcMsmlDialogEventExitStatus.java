/*
 * Holds the status and description values read from an MSML dialog exit event.
 */
package com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol;

public class DlgcMsmlDialogEventExitStatus {
	// Variable
	public String status;
	public String description;
	
	// Constructor
	public DlgcMsmlDialogEventExitStatus() {
		status = null;
		description = null;
	}
}

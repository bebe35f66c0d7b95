package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

/**
 * The player's play is paused; it stops and completes as an active play does.
 */
public class DlgcPlayerState_Paused extends DlgcPlayerState_Active {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds nothing to Active but its name.
	 */
	public DlgcPlayerState_Paused() {
		super("DlgcPlayerState_Paused");
	}
}

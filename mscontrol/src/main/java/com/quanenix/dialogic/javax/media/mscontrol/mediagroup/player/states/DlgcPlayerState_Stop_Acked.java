package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

/**
 * The player's stop is acknowledged; the play's completion ends it.
 */
public class DlgcPlayerState_Stop_Acked extends DlgcPlayerState_Stopping {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Stop_Acked() {
		super("DlgcPlayerState_Stop_Acked");
	}

	/**
	 * Left empty, so a completion here never moves the player to
	 * WAIT_FOR_STOP_ACK_BUT_PLAY_COMPLETE; the state set by processing the completion is kept.
	 */
	@Override
	protected void waitForStopAck(DlgcXPlayer player) {
		// the media server has acknowledged the stop already: only the completion remains
	}
}

/*
 * Holds a request that has gone out until the server acknowledges it. Stops and completions are
 * inherited from the active state, so a stop sent before the acknowledgement is handled as it is
 * in that state.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The player's request waits for the media server's acknowledgement.
 */
public class DlgcPlayerState_Activating extends DlgcPlayerState_Active {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Activating() {
		super("DlgcPlayerState_Activating");
	}

	/**
	 * Play and collect acknowledgements both go to the player's play acknowledgement handling,
	 * which decides the next state.
	 */
	@Override
	public void playAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		player.processPlayAckMsg(response);
	}

	@Override
	public void playCollectAckMsg(DlgcPlayer player, SipServletResponse response) {
		player.processPlayAckMsg(response);
	}

	/**
	 * A signal generation acknowledgement needs no processing and moves the player straight to
	 * ACTIVE.
	 */
	@Override
	public void playSigGenAckMsg(DlgcPlayer player, SipServletResponse response) throws MsControlException {
		player.setPlayerState(DlgcPlayer.ACTIVE);
	}
}

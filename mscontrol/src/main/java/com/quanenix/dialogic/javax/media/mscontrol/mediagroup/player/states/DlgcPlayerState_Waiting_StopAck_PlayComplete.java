package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The play completed while its stop was pending: the stop acknowledgement is still to come,
 * and the player is free, so a new request starts at once.
 */
public class DlgcPlayerState_Waiting_StopAck_PlayComplete extends DlgcPlayerState_Idle {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Waiting_StopAck_PlayComplete() {
		super("DlgcPlayerState_Waiting_StopAck_PlayComplete");
	}

	@Override
	public void stopAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		// The pending acknowledgement ends this state. Requests accepted meanwhile were sent as in
		// Idle.
		player.setPlayerState(DlgcPlayer.IDLE);
	}
}

package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

import java.net.URI;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

/**
 * The play completed while its stop was pending: the stop acknowledgement is still to come.
 */
public class DlgcPlayerState_Waiting_StopAck_PlayComplete extends DlgcPlayerState {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Waiting_StopAck_PlayComplete() {
		super("DlgcPlayerState_Waiting_StopAck_PlayComplete");
	}

	@Override
	public void stopAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		player.setPlayerState(DlgcPlayer.IDLE);
	}

	/** The player is free: a new play starts at once. */
	@Override
	public void playMsg(DlgcPlayer player, URI[] streams, RTC[] rtcs, Parameters params) throws MsControlException {
		player.setPlayerState(DlgcPlayer.IDLE);
		DlgcPlayer.IDLE.playMsg(player, streams, rtcs, params);
	}
}

/*
 * Handles a stop in flight, where the server's acknowledgement and the play's completion can
 * arrive in either order. An acknowledgement first moves the player to STOPP_ACKED, whose state
 * then waits only for the completion. A completion first is processed, and if that leaves the
 * player IDLE, the player goes to a state that still expects the acknowledgement.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayerEvent;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The player's stop waits for the media server's acknowledgement and the play's completion.
 */
public class DlgcPlayerState_Stopping extends DlgcPlayerState {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Stopping() {
		super("DlgcPlayerState_Stopping");
	}

	protected DlgcPlayerState_Stopping(String name) {
		super(name);
	}

	/**
	 * The stop was acknowledged before the play completed; the completion still has to come.
	 */
	@Override
	public void stopAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		player.setPlayerState(DlgcPlayer.STOPP_ACKED);
	}

	/** A collect's stop is answered on the collect's path. */
	@Override
	public void playCollectAckMsg(DlgcPlayer player, SipServletResponse response) {
		player.setPlayerState(DlgcPlayer.STOPP_ACKED);
	}

	/** The play completed before the stop was acknowledged. */
	@Override
	public void playCmpltEvent(DlgcXPlayer player, DlgcPlayerEvent event) throws MsControlException {
		player.processPlayCmpltEvent(event);
		waitForStopAck(player);
	}

	@Override
	public void playCollectCmpltEvent(DlgcXPlayer player) {
		player.processPlayCollectCmpltEvent();
		waitForStopAck(player);
	}

	/**
	 * Only IDLE is replaced; any other state that processing the completion set is kept. The
	 * STOPP_ACKED state overrides this with nothing, because its acknowledgement has already
	 * arrived.
	 */
	protected void waitForStopAck(DlgcXPlayer player) {
		if (player.getPlayerState() == DlgcPlayer.IDLE) {
			player.setPlayerState(DlgcPlayer.WAIT_FOR_STOP_ACK_BUT_PLAY_COMPLETE);
		}
	}
}

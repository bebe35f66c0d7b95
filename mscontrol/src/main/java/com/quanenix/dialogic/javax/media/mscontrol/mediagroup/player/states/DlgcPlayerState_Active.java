/*
 * Represents a running play or collect, for this state and, through the protected constructor, its
 * subclasses. A stop moves the player to STOPPING and sends the stop message, while completions
 * are passed to the player to process.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayerEvent;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;

import javax.media.mscontrol.MsControlException;
import javax.servlet.sip.SipServletResponse;

/**
 * The player plays: a stop ends the play, and the play completes.
 */
public class DlgcPlayerState_Active extends DlgcPlayerState {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Active() {
		super("DlgcPlayerState_Active");
	}

	protected DlgcPlayerState_Active(String name) {
		super(name);
	}

	/**
	 * The state is set to STOPPING before the stop is sent, so a reply that arrives during the
	 * send is handled by the stopping state.
	 */
	@Override
	public void stopMsg(DlgcPlayer player, boolean stopAll) throws MsControlException {
		player.setPlayerState(DlgcPlayer.STOPPING);
		player.sendStopMsg(stopAll);
	}

	/**
	 * A collect acknowledgement that arrives while the collect is already running needs no action.
	 */
	@Override
	public void playCollectAckMsg(DlgcPlayer player, SipServletResponse response) {
		log.debug("collect acknowledged in " + getName());
	}

	@Override
	public void playCmpltEvent(DlgcXPlayer player, DlgcPlayerEvent event) throws MsControlException {
		player.processPlayCmpltEvent(event);
	}

	@Override
	public void playCollectCmpltEvent(DlgcXPlayer player) {
		player.processPlayCollectCmpltEvent();
	}
}

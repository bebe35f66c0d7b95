/*
 * Represents a player with nothing running: every request is sent to the server at once rather
 * than queued or refused. Subclasses use the protected constructor to share this behaviour under
 * another name.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;

import java.net.URI;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.RTC;

/**
 * The player does nothing: a request starts at once.
 */
public class DlgcPlayerState_Idle extends DlgcPlayerState {

	private static final long serialVersionUID = 1L;

	public DlgcPlayerState_Idle() {
		super("DlgcPlayerState_Idle");
	}

	protected DlgcPlayerState_Idle(String name) {
		super(name);
	}

	/**
	 * Each request goes straight to the player's matching send method, which builds the message
	 * and moves the player on.
	 */
	@Override
	public void playMsg(DlgcPlayer player, URI[] streams, RTC[] rtcs, Parameters params) throws MsControlException {
		player.sendPlayMsg(streams, rtcs, params);
	}

	@Override
	public void playCollectMsg(DlgcPlayer player, int numOfSignals, Parameter[] patterns, Parameters params,
			boolean bargeEnable) throws MsControlException {
		player.sendPlayCollectMsg(numOfSignals, patterns, params, bargeEnable);
	}

	@Override
	public void collectOnlyMsg(DlgcPlayer player, int numOfSignals, Parameter[] patterns, Parameters params,
			boolean bargeEnable) throws MsControlException {
		player.sendCollectMsg(numOfSignals, patterns, params, bargeEnable);
	}

	@Override
	public void playSigGenMsg(DlgcPlayer player, String signals, Parameters params) throws MsControlException {
		player.sendSigGenMsg(signals, params);
	}

	/** Nothing to stop: a synchronous stop returns at once. */
	@Override
	public void stopMsg(DlgcPlayer player, boolean stopAll) throws MsControlException {
		// A null monitor means the caller is not waiting synchronously; otherwise the caller is
		// released with success, since there is nothing left to stop.
		if (player.getMonitor() != null) {
			player.getMonitor().notifyRequestCompleted(true, "Player not active");
		}
	}
}

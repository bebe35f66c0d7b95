/*
 * Base of the player's state machine: each method is one request or server message, and the player
 * delegates it to its current state. By default the player counts as busy: a play is queued on the
 * player, other requests throw, a stop is only logged, and acknowledgements or completions that
 * this state does not expect are logged as warnings. Subclasses override just the messages they
 * handle, and they move the player on with setPlayerState.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.player.states;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayerEvent;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcState;

import java.net.URI;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the player states. By default the player is busy: a play is queued as the
 * busy behaviour asks, a collect or a signal generation is refused, and an unexpected
 * media server message is logged.
 */
public abstract class DlgcPlayerState extends DlgcState {

	private static final long serialVersionUID = 1L;
	protected static Logger log = LoggerFactory.getLogger(DlgcPlayerState.class);

	protected DlgcPlayerState(String name) {
		stateName = name;
	}

	/**
	 * Busy states queue a play instead of refusing it; the player decides how a queued request is
	 * later run.
	 */
	public void playMsg(DlgcPlayer player, URI[] streams, RTC[] rtcs, Parameters params) throws MsControlException {
		player.queuePlayRequest(streams, rtcs, params);
	}

	/**
	 * Collects and signal generation are never queued: in a busy state they fail at once, and the
	 * message names the state.
	 */
	public void playCollectMsg(DlgcPlayer player, int numOfSignals, Parameter[] patterns, Parameters params,
			boolean bargeEnable) throws MsControlException {
		throw new MsControlException("Player BUSY: " + getName());
	}

	public void collectOnlyMsg(DlgcPlayer player, int numOfSignals, Parameter[] patterns, Parameters params,
			boolean bargeEnable) throws MsControlException {
		throw new MsControlException("Player BUSY: " + getName());
	}

	public void playSigGenMsg(DlgcPlayer player, String signals, Parameters params) throws MsControlException {
		throw new MsControlException("Player BUSY: " + getName());
	}

	/**
	 * A stop in a state with nothing running is harmless and is only logged at debug level.
	 */
	public void stopMsg(DlgcPlayer player, boolean stopAll) throws MsControlException {
		log.debug("stop: nothing to stop in " + getName());
	}

	/**
	 * Messages that arrive in the wrong state are logged rather than thrown, so a late reply from
	 * the server cannot break the player.
	 */
	public void playAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		unexpected("play acknowledgement");
	}

	public void playCollectAckMsg(DlgcPlayer player, SipServletResponse response) {
		unexpected("collect acknowledgement");
	}

	public void playSigGenAckMsg(DlgcPlayer player, SipServletResponse response) throws MsControlException {
		unexpected("signal generation acknowledgement");
	}

	public void stopAckMsg(DlgcXPlayer player, SipServletResponse response) throws MsControlException {
		unexpected("stop acknowledgement");
	}

	public void playCmpltEvent(DlgcXPlayer player, DlgcPlayerEvent event) throws MsControlException {
		unexpected("play completion");
	}

	public void playCollectCmpltEvent(DlgcXPlayer player) {
		unexpected("collect completion");
	}

	protected void unexpected(String message) {
		log.warn("Unexpected " + message + " in " + getName());
	}
}

/*
 * Drives a media group's signal detector through the states in DlgcSigDetectorStates. Each entry
 * point is synchronized and hands the call to the current state, so receive, stop, INFO responses
 * and MSML events are handled one at a time per detector. A finished receive leaves its event in
 * completedEvent until the states post it.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.RTC;
import javax.servlet.sip.SipServletResponse;

/**
 * The state machine of a media group's signal detector. The collect dialogs run through
 * the media group's player.
 */
public class DlgcSigDetectorFSM extends DlgcResourceContainerFSM {

	private static final long serialVersionUID = 1L;
	/**
	 * Set by complete and read by post; it lives here and not in the shared static state objects,
	 * so each detector keeps its own.
	 */
	DlgcSignalDetectorEvent completedEvent;

	public DlgcSigDetectorFSM(DlgcResourceContainer container) {
		super(container);
		// Both start in the initial state, the only one that accepts a receive.
		nextState = DlgcSigDetectorStates.initialState;
		prevState = DlgcSigDetectorStates.initialState;
	}

	public DlgcSignalDetector getSignalDetector() {
		try {
			return getResourceContainer().getResource(DlgcSignalDetector.class);
		} catch (MsControlException e) {
			// Returns null when the container has no signal detector.
			return null;
		}
	}

	public synchronized void evReceiveSignals(int numSignals, Parameter[] patterns, RTC[] rtcs, Parameters params)
			throws MsControlException {
		((DlgcSigDetectorStates) nextState).evReceiveSignals(this, numSignals, patterns, rtcs, params);
	}

	public synchronized void evStop() throws MsControlException {
		((DlgcSigDetectorStates) nextState).evStop(this);
	}

	@Override
	public synchronized void evSipInfo(SipServletResponse response) throws MsControlException {
		nextState.evSipInfo(this, response);
	}

	@Override
	public synchronized void evSipInfo(MsmlDocument.Msml message) throws MsControlException {
		nextState.evSipInfo(this, message);
	}
}

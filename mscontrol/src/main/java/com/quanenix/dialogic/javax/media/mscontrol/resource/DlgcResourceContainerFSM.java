/*
 * Binds a state machine to the container it runs for, so the states it drives can reach that
 * container's resources, as the signal detector machine does through getResource.
 */
package com.quanenix.dialogic.javax.media.mscontrol.resource;

import com.quanenix.dialogic.javax.media.mscontrol.fsm.DlgcFSM;

/**
 * A state machine that works for a resource container.
 */
public class DlgcResourceContainerFSM extends DlgcFSM {

	private static final long serialVersionUID = 1L;

	private final DlgcResourceContainer container;

	public DlgcResourceContainerFSM(DlgcResourceContainer container) {
		this.container = container;
	}

	public DlgcResourceContainer getResourceContainer() {
		return container;
	}
}

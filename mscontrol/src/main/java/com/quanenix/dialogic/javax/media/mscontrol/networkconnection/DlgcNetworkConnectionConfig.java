/*
 * Configures a network connection with one SDP port manager resource and a static set of supported
 * features. The static block fills that set once, when the class loads, with the four SDP port
 * manager event types OFFER_GENERATED, ANSWER_GENERATED, ANSWER_PROCESSED and
 * NETWORK_STREAM_FAILURE and the qualifiers NO_QUALIFIER and STOPPED. Both the instance getter and
 * the static loader return that one shared object, so a change to it is seen by every
 * configuration.
 */
package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.EventType;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.networkconnection.SdpPortManagerEvent;

/**
 * The configuration of a network connection: one SDP port manager.
 */
public class DlgcNetworkConnectionConfig extends DlgcXMediaConfig {

	private static final long serialVersionUID = 1L;

	public DlgcNetworkConnectionConfig(Configuration<?> ncConfig) {
		myConfiguration = ncConfig;
		// The resource list decides which resources the network connection gets, here the SDP port
		// manager.
		resourceList.add(DlgcXSdpPortManager.class);
	}

	@Override
	public SupportedFeatures getSupportedFeatures() {
		return supportedFeatures;
	}

	public static DlgcSupportedFeatures loadSupportedFeatures() {
		return supportedFeatures;
	}

	private static final DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
	static {
		Set<EventType> events = new HashSet<EventType>();
		events.add(SdpPortManagerEvent.OFFER_GENERATED);
		events.add(SdpPortManagerEvent.ANSWER_GENERATED);
		events.add(SdpPortManagerEvent.ANSWER_PROCESSED);
		events.add(SdpPortManagerEvent.NETWORK_STREAM_FAILURE);
		supportedFeatures.setSfEventTypes(events);
		Set<Qualifier> qualifiers = new HashSet<Qualifier>();
		qualifiers.add(SdpPortManagerEvent.NO_QUALIFIER);
		qualifiers.add(SdpPortManagerEvent.STOPPED);
		supportedFeatures.setSfQualifiers(qualifiers);
	}
}

/*
 * Decides which resource classes a mixer needs for a given predefined configuration, and keeps one
 * shared table of the mixer parameters, events and qualifiers it supports. The static initializer
 * fills that table once, when the class is loaded.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMediaConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderer;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.EventType;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is Dialogic implementation of the mixer configuration.
 *
 */
public class DlgcXMixerConfig extends DlgcXMediaConfig implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	// Constructor
	public DlgcXMixerConfig(){
		// Nothing specific to specify yet ...
	}
	
	public DlgcXMixerConfig(Configuration<MediaMixer> mxConf){
		
		// Every configuration gets the SDP port manager. Only AUDIO_VIDEO_RENDERING also adds a
		// video renderer.
		resourceList.add(DlgcXSdpPortManager.class);
		// The argument is compared by reference with the MediaMixer constants, so an equivalent
		// but distinct Configuration object logs the unrecognized warning.
		if      (mxConf == MediaMixer.AUDIO);
		else if (mxConf == MediaMixer.AUDIO_EVENTS) log.warn("The Media Mixer Audio Events Configuration not supported in this release");
		else if (mxConf == MediaMixer.AUDIO_VIDEO);
		else if (mxConf == MediaMixer.AUDIO_VIDEO_RENDERING) resourceList.add(DlgcVideoRenderer.class);
		else log.warn("The Media Mixer Configuration not recognized");
		// The configuration is stored even when it was unrecognized or unsupported, so this
		// constructor never fails on its argument.
		myConfiguration= mxConf;
	}
	
	public static DlgcXMediaConfig configurationInstance(Configuration<MediaMixer> predefinedConfig){
		return new DlgcXMixerConfig(predefinedConfig);
	}
	
	public static DlgcSupportedFeatures loadSupportedFeatures() {
		// Returns the shared static instance rather than a copy, so a change made by one caller is
		// seen by all later callers.
		return supportedFeatures;
	}
	
	// Data member
	private static Logger log = LoggerFactory.getLogger(DlgcXMixerConfig.class);
	private static DlgcSupportedFeatures supportedFeatures;
	
	// TODO Add options ?
	/*--- Initialization of features ---*/
	static{
		// Only two parameters, two event types and two qualifiers are advertised here.
		supportedFeatures= new DlgcSupportedFeatures();
		
		// Parameters ...
		// TODO Add options ?
		Set<Parameter> sp = new HashSet<Parameter>();
		sp.add(MediaMixer.MAX_PORTS);
		sp.add(MediaMixer.ENABLED_EVENTS);
		supportedFeatures.setSfParameters(sp);
		
		// Events ...
		// TODO Add other types ?
		Set<EventType> sev = new HashSet<EventType>();
		sev.add(MixerEvent.ACTIVE_INPUTS_CHANGED);
		sev.add(MixerEvent.MOST_ACTIVE_INPUT_CHANGED);
		supportedFeatures.setSfEventTypes(sev);
		
		// Qualifiers ...
		// TODO Add other qualifiers ?
		Set<Qualifier> sq = new HashSet<Qualifier>();
		sq.add(MixerEvent.NO_QUALIFIER);
		sq.add(MixerEvent.STOPPED);
		supportedFeatures.setSfQualifiers(sq);
		
	}
}

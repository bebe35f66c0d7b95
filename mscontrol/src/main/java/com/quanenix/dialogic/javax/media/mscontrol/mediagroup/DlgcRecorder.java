/*
 * Declares the recorder side of a media group and the fixed tables of what any recorder accepts:
 * one event type, four completion qualifiers and a map of parameter keys to their handler
 * instances. The tables are static and filled once when the class loads, so every recorder and
 * every caller shares the same sets. getSupportedParameters hands the map to the resource base for
 * checking requests, loadSupportedFeatures copies the three tables into a features aggregate, and
 * getProxy builds the application's handle from the media session and the owning media group.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.DlgcMaxDurationParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAppendParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAudioClockRateParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAudioCodecParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAudioMaxBitRateParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcEnabledEventsParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcFileFormatParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcMinDurationParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcPromptParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcSilenceTerminationParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcSpeechDetectorFinalTimeoutParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcSpeechDetectorInitialTimeoutParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcStartBeepParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcVideoCodecParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcVideoFMTPParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcVideoMaxBitRateParameter;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.RecorderEvent;
import javax.media.mscontrol.mediagroup.SpeechDetectorConstants;

/**
 * The recorder of a media group: its parameters and the features it supports.
 */
public abstract class DlgcRecorder extends DlgcResource<MediaGroup, RecorderEvent> implements Recorder {

	private static final long serialVersionUID = 1L;

	public DlgcRecorder(MediaGroup mg) {
		super(mg);
	}

	/**
	 * Builds a new proxy on each call from the media session's proxy id, the media group's proxy
	 * id and the session's media object, so the handle can locate this recorder again through its
	 * container; the container must be a DlgcResourceContainer whose media session is a
	 * DlgcMediaSession or the casts throw ClassCastException.
	 */
	@Override
	public DlgcRecorderProxy getProxy() {
		DlgcResourceContainer mg = (DlgcResourceContainer) container;
		DlgcMediaSession ms = (DlgcMediaSession) mg.getMediaSession();
		return new DlgcRecorderProxy(ms.getProxyId(), mg.getProxyId(), ms.getMediaObject());
	}

	/**
	 * Returns the shared static map rather than a per-instance one, so a recorder checks requests
	 * against exactly the keys put in the static block below.
	 */
	@Override
	protected DlgcParameters getSupportedParameters() {
		return supportedParameters;
	}

	/**
	 * Hands out the shared set itself, with no copy made here, so a change made through it changes
	 * what every recorder reports.
	 */
	public static Set<EventType> getSupportedEventTypes() {
		return supportedEventTypes;
	}

	public static DlgcParameters loadSupportedParameters() {
		return supportedParameters;
	}

	/**
	 * Only the parameter keys are appended; the handler instances stay in this class's map.
	 */
	public static void loadSupportedFeatures(DlgcSupportedFeatures sf) {
		sf.appendSfParameters(supportedParameters.keySet());
		sf.appendSfEventTypes(supportedEventTypes);
		sf.appendSfQualifiers(supportedQualifiers);
	}

	/**
	 * These three initializers run before the static block that follows them, because Java runs
	 * static initializers in source order; placing them below the block would leave it adding to
	 * null.
	 */
	private static final Set<EventType> supportedEventTypes = new HashSet<EventType>();
	private static final Set<Qualifier> supportedQualifiers = new HashSet<Qualifier>();
	private static final DlgcParameters supportedParameters = new DlgcParameters();
	static {
		// RECORD_COMPLETED is the only event type a recorder reports; how it ended is carried by
		// one of the qualifiers added next.
		supportedEventTypes.add(RecorderEvent.RECORD_COMPLETED);
		supportedQualifiers.add(RecorderEvent.SILENCE);
		supportedQualifiers.add(RecorderEvent.RTC_TRIGGERED);
		supportedQualifiers.add(RecorderEvent.DURATION_EXCEEDED);
		supportedQualifiers.add(RecorderEvent.STOPPED);
		supportedParameters.put(Recorder.APPEND, DlgcAppendParameter.instance);
		supportedParameters.put(Recorder.AUDIO_CLOCKRATE, DlgcAudioClockRateParameter.instance);
		supportedParameters.put(Recorder.AUDIO_CODEC, DlgcAudioCodecParameter.instance);
		supportedParameters.put(Recorder.AUDIO_MAX_BITRATE, DlgcAudioMaxBitRateParameter.instance);
		supportedParameters.put(Recorder.FILE_FORMAT, DlgcFileFormatParameter.instance);
		supportedParameters.put(Recorder.MIN_DURATION, DlgcMinDurationParameter.instance);
		supportedParameters.put(Recorder.PROMPT, DlgcPromptParameter.instance);
		supportedParameters.put(Recorder.SILENCE_TERMINATION_ON, DlgcSilenceTerminationParameter.instance);
		// The speech detector's initial and final timeout keys are accepted by the recorder too,
		// so a recording can carry the speech detection limits that end it on silence.
		supportedParameters.put(SpeechDetectorConstants.INITIAL_TIMEOUT, DlgcSpeechDetectorInitialTimeoutParameter.instance);
		supportedParameters.put(SpeechDetectorConstants.FINAL_TIMEOUT, DlgcSpeechDetectorFinalTimeoutParameter.instance);
		supportedParameters.put(Recorder.START_BEEP, DlgcStartBeepParameter.instance);
		supportedParameters.put(Recorder.VIDEO_CODEC, DlgcVideoCodecParameter.instance);
		supportedParameters.put(Recorder.VIDEO_FMTP, DlgcVideoFMTPParameter.instance);
		supportedParameters.put(Recorder.VIDEO_MAX_BITRATE, DlgcVideoMaxBitRateParameter.instance);
		// The maximum duration handler comes from the media group's common parameter package
		// rather than the recorder's, so it can be shared with other resources that accept the
		// same key.
		supportedParameters.put(Recorder.MAX_DURATION, DlgcMaxDurationParameter.instance);
		supportedParameters.put(Recorder.ENABLED_EVENTS, DlgcEnabledEventsParameter.instance);
	}
}

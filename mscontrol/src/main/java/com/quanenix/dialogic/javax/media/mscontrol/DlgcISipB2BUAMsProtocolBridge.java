package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;

import java.net.URI;

import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.mixer.MixerAdapter;

/**
 * The media server protocol bridge: builds the media server control messages
 * (MSML bodies) that the connector sends in SIP requests.
 */
public interface DlgcISipB2BUAMsProtocolBridge {

	/** How a conference leg takes part in the mix. */
	public enum ConfLegMixMode {
		/** hears the mix and is heard */
		FULL,
		/** hears the mix but is not heard */
		MUTE,
		/** neither hears nor is heard */
		PARKED
	}

	/** Whether a conference leg message sets the DTMF clamp or keeps the previous setting. */
	public enum DTMF_CLAMP_SETTINGS {
		USE_NEW_SETTING,
		USE_PREV_SETTING
	}

	/** The streams a player or recorder dialog works on. */
	public enum PlayerRecorderMode {
		/**
		 * Play and play-collect take a mode. Collect, record and DTMF generation take none.
		 */
		AUDIO,
		AUDIO_VIDEO
	}

	String createPlayMsg(String dialogTarget, String dialogName, URI[] streamIds, DlgcParameters params,
			boolean barge, PlayerRecorderMode mode) throws DlgcProtocolException;

	String createPlayCollectMsg(String dialogTarget, String dialogName, int numOfSignals, Parameter[] patterns,
			DlgcParameters params, boolean barge, boolean clearDigitBuffer, PlayerRecorderMode mode)
			throws DlgcProtocolException;

	String createCollectMsg(String dialogTarget, String dialogName, int numOfSignals, Parameter[] patterns,
			DlgcParameters params, boolean barge, boolean clearDigitBuffer) throws DlgcProtocolException;

	String createRecordMsg(String dialogTarget, String dialogName, URI destination, DlgcParameters params,
			boolean barge) throws DlgcProtocolException;

	String createDtmfGenMsg(String dialogTarget, String dialogName, String signals, DlgcParameters params)
			throws DlgcProtocolException;

	/**
	 * Takes the full dialog id as one string, unlike the create methods, which take target and
	 * name separately.
	 */
	String createStopMsg(String fullDialogId) throws DlgcProtocolException;

	/**
	 * The leg configuration carried by the INVITE of a conference leg; the conference is the
	 * one named in the request URI. The last argument is reserved and always null.
	 */
	String createConfigureLegMsg(ConfLegMixMode mode, boolean noMediaLeg, MixerAdapter mxa,
			DTMF_CLAMP_SETTINGS clampSetting, Object reserved) throws DlgcProtocolException;

	/** The conference creation; the third argument is reserved and always null. */
	String createConfigureConferenceMsg(MediaConfig config, DlgcParameters params, Object reserved,
			String conferenceId, DlgcMediaMixer mixer) throws DlgcProtocolException;

	/** Joins two objects; a DTMF-clamping mixer adapter keeps the leg's DTMF out of the mix. */
	String createJoinMsg(String id1, String id2, ConfLegMixMode mode, MixerAdapter mxa)
			throws DlgcProtocolException;

	String createUnjoinMsg(String id1, String id2) throws DlgcProtocolException;

	/**
	 * Takes no mixer adapter, unlike createJoinMsg, so only the mix mode of the pair can change
	 * here.
	 */
	String createModifyStreamMsg(String id1, String id2, ConfLegMixMode mode) throws DlgcProtocolException;

	String createVideoLayoutMsg(String conferenceId, String layout) throws DlgcProtocolException;

	String createDestroyConferenceMsg(String conferenceId) throws DlgcProtocolException;
}

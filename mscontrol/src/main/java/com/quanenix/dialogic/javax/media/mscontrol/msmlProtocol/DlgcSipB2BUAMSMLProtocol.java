/*
 * Builds the MSML request bodies sent to the media server and parses the MSML it returns. Each
 * public create method builds a MOML or MSML fragment from private helpers such as play, dtmf and
 * streams. Dialog requests are wrapped in a dialogstart by dialogStart, and every request is
 * wrapped in the msml root by msml. Optional parameters are read through value, which yields null
 * for a null parameter set, so each optional attribute is then left out. Attribute values go
 * through attr, and incoming SIP bodies go through extractMsmlMessage into
 * extractMsmlResponseMessage.
 */
package com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.mediagroup.FileFormatConstants;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.Recorder;
import javax.media.mscontrol.mediagroup.SpeechDetectorConstants;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.mixer.MixerEvent;
import javax.servlet.sip.SipServletMessage;

import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The MSML (RFC 5707) protocol bridge to the Dialogic XMS media server: builds the MSML
 * bodies of the connector's requests from their parameters and reads the media
 * server's MSML.
 */
public class DlgcSipB2BUAMSMLProtocol implements DlgcISipB2BUAMsProtocolBridge {

	private static Logger log = LoggerFactory.getLogger(DlgcSipB2BUAMSMLProtocol.class);

	/**
	 * Given as the dialogstart type attribute, so the media server reads the dialog body as MOML.
	 */
	private static final String MOML = "application/moml+xml";

	public DlgcSipB2BUAMSMLProtocol() {
	}

	public String createPlayMsg(String dialogTarget, String dialogName, URI[] streamIds, DlgcParameters params,
			boolean barge, PlayerRecorderMode mode) throws DlgcProtocolException {
		// The playexit sends PlayCompleted back to the source with play.amt and play.end. The
		// params are passed on, so the Player repeat, interval, duration and offset settings apply
		// here.
		return msml(dialogStart(dialogTarget, dialogName, play(streamIds, params, barge, false, mode,
				"<playexit><send target=\"source\" event=\"PlayCompleted\" namelist=\"play.amt play.end\"/></playexit>")));
	}

	public String createPlayCollectMsg(String dialogTarget, String dialogName, int numOfSignals, Parameter[] patterns,
			DlgcParameters params, boolean barge, boolean clearDigitBuffer, PlayerRecorderMode mode)
			throws DlgcProtocolException {
		// The parallel group runs the prompt and the digit collector together. The prompt comes
		// from SignalDetector.PROMPT and is played with null params, so no Player timing
		// attributes apply. Its empty exit means only the dtmf events reach the source. A missing
		// prompt makes play throw "Nothing to play".
		return msml(dialogStart(dialogTarget, dialogName, "<group topology=\"parallel\">"
				+ play(prompts(params), null, barge, clearDigitBuffer, mode, "")
				+ dtmf(numOfSignals, patterns, params, clearDigitBuffer) + "</group>"));
	}

	public String createCollectMsg(String dialogTarget, String dialogName, int numOfSignals, Parameter[] patterns,
			DlgcParameters params, boolean barge, boolean clearDigitBuffer) throws DlgcProtocolException {
		// A target without a conn: or conf: prefix is taken as a conference id: "abc" becomes
		// "conf:abc", while "conn:xyz" stays unchanged.
		String target = dialogTarget.startsWith("conn:") || dialogTarget.startsWith("conf:") ? dialogTarget : "conf:" + dialogTarget;
		return msml(dialogStart(target, dialogName, dtmf(numOfSignals, patterns, params, clearDigitBuffer)));
	}

	public String createRecordMsg(String dialogTarget, String dialogName, URI destination, DlgcParameters params,
			boolean barge) throws DlgcProtocolException {
		if (destination == null) {
			throw new DlgcProtocolException("No record destination");
		}
		StringBuilder moml = new StringBuilder();
		// An optional prompt is played in audio mode before the recording, with no exit event. The
		// parameter is cast to a single URI.
		Object prompt = value(params, Recorder.PROMPT);
		if (prompt != null) {
			moml.append(play(new URI[] { (URI) prompt }, null, barge, false, PlayerRecorderMode.AUDIO, ""));
		}
		moml.append("<record").append(attr("dest", destination.toString()));
		Object format = value(params, Recorder.FILE_FORMAT);
		// The format attribute is written only for WAV, RAW and 3GP. For any other value, or none,
		// it is omitted.
		if (FileFormatConstants.WAV.equals(format)) {
			moml.append(attr("format", "audio/wav"));
		} else if (FileFormatConstants.RAW.equals(format)) {
			moml.append(attr("format", "audio/x-raw"));
		} else if (FileFormatConstants.FORMAT_3GP.equals(format)) {
			moml.append(attr("format", "video/3gpp"));
		}
		Integer maxtime = (Integer) value(params, Recorder.MAX_DURATION);
		// A null or negative duration leaves maxtime out. For example, 30000 gives
		// maxtime="30000ms".
		if (maxtime != null && maxtime >= 0) {
			moml.append(attr("maxtime", maxtime + "ms"));
		}
		// With silence termination on, the pre- and post-speech limits are taken from the speech
		// detector's initial and final timeouts.
		if (Boolean.TRUE.equals(value(params, Recorder.SILENCE_TERMINATION_ON))) {
			moml.append(attr("prespeech", value(params, SpeechDetectorConstants.INITIAL_TIMEOUT) + "ms"));
			moml.append(attr("postspeech", value(params, SpeechDetectorConstants.FINAL_TIMEOUT) + "ms"));
		}
		// beep and append are always written. Each is "true" only when its parameter is
		// Boolean.TRUE.
		moml.append(attr("beep", String.valueOf(Boolean.TRUE.equals(value(params, Recorder.START_BEEP)))));
		moml.append(attr("append", String.valueOf(Boolean.TRUE.equals(value(params, Recorder.APPEND)))));
		// The recordexit reports RecordCompleted with the recorded length and how the recording
		// ended.
		moml.append("><recordexit><send target=\"source\" event=\"RecordCompleted\" namelist=\"record.len record.end\"/></recordexit></record>");
		return msml(dialogStart(dialogTarget, dialogName, moml.toString()));
	}

	public String createDtmfGenMsg(String dialogTarget, String dialogName, String signals, DlgcParameters params)
			throws DlgcProtocolException {
		if (signals == null || signals.isEmpty()) {
			throw new DlgcProtocolException("No signals to generate");
		}
		StringBuilder moml = new StringBuilder("<dtmfgen").append(attr("digits", signals));
		Object length = value(params, SignalGenerator.SIGNAL_LENGTH);
		// dur is written only when SIGNAL_LENGTH is set. For example, 100 gives dur="100ms".
		if (length != null) {
			moml.append(attr("dur", length + "ms"));
		}
		moml.append("><dtmfgenexit><send target=\"source\" event=\"DtmfGenCompleted\" namelist=\"dtmfgen.end\"/></dtmfgenexit></dtmfgen>");
		return msml(dialogStart(dialogTarget, dialogName, moml.toString()));
	}

	public String createStopMsg(String fullDialogId) throws DlgcProtocolException {
		if (fullDialogId == null) {
			throw new DlgcProtocolException("No active dialog to stop");
		}
		return msml("<dialogend" + attr("id", fullDialogId) + "/>");
	}

	public String createConfigureLegMsg(ConfLegMixMode mode, boolean noMediaLeg, MixerAdapter mxa,
			DTMF_CLAMP_SETTINGS clampSetting, Object reserved) throws DlgcProtocolException {
		// DTMF is clamped only when the caller asks for the new setting and the adapter is
		// configured to clamp. This join carries no id attributes.
		return msml("<join>" + streams(mode, clampSetting == DTMF_CLAMP_SETTINGS.USE_NEW_SETTING && clampsDtmf(mxa)) + "</join>");
	}

	public String createConfigureConferenceMsg(MediaConfig config, DlgcParameters params, Object reserved,
			String conferenceId, DlgcMediaMixer mixer) throws DlgcProtocolException {
		// The conference is named by conferenceId, takes its deletewhen policy from the instrument
		// property manager, and is created with term="true".
		StringBuilder conf = new StringBuilder("<createconference").append(attr("name", conferenceId))
				.append(attr("deletewhen", DlgcInstrumentPropertyMgr.conferenceDeleteWhen)).append(attr("term", "true"))
				.append("><audiomix id=\"mix\">");
		EventType[] events = (EventType[]) value(params, MediaMixer.ENABLED_EVENTS);
		// Active speaker notification, reported every 1s, is requested only when either
		// input-change event is enabled.
		if (events != null && (Arrays.asList(events).contains(MixerEvent.ACTIVE_INPUTS_CHANGED)
				|| Arrays.asList(events).contains(MixerEvent.MOST_ACTIVE_INPUT_CHANGED))) {
			conf.append("<asn ri=\"1s\"/>");
		}
		conf.append("</audiomix>");
		Object maxPorts = value(params, MediaMixer.MAX_PORTS);
		// Reserves as many audiomix resources as MAX_PORTS when that parameter is set.
		if (maxPorts != null) {
			conf.append("<reserve><resource").append(attr("type", "audiomix")).append(attr("n", maxPorts.toString()))
					.append("/></reserve>");
		}
		return msml(conf.append("</createconference>").toString());
	}

	public String createJoinMsg(String id1, String id2, ConfLegMixMode mode, MixerAdapter mxa) throws DlgcProtocolException {
		return msml("<join" + attr("id1", id1) + attr("id2", id2) + ">" + streams(mode, clampsDtmf(mxa)) + "</join>");
	}

	public String createUnjoinMsg(String id1, String id2) throws DlgcProtocolException {
		return msml("<unjoin" + attr("id1", id1) + attr("id2", id2) + "/>");
	}

	public String createModifyStreamMsg(String id1, String id2, ConfLegMixMode mode) throws DlgcProtocolException {
		// Unlike a join, a stream change never adds a DTMF clamp.
		return msml("<modifystream" + attr("id1", id1) + attr("id2", id2) + ">" + streams(mode, false) + "</modifystream>");
	}

	public String createVideoLayoutMsg(String conferenceId, String layout) throws DlgcProtocolException {
		// A leading XML declaration is cut off so the layout can sit inside the videolayout
		// element: "<?xml version='1.0'?><smil/>" becomes "<smil/>". The layout itself is inserted
		// without escaping.
		String body = layout.trim();
		if (body.startsWith("<?xml")) {
			body = body.substring(body.indexOf("?>") + 2);
		}
		return msml("<modifyconference" + attr("id", "conf:" + conferenceId) + "><videolayout"
				+ attr("type", "application/dlgcsmil+xml") + ">" + body + "</videolayout></modifyconference>");
	}

	public String createDestroyConferenceMsg(String conferenceId) throws DlgcProtocolException {
		return msml("<destroyconference" + attr("id", "conf:" + conferenceId) + "/>");
	}

	/** Parses the MSML part of a media server response. */
	public static MsmlDocument.Msml extractMsmlResponseMessage(String msml) throws DlgcProtocolException {
		try {
			return MsmlDocument.Factory.parse(msml).getMsml();
		} catch (XmlException e) {
			// Parse failures reach callers as DlgcProtocolException, with the parser's message and
			// cause kept.
			throw new DlgcProtocolException("Invalid MSML: " + e.getMessage(), e);
		}
	}

	/** Parses the MSML body of a SIP message, or returns null if it has none. */
	public static MsmlDocument.Msml extractMsmlMessage(SipServletMessage message) {
		try {
			byte[] content = message.getRawContent();
			// A message with no body yields null. Otherwise the raw bytes are decoded as UTF-8
			// before parsing.
			return content == null ? null : extractMsmlResponseMessage(new String(content, "UTF-8"));
		} catch (IOException e) {
			// Read and parse failures are only logged, so callers see null just as for a message
			// without a body.
			log.warn("Cannot read the MSML body: " + e);
		} catch (DlgcProtocolException e) {
			log.warn(e.getMessage());
		}
		return null;
	}

	/* ---- MOML building ---- */

	private static String msml(String body) {
		// Every request is sent as a complete UTF-8 document with an msml root of version 1.1.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><msml version=\"1.1\">" + body + "</msml>";
	}

	private static String dialogStart(String target, String name, String moml) {
		return "<dialogstart" + attr("target", target) + attr("name", name) + attr("type", MOML) + ">" + moml + "</dialogstart>";
	}

	private static String play(URI[] streams, DlgcParameters params, boolean barge, boolean clearDigitBuffer,
			PlayerRecorderMode mode, String exit) throws DlgcProtocolException {
		// A null or empty stream list is rejected before any markup is built.
		if (streams == null || streams.length == 0) {
			throw new DlgcProtocolException("Nothing to play");
		}
		StringBuilder play = new StringBuilder("<play").append(attr("barge", String.valueOf(barge)))
				.append(attr("cleardb", String.valueOf(clearDigitBuffer)));
		Integer repeat = (Integer) value(params, Player.REPEAT_COUNT);
		if (repeat != null) {
			// A repeat count of -1 maps to the forever constant; any other count is written as is,
			// so 3 gives iterations="3".
			play.append(attr("iterations", repeat == -1 ? DlgcMsmlProtocolMessageMappingAssistance.forever : repeat.toString()));
		}
		Integer interval = (Integer) value(params, Player.INTERVAL);
		// interval and offset are written only when positive, while maxtime also accepts 0.
		if (interval != null && interval > 0) {
			play.append(attr("interval", interval + "ms"));
		}
		Integer maxtime = (Integer) value(params, Player.MAX_DURATION);
		if (maxtime != null && maxtime >= 0) {
			play.append(attr("maxtime", maxtime + "ms"));
		}
		Integer offset = (Integer) value(params, Player.START_OFFSET);
		if (offset != null && offset > 0) {
			play.append(attr("offset", offset + "ms"));
		}
		play.append('>');
		// In AUDIO mode each URI becomes one audio element. In any other mode it becomes a media
		// element whose audio and video both use that URI.
		for (URI stream : streams) {
			if (mode == PlayerRecorderMode.AUDIO) {
				play.append("<audio").append(attr("uri", stream.toString())).append("/>");
			} else {
				play.append("<media><audio").append(attr("uri", stream.toString())).append("/><video")
						.append(attr("uri", stream.toString())).append("/></media>");
			}
		}
		return play.append(exit).append("</play>").toString();
	}

	/** The prompt of a play-and-collect: the signal detector's PROMPT parameter. */
	private static URI[] prompts(DlgcParameters params) {
		Object prompt = value(params, SignalDetector.PROMPT);
		// A single URI is wrapped in a one-element array and an array is returned as is. A null
		// prompt passes through as null.
		return prompt instanceof URI ? new URI[] { (URI) prompt } : (URI[]) prompt;
	}

	private static String dtmf(int numOfSignals, Parameter[] patterns, DlgcParameters params, boolean clearDigitBuffer) {
		StringBuilder dtmf = new StringBuilder("<dtmf").append(attr("cleardb", String.valueOf(clearDigitBuffer)));
		// The first-digit and inter-digit timeouts come from the detector's timeouts. Null or
		// negative values leave them out.
		Integer fdt = (Integer) value(params, SignalDetector.INITIAL_TIMEOUT);
		if (fdt != null && fdt >= 0) {
			dtmf.append(attr("fdt", fdt + "ms"));
		}
		Integer idt = (Integer) value(params, SignalDetector.INTER_SIG_TIMEOUT);
		if (idt != null && idt >= 0) {
			dtmf.append(attr("idt", idt + "ms"));
		}
		dtmf.append('>');
		if (patterns != null) {
			for (int i = 0; i < patterns.length; i++) {
				// A pattern's digits come from params, or else from the signal constant table by
				// the pattern's name. Each pattern sends matchFound plus its index, so the second
				// pattern reports matchFound1.
				Object digits = value(params, patterns[i]);
				if (digits == null) {
					digits = DlgcSignalDetector.SignalConstantNameTable.get(patterns[i].toString());
				}
				dtmf.append("<pattern").append(attr("digits", String.valueOf(digits))).append(attr("format", "mgcp"))
						.append(">").append(send("matchFound" + i)).append("</pattern>");
			}
		}
		if (numOfSignals > 0) {
			// Fixed-length collection: for example, numOfSignals 4 gives "min=4;max=4", reported
			// as matchFound without an index.
			dtmf.append("<pattern").append(attr("digits", "min=" + numOfSignals + ";max=" + numOfSignals))
					.append(attr("format", "moml+digits")).append(">").append(send("matchFound")).append("</pattern>");
		}
		// noinput and nomatch handlers are always present, so every collect ends with a reported
		// event.
		dtmf.append("<noinput>").append(send("noInput")).append("</noinput>");
		dtmf.append("<nomatch>").append(send("noMatch")).append("</nomatch>");
		return dtmf.append("</dtmf>").toString();
	}

	private static String send(String event) {
		// Every digit event carries the collected digits and how collection ended.
		return "<send target=\"source\"" + attr("event", event) + " namelist=\"dtmf.digits dtmf.end\"/>";
	}

	/** The audio streams of a leg: what it sends to the other party (from-id1) and what it hears (to-id1). */
	private static String streams(ConfLegMixMode mode, boolean clampDtmf) {
		String mute = "<gain amt=\"mute\"/>";
		// FULL leaves both directions open. Any other mode mutes what the leg sends (from-id1),
		// and PARKED also mutes what it hears (to-id1).
		return "<stream media=\"audio\" dir=\"from-id1\">" + (mode != ConfLegMixMode.FULL ? mute : "")
				+ (clampDtmf ? "<clamp dtmf=\"true\"/>" : "") + "</stream>"
				+ "<stream media=\"audio\" dir=\"to-id1\">" + (mode == ConfLegMixMode.PARKED ? mute : "") + "</stream>";
	}

	/** Whether a mixer adapter is configured to clamp DTMF. */
	private static boolean clampsDtmf(MixerAdapter mxa) {
		// A null adapter never clamps. Otherwise its marshalled config must equal the string form
		// of DTMF_CLAMP or DTMFCLAMP_VOLUME.
		String config = mxa == null ? null : mxa.getConfig().marshall();
		return String.valueOf(MixerAdapter.DTMF_CLAMP).equals(config) || String.valueOf(MixerAdapter.DTMFCLAMP_VOLUME).equals(config);
	}

	private static Object value(DlgcParameters params, Parameter key) {
		return params == null ? null : params.get(key);
	}

	private static String attr(String name, String value) {
		// & is replaced first so the entities added after it are not escaped again: a"b&c becomes
		// a&quot;b&amp;c.
		return " " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
	}
}

/*
 * Translates values found in MSML messages into javax.media.mscontrol types. Event names become
 * EventType per resource class, reason attributes become Qualifiers, SIP response codes or texts
 * become MediaErr, and DTMF digit strings become signal Values. All state is static lookup tables
 * filled in static initializers, so the methods keep no per-call state and need no call order.
 * Each per-resource qualifier lookup tries its own table first, then falls back to a common reason
 * table that ends in NO_QUALIFIER. A separate helper pulls the dialog exit status and description
 * out of an MSML event.
 */
package com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcRecorder;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXRecorder;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoRenderer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.mediagroup.RecorderEvent;
import javax.media.mscontrol.mediagroup.signals.SignalConstants;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.resource.ResourceEvent;
import javax.media.mscontrol.resource.video.VideoRendererEvent;

public class DlgcMsmlProtocolMessageMappingAssistance {
	
	// Public constant
	// MSML namespaces, used to decide in a dialog where the Parameters and Events should come from
	public static final String ivr = "ivr";
	public static final String conf = "msml=";
	public static final String dialog = "dialog";
	
	// Default MSML reserved keyword that may be used to set value whereas the actual value shouldn't be known at recipe creation
	public static final String infinite = "infinite";
	public static final String immediate = "immediate";
	
	public static final String forever = "forever";
	
	// Local constant
	private static enum collectReason { match,timeout,stopped,escapekey,returnkey};
	
	// Map used to translate the JVB and Dialogic event name
	private static final Map<String , EventType> PlayerResourceMap = new HashMap<String, EventType>();
	static {
		PlayerResourceMap.put("PlayCompleted",PlayerEvent.PLAY_COMPLETED);
	}
	private static final Map<String , EventType> RecorderResourceMap  = new HashMap<String, EventType>();
	static {
		RecorderResourceMap.put("BaseResponseType.Request.INT_PLAYRECORD",RecorderEvent.RECORD_COMPLETED);
		// An "INFO_ERROR" report is also delivered as RECORD_COMPLETED, the same event as a
		// finished play-record request.
		RecorderResourceMap.put("INFO_ERROR",RecorderEvent.RECORD_COMPLETED);
	}
	private static final Map<String , EventType> VideoRenderResourceMap = new HashMap<String, EventType>();
	static {
		VideoRenderResourceMap.put("none",VideoRendererEvent.RENDERING_COMPLETED);
	}
	private static final Map<String , EventType> SignalDetectorResourceMap = new HashMap<String, EventType>();
	static {
		SignalDetectorResourceMap.put("BaseResponseType.Request.INT_PLAYCOLLECT", SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED);
		// A play-collect response completes a signal receive, while a configure-leg response
		// reports a single detected signal.
		SignalDetectorResourceMap.put("BaseResponseType.Request.INT_CONFIGURE_LEG", SignalDetectorEvent.SIGNAL_DETECTED);
	}
	/**
	 * The keys are concrete classes, so a lookup matches the exact class only, never a subclass or
	 * interface.
	 */
	private static final Map<Class<? extends Object> , Map<String, EventType> > ResourceMapMap = new HashMap<Class<?>, Map<String, EventType> >();
	static {
		ResourceMapMap.put(DlgcXPlayer.class,PlayerResourceMap);
		ResourceMapMap.put(DlgcXRecorder.class,RecorderResourceMap);
		ResourceMapMap.put(DlgcXSignalDetector.class,SignalDetectorResourceMap );
		ResourceMapMap.put(DlgcVideoRenderer.class,VideoRenderResourceMap);
	}
	
	// Static method used to translate the JVB and Dialogic event name
	public static EventType translateEventType(Class<?> resource,String msmlEventName) {
		EventType type =null;
		// Yields null when the class has no table or the name is not in it. For example,
		// (DlgcXPlayer.class, "PlayCompleted") gives PLAY_COMPLETED, but (DlgcXPlayer.class,
		// "Other") gives null.
		Map<String,EventType> resourceMap = ResourceMapMap.get(resource);
		if(resourceMap!=null) {
			type = resourceMap.get(msmlEventName);
		}
		return type;
	}
	
	public static Qualifier translateQualifier(Class<?> resource,String reason) {
		// A null reason returns NO_QUALIFIER without touching resource. Otherwise resource must be
		// non-null, and a class equal to none of the three checked below also yields NO_QUALIFIER.
		Qualifier qualifier = ResourceEvent.NO_QUALIFIER;
		if(reason!=null) {
			if(resource.equals(DlgcPlayer.class)) {
				qualifier = getPlayQualifier(reason);
			} else if (resource.equals(DlgcRecorder.class)) {
				qualifier = getRecordQualifier(reason);
			} else if (resource.equals(DlgcSignalDetector.class)) {
				qualifier = getSignalDetectorQualifier(reason);
			}
		}
		return qualifier;
	}
	
    // Map used to translate MediaErr from SIP response code received in an MSML document if any
    private static final Map<String, MediaErr> msmlSipResponseCodeToJsrMediaErr = new Hashtable<String, MediaErr>();
    static {
    	// Several codes share one MediaErr: 410, 480 and 503 all give RESOURCE_UNAVAILABLE, and
    	// 408 and 504 both give TIMEOUT.
    	msmlSipResponseCodeToJsrMediaErr.put("200", MediaErr.NO_ERROR);
    	msmlSipResponseCodeToJsrMediaErr.put("403", MediaErr.REFUSED);
    	msmlSipResponseCodeToJsrMediaErr.put("404", MediaErr.NOT_FOUND);
    	msmlSipResponseCodeToJsrMediaErr.put("408", MediaErr.TIMEOUT);
    	msmlSipResponseCodeToJsrMediaErr.put("410", MediaErr.RESOURCE_UNAVAILABLE);
    	msmlSipResponseCodeToJsrMediaErr.put("415", MediaErr.NOT_SUPPORTED);
    	msmlSipResponseCodeToJsrMediaErr.put("480", MediaErr.RESOURCE_UNAVAILABLE);
    	msmlSipResponseCodeToJsrMediaErr.put("481", MediaErr.NO_TERMINATION);
    	msmlSipResponseCodeToJsrMediaErr.put("482", MediaErr.INFINITE_LOOP);
    	msmlSipResponseCodeToJsrMediaErr.put("486", MediaErr.BUSY);
    	msmlSipResponseCodeToJsrMediaErr.put("501", MediaErr.SERVICE_NOT_DEFINED);
    	msmlSipResponseCodeToJsrMediaErr.put("503", MediaErr.RESOURCE_UNAVAILABLE);
    	msmlSipResponseCodeToJsrMediaErr.put("504", MediaErr.TIMEOUT);
    	
    }

    // Map used to translate MediaErr from SIP response text received in an MSML document if any
    private static final Map<String, MediaErr> msmlSipResponseTextToJsrMediaErr = new Hashtable<String, MediaErr>();
    static {
    	msmlSipResponseTextToJsrMediaErr.put("BadArg", MediaErr.BAD_ARG);
    	msmlSipResponseTextToJsrMediaErr.put("NotFound", MediaErr.NOT_FOUND);
    	msmlSipResponseTextToJsrMediaErr.put("Forbidden", MediaErr.REFUSED);
    	msmlSipResponseTextToJsrMediaErr.put("Gone", MediaErr.RESOURCE_UNAVAILABLE);
    }

    // Translate MediaErr from SIP response code or text received in an MSML document if any
    public static MediaErr getError(String code, String text) {
    	// The code is looked up first and must be non-null, because Hashtable rejects null keys.
    	// For example, "486" gives BUSY without consulting text.
    	MediaErr result = msmlSipResponseCodeToJsrMediaErr.get(code);
    	// Text is only tried when the code is unknown, and must then be non-null. For example,
    	// ("487", "Gone") gives RESOURCE_UNAVAILABLE.
    	if (result == null)
    		result = msmlSipResponseTextToJsrMediaErr.get(text);
    	// Neither table matched, so the first digit of the SIP code decides. ("487", "Other")
    	// gives REFUSED and "599" gives BAD_SERVER. Any other first digit, such as "600", falls
    	// back to the "200" entry, NO_ERROR. An empty code throws at charAt(0).
    	if (result == null) {
    		if (code.charAt(0) == '4')
    			result = MediaErr.REFUSED;
    		else if (code.charAt(0) == '5')
    			result = MediaErr.BAD_SERVER;
    		else 
    			result = msmlSipResponseCodeToJsrMediaErr.get("200");
    	}
    	return result;
    }

    
    // Get the Qualifier associated to the MSML reason attribute on <event> elements
    private static Qualifier getQualifier(String reason) {
    	// Common fallback for the per-resource lookups: "stopped" gives STOPPED, while "error" and
    	// any unknown reason give NO_QUALIFIER, so the result is never null.
    	Qualifier result = commonReasonToQualifier.get(reason);
    	if (result == null)
    		result = ResourceEvent.NO_QUALIFIER;
    	return result;
    }
	
	private static final Map<String, Qualifier> commonReasonToQualifier = new Hashtable<String, Qualifier>();
	static {
		commonReasonToQualifier.put("error", ResourceEvent.NO_QUALIFIER);
		commonReasonToQualifier.put("stopped", ResourceEvent.STOPPED);
	}

    // Get the Qualifier associated to the MSML reason attribute on <event> elements for a player
    public static Qualifier getPlayQualifier(String reason) {
    	// Reason must be non-null, since Hashtable.get rejects null; translateQualifier checks
    	// this before calling. "duration" gives DURATION_EXCEEDED here, while "stopped" misses and
    	// falls through to the common table for STOPPED.
    	Qualifier result = playReasonToQualifier.get(reason);
    	if (result == null)
    		result = getQualifier(reason);
    	return result;
    }
	
	private static final Map<String, Qualifier> playReasonToQualifier = new Hashtable<String, Qualifier>();
	static {
		playReasonToQualifier.put("play.complete", PlayerEvent.END_OF_PLAY_LIST);
		playReasonToQualifier.put("duration", PlayerEvent.DURATION_EXCEEDED);
	}

    // Get the Qualifier associated to the MSML reason attribute on <event> elements for a recorder   
    public static Qualifier getRecordQualifier(String reason) {
    	// Both "init_silence" and "end_silence" give SILENCE, and an unlisted reason such as
    	// "error" ends as NO_QUALIFIER through the common table.
    	Qualifier result = recordReasonToQualifier.get(reason);
    	if (result == null)
    		result = getQualifier(reason);
    	return result;
    }
	
	private static final Map<String, Qualifier> recordReasonToQualifier = new Hashtable<String, Qualifier>();
	static {
		recordReasonToQualifier.put("end_silence", RecorderEvent.SILENCE);
		recordReasonToQualifier.put("init_silence", RecorderEvent.SILENCE);
		recordReasonToQualifier.put("digit", RecorderEvent.RTC_TRIGGERED);
		recordReasonToQualifier.put("max_duration", RecorderEvent.DURATION_EXCEEDED);
	}

    // Get the Qualifier associated to the MSML reason attribute on <event> elements for a signal detector  
    public static Qualifier getSignalDetectorQualifier(String reason)
    {
    	// "stopped" is matched in the detector table itself, so it gives
    	// SignalDetectorEvent.STOPPED before the common fallback is reached.
    	Qualifier result = SignalDetectorToQualifier.get(reason);
    	if (result == null)
			result = getQualifier(reason);
		return result;
    }
	
	private static final Map<String, Qualifier> SignalDetectorToQualifier = new Hashtable<String, Qualifier>();
	static {
		SignalDetectorToQualifier.put("timeout", SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED);
		SignalDetectorToQualifier.put("timeout", SignalDetectorEvent.INTER_SIG_TIMEOUT_EXCEEDED);
		// Each put on the same "timeout" key replaces the previous value, so after these three
		// lines "timeout" maps to DURATION_EXCEEDED.
		SignalDetectorToQualifier.put("timeout", SignalDetectorEvent.DURATION_EXCEEDED);
		SignalDetectorToQualifier.put("match", SignalDetectorEvent.NUM_SIGNALS_DETECTED);
		SignalDetectorToQualifier.put("returnkey", SignalDetectorEvent.RTC_TRIGGERED);
		SignalDetectorToQualifier.put("escapekey", SignalDetectorEvent.RTC_TRIGGERED);
		SignalDetectorToQualifier.put("interrupted", SignalDetectorEvent.RTC_TRIGGERED);
		SignalDetectorToQualifier.put("stopped", SignalDetectorEvent.STOPPED);
	}
	
	// Associate the JSR Qualifier to the MSML reason value defined in collect
	public static Qualifier getCollectQualifier(String reason,String name,String digits) {
		// This chain ignores name and tells timeouts apart by the collected digits. Reason must be
		// non-null, and a reason matching no branch, as well as "returnkey", keeps NO_QUALIFIER.
		Qualifier result = ResourceEvent.NO_QUALIFIER;
		// Each enum constant's toString is its lowercase name and the comparison ignores case, so
		// "MATCH" also gives NUM_SIGNALS_DETECTED.
		if(reason.equalsIgnoreCase(collectReason.match.toString())) {
			result = SignalDetectorEvent.NUM_SIGNALS_DETECTED;
		} else if(reason.equalsIgnoreCase(collectReason.returnkey.toString())) {;
		} else if(reason.equalsIgnoreCase(collectReason.escapekey.toString())) {
			result = SignalDetectorEvent.STOPPED;  
		} else if(reason.equalsIgnoreCase(collectReason.timeout.toString())) {
			// Digits must be non-null here. A value such as "12" means input had started, giving
			// the inter-digit timeout; "" means nothing arrived, giving the initial timeout.
			if(!(digits.equalsIgnoreCase(""))) {
				result = SignalDetectorEvent.INTER_SIG_TIMEOUT_EXCEEDED;
			}else {
				result = SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED;
			}
		} else if(reason.equalsIgnoreCase(collectReason.stopped.toString())) {
			// Goes through the common table, so "stopped" yields ResourceEvent.STOPPED rather than
			// the signal detector's own constant.
			result = getQualifier(reason);
		}
		return result;
	}

    // Map used to translate the DTMF digits to JSR SignalConstant Values
    private static final Map<Character, Value> digitToValue = new Hashtable<Character, Value>();
    static {
    	digitToValue.put('0', SignalConstants.DTMF_0);
    	digitToValue.put('1', SignalConstants.DTMF_1);
    	digitToValue.put('2', SignalConstants.DTMF_2);
    	digitToValue.put('3', SignalConstants.DTMF_3);
    	digitToValue.put('4', SignalConstants.DTMF_4);
    	digitToValue.put('5', SignalConstants.DTMF_5);
    	digitToValue.put('6', SignalConstants.DTMF_6);
    	digitToValue.put('7', SignalConstants.DTMF_7);
    	digitToValue.put('8', SignalConstants.DTMF_8);
    	digitToValue.put('9', SignalConstants.DTMF_9);
    	// Only uppercase A to D are keys, so a lowercase "a" is not found by
    	// getCollectSignalBuffer.
    	digitToValue.put('A', SignalConstants.DTMF_A);
    	digitToValue.put('B', SignalConstants.DTMF_B);
    	digitToValue.put('C', SignalConstants.DTMF_C);
    	digitToValue.put('D', SignalConstants.DTMF_D);
    	digitToValue.put('#', SignalConstants.DTMF_HASH);
    	digitToValue.put('*', SignalConstants.DTMF_STAR);
    }
    
 // Translate an MSML digit string into JSR signal Values, one per character
    public static Value[] getCollectSignalBuffer(String digits)
    {
    	// Digits must be non-null. The array has one slot per character in order, so "12#x" gives
    	// DTMF_1, DTMF_2, DTMF_HASH, CED_TONE, and "" gives an empty array.
    	Value[] result = new Value[digits.length()];
    	for(int i=0;i<digits.length();i++)
    	{
    		result[i]=digitToValue.get(digits.charAt(i));
    		// If not known
    		if(result[i]==null)
    		{
    			// Any other character maps to the CED tone
    			result[i]=(SignalConstants.CED_TONE);
    		}
    	}
    	return result;
    }

    /**
     * Holds 14 characters: 0 to 9, '*', '#', 'x' and '.'. It is a public static Vector, so any
     * change to it is visible to every user of the class.
     */
    public static final Vector<Character> msmlRegexAuthorizedCharacters= new Vector<Character>();
    static {
    	msmlRegexAuthorizedCharacters.add('0');
    	msmlRegexAuthorizedCharacters.add('1');
    	msmlRegexAuthorizedCharacters.add('2');
    	msmlRegexAuthorizedCharacters.add('3');
    	msmlRegexAuthorizedCharacters.add('4');
    	msmlRegexAuthorizedCharacters.add('5');
    	msmlRegexAuthorizedCharacters.add('6');
    	msmlRegexAuthorizedCharacters.add('7');
    	msmlRegexAuthorizedCharacters.add('8');
    	msmlRegexAuthorizedCharacters.add('9');
    	msmlRegexAuthorizedCharacters.add('*');
    	msmlRegexAuthorizedCharacters.add('#');
    	msmlRegexAuthorizedCharacters.add('x');
    	msmlRegexAuthorizedCharacters.add('.');
    }
    
 // Extract the dialog exit status and description from the event of an MSML document
    public static DlgcMsmlDialogEventExitStatus getExitDialogEventStatus(MsmlDocument.Msml message)
    {
    	// Either field stays null when the event has no matching name.
    	DlgcMsmlDialogEventExitStatus returnExitStatus = new DlgcMsmlDialogEventExitStatus();
    	MsmlDocument.Msml.Event msmlEvent = message.getEvent();
    	List<String> nameList  =msmlEvent.getNameList();
    	List<String> valueList =msmlEvent.getValueList();
        // Names and values are parallel lists: index pairs each name with the value at the same
        // position, so valueList needs at least as many entries as names. Names match ignoring
        // case, and a repeated name keeps its last value.
        Iterator<String> nameIt = nameList.iterator();
        int index = 0;
        while (nameIt.hasNext())
        {
            String name = nameIt.next();
            // use a compare insensitive to the case comparaison
            if( name.compareToIgnoreCase("dialog.exit.status")==0)
            {
            	returnExitStatus.status = valueList.get(index);
            }
            else if( name.compareToIgnoreCase("dialog.exit.description")==0)
            {
            	returnExitStatus.description = valueList.get(index);
            }
            index++;
        }
    	return returnExitStatus;
    }
	
	
}

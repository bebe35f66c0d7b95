package com.quanenix.dialogic.javax.media.mscontrol.mixer.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.mixer.MixerEvent;

/**
 * This is the Dialogic implemention of the enabled events parameter.
 * 
 */
public class DlgcEnabledEventsParameter extends DlgcParameter<EventType[]> {
	
	protected DlgcEnabledEventsParameter() {
		// The default is a shared empty array.
		super(EventType[].class, eventList);
	}
	
	@Override
	public boolean isValueValid(EventType[] value) {
		// A null or empty array counts as valid. The first event outside the supported set makes
		// the value invalid.
		boolean rc= true;
		if (value != null) {
			for (int i = 0; i < value.length; i++) {
				if (! supportedEventList.contains(value[i])) {
					rc= false;
					break;
				}
			}
		}
		return rc;
	}

	/** The default value of this parameter: empty event list */
	private static final EventType[] eventList= new EventType[0];
	
	/** The events supported by this parameter */
	private static final Set<EventType> supportedEventList= new HashSet<EventType>();
	
	/*--- Initialization of the supported event list ---*/
	static {
		// TODO Add other events?
		supportedEventList.add(MixerEvent.ACTIVE_INPUTS_CHANGED);
		// These two mixer events are the only ones accepted.
		supportedEventList.add(MixerEvent.MOST_ACTIVE_INPUT_CHANGED);
	}
	
	/** The singleton instance of this parameter type */
	public static DlgcEnabledEventsParameter instance = new DlgcEnabledEventsParameter();
}

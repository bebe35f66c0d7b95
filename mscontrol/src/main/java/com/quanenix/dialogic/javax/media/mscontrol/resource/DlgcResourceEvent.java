package com.quanenix.dialogic.javax.media.mscontrol.resource;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaEvent;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.resource.ResourceEvent;
import javax.media.mscontrol.resource.Trigger;

/**
 * Base of the events a resource posts to its listeners: the media event with its
 * qualifier, the RTC trigger and the media server's reason.
 */
public abstract class DlgcResourceEvent<T> extends DlgcMediaEvent<T> implements ResourceEvent<T> {

	private static final long serialVersionUID = 1L;

	/** The media server's end reason, or an empty string. */
	protected String reason = "";
	/**
	 * Starts as NO_QUALIFIER; subclasses or setQualifier replace it.
	 */
	protected Qualifier qualifier = ResourceEvent.NO_QUALIFIER;
	/**
	 * Stays null unless a subclass sets it.
	 */
	protected Trigger rtcTrigger = null;

	/**
	 * The event type starts as null here; set it with setEventType before the event is posted.
	 */
	public DlgcResourceEvent(T source) {
		super(null, source);
	}

	/**
	 * An event built from a media server message: its type is the one the MSML event name
	 * stands for with the source's resource; the subclasses read the rest of the message.
	 */
	public DlgcResourceEvent(MsmlDocument.Msml message, T source) {
		// With no message, or no event in it, the type is null. Otherwise it is looked up by the
		// source's class together with the MSML event name.
		super(message == null || message.getEvent() == null ? null : DlgcMsmlProtocolMessageMappingAssistance
				.translateEventType(source.getClass(), message.getEvent().getName2()), source);
	}

	public Qualifier getQualifier() {
		return qualifier;
	}

	public Trigger getRTCTrigger() {
		return rtcTrigger;
	}

	public void setQualifier(Qualifier qualifier) {
		this.qualifier = qualifier;
	}

	/**
	 * Lets a state machine fix the type after construction, as the detector's completion does with
	 * RECEIVE_SIGNALS_COMPLETED.
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

}

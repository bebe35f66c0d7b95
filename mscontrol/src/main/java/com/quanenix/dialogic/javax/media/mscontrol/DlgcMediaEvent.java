/*
 * Holds the common state of the connector's media events: the source object, the event type, and
 * an error code with its text. Subclasses set the error after construction through the setters,
 * and the listeners read it back. isSuccessful compares the code against MediaErr.NO_ERROR.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import java.io.Serializable;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.MediaEvent;

/**
 * Base of the connector's media events: the source, the event type and the
 * error carried to the application listeners.
 */
public abstract class DlgcMediaEvent<T> implements MediaEvent<T>, Serializable {

	private static final long serialVersionUID = 1L;

	protected T source;
	protected EventType eventType;
	/**
	 * The error defaults to NO_ERROR and the text to empty, so a new event reports success until
	 * setError is called.
	 */
	protected MediaErr error = MediaErr.NO_ERROR;
	protected String errorText = "";

	public DlgcMediaEvent(EventType eventType, T source) {
		this.eventType = eventType;
		this.source = source;
	}

	public T getSource() {
		return source;
	}

	public EventType getEventType() {
		return eventType;
	}

	public boolean isSuccessful() {
		// This compares only the error code; a non-empty errorText on its own does not make the
		// event unsuccessful.
		return error == MediaErr.NO_ERROR;
	}

	public MediaErr getError() {
		return error;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setError(MediaErr error) {
		this.error = error;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + eventType + ", " + error + ", " + errorText + "]";
	}
}

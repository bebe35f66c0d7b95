/*
 * Lists the events the signal detector reports; a value is valid only if each event in it is one
 * of four detector events.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.Arrays;
import java.util.List;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;

/**
 * Events the signal detector reports.
 * Default value is RECEIVE_SIGNALS_COMPLETED.
 */
public class DlgcSDEnableEventParameter extends DlgcParameter<EventType[]>
{
    protected DlgcSDEnableEventParameter()
    {
        super(EventType[].class, new EventType[] { SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED });
    }

    public boolean isValueValid(EventType[] value)
    {
        // An empty array passes, since containsAll of an empty list is true; a null array fails,
        // as does any array holding an event outside supportedEvents.
        return value != null && supportedEvents.containsAll(Arrays.asList(value));
    }

    private static final List<EventType> supportedEvents = Arrays.asList(SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED,
            SignalDetectorEvent.SIGNAL_DETECTED, SignalDetectorEvent.OVERFLOWED, SignalDetectorEvent.FLUSH_BUFFER_COMPLETED);

    public static DlgcSDEnableEventParameter instance = new DlgcSDEnableEventParameter();
}

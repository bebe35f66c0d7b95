/*
 * Defines the recorder enabled-events parameter as an EventType array whose default holds every
 * type DlgcRecorder reports as supported. Validation checks each array entry against that same
 * set.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcRecorder;

import java.util.Set;

import javax.media.mscontrol.EventType;

public class DlgcEnabledEventsParameter extends DlgcParameter<EventType[]>
{

    public DlgcEnabledEventsParameter()
    {
        // Copies the set into a new array, so the default lists each supported type once, in the
        // set's iteration order.
        super(EventType[].class, supportedEventTypes.toArray(new EventType[supportedEventTypes.size()]));
    }

    public boolean isValueValid(EventType[] value)
    {
        boolean rc = true;

        if (value != null)
        {
            // A null or empty array passes; the first entry not in the set fails the whole array.
            for (EventType event : value)
            {
                if (!supportedEventTypes.contains(event))
                {
                    rc = false;
                    break;
                }
            }
        }

        return rc;
    }

    /**
     * Static fields initialize in declaration order, and the constructor reads this set, so it has
     * to stay above instance or it would still be null when instance is built.
     */
    private final static Set<EventType> supportedEventTypes = DlgcRecorder.getSupportedEventTypes();
    
    public static DlgcEnabledEventsParameter instance = new DlgcEnabledEventsParameter();
}

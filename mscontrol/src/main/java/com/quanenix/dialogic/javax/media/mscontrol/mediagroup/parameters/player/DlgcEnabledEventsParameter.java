/*
 * Defines the player enabled-events parameter as an EventType array whose default holds only
 * PLAY_COMPLETED. Validation walks the array and checks each entry against a static set that also
 * holds only PLAY_COMPLETED, so no other player event can be enabled through this parameter.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.mediagroup.PlayerEvent;

public class DlgcEnabledEventsParameter extends DlgcParameter<EventType[]>
{
    // Must be initialized before instance, which passes it as the default value
    private static final EventType [] eventList = {PlayerEvent.PLAY_COMPLETED};

    /**
     * Lookup set for isValueValid, filled in the static block below.
     */
    private final static Set<EventType> supportedEventList;

    protected DlgcEnabledEventsParameter()
    {
        super(EventType[].class, eventList);
    }


    public boolean isValueValid(EventType[] value)
    {
        // Starts true, so a null or empty array passes; the first unsupported entry flips it and
        // ends the loop, e.g. {PLAY_COMPLETED, null} fails at index 1.
        boolean rc = true;
        
        if (value != null)
        {
            for (int i = 0; i < value.length; i++)
            {
                if (!supportedEventList.contains(value[i]))
                {
                    rc = false;
                    break;
                }
            }
        }

        return rc;
    }

    public static DlgcEnabledEventsParameter instance = new DlgcEnabledEventsParameter();

    static
    {
        supportedEventList = new HashSet<EventType>();
        supportedEventList.add(PlayerEvent.PLAY_COMPLETED);
    }
}

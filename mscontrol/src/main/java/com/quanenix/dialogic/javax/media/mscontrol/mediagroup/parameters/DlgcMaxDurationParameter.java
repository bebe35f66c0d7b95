/*
 * Defines the max-duration parameter as an Integer defaulting to -1, reached through one shared
 * static instance.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Maximum duration (in milliseconds) (-1 indicates infinite)
 * <p>
 * Default value is -1
 *
 */
public class DlgcMaxDurationParameter extends DlgcParameter<Integer>
{
    protected DlgcMaxDurationParameter()
    {
        super(Integer.class, -1);
    }

    public boolean isValueValid(Integer value)
    {
        // Null is rejected before the comparison unboxes it; -1 and 30000 pass, -2 fails.
        if (value!= null  && value >= -1)
        {
            return true;
        }

        return false;
    }

    public static DlgcMaxDurationParameter instance = new DlgcMaxDurationParameter();
}

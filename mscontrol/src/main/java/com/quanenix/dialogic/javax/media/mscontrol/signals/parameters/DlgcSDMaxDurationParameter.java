package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Time allowed for the whole signal detection (in milliseconds) (-1 indicates infinite)
 * <p>
 * Default value is -1
 *
 */
public class DlgcSDMaxDurationParameter extends DlgcParameter<Integer>
{
    protected DlgcSDMaxDurationParameter()
    {
        super(Integer.class, -1);
    }

    public boolean isValueValid(Integer value)
    {
        // As for the other timeouts: -1 is unlimited, so values below -1 and null fail.
        return value != null && value >= -1;
    }

    public static DlgcSDMaxDurationParameter instance = new DlgcSDMaxDurationParameter();
}

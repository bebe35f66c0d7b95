/*
 * A buffer size parameter that takes only positive counts: null, zero and negatives are rejected,
 * so the default of 32 stands until a count of one or more is given.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Number of signals the detector buffer holds.
 * Default value is 32.
 */
public class DlgcSDBufferSizeParameter extends DlgcParameter<Integer>
{
    protected DlgcSDBufferSizeParameter()
    {
        super(Integer.class, 32);
    }

    public boolean isValueValid(Integer value)
    {
        return value != null && value > 0;
    }

    public static DlgcSDBufferSizeParameter instance = new DlgcSDBufferSizeParameter();
}

/*
 * A signal length parameter that takes only positive milliseconds: null, zero and negatives are
 * rejected, so the 100 ms default stays unless a length of one or more is given.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Duration of each generated signal (in milliseconds).
 * Default value is 100.
 */
public class DlgcSGSignalLengthParameter extends DlgcParameter<Integer>
{
    protected DlgcSGSignalLengthParameter()
    {
        super(Integer.class, 100);
    }

    public boolean isValueValid(Integer value)
    {
        return value != null && value > 0;
    }

    public static DlgcSGSignalLengthParameter instance = new DlgcSGSignalLengthParameter();
}

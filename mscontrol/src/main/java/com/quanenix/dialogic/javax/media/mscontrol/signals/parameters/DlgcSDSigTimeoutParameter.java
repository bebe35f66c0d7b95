package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Time allowed between two signals (in milliseconds) (-1 indicates infinite)
 * <p>
 * Default value is -1
 *
 */
public class DlgcSDSigTimeoutParameter extends DlgcParameter<Integer>
{
    protected DlgcSDSigTimeoutParameter()
    {
        super(Integer.class, -1);
    }

    public boolean isValueValid(Integer value)
    {
        // Milliseconds between signals; -1 is unlimited. Null and values below -1 are rejected.
        return value != null && value >= -1;
    }

    public static DlgcSDSigTimeoutParameter instance = new DlgcSDSigTimeoutParameter();
}

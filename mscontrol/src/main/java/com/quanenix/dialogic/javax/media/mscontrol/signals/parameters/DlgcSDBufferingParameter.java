package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Whether signals detected outside a receive are kept for the next one.
 * Default value is true.
 */
public class DlgcSDBufferingParameter extends DlgcParameter<Boolean>
{
    protected DlgcSDBufferingParameter()
    {
        super(Boolean.class, Boolean.TRUE);
    }

    /**
     * Both true and false are valid; only null is rejected.
     */
    public boolean isValueValid(Boolean value)
    {
        return value != null;
    }

    /**
     * A shared instance; the constructor is protected.
     */
    public static DlgcSDBufferingParameter instance = new DlgcSDBufferingParameter();
}

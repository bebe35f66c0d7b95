package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Recorder will play a beep tone to indicate the start of recording if this parameter is set to true.  Default value is true.
 *
 */
public class DlgcStartBeepParameter extends DlgcParameter<Boolean>
{
    protected DlgcStartBeepParameter()
    {
        super(Boolean.class, Boolean.TRUE);
    }

    /**
     * Both true and false pass and only null is rejected. By default, a beep marks the start.
     */
    @Override
    public boolean isValueValid(Boolean value)
    {
        return value != null;
    }

    public static DlgcStartBeepParameter instance = new DlgcStartBeepParameter();
}

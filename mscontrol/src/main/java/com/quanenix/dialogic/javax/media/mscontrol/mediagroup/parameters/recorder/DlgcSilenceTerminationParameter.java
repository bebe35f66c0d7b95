package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * This parameter indicates to the recorder if the recording should be terminated when silence is detected.  Default value is false.
 *
 */
public class DlgcSilenceTerminationParameter extends DlgcParameter<Boolean>
{
    protected DlgcSilenceTerminationParameter()
    {
        super(Boolean.class, Boolean.FALSE);
    }

    /**
     * Both true and false pass and only null is rejected. The default false keeps recording
     * through silence.
     */
    @Override
    public boolean isValueValid(Boolean value)
    {
        if (value != null)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcSilenceTerminationParameter instance = new DlgcSilenceTerminationParameter();
}

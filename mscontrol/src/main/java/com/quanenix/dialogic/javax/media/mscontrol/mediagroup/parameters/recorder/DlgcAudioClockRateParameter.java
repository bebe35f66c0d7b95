/*
 * Defines the recorder audio clock-rate parameter as an Integer with no default whose check
 * accepts only values above zero.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Number of audio samples per second.
 * Any positive value is accepted.
 */
public class DlgcAudioClockRateParameter extends DlgcParameter<Integer>
{
    private static final long serialVersionUID=1911203984L;

    protected DlgcAudioClockRateParameter()
    {
        super(Integer.class, null);
    }


    public boolean isValueValid(Integer value)
    {
        // The comparison is strict: 8000 passes, while 0 and any negative rate fail.
        if (value > 0)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcAudioClockRateParameter instance = new DlgcAudioClockRateParameter();
}

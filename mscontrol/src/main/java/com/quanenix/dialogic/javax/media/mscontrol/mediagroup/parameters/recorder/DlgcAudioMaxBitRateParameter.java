/*
 * Defines the recorder audio max-bit-rate parameter as an Integer with no default that accepts
 * exactly 8, 16, 32, 64 or 128.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Maximum bit rate for the audio.
 * Supported values: 8, 16, 32, 64, 128
 */
public class DlgcAudioMaxBitRateParameter extends DlgcParameter<Integer>
{
    private static final long serialVersionUID = 191394203984L;

    protected DlgcAudioMaxBitRateParameter()
    {
        super(Integer.class, null);
    }


    public boolean isValueValid(Integer value)
    {
        // Comparing an Integer with an int literal unboxes it, so these are numeric tests rather
        // than reference checks; a value such as 24 or 256 falls through every test to false.
        if (value == 8)
        {
            return true;
        }

        if (value == 16)
        {
            return true;
        }

        if (value == 32)
        {
            return true;
        }

        if (value == 64)
        {
            return true;
        }

        if (value == 128)
        {
            return true;
        }

        return false;
    }

    public static DlgcAudioMaxBitRateParameter instance = new DlgcAudioMaxBitRateParameter();
}

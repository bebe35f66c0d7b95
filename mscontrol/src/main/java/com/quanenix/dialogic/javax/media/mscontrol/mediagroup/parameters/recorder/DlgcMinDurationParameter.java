/*
 * Defines the recorder minimum-duration parameter as an Integer in milliseconds that defaults to
 * 0.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Minimum duration (in milliseconds), from 0 to 100000.
 * <p>
 * Default value is 0
 *
 */
public class DlgcMinDurationParameter extends DlgcParameter<Integer>
{
    private static final long serialVersionUID = 1L;

    protected DlgcMinDurationParameter()
    {
        super(Integer.class, 0);
    }

    public boolean isValueValid(Integer value)
    {
        // Both ends are inclusive: 0 and 100000 (100 seconds) pass, while -1 and 100001 fail.
        if (value >= 0 && value <= 100000)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcMinDurationParameter instance = new DlgcMinDurationParameter();
}

package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Time interval in milliseconds before starting to play again (default 0, or no interval).  
 * Default value is 0.
 */
public class DlgcIntervalParameter extends DlgcParameter<Integer>
{
    protected DlgcIntervalParameter()
    {
        super(Integer.class, 0);
    }

    /**
     * Zero, the default, means no pause between repeats. Any positive count of milliseconds is
     * accepted; null and negative values are rejected.
     */
    @Override
    public boolean isValueValid(Integer value)
    {
        if (value != null && value >= 0)
        {
            return true;
        }

        return false;
    }

    public static DlgcIntervalParameter instance = new DlgcIntervalParameter();
}

package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Number of times to play the prompts.  A value of 0 is invalid.  
 * A value of -1 causes the prompts to repeat indefinitely.  Default value is 1.
 *
 */
public class DlgcRepeatCountParameter extends DlgcParameter<Integer>
{
    /**
     * Package-private, so code outside this package must use the shared instance.
     */
    DlgcRepeatCountParameter()
    {
        super(Integer.class, 1);
    }

    /**
     * Valid values are -1 (repeat forever) and 1 upward. Null, 0 and anything below -1 are
     * rejected.
     */
    @Override
    public boolean isValueValid(Integer value)
    {
        boolean result = false;

        if (value != null)
        {
            if (value != 0)
            {
                if (value >= -1)
                {
                    result = true;
                }
            }
        }

        return result;
    }

    public static DlgcRepeatCountParameter instance = new DlgcRepeatCountParameter();
}

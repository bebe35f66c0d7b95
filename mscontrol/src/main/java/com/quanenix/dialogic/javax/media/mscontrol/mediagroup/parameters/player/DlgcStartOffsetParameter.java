package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Time offset in milliseconds for beginning the play.  Negative values are not accepted.
 * Default value is 0
 *
 */
public class DlgcStartOffsetParameter extends DlgcParameter<Integer>
{
    protected DlgcStartOffsetParameter()
    {
        super(Integer.class, 0);
    }

    /**
     * Only offsets of 0 ms or more pass, and null fails. The default 0 starts play at the
     * beginning.
     */
    @Override
    public boolean isValueValid(Integer value)
    {
        if (value != null)
        {
            if (value >= 0)
            {
                return true;
            }
        }

        return false;
    }

    public static DlgcStartOffsetParameter instance = new DlgcStartOffsetParameter();
}

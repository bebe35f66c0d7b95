/*
 * Defines the recorder video max-bit-rate parameter as an Integer with no default whose check
 * accepts only values above zero.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

public class DlgcVideoMaxBitRateParameter extends DlgcParameter<Integer>
{
    private static final long serialVersionUID = 1L;

    
    protected DlgcVideoMaxBitRateParameter()
    {
        super(Integer.class, null);
    }
    
    public boolean isValueValid(Integer value)
    {
        // The comparison is strict: 1 passes, 0 and negatives fail, and there is no upper bound.
        if (value > 0)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcVideoMaxBitRateParameter instance = new DlgcVideoMaxBitRateParameter();
}

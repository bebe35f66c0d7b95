package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * (speech detector timeout final).
 * Only applies if speech detection is used.
 * Maximum duration, in milliseconds, of trailing silence, from 0 to 9999.
 * <p>
 * Default value is 4000
 *
 */
public class DlgcSpeechDetectorFinalTimeoutParameter extends DlgcParameter<Integer>
{
    private static final long serialVersionUID = 1L;

    protected DlgcSpeechDetectorFinalTimeoutParameter()
    {
        super(Integer.class, 4000);
    }

    /**
     * The range is inclusive, from 0 to 9999 ms of trailing silence. The default 4000 lies inside
     * it; 10000 and -1 fail.
     */
    public boolean isValueValid(Integer value)
    {
        if (value >= 0 && value <= 9999)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcSpeechDetectorFinalTimeoutParameter instance = new DlgcSpeechDetectorFinalTimeoutParameter();
}

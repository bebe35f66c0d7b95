package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * (speech detector timeout initial).
 * Only applies if speech detection is used.
 * Maximum time, in milliseconds, with no detectable speech, from 0 to 19999.
 * <p>
 * Default value is 7000
 *
 */
public class DlgcSpeechDetectorInitialTimeoutParameter extends DlgcParameter<Integer>
{

    private static final long serialVersionUID = 1L;

    protected DlgcSpeechDetectorInitialTimeoutParameter()
    {
        super(Integer.class, 7000);
    }

    /**
     * The range is inclusive, from 0 to 19999 ms without speech. The default 7000 lies inside it;
     * 20000 and -1 fail.
     */
    public boolean isValueValid(Integer value)
    {
        if (value >= 0 && value <= 19999)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcSpeechDetectorInitialTimeoutParameter instance = new DlgcSpeechDetectorInitialTimeoutParameter();
}

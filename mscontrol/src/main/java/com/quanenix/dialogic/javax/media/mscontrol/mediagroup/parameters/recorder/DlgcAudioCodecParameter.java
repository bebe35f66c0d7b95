/*
 * Holds the recorder audio codec parameter as a Value defaulting to 64K mu-law PCM. A value passes
 * only if it is one of the nine CodecConstants entries that a static block puts in a set at class
 * load.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.CodecConstants;

public class DlgcAudioCodecParameter extends DlgcParameter<Value>
{
    private static final long serialVersionUID=341876443343L;

    
    protected DlgcAudioCodecParameter()
    {
        super(Value.class, CodecConstants.MULAW_PCM_64K);
    }


    public boolean isValueValid(Value value)
    {
        // Exact membership with no family or rate matching, so null and video codecs such as H264
        // fail.
        return supportedValues.contains(value);
    }

    public static DlgcAudioCodecParameter instance = new DlgcAudioCodecParameter();
    private final static Set<Value> supportedValues;
    
    /**
     * Runs once at class load; adding a constant here makes isValueValid accept it.
     */
    static 
    {
        supportedValues = new HashSet<Value>();
        supportedValues.add(CodecConstants.ALAW_PCM_64K);
        supportedValues.add(CodecConstants.MULAW_PCM_64K);
        supportedValues.add(CodecConstants.ALAW_PCM_48K);
        supportedValues.add(CodecConstants.INFERRED);
        supportedValues.add(CodecConstants.LINEAR_16BIT_128K);
        supportedValues.add(CodecConstants.LINEAR_16BIT_256K);
        supportedValues.add(CodecConstants.LINEAR_8BIT_64K);
        supportedValues.add(CodecConstants.AMR);
        supportedValues.add(CodecConstants.AMR_WB);
    }
}

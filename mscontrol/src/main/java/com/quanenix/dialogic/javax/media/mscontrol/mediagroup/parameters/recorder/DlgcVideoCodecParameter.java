/*
 * Defines the recorder video codec parameter as a Value with no default. A value passes only as
 * H263, H263_1998, H264 or MP4V_ES, which a static block puts in a set at class load.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.CodecConstants;

public class DlgcVideoCodecParameter extends DlgcParameter<Value>
{

    private static final long serialVersionUID = 1942454478267952270L;

    protected DlgcVideoCodecParameter()
    {
        super(Value.class, null);
    }


    public boolean isValueValid(Value value)
    {
        // Membership test, so null and audio codecs such as MULAW_PCM_64K fail.
        return supportedValues.contains(value);
    }

    public static DlgcVideoCodecParameter instance = new DlgcVideoCodecParameter();
    /**
     * Read only through isValueValid.
     */
    private final static Set<Value> supportedValues;

    static
    {
        supportedValues = new HashSet<Value>();
        supportedValues.add(CodecConstants.H263);
        supportedValues.add(CodecConstants.H263_1998);
        supportedValues.add(CodecConstants.H264);
        supportedValues.add(CodecConstants.MP4V_ES);
    }


}

package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

/**
 * Recorder will append the recording to the end of an existing file if this parameter is set to true.  Otherwise, it will overwrite any previous contents.  Default value is false.
 *
 */
@SuppressWarnings("serial")
public class DlgcAppendParameter extends DlgcParameter<Boolean>
{
    public DlgcAppendParameter()
    {
        super(Boolean.class, Boolean.FALSE);
    }

    /**
     * Both true and false are accepted and only null is rejected. The default false means the file
     * is overwritten.
     */
    @Override
    public boolean isValueValid(Boolean value)
    {
        return value != null;
    }

    public static DlgcAppendParameter instance = new DlgcAppendParameter();
}

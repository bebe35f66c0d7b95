/*
 * Defines the recorder video FMTP parameter as a String, with a check that accepts every value.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

public class DlgcVideoFMTPParameter extends DlgcParameter<String>
{

    private static final long serialVersionUID = 1L;

    protected DlgcVideoFMTPParameter()
    {
        super(String.class, "");
    }

    @Override
    public boolean isValueValid(String value)
    {
        // There is no parsing and no null check: any string passes, and so does null.
        return true;
    }

    public static DlgcVideoFMTPParameter instance = new DlgcVideoFMTPParameter();
}

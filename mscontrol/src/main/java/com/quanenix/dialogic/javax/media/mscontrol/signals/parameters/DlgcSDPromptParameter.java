package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.net.URI;

/**
 * Prompt played before the signals are collected: a URI or an array of URIs.
 * Default value is null (no prompt).
 */
public class DlgcSDPromptParameter extends DlgcParameter<Object>
{
    protected DlgcSDPromptParameter()
    {
        super(Object.class, null);
    }

    public boolean isValueValid(Object value)
    {
        // Accepts a single URI or a non-empty URI array. Null, an empty array and a String holding
        // a URI are rejected. Elements of the array are not checked.
        return value instanceof URI || (value instanceof URI[] && ((URI[]) value).length > 0);
    }

    public static DlgcSDPromptParameter instance = new DlgcSDPromptParameter();
}

/*
 * Defines the recorder prompt parameter as a URI whose default is null.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.net.URI;

/**
 * Recorder prompt played before recording starts.  
 * Default value is null.
 */
public class DlgcPromptParameter extends DlgcParameter<URI>
{
    protected DlgcPromptParameter()
    {
        super(URI.class, null);
    }

    @Override
    public boolean isValueValid(URI value)
    {
        // Any non-null URI passes; its scheme, form and reachability are not checked here.
        if (value != null)
        {
            return true;
        }
        
        return false;
    }

    public static DlgcPromptParameter instance = new DlgcPromptParameter();
}

/*
 * Defines the recorder file-format parameter as a Value defaulting to INFERRED. A value passes
 * only if it is WAV, INFERRED, RAW or FORMAT_3GP, the four entries a static block places in a set
 * at class load.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.FileFormatConstants;

/**
 * Set the format for the recorded file.
 *  Default: FileFormatConstants.INFERRED
 */
public class DlgcFileFormatParameter extends DlgcParameter<Value>
{
    private static final long serialVersionUID=341876443343L;

    
    protected DlgcFileFormatParameter()
    {
        super(Value.class, FileFormatConstants.INFERRED);
    }


    public boolean isValueValid(Value value)
    {
        // HashSet.contains matches by equals, so null and any unlisted format fail.
        return supportedValues.contains(value);
    }

    public static DlgcFileFormatParameter instance = new DlgcFileFormatParameter();
    /**
     * Filled only by the static block below and not changed after that.
     */
    private final static Set<Value> supportedValues;
    
    
    static 
    {
        supportedValues = new HashSet<Value>();
        
        
        supportedValues.add(FileFormatConstants.WAV);
        supportedValues.add(FileFormatConstants.INFERRED);
        supportedValues.add(FileFormatConstants.RAW);
        supportedValues.add(FileFormatConstants.FORMAT_3GP);
    }
}

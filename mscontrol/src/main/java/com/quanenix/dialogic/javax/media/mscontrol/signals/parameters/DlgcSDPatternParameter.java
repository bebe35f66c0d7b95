package com.quanenix.dialogic.javax.media.mscontrol.signals.parameters;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;
import com.quanenix.dialogic.javax.media.mscontrol.msmlProtocol.DlgcMsmlProtocolMessageMappingAssistance;

/**
 * A signal pattern: digits, *, #, x (any digit) and . (repeat), as MSML digit maps allow.
 * Default value is null (the detector's own pattern table).
 */
public class DlgcSDPatternParameter extends DlgcParameter<Object>
{
    protected DlgcSDPatternParameter()
    {
        super(Object.class, null);
    }

    /**
     * Only a non-empty String passes, and each of its characters must be in the MSML authorized
     * set. A char array or other object fails, and so does the null default itself.
     */
    public boolean isValueValid(Object value)
    {
        if (!(value instanceof String) || ((String) value).isEmpty())
        {
            return false;
        }
        for (char c : ((String) value).toCharArray())
        {
            if (!DlgcMsmlProtocolMessageMappingAssistance.msmlRegexAuthorizedCharacters.contains(c))
            {
                return false;
            }
        }
        return true;
    }

    public static DlgcSDPatternParameter instance = new DlgcSDPatternParameter();
}

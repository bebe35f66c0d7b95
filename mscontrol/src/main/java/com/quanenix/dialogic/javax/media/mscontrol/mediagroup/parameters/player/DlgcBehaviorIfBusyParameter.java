/*
 * Defines the player busy-behavior parameter as a Value defaulting to QUEUE_IF_BUSY. A value
 * passes only if it is one of the three busy constants from Player, which a static block puts in a
 * fixed set when the class loads.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.player;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.Player;

/**
 * Used to set behavior for stop/fail/queue
 * @see javax.media.mscontrol.mediagroup.Player#STOP_IF_BUSY
 * @see javax.media.mscontrol.mediagroup.Player#FAIL_IF_BUSY
 * @see javax.media.mscontrol.mediagroup.Player#QUEUE_IF_BUSY
 *
 */
public class DlgcBehaviorIfBusyParameter extends DlgcParameter<Value>
{
    protected DlgcBehaviorIfBusyParameter()
    {
        super(Value.class, Player.QUEUE_IF_BUSY);
    }

    @Override
    public boolean isValueValid(Value value)
    {
        // Plain set membership, so null and any other Value, such as a codec constant, fail.
        return supportedValues.contains(value);
    }

    public static DlgcBehaviorIfBusyParameter instance = new DlgcBehaviorIfBusyParameter();
    private final static Set<Value> supportedValues;

    /**
     * Runs once at class load; this set is the whole list of values isValueValid accepts.
     */
    static
    {
        supportedValues = new HashSet<Value>();
        supportedValues.add(Player.FAIL_IF_BUSY);
        supportedValues.add(Player.QUEUE_IF_BUSY);
        supportedValues.add(Player.STOP_IF_BUSY);
    }

}

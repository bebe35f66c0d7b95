package com.quanenix.dialogic.javax.media.mscontrol.join;

import java.io.Serializable;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.Joinable;

/**
 * Base Joinable whose join and unjoin operations do nothing and whose
 * joinee queries return null; subclasses supply the real behaviour.
 */


abstract public class DlgcJoinable implements Joinable
{
  /**
   * Synchronous join; does nothing here.
   *
   * @param direction the {@link Direction} of the join
   * @param otherJoinable the Joinable to join to
   */

  @Override
  public void join(Direction direction, Joinable otherJoinable)
  throws MsControlException {
  }
  /**
   * Asynchronous join; does nothing here.
   *
   * @param direction the {@link Direction} of the join
   * @param otherJoinable the Joinable to join to
   * @param context the context for the resulting event
   */

  @Override
  public void joinInitiate(Direction direction, Joinable otherJoinable,
      Serializable context) 
          throws MsControlException {

  }
  /**
   * Synchronous unjoin; does nothing here.
   */

  @Override
  public void unjoin(Joinable otherJoinable) 
  throws MsControlException {

  }
  /**
   * Asynchronous unjoin; does nothing here.
   */

  @Override
  public void unjoinInitiate(Joinable otherJoinable, Serializable context) 
  throws MsControlException {

  }
  /**
   * Lists the Joinables that this has been joined to.
   * @return always null here
   */

  @Override
  public Joinable[] getJoinees() throws MsControlException {
    // Returns null rather than an empty array, so callers must check for null before iterating.
    return null;
  }
  /**
   * Lists the Joinables joined to this with the given Direction.
   * @param direction the Direction of joined Joinables to return
   * @return always null here
   */

  @Override
  public Joinable[] getJoinees(Direction direction) 
  throws MsControlException {
    // The direction is ignored, so every direction, including null, gives the same null result.
    return null;
  }

}

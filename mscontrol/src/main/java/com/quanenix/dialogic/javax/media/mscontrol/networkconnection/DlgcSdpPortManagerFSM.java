package com.quanenix.dialogic.javax.media.mscontrol.networkconnection;

import com.quanenix.dialogic.javax.media.mscontrol.asip.DlgcaSipSession;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainerFSM;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.networkconnection.SdpException;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.sip.message.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Event consumer framework for the SdpPortManager. Each event is forwarded
 * to the current state held in <code>nextState</code>.
 */

public class DlgcSdpPortManagerFSM extends
                                  DlgcResourceContainerFSM
{
  /**
   * Used in log messages to denote what FSM is producing the event.
   */

  protected static String DlgcSdpPortManagerMod = "DlgcSdpPortManagerFM";

  /**
   * Constructor for FSM.
   */

  public DlgcSdpPortManagerFSM (final DlgcResourceContainer toContain)
  {
    // The parent constructor runs first. The container is then pointed back at this FSM so that
    // events it receives are routed here.
    super (toContain);
    toContain.setFSM (this);
    // Both state references start at the created state, so the first event goes to createdState
    // and prevState is never null.
    nextState = DlgcSdpPortManagerStates.createdState;
    prevState = DlgcSdpPortManagerStates.createdState;
  }

  /**
   * SDP answer event handler. This method indicates that a SDP answer
   * is to be processed.
   *
   * @param remoteSD
   *          The SDP answer to be processed.
   */

  public void evProcessSdpAnswer (final String remoteSD)
  {
    // Every handler follows the same pattern: it logs, passes the event to whatever state
    // nextState holds, and logs again. The state handler may replace nextState, so the second log
    // reports the state after the transition. nextState must always hold a
    // DlgcSdpPortManagerStates, or the cast throws ClassCastException. Unlike the offer, join and
    // SIP handlers, this method is not synchronized and does not take the FSM monitor.
    logFSMState (DlgcSdpPortManagerMod, "evProcessSdpAnswer(SDP)",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSdpAnswer (this, remoteSD);

    logFSMNextState (DlgcSdpPortManagerMod, "evProcessSdpAnswer(SDP)",
                     "Leaving Condition");
  }

  /**
   * SDP offer event handler. This method indicates that only a SDP offer
   * is to be processed and an answer generated if necessary.
   *
   * @param remoteSD
   *          The SDP offer to be processed.
   * @exception SdpException
   *          The format of the SDP data contains an error.
   * @exception SdpPortManagerException
   *          Condition within the implementation of the SdpPortManager
   *          has prevented processing of the SDP offer.
   */

  public synchronized void evProcessSdpOffer (final String remoteSD)
    throws SdpException, SdpPortManagerException
  {
    // Synchronized on the FSM, so offer processing cannot interleave with other synchronized
    // handlers such as join, unjoin, BYE or INFO.
    logFSMState (DlgcSdpPortManagerMod, "evProcessSdpOffer(SDP)",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSdpOffer (this, remoteSD);

    logFSMNextState (DlgcSdpPortManagerMod, "evProcessSdpOffer(SDP)",
                     "Leaving Condition");
  }

  /**
   * SDP offer event handler. This method indicates that there is not
   * remote SDP and an offer is to be generated.
   *
   * @exception SdpException
   *          The format of the SDP data contains an error.
   * @exception SdpPortManagerException
   *          Condition within the implementation of the SdpPortManager
   *          has prevented processing of the SDP offer.
   */

  public synchronized void evProcessSdpOffer ()
    throws SdpException, SdpPortManagerException
  {
    // This overload carries no remote SDP and goes to the state's evSdpOffer without an SDP
    // argument.
    logFSMState (DlgcSdpPortManagerMod, "evProcessSdpOffer(NODSP)",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSdpOffer (this);

    logFSMNextState (DlgcSdpPortManagerMod, "evProcessSdpOffer(NOSDP)",
                     "Leaving Condition");
  }

  /**
   * Connect to conference event handler.
   *
   * @param confId
   *          The identifier of the conference to connect to.
   * @exception SdpException
   *          The format of the SDP data contains an error.
   * @exception SdpPortManagerException
   *          Condition within the implementation of the SdpPortManager
   *          has prevented processing of the SDP offer.
   */

  public synchronized void evConnectToConference (final String confId)
    throws SdpException, SdpPortManagerException
  {
    logFSMState (DlgcSdpPortManagerMod, "evConnectToConference",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evConnectToConference (this, confId);

    logFSMNextState (DlgcSdpPortManagerMod, "evConnectToConference",
                     "Leaving Condition");
  }

  /**
   * Performs unjoin from the MediaMixer.
   */

  public synchronized void evOnUnjoin ()
            throws SdpException, SdpPortManagerException
  {
    logFSMState (DlgcSdpPortManagerMod, "evOnUnjoin",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evOnUnjoin (this);

    logFSMNextState (DlgcSdpPortManagerMod, "evOnUnjoin",
                     "Leaving Condition");
  }

  /**
   * Agent handler for SIP BYE.
   *
   * @param message
   *          SIP response being processed.
   * @exception MsControlException
   *          A media error occurred. Indicates that the FSM has
   *          reached an illegal state given the event passed.
   */

  @Override
  public synchronized void evSipBye (final SipServletResponse message)
    throws MsControlException
  {
    logFSMState (DlgcSdpPortManagerMod, "evSipBye", "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSipBye (this, message);
    logFSMNextState (DlgcSdpPortManagerMod, "evSipBye", "Leaving Condition");
  }

  /**
   * Agent handler for SIP INVITE.
   *
   * @param message
   *          SIP response being processed.
   * @exception MsControlException
   *          A media error occurred. Indicates that the FSM has
   *          reached an illegal state given the event passed.
   */

  @Override
  public synchronized void evSipInvite (final SipServletResponse message)
  throws MsControlException
  {
    logFSMState (DlgcSdpPortManagerMod, "evSipInvite", "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSipInvite (this, message);
    logFSMNextState (DlgcSdpPortManagerMod, "evSipInvite", "Leaving Condition");
  }

   /**
     * Agent handler for a standalone SIP INVITE response.
     *
     * @param message
     *          SIP response being processed.
     * @param association
     *          Associated SIP Session
     *
     * @exception MsControlException
     *          A media error occurred. Indicates that the FSM has
     *          reached an illegal state given the event passed.
     */
    @Override
    public synchronized void evSipInvite(
      final Response message,
      final DlgcaSipSession association) throws MsControlException {

      // This overload handles a standalone INVITE response. It passes the associated SIP session
      // through to the state together with the response.
      logFSMState (DlgcSdpPortManagerMod, "evSipInvite Standalone", "Entering Condition");

      ((DlgcSdpPortManagerStates)nextState).evSipInvite(this,message,association);
      logFSMNextState (DlgcSdpPortManagerMod, "evSipInvite Standalone", "Leaving Condition");

    } //end of evSipInvite()


    /**
     * Event handler for SIP UPDATE.
     *
     * @param request
     *          The SipServletRequest being processed.
     */

    public void evSipUpdate (final SipServletRequest request)
    {
            // UPDATE skips the state machine and goes straight to the container's SDP port
            // manager, so the current state does not affect how it is handled.
            try
            {
                    log.debug ("Entering DlgcSdpPortManagerFSM:evSipUpdate");

                    DlgcSdpPortManager portMgr =
                        getResourceContainer ().getResource (DlgcSdpPortManager.class);

                    portMgr.processSipUpdate (request);

            }
            catch (MsControlException me)
            {
                    // A failure is logged at debug level only and not rethrown, so the caller
                    // cannot tell that the UPDATE was not processed.
                    log.debug ("Exception: " + me.toString ());
            }

            log.debug ("Leaving DlgcSdpPortManagerFSM:evSipUpdate");
    }


    /**
     * Event handler for SIP INVITE.
     *
     * @param request
     *          The SipServletRequest being processed.
     */

    public void evSipInvite (final SipServletRequest request)
    {
    	// Like UPDATE, an incoming INVITE request skips the current state and goes directly to the
    	// port manager. This overload is not synchronized.
    	try
        {
    		// Hand the INVITE to the container's SDP port manager
    		DlgcSdpPortManager portMgr =
    		getResourceContainer ().getResource (DlgcSdpPortManager.class);
    		portMgr.processSipInvite (request);
        }
    	catch (MsControlException me)
    	{
    		// The exception is printed and swallowed, so the caller sees a normal return.
    		me.printStackTrace ();
    	}
    }


  /**
   * Agent handler for SIP INFO response.
   *
   * @param message
   *          SIP response being processed.
   * @exception MsControlException
   *          A media error occurred. Indicates that the FSM has
   *          reached an illegal state given the event passed.
   */

  @Override
  public synchronized void evSipInfo (final SipServletResponse message)
    throws MsControlException
  {
    logFSMState (DlgcSdpPortManagerMod, "evSipInfo", "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSipInfo (this, message);
    logFSMNextState (DlgcSdpPortManagerMod, "evSipInfo", "Leaving Condition");
  }

  /**
   * Agent handler for SIP INFO request containing MSML.
   *
   * @param message
   *          SIP request being processed.
   * @exception MsControlException
   *          A media error occurred. Indicates that the FSM has
   *          reached an illegal state given the event passed.
   */

  @Override
  public synchronized void evSipInfo (final MsmlDocument.Msml message)
    throws MsControlException
  {
    logFSMState (DlgcSdpPortManagerMod, "evSipInfo with MSML",
                 "Entering Condition");

    ((DlgcSdpPortManagerStates) nextState).evSipInfo (this, message);

    logFSMNextState (DlgcSdpPortManagerMod, "evSipInfo with MSML",
                     "Leaving Condition");
  }

  /**
   * Join event handler. This method processes the join
   * to the MediaMixer.
   *
   * @param direction
   *          Media flow direction for this join operation.
   * @param toJoin
   *          The Joinable being joined to.
   * @param mixer
   *          The MixerAdapter involved in the join.
   */

  public synchronized void evJoin (final Joinable.Direction direction,
                                   final Joinable toJoin,
                                   final MixerAdapter mixer)
  {
    logFSMState (DlgcSdpPortManagerMod, "evJoin", "Entering Condition");
    ((DlgcSdpPortManagerStates) nextState).evJoin (this, direction,
                                                       toJoin, mixer);
    logFSMNextState (DlgcSdpPortManagerMod, "evJoin", "Leaving Condition");
  }

  /**
   * Performs DSP resource parking.
   */

  public void evPark ()
  {
    // Park, unpark, release and reject do not take the FSM monitor, so they can run while a
    // synchronized handler is in progress on another thread.
    logFSMState (DlgcSdpPortManagerMod, "evPark", "Entering Condition");
    ((DlgcSdpPortManagerStates) nextState).evPark (this);
    logFSMNextState (DlgcSdpPortManagerMod, "evPark", "Leaving Condition");
  }

  /**
   * Performs DSP resource unparking.
   */

  public void evUnpark ()
  {
    logFSMState (DlgcSdpPortManagerMod, "evunPark", "Entering Condition");
    ((DlgcSdpPortManagerStates) nextState).evUnpark (this);
    logFSMNextState (DlgcSdpPortManagerMod, "evunPark", "Leaving Condition");
  }

  /**
   * Performs DSP resource release.
   */

  public void evRelease ()
  {
    logFSMState (DlgcSdpPortManagerMod, "evRelease", "Entering Condition");
    ((DlgcSdpPortManagerStates) nextState).evRelease (this);
    logFSMNextState (DlgcSdpPortManagerMod, "evRelease", "Leaving Condition");
  }

  /**
   * Performs SDP offer reject event handling.
   *
   * @exception SdpException
   *          The format of the SDP data contains an error.
   * @exception SdpPortManagerException
   *          Condition within the implementation of the SdpPortManager
   *          has prevented processing of the SDP offer.
   */

  public void evRejectSdpOffer () throws SdpException, SdpPortManagerException
  {
    // Rejection is handled by the current state. Any SdpException or SdpPortManagerException it
    // throws reaches the caller before the leaving log line is written.
    logFSMState (DlgcSdpPortManagerMod, "evRejectSdpOffer", "Entering Condition");
    ((DlgcSdpPortManagerStates) nextState).evRejectSdpOffer (this);
    logFSMNextState (DlgcSdpPortManagerMod, "evRejectSdpOffer", "Leaving Condition");
  }


/**
   * Routes media event.
   * @param message Media event to send.
   * @param notifier Routes media event.
   */
  public void sendMediaMessage (
    final DlgcSipMessage message,
    final MediaEventNotifier <? extends MediaEvent<?>> notifier) {
      ((DlgcSdpPortManagerStates)nextState).sendMediaMessage (this, message, notifier);
  } // end of sendMediaMessage()


  /*** Helpers ***/

  /**
   * Helper class for grouping the resources associated with a
   * DlgcSdpPortManager object.
   */

  public class DlgcFSMAssociatedComponents
  {
    /**
     * DlgcNetworkConnection
     */

    public DlgcNetworkConnection nc;

    /**
     * DlgcMediaMixer
     */

    public DlgcMediaMixer mx;

    /**
     * DlgcSdpPortManager
     */

    public DlgcSdpPortManager sdp;
  }

  /**
   * Retrieves the resources associated with a DlgcSdpPortManager's FSM.
   * @param fsm The DlgcSdpPortManagerFSM for which to retrieve resources.
   * @param logMsg A message to display during logging.
   * @return A package of the resources associated with the DlgcSdpPortManager.
   */

  public static DlgcFSMAssociatedComponents getAssociatedComponents (
    final DlgcSdpPortManagerFSM fsm,
    final String logMsg)
  {
    // The inner class needs an enclosing instance, so it is created through the given FSM. The
    // result is returned even when a lookup fails, with only the fields filled before the failure
    // set. If the SDP port manager lookup throws, all three fields are null. If the mixer lookup
    // throws, sdp and nc are set and mx is null. Callers must null-check every field.
    DlgcFSMAssociatedComponents comp =  fsm.new DlgcFSMAssociatedComponents ();

    try
    {
      comp.sdp = fsm.getResourceContainer ().getSdpPortMgrResource ();
      // The container is cast to DlgcNetworkConnection. A container of any other type throws
      // ClassCastException, which the catch below does not handle.
      comp.nc = (DlgcNetworkConnection) comp.sdp.getContainer ();

      // A mixer on the control leg takes precedence over the mixer the connection is joined to.
      // When neither exists, mx stays null.
      DlgcMediaMixer controlLegMixer = comp.nc.getMixerControlLeg ();
      if (controlLegMixer == null)
      {
        comp.mx = comp.nc.getMixerIfJoined ();
      }
      else
      {
        comp.mx = controlLegMixer;
      }
    }
    catch (MsControlException msce)
    {
      // The failure is only printed, not rethrown, so the caller gets the partly filled result.
      msce.printStackTrace ();
    }

    return comp;
  }


  /*** States ***/

  /**
   * SdpPortManager created state.
   * @see DlgcSdpPortManagerStates#createdState
   */

  public DlgcSdpPortManagerStates getCreatedState ()
  {
    // All state getters return shared static instances. Every FSM refers to the same state
    // objects, and each FSM's progress is held only in its own nextState and prevState.
    return DlgcSdpPortManagerStates.createdState;
  }

  /**
   * Conference Immediately Pending State.
   * @see DlgcSdpPortManagerStates#confImmediatelyPendingState
   */

  public DlgcSdpPortManagerStates getConfImmediatelyPendingState ()
  {
    return DlgcSdpPortManagerStates.confImmediatelyPendingState;
  }

  /**
   * IvrLeg Pending State.
   * @see DlgcSdpPortManagerStates#ivrLegPendingState
   */

  public DlgcSdpPortManagerStates getIvrLegPendingState ()
  {
    return DlgcSdpPortManagerStates.ivrLegPendingState;
  }

  /**
   * IvrLeg Pending With No DSP State.
   * @see DlgcSdpPortManagerStates#ivrLegPendWithNoDspState
   */

  public DlgcSdpPortManagerStates getIvrLegPendWithNoDspState ()
  {
    return DlgcSdpPortManagerStates.ivrLegPendWithNoDspState;
  }

  /**
   * IvrLeg No DSP State.
   * @see DlgcSdpPortManagerStates#ivrLegNoDspState
   */

  public DlgcSdpPortManagerStates getIvrLegNoDspState ()
  {
    return DlgcSdpPortManagerStates.ivrLegNoDspState;
  }

  /**
   * IvrLeg Ready State.
   * @see DlgcSdpPortManagerStates#ivrLegRdyState
   */

  public DlgcSdpPortManagerStates getIvrLegRdyState ()
  {
    return DlgcSdpPortManagerStates.ivrLegRdyState;
  }

  /**
   * Conference Leg Pending State.
   * @see DlgcSdpPortManagerStates#confLegPendState
   */

  public DlgcSdpPortManagerStates getConfLegPendState ()
  {
    return DlgcSdpPortManagerStates.confLegPendState;
  }

  /**
   * Conference Leg Pending With No DSP State.
   * @see DlgcSdpPortManagerStates#confLegNoDspPendState
   */

  public DlgcSdpPortManagerStates getConfLegNoDspPendState ()
  {
    return DlgcSdpPortManagerStates.confLegNoDspPendState;
  }

  /**
   * Conference Leg Not Using DSP State.
   * @see DlgcSdpPortManagerStates#confLegNoDsp
   */

  public DlgcSdpPortManagerStates getConfLegNoDsp ()
  {
    return DlgcSdpPortManagerStates.confLegNoDsp;
  }

  /**
   * Conference Leg Ready State.
   * @see DlgcSdpPortManagerStates#confLegRdy
   */

  public DlgcSdpPortManagerStates getConfLegRdy ()
  {
    return DlgcSdpPortManagerStates.confLegRdy;
  }

  /**
   * SdpPortManager Park Transition State.
   * @see DlgcSdpPortManagerStates#parkTransitionState
   */

  public DlgcSdpPortManagerStates getParkTransitionState ()
  {
    return DlgcSdpPortManagerStates.parkTransitionState;
  }

  /**
   * SdpPortManager Parked State.
   * @see DlgcSdpPortManagerStates#parkedState
   */

  public DlgcSdpPortManagerStates getParkedState ()
  {
    return DlgcSdpPortManagerStates.parkedState;
  }

  /**
   * Unparking state.
   * @see DlgcSdpPortManagerStates#unparkingState
   */

  public DlgcSdpPortManagerStates getUnparkingState ()
  {
    return DlgcSdpPortManagerStates.unparkingState;
  }

  /**
   * Conference transition state.
   * @see DlgcSdpPortManagerStates#confTransitionState
   */

  public DlgcSdpPortManagerStates getConfTransitionState()
  {
    return DlgcSdpPortManagerStates.confTransitionState;
  }

  /**
   * Failed State.
   * @see DlgcSdpPortManagerStates#failState
   */

  public DlgcSdpPortManagerStates getFailState ()
  {
    return DlgcSdpPortManagerStates.failState;
  }

  /**
   * Releasing State.
   * @see DlgcSdpPortManagerStates#releasingState
   */

  public DlgcSdpPortManagerStates getReleasingState()
  {
    return DlgcSdpPortManagerStates.releasingState;
  }

  /**
   * Rejecting SDP Offer State.
   * @see DlgcSdpPortManagerStates#rejectingSdpOfferState
   */

  public DlgcSdpPortManagerStates getRejectingSdpOfferState ()
  {
    return DlgcSdpPortManagerStates.rejectingSdpOfferState;
  }

  /**
   * Modifying Leg State.
   * @see DlgcSdpPortManagerStates#modifyingLegState
   */

  public DlgcSdpPortManagerStates getModifyingLegState ()
  {
    return DlgcSdpPortManagerStates.modifyingLegState;
  }

  /**
   * Static, so the logger is initialised when the class loads and is available to every handler of
   * every instance.
   */
  private static Logger log =
    LoggerFactory.getLogger(DlgcSdpPortManagerFSM.class);
}

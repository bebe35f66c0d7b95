/*
 * Runs a piece of async work against a SIP application session through the WebLogic SIP Server
 * asynchronous action API. The id and callback are wrapped in a WlssAsynchronousAction, and
 * whatever application session the container passes to that action's run is handed on to
 * asyncWork. Any exception raised while getting the adapter or dispatching is rethrown as an
 * IllegalStateException that names the session id.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.occas;

import com.bea.wcp.sip.WlssAsynchronousAction;
import com.bea.wcp.sip.WlssSipSessionsUtil;
import com.bea.wcp.sip.engine.SipSessionsUtilAdapter;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackInterface;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynWorkDispatcherImplementor;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import javax.servlet.sip.SipApplicationSession;

/**
 * OCCAS / WebLogic SIP Server specific implementation of the asyncDispatch operation 
 *
 **/


public class DlgcAsyncWorkDispatcherOccasImplementor
   implements DlgcAsynWorkDispatcherImplementor {

   private static final long serialVersionUID = 1L;

   @Override
   public void asyncDispatch(final String sasId, final DlgcAsynCallbackInterface asyncWork) {

      try {
         // Both casts assume getSSUA returns the WebLogic adapter; a ClassCastException here is
         // caught below and wrapped like any other failure.
         SipSessionsUtilAdapter utilAdapter = (SipSessionsUtilAdapter) DlgcSipServlet.getSSUA();
         ((WlssSipSessionsUtil) utilAdapter).doAsynchronousAction(sasId, new WlssAsynchronousAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void run(SipApplicationSession appSession) {
               asyncWork.run(appSession); //Execute the Async Work via Callback Interface
            }
         });

      }catch (Exception e){
         // the caller learns that its work cannot be dispatched
         throw new IllegalStateException("Cannot dispatch to the application session " + sasId, e);
      }
   }

}

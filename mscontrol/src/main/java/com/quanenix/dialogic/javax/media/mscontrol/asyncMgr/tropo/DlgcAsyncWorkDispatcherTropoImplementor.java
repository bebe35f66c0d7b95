/*
 * Runs async work for Tropo by looking up the application session by id through the servlet's
 * SipSessionsUtil and calling the callback straight away on the calling thread, between two debug
 * log lines. Unlike the OCCAS variant, no exception is wrapped.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.tropo;

import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynCallbackInterface;
import com.quanenix.dialogic.javax.media.mscontrol.asyncMgr.DlgcAsynWorkDispatcherImplementor;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipSessionsUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcAsyncWorkDispatcherTropoImplementor implements DlgcAsynWorkDispatcherImplementor {

	
  private static Logger log = LoggerFactory.getLogger(DlgcAsyncWorkDispatcherTropoImplementor.class);
  
  
  /**
   * Tropo specific implementation of the asyncDispatch operation 
   * 
   * 
   **/
	
  @Override
  public void asyncDispatch(String sasId, DlgcAsynCallbackInterface asyncWork) {
    
    SipSessionsUtil ssUtil = DlgcSipServlet.getSSU();
    // For an id with no matching session, the standard SipSessionsUtil lookup gives null, and that
    // null reaches asyncWork.run.
    SipApplicationSession sipApplicationSession = ssUtil.getApplicationSessionById(sasId);

    
 
    log.debug("Entering DlgcAsyncWorkDispatcherTropoImplementor :: Executing Tropo  asyncWork.run()");
   
    
    // The work runs synchronously, so any runtime exception it throws goes straight to the caller
    // of asyncDispatch.
    asyncWork.run(sipApplicationSession); //Execute the Async Work via Callback Interface
    
    log.debug("Leaving  DlgcAsyncWorkDispatcherTropoImplementor :: Executing Tropo  asyncWork.run()");
    
    
  }

}

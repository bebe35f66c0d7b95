/*
 * Stand-in for the OCCAS engine class of the same name (the container's SipSessionsUtil
 * implementation), which no Maven Central artifact serves. The stand-in SIP servlet container's
 * sessions utility extends it.
 */
package com.bea.wcp.sip.engine;

import com.bea.wcp.sip.WlssSipSessionsUtil;

public abstract class SipSessionsUtilAdapter implements WlssSipSessionsUtil {
}

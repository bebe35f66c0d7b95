/*
 * Probes the media server with an OPTIONS request every 60 seconds from a daemon timer and logs
 * its final answer. init stores the container's SIP factory and sessions utility in static fields
 * and starts the timer; destroy cancels it. DlgcSessionAttributeProxy falls back to this factory
 * when the main servlet's is not set. Each probe opens a fresh application session, which is
 * invalidated when a response arrives.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSessionsUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches the media server: sends it an OPTIONS request every minute and logs when
 * it does not answer 200.
 */
public class DlgcMsMonitorServlet extends SipServlet {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcMsMonitorServlet.class);

	public static final String MONITOR_SERVLET_NAME = "DlgcMsMonitorServlet";
	private static final long PROBE_PERIOD_MS = 60000;

	private static SipFactory sipFactory = null;
	private static SipSessionsUtil sipSessionsUtil = null;
	private transient Timer timer;

	@Override
	public void init() throws ServletException {
		sipFactory = (SipFactory) getServletContext().getAttribute(SIP_FACTORY);
		sipSessionsUtil = (SipSessionsUtil) getServletContext().getAttribute(SIP_SESSIONS_UTIL);
		// A daemon thread never keeps the JVM alive; the first probe comes one period after init,
		// not at once.
		timer = new Timer("DlgcMsMonitor", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				probe();
			}
		}, PROBE_PERIOD_MS, PROBE_PERIOD_MS);
	}

	@Override
	public void destroy() {
		timer.cancel();
	}

	public static SipFactory getSipFactory() {
		return sipFactory;
	}

	public static SipSessionsUtil getSSU() {
		return sipSessionsUtil;
	}

	private void probe() {
		// With no media server address configured there is nothing to probe; the timer keeps
		// running and checks again next period.
		if (DlgcInstrumentPropertyMgr.mediaServerSipIPSVal == null) {
			return;
		}
		try {
			SipApplicationSession sas = sipFactory.createApplicationSession();
			DlgcIpmsSession probe = new DlgcIpmsSession(sas, MONITOR_SERVLET_NAME,
					DlgcInstrumentPropertyMgr.mediaServerSipIPSVal, DlgcInstrumentPropertyMgr.mediaServerSipPortIVal,
					"msml=monitor", "MediaServer", DlgcInstrumentPropertyMgr.connectorSipIPSVal,
					DlgcInstrumentPropertyMgr.connectorSipPortIVal, "dlgcjmc", "DlgcJmc", false, 0, 0, null, null);
			probe.createRequest("OPTIONS").send();
		} catch (Exception e) {
			log.warn("Cannot probe the media server: " + e);
		}
	}

	@Override
	protected void doResponse(SipServletResponse response) throws ServletException, IOException {
		if (response.getStatus() == SipServletResponse.SC_OK) {
			log.debug("The media server answers");
		} else if (response.getStatus() >= 200) {
			log.warn("The media server answered OPTIONS with " + response.getStatus());
		}
		// Each probe has its own application session, so it is released as soon as a response
		// comes back.
		response.getApplicationSession().invalidate();
	}
}

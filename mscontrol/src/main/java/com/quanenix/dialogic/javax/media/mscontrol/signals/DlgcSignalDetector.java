/*
 * Implements the JSR 309 SignalDetector of a media group. receiveSignals and stop are checked here
 * and then handed to a DlgcSigDetectorFSM built in the constructor, and SIP INFO responses come
 * back through processSipInfoResponse into the same FSM. A static initializer fills state shared
 * by every instance: the map of accepted parameters, the supported-features sets, and two DTMF
 * lookup tables that DlgcSignalDetectorEvent uses to turn a digit string into Values. Per
 * instance, filterPatterns is reset and set anew on each receiveSignals call, and flushBuffer only
 * raises clearBufferFlag.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.parameters.recorder.DlgcAudioCodecParameter;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDBufferSizeParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDBufferingParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDEnableEventParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDInitTimeoutParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDMaxDurationParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDPatternParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDPromptParameter;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSDSigTimeoutParameter;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.UnsupportedException;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.join.JoinException;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.signals.SignalConstants;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.media.mscontrol.resource.Trigger;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSignalDetector extends DlgcResource<ResourceContainer, SignalDetectorEvent>
			implements SignalDetector{

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcSignalDetector.class);
	/**
	 * Shared by all instances and filled once by the static block. It is both the whitelist
	 * checked in verifyParameterSupport and what getSupportedParameters and
	 * loadSupportedParameters return, the same object each time.
	 */
	private static DlgcParameters supportedParameters;
	private static DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
	/**
	 * Created in the constructor from the media group, so it is set from then on; receiveSignals,
	 * stop and processSipInfoResponse all forward to it.
	 */
	protected DlgcSigDetectorFSM myFSM = null;	
	protected boolean detectorCreatedInMediaServer;
	protected boolean filterPatterns;
	/**
	 * Raised by flushBuffer; within this class only setClearBufferFlag lowers it again.
	 */
	protected boolean clearBufferFlag;

	public boolean isClearBufferFlag() {
		return clearBufferFlag;
	}


	public void setClearBufferFlag(boolean clearBufferFlag) {
		this.clearBufferFlag = clearBufferFlag;
	}


	public DlgcSigDetectorFSM getDetectorFSM() {
		return myFSM;
	}
	protected boolean isTCKEnabled()
	{
		// Read from the process environment on each call, so a change is picked up without
		// caching. Only a case-insensitive YES gives true; unset or NO logs a warning and gives
		// false, and any other value, such as TRUE, gives false with no warning.
		String tckFlag = System.getenv("TCK_ENABLED");
		log.debug("Value of TCK_ENABLED flag is :" + tckFlag);
		boolean isTCKEnabled = false;
		if(null == tckFlag || tckFlag.equalsIgnoreCase("NO") )
		{
			log.warn("Environment Variable: "+ "TCK_ENABLED" + " not set");
			log.warn("Assuming TCK is not enabled");
			isTCKEnabled= false;
		}
		else if(tckFlag.equalsIgnoreCase("YES"))
		{
			isTCKEnabled= true;
		}
		log.debug("Value of TCK_ENABLED flag is :" + isTCKEnabled);
	     return isTCKEnabled;		
	}	
	/** 
	 * Marks the signal buffer to be cleared. 
	 * Not supported when the TCK is enabled.
	 *  
	 * @throws MsControlException in case of an error.
	 */
	public void flushBuffer() throws MsControlException {
		
		if(true==isTCKEnabled())
		{
			String exceptionMsg = "SignalDetector:flushBuffer() is not supported in this version of the connector." ;
			log.warn("Throwing Exception: " + exceptionMsg);
			throw new MsControlException(exceptionMsg);
		}
		
		log.debug("DlgcSignalDetector::flushBuffer: clear Buffer flag has been set");

		// Only the flag is set here; no request goes to the media server from this method.
		clearBufferFlag = true;
		
		return;
	}
	protected void monitorNotify(String cmd, String statusMsg,boolean bStatus,DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS extype)
	{
		
		// Does nothing unless the static synchronous-API flag is on. With it on but no monitor
		// attached, the outcome is only logged, so no monitor is notified from here.
		if (DlgcInstrumentPropertyMgr.bSync309ApiSupport)
		{
			DlgcSync2AsyncMonitor monitor = getMonitor();
			if (monitor == null)
				log.info("SYNC_2_ASYNC"+" DlgcSignalDetector:: " + cmd + " in a synchronous mode but note DlgcSync2AsyncMonitor is NULL");
			else 
			{						
				monitor.setExceptionType(extype);
				log.debug("SYNC_2_ASYNC"+" DlgcSignalDetector:: " + cmd + " calling Monitor notifyRequestCompleted");
				monitor.notifyRequestCompleted(bStatus, statusMsg);
				log.debug("SYNC_2_ASYNC"+" DlgcSignalDetector:: " + cmd + " returning from Monitor notifyRequestCompleted");												
			}		
		}
	}	
	@Override
	public void receiveSignals(int numSignals, Parameter[] patterns,
			RTC[] rtcs, Parameters params) throws MsControlException {
		Parameters executionParams = null;

		try
		{
			// Parameters are checked before getParameters merges them, so an unknown key fails
			// before the RTC and join checks. These failures throw without calling monitorNotify,
			// unlike the RTC and join failures below.
			verifyParameterSupport(params);
			logPassedInPatterns(patterns);		
			executionParams = getParameters(params);
			
			String result  = verifyRTCSupport(rtcs);
	
			if (result != null) 
			{
				log.info(result);
				monitorNotify("SignalDetecgtor",result,false,com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.UNSUPPORTED_EXCEPTION);
		    	throw new UnsupportedException(result);
			}
			try
			{  	
				
				String errorMsg =  "Record Aborted..not joined to either a Network Connection or Mixer";
				
				// The container is cast to DlgcMediaGroup, so this method needs the detector to
				// belong to such a group; an unjoined group is refused with a JoinException before
				// the FSM is touched.
				boolean isJOINED = ((DlgcMediaGroup)this.container).isJoinedToNetworkConectionOrMixer();
				if (! isJOINED)
				{	
					monitorNotify("record",errorMsg,false,com.quanenix.dialogic.javax.media.mscontrol.DlgcSync2AsyncMonitor.TYPE_OF_EXCEPTIONS.JOIN_EXCEPTION);				
					throw new JoinException (errorMsg);
				}
				log.info("JSR309 API REQUEST:SignalDetector receiveSignals() : MG MEDIA OBJID: "
						+ ((DlgcMediaGroup)this.container).getMediaObject());
				// The merged executionParams, not the raw params, are passed on, together with the
				// pattern array as given.
				myFSM.evReceiveSignals(numSignals, patterns, rtcs, executionParams);
			}
			catch(MsControlException msex)
			{			
				log.debug("signal detector-Exception ... Inside Signal Detector Re-Throw");
				throw msex;
			}
		}
		catch(MsControlException mex)
		{
			// Every MsControlException from the steps above, including the UnsupportedException
			// and JoinException, reaches here once and is logged at error level before being
			// rethrown unchanged.
			String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
			log.error(appLogId + "signal detector-Exception Rejecting receiveSignals method because: ",mex);
			throw mex;
		}
	}
	private void logPassedInPatterns(Parameter[] patterns)
	{	
		log.debug("DlgcSignalDetector: The Following patterns have been passed to the receiveSignals Method:");
		// A null pattern array is allowed here and only logged.
		if ( patterns == null) 
		{
			log.debug("DlgcSignalDetector: No patterns were passed in");
			return;
		}
		for(Parameter p:patterns)
			log.debug("Passed In Pattern: " +  p.toString());
	}
	@Override
	public void stop() {
		
		log.debug("Entering DlgcSignalDetector::stop()");
		
		// stop does not throw to its caller: an MsControlException from the FSM is logged and
		// swallowed.
		try 
		{
			log.debug("DlgcSignalDetector:: calling myFSM.evStop()");
			
			log.info("JSR309 API REQUEST:SignalDetector stop(): MG MEDIA OBJID: "
					+ ((DlgcMediaGroup)this.container).getMediaObject());
			
			myFSM.evStop();
			
			log.debug("DlgcSignalDetector:: return from myFSM.evStop()");
		} 
		catch (MsControlException mse) 
		{
			String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
			log.error(appLogId + "Can't stop: ", mse);
		}
		log.debug("Leaving DlgcSignalDetector::stop()");		
	}

	public DlgcSignalDetector(MediaGroup mg) 
	{ 
		super(mg);
		// The MediaGroup passed in must also be a DlgcResourceContainer, or this cast throws
		// ClassCastException.
		myFSM = new DlgcSigDetectorFSM((DlgcResourceContainer) mg);
		detectorCreatedInMediaServer = false;
		filterPatterns = false;
	}
	/**
	 * Rejects any passed in parameter that is not supported and turns on
	 * pattern filtering when FILTERED_PATTERNS is passed.
	 */
	protected void verifyParameterSupport(Parameters params) throws MsControlException
	{		
		// The flag is cleared first so a FILTERED_PATTERNS from an earlier call does not carry
		// over; it is set again only when this call's parameters include it. With NO_PARAMETER the
		// check ends at once and the flag stays false.
		setFilterPatterns(false);
		if(params == Parameters.NO_PARAMETER)
			return;
		
		Set<Map.Entry<javax.media.mscontrol.Parameter,java.lang.Object>> entries = params.entrySet();
		Iterator<Map.Entry<Parameter, Object>> it = entries.iterator();
		while(it.hasNext())
		{
			Map.Entry<Parameter, Object> val=it.next();
			log.debug("Passed In Parameter: " +  val.getKey().toString());
			// The first key missing from supportedParameters ends the loop with an exception, so
			// later keys are not checked and the filter flag may already have been set by an
			// earlier key.
			if (!supportedParameters.containsKey(val.getKey()))
			{	
				String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
				throw new MsControlException(appLogId + "The following passed in parameter is not supported: " +
						val.getKey().toString());
			}
			Parameter parmKeyValName =val.getKey();

			if ((parmKeyValName.equals(FILTERED_PATTERNS)))
			{
				log.debug("FILTERED_PATTERNS ACTIVE");				
				setFilterPatterns(true);					
			}
		}
	}	
	public void setFilterPatterns(boolean b)
	{
		filterPatterns = b;		
	}
	public boolean getFilterPatterns()
	{
		return filterPatterns;
		
	}
	/**
	 * Checks the passed RTCs; only a STOP action triggered by
	 * DETECTION_OF_ONE_SIGNAL is accepted.
	 * @param rtcs - array of RTCs
	 * @return - an error message for the first unsupported RTC, or null.
	 */
	protected String verifyRTCSupport(RTC[] rtcs) throws MsControlException
	{
		String result = null;
		if (rtcs == null) return result;		
		for (RTC aRtc : rtcs) 
		{					
			// Both tests use reference comparison, so the RTC must carry the very Player.STOP and
			// DETECTION_OF_ONE_SIGNAL constants. For example, an RTC of DETECTION_OF_ONE_SIGNAL
			// with Player.STOP passes, while one with any other action makes the result read RTC
			// not supported followed by that action's text.
			if (aRtc.getAction() != Player.STOP
					|| aRtc.getTrigger() != DETECTION_OF_ONE_SIGNAL) {
				result = "RTC not supported: " + aRtc.getAction().toString();
				break;
			}
		}
		return result;
		
	}
	/**
	 * Pattern verification is not supported; the request is always rejected.
	 */
	protected void verifyPatternSupport(Parameters patterns) throws MsControlException
	{	
		String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";

		throw new MsControlException(appLogId + "Rejecting request because passed in patterns are not supported by this release.");
	}
	@Override
	protected DlgcParameters getSupportedParameters()
	{
		return supportedParameters;
	}
	public static DlgcParameters loadSupportedParameters()
	{
		return supportedParameters;
	}
	public static void loadSupportedFeatures(DlgcSupportedFeatures sf)
	{
		// Merges this class's parameters, event types, values and qualifiers into the caller's
		// object; the trigger set built in the static block is not copied across.
		sf.appendSfParameters(supportedFeatures.getSupportedParameters());
		sf.appendSfEventTypes(supportedFeatures.getSupportedEventTypes());
		sf.appendSfValues(supportedFeatures.getSupportedValues());
		sf.appendSfQualifiers(supportedFeatures.getSupportedQualifiers());
	}
	public enum SIGNAL_TYPES {NONE,PLAY_AND_COLLECT,ASYNC_COLLECT,COLLECT};
	/**
	 * Starts as NONE and changes only through setSignalingType.
	 */
	protected SIGNAL_TYPES signalType = SIGNAL_TYPES.NONE;
	
	public void setSignalingType(SIGNAL_TYPES st)
	{
		signalType = st;
	}
	public SIGNAL_TYPES getSignalingType()
	{
		return signalType;
	}  
	public static HashMap<String,Value> SignalConstantTable= null;
	public static HashMap<String,String> SignalConstantNameTable =null;
	
	static {
		// Static initializers run in source order: supportedParameters and supportedFeatures are
		// ready before this block, and the null initializers of the two table fields run before
		// it, so the tables built here are kept.
		supportedParameters = new DlgcParameters();	
		
		
		supportedParameters.put(INITIAL_TIMEOUT, DlgcSDInitTimeoutParameter.instance);
		supportedParameters.put(INTER_SIG_TIMEOUT, DlgcSDSigTimeoutParameter.instance);
		supportedParameters.put(PROMPT, DlgcSDPromptParameter.instance);
		supportedParameters.put(ENABLED_EVENTS, DlgcSDEnableEventParameter.instance);
		supportedParameters.put(BUFFER_SIZE, DlgcSDBufferSizeParameter.instance);
		supportedParameters.put(BUFFERING, DlgcSDBufferingParameter.instance);
		supportedParameters.put(MAX_DURATION, DlgcSDMaxDurationParameter.instance);
		supportedParameters.put(FILTERED_PATTERNS, DlgcSDMaxDurationParameter.instance);
		supportedParameters.put(Player.AUDIO_CODEC, DlgcAudioCodecParameter.instance);
    	//Set Supported Features
    	//==========================	    	
		Set<Parameter> sp = new HashSet<Parameter>();
		    		    	
		sp.add(INITIAL_TIMEOUT);
		sp.add(INTER_SIG_TIMEOUT);
		sp.add(BUFFER_SIZE);
		sp.add(BUFFERING);
		sp.add(PROMPT);
		sp.add(ENABLED_EVENTS);
		sp.add(MAX_DURATION);
		 
		// Registers PATTERN[0] through PATTERN[31] both as accepted parameters and as advertised
		// features; Pattern_Count is a compile-time constant, so using it before its declaration
		// is legal.
		for(int i=0;i<DlgcSignalDetector.Pattern_Count;i++)
		{
			supportedParameters.put(PATTERN[i], DlgcSDPatternParameter.instance);
			sp.add(PATTERN[i]);
		}
    	
		supportedFeatures.setSfParameters(sp);
				 								
		Set<EventType> sev =  new HashSet<EventType>();	
		sev.add(SignalDetectorEvent.FLUSH_BUFFER_COMPLETED);
		sev.add(SignalDetectorEvent.SIGNAL_DETECTED);
		sev.add(SignalDetectorEvent.RECEIVE_SIGNALS_COMPLETED);
		sev.add(SignalDetectorEvent.OVERFLOWED);
		supportedFeatures.setSfEventTypes(sev);
		
		Set<Trigger> trig = new HashSet<Trigger>();
		trig.add(SignalDetector.DETECTION_OF_ONE_SIGNAL);
		supportedFeatures.setSfTriggers(trig);
		
		Set<Qualifier> sq = new HashSet<Qualifier>();
		sq.add(SignalDetectorEvent.PROMPT_FAILURE);
		sq.add(SignalDetectorEvent.DURATION_EXCEEDED);
		sq.add(SignalDetectorEvent.NUM_SIGNALS_DETECTED);
		sq.add(SignalDetectorEvent.INITIAL_TIMEOUT_EXCEEDED);
		sq.add(SignalDetectorEvent.INTER_SIG_TIMEOUT_EXCEEDED);
		sq.add(SignalDetectorEvent.PROMPT_FAILURE);
		supportedFeatures.setSfQualifiers(sq);
		
		SignalConstantTable = null;
		//Put an entry for all the digit constants 0 - 9, *, #A-D
		SignalConstantNameTable = null;
		// useHackDetector is declared later with no initializer, so this true is what
		// processSipInfoResponse sees; an initializer added to that declaration would run after
		// this block and replace it.
		useHackDetector = true; 
		
			// Maps each one-character DTMF symbol to its SignalConstants value;
			// DlgcSignalDetectorEvent looks up each character of its signal string here, so 5
			// gives DTMF_5 and # gives DTMF_HASH.
			SignalConstantTable = new HashMap<String,Value>();
			SignalConstantTable.put("0",SignalConstants.DTMF_0);
			SignalConstantTable.put("1",SignalConstants.DTMF_1);
			SignalConstantTable.put("2",SignalConstants.DTMF_2);
			SignalConstantTable.put("3",SignalConstants.DTMF_3);
			SignalConstantTable.put("4",SignalConstants.DTMF_4);
			SignalConstantTable.put("5",SignalConstants.DTMF_5);
			SignalConstantTable.put("6",SignalConstants.DTMF_6);
			SignalConstantTable.put("7",SignalConstants.DTMF_7);
			SignalConstantTable.put("8",SignalConstants.DTMF_8);
			SignalConstantTable.put("9",SignalConstants.DTMF_9);
			SignalConstantTable.put("A",SignalConstants.DTMF_A);
			SignalConstantTable.put("B",SignalConstants.DTMF_B);
			SignalConstantTable.put("C",SignalConstants.DTMF_C);
			SignalConstantTable.put("D",SignalConstants.DTMF_D);
			SignalConstantTable.put("#",SignalConstants.DTMF_HASH);
			SignalConstantTable.put("*",SignalConstants.DTMF_STAR);			

			
			// Maps the text form of the first sixteen pattern parameters to the same symbols, for
			// example PATTERN[10] to A and PATTERN[15] to *; PATTERN[16] through PATTERN[31] have
			// no entry.
			SignalConstantNameTable = new HashMap<String,String>();
			SignalConstantNameTable.put(PATTERN[0].toString(), "0");
			SignalConstantNameTable.put(PATTERN[1].toString(), "1");
			SignalConstantNameTable.put(PATTERN[2].toString(), "2");
			SignalConstantNameTable.put(PATTERN[3].toString(), "3");
			SignalConstantNameTable.put(PATTERN[4].toString(), "4");
			SignalConstantNameTable.put(PATTERN[5].toString(), "5");
			SignalConstantNameTable.put(PATTERN[6].toString(), "6");
			SignalConstantNameTable.put(PATTERN[7].toString(), "7");
			SignalConstantNameTable.put(PATTERN[8].toString(), "8");
			SignalConstantNameTable.put(PATTERN[9].toString(), "9");
			SignalConstantNameTable.put(PATTERN[10].toString(), "A");
			SignalConstantNameTable.put(PATTERN[11].toString(), "B");
			SignalConstantNameTable.put(PATTERN[12].toString(), "C");
			SignalConstantNameTable.put(PATTERN[13].toString(), "D");
			SignalConstantNameTable.put(PATTERN[14].toString(), "#");
			SignalConstantNameTable.put(PATTERN[15].toString(), "*");
			
		}

	@Override
	public void processSipInfoResponse(SipServletResponse sipResponse,DlgcSipConnectorContentIdsProxy sipReqProxy) 
	{
		String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - "; 

		try {		
			// The FSM sees the response first; if it throws, the RESOURCE attribute below is not
			// set and the failure is only logged, not passed to the caller.
			myFSM.evSipInfo(sipResponse);
			if (useHackDetector)
			{	
				//If any Detector is being created the RESOURCE attribute has to be set here
				log.debug(appLogId + "**************************** RESOURCE setAttribute enabled *********************");
				// With useHackDetector on, the proxy is stored under the RESOURCE key on the SIP
				// session of the request that drew this response.
				sipResponse.getRequest().getSession().setAttribute("RESOURCE", sipReqProxy);
			}
			
		} catch (MsControlException ex) 
		{
			log.error(appLogId + "processSipInfoResponse fail for Async Dtmf due to : ", ex);
		}		
	}
	public static final int Pattern_Count = 32;
	
	public static boolean useHackDetector;
	
	@Override
	public DlgcSignalDetectorProxy getProxy() 
	{
		// A new proxy is built on each call from the container's proxy id and the session's proxy
		// id and media object; the container must be a DlgcResourceContainer and its session a
		// DlgcMediaSession.
		DlgcResourceContainer container = (DlgcResourceContainer)this.container;
	
		String componentProxyId = container.getProxyId();		
		String sasId = ((DlgcMediaSession)container.getMediaSession()).getProxyId();
		String msObjId = ((DlgcMediaSession)container.getMediaSession()).getMediaObject();
		
		return new DlgcSignalDetectorProxy(sasId, componentProxyId,msObjId);
	}

	/**
	 * Starts false in the constructor and changes only through setCreatedInMediaServer.
	 */
	public boolean getCreatedInMediaServer() {
		return detectorCreatedInMediaServer;
	}

	public void setCreatedInMediaServer(boolean created) 
{	
	detectorCreatedInMediaServer = created;
}
}

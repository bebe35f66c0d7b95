package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcSupportedFeatures;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;
import com.quanenix.dialogic.javax.media.mscontrol.signals.parameters.DlgcSGSignalLengthParameter;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipConnectorContentIdsProxy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.MediaGroup;
import javax.media.mscontrol.mediagroup.signals.SignalGenerator;
import javax.media.mscontrol.mediagroup.signals.SignalGeneratorEvent;
import javax.media.mscontrol.resource.RTC;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Emits signals by handing a string to the media group's Player; it has no media path of its own.
 */
public class DlgcSignalGenerator extends
		DlgcResource<ResourceContainer, SignalGeneratorEvent> implements
		SignalGenerator {

	public DlgcSignalGenerator(MediaGroup mediagroup) {
	    super(mediagroup);
		// The constructor never fails; if getPlayer throws, thePlayer stays null.
		try {
			thePlayer = (DlgcPlayer)mediagroup.getPlayer();
		} catch (MsControlException e) {
			log.error("Exception creating Signal Generator: ", e);
		}
	}

	private static final long serialVersionUID = 1L;
	/**
	 * The supported parameters for a Signal Generator Resource
	 */
    private static DlgcParameters supportedParameters;
    /**
     * The supported features for a signal generator
     */
    private static DlgcSupportedFeatures supportedFeatures = new DlgcSupportedFeatures();
    private static Logger log = LoggerFactory.getLogger(DlgcSignalGenerator.class);
    private DlgcPlayer thePlayer;

	/**
	 * Parameters are checked before conversion, so an unsupported key rejects the call before
	 * anything reaches the player.
	 */
	public void emitSignals(Value[] valueList, RTC[] rtcMap, Parameters param)
			throws MsControlException {
		Parameters executionParams = null;

        //Verify parameter support of parameters and return the execution parameters object...
        //if verification failed... throw 'unsupported' exception
		try {
		    verifyParameterSupport(param);
	        executionParams = getParameters(param);
			verifyRTCSupport(rtcMap);
		}
		catch(MsControlException mex) {
			log.error("Rejecting emitSignal method because: ", mex);
			throw mex;
		}
		
		//Convert the value array to string to pass down to player.
		StringBuilder digits = new StringBuilder();
		// Reverse lookup: each Value appends every table key whose value equals it, in table
		// iteration order. A Value with no matching key adds nothing, so the resulting string can
		// be shorter than valueList.
		for (Value value : valueList)
			for (Map.Entry<String, Value> digit : DlgcSignalDetector.SignalConstantTable.entrySet())
				if (digit.getValue().equals(value)) digits.append(digit.getKey());
		// Passes the parameters returned by getParameters, not the raw argument.
		emitSignals(digits.toString(), rtcMap, executionParams);
	}

	/**
	 * Callers of this overload skip verifyParameterSupport; their parameters reach the player
	 * unchecked.
	 */
	@Override
	public void emitSignals(String str, RTC[] rtcMap, Parameters param)
			throws MsControlException {
		
		//pass down to Player with this as resource.
		thePlayer.playDtmfSignals(this, str, rtcMap, param);
	}

	@Override
	public void stop() {
		thePlayer.stop(false);
	}

	@Override
	protected DlgcParameters getSupportedParameters() {
	    return supportedParameters;
	}

    @Override
	public void processSipInfoResponse(SipServletResponse resp, DlgcSipConnectorContentIdsProxy proxy) {
	}

    /**
     * Ensure all parameters have been passed in are supported
     * @param params  Parameters to be validated for support
     * @throws MsControlException if a parameter is not supported
     */
	protected void verifyParameterSupport(Parameters params) throws MsControlException {

        // return if the default NO_PARAM was passed in...
        if(params == Parameters.NO_PARAMETER) return;

        // main loop checking all passed in params are supported (on the getSupportedParameter list)
        Set<Map.Entry<Parameter, Object>> entries = params.entrySet();
        Iterator<Map.Entry<Parameter, Object>> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<Parameter, Object> val = it.next();
            if (!supportedParameters.containsKey(val.getKey())) {  //supportParameters is the class global defined list of supported parameters...
                throw new MsControlException(
                    "The following passed in parameter is not supported: "
                            + (val.getKey()).toString() );
            }
        }
	}

	protected void verifyRTCSupport(RTC[] rtcMap) throws MsControlException {
		
		//TBD:  need to verfiy RTC parameters are supported
	}

    /**
     * Returns the parameters supported by this resource.
     * 
     * @return the supported DlgcParameters
     */
    public static DlgcParameters loadSupportedParameters(){
        return (supportedParameters);
    }

    /**
     * Appends the features supported by this resource to the given
     * supported features.
     */
    public static void loadSupportedFeatures(DlgcSupportedFeatures supportedFeatures) {
        supportedFeatures.appendSfParameters(DlgcSignalGenerator.supportedFeatures.getSupportedParameters());
        supportedFeatures.appendSfEventTypes(DlgcSignalGenerator.supportedFeatures.getSupportedEventTypes());
        supportedFeatures.appendSfValues(DlgcSignalGenerator.supportedFeatures.getSupportedValues());
        supportedFeatures.appendSfQualifiers(DlgcSignalGenerator.supportedFeatures.getSupportedQualifiers());
    }

    // load supported parameters at class load time.
    static{
        //ADD ONLY TRUE support features (...NOT the ones in the Resource.class) to this section
        
        //all supported parameters entered here... 
        supportedParameters = new DlgcParameters();
        // supported parameter: SignalLength
        supportedParameters.put(SignalGenerator.SIGNAL_LENGTH,
                DlgcSGSignalLengthParameter.instance);

        // supported feature added: signal length
        Set<Parameter> sp = new HashSet<Parameter>();
        sp.add(SignalGenerator.SIGNAL_LENGTH);
        supportedFeatures.setSfParameters(sp);

        // supportable feature added: Event Emit Completed
        Set<EventType> sev = new HashSet<EventType>();
        sev.add(SignalGeneratorEvent.EMIT_SIGNALS_COMPLETED);
        supportedFeatures.setSfEventTypes(sev);

        // supportable feature added: Qualifer.STOPPED
        Set<Qualifier> sq = new HashSet<Qualifier>();
        sq.add(SignalGeneratorEvent.STOPPED);
        supportedFeatures.setSfQualifiers(sq);
    }

    /**
     * Builds a serializable proxy for this signal generator.
     */
    public DlgcSignalGeneratorProxy getProxy() {
        DlgcResourceContainer container = (DlgcResourceContainer) this.container;

        String componentProxyId = container.getProxyId();
        String sasId = ((DlgcMediaSession)container.getMediaSession()).getProxyId();
        String msObjId = ((DlgcMediaSession)container.getMediaSession()).getMediaObject();
        return (new DlgcSignalGeneratorProxy(sasId, componentProxyId,msObjId));
    }

}

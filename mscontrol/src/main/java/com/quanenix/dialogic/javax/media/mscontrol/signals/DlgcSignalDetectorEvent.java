/*
 * Carries one signal detector result: a pattern index, -1 until set, and the raw detected signal
 * string, which getSignalBuffer turns into SignalConstants values through
 * DlgcSignalDetector.SignalConstantTable.
 */
package com.quanenix.dialogic.javax.media.mscontrol.signals;

import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;

import javax.media.mscontrol.Value;
import javax.media.mscontrol.mediagroup.signals.SignalDetector;
import javax.media.mscontrol.mediagroup.signals.SignalDetectorEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSignalDetectorEvent extends
		DlgcResourceEvent<SignalDetector> implements SignalDetectorEvent {
	private static Logger log = LoggerFactory.getLogger(DlgcSignalDetectorEvent.class);
	@Override
	public int getPatternIndex() {
		return patternIndex;
	}
    public void setPatternIndex(int patternIndex){
    	this.patternIndex = patternIndex;
    }
    public void setSignalString(String dtmfString){
    	this.signalString = dtmfString;
    }
	private static final long serialVersionUID = 1L;
	private int patternIndex = -1;
	private String signalString = null;
	/**
	 * Returned as is when there is no signal string, so that case yields a one-element array whose
	 * element is null.
	 */
	private Value[] signalValues = new Value[1];
     
	public DlgcSignalDetectorEvent(SignalDetector source) {
		super(source);		
	}

	@Override
	public Value[] getSignalBuffer() 
	{
		// The array is rebuilt from signalString on each call, one Value per character; for
		// example 12# gives DTMF_1, DTMF_2, DTMF_HASH, and a character absent from the table gives
		// null.
		int signalStringLen = signalString == null ? 0 : signalString.length();
		if (signalStringLen > 0)
		{
			signalValues = new Value[signalStringLen];
			for (int s = 0; s < signalStringLen; s++)
			{
				String signal = signalString.substring(s,s+1);
				signalValues[s] = DlgcSignalDetector.SignalConstantTable.get(signal);
			}
		}
		return signalValues;
	}

	public String getSignalString() {
		
		return signalString;
	}
	
}

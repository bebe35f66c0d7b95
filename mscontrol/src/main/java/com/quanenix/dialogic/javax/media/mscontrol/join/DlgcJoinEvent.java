/*
 * Join-completion event that carries the source joinable, the other joinable and the caller's
 * context. The two getters share a rule: when a joinable is a NetworkConnection, it is cast to
 * DlgcXNetworkConnection and its proxy is returned in its place, so listeners get the proxy rather
 * than the inner connection. Any other joinable is returned unchanged.
 */
package com.quanenix.dialogic.javax.media.mscontrol.join;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaEvent;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnectionProxy;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXNetworkConnection;

import java.io.Serializable;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.join.JoinEvent;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.networkconnection.NetworkConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This event is generated on completion of an operation to join two Joinables.
 */
public class DlgcJoinEvent extends DlgcMediaEvent<Joinable> implements JoinEvent  {
	
	private static Logger log = LoggerFactory.getLogger(DlgcJoinEvent.class);
	Joinable other;
	Serializable context;

	public DlgcJoinEvent(EventType eventType, Joinable source, Joinable other, Serializable context)
	{
		super(eventType,source);
		this.other = other;
		this.context = context;
	}

	/**
	 * With this constructor, other and context keep their default null, so getOtherJoinable and
	 * getContext return null.
	 */
	public DlgcJoinEvent(EventType eventType, Joinable source)
	{
		super(eventType,source);
		other = other;
	}



	/*  (non-Javadoc)
	 * @see javax.media.mscontrol.join.JoinEvent#getContext()
	 */
	public Serializable getContext()
	{
		return this.context;
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.join.JoinEvent#getOtherJoinable()
	 */
	public Joinable getOtherJoinable() {
		log.debug("DlgcJoinEvent::getOtherJoinable(): " + other);
		// A null other fails this test and is returned as null. A NetworkConnection that is not a
		// DlgcXNetworkConnection makes the cast below throw ClassCastException.
		if (other instanceof NetworkConnection)
		{
    		DlgcXNetworkConnection nc = (DlgcXNetworkConnection) other;
    		log.debug("getOtherJoinable(): MediaObject: " + nc.getMediaObject());        	
    		log.debug("getOtherJoinable(): NCOBJID: " + nc.toString());        	        	
            	
    		DlgcNetworkConnectionProxy ncprox =  (DlgcNetworkConnectionProxy) nc.getProxy();
            	
    		log.debug("PROXY getOtherJoinable(): NCOBJID: " + ncprox.toString());        	        	

    		// The proxy is returned rather than the connection itself.
    		return (Joinable) ncprox;
		}
    	else
    	{
            log.debug("ELSE getThisJoinable(): ORTHER NCOBJID: " + source.toString());    		
            return other;
    	}
	}

	/* (non-Javadoc)
	 * @see javax.media.mscontrol.join.JoinEvent#getThisJoinable()
	 */
	public Joinable getThisJoinable() {
		log.debug("DlgcJoinEvent::getThisJoinable(): " + source.toString());
		// The same rule as getOtherJoinable, applied to the event source.
		if (source instanceof NetworkConnection)
    	{
    		DlgcXNetworkConnection nc = (DlgcXNetworkConnection) source;
    		log.debug("getThisJoinable(): MediaObject: " + nc.getMediaObject());        	
    		log.debug("getThisJoinable(): NCOBJID: " + nc.toString());        	        	
            	
    		DlgcNetworkConnectionProxy ncprox =  (DlgcNetworkConnectionProxy) nc.getProxy();
            	
    		log.debug("PROXY getThisJoinable(): NCOBJID: " + ncprox.toString());        	        	

    		// Callers comparing this result with their own NetworkConnection reference must hold
    		// the proxy.
    		return (Joinable) ncprox;
    	}
    	else
    	{
            log.debug("ELSE getThisJoinable(): SOURCE NCOBJID: " + source.toString());    		
            return source;
    	}
	}

}

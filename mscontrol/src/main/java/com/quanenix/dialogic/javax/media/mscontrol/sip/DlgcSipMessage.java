/*
 * Serializable carrier for one SIP request sent on behalf of a media container: method, user,
 * content type, body, an optional transaction id, and a timeout read from the owner's
 * MediaSession.TIMEOUT parameter. Extra values go in attributeMap. The three JSR 309 callback ids
 * start as the string "NULL" and are changed through their accessors. The two constructors differ
 * only in whether a transaction id is given.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.join.JoinableContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSipMessage implements Serializable 
{
	private static final long serialVersionUID = 1L;		

	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger(DlgcSipMessage.class);
	
    /**
     * The owner's media session is what DlgcSipB2BUAWorkManager.execute reads to choose its
     * branch.
     */
    public JoinableContainer owner;
    public String method;
    public String user;
    public String contentType;
    public String content;
    public String transactionID;
    public int timeout;
    public Map<String, Object> attributeMap = new HashMap<String, Object>();
    public boolean useHack = false;
   
    /**
     * Starts as "EMPTY" until a caller assigns a dialog name.
     */
    public String dialogName;
    
    /**
     * Defaults to the literal string "NULL", not a null reference, so checks for an unset id must
     * compare against that string.
     */
    protected String jsr309CallbackResourceID;
    protected String jsr309CallContainerID;
    protected String jsr309NotifierResourceID;
    

    /**
     * The transaction id stays null. The timeout parameter is turned into text and parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException and the message is not
     * built.
     */
    public DlgcSipMessage(JoinableContainer owner,
                          String method,
                          String user,
                          String contentType,
                          String content
                          )
    {
       this.owner = owner;
       this.method = method;
       this.user = user;
       this.contentType = contentType;
       this.content = content;
       this.transactionID = null;
       this.timeout = Integer.valueOf(owner.getMediaSession().getParameters(null).get(MediaSession.TIMEOUT).toString());
       dialogName = "EMPTY";
       
       this.jsr309CallbackResourceID = "NULL";
       this.jsr309CallContainerID = "NULL";
       this.jsr309NotifierResourceID = "NULL";
       
       
    } 

    public DlgcSipMessage(JoinableContainer owner,
            String method,
            String user,
            String contentType,
            String content,
            String transId)
    {
    	this.owner = owner;
    	this.method = method;
    	this.user = user;
    	this.contentType = contentType;
    	this.content = content;
    	this.transactionID = transId;
    	this.timeout = Integer.valueOf(owner.getMediaSession().getParameters(null).get(MediaSession.TIMEOUT).toString());
    	dialogName = "EMPTY";
    	
    	this.jsr309CallbackResourceID = "NULL";
        this.jsr309CallContainerID = "NULL";
        this.jsr309NotifierResourceID = "NULL";
    }
    public void setJsr309CallbackResourceID(String id)
    {
    	this.jsr309CallbackResourceID = id;
    }
    
    public String getJsr309CallbackResourceID()
    {
    	return this.jsr309CallbackResourceID;
    }
    
    public void setJsr309CallbackContainerID(String id)
    {
    	this.jsr309CallContainerID = id;
    }
    
    public String getJsr309CallbackContainerID()
    {
    	return this.jsr309CallContainerID;
    }
    
    public void setJsr309NotifierResourceID(String id)
    {
    	this.jsr309NotifierResourceID = id;
    }
    
    public String getJsr309NotifierResourceID()
    {
    	return this.jsr309NotifierResourceID;
    }
    
}

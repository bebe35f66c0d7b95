package com.quanenix.dialogic.javax.media.mscontrol.asip;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class  DlgcaMediaServer implements Serializable
{
    String          userName;
	String          connectorIP          = null;
	Integer         iMediaServerPort     = null;
	String          sMediaServerIP       = null;
	boolean         msStatus             = false;
	Integer         connectorPort        = null;
	/**
	 * Set to "DlgcaMediaServer-" plus the index, so index 1 gives DlgcaMediaServer-1; the URI
	 * constructor always uses 1.
	 */
	String          mediaServerLookupName = null;

	/** interface version */
	private static final long serialVersionUID = 1L;
    private static Logger log = LoggerFactory.getLogger( DlgcaMediaServer.class);

    /**
     * Capture-group count of the last successful match in processMediaServerUri; it stays 0 on a
     * new object until a URI matches, and both is_MS_URI_DEFINED and the msmlValUsername
     * assignment test it against 3.
     */
    private int groupLenFound;
    protected boolean validUserNamePattern=false;
    /**
     * Returns true if the username contains msml=mediaServerName
     * @return the userNamePattern
     */
    public boolean isValidUserNamePattern()
    {
        return validUserNamePattern;
    }
    
    
    // URI_PATTERN looks like: 
    // sip:msml=msde-0@192.168.2.122:5070    
    private static final String IP_ADDR_PATTERN = 
            "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
    /**
     * Three capture groups: a user part of word characters and '=', four dot-separated numbers of
     * one to three digits, and a port of one to seven digits. For sip:msml=ms1@ followed by an
     * address and :5070, group 1 is msml=ms1, group 2 the address and group 3 is 5070.
     */
    private static final String URI_PATTERN =
            "sip:([\\w=]+)\\@(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}):(\\d{1,7})";
    
  

    /**
     * Used by the SIP manager when the media server is given by address and port properties; the
     * index only feeds the lookup name.
     */
    public DlgcaMediaServer (int index, String msIP, Integer msPort, String connectorIP, 
    		Integer connectorPort, boolean alive, boolean active)
    {
    	
    	log.debug("DlgcaMediaServer CTOR for STANDALONE MODE without msURI");
    	
    	int serverIndex   = index;
    	msStatus        = true;
    	mediaServerLookupName = "DlgcaMediaServer-" + serverIndex;
    	sMediaServerIP  = msIP;
    	iMediaServerPort = msPort;
    	this.connectorIP = connectorIP;
    	this.connectorPort = connectorPort;
        this.userName = null;
    }
    
    /**
     * Parses the URI before the connector fields are set; the lookup name is fixed to index 1,
     * matching the single map key the SIP manager uses.
     */
    public DlgcaMediaServer (String msURI, String connectorIP, 
    		Integer connectorPort, boolean alive, boolean active)
    {
    	
    	log.debug("DlgcaMediaServer CTOR for STANDALONE MODE WITH msURI");
    	
    	int serverIndex   = 1;
    	msStatus        = true;
    	mediaServerLookupName = "DlgcaMediaServer-" + serverIndex;
    	processMediaServerUri(msURI);
    	this.connectorIP = connectorIP;
    	this.connectorPort = connectorPort;
        // Runs after processMediaServerUri, so the parsed user part survives only in
        // msmlValUsername, not in userName.
        this.userName = null;
    }
    
    
    /**
     * Process the MEDIA_SERVER_URI passed to the connector
     * 1- extract the msmlvalUsername
     * 2- extract the MEDIA_SERVER_IP
     * 3- extract the MEDIA_SERVER_PORT
     * @param mediaServerUri
     */
    public void processMediaServerUri (String  mediaServerUri)
    {
        log.debug("processMediaServerUri CTOR supporting MEDIA_SERVE_URI: " + mediaServerUri);

        Pattern testPattern = Pattern.compile(URI_PATTERN);
        Matcher testMatcher = testPattern.matcher(mediaServerUri);
        int i = 0, 
            USERNAME_GROUP=1,
            IP_GROUP=2,
            PORT_GROUP=3;
        // find is unanchored and loops over every match, so if the text holds several URI-shaped
        // parts, the last one's fields overwrite the earlier ones.
        while (testMatcher.find()) 
        {
            
            groupLenFound = testMatcher.groupCount();
            if (groupLenFound != 0)
            {
                log.debug("processMediaServerUri::regex group: "    + testMatcher.group().trim());
                log.debug("processMediaServerUri::regex groupLenFound "  + groupLenFound);
            }
            // Groups are mapped by position: 1 is the user part, 2 the IP, 3 the port.
            for (i=1; i<=groupLenFound; i++)
            {
                String groupValue = testMatcher.group(i);
                if (groupValue == null)
                {
                    log.debug("processMediaServerUri::regex group(" + i + ") = NULL");
                    break;
                } 
                
                log.debug("processMediaServerUri::regex group(" + i + ") = " + groupValue);
                
                if (i==USERNAME_GROUP)
                {
                    userName = groupValue;
                    // A plain substring test, so msml= may appear anywhere in the user part.
                    if (userName.contains("msml="))
                    {
                        log.debug("processMediaServerUri Valid Username contains msml= as username");
                        validUserNamePattern = true;
                    }
                    else
                    {
                        log.error("processMediaServerUri Invalid Username does not contain msml= as username");
                        validUserNamePattern=false;
                    }
                }
                else if (i==IP_GROUP)
                {
                    sMediaServerIP = groupValue;
                }
                else if (i==PORT_GROUP)
                {
                    // The pattern admits only digits, at most seven of them, so the value always
                    // fits an Integer.
                    iMediaServerPort = Integer.valueOf(groupValue);
                }
            } // Done Looping on Group Value
            
        } // Done regex
        // Make sure we parsed all tokens correctly
        if (groupLenFound!= 3)
        {
            log.debug("processMediaServerUri::regex Invalid MEDIA_SERVER_URI: Major error..aborting");
        }
        else 
        {
            // Reached once a match has set groupLenFound to 3; with no match, groupLenFound keeps
            // its previous value and msmlValUsername is left as it was.
            msmlValUsername =  userName;
            log.debug("processMediaServerUri:: Setting msmlVal= " + msmlValUsername);
        }
    } // processMediaServerUri
    
    
    /**
     * Null until a URI parse reaches three groups or the setter is called.
     */
    protected String msmlValUsername = null;
    
    public String getmsmlValUsername()
    {
        return msmlValUsername;
    }
    
    public void setmsmlValUsername(String msmlVal)
    {
        this.msmlValUsername = msmlVal;
    }
    
    /**
     * Returns true if the media server URI was parsed into all three groups
     * @return true if the URI is defined
     */
    public boolean is_MS_URI_DEFINED()
    {
        if (groupLenFound == 3)
        {
            return true;
        }
        else
        {
            return false; 
        }
    }
}

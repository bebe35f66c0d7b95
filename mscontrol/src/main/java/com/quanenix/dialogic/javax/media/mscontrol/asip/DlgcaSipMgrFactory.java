/*
 * Keeps a single static DlgcaSipMgr along with the properties given when it was first built;
 * getConnectorProperties exposes those properties and returns null before the first call.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asip;

import java.util.Properties;

import javax.sip.SipException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcaSipMgrFactory
{
    private static DlgcaSipMgr instanceSingletonDlgcaSipMgr = null;
    private static Properties connectorPropertyInstance = null;
    
    private   static Logger           log = LoggerFactory.getLogger( DlgcaSipMgrFactory.class);
    /**
     * Synchronized so only one manager is built; once it is set, later calls return it and ignore
     * their arguments. A non-null msURI selects the URI constructor. If construction throws, the
     * field stays null and the next call retries, though the properties have already been
     * recorded.
     */
    public static synchronized DlgcaSipMgr  getDlgcaSipMgr(String msURI, Properties connectorProp) throws SipException
    {

        log.debug("Calling Singleton DlgcaSipMgr::getDlgcaSipMgr(msUri,Properties) "+
        		"returing instanceSingletonDlgcaSipMgr");
        
        if (instanceSingletonDlgcaSipMgr != null)
        {
            return instanceSingletonDlgcaSipMgr;
        }
        else
        {
            connectorPropertyInstance = connectorProp;
            if (msURI == null)
            {
                log.debug("Creating DlgcaSipMgr based on Media Server connector Property file");
                instanceSingletonDlgcaSipMgr = new DlgcaSipMgr(connectorProp);
            }
            else
            {
                log.debug("Creating DlgcaSipMgr based on Media Server passed in Media Server URI");
                instanceSingletonDlgcaSipMgr = new DlgcaSipMgr(msURI, connectorProp);
            }
            return instanceSingletonDlgcaSipMgr;
        }
        
    }
    
    public static Properties getConnectorProperties()
    {
        return connectorPropertyInstance;
    }
}

/*
 * Builds and owns one JAIN SIP stack for the connector, set up for a single media server. Either
 * constructor fills MediaServerMap under key 1, from the mediaserver.1.sip properties or from a
 * URI. It then creates, in a fixed order, the factories, the stack, listening points on the
 * connector IP and port, and providers bound to those points. Any SipException is logged and
 * rethrown, so no manager object is returned on failure. The transport setting in
 * DlgcInstrumentPropertyMgr picks UDP, TCP or both, and the transmit and receive managers are
 * created lazily around this shared instance.
 */
package com.quanenix.dialogic.javax.media.mscontrol.asip;

import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;

import gov.nist.javax.sip.stack.SIPTransactionStack;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;

import javax.sip.InvalidArgumentException;
import javax.sip.ListeningPoint;
import javax.sip.SipException;
import javax.sip.SipFactory;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.address.AddressFactory;
import javax.sip.header.HeaderFactory;
import javax.sip.message.MessageFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcaSipMgr implements Serializable
{
    /** interface version */
    private static final long serialVersionUID = 1L;
    private static Logger           log = LoggerFactory.getLogger( DlgcaSipMgrFactory.class);
   
    // Get information from default property file
    Properties connectorProperties     = null;
    
    // JAIN Related Objects
    SipStack                    sipStack        = null;
    SipFactory                  sipFactory      = null;
    AddressFactory              addressFactory  = null;
    HeaderFactory               headerFactory   = null;
    MessageFactory              messageFactory  = null;
    
    SipProvider                 udpSipProvider  = null;
    SipProvider                 tcpSipProvider  = null;
    
    ListeningPoint              tcpListeningPoint = null;
    ListeningPoint              udpListeningPoint = null;
    
    
    // Prefix of the JAIN stack name; a random suffix makes it unique
    final static String STACKNAME = "dlgca309Connector";
    
    /**
     * Passed to SipFactory.setPathName to choose the stack implementation by package prefix;
     * initSipStack relies on this when it casts the stack to the NIST SIPTransactionStack.
     */
    final static String STACKIMPLNAME = "gov.nist";
    
    // JMC User Information
    public final static String  DIALOGIC_SIP_USERNAME               = "dlgajmc";
   
    /**
     * Only key 1 is ever written or read; getActiveMediaServer returns that entry, which supplies
     * the connector IP and port used for binding.
     */
    Hashtable<Integer, DlgcaMediaServer> MediaServerMap = null;
    
    /**
     * Reads mediaserver.1.sip.address and mediaserver.1.sip.port from the given properties. If the
     * address is missing, no entry is stored, getActiveMediaServer returns null and a SipException
     * is thrown before any SIP object is built.
     */
    public DlgcaSipMgr(Properties connectorProp) throws SipException
    {
        
        log.debug("Entering DlgcaSipMgr::Ctor without msURI ");
        try
        {
            // Populate the Media Server HashTable
            MediaServerMap = new Hashtable<Integer, DlgcaMediaServer>();
            loadMediaServerProperties(connectorProp);
            DlgcaMediaServer ms = getActiveMediaServer();
            if (ms == null)
            {
                throw new SipException (
                    "NULL DlgcaMediaServer make sure the internal Connector Media Server "+
                    "Representation is loaded correctly");
            }
            // Order matters: the stack is created from sipFactory, the listening points from the
            // stack, and the providers from those points, so each step needs the one before it.
            initSipFactories();
            initSipStack(ms);
            createListeningPoints(ms);
            createSipProviders(ms);
        } catch(SipException sipEx)
        {
            log.error(sipEx.toString());
            throw sipEx;
        }
    }
    
    /**
     * Same steps as the other constructor, but the media server comes from the URI; an entry is
     * stored even when the URI does not match the pattern.
     */
    public DlgcaSipMgr(String msURI, Properties connectorProp) throws SipException
    {
        
        log.debug("Entering DlgcaSipMgr::Ctor Properties with msURI");
        try
        {
            // Populate the Media Server HashTable
            MediaServerMap = new Hashtable<Integer, DlgcaMediaServer>();
            loadMediaServerProperties(msURI,connectorProp);
            DlgcaMediaServer ms = getActiveMediaServer();
            if (ms == null)
            {
                throw new SipException (
                    "NULL DlgcaMediaServer make sure the internal Connector Media Server "+
                    "Representation is loaded correctly");
            }
            initSipFactories();
            initSipStack(ms);
            createListeningPoints(ms);
            createSipProviders(ms);
        } catch(SipException sipEx)
        {
            log.error(sipEx.toString());
            throw sipEx;
        }
    }
    
    
    /**
     * This method will intialize and setup the various factories used by the JAIN sipstack
     * 
     * @throws SipException
     */
    private void initSipFactories() throws SipException
    { 
        log.debug("DlgcaSipMgr::initSipFactories:: Entering");
        // SipFactory.getInstance returns the JAIN SIP singleton, so the path name set next applies
        // to every stack later created from it.
        sipFactory      = SipFactory.getInstance();
        sipFactory.setPathName(STACKIMPLNAME);
        addressFactory  = sipFactory.createAddressFactory();
        headerFactory   = sipFactory.createHeaderFactory();
        messageFactory  = sipFactory.createMessageFactory();
        log.debug("DlgcaSipMgr::initSipFactories:: Leaving");
    } // setUpFactories()
    
    /**
     * This method creates a JAIN sipStack Object and sets its receive thread pool size
     * 
     * @param ms building blocks for remote conneciton
     * @throws SipException
     */
    private void initSipStack(DlgcaMediaServer ms) throws SipException
    {
        log.debug("initSipStack:: Entering");
        Properties prop=new Properties();
       
        // Masking with 0xfffffff keeps the low 28 bits of nanoTime, giving a non-negative seed;
        // the first nextInt from it may be negative, so a name such as dlgca309Connector-12345 is
        // possible.
        int randomSeed = (int) System.nanoTime() & 0xfffffff;
        Integer randomSuffix = new Random(randomSeed).nextInt();
        
        String stackName = STACKNAME + randomSuffix.toString();
        prop.setProperty("javax.sip.STACK_NAME",  stackName);
        log.debug("initSipStack:: STACK_NAME: "  + stackName);
        
        log.debug("initSipStack IP ADDR: "  + ms.connectorIP);
        // The stack binds the connector's own IP, taken from DlgcInstrumentPropertyMgr, not the
        // media server's IP.
        prop.setProperty("javax.sip.IP_ADDRESS",  ms.connectorIP);
        prop.setProperty("gov.nist.javax.sip.TRACE_LEVEL","32");
        prop.setProperty("gov.nist.javax.sip.DEBUG_LOG","dlg309StandaloneDebug.txt");
        prop.setProperty("gov.nist.javax.sip.SERVER_LOG","dlg309StandaloneLog.txt");
        
        sipStack          = sipFactory.createSipStack(prop);
        // The cast holds because STACKIMPLNAME selected the gov.nist implementation; the receive
        // thread pool size comes from the connector's instrument properties.
        if (sipStack!=null)
        {
            Integer rcvThreadQueSize = DlgcInstrumentPropertyMgr.connectorSipStandaloneRcvThreadIVal;
            log.debug("setting sipStack thread receive queue size: " + rcvThreadQueSize.toString() );
            ((SIPTransactionStack)sipStack).setThreadPoolSize(rcvThreadQueSize);
        }
        log.debug("initSipStack:: Leaving");
    }
    
    private void createListeningPoints(DlgcaMediaServer ms) throws SipException
    {
        try
        {
            log.debug("createListeningPoints:: ipAddress: " + ms.connectorIP+ " Port: " + ms.connectorPort.toString());
            // With TCP_UDP both points share the same IP and port on different transports; any
            // value other than TCP_UDP or UDP falls through to TCP only.
            if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal ==  DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.TCP_UDP)
            {
                log.debug("createListeningPoints:: Creating two Listening Points one for TCP and the other for UDP " +
                    "as directed by the connector property file");
                udpListeningPoint =  sipStack.createListeningPoint(ms.connectorIP, ms.connectorPort , "udp");
                tcpListeningPoint =  sipStack.createListeningPoint(ms.connectorIP, ms.connectorPort , "tcp");
            }
            else if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal ==  DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.UDP)
            {
                log.debug("createListeningPoints:: Creating one Listening Points one for UDP " +
                    "as directed by the connector property file");
                udpListeningPoint = sipStack.createListeningPoint(ms.connectorIP, ms.connectorPort, "udp");
            }
            else
            {
                log.debug("createListeningPoints:: Creating one Listening Points one for TCP " +
                "as directed by the connector property file");
                tcpListeningPoint = sipStack.createListeningPoint(ms.connectorIP, ms.connectorPort, "tcp");
            }
        } catch (InvalidArgumentException e)
        {
            log.error(e.toString());
            // Rewrapped as a SipException so the constructors' catch logs and rethrows it like
            // other setup failures; the original exception is only logged.
            throw new SipException("Invalid LIsteningPoint IP-PORT-TRANSPORT passed to sipStack." +
            		 "createListeningPoint method");
        }
    }
    
    private void createSipProviders(DlgcaMediaServer ms) throws SipException
    {
        log.debug("createSipProviders:: ipAddress: " + ms.connectorIP+ " Port: " + ms.connectorPort.toString());
        // The branches mirror createListeningPoints: UDP builds only the UDP provider, any value
        // other than UDP and TCP_UDP builds only TCP, and TCP_UDP builds both, so each provider
        // gets a point that exists.
        if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal ==  DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.UDP)
        {
            log.debug("createSipProviders:: creatingProvider for transport : UDP Only");
            udpSipProvider = sipStack.createSipProvider(udpListeningPoint);
        }
        else if (DlgcInstrumentPropertyMgr.connectorSipStandloneTransportEVal !=  DlgcInstrumentPropertyMgr.ECONNECTOR_SIP_STANDALONE_TRANSPORT.TCP_UDP)
        {
            log.debug("createSipProviders:: creatingProvider for transport : UDP Only");
            tcpSipProvider = sipStack.createSipProvider(tcpListeningPoint);
        }
        else // BOTH TCP/UDP
        {
            log.debug("createSipProviders:: creatingProvider for transport : UDP Only");
            udpSipProvider = sipStack.createSipProvider(udpListeningPoint);
            
            log.debug("createSipProviders:: creatingProvider for transport : UDP Only");
            tcpSipProvider = sipStack.createSipProvider(tcpListeningPoint);
        }
    }

    DlgcaSipXmitMgr dlgcaSipXmitMgr = null;
    /**
     * Created on the first call with this manager and reused afterwards; the receive manager below
     * follows the same pattern.
     */
    public DlgcaSipXmitMgr getDlgcaSipXmitMgr()
    {
        if (dlgcaSipXmitMgr ==  null)
        {
            dlgcaSipXmitMgr = new DlgcaSipXmitMgr(this);
            return dlgcaSipXmitMgr;
        }
        return dlgcaSipXmitMgr;
    }
    
    DlgcaSipRcvMgr dlgcaSipRcvMgr = null;
    public DlgcaSipRcvMgr getDlgcaSipRcvMgr()
    {
        if (dlgcaSipRcvMgr ==  null)
        {
            dlgcaSipRcvMgr = new DlgcaSipRcvMgr(this);
            return dlgcaSipRcvMgr;
        }
        return dlgcaSipRcvMgr;
    }
    
    
    /**
     * Returns the entry under key 1, or null when loadMediaServerProperties stored nothing.
     */
    DlgcaMediaServer getActiveMediaServer()
    {
        return MediaServerMap.get(1);
    }
    public static enum A_SIP_MGR_RUN_STATUS { STOPPED,   RUNNING };
    /**
     * Starts as STOPPED; start and stop only change this flag and do not touch the SIP stack or
     * providers.
     */
    private  A_SIP_MGR_RUN_STATUS aSipRunStatus = A_SIP_MGR_RUN_STATUS.STOPPED;
    public  A_SIP_MGR_RUN_STATUS  getaSipRunStatus()
    {
        return aSipRunStatus;
    }
    
    public void start()
    {
        aSipRunStatus= A_SIP_MGR_RUN_STATUS.RUNNING;
    }
    
    public void stop()
    {
        aSipRunStatus= A_SIP_MGR_RUN_STATUS.STOPPED;
    }
    
    private void loadMediaServerProperties(Properties properties) 
    {
        log.debug("Entering loadMediaServerProperties");
        // Fixed at 1, so the loop runs once and reads only the mediaserver.1 keys.
        int mediaServerCount= 1;
        // The connector address comes from static fields of DlgcInstrumentPropertyMgr, not from
        // the properties argument.
        String connectorIP = DlgcInstrumentPropertyMgr.connectorSipIPSVal;
        Integer connectorPort = DlgcInstrumentPropertyMgr.connectorSipPortIVal;
        for (int i = 1; i <= mediaServerCount; i++) {
            //MediaServer index (1-based)
            String msIpString="mediaserver."+i+".sip.address";
            String msPortString="mediaserver."+i+".sip.port";
            String msIp=properties.getProperty(msIpString);
            if (msIp!=null)
            {
                String toIP=msIp;
                // Default used when mediaserver.1.sip.port is absent. A port value that is not a
                // number makes Integer.valueOf throw NumberFormatException, which the
                // constructor's SipException catch does not handle.
                Integer msPort=5060;
                String msPortValue= properties.getProperty(msPortString);
                if (msPortValue != null)
                {
                    msPort=Integer.valueOf(msPortValue).intValue();
                }
                else
                {
                    log.debug("Media Server Port not defined in property file...SIP port is defaulted to 5060");
                }
                
                // The index and the map key are fixed to 1 rather than taken from i, matching
                // getActiveMediaServer.
                DlgcaMediaServer ms=new DlgcaMediaServer( 1, 
                    msIp, msPort, connectorIP, connectorPort, true, true);
                log.debug (">>>>>>>>>> DlgcMediaServer - Monitoring Media Server: "  + msIp.toString() +  " :" + msPort.toString());
                MediaServerMap.put(1,ms);
            }
            else
            {
                log.error("Cant create mediaServer object since" +
                    " the Media Server IP Address found in Property file IS NULL");
            }
            
        }
    }

    /**
     * On the URI path the media server object is always created and stored, so a parse failure
     * shows only through its is_MS_URI_DEFINED and msmlValUsername.
     */
    private void loadMediaServerProperties(String msURI, Properties properties) 
    {
        log.debug("Entering loadMediaServerProperties");
        String connectorIP = DlgcInstrumentPropertyMgr.connectorSipIPSVal;
        Integer connectorPort = DlgcInstrumentPropertyMgr.connectorSipPortIVal;
        DlgcaMediaServer ms=new DlgcaMediaServer( msURI, connectorIP, connectorPort, true, true);
        MediaServerMap.put(1,ms);
    }
 
}

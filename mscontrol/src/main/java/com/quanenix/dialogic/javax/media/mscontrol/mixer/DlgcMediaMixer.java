package com.quanenix.dialogic.javax.media.mscontrol.mixer;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcISipB2BUAMsProtocolBridge;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameter;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProtocolException;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableStream;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.parameters.DlgcEnabledEventsParameter;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.parameters.DlgcMaxPortsParameter;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipB2BUA;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipMessage;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.mail.MessagingException;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaEventListener;
import javax.media.mscontrol.MediaSession;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.WrongStateException;
import javax.media.mscontrol.join.Joinable;
import javax.media.mscontrol.join.JoinableContainer;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.mixer.MixerAdapter;
import javax.media.mscontrol.mixer.MixerEvent;
import javax.media.mscontrol.networkconnection.SdpPortManagerException;
import javax.media.mscontrol.resource.AllocationEvent;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Supports the javax.media.mscontrol.Joinable interface and
 * allows media joins within the context of a conferncing Mixer.
 *
 */
public class DlgcMediaMixer extends DlgcJoinableContainer implements MediaMixer {        

    /*
     * Logger
     */        
    private static Logger log = LoggerFactory.getLogger(DlgcMediaMixer.class);

    /**
     * Record of all the legs that are joined to the conference.
     */
    private List <DlgcNetworkConnection> confLegList;

    /**
     * Record of the legs with a video stream that are joined to the conference.
     */
    private List <DlgcNetworkConnection> confVideoLegList;

    /**
     * Reentrant lock guarding the conference leg lists.
     */
    private Lock confLegLock;

    /**
     * Reentrant lock guarding the region id map.
     */
    private Lock regionMapLock;

    /**
     * Max region number.
     */
    private static int maxRegions = 10;

    /**
     * Map of region id available  and not used
     */
    private Map <Integer, Boolean> regionIdMap;

    /**
     * Marks the returned id as used. Returns 0 when all ids 1..maxRegions are taken. Which free id
     * is returned depends on the map's iteration order.
     */
    public Integer getAvailableRegionId()
    {
        regionMapLock.lock();

        // 0 is never a key in the map, so it can only mean that no region was free.
        Integer Id = 0;
        for (Map.Entry<Integer, Boolean> entry : regionIdMap.entrySet())
        {
            if(entry.getValue() == true)
            {
                Id = entry.getKey();
                regionIdMap.put(Id, false);
                break;
            }
        }

        regionMapLock.unlock();
        return Id;
    }

    /**
     * Passing back 0, the "none free" result, is ignored, so callers need not check it first.
     */
    public void releaseRegionId(Integer Id)
    {
        regionMapLock.lock();

        //Can't mark not used 0 value an invalid case
        if(Id != 0 && Id <= maxRegions)
            regionIdMap.put(Id, true);

        regionMapLock.unlock();
    }

    /**
     * Returns the live list, not a copy. The Vector guards single calls; a caller that iterates
     * should hold getConfLegLock so adds and removes cannot interleave.
     */
    public List<DlgcNetworkConnection> getConfLegList()
    {
    	return confLegList;
    }
    
    public List<DlgcNetworkConnection> getConfVideoLegList()
    {
    	return confVideoLegList;
    }
    /**
     * Grab the lock on the conference leg lists
     */
    public void getConfLegLock()
    {
    	confLegLock.lock();
    }

    public void releaseConfLegLock()
    {
    	confLegLock.unlock();
    }
    
    /**
     * Adds the Jomc network connection leg to the 
     * conference.
     * 
     * @param nc the new leg to the conference.
     */    
    public void addNewConfLegToList(DlgcNetworkConnection nc)
    {
    	// Both lists change under one lock, so a holder of the lock never sees a video leg missing
    	// from the full list. Adding the same leg twice lists it twice.
    	confLegLock.lock();
    	confLegList.add(nc);

    	DlgcNetworkConnection.JoinableStreamMode iStreamMode = nc.getJoinableStreamMode();
    	
    	// Only AUDIO_VIDEO and VIDEO legs go on the video list; audio-only legs are kept on the
    	// full list alone.
    	if ((iStreamMode.equals(DlgcNetworkConnection.JoinableStreamMode.AUDIO_VIDEO)) ||
    		(iStreamMode.equals(DlgcNetworkConnection.JoinableStreamMode.VIDEO))) {
    		
    		confVideoLegList.add(nc);
    	}
    	confLegLock.unlock();
    }

    /**
     * Removes the Jomc network connection leg from the 
     * conference.
     * 
     * @param nc the  leg that is removing from the conference.
     */        
    public void removeConfLegFromList(DlgcNetworkConnection nc)
    {
    	confLegLock.lock();
    	// List.remove drops one occurrence per call. A leg that is not on the video list is simply
    	// not found there.
    	confLegList.remove(nc);
    	confVideoLegList.remove(nc);
    	confLegLock.unlock();
    }


    /**
     * List of all the JMC Event  listeners for this object
     */
    protected List<MediaEventListener<MixerEvent>> mediaMixerEventListenerList = new ArrayList<MediaEventListener<MixerEvent>>();

    /**
     * Unique Serial ID for this instance of the class
     */
    private static final long serialVersionUID = -2708197083894881414L;

    /**
     * Conference ID
     */
    protected String conferenceId;    

    /**
     * Indicate if the conference was created at the media server or not
     */
    protected boolean conferenceCreated = false;

    /**
     * Only the id is kept. getControlLegSAS looks the session up again by this id.
     */
    protected String mixerControlLegSASID = null;

    
    /**
     * Simple Constructor
     * @param cfg
     * @param ms
     * @param prefix
     */
    public DlgcMediaMixer(MediaConfig cfg, MediaSession ms, String prefix)
    {
        super(ms, prefix);
        initWithoutParameters(cfg, ms);
    }
    
    /**
     * Constructor using the default "MX-" prefix
     * @param cfg
     * @param ms
     */    
    public DlgcMediaMixer(MediaConfig cfg, MediaSession ms)
    {
        super(ms, "MX-");
        initWithoutParameters(cfg, ms);
    }

    /**
     * Initializes the mixer without parameters
     * @param cfg
     * @param ms
     */
    private void initWithoutParameters(MediaConfig cfg, MediaSession ms)
    {
        buildUri(this.getClass().getName());
        // Same value in both init paths.
        joinMasterPriority = 1;

        //Create Conf ID
        Random randomGenerator = new Random();
        // Example: nextInt gives 123456 and the low 32 bits of nanoTime give -98765, so the id is
        // "dlgcjmc-123456-98765". The int cast keeps only the low 32 bits, so the second part can
        // be negative.
        Integer confNumber = randomGenerator.nextInt(Integer.MAX_VALUE);
        Integer secondSeed =  (int)System.nanoTime();

        conferenceId = ("dlgcjmc-" + confNumber).concat(secondSeed.toString());
        log.debug("DlgcMediaMixer::initWithoutParameters: conferenceId: " + conferenceId);

        //Set defaults
        setDefaultParameters(getDefaultParameters());

        // Logs only. Runs after the conference id exists, so the log line can name it.
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "\n Creating conference = " + conferenceId);

        confLegList = new Vector <DlgcNetworkConnection>();
        confVideoLegList = new Vector <DlgcNetworkConnection>();
        confLegLock = new ReentrantLock();

        regionMapLock = new ReentrantLock();
        regionIdMap = new HashMap <Integer, Boolean>();
        // Marks ids 1 to maxRegions (1..10) as free. 0 is left out so that it can stand for "none
        // free".
        for(int i =1; i< (maxRegions + 1); i++)
        {
            regionIdMap.put(i, true);
        }

        config = cfg;
    }

    public DlgcMediaMixer(MediaConfig cfg, MediaSession ms, Parameters params, String prefix)
    {
        super(ms, prefix);
        initWithParameters(cfg, ms, params);
    }

    /**
     * Constructor with parameters using the default "MX-" prefix
     * 
     * @param cfg
     * @param ms
     * @param params
     */
    public DlgcMediaMixer(MediaConfig cfg, MediaSession ms, Parameters params)
    {
        super(ms, "MX-");
        initWithParameters(cfg, ms, params);
    }

    /**
     * Initializes the mixer with parameters.
     * First pull MEDIAOBJECT_ID out of the Parameters argument
     *
     * @param cfg
     * @param ms
     * @param params
     */
    private void initWithParameters(MediaConfig cfg, MediaSession ms, Parameters params)
    {
        String mediaMixerId = null;
        //If we have a parameter set look for the MEDIAOBJECT_ID
        if (null != params && params.isEmpty() == false)
        {
            // The key is matched by its toString, ignoring case. The last matching entry wins, and
            // its value becomes part of the URI.
            Set< Map.Entry <Parameter, Object> > paramSet = params.entrySet();
            Iterator< Map.Entry <Parameter, Object> > paramIt = paramSet.iterator();
            Map.Entry <Parameter, Object> pair = null;

            while (paramIt.hasNext())
            {
                pair = paramIt.next();
                if(pair.getKey().toString().equalsIgnoreCase("MEDIAOBJECT_ID"))
                {
                    mediaMixerId = pair.getValue().toString();
                }
            }
        }

        if(null != mediaMixerId)
            buildUri(this.getClass().getName() + "/" + mediaMixerId);
        else
            buildUri(this.getClass().getName());

        joinMasterPriority = 1;

        //Create Conf ID
        Random randomGenerator = new Random();
        Integer confNumber = randomGenerator.nextInt(Integer.MAX_VALUE);
        Integer secondSeed =  (int)System.nanoTime();
        conferenceId = ("dlgcjmc-" + confNumber).concat(secondSeed.toString());
        log.debug("DlgcMediaMixer::initWithParameters: conferenceId: " + conferenceId);

        //Default Parameters on create conference
        setDefaultParameters(getDefaultParameters());

        //Second override parameters with settings from function argument
        if(params != null)
            setParameters(params);

        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "\n Creating conference = " + conferenceId);
        
        config = cfg;

        confLegList = new Vector <DlgcNetworkConnection>();
        confVideoLegList = new Vector <DlgcNetworkConnection>();
        confLegLock = new ReentrantLock();

        regionMapLock = new ReentrantLock();
        regionIdMap = new HashMap <Integer, Boolean>();
        for(int i =1; i< (maxRegions + 1); i++)
        {
            regionIdMap.put(i, true);
        }
    }


    /**
     * Add a leg to the MediaMixer.
     */
    public void addLeg(DlgcSdpPortManager sdppm, DlgcMixerAdapter mxa)
    {
        // Failures are printed only: no INVITE goes out and the caller gets no exception.
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "DlgcMediaMixer::addLeg");

        try 
        {
            DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode mode = translateMixMode ((JoinableContainer)sdppm.getContainer());
            // Bytes become text with the platform default charset, and getBytes below uses the
            // same charset.
            String sdp = new String(sdppm.getUserAgentSessionDescription());

            // A network leg applies the new DTMF clamp setting, while a media group leg
            // (addLeg(mg)) keeps the previous one.
            String request = DlgcSipServlet.getProtocolBridge().
                                                            createConfigureLegMsg(mode,false,
                                                                                  mxa,
                                                                                  DlgcISipB2BUAMsProtocolBridge.DTMF_CLAMP_SETTINGS.USE_NEW_SETTING,
                                                                          null);

            // The user part "conf=<conferenceId>" addresses this mixer's conference at the media
            // server.
            String user = "conf=" + conferenceId;
            MimeMultipart content = new MimeMultipart();

            InternetHeaders sdpHeader = new InternetHeaders();
            sdpHeader.addHeader("Content-Type", "application/sdp");
            MimeBodyPart sdpBodyPart = new MimeBodyPart(sdpHeader, sdp.getBytes());


            InternetHeaders mscmlHeader = new InternetHeaders();
            mscmlHeader.addHeader("Content-Type", "application/mediaservercontrol+xml");
            MimeBodyPart mscmlBodyPart = new MimeBodyPart(mscmlHeader, request.getBytes());

            // The SDP part goes first and the MSCML request second. addLeg(mg) and
            // createConference use the same layout.
            content.addBodyPart(sdpBodyPart);
            content.addBodyPart(mscmlBodyPart);
    
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            content.writeTo(stream);
            
            // content.getContentType() carries the multipart boundary, so it must be sent together
            // with the body that this same object wrote.
            sendSipMessage (new DlgcSipMessage ((JoinableContainer)sdppm.getContainer(),"INVITE",
                                                user, content.getContentType(),
                                                stream.toString(), null));
        } 
        catch (SdpPortManagerException e) 
        {
            e.printStackTrace();
        } 
        catch (MessagingException e) 
        {
            e.printStackTrace();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } catch (MsControlException e) {
            e.printStackTrace();
        }
    }


    //Add a media group leg to the conference as a no media leg
    public void addLeg (DlgcMediaGroup mg)
    {
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "DlgcMediaMixer::addLeg(mg)");
        try 
        {
            DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode mode  = translateMixMode (mg);
            // A media group leg is offered with the no-media SDP instead of the SDP of a port
            // manager.
            String sdp = DlgcSipServlet.sipB2BUA.createNoMediaSDP();
            String request = DlgcSipServlet.getProtocolBridge().
                                                        createConfigureLegMsg(mode, true, null,
                                                                              DlgcISipB2BUAMsProtocolBridge.DTMF_CLAMP_SETTINGS.USE_PREV_SETTING,
                                                                      null);
            String user = "conf=" + conferenceId;
            MimeMultipart content = new MimeMultipart();

            InternetHeaders sdpHeader = new InternetHeaders();
            sdpHeader.addHeader("Content-Type", "application/sdp");
            MimeBodyPart sdpBodyPart = new MimeBodyPart(sdpHeader, sdp.getBytes());


            InternetHeaders mscmlHeader = new InternetHeaders();
            mscmlHeader.addHeader("Content-Type", "application/mediaservercontrol+xml");
            MimeBodyPart mscmlBodyPart = new MimeBodyPart(mscmlHeader, request.getBytes());

            content.addBodyPart(sdpBodyPart);
            content.addBodyPart(mscmlBodyPart);
    
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            content.writeTo(stream);
            
            sendSipMessage (new DlgcSipMessage (mg,"INVITE",user,
                    content.getContentType(),
                    stream.toString(), null));
        } 
        catch (MessagingException e) 
        {
            e.printStackTrace();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } catch (MsControlException e) 
        {
            e.printStackTrace();
        }
    }

    /**
     * Translate the stream direction of the peer to a mix mode of the leg
     * @param peer
     * @return
     * @throws MsControlException
     */
    protected DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode translateMixMode (JoinableContainer peer) throws MsControlException
    {
        // Mapping: no direction or DUPLEX gives FULL, RECV gives PARKED, and any other direction
        // gives MUTE. The peer must be a DlgcJoinableContainer; the casts below require it.
        DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode mode = null;
        boolean bTrace = DlgcInstrumentPropertyMgr.bTraceJoin;
        if(bTrace)
            log.debug("TranslateMixMode peer JoinableContainer passed in = " + ((DlgcJoinableContainer)peer).getMediaObject());
        DlgcJoinableContainer jc = (DlgcJoinableContainer)peer;
        DlgcJoinableStream djs = (DlgcJoinableStream)jc.getJoinableStream(JoinableStream.StreamType.audio);
    
        if(bTrace)
            if(djs!=null) {
                    DlgcJoinableContainer djsc = (DlgcJoinableContainer)djs.getContainer();
                    log.debug("peer.getJoinableStream(StreamType.audio); returned NOT NULL JoinableConainer Container = " + djsc.getMediaObject());
                }
            else
                log.debug("peer.getJoinableStream(StreamType.audio); returned NULL NULL" );

        //Do the translation to the mixmode
        Joinable.Direction dir = getStreamDirection(djs);
        if (dir == null) //mode is null assume full
            mode = mode = DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode.FULL;
        else
            if(dir.equals(Joinable.Direction.DUPLEX))
                mode = DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode.FULL;
            else
                if(dir.equals(Joinable.Direction.RECV))
                    mode = DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode.PARKED;
                else
                    mode = DlgcISipB2BUAMsProtocolBridge.ConfLegMixMode.MUTE;

        return mode;
    }

    /**
     * Sends a BYE to the media server to remove the media group leg
     */
    public void removeLeg(DlgcMediaGroup mg)
    {
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "DlgcMediaMixer::removeLeg(mg) sending BYE to MS to remove leg");

        // No user part, content type "none" and no body: the BYE only ends the media group's leg
        // dialog.
        DlgcSipMessage message = new DlgcSipMessage (mg,"BYE",null,"none",null);
        sendSipMessage(message);
    }
    /**
     * Parking a leg is not supported; does nothing
     * @param sdppm
     */
    public void parkLeg(DlgcSdpPortManager sdppm)
    {
            
    }
    
    /**
     * Unparking a leg is not supported; does nothing
     * @param sdppm
     * @param mxa
     */
    public void unparkLeg(DlgcSdpPortManager sdppm, MixerAdapter mxa)
    {
        
    }
    public void unparkLeg(DlgcSdpPortManager sdppm)
    {
        
    }
    
    /**
     * Does nothing; all arguments, the DTMF clamp setting included, are ignored.
     */
    public void doUnparkLeg(DlgcSdpPortManager sdppm, MixerAdapter mxa,DlgcISipB2BUAMsProtocolBridge.DTMF_CLAMP_SETTINGS tcs)
    {
        
    }
    

    //--- Parameters

    /**
     * Return Default Paramter Set for this feature group
     * @return
     */
    public Parameters getDefaultParameters()
    {
        // Builds a new set on each call, so a caller can change the result without touching
        // supportedParameters. Each supported value must be a DlgcParameter, or the cast throws.
        DlgcParameters parameters = new DlgcParameters();
        Iterator<Parameter> iter = supportedParameters.keySet().iterator();        
        while (iter.hasNext()) { 
                Parameter param = iter.next();
                parameters.put(param, ((DlgcParameter)supportedParameters.get(param)).getValue());
        }                
        return parameters;
    }

    /**
     * Creates a MixerAdapter for the Media Mixer.
     * @param preConfig
     * @return
     * @throws MsControlException
     */
    public MixerAdapter createMixerAdapter(Configuration<MixerAdapter> preConfig)
        throws MsControlException
    {
        return createMixerAdapter(preConfig, Parameters.NO_PARAMETER);
    }


    /**
     * Creates a MixerAdapter for the Media Mixer.
     * The given params are not applied to the MixerAdapter.
     * @param preConfig a Configuration Object preset with resource parameters for the MixerAdapter.
     * @param params a set of Parameters.
     * @return the new MixerAdapter.
     * @throws MsControlException
     */
    public MixerAdapter createMixerAdapter(Configuration<MixerAdapter> preConfig,  Parameters params)
            throws MsControlException
    {
        if (released)
            throw new WrongStateException("This MediaSession has been released");

        DlgcMediaSession ms = (DlgcMediaSession)this.getMediaSession();
        // preConfig is resolved through the session's factory. The MediaConfig overload then does
        // the creation.
        MediaConfig mixerAdapterConfig = ms.getFactory().getMediaConfig(preConfig);

        return(createMixerAdapter(mixerAdapterConfig, Parameters.NO_PARAMETER));
    }

    /**
     * Creates a MixerAdapter for the Media Mixer as well as Applies a set of Parameters to the MixerAdapter.
     * @param conf a MediaConfig Object preset with resource parameters for the MixerAdapter.
     * @param params a set of Parameters to be applied to the MixerAdapter.
     * @return the new MixerAdapter.
     * @throws MsControlException  
     */    
    public MixerAdapter createMixerAdapter(MediaConfig conf, Parameters params)
        throws MsControlException
    {
        DlgcMediaSession ms = (DlgcMediaSession)this.getMediaSession();
        // Casting null succeeds, so a null conf reaches the null check below and is not rejected
        // by the cast.
        DlgcMixerAdapterConfig mxaConfig = (DlgcMixerAdapterConfig)conf;

        if (released)
            throw new WrongStateException("This MediaSession has been released");
        
        if (conf == null)
	    throw new MsControlException("MediaConfig parameter cannot be null"); 

        // The adapter gets the config returned for params, not conf itself.
        DlgcMixerAdapterConfig mixerAdapterConfig = (DlgcMixerAdapterConfig)mxaConfig.createCustomizedClone(params);
        
        DlgcMixerAdapter mxa = new DlgcMixerAdapter(this, ms, 
                mixerAdapterConfig, "MXA-");
                
        // The adapter is registered twice: with this mixer, and in the session's proxy id map
        // under its proxy id so that it can be found by that id.
        addMediaObject(mxa);
        // add the newly created MixerAdapter to the Media Sessions global Proxy Id Map
        ms.getProxyIdMap().put( mxa.getProxyId(), mxa );
        
        return mxa;
    }        

    /**
     * Adds an event listener to this MediaMixer object.
     * @param MediaEventListener a MediaEventListener that will listen to events generated from this MediaMixer object.
     */
    public void addListener(MediaEventListener<MixerEvent> mediaMixerEvent)
    {
        try
        {
            // No duplicate check: a listener added twice is kept twice, and removeListener drops
            // one occurrence per call.
            mediaMixerEventListenerList.add(mediaMixerEvent);
        }
        catch(Exception e)
        {
            log.error("Failed to Add Media Mixer Event Listener", e);
        }
    }

    /**
     * Removes an event listener from the list of event listeners watching this MediaMixer object.
     * @param MediaEventListener a MediaEventListener that that was listening to events generated from this MediaMixer object.
     */
    public void removeListener(MediaEventListener<MixerEvent> mediaMixerEvent)
    {
        try 
        {
            mediaMixerEventListenerList.remove(mediaMixerEvent);
        } 
        catch (Exception e) {
            log.error("Failed to Remove Media Mixer Event Listener", e);            
        }
    }

    /**

      * Returns the conference ID

      * @return Conference ID string

      */

     public String getConfId()

     {

         return conferenceId;

     }  

     /**
     * Tests if the conferencing MediaMixer is in a ready state or not.  
     * @return true if the MediaMixer is ready to participate in conferences, or false otherwise.
     */
     
    
    public boolean mixerInReadyState()
    {
        // Always true. No state is consulted.
        return true;
    }

    
    /** Defaut Supported Parameter Set for this feature group
     */
    public static DlgcParameters loadSupportedParameters() 
    {
        // Returns the shared static set itself. A change to it alters the defaults of every mixer
        // created afterwards.
        return supportedParameters;
    }
    
    /**
     * Collection Supported Parameters Default Values
     */
    private static DlgcParameters supportedParameters = new DlgcParameters(); 
    
    //Add all the supported parameters for the MediaMixer
    static 
    {
        // Static initializers run in textual order, so this block runs after the field above is
        // initialized.
        supportedParameters.put(MediaMixer.ENABLED_EVENTS, DlgcEnabledEventsParameter.instance);
        supportedParameters.put(MediaMixer.MAX_PORTS, DlgcMaxPortsParameter.instance);
    }
   
    //status methods   
    /**
     * Create the conference at the media server.
     */
    protected void createConference()
    {
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "DlgcMediaMixer::createConference() sending INVITE to MS to createConference leg");

        // The current parameters, defaults plus any overrides, go into the conference
        // configuration.
        Parameters params = getParameters (null);
        
        try
        {
            String sdp = DlgcSipServlet.sipB2BUA.createNoMediaSDP();
            String request = DlgcSipServlet.getProtocolBridge().
                                                    createConfigureConferenceMsg(
                                                            config,
                                                            (DlgcParameters)params, null,
                                                            conferenceId, this);
            String user = "conf=" + conferenceId;
            MimeMultipart content = new MimeMultipart();

            InternetHeaders sdpHeader = new InternetHeaders();
            sdpHeader.addHeader("Content-Type", "application/sdp");
            MimeBodyPart sdpBodyPart = new MimeBodyPart(sdpHeader, sdp.getBytes());


            InternetHeaders mscmlHeader = new InternetHeaders();
            mscmlHeader.addHeader("Content-Type", "application/mediaservercontrol+xml");
            MimeBodyPart mscmlBodyPart = new MimeBodyPart(mscmlHeader, request.getBytes());

            content.addBodyPart(sdpBodyPart);
            content.addBodyPart(mscmlBodyPart);
    
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            content.writeTo(stream);
            
            // conferenceCreated is set only when processSipInvite gets the 200 OK for this INVITE.
            sendSipMessage (new DlgcSipMessage (this,"INVITE",user,
                    content.getContentType(),
                    stream.toString(), null));
        } 
        catch (DlgcProtocolException e) 
        {    
            e.printStackTrace();
        } 
        catch (MessagingException e) 
        {
            e.printStackTrace();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Tells the MS to destroy the conference
     */
    protected void destroyConference()
    {

        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "Entering MIXER destoryConference");

        // Only send the BYE if the conference was created
        if(conferenceCreated)
        {
            log.debug("MIXER destoryConference Sending BYE to MS ");
            DlgcSipMessage message = new DlgcSipMessage (this,"BYE",null,"none",null);
            sendSipMessage(message);
        }
        log.debug("Leaving MIXER destoryConference");

    }

    /**
     * Get the master JMC object should always return (JoinableSource)this;
     * @return
     */
     @Override
     public JoinableContainer  getMasterJoinable()
     {
         return (JoinableContainer)this;
     }

     /**
      * Handles a BYE request and lets the SAS expire
      */
    @Override
    public void processSipBye(SipServletRequest request) 
    {

        // Cleared before the BYE is processed, so a later destroyConference sends no second BYE.
        conferenceCreated = false;
        super.processSipBye(request);

        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "MIXER processSipBye invalidating the SAS");
        SipApplicationSession sas =  ((DlgcMediaSession)this.getMediaSession()).getSAS();
        // setExpires takes minutes: the SAS ends 5 minutes from now rather than at once.
        if (null != sas && sas.isValid())
        {
            //Let the SAS expire and the container handle invalidation
            sas.setExpires(5);

            log.debug(appLogId + "MIXER processSipBye invalidating the SAS DONE");
        }
    }
    
    @Override
    public void processSipBye(SipServletResponse response)
    {
        // Unlike the request form, this does not call super.
        conferenceCreated = false;
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "MIXER processSipBye invalidating the SAS  got SipServletResponse");
        SipApplicationSession sas =  ((DlgcMediaSession)this.getMediaSession()).getSAS();
        if (null != sas && sas.isValid())
        {
            //Let the SAS expire and the container handle invalidation
            sas.setExpires(5);

            log.debug(appLogId + "MIXER processSipBye invalidating the SAS DONE");
        }

    }

    @Override
    public void processSipInvite(SipServletResponse response) 
    {
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "MIXER processSipInvite got SipServletResponse");
        
        try 
        {
            // Only a 200 OK confirms the conference. The ACK goes out before conferenceCreated is
            // set, so if sending it throws, the flag stays false and the failure is posted.
            if (response.getStatus() == SipServletResponse.SC_OK) 
            {
            	log.debug(appLogId + "MIXER Conference was created");                
                this.allocEventType = AllocationEvent.ALLOCATION_CONFIRMED;
                SipServletRequest request = response.createAck();
                request.send();
                conferenceCreated = true;
                startSessionTimer(response);
            }
            else 
            {
                log.error(appLogId +"Conference could not be created at Media Server - response error: status = " + response.toString());
                this.allocEventType = AllocationEvent.IRRECOVERABLE_FAILURE;
            }
                        
        }
        catch (IOException e) 
        {
            e.printStackTrace();
            this.allocEventType = AllocationEvent.IRRECOVERABLE_FAILURE;
        }        
        // Set on every path, success or failure, so the allocation event below is always posted.
        isConfirmed = true;
        
        log.debug(appLogId + "MIXER Conference Created Notificaiton calling postAllocationEvent()");
        postAllocationEvent();
    }

    /**
     * Release Terminal
     */
    @Override
    public void release()
    {
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        log.debug(appLogId + "MIXER Calling Mixer object release");

        // The base release runs first. The conference BYE and the SAS invalidation follow only
        // when the global mixer-destroy setting is on.
        super.release();

        log.debug(appLogId + "removing calling Mixer destroyConference() for now");

        if (DlgcSipB2BUA.getMixerConferenceDestroy() == true)
        {
            log.debug("FYI: Calling destroyConference via DlgcMediaMixer...");
            destroyConference();

            //Invalidate the SAS
            SipApplicationSession sas =  ((DlgcMediaSession)this.getMediaSession()).getSAS();
            if (null != sas && sas.isValid())
            {
                // Invalidated at once here, whereas a received BYE lets the SAS expire after 5
                // minutes.
                sas.invalidate();
                log.debug(appLogId + "MIXER release invalidating the SAS DONE ");

            }
            else
            {
                log.warn(appLogId + "MIXER release invalidating the SAS CANT BE DONE SAS NOT FOUND");
            }
        }
        else
        {
            log.debug("FYI: NOT CALLING destroyConference via DlgcMediaMixer...");
        }


        log.debug(appLogId + "Calling Mixer destroyConference DONE");
    }  
    
    /**
     * The getProxy will rebuild a Proxy for this object and return it.
     */
    @Override
    public DlgcMediaMixerProxy getProxy()
    {
        // Builds a new proxy on each call from the session's proxy id, this mixer's proxy id and
        // the session's media object.
        DlgcMediaSession ms = (DlgcMediaSession)this.getMediaSession();
        String sasId = ms.getProxyId();
        String containerProxyId = getProxyId();
        String msId = ms.getMediaObject();
        
        return new DlgcMediaMixerProxy(sasId, containerProxyId, msId);
    }

    /**
     * Print debug info
     */
    @Override
    public String toDebug() 
    {   
        String appLogId = ((DlgcMediaSession)this.getMediaSession()).getAppCallLogId() + " - ";
        String retStr = new String ();
        retStr += appLogId + "\n $$$$$$ JMC Object " + "DlgcMediaMixer = " + " \n"; 
        retStr += "Debug ID = " + debugId.toString() + " \n";
        retStr += "Conference ID = " + conferenceId + " \n"; 
        retStr += "$$$$$$";
        
        return retStr;
    }

    /**
     * Set the SIP Application Session for later retreival and
     * invalidation
     * @param appSession
     */
    public void setControlLegSAS(SipApplicationSession appSession)
    {
        mixerControlLegSASID = appSession.getId();
    }

    /**
     * Get the sip app session that was created for the control leg of the conference
     * @return
     */
    public SipApplicationSession getControlLegSAS()
    {
        SipApplicationSession sas = null;
        // Not a plain getter: a SAS that is found gets setExpires(0) before it is returned. When
        // none is found, the error is logged and null is returned.
        try
        {
            sas = DlgcSipServlet.getSSU().getApplicationSessionById(mixerControlLegSASID);
            
            /*
             * The SAS may already be gone (null); the expire check avoids
             * setting the expire to 0 again on an SAS already set to 0.
             */
            if(sas.getExpirationTime() != 0)
                sas.setExpires(0);
        }
        catch(NullPointerException nullEx)
        {
            log.error("getControlLegSAS:: loadSas() Exception: Could Nof find ApplicationSession Key call to sessionUtil returns null.");
        }

        return sas;
    }


}

package com.quanenix.dialogic.javax.media.mscontrol.spi;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcXMsControlFactory;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcInstrumentPropertyMgr;
import com.quanenix.dialogic.javax.media.mscontrol.sip.DlgcSipServlet;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.spi.Driver;
import javax.media.mscontrol.spi.PropertyInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The JSR 309 driver. DlgcSipServlet.init registers it, and it hands out factories only once that
 * servlet is initialised.
 */
public class DlgcDriver implements Driver
{

	static Logger log = LoggerFactory.getLogger( DlgcDriver.class );
	public static final String MEDIA_SERVER_TYPE     = "mediaserver.msType"; 
	static final String DLGC_DRIVER_NAME             = "com.dialogic.dlg309";
	static final String DLGC_PROPERTY_ENV_FILENAME   = "DLG_PROPERTY_FILE";
	static final String DEFAULT_PROPERTY_ENV_FILENAME= "dlg309_samples.properties";

	// mediaserver session timer properties
	public static final String DLGC_MS_SESSION_TIMER_SWITCH      	= "mediaserver.sessionTimer.switch";
	public static final String DLGC_MS_SESSION_TIMER_MAX_TIMEOUT   	= "mediaserver.sessionTimer.maxTimeout";	
	public static final String DLGC_MS_SESSION_TIMER_MIN_TIMEOUT   	= "mediaserver.sessionTimer.minTimeout";

    	
    /**
	 * Default Constructor 
	 * .
	 */ 
	@SuppressWarnings("rawtypes")
	public DlgcDriver()
	{		
		log.debug("DlgcDriver CTOR empty CTOR");		
	}


	/**
	 * Gets a Connector MsControlFactory.
	 * <p>
	 * @param props Properties related to the wanted implementation of MsControlFactory
	 * @throws MsControlException if it was not possible to create a MsControlFactory 
	 * @return MsControlFactory 
	 */	 
	public MsControlFactory getFactory(Properties props)
	throws MsControlException
	{
	
	    try
	    {
	    //check to make sure servlets are ready and initialized
        DlgcSipServlet.instance.ready();
        //if servlets are ready...get factory
	    MsControlFactory factory = DlgcDriver.getControlFactory(this.getClass(), props);             
	    return factory; 
	    }
	    catch(MsControlException mex)
	    {
	      String msg = "Dialogic Connector 309 Driver Servlets not ready or initilized...can't retrieve Factory";
          log.warn("DlgcDriver::getFactory: " + msg);
	      throw new MsControlException ( msg);  	           
	    }
				
	}

    
    /**
     * Gets property information describing implementation-specific properties
     * defined for the Connector driver. Through this property information an application 
     * can ask for additional information.The values queried through this methods reflects the 
     * configuration of the drivers at the time the application does the query.  
     * <p>
     * @return Properties array describing the properties
     * 			returns null if the connector servlets are not ready.
     */
    public PropertyInfo[] getFactoryPropertyInfo(){
        
        log.debug("Entering getFactoryPropertyInfo");
        try {
            //check to make sure servlets are ready and initialized
            log.debug("DlgcDriver::getFactoryPropertyInfo() checking connector Servlets initialization");
            DlgcSipServlet.instance.ready();
            log.debug("DlgcDriver::getFactoryPropertyInfo() connector Servlets initialization ready...");
        } catch (MsControlException e) {
            log.debug("DlgcDriver::getFactoryPropertyInfo() exception: " + e.toString());
            // Returns null, not an empty array, while the servlet is not initialised.
            return null;
        }
    	String DEFAULT_APP_SERVER_HOST = DlgcSipServlet.DEFAULT_APP_SERVER_HOST;
    	Integer DEFAULT_APP_SERVER_PORT = DlgcSipServlet.DEFAULT_APP_SERVER_PORT;
    	String DEFAULT_APP_SERVER_TRANSPORT = DlgcSipServlet.DEFAULT_APP_SERVER_TRANSPORT;
    	
    	// The size must equal the number of entries set below (indices 0 to 10); adding a property
    	// means raising it.
    	PropertyInfo[] propertyInfo = new PropertyInfo[11];
    	
    	String platform = DlgcInstrumentPropertyMgr.getPlatformFromManifest();
   	
    	// Host and port come from the servlet's first outbound interface; without one,
    	// placeholders are shown.
    	if(DEFAULT_APP_SERVER_HOST != null){
    		propertyInfo[0] = 
    		new PropertyInfo("connector.sip.address", true, "Connector Application Server IP Address", null,DEFAULT_APP_SERVER_HOST);      		
    	}
    	else{
       		propertyInfo[0] =
       		new PropertyInfo("connector.sip.address", true, "Connector Application Server IP Address", null,"x.x.x.x");      		
    	}
    	
    	if(DEFAULT_APP_SERVER_PORT != null){
    		propertyInfo[1] = 
    		new PropertyInfo("connector.sip.port", true, "Connector Application Server SIP Port", null,DEFAULT_APP_SERVER_PORT.toString());      		
    	}
    	else{
    		propertyInfo[1] = 
    		    new PropertyInfo("connector.sip.port", true, "Connector Application Server SIP Port", null,"5060");      		
    	}
    	

     	
    	String[] mediaServerTypeChoices = new String [1];
    	mediaServerTypeChoices[0] = "XMS";    	
    	propertyInfo[2] =         
	    new PropertyInfo(MEDIA_SERVER_TYPE,false, "Dialogic has depricated IPMS support. It only supports XMS",mediaServerTypeChoices, "XMS");
 
    	    	    	
    	/*
    	 * Used to set the MediaServer SIP session timeout policy in xms.cfg
    	 */
    	String[] sessionTimerSwitchChoices = new String [2];
    	sessionTimerSwitchChoices[0] = "on";
    	sessionTimerSwitchChoices[1] = "off";       	
    	propertyInfo[3] =      		
          new PropertyInfo(DLGC_MS_SESSION_TIMER_SWITCH,true, "The mediaserver SIP session timer timeout property must be set to either on or off." ,sessionTimerSwitchChoices, "on");   

    	// Both timeouts are in seconds: 1800 by default for the maximum and 100 for the minimum.
    	propertyInfo[4] = 
        new PropertyInfo(DLGC_MS_SESSION_TIMER_MAX_TIMEOUT, true, "Maximum SIP Session Timeout in seconds.", null, "1800");
    	
    	propertyInfo[5] = 
        new PropertyInfo(DLGC_MS_SESSION_TIMER_MIN_TIMEOUT, true, "Minimum SIP Session Timeout in seconds.", null, "100");
    	
    	
    	propertyInfo[6] = 
        new PropertyInfo("connector.conferenceControlLeg", false, "Enable Conference Control Leg per Mixer instantiation", null, "yes");
    			
    	propertyInfo[7] = 
        new PropertyInfo("mediaserver.sip.ipaddress", true, "Media Server SIP IP ADDRESS", null, "x.y.z.w");

    	propertyInfo[8] = 
        new PropertyInfo("mediaserver.sip.port", true, "Media Server SIP Port", null, "5060");
    	
      	propertyInfo[9] = 
    	new PropertyInfo("connector.sip.transport", false, "Connector Application Server SIP Transport", null, DEFAULT_APP_SERVER_TRANSPORT);

    	// platform is null when the manifest names none.
    	propertyInfo[10] = 
        new PropertyInfo("APPSERVER_PLATFORM", false, "Derived Application Server Platform - Read Only", null,platform);

    	return propertyInfo;
 	
    }
   
	 
	 /**
	  * Gets the name of this Driver.
	  * <p>
	  * @return the name of Dialogic Connector Driver
	  */	 
	 public String getName() 
	 {
	     return DLGC_DRIVER_NAME;
	 }

	 
	 /**
	  * The Method loads default configuration
	 * Either uses DLG_PROPERTY_FILE or dlg309_samples.properties
	 * Returns null if no matching configuration file can be loaded
	 * <p>
	 * @param cls class whose class loader finds the default resource file
	 * @return a properties object that contains propperties from
	 *         the default configuration file 
	 */
	 public static Properties LoadProperties(Class<?> cls)
	 {
		 Properties props = new Properties();
		 // DLG_PROPERTY_FILE names a file path. When it is unset, the classpath resource is found
		 // through cls's class loader.
		 String DLG_PROPERTY_FILE = System.getenv(DLGC_PROPERTY_ENV_FILENAME);
		 if(  DLG_PROPERTY_FILE == null)
		 {
			 log.warn("Configuration File: " + DLGC_PROPERTY_ENV_FILENAME + " not provided");
			 // Load from default resource property file, if matching resource property file key is not provided
			 try
			 {
				 // A missing resource gives a null stream, on which Properties.load throws
				 // NullPointerException; the catch turns that into a null result.
				 props.load(cls.getClassLoader().getResourceAsStream(DEFAULT_PROPERTY_ENV_FILENAME));
				 log.debug("Configuration File: " + DEFAULT_PROPERTY_ENV_FILENAME + " Successfully Loaded");

			 }
			 catch(Exception e)
			 {
			 	 log.debug("Default Configuration File not found...connector must be in dynamic configuration mode");
			 	 props = null;
			 }
		 }
		 else
		 {		 //load property from file provided by the matching environemnt variable
			 try
			 {
				 FileInputStream inputStream = new FileInputStream(DLG_PROPERTY_FILE);
				 props.load(inputStream);
				 inputStream.close();
				 log.debug("Configuration File: " + DLG_PROPERTY_FILE + " Successfully Loaded");
			 }
			 catch(IOException ioe)
			 {
				 log.info(ioe.toString());
				 log.info("Configuration File: " + DLG_PROPERTY_FILE + " load failed");
				 log.debug("Trying to load default configuration filedlg309_samples.properties");
				 try
				 {
					 props.load(cls.getClassLoader().getResourceAsStream(DEFAULT_PROPERTY_ENV_FILENAME));
					 log.debug("Configuration File: " + DEFAULT_PROPERTY_ENV_FILENAME + " Successfully Loaded");

				 }
				 catch (Exception e)
				 {
					 log.info(e.toString());
					 log.error("Fail to find connector legacy property configuration file.");
					 props = null;
				 }

			 }
		 }
			 // null means no configuration was found.
			 return props;
	 } // Load Properties
     
    
     /**
  	 * The Method instanciates and loads an appropriate ControlFactory
     * The Method returns a XMS control factory or throws if no configuration is available
  	 * <p>
  	 * @param cls class used to locate the default configuration
  	 * @param props properties passed in by the application, or null
  	 * @throws MsControlException
  	 * @return MsControlFactory instance*/         
  		
	public static MsControlFactory getControlFactory(Class<?> cls, Properties props) throws MsControlException
	{
		MsControlFactory factory = null;
		
		//if properties passed in then it must be dynamic application 
		if(props != null){
		   log.debug("DlgcDriver::getControlFactory() property passed in: ");
		   boolean useDynamic = true;
		   factory = new DlgcXMsControlFactory(props,useDynamic);
		}
		//if not properties then load properties dynamically
		else{
		    // props is always null on this branch, so the configuration file is always loaded
		    // here.
		    props = (props == null)?LoadProperties(cls):props;
		   
		   log.debug("DlgcDriver::getControlFactory loading XMS Factory.");
		
		   if(props != null){
		           factory = new DlgcXMsControlFactory(props);
		   }
		   else{
			   //don't load dynmaic mode since connector property file not found at startup 
		         String majorError = "DlgcDriver::getControlFactory...Dialogic JSR 309 Connector - MAJOR ERROR - Neither a connector property file was found or a dynamic connector configuration was passed in by the application.";
			     log.error(majorError);
		         throw new MsControlException (majorError);
		   }

		}
		    return factory;
		   
	}

} // DlgcDriver

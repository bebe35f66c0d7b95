/*
 * Serializable handle that names a media container, or one of its resources, by string ids
 * (application session id, media session attribute name, container proxy id), plus a kind and a
 * stream type, so it can be stored and later resolved back to live objects. The constructors fill
 * the ids from a container, resource or notifier. getSAS, getMediaSession and getContainer then
 * resolve the ids in that order through the servlet's SIP session utility, and getResource fetches
 * the resource by kind. Resolved objects sit in transient cache fields, which are not serialized,
 * so they are null after deserialization until a getter reloads them. equals and hashCode use the
 * three ids and the stream type, not the kind.
 */
package com.quanenix.dialogic.javax.media.mscontrol.sip;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.join.DlgcJoinableContainer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcRecorder;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcXRecorder;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcXSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGenerator;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcXSignalGenerator;

import java.io.Serializable;

import javax.media.mscontrol.MediaEvent;
import javax.media.mscontrol.MediaEventNotifier;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.resource.Resource;
import javax.servlet.sip.SipApplicationSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcSipConnectorContentIdsProxy implements Serializable
{
	private static final long serialVersionUID = 77000736282712634L;
   
	/**
	 * Kind of object the ids point to. getResource uses it to choose which resource class to
	 * fetch. It stays UNKNOWN when no kind matched.
	 */
	public enum DlgcProxyEnumType
	{
		UNKNOWN,
		CONTAINER,
		PLAYER,
		RECORDER,
		SIGDET,
		SIGGEN,
		SDPMGR
	}
	
	/**
	 * NOTAPPL marks handles built without a stream type. getStreamType reports NOTAPPL as audio.
	 */
	public enum DlgcStreamType
	{
		NOTAPPL,
		AUDIO,
		VIDEO
	}
	
	public DlgcProxyEnumType type;
	public DlgcStreamType streamType;
	
	/**
	 * Id used by getSAS to look up the application session. It is taken from the media session's
	 * getProxyId.
	 */
	public String sasId;
	/**
	 * Attribute name under which the media session is stored in that application session.
	 */
	public String msMediaObjId;
	/**
	 * Container's media object id, resolved back through the media session's
	 * getMediaObjectByProxyId.
	 */
	public String containerProxyId;
	
	//The following transient values should be fetched as needed and not stored into SAS
	protected transient DlgcMediaSession cachedMs = null;
	protected transient DlgcJoinableContainer cachedContainer = null;
	protected transient DlgcResource<?, ?> cachedResource = null;
	
	protected transient SipApplicationSession cachedSaS = null;
	
	public String toDebug()
	{
		return "";
	}
	
	/**
	 * initResourceType runs after initContainerType, so when both arguments are given, the
	 * resource's container ids overwrite the container's ids. The kind stays CONTAINER if the
	 * resource matches none of the listed classes.
	 */
	public DlgcSipConnectorContentIdsProxy(DlgcJoinableContainer container, DlgcResource<?, ?> resource)
	{
		this.type = DlgcProxyEnumType.UNKNOWN;
		this.streamType = DlgcStreamType.NOTAPPL;
		//these values will be transient for now
		cachedMs = null;
		cachedContainer = null;
		cachedResource = null;
		cachedSaS = null;
		
		if(container != null)
			initContainerType(container);
		if(resource != null)
			initResourceType(resource);
	}
	
	/**
	 * streamType is set by setStreamType, which assigns a value only for audio or video.
	 */
	public DlgcSipConnectorContentIdsProxy(DlgcJoinableContainer container, DlgcResource<?, ?> resource, JoinableStream.StreamType t)
	{
		this.type = DlgcProxyEnumType.UNKNOWN;
		this.setStreamType( t );
		//these values will be transient for now
		cachedMs = null;
		cachedContainer = null;
		cachedResource = null;
		cachedSaS = null;
		
		if(container != null)
			initContainerType(container);
		if(resource != null)
			initResourceType(resource);
	}
	
	/**
	 * The kind is not set first, so a null notifier, or one that is neither a MediaMixer nor a
	 * Resource, leaves the kind and the ids null. A mixer is cast to DlgcJoinableContainer and a
	 * resource to DlgcResource.
	 */
	public DlgcSipConnectorContentIdsProxy( MediaEventNotifier<? extends MediaEvent<?>> notifier )
	{
		cachedMs = null;
		cachedContainer = null;
		cachedResource = null;
		cachedSaS = null;
		streamType = DlgcStreamType.NOTAPPL;
		
		if(notifier != null )
		{
			if( notifier instanceof MediaMixer )
				this.initContainerType((DlgcJoinableContainer)notifier);
			else if( notifier instanceof Resource )
				this.initResourceType((DlgcResource)notifier);
		}
		
	}
	
	/**
	 * All three ids come from the container and its media session. Unlike initResourceType, no
	 * cache field is filled.
	 */
	protected void initContainerType(DlgcJoinableContainer container)
	{
		this.containerProxyId = null;
		this.sasId = null;
		this.msMediaObjId = null;
	
		containerProxyId = container.getMediaObject();
		sasId = ((DlgcMediaSession)(container.getMediaSession())).getProxyId();
		msMediaObjId = ((DlgcMediaSession) container.getMediaSession()).getMediaObject();
		this.type = DlgcProxyEnumType.CONTAINER;
	}
	
	/**
	 * Also caches the resource's media session. A resource of an unlisted class keeps the kind it
	 * already had.
	 */
	protected void initResourceType(DlgcResource<?, ?> resource)
	{
		if( resource != null )
		{
			containerProxyId = (( DlgcJoinableContainer)resource.getContainer()).getMediaObject();
			cachedMs = (DlgcMediaSession)((DlgcJoinableContainer)resource.getContainer()).getMediaSession();
			msMediaObjId = cachedMs.getMediaObject();
			sasId = (cachedMs.getProxyId());
			
			if (resource instanceof DlgcPlayer)
				this.type = DlgcProxyEnumType.PLAYER;
			else if (resource instanceof DlgcRecorder)
				this.type = DlgcProxyEnumType.RECORDER;
			else if (resource instanceof DlgcSignalDetector)
				this.type = DlgcProxyEnumType.SIGDET;
			else if (resource instanceof DlgcSignalGenerator)
				this.type = DlgcProxyEnumType.SIGGEN;
			else if (resource instanceof DlgcSdpPortManager)
				this.type = DlgcProxyEnumType.SDPMGR;
		}
	}

	public DlgcProxyEnumType getType() {
		return type;
	}

	/**
	 * A missing MSTYPE attribute defaults to XMS. Any case of "XMS" selects the X classes, and any
	 * other value selects the base classes. For example, MSTYPE "xms" with kind PLAYER fetches
	 * DlgcXPlayer. A MsControlException is printed, and the previously cached resource is
	 * returned. Kinds CONTAINER and UNKNOWN return the cache unchanged.
	 */
	public DlgcResource<?, ?> getResource(DlgcJoinableContainer container ) 
	{
		
		DlgcMediaSession myMs = (DlgcMediaSession)container.getMediaSession();
		String msType = (String)myMs.getAttribute("MSTYPE");
		if( null == msType )
			msType = "XMS";
		
		Class<?> playerClass = DlgcPlayer.class;
		Class<?> recorderClass = DlgcRecorder.class;
		Class<?> signalDetectorClass = DlgcSignalDetector.class;
		Class<?> signalGenClass = DlgcSignalGenerator.class;
		Class<?> sdpMgrClass = DlgcSdpPortManager.class;
		
		if(msType.equalsIgnoreCase("XMS"))
		{
			playerClass = DlgcXPlayer.class;
			recorderClass = DlgcXRecorder.class;
			signalDetectorClass = DlgcXSignalDetector.class;
			signalGenClass = DlgcXSignalGenerator.class;
			sdpMgrClass = DlgcXSdpPortManager.class;
		}
				
		
		if (this.type == DlgcProxyEnumType.PLAYER)
		{
			try
			{
				cachedResource = (DlgcResource<?, ?>) container.getResource(playerClass);
			} catch (MsControlException e) 
			{
				e.printStackTrace();
			}
		}
		else if (this.type == DlgcProxyEnumType.RECORDER)
		{
			try
			{
				cachedResource = (DlgcResource<?, ?>) container.getResource(recorderClass);
			} catch (MsControlException e) 
			{
				e.printStackTrace();
			}
		}
		else if (this.type == DlgcProxyEnumType.SIGDET)
		{
			try
			{
				cachedResource = (DlgcResource<?, ?>) container.getResource(signalDetectorClass);	
			} catch (MsControlException e) 
			{
				e.printStackTrace();
			}
		}
		else if (this.type == DlgcProxyEnumType.SIGGEN)
		{
			try
			{
				cachedResource = (DlgcResource<?, ?>) container.getResource(signalGenClass);
			} catch (MsControlException e) 
			{
				e.printStackTrace();
			}
		}
		else if (this.type == DlgcProxyEnumType.SDPMGR)
		{
			try
			{
				cachedResource = (DlgcResource<?, ?>) container.getResource(sdpMgrClass);
			} catch (MsControlException e) 
			{
				e.printStackTrace();
			}
		}
	
		return cachedResource;
	}
	
	public DlgcResource<?, ?> getCachedResource()
	{
		return this.cachedResource;
	}
	
	/**
	 * Resolves the container through the session chain, then refreshes cachedResource. Nothing is
	 * fetched when the media session or the container cannot be found.
	 */
	public void Load()
	{
		if (getContainer() != null)
			getResource(cachedContainer);
	}
	
	/**
	 * Looks the application session up by sasId on every call and overwrites the cached one,
	 * including with null when it is not found.
	 */
	public SipApplicationSession getSAS()
	{
		cachedSaS = DlgcSipServlet.getSSU().getApplicationSessionById(sasId);
		assert( (DlgcMediaSession)null == cachedSaS );
		return cachedSaS;
	}
	
	public SipApplicationSession getCachedSAS()
	{
		return this.cachedSaS;
	}
	
	/**
	 * When no application session is found, cachedMs keeps its previous value instead of being
	 * cleared.
	 */
	public DlgcMediaSession getMediaSession()
	{
		cachedSaS = getSAS();
		if(cachedSaS != null)
			cachedMs = (DlgcMediaSession)cachedSaS.getAttribute( this.msMediaObjId );
		
		return this.cachedMs;
	}
	
	public DlgcMediaSession getCachedMediaSession()
	{
		return this.cachedMs;
	}

	/**
	 * Clears the cached container when no media session is found. Otherwise it replaces the cache
	 * with the lookup result.
	 */
	public DlgcJoinableContainer getContainer() 
	{
		DlgcMediaSession ms = this.getMediaSession();
		if( ms == null )		//may have gotten released so is null now
		{
			cachedContainer = null;	//set container to null as well
			log.debug("DlgcJoinableContainer::getContainer() media session found to be null... this maybe due to a previous release of the media session" );		
		}
		else
			cachedContainer = (DlgcJoinableContainer)ms.getMediaObjectByProxyId(containerProxyId);

		return this.cachedContainer;
	}
	
	public DlgcJoinableContainer getCachedContainer()
	{
		return this.cachedContainer;
	}

	/**
	 * Skips the application session lookup and leaves cachedContainer untouched.
	 */
	public DlgcJoinableContainer getContainer(DlgcMediaSession ms) 
	{
		return (DlgcJoinableContainer)ms.getMediaObjectByProxyId(containerProxyId);
	}
	
	/**
	 * Writes the live media session back under msMediaObjId. getSAS runs twice here, once directly
	 * and once inside getMediaSession.
	 */
	public void saveMediaSession()
	{
		SipApplicationSession sAs = getSAS();
		if(sAs != null)
		{
			DlgcMediaSession ms = getMediaSession();
			log.debug("**** Saving Media Session Obj Id=" + this.msMediaObjId+" using setAttribute to SAS = " + sAs.getId());
			sAs.setAttribute(msMediaObjId, ms);
		    log.debug("**** Saving Media Session done");
		}
		else
		{
			log.debug("****SAS found to be null cannot save Media Session");
		}
	}
	
	/**
	 * Stores any object under the given name. It does nothing when the application session is not
	 * found.
	 */
	public void saveMediaSession( String name, Object obj )
	{
		SipApplicationSession sAs = getSAS();
		if(sAs != null)
		{
		   log.debug("**** Saving any object Media Session using setAttribute *****");
	       sAs.setAttribute(name, obj);
		}
	}
	
	/**
	 * Does no lookup, so cachedSaS must already be set on this instance by getSAS, getMediaSession
	 * or getContainer.
	 */
	public void saveCachedMediaSession()
	{
		cachedSaS.setAttribute(msMediaObjId, cachedMs);
	}
	
	public void setStreamType(JoinableStream.StreamType type)
	{
		if(type == JoinableStream.StreamType.audio)
			this.streamType = DlgcStreamType.AUDIO;
		else if( type == JoinableStream.StreamType.video)
			this.streamType = DlgcStreamType.VIDEO;
	}
	
	/**
	 * Any value other than VIDEO, including NOTAPPL, maps to audio.
	 */
	public JoinableStream.StreamType getStreamType()
	{
		if(this.streamType == DlgcStreamType.VIDEO)
			return JoinableStream.StreamType.video;
		else 
			return JoinableStream.StreamType.audio;
	}
	
	/**
	 * The kind is not compared. A container handle and a handle for a resource of that same
	 * container, with the same stream type, therefore compare equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		DlgcSipConnectorContentIdsProxy temp = (DlgcSipConnectorContentIdsProxy)obj;
		if( this.containerProxyId.compareTo(temp.containerProxyId) == 0 &&
			this.msMediaObjId.compareTo(temp.msMediaObjId) == 0 &&
			this.sasId.compareTo(temp.sasId) == 0 &&
			this.streamType.compareTo(temp.streamType) == 0 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public int hashCode()
	{
		// The four field hashes are summed before being multiplied once, so the result uses the
		// same fields that equals compares.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + (containerProxyId.hashCode() + 
								   msMediaObjId.hashCode() +
								   sasId.hashCode() +
								   streamType.hashCode());
		return result;
	}
	
    private static Logger log = LoggerFactory.getLogger(DlgcSipConnectorContentIdsProxy.class);
}

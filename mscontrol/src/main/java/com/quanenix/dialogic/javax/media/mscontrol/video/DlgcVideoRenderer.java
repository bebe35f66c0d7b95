/*
 * Exposes a mixer's video layout control as a renderer resource. setLayout passes the layout
 * straight to the mixer given at construction. getProxy builds a renderer proxy from the proxy ids
 * of the resource container and of its media session, plus the session's media object.
 */
package com.quanenix.dialogic.javax.media.mscontrol.video;

import com.quanenix.dialogic.javax.media.mscontrol.DlgcMediaSession;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcParameters;
import com.quanenix.dialogic.javax.media.mscontrol.DlgcProxy;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcXMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResource;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceContainer;

import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.resource.ResourceContainer;
import javax.media.mscontrol.resource.video.VideoLayout;
import javax.media.mscontrol.resource.video.VideoRenderer;
import javax.media.mscontrol.resource.video.VideoRendererEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcVideoRenderer extends DlgcResource<ResourceContainer, VideoRendererEvent> implements VideoRenderer 
{
	private static Logger log = LoggerFactory.getLogger(DlgcVideoRenderer.class);
	private static final long serialVersionUID = 1L;
	/**
	 * White Box to access mixer specific layout methods of the DlgcMixer
	 */
	protected DlgcXMediaMixer myMixer = null;
	
	/**
	 * One instance shared by every renderer and returned by getSupportedParameters.
	 */
	private static DlgcParameters supportedParameters = new DlgcParameters();

	public DlgcVideoRenderer( DlgcXMediaMixer mixer )
	{
		// The mixer is both the container held by the superclass and the target of setLayout.
		super(mixer);

		this.myMixer = mixer;
	}

	public void setLayout(
		VideoLayout layout
		) throws MsControlException
	{
		// Does no checks of its own; any failure comes from the mixer.
		this.myMixer.setVideoLayout( layout );
	}

	@Override
	public DlgcProxy getProxy() {
		  
		// The casts require the container to be a DlgcResourceContainer whose media session is a
		// DlgcMediaSession, or a ClassCastException is thrown. Each call creates a new proxy.
		DlgcResourceContainer resourceContainer = (DlgcResourceContainer) container;
		String componentProxyId = resourceContainer.getProxyId();
	    String sasId = ((DlgcMediaSession)resourceContainer.getMediaSession()).getProxyId() ;
	    String msObjId = ((DlgcMediaSession)resourceContainer.getMediaSession()).getMediaObject();
	    return new DlgcVideoRendererProxy(sasId, componentProxyId, msObjId );
	}

	@Override
	protected DlgcParameters getSupportedParameters() {
		
		return DlgcVideoRenderer.supportedParameters;
	}


}

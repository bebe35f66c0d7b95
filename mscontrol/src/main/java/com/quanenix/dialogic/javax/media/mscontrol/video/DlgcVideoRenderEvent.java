/*
 * Builds the rendering-completed event that a video renderer reports, with no MSML document and no
 * qualifier. The constructor sets the error from a boolean outcome. setStatus can later refine
 * that error from a status code string, while keeping the text given at construction.
 */
package com.quanenix.dialogic.javax.media.mscontrol.video;

import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.resource.ResourceEvent;
import javax.media.mscontrol.resource.video.VideoRenderer;
import javax.media.mscontrol.resource.video.VideoRendererEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcVideoRenderEvent extends DlgcResourceEvent<VideoRenderer> implements VideoRendererEvent
{

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcVideoRenderEvent.class);
	/**
	 * Status text given to the constructor, which setStatus reuses as the error text.
	 */
	private String errorTxt;
	
	

	public DlgcVideoRenderEvent( boolean status, String msmlStatus,  VideoRenderer source)
	{

   // The cast selects the superclass constructor that takes an MSML element, and none is passed.
   super((MsmlDocument.Msml) null,source);
   errorTxt = msmlStatus;
   this.setQualifier( ResourceEvent.NO_QUALIFIER);
   this.setEventType( VideoRendererEvent.RENDERING_COMPLETED);
   
  // A failure starts as BAD_ARG with the given text until setStatus sets something more specific.
  if ( status == true )
   {
        this.setError( MediaErr.NO_ERROR);
        this.setErrorText( "NO ERRORS");			
   }
   else
   {
       //setting to bad arg incase a more specific one is not set.
        this.setError( MediaErr.BAD_ARG);
        this.setErrorText(msmlStatus);         
   }
}

	/**
	 * Maps "404" to RESOURCE_UNAVAILABLE and "400" to BAD_ARG; any other value, including null,
	 * gives UNKNOWN_ERROR. It overrides whatever the constructor set, even after a success.
	 */
	public void setStatus(String status) {
		
		this.setErrorText( errorTxt );

		if ( "404".equals(status) )
		{
	        this.setError( MediaErr.RESOURCE_UNAVAILABLE);
      
		}
		else if ( "400".equals(status) )
		{	     
	         this.setError( MediaErr.BAD_ARG);
	
		}
		else
		   {
		        this.setError( MediaErr.UNKNOWN_ERROR);
		   }
			
	
		
	}
	
	/**
	 * Logs each field at debug level only.
	 */
	public void print()
	{
		log.debug("DlgcVideoRenderEvent::Print: eventType: " + this.eventType.toString());
		log.debug("DlgcVideoRenderEvent::Print: Qualifier: " + this.qualifier.toString());
		log.debug("DlgcVideoRenderEvent::Print: Media Error Indicator: " + this.error.toString());
		log.debug("DlgcVideoRenderEvent::Print: Media Error Text: " + this.getErrorText());
		log.debug("DlgcVideoRenderEvent::Print: Source ObjectID: " + this.source.toString());

	}
}

/*
 * Parses a dlgcsmil XML layout with XMLBeans into a map of named regions and a list of display
 * entries, then tracks which regions are taken as streams are assigned to them. Both constructors
 * call init, which fills regionNameMap from the head's region list and displayRegionList from the
 * body's ref, template, img and text elements, in that order. getRegionName, occupyRegion,
 * releaseRegion and resetAllRegions share the bAvail flags in the map, so a region claimed by one
 * call stays taken until it is released or reset. marshall returns the original XML unchanged.
 */
package com.quanenix.dialogic.javax.media.mscontrol.video;

import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.DlgcsmilDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.ImgDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.LayoutDocument;
import com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil.TextDocument;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.media.mscontrol.resource.video.VideoLayout;

import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcVideoLayout implements VideoLayout , Serializable
{
	private static Logger log = LoggerFactory.getLogger(DlgcVideoLayout.class);
	private static final long serialVersionUID = 1L;
	private String defLayoutMimeString = "application/dlgcsmil+xml";
	/**
	 * Kept verbatim so marshall can return exactly what was parsed; changes to bAvail are never
	 * written back into it.
	 */
	private String rawXmlLayoutString = null;
	/**
	 * Stays empty when the two-argument constructor is used.
	 */
	private String layoutType = "";
	private DlgcsmilDocument dlgcsmilDoc = null;
	private DlgcsmilDocument.Dlgcsmil dlgcsmil = null;
	/**
	 * Keyed by region id. The LinkedHashMap keeps the XML order, so the fallback search in
	 * getRegionName picks the earliest free region as written; a repeated id replaces the earlier
	 * entry.
	 */
	public Map<String, regionLayout> regionNameMap;
	/**
	 * Holds every ref entry first, then the template, img and text entries, in the order init adds
	 * them.
	 */
	public List<displayRegion> displayRegionList;
	public LayoutDocument.Layout.Size.Enum rootSize;
	
	public static class regionLayout implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String top;
		public String left;
		public String relativeSize;
		/**
		 * -1 when the region element has no priority attribute.
		 */
		public float priority;
		/**
		 * True means free; it is set true on construction and by releaseRegion and
		 * resetAllRegions.
		 */
		public Boolean bAvail;
		
		public regionLayout(String sTop, String sLeft, String size, float sPriority)
		{
			top=sTop;
			left=sLeft;
			relativeSize=size;
			bAvail=true;
			priority = sPriority;
		}
	}
	
	public static class displayRegion implements Serializable
	{
		/**
		 * One of the literals "ref", "template", "img" or "text" set by init. The lookups compare
		 * it with ==, so only those literal values match.
		 */
		public String type;
		public String name;
		public String src;
		public String overlayId;
		/**
		 * img is set only for img entries and text only for text entries; both are null otherwise.
		 */
		public ImgDocument.Img img;
		public TextDocument.Text text;
		
		public displayRegion(String sType, String sName, String sSrc, ImgDocument.Img img, TextDocument.Text txt)
		{
			type = sType;
			name = sName;
			src = sSrc;
			overlayId = null;
			this.img = img;
			text = txt;
		}
	}
	
	public DlgcVideoLayout(String mimetype, String xmlLayoutString)
	{
		
		init(mimetype, xmlLayoutString);
	}
	
	/**
	 * Names not in the map are ignored, as they are in occupyRegion.
	 */
	public void releaseRegion(String name)
	{
		regionLayout r = regionNameMap.get(name);
		
		if (r != null)
		{
			r.bAvail = true;
		}
	}
	
	public void occupyRegion(String name)
	{
		regionLayout r = regionNameMap.get(name);
		
		if (r != null)
		{
			r.bAvail = false;
		}
	}
	
	public void resetAllRegions()
	{
		for (Map.Entry<String, regionLayout> entry : regionNameMap.entrySet())
		{
		    entry.getValue().bAvail = true;	
		}
	}
	
	/**
	 * Returns false as soon as any ref entry's src equals ncId ignoring case, and true otherwise,
	 * including when the list is empty.
	 */
	public Boolean isFreeRangeRegion(String ncId)
	{
		Boolean bFree = true;
		
		for (Integer i=0; i < displayRegionList.size(); i++)
		{
			if (displayRegionList.get(i).type == "ref" && displayRegionList.get(i).src.equalsIgnoreCase(ncId))
			{
				bFree = false;
				break;
			}
		}
		return bFree;
	}
	
	/**
	 * Starts with the most-active region, then lets a ref whose src matches ncId override it and
	 * mark that region taken; only if both give nothing does it take the first free region whose
	 * ref src is the any-stream value. Example: with refs A->mostActive, B->"nc1" and
	 * C->anyStream, getRegionName("nc1") returns B and occupies it, while "nc9" returns A without
	 * occupying it. It returns null if nothing fits.
	 */
	public String getRegionName(String ncId)
	{
		String regionName = null;
		
		regionName = getMostActiveRegion();
				
		for (Integer i=0; i < displayRegionList.size(); i++)
		{
			if (displayRegionList.get(i).type == "ref" && displayRegionList.get(i).src.equalsIgnoreCase(ncId))
			{
				regionName = displayRegionList.get(i).name;
				
				regionLayout rlayout = regionNameMap.get(regionName);
				
				// A matching ref that names an undeclared region makes the method return null,
				// even when a most-active region was already found.
				if (rlayout == null)
				{
					DlgcVideoLayout.log.warn("Video Layout Region " + regionName + " is not being set");
					return null;
				}
				else
				{
					rlayout.bAvail = false;
				}
				
				break;
			}
		}
		
		if (regionName == null)
		{
			// take the first free region that accepts any stream
			for (Map.Entry<String, regionLayout> entry : regionNameMap.entrySet())
			{
			    if(entry.getValue().bAvail) 
			    {
				    for (Integer i=0; i < displayRegionList.size(); i++)
				    {
				    	if (displayRegionList.get(i).name.equals(entry.getKey()) && displayRegionList.get(i).type == "ref" && displayRegionList.get(i).src.equalsIgnoreCase(VideoLayout.anyStream.toString()))
				    	{
					    	regionName = entry.getKey();
						
					    	entry.getValue().bAvail = false;
					    	return regionName;
				    	}
    
				    }
			    }
			}
		}
		
		return regionName;
	}
	
	/**
	 * Looks only at the first ref entry, which is the first ref in the body because init adds refs
	 * before anything else. It returns that region's name only when its src is the most-active
	 * value and the region is declared, and otherwise null. The region is not marked occupied
	 * here.
	 */
	private String getMostActiveRegion()
	{
		String regionName = null;
		
		// only the first "ref" entry is examined
		for (Integer i=0; i < displayRegionList.size(); i++)
		{
			if (displayRegionList.get(i).type == "ref")
			{
				if (displayRegionList.get(i).src.equalsIgnoreCase(VideoLayout.mostActiveStream.toString()))
				{
					regionLayout rlayout = regionNameMap.get(displayRegionList.get(i).name);
					
					if (rlayout == null)
					{
						DlgcVideoLayout.log.warn("Video Layout Region " + displayRegionList.get(i).name + " is not being set");
					}
					else
					{
						regionName = displayRegionList.get(i).name;
					}
				}
				
				break;
			}
		}
		
		return regionName;
	}
	
	/**
	 * Replaces any earlier map and list with fresh collections. Malformed XML is logged and
	 * rethrown as IllegalArgumentException, so a bad layout fails the constructor. The head/layout
	 * and body/par elements must be present, because each is read directly.
	 */
	private void init ( String mimetype, String xmlLayoutString)
	{
		rawXmlLayoutString = xmlLayoutString;
		// The default mime value is replaced by whatever the caller passes, including null.
		defLayoutMimeString = mimetype;
		regionNameMap = new LinkedHashMap<String, regionLayout>();
		displayRegionList = new Vector<displayRegion>();
		
		/*  parse layout string with XML beans  */
		try
		{
			dlgcsmilDoc = DlgcsmilDocument.Factory.parse(rawXmlLayoutString);
		}
		catch (XmlException e)
		{
			DlgcVideoLayout.log.error("invaild xml doc: " + e.toString());
			throw new IllegalArgumentException("invaild xml doc: " + e.toString(), e);
		}
		
		dlgcsmil = dlgcsmilDoc.getDlgcsmil();
		
		DlgcVideoLayout.log.debug("dlgcsmil xml version " + dlgcsmil.getVersion().toString());
		
		rootSize = dlgcsmil.getHead().getLayout().getSize();
		
		for (Integer i=0;i < dlgcsmil.getHead().getLayout().getRegionList().size(); i++)
		{
			regionNameMap.put(dlgcsmil.getHead().getLayout().getRegionList().get(i).getId(), 

					new regionLayout(
					dlgcsmil.getHead().getLayout().getRegionList().get(i).getTop(),
					dlgcsmil.getHead().getLayout().getRegionList().get(i).getLeft(),
					dlgcsmil.getHead().getLayout().getRegionList().get(i).getRelativesize(),
					(dlgcsmil.getHead().getLayout().getRegionList().get(i)).isSetPriority() ? 
					(dlgcsmil.getHead().getLayout().getRegionList().get(i)).getPriority() : -1
					)
					);
		}
		
		// Refs go in first; getMostActiveRegion relies on this order.
		for (Integer i=0; i < dlgcsmil.getBody().getPar().getRefList().size(); i++)
		{
			displayRegionList.add(new displayRegion("ref", dlgcsmil.getBody().getPar().getRefList().get(i).getRegion(), dlgcsmil.getBody().getPar().getRefList().get(i).getSrc(), null, null));
		}
		
		for (Integer i=0; i < dlgcsmil.getBody().getPar().getTemplateList().size(); i++)
		{
			displayRegionList.add(
					new displayRegion("template",
							dlgcsmil.getBody().getPar().getTemplateList().get(i).getRegion(),
							dlgcsmil.getBody().getPar().getTemplateList().get(i).getSrc(),
							null, null));
		}
		
		for (Integer i=0; i < dlgcsmil.getBody().getPar().getImgList().size(); i++)
		{
			displayRegionList.add(
					new displayRegion("img",
							dlgcsmil.getBody().getPar().getImgList().get(i).getRegion(),
							dlgcsmil.getBody().getPar().getImgList().get(i).getSrc(),
							dlgcsmil.getBody().getPar().getImgList().get(i), null));
		}
		
		for (Integer i=0; i < dlgcsmil.getBody().getPar().getTextList().size(); i++)
		{
			dlgcsmil.getBody().getPar().getTextList().get(i).getDuration();
			
			displayRegionList.add(
					new displayRegion("text",
							dlgcsmil.getBody().getPar().getTextList().get(i).getRegion(),
							dlgcsmil.getBody().getPar().getTextList().get(i).getSrc(),
							null, dlgcsmil.getBody().getPar().getTextList().get(i)));
		}
		
		
	}
	
	public DlgcVideoLayout ( String mimetype, String xmlLayoutString, String layoutTypeString)
	{
		layoutType = layoutTypeString;
		
		init ( mimetype, xmlLayoutString);
		
	}
	
	/**
	 * Get the layout type 
	 * 
	 * @return 
	 *    the layout type.
	 */
	public String getType()
	{
		
		return layoutType;
	}
	
	
	/**
	 * Marshall the DLGC layout object to a string, the string should be standard
	 * SMIL XML string. 
	 * 
	 * @return 
	 *    The Layout configuration of the marshall 
	 */
	public String marshall()
	{
		
		return rawXmlLayoutString;
	}
}

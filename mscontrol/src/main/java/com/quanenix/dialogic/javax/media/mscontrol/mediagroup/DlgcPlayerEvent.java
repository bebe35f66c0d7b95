/*
 * Builds a player event from an MSML event message by reading the "play.end" reason and the
 * "play.amt" offset out of parallel name and value lists. It then turns some reasons into an error
 * or a STOPPED qualifier. The index defaults to 1, the offset to 0 and the change action to null.
 * A null message keeps these defaults and skips the reason mapping.
 */
package com.quanenix.dialogic.javax.media.mscontrol.mediagroup;

import com.quanenix.dialogic.javax.media.mscontrol.msml.MsmlDocument;
import com.quanenix.dialogic.javax.media.mscontrol.resource.DlgcResourceEvent;

import java.util.Iterator;
import java.util.List;

import javax.media.mscontrol.MediaErr;
import javax.media.mscontrol.mediagroup.Player;
import javax.media.mscontrol.mediagroup.PlayerEvent;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.ResourceEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlgcPlayerEvent extends DlgcResourceEvent<Player> implements PlayerEvent {
	
	public DlgcPlayerEvent(MsmlDocument.Msml message, Player source){
		super(message,source);
		if (message == null) {
			return;
		}
		getMsmlPlayerEventValues(message, this);
		// Reasons are matched exactly and case-sensitively; any other reason leaves the qualifier
		// unchanged here.
		if (reason.equals("Not_found")) {
			setError(MediaErr.UNKNOWN_ERROR);
			setQualifier(NO_QUALIFIER);
			setErrorText("Invalid URI media file target");
		}
		else if (reason.equals("play.terminate")) {
			setQualifier(ResourceEvent.STOPPED);
		} 
		else if (reason.equals("Error")) {
			setError(MediaErr.UNKNOWN_ERROR);
			setQualifier(NO_QUALIFIER);
			setErrorText("Generic Player Error");
		} 
		
	}

	public static void getMsmlPlayerEventValues(MsmlDocument.Msml message, DlgcPlayerEvent playerEventObj) {

		// Get Event Data for playerEvent Class
				MsmlDocument.Msml.Event msmlEvent = message.getEvent();
				List<String> nameList = msmlEvent.getNameList();
				List<String> valueList = msmlEvent.getValueList();
				Iterator<String> nameIt = nameList.iterator();
		// The index tracks each name's position so that valueList.get(index) returns its paired
		// value; for example, names [play.end, play.amt] with values [play.terminate, 1200] give
		// the reason play.terminate and the offset 1200.
		int index = 0;
		while(nameIt.hasNext()) 
		{
			String name = nameIt.next();
			// Names are matched ignoring case, unlike the reason values checked in the
			// constructor.
			if (name.compareToIgnoreCase("play.end")==0) {
				playerEventObj.reason = valueList.get(index);
			}
			else if (name.compareToIgnoreCase("play.amt")==0) {
				// Integer.valueOf throws NumberFormatException if the amount is not a decimal
				// integer.
				playerEventObj.playOffset = Integer.valueOf(valueList.get(index));
			}
			index++;
		}

	}

	@Override
	public Action getChangeType() {
		return changeAction;
	}

	@Override
	public int getIndex() {
		return playIndex;
	}

	@Override
	public int getOffset() {
		return playOffset;
	}
	
	public void setOffset(int aPlayOffset){
		this.playOffset=aPlayOffset;
	}

	private static Logger log = LoggerFactory.getLogger(DlgcPlayerEvent.class);
	
	Action changeAction = null;
	int playIndex = 1;
	int playOffset = 0;
}

/*
 * Describes what a media object configuration offers: the predefined Configuration it was made
 * from, the resource classes a container built from it holds, and any parameters attached when it
 * was cloned. A caller derives variants with createCustomizedClone. Stream support is decided only
 * from which predefined configuration is held. The IPMS factory method always refuses, so
 * instances come only from subclasses or code outside this file.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.media.mscontrol.Configuration;
import javax.media.mscontrol.MediaConfig;
import javax.media.mscontrol.MediaConfigException;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.join.JoinableStream;
import javax.media.mscontrol.mixer.MediaMixer;
import javax.media.mscontrol.networkconnection.NetworkConnection;

/**
 * A media object configuration: the predefined configuration it stands for and the
 * resource classes a container built from it holds.
 */
public class DlgcMediaConfig implements MediaConfig, Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list of resource classes starts empty. Subclasses, which can see this protected field,
	 * fill it, and getResourceList exposes it only through an iterator.
	 */
	protected List<Class<?>> resourceList = new ArrayList<Class<?>>();
	protected Configuration<?> myConfiguration;
	protected Parameters customCloneParams;

	/**
	 * The configurations of the deprecated IPMS media server. IPMS is not supported
	 * by this connector (see the driver property mediaserver.msType).
	 */
	public static MediaConfig getContainerSupportedConfiguration(Configuration<?> predefinedConfig)
			throws MsControlException {
		// This throws on every call, whatever configuration is passed, so no IPMS configuration
		// can be obtained this way.
		throw new MsControlException("IPMS media server configurations are not supported; use XMS");
	}

	public Iterator<Class<?>> getResourceList() {
		return resourceList.iterator();
	}

	public Parameters getCustomCloneParams() {
		return customCloneParams;
	}

	public MediaConfig createCustomizedClone(Parameters params) throws MediaConfigException {
		try {
			// Object.clone is shallow, so the clone shares resourceList and myConfiguration with
			// the original. Only customCloneParams differs, and it holds the params reference
			// exactly as passed.
			DlgcMediaConfig clone = (DlgcMediaConfig) super.clone();
			clone.customCloneParams = params;
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new MediaConfigException("Cannot clone the configuration", e);
		}
	}

	public SupportedFeatures getSupportedFeatures() {
		// A new features object is built on every call; nothing is cached.
		return new DlgcSupportedFeatures();
	}

	public boolean hasStream(JoinableStream.StreamType type) {
		// Audio is reported for every configuration, including an unset one.
		if (type == JoinableStream.StreamType.audio) {
			return true;
		}
		// Video holds only for the three predefined configurations, compared by identity. For
		// example, a myConfiguration of NetworkConnection.BASIC gives true, while null or any
		// other constant gives false.
		return type == JoinableStream.StreamType.video
				&& (myConfiguration == MediaMixer.AUDIO_VIDEO || myConfiguration == MediaMixer.AUDIO_VIDEO_RENDERING
				|| myConfiguration == NetworkConnection.BASIC);
	}

	public String marshall() {
		// String.valueOf turns an unset configuration into the text "null" instead of throwing.
		return String.valueOf(myConfiguration);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + myConfiguration + ")";
	}
}

/*
 * Provides the parts of the connector's MsControlFactory that do not depend on a media server: the
 * properties, empty parameter sets and video layouts. The constructor also decides, from those
 * properties, the SIP mode the whole connector runs in, and stores it in a static field that other
 * code reads. Video layout XML is read in full from the Reader before a DlgcVideoLayout is built
 * from it. Preset layouts are not offered.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.video.DlgcVideoLayout;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.util.Properties;

import javax.media.mscontrol.MediaConfigException;
import javax.media.mscontrol.MsControlFactory;
import javax.media.mscontrol.Parameters;
import javax.media.mscontrol.resource.video.VideoLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The media-server independent part of the connector's MsControlFactory.
 * It also holds the SIP mode the connector runs in: through the SIP servlet
 * container (SERVLET) or through its own SIP stack (STANDALONE).
 */
public abstract class DlgcMsControlFactory implements MsControlFactory, Serializable {

	private static final long serialVersionUID = 1L;
	private static Logger log = LoggerFactory.getLogger(DlgcMsControlFactory.class);

	/** The connector setting that selects the SIP mode: servlet (default) or standalone. */
	public static final String CONNECTOR_SIP_MODE_PROPERTY = "connector.sip.mode";

	public enum CONNECTOR_SIP_MODE {
		SERVLET,
		STANDALONE
	}

	/**
	 * The field is static and is rewritten by every factory constructor, so the most recently
	 * built factory decides the mode for all code that reads it.
	 */
	public static CONNECTOR_SIP_MODE ConnectorSipMode = CONNECTOR_SIP_MODE.SERVLET;

	protected Properties properties;

	protected DlgcMsControlFactory(Properties props) {
		properties = props;
		// When the property is absent it defaults to "servlet". Surrounding spaces are trimmed, so
		// "Standalone " gives STANDALONE, while any other value, such as "sip", falls back to
		// SERVLET.
		String mode = props.getProperty(CONNECTOR_SIP_MODE_PROPERTY, "servlet").trim();
		ConnectorSipMode = mode.equalsIgnoreCase("standalone") ? CONNECTOR_SIP_MODE.STANDALONE : CONNECTOR_SIP_MODE.SERVLET;
		log.debug("DlgcMsControlFactory: connector SIP mode " + ConnectorSipMode);
	}

	public Properties getProperties() {
		return properties;
	}

	public Parameters createParameters() {
		return new DlgcParameters();
	}

	public VideoLayout createVideoLayout(String mimeType, Reader xmlDef) throws MediaConfigException {
		// The whole Reader is consumed before parsing, and this method does not close it.
		String layout = readAll(xmlDef);
		try {
			return new DlgcVideoLayout(mimeType, layout);
		} catch (RuntimeException e) {
			// Only the exception's text is kept; the original RuntimeException is not attached as
			// the cause.
			throw new MediaConfigException("Invalid video layout: " + e.toString());
		}
	}

	public VideoLayout[] getPresetLayouts(int numberOfLiveRegions) throws MediaConfigException {
		// This returns an empty array for any region count, including zero or negative counts.
		return new VideoLayout[0];
	}

	public VideoLayout getPresetLayout(String type) throws MediaConfigException {
		throw new MediaConfigException("The connector has no preset video layout " + type);
	}

	protected static String readAll(Reader reader) throws MediaConfigException {
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[1024];
		try {
			// The loop stops when read returns -1. Each pass appends only the n characters
			// actually read; for example, 2500 characters arrive as 1024, 1024 and 452.
			for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
				text.append(buffer, 0, n);
			}
		} catch (IOException e) {
			// An IOException is wrapped and keeps its cause, unlike the parse failure in
			// createVideoLayout.
			throw new MediaConfigException("Cannot read: " + e.getMessage(), e);
		}
		return text.toString();
	}
}

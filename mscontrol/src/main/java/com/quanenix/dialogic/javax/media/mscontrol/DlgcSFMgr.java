/*
 * Keeps class-level registries of what the media objects and their configurations support, all
 * filled once by the static initializer when the class is first used. supportedParameters maps
 * each media object class to its parameter map, and supportedFeatures maps each of four config
 * classes to a DlgcSupportedFeatures. cachedDefaultParameters is filled lazily from
 * supportedParameters the first time defaults are asked for a class. getConnectorSupportedFeatures
 * builds one combined DlgcSupportedFeatures by merging, for each of six feature kinds, the sets of
 * the four config classes. Every member is static and the constructor is private, so the class is
 * never instantiated.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroup;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcMediaGroupConfig;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcPlayer;
import com.quanenix.dialogic.javax.media.mscontrol.mediagroup.DlgcRecorder;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMediaMixer;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerAdapter;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerAdapterConfig;
import com.quanenix.dialogic.javax.media.mscontrol.mixer.DlgcMixerConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnection;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcNetworkConnectionConfig;
import com.quanenix.dialogic.javax.media.mscontrol.networkconnection.DlgcSdpPortManager;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalDetector;
import com.quanenix.dialogic.javax.media.mscontrol.signals.DlgcSignalGenerator;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.MsControlException;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.Trigger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The <code>DlgcSFMgr</code> is a Dialogic-specific class used
 * to create and maintain specific capabilities for various media objects. 
 * Applications use these cached parameters to aid in the definition of
 * parameters, to facilitate the setting of expectations relating to supported
 * features, and the configuration of objects and network connections.
 * The manner in which the supported features are loaded is also controlled
 * by this class.
 * <p>
 * 
 */
public class DlgcSFMgr {

	/**
	 * Private and empty so that no instance can be created; callers use the static methods only.
	 */
	private DlgcSFMgr() { }

	/**
	 * Builds a new DlgcSupportedFeatures on every call and fills it through the six merge helpers
	 * below. Each helper unions the sets of the four registered config classes for one feature
	 * kind, so a feature listed by several configs appears once in the result.
	 */
	public static SupportedFeatures getConnectorSupportedFeatures() throws MsControlException {

		DlgcSupportedFeatures sf = new DlgcSupportedFeatures();
		getSupportedFeatureParameters(sf);
		getSupportedFeatureActions(sf);
		getSupportedFeatureEventTypes(sf);
		getSupportedFeatureQualifier(sf);
		getSupportedFeatureTrigger(sf);
		getSupportedFeatureValue(sf);

		return sf;
	}

	/**
	 * Unions the parameter sets of the media group, network connection, mixer and mixer adapter
	 * configs into the set sf already holds; anything sf had before the call is kept.
	 */
	public static void getSupportedFeatureParameters(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfParameters(new HashSet<Parameter>(getSupportedFeatureParameters(DlgcMediaGroupConfig.class)));
		sf.appendSfParameters(new HashSet<Parameter>(getSupportedFeatureParameters(DlgcNetworkConnectionConfig.class)));
		sf.appendSfParameters(new HashSet<Parameter>(getSupportedFeatureParameters(DlgcMixerConfig.class)));
		sf.appendSfParameters(new HashSet<Parameter>(getSupportedFeatureParameters(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Returns the set held by the registered DlgcSupportedFeatures itself, so a caller that
	 * changes it changes the registry for everyone. aClass must be one of the four config classes
	 * put into supportedFeatures in the static block; for any other class get yields null and the
	 * chained call throws NullPointerException.
	 */
	public static Set<Parameter> getSupportedFeatureParameters(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedParameters();

	}

	/**
	 * Same four-way union as for parameters, applied to actions.
	 */
	public static void getSupportedFeatureActions(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfActions(new HashSet<Action>(getSupportedFeatureActions(DlgcMediaGroupConfig.class)));
		sf.appendSfActions(new HashSet<Action>(getSupportedFeatureActions(DlgcNetworkConnectionConfig.class)));
		sf.appendSfActions(new HashSet<Action>(getSupportedFeatureActions(DlgcMixerConfig.class)));
		sf.appendSfActions(new HashSet<Action>(getSupportedFeatureActions(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Same lookup rules as the parameter variant: the live registry set is returned and aClass
	 * must be a registered config class.
	 */
	public static Set<Action> getSupportedFeatureActions(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedActions();

	}

	/**
	 * Same four-way union, applied to event types.
	 */
	public static void getSupportedFeatureEventTypes(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfEventTypes(new HashSet<EventType>(getSupportedFeatureEventTypes(DlgcMediaGroupConfig.class)));
		sf.appendSfEventTypes(new HashSet<EventType>(getSupportedFeatureEventTypes(DlgcNetworkConnectionConfig.class)));
		sf.appendSfEventTypes(new HashSet<EventType>(getSupportedFeatureEventTypes(DlgcMixerConfig.class)));
		sf.appendSfEventTypes(new HashSet<EventType>(getSupportedFeatureEventTypes(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Returns the live event type set of the registered config class.
	 */
	public static Set<EventType> getSupportedFeatureEventTypes(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedEventTypes();

	}

	/**
	 * Same four-way union, applied to qualifiers.
	 */
	public static void getSupportedFeatureQualifier(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfQualifiers(new HashSet<Qualifier>(getSupportedFeatureQualifier(DlgcMediaGroupConfig.class)));
		sf.appendSfQualifiers(new HashSet<Qualifier>(getSupportedFeatureQualifier(DlgcNetworkConnectionConfig.class)));
		sf.appendSfQualifiers(new HashSet<Qualifier>(getSupportedFeatureQualifier(DlgcMixerConfig.class)));
		sf.appendSfQualifiers(new HashSet<Qualifier>(getSupportedFeatureQualifier(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Returns the live qualifier set of the registered config class.
	 */
	public static Set<Qualifier> getSupportedFeatureQualifier(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedQualifiers();

	}

	/**
	 * Same four-way union, applied to triggers.
	 */
	public static void getSupportedFeatureTrigger(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfTriggers(new HashSet<Trigger>(getSupportedFeatureTrigger(DlgcMediaGroupConfig.class)));
		sf.appendSfTriggers(new HashSet<Trigger>(getSupportedFeatureTrigger(DlgcNetworkConnectionConfig.class)));
		sf.appendSfTriggers(new HashSet<Trigger>(getSupportedFeatureTrigger(DlgcMixerConfig.class)));
		sf.appendSfTriggers(new HashSet<Trigger>(getSupportedFeatureTrigger(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Returns the live trigger set of the registered config class.
	 */
	public static Set<Trigger> getSupportedFeatureTrigger(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedTriggers();

	}

	/**
	 * Same four-way union, applied to values; this is the last of the six merges run by
	 * getConnectorSupportedFeatures.
	 */
	public static void getSupportedFeatureValue(DlgcSupportedFeatures sf) throws MsControlException {

		sf.appendSfValues(new HashSet<Value>(getSupportedFeatureValue(DlgcMediaGroupConfig.class)));
		sf.appendSfValues(new HashSet<Value>(getSupportedFeatureValue(DlgcNetworkConnectionConfig.class)));
		sf.appendSfValues(new HashSet<Value>(getSupportedFeatureValue(DlgcMixerConfig.class)));
		sf.appendSfValues(new HashSet<Value>(getSupportedFeatureValue(DlgcMixerAdapterConfig.class)));
	}

	/**
	 * Returns the live value set of the registered config class.
	 */
	public static Set<Value> getSupportedFeatureValue(Class<?> aClass) throws MsControlException {

		return supportedFeatures.get(aClass).getSupportedValues();

	}

	/**
	 * Unlike getDefaultParameters, this returns the registered map itself rather than a copy, so
	 * edits made by the caller persist for all later callers. A class with no entry is reported by
	 * logging a warning and throwing MsControlException.
	 */
	public static DlgcParameters getSupportedParameters(Class<?> aClass) throws MsControlException {
		if (!supportedParameters.containsKey(aClass)) {
			log.warn("Throwing Exception: This class type has no support for Supported Parameters (Map)");
			throw new MsControlException("There is no support for Supported Parameters for this class "
					+ aClass.getName());
		}
		return supportedParameters.get(aClass);
	}

	/*
	 * This method returns all the features supported by a class and their
	 * default values.
	 */
	public static DlgcParameters getDefaultParameters(Class<?> aClass) throws MsControlException {
		// first get the supported features
		if (supportedParameters.get(aClass) == null) {
			// A class missing from supportedParameters is rejected before any default is computed
			// or cached.
			log.debug("Throwing Exception: No supported parameters referenced for this class");
			throw new MsControlException("No supported parameters referenced for " + aClass.getName());
		}
		// Defaults are derived once per class and cached, so later calls skip the loop. Each value
		// in the supported map must be a DlgcParameter, because it is cast to one to read its
		// default. Example: if the map for DlgcPlayer binds parameter P to a DlgcParameter whose
		// default is D, the cached map binds P to D.
		if (cachedDefaultParameters.get(aClass) == null) {
			DlgcParameters defaultParameters = new DlgcParameters();
			Set<Map.Entry<Parameter, Object>> sme = supportedParameters.get(aClass).entrySet();
			Iterator<Map.Entry<Parameter, Object>> mapEntryIt = sme.iterator();
			if (mapEntryIt != null) {
				while (mapEntryIt.hasNext()) {
					Map.Entry<Parameter, Object> pe = mapEntryIt.next();
					if (pe != null) {
						DlgcParameter<? extends Object> defaultPar;
						defaultPar = (DlgcParameter<? extends Object>) pe.getValue();
						// A null default is stored as a null value, which DlgcParameters accepts
						// because it is a HashMap.
						defaultParameters.put(pe.getKey(), defaultPar.getDefaultValue());
					}
				}
			}
			cachedDefaultParameters.put(aClass, defaultParameters);

		}
		// A fresh map is returned so callers can change their parameters without altering the
		// cached defaults; the copy is shallow, so the default value objects themselves are
		// shared.
		DlgcParameters result = new DlgcParameters();
		result.putAll(cachedDefaultParameters.get(aClass));
		return result;
	}

	/**
	 * Media object class to its map of Parameter keys bound to DlgcParameter descriptors; read by
	 * getSupportedParameters and getDefaultParameters.
	 */
	private static final Map<Class<?>, DlgcParameters> supportedParameters = new Hashtable<Class<?>, DlgcParameters>();
	/**
	 * Filled lazily by getDefaultParameters; being a Hashtable, each single get and put is
	 * synchronized.
	 */
	private static final Map<Class<?>, DlgcParameters> cachedDefaultParameters = new Hashtable<Class<?>, DlgcParameters>();
	/**
	 * Config class to its feature sets; the only keys are the four config classes registered in
	 * the static block.
	 */
	private static final Map<Class<?>, DlgcSupportedFeatures> supportedFeatures = new Hashtable<Class<?>, DlgcSupportedFeatures>();
	private static Logger log = LoggerFactory.getLogger(DlgcSFMgr.class);

	static {
		// this is the media capabilities storage
		supportedParameters.put(DlgcPlayer.class, DlgcPlayer.loadSupportedParameters());
		// These loaders run once, during class initialization; an exception thrown by any of them
		// fails that initialization, and later uses of DlgcSFMgr then fail with
		// NoClassDefFoundError.
		supportedParameters.put(DlgcRecorder.class, DlgcRecorder.loadSupportedParameters());
		supportedParameters.put(DlgcSignalDetector.class, DlgcSignalDetector.loadSupportedParameters());
		supportedParameters.put(DlgcSignalGenerator.class, DlgcSignalGenerator.loadSupportedParameters());
		supportedParameters.put(DlgcSdpPortManager.class, DlgcSdpPortManager.loadSupportedParameters());

		supportedParameters.put(DlgcMediaGroup.class, DlgcMediaGroup.loadSupportedParameters());
		supportedParameters.put(DlgcMediaMixer.class, DlgcMediaMixer.loadSupportedParameters());

		supportedParameters.put(DlgcNetworkConnection.class, DlgcNetworkConnection.loadSupportedParameters());
		supportedParameters.put(DlgcSdpPortManager.class, DlgcSdpPortManager.loadSupportedParameters());
		supportedParameters.put(DlgcMixerAdapter.class, DlgcMixerAdapter.loadSupportedParameters());
		// Registering DlgcMediaSession lets getSupportedParameters and getDefaultParameters accept
		// the media session class too.
		supportedParameters.put(DlgcMediaSession.class, DlgcMediaSession.loadSupportedParameters());

		// These four config classes are the only ones the getSupportedFeature lookups and
		// getConnectorSupportedFeatures can resolve.
		supportedFeatures.put(DlgcMediaGroupConfig.class, DlgcMediaGroupConfig.loadSupportedFeatures());
		supportedFeatures.put(DlgcMixerConfig.class, DlgcMixerConfig.loadSupportedFeatures());
		supportedFeatures.put(DlgcNetworkConnectionConfig.class, DlgcNetworkConnectionConfig.loadSupportedFeatures());
		supportedFeatures.put(DlgcMixerAdapterConfig.class, DlgcMixerAdapterConfig.loadSupportedFeatures());
	}
}

/*
 * Holds six sets of supported media control features (parameters, values, actions, event types,
 * qualifiers and triggers) behind the SupportedFeatures interface. DlgcSFMgr fills one instance
 * per request by appending the sets of several config classes.
 */
package com.quanenix.dialogic.javax.media.mscontrol;

import java.util.HashSet;
import java.util.Set;

import javax.media.mscontrol.EventType;
import javax.media.mscontrol.Parameter;
import javax.media.mscontrol.Qualifier;
import javax.media.mscontrol.SupportedFeatures;
import javax.media.mscontrol.Value;
import javax.media.mscontrol.resource.Action;
import javax.media.mscontrol.resource.Trigger;

public class DlgcSupportedFeatures implements SupportedFeatures {

	private Set<Parameter> sfParameters;
	private Set<Value> sfValues;
	private Set<Action> sfActions;
	private Set<EventType> sfEventTypes;
	private Set<Qualifier> sfQualifiers;
	private Set<Trigger> sfTriggers;

	/**
	 * Every set starts empty rather than null, so append and initializeAll work on a fresh
	 * instance.
	 */
	public DlgcSupportedFeatures() {
		sfParameters = new HashSet<Parameter>();
		sfValues = new HashSet<Value>();
		sfActions = new HashSet<Action>();
		sfEventTypes = new HashSet<EventType>();
		sfQualifiers = new HashSet<Qualifier>();
		sfTriggers = new HashSet<Trigger>();
	}

	/**
	 * The getters hand out the live sets, so changes made through them change this object.
	 */
	public Set<Action> getSupportedActions() {
		return sfActions;
	}

	public Set<EventType> getSupportedEventTypes() {
		return sfEventTypes;
	}

	public Set<Parameter> getSupportedParameters() {
		return sfParameters;
	}

	public Set<Qualifier> getSupportedQualifiers() {
		return sfQualifiers;
	}

	public Set<Trigger> getSupportedTriggers() {
		return sfTriggers;
	}

	public Set<Value> getSupportedValues() {
		return sfValues;
	}

	/**
	 * Unions all six sets of other into this one; other is only read, and its sets stay unchanged.
	 */
	public void initializeAll(DlgcSupportedFeatures other) {
		sfParameters.addAll(other.sfParameters);
		sfValues.addAll(other.sfValues);
		sfTriggers.addAll(other.sfTriggers);
		sfActions.addAll(other.sfActions);
		sfQualifiers.addAll(other.sfQualifiers);
		sfEventTypes.addAll(other.sfEventTypes);
	}

	/**
	 * The setters store the given set itself, so later appends also modify the caller's set, and a
	 * null argument makes the next append or initializeAll on that set throw NullPointerException.
	 */
	public void setSfParameters(Set<Parameter> supportedParameters) {
		sfParameters = supportedParameters;
	}

	public void setSfActions(Set<Action> supportedActions) {
		sfActions = supportedActions;
	}

	public void setSfEventTypes(Set<EventType> supportedEventTypes) {
		sfEventTypes = supportedEventTypes;
	}

	public void setSfQualifiers(Set<Qualifier> supportedQualifiers) {
		sfQualifiers = supportedQualifiers;
	}

	public void setSfTriggers(Set<Trigger> supportedTriggers) {
		sfTriggers = supportedTriggers;
	}

	public void setSfValues(Set<Value> supportedValues) {
		sfValues = supportedValues;
	}

	/**
	 * Appending adds each element not already present; duplicates collapse because the targets are
	 * sets.
	 */
	public void appendSfParameters(Set<Parameter> supportedParameters) {
		sfParameters.addAll(supportedParameters);
	}

	public void appendSfActions(Set<Action> supportedActions) {
		sfActions.addAll(supportedActions);
	}

	public void appendSfEventTypes(Set<EventType> supportedEventTypes) {
		sfEventTypes.addAll(supportedEventTypes);
	}

	public void appendSfQualifiers(Set<Qualifier> supportedQualifiers) {
		sfQualifiers.addAll(supportedQualifiers);
	}

	public void appendSfTriggers(Set<Trigger> supportedTriggers) {
		sfTriggers.addAll(supportedTriggers);
	}

	public void appendSfValues(Set<Value> supportedValues) {
		sfValues.addAll(supportedValues);
	}
}

package com.quanenix.dialogic.javax.media.mscontrol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The <code>DlgcParameter</code> class is a Dialogic-specific implementation of 
 * the <code>Parameter</code> interface. This abstract class describes the concept
 * of a parameter and its valid values. Typed subclasses enhance the 
 * <code>DlgcParameter</code> class by adding explicit value types and methods 
 * used for type-safety and associations.
 * 
 */
public abstract class DlgcParameter<T> implements Serializable {

	/**
	 * Creates an instance of the parameter type given its value type as well as
	 * the default value for the parameter.
	 * 
	 * @param type
	 *            the class value type
	 * @param defaultValue
	 *            the default value for this parameter type
	 */
	protected DlgcParameter(Class<T> type, T defaultValue) {
		// The current value starts equal to the default, so getValue returns the default until a
		// setValue call succeeds.
		this.type = type;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	/**
	 * Returns the default parameter value
	 * 
	 * @return the default parameter value
	 */
	public T getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Returns the class value type
	 * 
	 * @return the class value type
	 */
	public Class<T> getType() {
		return this.type;
	}

	/**
	 * Returns all valid values for the parameter type
	 * 
	 * @return all valid values for the parameter type
	 */
	public final List<T> getValidValues() {
		// Returns the internal list itself, not a copy, so entries added by a caller change what
		// validateValue accepts.
		return this.validValueList;
	}

	/**
	 * Returns the current value for the parameter
	 * 
	 * @return the current value for the parameter
	 */
	public T getValue() {
		return this.value;
	}

	/**
	 * Returns true if the specified value is valid for this parameter and false
	 * otherwise.
	 * 
	 * @param value
	 *            the value to be validated
	 * @return true if the specified value is valid for this parameter and false
	 *         otherwise.
	 */
	public abstract boolean isValueValid(T value);

	/**
	 * Configures the specified parameter value. If the value is a valid value
	 * for the class type, this method updates the internal parameter
	 * value to the new value and returns true, otherwise it does nothing and
	 * returns false.
	 * 
	 * @param value
	 *            the new value of the parameter
	 * @return true if the specified parameter was successfully updated, false
	 *         otherwise.
	 * @see #isValueValid
	 */
	public boolean setValue(T value) {
		// The subclass's isValueValid alone decides validity. On false the current value is left
		// untouched.
		boolean rc = isValueValid(value);
		if (rc) {
			this.value = value;
		}
		return rc;
	}

	/**
	 * Validates the specified value against a list of valid values for a
	 * parameter.
	 * 
	 * @param value
	 *            the value to be validated
	 * @return true, if the specified value is valid for the parameter.
	 */
	protected boolean validateValue(T value) {
		// List.contains compares by equals, so a null value matches only if null was placed in the
		// list.
		return this.validValueList.contains(value);
	}

	private static Logger log = LoggerFactory.getLogger(DlgcParameter.class);
	private Class<T> type;
	private T defaultValue;
	private T value;
	private List<T> validValueList = new ArrayList<T>();

}

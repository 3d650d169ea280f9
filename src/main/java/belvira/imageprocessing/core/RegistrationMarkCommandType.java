package belvira.imageprocessing.core;

import java.util.HashMap;

/*
This enumerated type determines the shape of registration marks to be searched for in the scanned object.
*/
public enum RegistrationMarkCommandType {

	T_SHAPE(0);

	private int intValue;
	/**
	 * Filled by the constructors, so it has to exist before the first constant is built; an eager
	 * static initializer would run too late.
	 */
	private static HashMap<Integer, RegistrationMarkCommandType> mappings;

	private static HashMap<Integer, RegistrationMarkCommandType> getMappings() {
		if (mappings == null) {
			synchronized (RegistrationMarkCommandType.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, RegistrationMarkCommandType>();
				}
			}
		}
		return mappings;
	}

	private RegistrationMarkCommandType(int value) {
		intValue = value;
		RegistrationMarkCommandType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Only 0 is mapped; any other value returns null.
	 */
	public static RegistrationMarkCommandType forValue(int value) {
		return getMappings().get(value);
	}
}

/*
 * Names the imaging engine's integer result codes and maps them back to constants; SUCCESS is 1,
 * and forValue returns null for unlisted numbers.
 */
package belvira;

import java.util.HashMap;

/**
 * The error codes of the imaging engine.
 */
public enum L_ERROR {
	SUCCESS(1),
	FAILURE(0),
	ERROR_NO_MEMORY(-1),
	ERROR_INV_PARAMETER(-13),
	ERROR_USER_ABORT(-100);

	private int intValue;
	private static HashMap<Integer, L_ERROR> mappings;

	private static HashMap<Integer, L_ERROR> getMappings() {
		// The map is created on first use because each constant's constructor registers itself
		// before any static initializer could run.
		if (mappings == null) {
			synchronized (L_ERROR.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, L_ERROR>();
				}
			}
		}
		return mappings;
	}

	private L_ERROR(int value) {
		intValue = value;
		L_ERROR.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static L_ERROR forValue(int value) {
		return getMappings().get(value);
	}
}

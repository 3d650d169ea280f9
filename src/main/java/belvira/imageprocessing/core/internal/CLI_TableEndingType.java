/*
 * Ending types NONE 0 and WHITESPACE 1; forValue maps a code back, giving null for codes outside
 * these two.
 */
package belvira.imageprocessing.core.internal;

public enum CLI_TableEndingType 
{
    NONE(0),
    WHITESPACE (1);

	private int intValue;

	private static java.util.HashMap<Integer, CLI_TableEndingType> mappings;

	/**
	 * Created on first call because the constructors register into it while static initialization
	 * has not yet reached this field.
	 */
	private static java.util.HashMap<Integer, CLI_TableEndingType> getMappings() {
		if (mappings == null) {
			synchronized (CLI_TableEndingType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, CLI_TableEndingType>();
				}
			}
		}
		return mappings;
	}

	private CLI_TableEndingType(int value) {
		intValue = value;
		// Registration happens per constant, so lookup by code works as soon as the enum class
		// loads.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static CLI_TableEndingType forValue(int value) {
		return getMappings().get(value);
	}

}

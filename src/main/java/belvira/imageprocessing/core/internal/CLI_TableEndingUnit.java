/*
 * Units for a table ending value, coded 0 to 4; forValue maps a code back, so forValue(2) gives
 * PIXELS and forValue(5) gives null.
 */
package belvira.imageprocessing.core.internal;

public enum CLI_TableEndingUnit
{
    NONE(0),
	LINE_SPACING(1),
    PIXELS(2),
    INCHES(3),
    CENTIMETERS(4);

	private int intValue;

	private static java.util.HashMap<Integer, CLI_TableEndingUnit> mappings;

	/**
	 * Lazily created because the constant constructors run before the enum's static fields are
	 * initialized.
	 */
	private static java.util.HashMap<Integer, CLI_TableEndingUnit> getMappings() {
		if (mappings == null) {
			synchronized (CLI_TableEndingUnit.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, CLI_TableEndingUnit>();
				}
			}
		}
		return mappings;
	}

	private CLI_TableEndingUnit(int value) {
		intValue = value;
		// Each constructor adds its own code, filling the reverse map with all five constants.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static CLI_TableEndingUnit forValue(int value) {
		return getMappings().get(value);
	}
}

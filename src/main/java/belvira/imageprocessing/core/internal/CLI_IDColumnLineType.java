/*
 * Two line types with integer codes 0 and 1; forValue maps a code back to its constant and gives
 * null for any other code.
 */
package belvira.imageprocessing.core.internal;

public enum CLI_IDColumnLineType {
	SINGLE_LINE(0), MULTI_LINE(1);

	private int intValue;

	private static java.util.HashMap<Integer, CLI_IDColumnLineType> mappings;

	/**
	 * Built lazily because the constants' constructors call this before the enum's static fields
	 * would otherwise be initialized.
	 */
	private static java.util.HashMap<Integer, CLI_IDColumnLineType> getMappings() {
		if (mappings == null) {
			synchronized (CLI_IDColumnLineType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, CLI_IDColumnLineType>();
				}
			}
		}
		return mappings;
	}

	private CLI_IDColumnLineType(int value) {
		intValue = value;
		// Each constant registers itself, so the map holds exactly one entry per code.
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static CLI_IDColumnLineType forValue(int value) {
		return getMappings().get(value);
	}
}

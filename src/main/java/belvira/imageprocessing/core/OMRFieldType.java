/*
 * Gives each OMR field shape an integer code and looks shapes up by code.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

/**
 * Types of OMR fields.
 */
public enum OMRFieldType {
	BOX_OMR(0),
	CIRCLE_OMR(1);

	private int intValue;
	private static HashMap<Integer, OMRFieldType> mappings;

	/**
	 * The map is created lazily because constants are built before static fields initialize, so a
	 * plain initializer would still be null in the constructor.
	 */
	private static HashMap<Integer, OMRFieldType> getMappings() {
		if (mappings == null) {
			synchronized (OMRFieldType.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, OMRFieldType>();
				}
			}
		}
		return mappings;
	}

	private OMRFieldType(int value) {
		intValue = value;
		OMRFieldType.getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	public static OMRFieldType forValue(int value) {
		return getMappings().get(value);
	}
}

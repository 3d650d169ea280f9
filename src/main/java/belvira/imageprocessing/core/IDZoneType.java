/*
 * Defines the zone types with their int codes and a reverse lookup from code to constant;
 * TEXT_ZONE, code 0, is the only constant.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

public enum IDZoneType {
	TEXT_ZONE(0);

	private int intValue;
	private static HashMap<Integer, IDZoneType> mappings;
	/**
	 * Built on first use because enum constant constructors run before static initializers; the
	 * field has no initializer, so the map filled there is kept.
	 */
	private static HashMap<Integer, IDZoneType> getMappings() {
		if (mappings == null) {
			synchronized (IDZoneType.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, IDZoneType>();
				}
			}
		}
		return mappings;
	}

	private IDZoneType(int value) {
		intValue = value;
		IDZoneType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static IDZoneType forValue(int value) {
		// Returns null for codes with no constant, e.g. 5.
		return getMappings().get(value);
	}
}

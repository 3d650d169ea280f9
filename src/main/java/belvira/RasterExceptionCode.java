/*
 * Names the integer codes a RasterException carries, using the same numbers as L_ERROR, and looks
 * a constant up from its number.
 */
package belvira;

import java.util.HashMap;

/**
 * The codes a RasterException carries; the same numbers as L_ERROR.
 */
public enum RasterExceptionCode {
	SUCCESS(1),
	INTERNAL(0),
	NO_MEMORY(-1),
	INVALID_PARAMETER(-13),
	USER_ABORT(-100);

	private int intValue;
	private static HashMap<Integer, RasterExceptionCode> mappings;

	private static HashMap<Integer, RasterExceptionCode> getMappings() {
		if (mappings == null) {
			synchronized (RasterExceptionCode.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, RasterExceptionCode>();
				}
			}
		}
		return mappings;
	}

	private RasterExceptionCode(int value) {
		intValue = value;
		// Registration runs in the constructor, so getMappings creates the map on demand; forValue
		// returns null for an unknown number.
		RasterExceptionCode.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static RasterExceptionCode forValue(int value) {
		return getMappings().get(value);
	}
}

/*
 * Lists the image color kinds with codes 0 to 3 and maps each code back to its constant through a
 * lazily built map.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

public enum ImageColorType {
	   NONE    (0),	  
	   BLACK_AND_WHITE    (1),	  
	   GRAYSCALE        (2),	  
	   COLOR            (3);

	private int intValue;
	private static HashMap<Integer, ImageColorType> mappings;
	/**
	 * Created on first call from the constant constructors, since those run before any static
	 * field initializer would.
	 */
	private static HashMap<Integer, ImageColorType> getMappings() {
		if (mappings == null) {
			synchronized (ImageColorType.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ImageColorType>();
				}
			}
		}
		return mappings;
	}

	private ImageColorType(int value) {
		intValue = value;
		ImageColorType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static ImageColorType forValue(int value) {
		// forValue(2) gives GRAYSCALE; an unlisted code such as 4 gives null.
		return getMappings().get(value);
	}
}

/*
 * Names the two binarization methods with the integer code each sends as BinaryMethod; forValue
 * maps a code back, giving null if unknown.
 */
package belvira.imageprocessing.core.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Specifies the method to use when creating binary images from the feed.
 */
public enum BinaryFeedResultMethod
{DEFAULT(1), SMART(0);

	private final int mIntValue;

	private BinaryFeedResultMethod(int value)
	{
		mIntValue = value;
		getMappings().put(value, this);
	}

	/**
	 * Nested holder ensures the map exists when the constructors register, before the enum's own
	 * static fields initialize.
	 */
	private static final class MappingsHolder {
		static final Map<Integer, BinaryFeedResultMethod> mappings = new HashMap<Integer, BinaryFeedResultMethod>();
	}

	private static Map<Integer, BinaryFeedResultMethod> getMappings() {
		return MappingsHolder.mappings;
	}

	public int getValue() {
		return mIntValue;
	}

	public static BinaryFeedResultMethod forValue(int value) {
		return getMappings().get(value);
	}
}

package belvira.imageprocessing.core;

/**
 * Specifies how the {@link ConvertSignedToUnsignedCommand} shifts the signed data into the
 * unsigned range. The values are the native SHIFT_* codes, a plain enumeration rather than bit
 * flags.
 */
public enum ConvertSignedToUnsignedCommandType
{
	/** Shift 0 to the middle of the range. */
	SHIFT_ZERO_TO_CENTER(0),
	/** Shift the minimum value to zero. */
	SHIFT_MIN_TO_ZERO(1),
	/** Shift negative values to zero. */
	SHIFT_NEG_TO_ZERO(2),
	/** Set the output image to the range. */
	SHIFT_RANGE_ONLY(3),
	/** Set the output image to the range and only process the pixels inside the range. */
	SHIFT_RANGE_PROCESS_OUTSIDE(4);

	private int intValue;
	/**
	 * No initializer on purpose: enum constants run their constructors before static initializers,
	 * so the map is created lazily on first registration.
	 */
	private static java.util.HashMap<Integer, ConvertSignedToUnsignedCommandType> mappings;
	private static java.util.HashMap<Integer, ConvertSignedToUnsignedCommandType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ConvertSignedToUnsignedCommandType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, ConvertSignedToUnsignedCommandType>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Each constant registers its value as it is built, so forValue finds every constant above;
	 * two constants sharing a value would leave only the later one in the map.
	 */
	private ConvertSignedToUnsignedCommandType(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	/**
	 * The native code passed on for this constant.
	 */
	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value other than 0 to 4.
	 */
	public static ConvertSignedToUnsignedCommandType forValue(int value)
	{
		return getMappings().get(value);
	}
}

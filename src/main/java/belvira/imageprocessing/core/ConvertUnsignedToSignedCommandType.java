package belvira.imageprocessing.core;

/**
 * Specifies which part of the data the {@link ConvertUnsignedToSignedCommand} processes. The values
 * are the native process range codes.
 */
public enum ConvertUnsignedToSignedCommandType
{
	/** Only process the data inside the range. */
	PROCESS_RANGE_ONLY(1),
	/** Only process the data outside the range. */
	PROCESS_OUTSIDE_RANGE(2);

	private int intValue;
	/**
	 * No initializer on purpose: enum constants run their constructors before static initializers,
	 * so the map is created lazily on first registration.
	 */
	private static java.util.HashMap<Integer, ConvertUnsignedToSignedCommandType> mappings;
	private static java.util.HashMap<Integer, ConvertUnsignedToSignedCommandType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ConvertUnsignedToSignedCommandType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, ConvertUnsignedToSignedCommandType>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Registering here fills the map as each constant is built, before any forValue call can run.
	 */
	private ConvertUnsignedToSignedCommandType(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	/**
	 * The native process range code passed on for this constant.
	 */
	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value other than 1 or 2.
	 */
	public static ConvertUnsignedToSignedCommandType forValue(int value)
	{
		return getMappings().get(value);
	}
}

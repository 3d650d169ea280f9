package belvira.imageprocessing.core;

/**
 * Flags for the {@link DetectLinesCommand}; the values are bits meant to be combined.
 */
enum DetectLinesCommandFlags
{
	/** No flags are set; the lines are only detected. */
	NONE(0x0000),
	/** Remove all the detected horizontal and vertical lines. */
	REMOVE_LINES(0x0001);

	private int intValue;
	/**
	 * No initializer on purpose: enum constants run their constructors before static initializers,
	 * so the map is created lazily on first registration.
	 */
	private static java.util.HashMap<Integer, DetectLinesCommandFlags> mappings;
	private static java.util.HashMap<Integer, DetectLinesCommandFlags> getMappings()
	{
		if (mappings == null)
		{
			synchronized (DetectLinesCommandFlags.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, DetectLinesCommandFlags>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Each constant registers its single bit value; combined bits are never registered.
	 */
	private DetectLinesCommandFlags(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	/**
	 * Combine flags with | on these values; the enum itself names one flag at a time.
	 */
	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value that is not exactly one constant.
	 */
	public static DetectLinesCommandFlags forValue(int value)
	{
		return getMappings().get(value);
	}
}

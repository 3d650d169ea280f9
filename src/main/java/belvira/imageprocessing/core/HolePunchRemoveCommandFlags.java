package belvira.imageprocessing.core;

/**
 * Flags for the {@link HolePunchRemoveCommand}; the values are bits meant to be combined and are
 * stored in the command's int flags.
 */
public enum HolePunchRemoveCommandFlags
{
	/** No flags are set. */
	NONE(0x0000),
	/** All size based values work on the image DPI, or on 200 DPI when the image has none. */
	USE_DPI(0x0001),
	/** Collect the holes found into one region that the command keeps after the run. */
	SINGLE_REGION(0x0002),
	/** With SINGLE_REGION, the region is returned as an image instead of a region handle. */
	LEAD_REGION(0x0004),
	/** Passed through to the native code together with the other region flags. */
	CALLBACK_REGION(0x0008),
	/** Only detect the holes; the image pixels are not changed. */
	IMAGE_UNCHANGED(0x0010),
	/** Use the minimum and maximum hole width and height; the hole count is ignored. */
	USE_SIZE(0x0020),
	/** Use the minimum and maximum hole count. */
	USE_COUNT(0x0040),
	/** Use the location (left, right, top or bottom) to search for the holes. */
	USE_LOCATION(0x0080);

	private int intValue;
	/**
	 * No initializer on purpose: enum constants run their constructors before static initializers,
	 * so the map is created lazily on first registration.
	 */
	private static java.util.HashMap<Integer, HolePunchRemoveCommandFlags> mappings;
	private static java.util.HashMap<Integer, HolePunchRemoveCommandFlags> getMappings()
	{
		if (mappings == null)
		{
			synchronized (HolePunchRemoveCommandFlags.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, HolePunchRemoveCommandFlags>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Each constant registers its own bit; combined values are never registered.
	 */
	private HolePunchRemoveCommandFlags(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	/**
	 * Combine with | on these values; for example USE_DPI | USE_SIZE gives 0x0021.
	 */
	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value that is not exactly one constant, including combined flags.
	 */
	public static HolePunchRemoveCommandFlags forValue(int value)
	{
		return getMappings().get(value);
	}
}

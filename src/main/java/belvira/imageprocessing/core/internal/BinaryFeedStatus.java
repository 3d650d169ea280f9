package belvira.imageprocessing.core.internal;

/**
 * Status of a frame fed to the {@link BinaryFeedEngine}; the values are the native binary feed
 * status codes.
 */
public enum BinaryFeedStatus
{
	/** The frame could not be processed. */
	FAILURE(0),
	/** The frame was added to the feed. */
	SUCCESS(1),
	/** The feed has collected what it needs; the result can be requested. */
	COMPLETED(2),
	/** The frame could not be aligned with the previous frames. */
	ALIGNMENT(3),
	/** No card was detected in the frame. */
	NO_CARD_DETECTED(4),
	/** No card was selected in the frame. */
	NO_CARD_SELECTED(5),
	/** The frame is blurry. */
	BLURRY(6),
	/** Glare overlaps the card in the frame. */
	GLARE_OVERLAP(7),
	/** Not enough matches with the previous frames. */
	INSUFFICIENT_MATCHES(8),
	/** There are no frames. */
	NO_FRAMES(9);

	/**
	 * The native code of this constant, also its key in the mappings map.
	 */
	private int intValue;
	/**
	 * No initializer on purpose: enum constants run their constructors before static initializers,
	 * so the map is created lazily on first registration.
	 */
	private static java.util.HashMap<Integer, BinaryFeedStatus> mappings;
	private static java.util.HashMap<Integer, BinaryFeedStatus> getMappings()
	{
		// Only the first call creates the map; every later constant and lookup uses that same map.
		if (mappings == null)
		{
			synchronized (BinaryFeedStatus.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, BinaryFeedStatus>();
				}
			}
		}
		return mappings;
	}

	private BinaryFeedStatus(int value)
	{
		intValue = value;
		// Registers each constant under its code; if two constants shared a code, the later one
		// would replace the earlier in lookups.
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for a code that matches no constant.
	 */
	public static BinaryFeedStatus forValue(int value)
	{
		// Looks up by the boxed code, so forValue(3) gives ALIGNMENT and forValue(10) gives null.
		return getMappings().get(value);
	}
}

package belvira.imageprocessing.core;

/** The type of a character. */

public enum IDLetterType
{
	/** The character is an independent character. */
	NORMAL(0),
	/** The character is merged with other character(s). */
	MERGED(1),
	/** The character is a disconnected part of a character in text. */
	DISCONNECTED(2);

	private int intValue;
	/**
	 * This map gets no initializer for the same reason as in the other enums: constants register
	 * themselves before static initializers would run.
	 */
	private static java.util.HashMap<Integer, IDLetterType> mappings;
	private static java.util.HashMap<Integer, IDLetterType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (IDLetterType.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, IDLetterType>();
				}
			}
		}
		return mappings;
	}

	IDLetterType(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value other than 0, 1 or 2.
	 */
	public static IDLetterType forValue(int value)
	{
		return getMappings().get(value);
	}
}

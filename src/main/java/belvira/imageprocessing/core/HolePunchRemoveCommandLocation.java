package belvira.imageprocessing.core;

/**
 * Indicates which side of the page a hole is on.
 */
public enum HolePunchRemoveCommandLocation
{
/** The hole is on the left side of the image. */
LEFT(1),
/** The hole is on the right side of the image. */
RIGHT(2),
/** The hole is at the top of the image. */
TOP(3),
/** The hole is at the bottom of the image. */
BOTTOM(4);

	private int intValue;
	/**
	 * This map gets no initializer on purpose. Enum constants run their constructors before static
	 * initializers, so an initializer here would run after registration and wipe out the entries
	 * already added.
	 */
	private static java.util.HashMap<Integer, HolePunchRemoveCommandLocation> mappings;
	private static java.util.HashMap<Integer, HolePunchRemoveCommandLocation> getMappings()
	{
		if (mappings == null)
		{
			synchronized (HolePunchRemoveCommandLocation.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, HolePunchRemoveCommandLocation>();
				}
			}
		}
		return mappings;
	}

	HolePunchRemoveCommandLocation(int value)
	{
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	/**
	 * Returns null for any value other than 1 to 4.
	 */
	public static HolePunchRemoveCommandLocation forValue(int value)
	{
		return getMappings().get(value);
	}
}

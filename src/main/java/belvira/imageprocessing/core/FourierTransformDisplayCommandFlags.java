package belvira.imageprocessing.core;

/**
 * Values are bit flags meant to be combined; MAGNITUDE and PHASE select the component, NORMAL and
 * LOG the layout and scaling.
 */
public enum FourierTransformDisplayCommandFlags {
	/**
	 * No flags are set.
	 */
	NONE(0),
	/**
	 * The resulting Fourier transform image is to be displayed in magnitude.
	 */
	MAGNITUDE (1),
	/**
	 * The resulting Fourier transform image is to be displayed in phase.
	 */
	PHASE (2),
	/**
	 * The resulting Fourier transform image is to be displayed in normal layout.
	 */
	NORMAL(16),
	/**
	 * The resulting Fourier transform image is to be scaled logarithmically.
	 */
	LOG(32),
	;

	private int intValue;
	private static java.util.HashMap<Integer, FourierTransformDisplayCommandFlags> mappings;
	/**
	 * The map is created lazily because enum constructors run before static field initializers, so
	 * a plain initializer would not yet exist when constants register.
	 */
	private static java.util.HashMap<Integer, FourierTransformDisplayCommandFlags> getMappings()
	{
		if (mappings == null)
		{
			synchronized (FourierTransformDisplayCommandFlags.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, FourierTransformDisplayCommandFlags>();
				}
			}
		}
		return mappings;
	}
	
	private FourierTransformDisplayCommandFlags(int value)
	{
		intValue = value;
		FourierTransformDisplayCommandFlags.getMappings().put(value, this);
	}

	public int getValue()
	{
		return this.intValue;
	}

	/**
	 * Returns null for any value that is not exactly one constant, including combined flags.
	 */
	public static FourierTransformDisplayCommandFlags forValue(int value)
	{
		return getMappings().get(value);
	}
}

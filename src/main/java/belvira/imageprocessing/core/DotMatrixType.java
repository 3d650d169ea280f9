package belvira.imageprocessing.core;

/**
 * Defines the types of dot matrix.
 */
public enum DotMatrixType {
	
	/**
	 * Dot Matrix
	 */
	DOT_MATRIX(0),
	/**
	 * None
	 */
	NONE(1);
	
	private int intValue;
	private static java.util.HashMap<Integer, DotMatrixType> mappings;	
	
	/**
	 * Created on first use because the constructors run before any static field initializer could
	 * assign the map.
	 */
	private static java.util.HashMap<Integer, DotMatrixType> getMappings() {
		if (mappings == null) {
			synchronized (DotMatrixType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, DotMatrixType>();
				}
			}
		}
		return mappings;
	}
		
	private DotMatrixType(int value)
	{
		intValue = value;
		// Registering in the constructor fills the map in declaration order, so every declared
		// value is findable once the enum is loaded.
		DotMatrixType.getMappings().put(value, this);
	}
	
	public int getValue() {
		return intValue;
	}
	
	/**
	 * Enum to value mapping method
	 * @param value mapping value
	 * @return the DotMatrixType enumeration value
	 */
	public static DotMatrixType forValue(int value) 	{
		// Returns null for values other than 0 and 1.
		return getMappings().get(value);
	}
}

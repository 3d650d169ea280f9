package belvira.imageprocessing.core;

/**
 * Identifies the type of a detected zone.
 * 
 *
 */
public enum LeadZoneType {
	/**
	 * The zone contains text.
	 */
	TEXT(0),
	/**
	 * The zone contains graphics.
	 */
	GRAPHIC(1),
	/**
	 * The zone contains a table.
	 */
	TABLE(2);

	private int intValue;
	private static java.util.HashMap<Integer, LeadZoneType> mappings;

	/**
	 * Created lazily because the constants register themselves during enum construction, before
	 * static initializers run.
	 */
	private static java.util.HashMap<Integer, LeadZoneType> getMappings() {
		if (mappings == null) {
			synchronized (LeadZoneType.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, LeadZoneType>();
				}
			}
		}
		return mappings;
	}

	private LeadZoneType(int value) {
		intValue = value;
		LeadZoneType.getMappings().put(value, this);
	}

	/**
	 * Returns the enum value of the class as integer.
	 * 
	 * @return the enum value of the class as integer.
	 */
	public int getValue() {
		return intValue;
	}

	/**
	 * Returns the enum class of a class from integer value
	 * 
	 * @return the enum class of a class from integer value
	 */
	public static LeadZoneType forValue(int value) {
		// Returns null for a number that matches no zone type.
		return getMappings().get(value);
	}

}

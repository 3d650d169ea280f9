/*
 * Lists the digital subtraction flags, each with an integer code. A static map, filled as each
 * constant is built, lets forValue turn a stored code back into its constant, and getValue gives
 * the code back.
 */
package belvira.imageprocessing.core;

/**
 * Defines the flags for the
 * {@link belvira.imageprocessing.core.DigitalSubtractCommand} class
 * .
 */
public enum DigitalSubtractCommandFlags {

    /**
     * Default value.
     */
    NONE(0),

    /**
     * Contrast enhancement is performed.
     */
    CONTRAST_ENHANCEMENT(1),

    /**
     * Optimization of the output image is performed.
     */
    OPTIMIZE_RANGE(2);

    private int intValue;
    private static java.util.HashMap<Integer, DigitalSubtractCommandFlags> mappings;

    /**
     * Builds the map on first use, because enum constants are constructed before static
     * initializers run and the constructor already needs the map.
     */
    private static java.util.HashMap<Integer, DigitalSubtractCommandFlags> getMappings() {
        if (mappings == null) {
            synchronized (DigitalSubtractCommandFlags.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, DigitalSubtractCommandFlags>();
                }
            }
        }
        return mappings;
    }

    private DigitalSubtractCommandFlags(int value) {
        intValue = value;
        DigitalSubtractCommandFlags.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for a code no constant carries, e.g. forValue(3), since only 0, 1 and 2 are
     * registered.
     */
    public static DigitalSubtractCommandFlags forValue(int value) {
        return getMappings().get(value);
    }
}

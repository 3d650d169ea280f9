/*
 * Maps four directions to integer codes, each constant registering itself during construction in a
 * lazily created shared map, so forValue can turn a code back into its constant; a code outside 0
 * to 3 returns null.
 */
package belvira.imageprocessing.core;

/**
 * Specifies a direction.
 */
public enum ExObjDirection
{
    EAST (0),
    NORTH (1),
    WEST (2),
    SOUTH (3);

    private int intValue;
    private static java.util.HashMap<Integer, ExObjDirection> mappings;

    private static java.util.HashMap<Integer, ExObjDirection> getMappings() {
        if (mappings == null) {
            synchronized (ExObjDirection.class) {
                if (mappings == null)
                    mappings = new java.util.HashMap<Integer, ExObjDirection>();
            }
        }
        return mappings;
    }

    ExObjDirection(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static ExObjDirection forValue(int value) {
        return getMappings().get(value);
    }
}

package belvira.imageprocessing.core;

/**
 * Relative location
 */
public enum ExObjLocation
{
    /**
    * After the reference object.
    */
    AFTER (0),
    /**
    * Before the reference object.
    */
    BEFORE (1),
    /**
    * As a child of the reference object.
    */
    CHILD (2),
    /**
    * As a sibling of the reference object.
    */
    SIBLING (3);

    private int intValue;
    private static java.util.HashMap<Integer, ExObjLocation> mappings;

    /**
     * Lazy creation is needed because the constructors below register into this map before static
     * initializers would run.
     */
    private static java.util.HashMap<Integer, ExObjLocation> getMappings() {
        if (mappings == null) {
            synchronized (ExObjLocation.class) {
                if (mappings == null)
                    mappings = new java.util.HashMap<Integer, ExObjLocation>();
            }
        }
        return mappings;
    }

    ExObjLocation(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static ExObjLocation forValue(int value) {
        // Returns null when no constant has this value.
        return getMappings().get(value);
    }
}

/*
 * Maps the two line-removal directions to integer codes and back, through a lookup table that each
 * constant fills in as it is constructed.
 */
package belvira.imageprocessing.core;

public enum LineRemoveCommandType {
    HORIZONTAL(1), VERTICAL(2);

    private int intValue;
    private static java.util.HashMap<Integer, LineRemoveCommandType> mappings;

    private static java.util.HashMap<Integer, LineRemoveCommandType> getMappings() {
        if (mappings == null) {
            synchronized (LineRemoveCommandType.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, LineRemoveCommandType>();
                }
            }
        }
        return mappings;
    }

    private LineRemoveCommandType(int value) {
        intValue = value;
        // Registration goes through getMappings because the table is still null while the enum
        // constants are being built.
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static LineRemoveCommandType forValue(int value) {
        // Returns null for any code other than 1 or 2.
        return getMappings().get(value);
    }
}

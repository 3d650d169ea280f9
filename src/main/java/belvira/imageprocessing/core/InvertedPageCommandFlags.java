/*
 * Page inversion flags; NONE and PROCESS share code 0, and NO_PROCESS is 1.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

public enum InvertedPageCommandFlags {
    NONE    (0),
    PROCESS            (0),
    NO_PROCESS        (1);

    private int intValue;
    private static HashMap<Integer, InvertedPageCommandFlags> mappings;
    private static HashMap<Integer, InvertedPageCommandFlags> getMappings() {
        if (mappings == null) {
            synchronized (InvertedPageCommandFlags.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, InvertedPageCommandFlags>();
                }
            }
        }
        return mappings;
    }

    private InvertedPageCommandFlags(int value) {
        intValue = value;
        // Constants register in declaration order, so PROCESS overwrites NONE under key 0.
        InvertedPageCommandFlags.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static InvertedPageCommandFlags forValue(int value) {
        // forValue(0) returns PROCESS, never NONE; forValue(1) returns NO_PROCESS; any other code
        // returns null.
        return getMappings().get(value);
    }
}

/*
 * Names single-bit flag values, each a distinct power of two, and maps an int back to its constant
 * through a lazily built table.
 */
package belvira.imageprocessing.core.internal;

import java.util.HashMap;

public enum InvoiceSegmenterCommandFlags
{
    DEBUG_BasicLines(0x00002000),
    DEBUG_LineRemoval(0x00004000),
    DEBUG_Final(0x00008000),
    DEBUG_DetailedLines(0x00010000),
    DEBUG_BetterLines(0x00020000),
    DEBUG_Words(0x00040000);
        
   
    private int intValue;
    /**
     * The field has no initializer, so the map created while the constants are constructed is not
     * cleared when static initialization reaches this field.
     */
    private static HashMap<Integer, InvoiceSegmenterCommandFlags> mappings;
    private static HashMap<Integer, InvoiceSegmenterCommandFlags> getMappings() {
        if (mappings == null) {
            synchronized (InvoiceSegmenterCommandFlags.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, InvoiceSegmenterCommandFlags>();
                }
            }
        }
        return mappings;
    }

    private InvoiceSegmenterCommandFlags(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static InvoiceSegmenterCommandFlags forValue(int value) {
        // Looks up exact single values only: forValue(0x00006000), which is two bits ORed
        // together, returns null.
        return getMappings().get(value);
    }

}

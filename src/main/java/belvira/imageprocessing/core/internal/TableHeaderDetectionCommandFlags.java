/*
 * Defines debug-drawing options, each a distinct single bit so that several can be ORed into one
 * int flags word. Every constant registers itself in a shared map as the enum initialises.
 * forValue then looks a constant up by its exact value, so a combined value such as 0x300 yields
 * null.
 */
package belvira.imageprocessing.core.internal;

public enum TableHeaderDetectionCommandFlags
{
   DEBUG_DRAW_HLINES(0x100),
   
   DEBUG_DRAW_WORD_BOUNDS(0x200),
   
   DEBUG_DRAW_BEST_HEADER(0x400),
   
   DEBUG_DRAW_TEXT_SEQUENCES(0x800),

   DEBUG_DRAW_LINE_STEPS(0x1000);
	   

	
    private int intValue;
    private static java.util.HashMap<Integer, TableHeaderDetectionCommandFlags> mappings;
    /**
     * The map is created on first use, not in a field initializer. The enum constants are
     * constructed, and call put, before any static field initializer of this enum would run.
     */
    private static java.util.HashMap<Integer, TableHeaderDetectionCommandFlags> getMappings()
    {
        if (mappings == null)
        {
            synchronized (TableHeaderDetectionCommandFlags.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, TableHeaderDetectionCommandFlags>();
                }
            }
        }
        return mappings;
    }

	TableHeaderDetectionCommandFlags(int value)
	{
	    intValue = value;
        getMappings().put(value, this);
	}

	
	public int getValue()
	{
        return intValue;
	}
	
    public static TableHeaderDetectionCommandFlags forValue(int value)
    {
        return getMappings().get(value);
    }
}

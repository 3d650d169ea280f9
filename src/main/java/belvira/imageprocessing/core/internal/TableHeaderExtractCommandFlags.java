/*
 * Defines the text-alignment choices for header extraction, with NONE as 0 and each alignment a
 * separate bit. Each constant adds itself to a lazily created map as the enum initialises, so
 * forValue returns the constant for an exact value and null for combined or unknown values.
 */
package belvira.imageprocessing.core.internal;

public enum TableHeaderExtractCommandFlags
{
	NONE(0x0),
	ALIGNMENT_LEFT(0x1), 
	ALIGNMENT_CENTER(0x2),
	ALIGNMENT_RIGHT(0x4);

    private int intValue;
    private static java.util.HashMap<Integer, TableHeaderExtractCommandFlags> mappings;
    private static java.util.HashMap<Integer, TableHeaderExtractCommandFlags> getMappings()
    {
        if (mappings == null)
        {
            synchronized (TableHeaderExtractCommandFlags.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, TableHeaderExtractCommandFlags>();
                }
            }
        }
        return mappings;
    }

	TableHeaderExtractCommandFlags(int value)
	{
	    intValue = value;
        getMappings().put(value, this);
	}

	
	public int getValue()
	{
        return intValue;
	}
	
    public static TableHeaderExtractCommandFlags forValue(int value)
    {
        return getMappings().get(value);
    }
}

/*
 * Maps the page info collection flags to their int values and back; the values 1, 2, 4 and 8 are
 * distinct bits, so several can be OR-ed into one int.
 */
package belvira.imageprocessing.core.internal;

import java.util.HashMap;

/**
 * Contains the bit flags that are used by the ProcessingPageInfoCommand.
 */
public enum ProcessingPageInfoCommandFlags
{
	OCR_WORDS(1),
	LINES(2),
	TABLES(4),
	REMOVE_LINES(8);
	
	private int intValue;
	private static HashMap<Integer, ProcessingPageInfoCommandFlags> mappings;
	private static HashMap<Integer, ProcessingPageInfoCommandFlags> getMappings()
	{
		if (mappings == null)
		{
			synchronized (ProcessingPageInfoCommandFlags.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, ProcessingPageInfoCommandFlags>();
				}
			}
		}
		return mappings;
	}
	
	private ProcessingPageInfoCommandFlags(int value)
	{
		intValue = value;
		// Each constant registers itself while the enum is still being built, before its static
		// fields are set, so the map is created lazily in getMappings.
		getMappings().put(value, this);
	}
	
	public int getValue()
	{
		return intValue;
	}
	
	public static ProcessingPageInfoCommandFlags forValue(int value)
	{
		// Only single flags match: a combined value such as 3 (1 | 2) has no entry, so this
		// returns null.
		return getMappings().get(value);
	}
}

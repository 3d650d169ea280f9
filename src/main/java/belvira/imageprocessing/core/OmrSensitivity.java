/*
 * Four sensitivity levels, each with an integer code and a display name. Every constructor
 * registers its constant in a lazily created map, which forValue and valueofString read.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

public enum OmrSensitivity {
	
	HIGHEST(0, "Highest" ),

	HIGH(1, "High" ),

	LOW(2, "Low" ),

	LOWEST(3, "Lowest" );

	private final String _name;
	private final int _value;

	/**
	 * This has no initializer, so the entries the constructors add are not wiped out when static
	 * initializers run after the constants.
	 */
	private static HashMap<Integer, OmrSensitivity> mappings;
	private static HashMap<Integer, OmrSensitivity> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OmrSensitivity.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OmrSensitivity>();
				}
			}
		}
		return mappings;
	}

	private OmrSensitivity(int value, String name)
	{
		_value = value;
		_name = name;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return _value;
	}

	public static OmrSensitivity forValue(int value)
	{
		return getMappings().get(value);
	}

	public String toString()
	{
		return _name;
	}
	
	/**
	 * Tries a code first, then a name: "1" gives HIGH, "LOW" fails to parse and gives LOW, and "7"
	 * gives null.
	 */
	static OmrSensitivity valueofString(String s) {
		OmrSensitivity st;
		try {
			st = forValue(Integer.parseInt(s));
		}
		catch (Throwable t) {
			st = OmrSensitivity.valueOf(s);
		}
		return st;
	}	
}

/*
 * Two zone states with integer codes and names. Each constructor registers its constant in a map
 * that forValue and valueofString use for lookup.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

/**
* Defines detection state of the zone.
*/
public enum OmrZoneState {
	
	/**
	* Zone is unfilled.
	*/
	UNFILLED(0, "Unfilled" ),

	/**
	* Zone is filled.
	*/
	FILLED(1, "Filled" );

	private final String _name;
	private final int _value;

	/**
	 * There is no initializer because the enum constants run their constructors before static
	 * field initializers would run.
	 */
	private static HashMap<Integer, OmrZoneState> mappings;
	private static HashMap<Integer, OmrZoneState> getMappings()
	{
		if (mappings == null)
		{
			synchronized (OmrZoneState.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, OmrZoneState>();
				}
			}
		}
		return mappings;
	}

	private OmrZoneState(int value, String name)
	{
		_value = value;
		_name = name;
		getMappings().put(value, this);
	}

	public int getValue()
	{
		return _value;
	}

	public static OmrZoneState forValue(int value)
	{
		return getMappings().get(value);
	}

	public String toString()
	{
		return _name;
	}
	
	/**
	 * A numeric string maps by code, so "0" gives UNFILLED and an unknown code gives null. Any
	 * parse failure falls back to a name lookup through valueOf.
	 */
	static OmrZoneState valueofString(String s) {
		OmrZoneState st;
		try {
			st = forValue(Integer.parseInt(s));
		}
		catch (Throwable t) {
			st = OmrZoneState.valueOf(s);
		}
		return st;
	}
}

/*
 * Maps integer flag values to the single constant NONE (0): each constant registers itself in a
 * lazily created map as it is constructed, and forValue looks values up there.
 */
package belvira.imageprocessing.core;

public enum GetLinearVoiLookupTableCommandFlags {
	NONE(0x00000000),        ///< Use the default behavior.

	;

	private int intValue;
	private static java.util.HashMap<Integer, GetLinearVoiLookupTableCommandFlags> mappings;
	/**
	 * Created on first use because the constants' constructors run during class initialization and
	 * need the map before any other code could fill it.
	 */
	private static java.util.HashMap<Integer, GetLinearVoiLookupTableCommandFlags> getMappings()
	{
		if (mappings == null)
		{
			synchronized (GetLinearVoiLookupTableCommandFlags.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, GetLinearVoiLookupTableCommandFlags>();
				}
			}
		}
		return mappings;
	}
	
	private GetLinearVoiLookupTableCommandFlags(int value)
	{
		intValue = value;
		GetLinearVoiLookupTableCommandFlags.getMappings().put(value, this);
	}

	public int getValue()
	{
		return this.intValue;
	}

	/**
	 * Returns null for any value with no constant, such as forValue(1).
	 */
	public static GetLinearVoiLookupTableCommandFlags forValue(int value)
	{
		return getMappings().get(value);
	}
}

package belvira.imageprocessing.core;

import java.util.HashMap;

/** <summary>Specifies the type of color look-up table to use.</summary> */
public enum CountLookupTableColorsType

		{
			/** 
			 Perform an operation on an unsigned look-up table.
			 */
			UNSIGNED(1),

			/** 
			 Perform an operation on a signed look-up table.
			 */
			SIGNED(2);

			private int intValue;
			private static HashMap<Integer, CountLookupTableColorsType> mappings;
			/**
			 * Constructors register each constant while the enum class is still initializing,
			 * which is why the map is created lazily here rather than in a static initializer.
			 */
			private static HashMap<Integer, CountLookupTableColorsType> getMappings()

			{
				if (mappings == null)

				{
					synchronized (CountLookupTableColorsType.class)

					{
						if (mappings == null)

						{
							mappings = new HashMap<Integer, CountLookupTableColorsType>();
						}
					}
				}
				return mappings;
			}
			CountLookupTableColorsType(int value)

				{
					intValue = value;
					getMappings().put(value, this);
				}
				public int getValue()

				{
					return intValue;
				}
				
				public static CountLookupTableColorsType forValue(int value)

				 {
					 // Returns null for any value other than 1 or 2, since no constant uses zero
					 // or other values.
					 return getMappings().get(value);
				 }
		}

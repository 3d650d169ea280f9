package belvira.imageprocessing.core;

import java.util.HashMap;

enum CoreLineType

		{
		   /** Solid line. */
			SOLID_LINE(0),

			/** Medium dashes or points. */
			DASHED_LINE(1),

			/** Large dashes or points. */
			BIG_DASHED_LINE(2),

			/** Line with a crossing character or overlapping data. */
			DATE_LINE(3),

			/** Not a line, but a barcode. */
			BARCODE_LINE(4);
			
			private int intValue;
			private static HashMap<Integer, CoreLineType> mappings;
			private static HashMap<Integer, CoreLineType> getMappings()

			{
				// Enum constants run their constructors during class initialization, before static
				// fields are usable, so the map is created lazily on first registration.
				if (mappings == null)

				{
					synchronized (CoreLineType.class)

					{
						if (mappings == null)

						{
							mappings = new HashMap<Integer, CoreLineType>();
						}
					}
				}
				return mappings;
			}
			CoreLineType(int value)

				{
					intValue = value;
					getMappings().put(value, this);
				}
				public int getValue()

				{
					return intValue;
				}
				public static CoreLineType forValue(int value)

				 {
					 // Returns null for any value that has no constant.
					 return getMappings().get(value);
				 }
		}

package belvira.imageprocessing.core;

/** <summary>Contains the information returned by the {@link CountLookupTableColorsCommand} operation.</summary> */
	public class CountLookupTableColorsResult

	{
		 private int _numberOfEntries = 0;
		/** <summary>
		 Size of the {@link belvira.RasterColor} array.
		 </summary> */
		 public int getNumberOfEntries()

			{
				return _numberOfEntries;
			}
			public void setNumberOfEntries(int value) 

			{
					_numberOfEntries = value;
			}

			/**
			 * Defaults to zero until the operation sets it.
			 */
			private int _firstIndex = 0;

			public int getFirstIndex()

			{
				return _firstIndex;
			}

			public void setFirstIndex(int value)

			{
				_firstIndex = value;
			}
	}

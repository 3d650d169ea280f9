/*
 * Describes a table: its header zone, the column boundaries, the main ID column index and the
 * indices of OMR fields.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class InVoiceTableInfo {
	public LeadRect _headerZone;
	public int _columnsCount;
	public InVoiceColumnBoundaries [] _columnsBoundary;
		
	public int _mainIDIdx;
	public InVoiceColumnBoundaries _testColumns;
	public int [] _omrFielsIndcies;
	public int _omrFieldsCount;
	
	public InVoiceTableInfo() {
		_headerZone = LeadRect.getEmpty();
		_columnsCount = 0;
		_columnsBoundary = null;
		_mainIDIdx = 0;
		_testColumns = null;
		_omrFielsIndcies = null;
		_omrFieldsCount = 0;
		
		// Leaves a one-slot array whose entry is null; initData replaces it only when columnsCount
		// is above 0.
		_columnsBoundary = new InVoiceColumnBoundaries[1];
	}

	public void initData(LeadRect headerZone, int columnsCount, int mainIDIdx, int omrFieldsCount) {
		_headerZone = headerZone.clone();
		_columnsCount = columnsCount;
		_omrFieldsCount = omrFieldsCount;
		if (columnsCount > 0) {
			_columnsBoundary = new InVoiceColumnBoundaries[columnsCount];

			for (int i = 0; i < columnsCount; i++) {
				_columnsBoundary[i] = new InVoiceColumnBoundaries();
			}

		}

		_mainIDIdx = mainIDIdx;

		if (omrFieldsCount > 0) {
			// Sized from the count but left all zeros for the caller to fill.
			_omrFielsIndcies = new int[_omrFieldsCount];

		}
	}
}

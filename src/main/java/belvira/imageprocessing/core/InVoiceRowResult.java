/*
 * Holds one table row: its main zone, parallel per-field arrays of column, zone and deleted flag,
 * and parallel OMR arrays of column index and rectangle. initData must run first to size the
 * arrays; setDataElement and setOmrFields then fill one slot at a time.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class InVoiceRowResult {
	public LeadRect _mainZone;
	public int _fieldCounts;
	public int[] _fieldColumns;
	public LeadRect[] _fieldsZones;
	
	public boolean[] _fieldsIsDeleted;
	public boolean _isDeleted;

	/**
	 * Not set by the constructor, so it is 0 until initData.
	 */
	public int _omrFieldsCount;
	public int[] _omrColumnsInd;
	public LeadRect[] _omrFieldsRects;

	public InVoiceRowResult() {
	    _fieldColumns=null;
		_fieldsZones=null;
		_fieldsIsDeleted=null;
		_omrColumnsInd=null;
		_omrFieldsRects=null;
		_mainZone = LeadRect.getEmpty();
		_fieldCounts=0;
		_isDeleted=false;
	}

	public void initData(LeadRect zone, int fieldCounts, int omrFieldsCount, boolean isdeleted) {
		_mainZone = zone.clone();
		_fieldCounts = fieldCounts;
		_omrFieldsCount = omrFieldsCount;

		// For a count of 0 the field arrays stay null, and setDataElement then returns at its
		// index check.
		if (fieldCounts > 0) {
			_fieldColumns = new int[fieldCounts];
			_fieldsZones = new LeadRect[fieldCounts];
			_fieldsIsDeleted = new boolean[fieldCounts];
			for (int i = 0; i < fieldCounts; i++) {
				_fieldsZones[i] = LeadRect.getEmpty();
			}
		}

		if (omrFieldsCount > 0) {
			_omrColumnsInd = new int[omrFieldsCount];
			_omrFieldsRects = new LeadRect[omrFieldsCount];
			for (int i = 0; i < omrFieldsCount; i++) {
				_omrFieldsRects[i] = LeadRect.getEmpty();
			}
		}

		_isDeleted = isdeleted;
	}

	public void setDataElement(int index, LeadRect fieldZone, int fieldColumn, boolean isDeleted) {
		// Only the upper bound is checked; a negative index reaches the array access and throws
		// ArrayIndexOutOfBoundsException.
		if (index >= _fieldCounts) {
			return;
		}

		_fieldColumns[index] = fieldColumn;
		_fieldsIsDeleted[index] = isDeleted;
		_fieldsZones[index] = fieldZone.clone();
	}

	public void setOmrFields(int index, LeadRect omrFieldRect, int omrColumnsInd) {
		// Same upper-bound guard as setDataElement, against the count given to initData.
		if (index >= _omrFieldsCount) {
			return;
		}

		_omrColumnsInd[index] = omrColumnsInd;
		_omrFieldsRects[index] = omrFieldRect.clone();
	}

}

/*
 * Holds the row count and one InVoiceRowResult per row.
 */
package belvira.imageprocessing.core;

class InVoiceResultStruct {
	public int _rowsNumber;
	public InVoiceRowResult[] _rowsInfo;

	public InVoiceResultStruct() {
		_rowsNumber=0;
		_rowsInfo=null;
	}
	public void initData(int count) {
		_rowsNumber = count;
		// With count 0 or less no array is built, so _rowsInfo stays as it was while _rowsNumber
		// takes the new count.
		if (count > 0) {
			_rowsInfo = new InVoiceRowResult[count];
			for (int i = 0; i < count; i++) {
				_rowsInfo[i] = new InVoiceRowResult();
			}
		}
	}

}

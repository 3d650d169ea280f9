/*
 * Start and end of one table column, both 0 until initData sets them.
 */
package belvira.imageprocessing.core;

class InVoiceColumnBoundaries {
	public int _start;
	public int _end;

	public InVoiceColumnBoundaries() {
		_start=0;
		_end=0;
	}

	public void initData(int start, int end) {
		_start = start;
		_end = end;
	}

}

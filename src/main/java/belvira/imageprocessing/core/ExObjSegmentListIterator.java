/*
 * Walks a native chain of segments by handle, asking native code for each successor. The _First
 * flag makes the first next() return the start handle's segment. A zero handle means the chain is
 * done. Every call wraps the current handle in a new ExObjSegment holding its bounds.
 */
package belvira.imageprocessing.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import belvira.RasterException;

class ExObjSegmentListIterator implements Iterator<ExObjSegment> {
	private long _Current = 0;
	private boolean _First = false;
	
	public ExObjSegmentListIterator(long start) {
		_Current = start;
		_First = true;
	}
	
	@Override
	public String toString() {
		return "Extract Objects Segment List Iterator";
	}
	
	@Override
	public boolean hasNext() {
		if (_First) {
			return (_Current != 0);
		}
		// Each check after the first asks native code for the successor, and next() asks again to
		// move there.
		return (unmanagedNext() != 0);
	}
	
	@Override
	public ExObjSegment next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		if (!_First) {
			_Current = unmanagedNext();
		}
		_First = false;
		ExObjSegment result = new ExObjSegment();
		result.fromUnmanaged(_Current);
	
		return result;
	}
	
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	private long unmanagedNext() {
		long result[] = new long[1];
		result[0] = 0;
		// The out-array receives the successor handle; zero marks the end of the chain.
		int nRet = ltimgcor.ExObjSegmentNext(_Current, result);
		RasterException.checkErrorCode(nRet);
	
		return result[0];
	}
}

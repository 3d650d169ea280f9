/*
 * Walks a native chain of outline points by handle. The first next() uses the start handle; each
 * later call asks native code for the following handle. A zero handle ends the walk. Each step
 * returns a new ExObjOutlinePoint filled from that handle.
 */
package belvira.imageprocessing.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import belvira.RasterException;

class ExObjOutlinePointListIterator implements Iterator<ExObjOutlinePoint> {
	private long _Current = 0;
	private boolean _First = false;
	
	public ExObjOutlinePointListIterator(long start) {
		_Current = start;
		_First = true;
	}
	
	@Override
	public String toString() {
		return "Extract Objects Outline Point List Iterator";
	}
	
	@Override
	public boolean hasNext() {
		if (_First) {
			return (_Current != 0);
		}
		// After the first element, this is a native call, so next() queries the successor twice:
		// once here and once to advance.
		return (unmanagedNext() != 0);
	}
	
	@Override
	public ExObjOutlinePoint next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		if (!_First) {
			_Current = unmanagedNext();
		}
		_First = false;
		// A new point is built on each call, so points returned earlier are never overwritten.
		ExObjOutlinePoint result = new ExObjOutlinePoint();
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
		int nRet = ltimgcor.ExObjOutlinePointNext(_Current, result);
		// The status is checked before result[0] is trusted as the next handle.
		RasterException.checkErrorCode(nRet);
	
		return result[0];
	}
}

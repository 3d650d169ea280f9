/*
 * Walks a chain of ExObjObject wrappers by following getNext from a start object. The _First flag
 * makes the first next() return the start itself; each later call advances one link. Removal
 * through the iterator is not supported.
 */
package belvira.imageprocessing.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ExObjObjectListIterator implements Iterator<ExObjObject> {
	private ExObjObject _Current = null;
	private boolean _First = false;
	
	public ExObjObjectListIterator(ExObjObject start) {
		_Current = start;
		_First = true;
	}
	
	@Override
	public String toString() {
		return "Extract Objects Object List Iterator";
	}
	
	@Override
	public boolean hasNext() {
		if (_First) {
			return _Current != null;
		}
		// Past the first element, _Current is never null: next() only clears _First after a
		// non-null start was returned.
		return (_Current.getNext() != null);
	}
	
	@Override
	public ExObjObject next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		if (!_First) {
			_Current = _Current.getNext();
		}
		_First = false;
		return _Current;
	}
	
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}

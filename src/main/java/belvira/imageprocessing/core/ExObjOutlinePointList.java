package belvira.imageprocessing.core;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * This class represents the read-only list of outline points of an extract objects object. The
 * points are read from native memory while iterating; adding or removing points is not supported.
 */
public class ExObjOutlinePointList extends AbstractCollection<ExObjOutlinePoint> {
	/**
	 * size and iterator both use this copy, so they reflect the list as it was when wrapped.
	 */
	private EXOBJ_OUTLINE_POINTLIST _unmanagedCached;

	/**
	 * Wraps the native outline point list at value, which must not be 0; the header (head, tail
	 * and count) is read once here.
	 */
	ExObjOutlinePointList(long value) {
		_unmanagedCached = EXOBJ_OUTLINE_POINTLIST.fromUnmanaged(value);
	}

	/**
	 * The native address this list was built from.
	 */
	long getUnmanaged() {
		return _unmanagedCached.unmanaged;
	}

	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		// A fixed label; it does not list the points.
		return "Extract Objects Outline Point List";
	}

	/** Returns an iterator for this <tt>ExObjOutlinePointList</tt>.
	 *  @return An iterator for this <tt>ExObjOutlinePointList</tt>.
	 */
	@Override
	public Iterator<ExObjOutlinePoint> iterator() {
		// Each call starts a new walk from the head read at construction.
		return new ExObjOutlinePointListIterator(_unmanagedCached.pHead);
	}

	/** Returns the number of points in this <tt>ExObjOutlinePointList</tt>.
	 *  @return The number of points in this <tt>ExObjOutlinePointList</tt>.
	 */
	@Override
	public int size() {
		// The count is unsigned natively and is narrowed to int here.
		return (int)_unmanagedCached.uCount;
	}
}

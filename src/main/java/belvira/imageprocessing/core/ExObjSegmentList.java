package belvira.imageprocessing.core;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * This class represents the read-only list of segments of an extract objects object region. The
 * segments are read from native memory while iterating; adding or removing segments is not
 * supported.
 */
public class ExObjSegmentList extends AbstractCollection<ExObjSegment> {
	/**
	 * size and iterator both use this copy, so they reflect the list as it was when wrapped.
	 */
	private EXOBJ_SEGMENTLIST _unmanagedCached;

	/**
	 * Wraps the native segment list at value, which must not be 0; the header (head, tail, count
	 * and area) is read once here.
	 */
	ExObjSegmentList(long value) {
		_unmanagedCached = EXOBJ_SEGMENTLIST.fromUnmanaged(value);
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
		// A fixed label; it does not list the segments.
		return "Extract Objects Segment List";
	}

	/** Returns an iterator for this <tt>ExObjSegmentList</tt>.
	 *  @return An iterator for this <tt>ExObjSegmentList</tt>.
	 */
	@Override
	public Iterator<ExObjSegment> iterator() {
		// Each call starts a new walk from the head read at construction.
		return new ExObjSegmentListIterator(_unmanagedCached.pHead);
	}

	/** Returns the number of segments in this <tt>ExObjSegmentList</tt>.
	 *  @return The number of segments in this <tt>ExObjSegmentList</tt>.
	 */
	@Override
	public int size() {
		// The count is unsigned natively and is narrowed to int here.
		return (int)_unmanagedCached.uCount;
	}
}

package belvira.imageprocessing.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import belvira.RasterException;
import belvira.RasterExceptionCode;

/** This class represents a list of extract objects. */
public class ExObjObjectList implements Collection<ExObjObject> {
	private long _Data;
	/**
	 * Wraps a native object list; pData is the native extraction handle passed on to every native
	 * call. When convertToManaged is false only the list header is read and no ExObjObject
	 * wrappers are built.
	 */
	ExObjObjectList(long pData, long value, boolean convertToManaged) {
		_Data = pData;
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(value, 0);
		if (!convertToManaged) {
			return;
		}
		// Rereads the header with every field so uCount, pHead and pTail reflect the native list
		// before the wrappers are built.
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObjectList_Flags.Update_ALL.getValue());
	
		_CountUnsigned = _unmanagedCached.uCount;
		if (_CountUnsigned == 0) {
			return;
		}
		ExObjObject previous = _Head = new ExObjObject(this, _unmanagedCached.pHead);
		// The head wrapper is already built, so uCount - 1 more nodes are walked; the native pNext
		// chain must hold at least that many nodes.
		long uCountIter = _unmanagedCached.uCount - 1;
		EXOBJ_OBJECT pObjectsIter = EXOBJ_OBJECT.fromUnmanaged(EXOBJ_OBJECT.fromUnmanaged(_unmanagedCached.pHead, ExObjObject_Flags.Update_pNext.getValue()).pNext, ExObjObject_Flags.Update_pNext.getValue());
		for (; uCountIter > 0; uCountIter--, pObjectsIter = EXOBJ_OBJECT.fromUnmanaged(pObjectsIter.pNext, ExObjObject_Flags.Update_pNext.getValue())) {
			ExObjObject current = new ExObjObject(this, pObjectsIter.unmanaged);
			previous.setNext(current);
			current.setPrev(previous);
			previous = current;
		}
		_Tail = previous;
	}
	
	long getData() {
		return _Data;
	}
	
	void setData(long value) {
		_Data = value;
	}
	
	private ExObjObject _Head;
	ExObjObject getHead() {
		return _Head;
	}
	
	void setHead(ExObjObject value) {
		_Head = value;
		// Keeps the native head pointer in step with the wrapper; a null head is written as 0.
		_unmanagedCached.pHead = (_Head == null ? 0 : _Head.getUnmanaged());
		_unmanagedCached.toUnmanaged(ExObjObjectList_Flags.Update_pHead.getValue());
	}
	
	private ExObjObject _Tail;
	ExObjObject getTail() {
		return _Tail;
	}
	
	void setTail(ExObjObject value) {
		_Tail = value;
		_unmanagedCached.pTail = (_Tail == null ? 0 : _Tail.getUnmanaged());
		_unmanagedCached.toUnmanaged(ExObjObjectList_Flags.Update_pTail.getValue());
	}
	
	private long _CountUnsigned;
	
	private EXOBJ_OBJECTLIST _unmanagedCached;
	long getUnmanaged() {
		return _unmanagedCached.unmanaged;
	}
	
	/**
	 * Reconciles the wrappers with the native list after nodes were inserted natively. Each native
	 * node not already wrapped must be a key in changed, keyed by its native address, or an
	 * internal error is raised. Found entries are spliced in at the matching position and removed
	 * from changed.
	 */
	void trackAdditions(Hashtable<Long, ExObjObject> changed) {
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObjectList_Flags.Update_ALL.getValue());
		// Equal counts mean nothing was inserted, so the walk is skipped.
		if (_CountUnsigned == _unmanagedCached.uCount) {
			return;
		}
		ExObjObject managedIter = _Head;
		ExObjObject managedIterPrev = null;
		EXOBJ_OBJECT pUnmanagedIter = EXOBJ_OBJECT.fromUnmanaged(_unmanagedCached.pHead, ExObjObject_Flags.Update_pNext.getValue());
		for (; managedIter != null || pUnmanagedIter != null; pUnmanagedIter = EXOBJ_OBJECT.fromUnmanaged(pUnmanagedIter.pNext, ExObjObject_Flags.Update_pNext.getValue())) {
			EXOBJ_OBJECT pManagedIter = (managedIter == null ? null:EXOBJ_OBJECT.fromUnmanaged(managedIter.getUnmanaged(), ExObjObject_Flags.Update_pNext.getValue()));
			// Both walks point at the same native node, so it is already wrapped and both cursors
			// advance.
			if ((pManagedIter == null && pUnmanagedIter == null) || (pManagedIter != null && pUnmanagedIter != null && pManagedIter.unmanaged == pUnmanagedIter.unmanaged)) {
				managedIterPrev = managedIter;
				managedIter = managedIter.getNext();
	
				continue;
			}
			Long unmanagedIter = pUnmanagedIter.unmanaged;
			if (!changed.containsKey(unmanagedIter)) {
				throw new RasterException(RasterExceptionCode.INTERNAL);
			}
			ExObjObject unmanagedIterObject = changed.get(unmanagedIter);
			unmanagedIterObject.setOwner(_unmanagedCached.unmanaged);
			// No wrapper precedes the insertion point, so the new node becomes the head.
			if (managedIterPrev == null) {
				unmanagedIterObject.updateCachedPrev(null);
				unmanagedIterObject.updateCachedNext(_Head);
				if (_Head != null) {
					_Head.updateCachedPrev(unmanagedIterObject);
				}
				_Head = unmanagedIterObject;
	
				if (_Tail == null) {
					_Tail = _Head;
				}
			}
			else if (managedIter == null) {
				unmanagedIterObject.updateCachedPrev(_Tail);
				unmanagedIterObject.updateCachedNext(null);
				if (_Tail != null) {
					_Tail.updateCachedNext(unmanagedIterObject);
				}
				_Tail = unmanagedIterObject;
	
				if (_Head == null) {
					_Head = _Tail;
				}
			}
			else {
				managedIterPrev.updateCachedNext(unmanagedIterObject);
				unmanagedIterObject.updateCachedPrev(managedIterPrev);
				unmanagedIterObject.updateCachedNext(managedIter);
				managedIter.updateCachedPrev(unmanagedIterObject);
			}
			_CountUnsigned++;
	
			// The inserted node becomes the predecessor so that several consecutive insertions
			// stay in native order.
			managedIterPrev = unmanagedIterObject;
			changed.remove(unmanagedIter);
		}
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObjectList_Flags.Update_uCount.getValue());
		// Every entry in changed must have been placed and the count must match the native count;
		// otherwise the two lists have diverged.
		if (changed.size() != 0 || _CountUnsigned != _unmanagedCached.uCount) {
			throw new RasterException(RasterExceptionCode.INTERNAL);
		}
	}
	/**
	 * Handles a move within the same list: the item is unlinked from the wrappers, then
	 * trackAdditions places it again at its new native position.
	 */
	void trackMove(Hashtable<Long, ExObjObject> changed, ExObjObject item) {
		if (_Head == item) {
			_Head = _Head.getNext();
			if (_Head != null) {
				_Head.updateCachedPrev(null);
			}
			item.updateCachedNext(null);
			if (_Tail == item) {
				_Tail = null;
			}
		} else if (_Tail == item) {
			_Tail = _Tail.getPrev();
			// _Tail is not the head here, so it has a predecessor and the result cannot be null.
			_Tail.updateCachedNext(null);
			item.updateCachedPrev(null);
		} else{
			item.getPrev().updateCachedNext(item.getNext());
			item.getNext().updateCachedPrev(item.getPrev());
			item.updateCachedPrev(null);
			item.updateCachedNext(null);
		}
		item.setOwner(0);
		_CountUnsigned--;
		changed.put(item.getUnmanaged(), item);
		trackAdditions(changed);
	}
	
	/**
	 * Drops wrappers whose native nodes were removed and puts each dropped wrapper into changed,
	 * so a move can reinsert it in another list.
	 */
	void trackRemovals(Hashtable<Long, ExObjObject> changed) {
		ExObjObject managedIterNext;
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObjectList_Flags.Update_ALL.getValue());
		if (_CountUnsigned == _unmanagedCached.uCount) {
			return;
		}
		ExObjObject managedIter = _Head;
		ExObjObject managedIterPrev = null;
		EXOBJ_OBJECT pUnmanagedIter = EXOBJ_OBJECT.fromUnmanaged(_unmanagedCached.pHead, ExObjObject_Flags.Update_pNext.getValue());
		while (managedIter != null || pUnmanagedIter != null) {
			EXOBJ_OBJECT pManagedIter = (managedIter == null ? null:EXOBJ_OBJECT.fromUnmanaged(managedIter.getUnmanaged(), ExObjObject_Flags.Update_pNext.getValue()));
			// A matching node is kept and both walks advance. Only a wrapper walk that runs ahead
			// of the native walk is treated as a removal.
			if ((pManagedIter == null && pUnmanagedIter == null) || (pManagedIter != null && pUnmanagedIter != null && pManagedIter.unmanaged == pUnmanagedIter.unmanaged)) {
				managedIterPrev = managedIter;
				managedIter = managedIter.getNext();
				pUnmanagedIter = EXOBJ_OBJECT.fromUnmanaged(pUnmanagedIter.pNext, ExObjObject_Flags.Update_pNext.getValue());
				continue;
			}
			changed.put(managedIter.getUnmanaged(), managedIter);
			managedIter.setOwner(0);
	
			managedIterNext = managedIter.getNext();
			if (managedIterPrev == null) {
				_Head = managedIterNext;
			}
			else {
				managedIterPrev.updateCachedNext(managedIterNext);
			}
			managedIter.updateCachedPrev(null);
			managedIter.updateCachedNext(null);
	
			if (managedIterNext == null) {
				_Tail = managedIterPrev;
			}
			else {
				managedIterNext.updateCachedPrev(managedIterPrev);
			}
			_CountUnsigned--;
			managedIter = managedIterNext;
		}
		_unmanagedCached = EXOBJ_OBJECTLIST.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObjectList_Flags.Update_uCount.getValue());
		// At least one wrapper must have been dropped, and the count must match the native count.
		if (changed.size() == 0 || _CountUnsigned != _unmanagedCached.uCount) {
			throw new RasterException(RasterExceptionCode.INTERNAL);
		}
	}
	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		return "Extract Objects Object List";
	}
	
	private void addOne(ExObjObject item, ExObjObject neighbor, ExObjLocation location) {
		if (item == null) {
			throw new NullPointerException();
		}
		// Only a detached item (no owner, no native node) can be added, and a neighbor must belong
		// to this list.
		if (item.getOwner() != 0 || item.getUnmanaged() != 0 || (neighbor != null && neighbor.getOwner() != _unmanagedCached.unmanaged)) {
			throw new IllegalArgumentException();
		}
		EXOBJ_OBJECT tempObject = item.prepareForUnmanaged();
		long pReallocated[] = new long[1];
		pReallocated[0] = item.getUnmanaged();
		int nRet = ltimgcor.ExtractObjectsAddObject(_Data, _unmanagedCached.unmanaged, tempObject, (neighbor == null ? 0:neighbor.getUnmanaged()), location.getValue(), pReallocated);
		// The native call may reallocate the node, so the returned address is stored even before
		// the error code is checked.
		item.setUnmanaged(pReallocated[0]);
		RasterException.checkErrorCode(nRet);
		Hashtable<Long, ExObjObject> changed = new Hashtable<Long, ExObjObject>();
		changed.put(item.getUnmanaged(), item);
		trackAdditionsAt(changed, this, neighbor, location);
		// A CHILD or SIBLING neighbor is not reread: that would wrap its list anew without the item.
		if (neighbor != null && (location == ExObjLocation.AFTER || location == ExObjLocation.BEFORE)) {
			neighbor.refreshFromUnmanaged();
		}
	}
	
	private void removeOne(ExObjObject item) {
		int nRet = ltimgcor.ExtractObjectsRemoveObject(_Data, _unmanagedCached.unmanaged, item.getUnmanaged());
		RasterException.checkErrorCode(nRet);
	}
	
	/** Adds an <tt>ExObjObject</tt> to this <tt>ExObjObjectList</tt> relative to the specified neighbor <tt>ExObjObject</tt>.
	 *  @param item The <tt>ExObjObject</tt> to add.
	 *  @param neighbor The specified neighbor <tt>ExObjObject</tt>.
	 *  @param location One of the <tt>ExObjLocation</tt> values that specifies the location to add the <tt>item</tt> relative to the specified neighbor.
	 */
	public void add(ExObjObject item, ExObjObject neighbor, ExObjLocation location) {
		addOne(item, neighbor, location);
	}
	
	/** Adds an object to the end of this <tt>ExObjObjectList</tt>.
	 *  @param e The object to add.
	 *  @return <tt>true</tt> if the object was added, <tt>false</tt> otherwise.
	 */
	@Override
	public boolean add(ExObjObject e) {
		add(e, null, ExObjLocation.AFTER);
	
		return true;
	}
	
	@Override
	public boolean addAll(Collection<? extends ExObjObject> c) {
		if (c == null) {
			throw new NullPointerException();
		}
		if (c == this) {
			throw new UnsupportedOperationException();
		}
		// Each add already reconciles the list; the finally pass still runs if a later add throws.
		Hashtable<Long, ExObjObject> changed = new Hashtable<Long, ExObjObject>();
		try {
			for (ExObjObject object: c) {
				add(object, null, ExObjLocation.AFTER);
				changed.put(object.getUnmanaged(), object);
			}
		} finally {
			if (!changed.isEmpty()) {
				trackAdditions(changed);
			}
		}
	
		return true;
	}
	
	/** Removes all objects from this <tt>ExObjObjectList</tt>. */
	@Override
	public void clear() {
		if (_CountUnsigned == 0) {
			return;
		}
		// Each node is removed natively one at a time while the wrappers are unlinked by hand, so
		// trackRemovals is not needed.
		for (ExObjObject next; _Head != null; _Head = next) {
			next = _Head.getNext();
	
			removeOne(_Head);
			// Detached as a new object is, so the list no longer owns it and it can be added again.
			_Head.setOwner(0);
			_Head.setUnmanaged(0);
			if (next != null) {
				next.updateCachedPrev(null);
			}
			_CountUnsigned--;
		}
		_Tail = null;
	}
	
	/** Returns <tt>true</tt> if this list contains the specified <tt>ExObjObject</tt>.
	 *  @param o The <tt>ExObjObject</tt> to check if contains.
	 *  @return <tt>true</tt> if this list contains the specified <tt>ExObjObject</tt>, <tt>false</tt> otherwise.
	 */
	@Override
	public boolean contains(Object o) {
		if (o == null) {
			throw new NullPointerException();
		}
		if (!(o instanceof ExObjObject)) {
			throw new ClassCastException();
		}
		// Membership is decided by the item's owner address, not by walking the list, so the cost
		// does not depend on list size.
		return ((ExObjObject)o).getOwner() == _unmanagedCached.unmanaged;
	}
	
	/** Returns <tt>true</tt> if this list contains the elements in the specified collection.
	 *  @param c The objects to be checked if contained in this list.
	 *  @return <tt>true</tt> if this list contains the elements in the specified collection.
	 */
	@Override
	public boolean containsAll(Collection<?> c) {
		if (c == null) {
			throw new NullPointerException();
		}
		for (Object o: c) {
			if (!contains(o)) {
				return false;
			}
		}
		return true;
	}
	
	/** Returns <tt>true</tt> if this <tt>ExObjObjectList</tt> is empty.
	 *  @return <tt>true</tt> if this <tt>ExObjObjectList</tt> is empty.
	 */
	@Override
	public boolean isEmpty() {
		return _CountUnsigned == 0;
	}
	
	/** Returns an iterator for this <tt>ExObjObjectList</tt>.
	 *  @return An iterator for this <tt>ExObjObjectList</tt>.
	 */
	@Override
	public Iterator<ExObjObject> iterator() {
		return new ExObjObjectListIterator(_Head);
	}
	
	/** Moves a specified <tt>ExObjObject</tt> to another <tt>ExObjObjectList</tt> relative to the specified neighbor <tt>ExObjObject</tt>.
	 *  @param item The <tt>ExObjObject</tt> to move.
	 *  @param target The target <tt>ExObjObjectList</tt> to move the <tt>item</tt> to.
	 *  @param neighbor The specified neighbor <tt>ExObjObject</tt>.
	 *  @param location One of the <tt>ExObjLocation</tt> values that specifies the location to move the <tt>item</tt> relative to the specified neighbor.
	 */
	public void move(ExObjObject item, ExObjObjectList target, ExObjObject neighbor, ExObjLocation location) {
		// A null target passes 0 to the native move call.
		if (!contains(item) || item.getUnmanaged() == 0 || (neighbor != null && target != null && neighbor.getOwner() != target._unmanagedCached.unmanaged)) {
			throw new IllegalArgumentException();
		}
		int nRet = ltimgcor.ExtractObjectsMoveObject(_Data, _unmanagedCached.unmanaged, item.getUnmanaged(), (target == null ? 0:target._unmanagedCached.unmanaged), (neighbor == null ? 0:neighbor.getUnmanaged()), location.getValue());
		RasterException.checkErrorCode(nRet);
		Hashtable<Long, ExObjObject> changed = new Hashtable<Long, ExObjObject>();
		if (target == this) {
			trackMove(changed, item);
			return;
		}
		// Removed wrappers are collected in changed first, then handed to the destination list to
		// be reinserted.
		trackRemovals(changed);
		trackAdditionsAt(changed, target, neighbor, location);
	}
	
	/**
	 * Hands the wrappers in changed to the list whose native nodes the location put them in: the
	 * target for AFTER and BEFORE, the neighbor's children or siblings for CHILD and SIBLING.
	 */
	private void trackAdditionsAt(Hashtable<Long, ExObjObject> changed, ExObjObjectList target, ExObjObject neighbor, ExObjLocation location) {
		// A CHILD or SIBLING location needs a wrapper for the neighbor's child or sibling list. It
		// is created without building wrappers because its nodes arrive through trackAdditions.
		if (location == ExObjLocation.CHILD && neighbor.getChildren() == null) {
			neighbor.updateChildren(new ExObjObjectList(_Data, EXOBJ_OBJECT.fromUnmanaged(neighbor.getUnmanaged(), ExObjObject_Flags.Update_pChildren.getValue()).pChildren, false));
		}
		else if (location == ExObjLocation.SIBLING && neighbor.getSiblings() == null) {
			neighbor.updateSiblings(new ExObjObjectList(_Data, EXOBJ_OBJECT.fromUnmanaged(neighbor.getUnmanaged(), ExObjObject_Flags.Update_pSiblings.getValue()).pSiblings, false));
		}
		switch (location)
		{
			case AFTER:
			case BEFORE:
				target.trackAdditions(changed);
				break;
			case CHILD:
				neighbor.getChildren().trackAdditions(changed);
				break;
			case SIBLING:
				neighbor.getSiblings().trackAdditions(changed);
				break;
			default:
				break;
		}
	}
	
	/** Removes a single instance of the specified element from this <tt>ExObjObjectList</tt>, if it is present.
	 *  @param o The element to be removed from this <tt>ExObjObjectList</tt>
	 *  @return <tt>true</tt> if an element was removed as a result of this call.
	 */
	@Override
	public boolean remove(Object o) {
		if (!contains(o)) {
			return false;
		}
		removeOne((ExObjObject)o);
		// trackRemovals finds the now-missing node by comparing against the native list.
		trackRemovals(new Hashtable<Long, ExObjObject>());
		// Detached as clear() detaches, so the object can be added again.
		((ExObjObject)o).setUnmanaged(0);
	
		return true;
	}
	
	/** Removes all the elements in the collection from this <tt>ExObjObjectList</tt>, if they are present.
	 *  @param c The elements to be removed from this <tt>ExObjObjectList</tt>
	 *  @return <tt>true</tt> if any elements were removed as a result of this call.
	 */
	@Override
	public boolean removeAll(Collection<?> c) {
		if (c == null) {
			throw new NullPointerException();
		}
		if (c == this) {
			throw new UnsupportedOperationException();
		}
		boolean wasChanged = false;
		try {
			for (Object object: c) {
				if (contains(object)) {
					removeOne((ExObjObject)object);
					wasChanged = true;
				}
			}
		} finally {
			if (wasChanged) {
				trackRemovals(new Hashtable<Long, ExObjObject>());
			}
		}
	
		return wasChanged;
	}
	
	/** Retains all the elements in the collection in this <tt>ExObjObjectList</tt>, if they are present.
	 *  @param c The elements to be retained in this <tt>ExObjObjectList</tt>
	 *  @return <tt>true</tt> if any elements were removed as a result of this call.
	 */
	@Override
	public boolean retainAll(Collection<?> c) {
		if (c == null) {
			throw new NullPointerException();
		}
		if (c == this) {
			return false;
		}
		boolean wasChanged = false;
		try {
			ExObjObject next;
			for (ExObjObject current = _Head; current != null; current = next) {
				// The next node is read before removeOne, because removal may detach the current
				// node.
				next = current.getNext();
	
				if (!c.contains(current)) {
					removeOne(current);
					wasChanged = true;
				}
			}
		} finally {
			if (wasChanged) {
				trackRemovals(new Hashtable<Long, ExObjObject>());
			}
		}
	
		return wasChanged;
	}
	
	/** Returns the number of objects in this <tt>ExObjObjectList</tt>.
	 *  @return The number of objects in this <tt>ExObjObjectList</tt>.
	 */
	@Override
	public int size() {
		// The count is unsigned natively and is narrowed to int here.
		return (int)_CountUnsigned;
	}
	
	/** Returns an array containing all the objects in this <tt>ExObjObjectList</tt>.
	 *  @return An array containing all the objects in this <tt>ExObjObjectList</tt>.
	 */
	@Override
	public Object[] toArray() {
		return toArray(new ExObjObject[size()]);
	}
	
	/** Returns an array whose runtime type is that of the specified array containing all the objects in this <tt>ExObjObjectList</tt>.
	 *  @param a The output array.
	 *  @return An array whose runtime type is that of the specified array containing all the objects in this <tt>ExObjObjectList</tt>.
	 */
	@Override
	public <T> T[] toArray(T[] a) {
		if (a.length < size()) {
			@SuppressWarnings("unchecked")
			T[] temp = (T[])Array.newInstance(a.getClass().getComponentType(), size());
			a = temp;
		}
		int i = 0;
		for (ExObjObject object: this) {
			@SuppressWarnings("unchecked")
			T temp = (T)object;
			a[i++] = temp;
		}
		// If the array is longer than the list, the slot after the last element is set to null,
		// following the Collection contract.
		if (a.length > size()) {
			a[size()] = null;
		}
	
		return a;
	}
}

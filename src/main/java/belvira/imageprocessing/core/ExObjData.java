package belvira.imageprocessing.core;

import belvira.RasterException;
import belvira.RasterExceptionCode;

/**
 * Extract objects data
 */
public class ExObjData implements java.util.Collection<ExObjResult> {
  /**
   * Advances one node in the native result chain; the next pointer comes back through the one-slot
   * array, and a nonzero status throws.
   */
  private long unmanagedNext(long value) {
    long[] result = { 0 };
    int nRet = ltimgcor.ExObjResultNext(value, result);
    RasterException.checkErrorCode(nRet);
    return result[0];
  }

  private java.util.List<ExObjResult> _List = null;
  private long _unmanaged = 0;

  /**
   * Takes the native handle, which dispose later frees, and copies all results into an
   * unmodifiable list, so every mutator below throws.
   */
  ExObjData(long value) {
    _unmanaged = value;
    EXOBJ_DATA temp = EXOBJ_DATA.fromUnmanaged(value);
    ExObjResult[] array = new ExObjResult[(int) temp.uCount];
    long uCountIter = temp.uCount;
    long pIter = temp.pHead;
    // Iteration is bounded by uCount, not by a zero pointer. The update step also calls
    // unmanagedNext on the last node, so it runs once per node.
    for (int index = 0; uCountIter > 0; --uCountIter, pIter = unmanagedNext(pIter), ++index)
      array[index] = new ExObjResult(temp.unmanaged, pIter);
    _List = java.util.Collections.unmodifiableList(java.util.Arrays.asList(array));
  }

  /**
   * @{inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable {
    // Passes false so the finalizer releases only native memory and leaves the Java list alone.
    dispose(false);
    super.finalize();
  }

  /**
   * Releases all resources used by the ExObjData object.
   */
  public void dispose() {
    dispose(true);
  }
  /**
   * Releases all resources used by the ExObjData object.
   *
   * @param disposing If true, release all resources used by the ExObjData object; otherwise only the unmanaged resources.
   */
  protected void dispose(boolean disposing) {

    // Only an explicit dispose drops the list; after that, the read methods that use it have no
    // list to work on.
    if (disposing) {
      _List = null;
    }
    // dispose unmanaged
    if (_unmanaged != 0) {
      long[] temp = { _unmanaged };
      int nRet = ltimgcor.ExtractObjectsFreeData(temp);
      // Keeps whatever handle the native call writes back before the status is checked, so the
      // stored handle matches native state even when this throws.
      _unmanaged = temp[0];
      RasterException.checkErrorCode(nRet);
    }
  }

  /** @{inheritDoc} */
  @Override
  public String toString() {
    return "Extract Objects Data";
  }

    @Override
    public boolean add(ExObjResult e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(java.util.Collection<? extends ExObjResult> c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Calculates extended object content bounds.
     * @param bounds Region specifiers.
     * @param options Further control of object selection.
     */
    public void calculateContentBound(java.util.Collection<ExObjContentBound> bounds, ExObjContentBoundOptions options) {
        // An empty bounds collection is rejected. A null objects-of-interest list is allowed and
        // goes to native code as a null array, but an empty non-null list is rejected. Here &&
        // binds tighter than ||.
        if (bounds == null || bounds.size() == 0 || options == null || options.getObjectsOfInterest() != null && options.getObjectsOfInterest().size() == 0)
            throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
        ExObjContentBound[] boundsArray = bounds.toArray(new ExObjContentBound[bounds.size()]);
        long[] objectsArray = options.getObjectsOfInterest() == null ? null : new long[options.getObjectsOfInterest().size()];
        int index = 0;
        if (options.getObjectsOfInterest() != null)
            for(ExObjObject object : options.getObjectsOfInterest())
                objectsArray[index++] = object.getUnmanaged();
        int nRet = ltimgcor.ExtractObjectsCalculateContentBound(_unmanaged, boundsArray, objectsArray, options);
        RasterException.checkErrorCode(nRet);
    }

    /**
     * Calculates object data that is expensive to calculate on the average.
     * @param objects Objects of interest.
     * @param options Caching control.
     */
    public void calculateRegion(java.util.Collection<ExObjObject> objects, ExObjRegionOptions options) {
        if (objects == null || objects.size() == 0 || options == null)
            throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
        long[] objectsArray = new long[objects.size()];
        int index = 0;
        for (ExObjObject object : objects)
            objectsArray[index++] = object.getUnmanaged();
        int nRet = ltimgcor.ExtractObjectsCalculateRegion(_unmanaged, objectsArray, options);
        // Refreshes every Java object from native memory before checking the status, so the Java
        // copies reflect whatever the native call changed even if it failed.
        for (ExObjObject object : objects)
            object.refreshFromUnmanaged();
        RasterException.checkErrorCode(nRet);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object o) {
        return _List.contains(o);
    }

    @Override
    public boolean containsAll(java.util.Collection<?> c) {
        return _List.containsAll(c);
    }

    /**
     * Filters a list of objects.
     * @param objects The list of objects to filter.
     * @param options Thresholds and method.
     */
    public void filterList(ExObjObjectList objects, ExObjFilterOptions options) {
        if (objects == null || options == null)
            throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
        // One-slot out parameter that receives the native handle of the removed-objects list.
        long[] removed = new long[] {0};
        int nRet = ltimgcor.ExtractObjectsFilterList(_unmanaged, objects.getUnmanaged(), options, removed);
        // One map is shared so removals from the input list and additions to the removed list are
        // tracked against the same objects.
        java.util.Hashtable<java.lang.Long, belvira.imageprocessing.core.ExObjObject> changed = new java.util.Hashtable<java.lang.Long, belvira.imageprocessing.core.ExObjObject>();
        objects.trackRemovals(changed);
        if (options.isReportRemovedObjects() && removed[0] != 0) {
            // Only when reporting is requested and a list came back (none does on failure);
            // otherwise the options keep whatever Removed list they already held. Tracking
            // happens before the status check.
            options.setRemoved(new ExObjObjectList(_unmanaged, removed[0], false));
            options.getRemoved().trackAdditions(changed);
        }
        RasterException.checkErrorCode(nRet);
    }

    @Override
    public boolean isEmpty() {
        return _List.isEmpty();
    }

    @Override
    public java.util.Iterator<ExObjResult> iterator() {
        return _List.iterator();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return _List.size();
    }

    @Override
    public Object[] toArray() {
        return _List.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return _List.toArray(a);
    }
}

/*
 * Wraps one native extracted object by keeping Java copies of its fields next to a cached
 * EXOBJ_OBJECT struct that holds the native handle. The package constructor reads every field
 * through refreshFromUnmanaged, and the link, bounds and colour setters push each change back with
 * a flag naming the one field written. An object made with the default constructor has no struct,
 * so its setters change only the Java fields until setUnmanaged attaches one. prepareForUnmanaged
 * goes the other way and builds a fresh struct from the current Java fields.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * An object.
 */
public class ExObjObject {

  private ExObjObjectList _Children;
  private long _Data;
  private int _ImmediateChildCount;
  private int _ImmediatePixelCount;
  private ExObjObject _Next;
  private ExObjOutlinePointList _Outline;
  /**
   * Native handle of the owning list, taken from owner.getUnmanaged() when built from a list.
   */
  private long _Owner;
  private ExObjObject _Prev;
  private ExObjSegmentList _RegionHorizontal;
  private ExObjSegmentList _RegionVertical;
  private ExObjObjectList _Siblings;
  private LeadRect _TotalBounds;
  private boolean _WhiteOnBlack;
  private EXOBJ_OBJECT _unmanagedCached;

  ExObjObject getNext() {
    return _Next;
  }

  /**
   * A non-null value must itself have a cached struct, because its native handle is read to fill
   * pNext; null writes 0.
   */
  void setNext(ExObjObject value) {
    _Next = value;
    if (_unmanagedCached != null) {
      _unmanagedCached.pNext = (value == null) ? 0 : value._unmanagedCached.unmanaged;
      _unmanagedCached.toUnmanaged(ExObjObject_Flags.Update_pNext.getValue());
    }
  }

  long getOwner() {
    return _Owner;
  }

  void setOwner(long value) {
    _Owner = value;
  }

  ExObjObject getPrev() {
    return _Prev;
  }

  /**
   * Same rule as setNext: a non-null value needs a cached struct, and null writes 0 to pPrev.
   */
  void setPrev(ExObjObject value) {
    _Prev = value;
    if (_unmanagedCached != null) {
      _unmanagedCached.pPrev = (value == null) ? 0 : value._unmanagedCached.unmanaged;
      _unmanagedCached.toUnmanaged(ExObjObject_Flags.Update_pPrev.getValue());
    }
  }

  /**
   * Returns 0 when no native struct is attached, as after the default constructor.
   */
  long getUnmanaged() {
    return (_unmanagedCached == null) ? 0 : _unmanagedCached.unmanaged;
  }

  /**
   * Replaces only the cached struct; the Java fields are not re-read here, so call
   * refreshFromUnmanaged to bring them in line.
   */
  void setUnmanaged(long value) {
    _unmanagedCached = EXOBJ_OBJECT.fromUnmanaged(value, 0);
  }

  /**
   * Nested lists contribute their handle or 0; counts, prev and next are not copied into the new
   * struct.
   */
  EXOBJ_OBJECT prepareForUnmanaged() {
    EXOBJ_OBJECT temp = new EXOBJ_OBJECT();
    temp.bWhiteOnBlack = _WhiteOnBlack;
    temp.rcTotalBounds = _TotalBounds.clone();
    temp.pOutline = (_Outline == null) ? 0 : _Outline.getUnmanaged();
    temp.pRegionHorizontal = (_RegionHorizontal == null) ? 0 : _RegionHorizontal.getUnmanaged();
    temp.pRegionVertical = (_RegionVertical == null) ? 0 : _RegionVertical.getUnmanaged();
    temp.pChildren = (_Children == null) ? 0 : _Children.getUnmanaged();
    temp.pSiblings = (_Siblings == null) ? 0 : _Siblings.getUnmanaged();
    return temp;
  }

  /**
   * Does nothing without a struct. A nested list is replaced only when its native pointer is
   * non-zero, so a zero pointer leaves the earlier Java list in place.
   */
  void refreshFromUnmanaged() {
    if (_unmanagedCached == null)
      return;
    _unmanagedCached = EXOBJ_OBJECT.fromUnmanaged(_unmanagedCached.unmanaged, ExObjObject_Flags.Update_ALL.getValue());
    _WhiteOnBlack = _unmanagedCached.bWhiteOnBlack;
    _TotalBounds = _unmanagedCached.rcTotalBounds.clone();
    if (_unmanagedCached.pOutline != 0)
      _Outline = new ExObjOutlinePointList(_unmanagedCached.pOutline);
    if (_unmanagedCached.pRegionHorizontal != 0)
      _RegionHorizontal = new ExObjSegmentList(_unmanagedCached.pRegionHorizontal);
    if (_unmanagedCached.pRegionVertical != 0)
      _RegionVertical = new ExObjSegmentList(_unmanagedCached.pRegionVertical);
    _ImmediatePixelCount = _unmanagedCached.uImmediatePixelCount;
    if (_unmanagedCached.pChildren != 0)
      _Children = new ExObjObjectList(_Data, _unmanagedCached.pChildren, true);
    _ImmediateChildCount = _unmanagedCached.uImmediateChildCount;
    if (_unmanagedCached.pSiblings != 0)
      _Siblings = new ExObjObjectList(_Data, _unmanagedCached.pSiblings, true);
  }

  /**
   * Changes only the Java link, with no write to native memory, unlike setPrev.
   */
  void updateCachedPrev(ExObjObject value) {
    _Prev = value;
  }

  void updateCachedNext(ExObjObject value) {
    _Next = value;
  }

  /**
   * Swaps the Java list only; the struct's pChildren is left as it is.
   */
  void updateChildren(ExObjObjectList value) {
    _Children = value;
  }

  void updateSiblings(ExObjObjectList value) {
    _Siblings = value;
  }

  /**
   * Default constructor.
   */
  public ExObjObject() {
    _Children = null;
    _Data = 0;
    _Next = null;
    _Outline = null;
    _Owner = 0;
    _Prev = null;
    _RegionHorizontal = null;
    _RegionVertical = null;
    _Siblings = null;
    // An empty rectangle rather than null, so getTotalBounds and prepareForUnmanaged can clone it
    // without a null check.
    _TotalBounds = LeadRect.getEmpty();
    _WhiteOnBlack = false;
    _unmanagedCached = null;
  }

  /** @{inheritDoc} */
  @Override
  public String toString() {
    return "Extract Objects Object";
  }

  ExObjObject(ExObjObjectList owner, long value) {
    this._unmanagedCached = EXOBJ_OBJECT.fromUnmanaged(value, 0);
    // _Data has to be set before refreshFromUnmanaged, because the children and sibling lists
    // built there are given _Data.
    this._Data = owner.getData();
    this._Owner = owner.getUnmanaged();
    this.refreshFromUnmanaged();
  }

  /**
   * The children of this object.
   */
  public ExObjObjectList getChildren() {
    return _Children;
  }

  /**
   * Number of immediate children.
   */
  public int getImmediateChildCount() {
    return _ImmediateChildCount;
  }

  public void setImmediateChildCount(int value) {
    _ImmediateChildCount = value;
    // Only the cached struct field changes; toUnmanaged is not called here.
    if (_unmanagedCached != null)
      _unmanagedCached.uImmediateChildCount = value;
  }

  /**
   * Number of immediate pixels, as opposed to the pixels of children.
   */
  public int getImmediatePixelCount() {
    return _ImmediatePixelCount;
  }

  public void setImmediatePixelCount(int value) {
    _ImmediatePixelCount = value;
    if (_unmanagedCached != null)
      _unmanagedCached.uImmediatePixelCount = value;
  }

  /**
   * Outline of the region.
   */
  public ExObjOutlinePointList getOutline() {
    return _Outline;
  }

  /**
   * Region data in the horizontal orientation.
   */
  public ExObjSegmentList getRegionHorizontal() {
    return _RegionHorizontal;
  }

  /**
   * Region data in the vertical orientation.
   */
  public ExObjSegmentList getRegionVertical() {
    return _RegionVertical;
  }

  /**
   * Adjacent objects, if applicable.
   */
  public ExObjObjectList getSiblings() {
    return _Siblings;
  }

  /**
   * Total bounding rectangle of the object.
   */
  public LeadRect getTotalBounds() {
    // Returns a copy, so callers cannot change the stored bounds without going through
    // setTotalBounds.
    return _TotalBounds.clone();
  }

  public void setTotalBounds(LeadRect value) {
    // Cloned separately for the field and the struct, so the two never share one rectangle.
    _TotalBounds = value.clone();
    if (_unmanagedCached != null) {
      _unmanagedCached.rcTotalBounds = value.clone();
      _unmanagedCached.toUnmanaged(ExObjObject_Flags.Update_rcTotalBounds.getValue());
    }
  }

  /**
   * Whether the object is white on black.
   */
  public boolean isWhiteOnBlack() {
    return _WhiteOnBlack;
  }

  public void setWhiteOnBlack(boolean value) {
    _WhiteOnBlack = value;
    if (_unmanagedCached != null) {
      _unmanagedCached.bWhiteOnBlack = value;
      // Writes only the colour field back to native memory.
      _unmanagedCached.toUnmanaged(ExObjObject_Flags.Update_bWhiteOnBlack.getValue());
    }
  }
}

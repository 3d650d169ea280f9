package belvira.imageprocessing.core;

/**
 * Options for filtering.
 */
public class ExObjFilterOptions {

  /**
   * Package-private; filterList assigns the removed list here.
   */
  void setRemoved(ExObjObjectList value) {
    _Removed = value;
  }
  /**
   * Both thresholds default to 0, and no removed list is reported unless ReportRemovedObjects is
   * set.
   */
  private boolean _InvertRange = false;
  private int _LargeObjectThreshold = 0;
  private ExObjObjectList _Removed = null;
  private boolean _ReportRemovedObjects = false;
  private int _SmallObjectThreshold = 0;

  /** @{inheritDoc} */
  @Override
  public String toString() {
    return "Extract Objects Segment List";
  }

  /**
   * Inverts the range, hence, objects in the threshold range are removed instead of kept.
   */
  public boolean isInvertRange() {
    return _InvertRange;
  }

  public void setInvertRange(boolean value) {
    _InvertRange = value;
  }

  /**
   * Upper bound.
   */
  public int getLargeObjectThreshold() {
    return _LargeObjectThreshold;
  }

  public void setLargeObjectThreshold(int value) {
    _LargeObjectThreshold = value;
  }

  /**
   * List of objects that were removed.
   */
  public ExObjObjectList getRemoved() {
    // Stays null until a filterList call with ReportRemovedObjects set.
    return _Removed;
  }

  /**
   * If set to true, the removed objects are reported in the Removed list.
   */
  public boolean isReportRemovedObjects() {
    return _ReportRemovedObjects;
  }

  public void setReportRemovedObjects(boolean value) {
    _ReportRemovedObjects = value;
  }

  /**
   * Lower bound.
   */
  public int getSmallObjectThreshold() {
    return _SmallObjectThreshold;
  }

  public void setSmallObjectThreshold(int value) {
    _SmallObjectThreshold = value;
  }
}

package belvira.imageprocessing.core;

/**
 * The ExObjContentBoundOptions contains information about how to bound image content - either in a single region or in multiple regions using specified objects of interest.
 */
public class ExObjContentBoundOptions {
    /**
     * The cache is a native handle held as a long; zero means nothing is cached.
     */
    long getInternalCache() {
        return _InternalCache;
    }

    void setInternalCache(long value) {
        _InternalCache = value;
    }

    public ExObjContentBoundOptions() {
    }

    /**
     * Returns The string representation of the class.
     */
    @Override
    public String toString() {
        return "Extract Objects Content Bound Options";
    }

    private long _FullObjectMargin = 0;
    private long _InternalCache = 0;
    /**
     * Null by default, meaning no objects of interest are set; the collection is kept by
     * reference, not copied.
     */
    private java.util.Collection<ExObjObject> _ObjectsOfInterest = null;
    private boolean _OptimizedForRepetition = false;

    /**
     * Gets or sets the margin (in pixels) used to calculate the full bounds for every object of interest.
     */
    public long getFullObjectMargin() {
        return _FullObjectMargin;
    }

    public void setFullObjectMargin(long value) {
        // Values from 0 to 4294967294 are accepted; 4294967295 and negatives throw.
        if (value >= 0 && value < 4294967295L) {
            _FullObjectMargin = value;
        } else {
            throw new IllegalArgumentException("value must be between 0 and 0xFFFFFFFF");
        }
    }

    /**
     * Gets or sets the collection of {@link ExObjObject} objects of interest.
     */
    public java.util.Collection<ExObjObject> getObjectsOfInterest() {
        return _ObjectsOfInterest;
    }

    /**
     * The same collection instance is stored, so later changes to it by the caller show through
     * this getter.
     */
    public void setObjectsOfInterest(java.util.Collection<ExObjObject> value) {
        _ObjectsOfInterest = value;
    }

    /**
     * Gets or sets a value indicating if the content bounding option is to be optimized (cached) for repetitive operations using the same objects of interest. The default value is false.
     */
    public boolean getOptimizedForRepetition() {
        return _OptimizedForRepetition;
    }

    public void setOptimizedForRepetition(boolean value) {
        _OptimizedForRepetition = value;
    }

    /**
     * Resets the internal cache data.
     */
    public void clearInternalCache() {
        _InternalCache = 0;
    }
}

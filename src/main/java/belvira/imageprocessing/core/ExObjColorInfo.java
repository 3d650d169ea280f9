package belvira.imageprocessing.core;

import belvira.RasterColor;

/**
 * Holds information about a color and the threshold which is used to convert color images into bi-level images. The information on the color is used to eliminate all pixels having that color, and the threshold is used to convert the pixels to bi-level pixels.
 */
public class ExObjColorInfo {
    public ExObjColorInfo() {
    }

    /**
     * Returns The string representation of the class.
     */
    @Override
    public String toString() {
        return "Extract Objects Color Info";
    }

    private RasterColor _Color = RasterColor.BLACK;
    private long _Threshold = 0;

    /**
     * Gets or sets the color that must be eliminated during processing.
     */
    public RasterColor getColor() {
        // Returns a copy, so changing the result leaves the stored color unchanged.
        return _Color.clone();
    }

    public void setColor(RasterColor value) {
        // Stores a copy so the caller keeps no link to it; a null value throws here.
        _Color = value.clone();
    }

    /**
     * Gets or sets the gray level threshold used to convert the color image to a bi-level image.
     */
    public long getThreshold() {
        return _Threshold;
    }

    public void setThreshold(long value) {
        // The upper bound is excluded, so the largest accepted value is 4294967294 even though the
        // message names 0xFFFFFFFF.
        if (value >= 0 && value < 4294967295L) {
            _Threshold = value;
        } else {
            throw new IllegalArgumentException("value must be between 0 and 0xFFFFFFFF");
        }
    }

}

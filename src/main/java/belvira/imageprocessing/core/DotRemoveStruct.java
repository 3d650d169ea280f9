/*
 * Holds dot-removal settings as public fields: flags, minimum and maximum dot width and height,
 * and three long handles, all zero until set.
 */
package belvira.imageprocessing.core;

/**
 * Internal class.
 */
class DotRemoveStruct {
    public DotRemoveStruct() {
    }

    public int _uFlags = 0;
    public int _iMinDotWidth = 0;
    public int _iMinDotHeight = 0;
    public int _iMaxDotWidth = 0;
    public int _iMaxDotHeight = 0;
    public long _bitmapRegion = 0;
    public long _rgn = 0;
    public long _leadregion = 0;
}

/*
 * Mutable holder of line-removal settings and region handles, all zero by default; it only
 * declares public fields and a no-argument constructor.
 */
package belvira.imageprocessing.core;

class LineRemoveStruct {

    public int _uFlags = 0;
    public int _iMinLineLength = 0;
    public int _iMaxLineWidth = 0;
    public int _iWall = 0;
    public int _iMaxWallPercent = 0;
    public int _iGapLength = 0;
    public int _iVariance = 0;
    public int _uRemoveFlags = 0;
    public long _rgn = 0;
    public long _bitmapRegion = 0;
    public long _leadregion = 0;

    public LineRemoveStruct() {}
}

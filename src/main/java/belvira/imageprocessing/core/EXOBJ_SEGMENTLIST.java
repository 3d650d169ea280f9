/*
 * Reads a native segment list header, with head, tail, count and total area, through ltimgcor. A
 * zero address returns null; otherwise the address is kept after the code check.
 */
package belvira.imageprocessing.core;

import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_SEGMENTLIST {
    EXOBJ_SEGMENTLIST() {

    }

    long unmanaged = 0;
    long pHead = 0;
    long pTail = 0;
    long uCount = 0;
    long uTotalArea = 0;

    static EXOBJ_SEGMENTLIST fromUnmanaged(long value) {
        if (value == 0)
            return null;

        EXOBJ_SEGMENTLIST temp = new EXOBJ_SEGMENTLIST();
        int nRet = ltimgcor.ExObjSegmentListFromUnmanaged(value, temp);
        RasterException.checkErrorCode(nRet);
        temp.unmanaged = value;
        return temp;
    }
}

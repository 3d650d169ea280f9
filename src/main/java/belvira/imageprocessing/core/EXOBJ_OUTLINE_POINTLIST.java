/*
 * Reads a native outline point list header, with head, tail, count and bounding rectangle, through
 * ltimgcor. A zero address gives null, and the returned code goes to
 * RasterException.checkErrorCode before the address is kept.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;
import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_OUTLINE_POINTLIST {
    EXOBJ_OUTLINE_POINTLIST() {

    }

    long unmanaged = 0;
    long pHead = 0;
    long pTail = 0;
    long uCount = 0;
    LeadRect rcBounds = LeadRect.getEmpty();

    static EXOBJ_OUTLINE_POINTLIST fromUnmanaged(long value) {
        if (value == 0)
            return null;

        EXOBJ_OUTLINE_POINTLIST temp = new EXOBJ_OUTLINE_POINTLIST();
        int nRet = ltimgcor.ExObjOutlinePointListFromUnmanaged(value, temp);
        RasterException.checkErrorCode(nRet);
        temp.unmanaged = value;
        return temp;
    }
}

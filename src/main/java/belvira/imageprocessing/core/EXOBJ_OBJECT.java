/*
 * Holds a Java copy of a native object record linked by previous, next, child and sibling
 * addresses. fromUnmanaged reads it from a native address, and toUnmanaged writes the fields back
 * to that stored address, both through ltimgcor with a flags value.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;
import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_OBJECT {
    EXOBJ_OBJECT() {

    }

    long unmanaged = 0;

    long pPrev = 0;
    long pNext = 0;

    boolean bWhiteOnBlack = false;

    LeadRect rcTotalBounds = LeadRect.getEmpty();
    long pOutline = 0;
    long pRegionHorizontal = 0;
    long pRegionVertical = 0;

    long pChildren = 0;
    long pSiblings = 0;

    int uImmediatePixelCount = 0;
    int uImmediateChildCount = 0;

    static EXOBJ_OBJECT fromUnmanaged(long value, int flags) {
        if (value == 0)
            return null;

        EXOBJ_OBJECT temp = new EXOBJ_OBJECT();
        // With zero flags nothing is read, so each field keeps its default and only the address is
        // set.
        if (flags != 0) {
            int nRet = ltimgcor.ExObjObjectFromUnmanaged(value, temp, flags);
            RasterException.checkErrorCode(nRet);
        }
        temp.unmanaged = value;
        return temp;
    }

    void toUnmanaged(int flags) {
        int nRet = ltimgcor.ExObjObjectToUnmanaged(unmanaged, this, flags);
        RasterException.checkErrorCode(nRet);
    }
}

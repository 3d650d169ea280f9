/*
 * Copies a native data header into head, tail and count through ltimgcor. A zero address gives
 * null; otherwise the code is checked before the address is stored in unmanaged.
 */
package belvira.imageprocessing.core;

import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_DATA {
    EXOBJ_DATA() {

    }

    long unmanaged = 0;
    long pHead = 0;
    long pTail = 0;
    long uCount = 0;

    static EXOBJ_DATA fromUnmanaged(long value) {
        if (value == 0)
            return null;

        EXOBJ_DATA temp = new EXOBJ_DATA();
        int nRet = ltimgcor.ExObjDataFromUnmanaged(value, temp);
        RasterException.checkErrorCode(nRet);
        temp.unmanaged = value;
        return temp;
    }
}

/*
 * Holds a Java copy of a native object list header with head, tail and count. fromUnmanaged reads
 * it and toUnmanaged writes it back to the stored address.
 */
package belvira.imageprocessing.core;

import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_OBJECTLIST {

    EXOBJ_OBJECTLIST() {
    }

    long unmanaged = 0;
    long pHead = 0;
    long pTail = 0;
    long uCount = 0;

    static EXOBJ_OBJECTLIST fromUnmanaged(long value, int flags) {
        if (value == 0)
            return null;

        EXOBJ_OBJECTLIST temp = new EXOBJ_OBJECTLIST();
        // Zero flags skip the native read, leaving head, tail and count at zero.
        if (flags != 0) {
            int nRet = ltimgcor.ExObjObjectListFromUnmanaged(value, temp, flags);
            RasterException.checkErrorCode(nRet);
        }
        temp.unmanaged = value;
        return temp;
    }

    void toUnmanaged(int flags) {
        int nRet = ltimgcor.ExObjObjectListToUnmanaged(unmanaged, this, flags);
        RasterException.checkErrorCode(nRet);
    }
}

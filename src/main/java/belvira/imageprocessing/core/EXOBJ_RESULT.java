/*
 * Reads a native result into four object list addresses (objects, small noise, large noise,
 * containers), each of which can be wrapped with EXOBJ_OBJECTLIST.fromUnmanaged.
 */
package belvira.imageprocessing.core;

import belvira.RasterException;

/**
 * Internal class.
 */
class EXOBJ_RESULT {
    EXOBJ_RESULT() {

    }

    long unmanaged = 0;

    long pObjects = 0; // EXOBJ_OBJECTLIST*

    long pSmallNoise = 0; // EXOBJ_OBJECTLIST*
    long pLargeNoise = 0; // EXOBJ_OBJECTLIST*
    long pContainers = 0; // EXOBJ_OBJECTLIST*

    static EXOBJ_RESULT fromUnmanaged(long value) {
        if (value == 0)
            return null;

        EXOBJ_RESULT temp = new EXOBJ_RESULT();
        int nRet = ltimgcor.ExObjResultFromUnmanaged(value, temp);
        RasterException.checkErrorCode(nRet);
        temp.unmanaged = value;
        return temp;
    }
}

/*
 * Field bundle that passes the ROI and flags in, and returns the zone, angles and flip state.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class MRZDETECTION {

    int uStructSize;
    int uFlags;
    LeadRect rcROI;
    LeadRect rcMRZZone;
    int nOrientationAngle;
    boolean bVerticallyFlipped;
    float fDeskewAngle;
}

package belvira.imageprocessing.core;

import belvira.LeadRect;

class MICRCODEDETECTOROPTIONS {

    public LeadRect rcInputROI;                // ROI of the image to process
    public LeadRect rcMICRZone;                // Zone with found MICR code
    public LeadRect pOCRAOutrc [];          // Rectangles of the found fields
    public int nOCRACount;              // Count of fields
    public int nConfidence;             // Confidence of found code
    /**
     * A bit set of MICRCodeFoundIssue values, so several issues can be reported together.
     */
    public int uIssues;                 // See MICRCodeFoundIssue

}

/*
 * Configures and runs MRZ detection on a raster image through a native call, then keeps the
 * detected zone, orientation and deskew angle on the instance. The boolean settings are folded
 * into a bit mask on an MRZDETECTION object, together with the search rectangle. That rectangle is
 * the whole image unless a search zone was set. Results are read back only after a successful
 * call. A user-abort code becomes a RasterException, and other failure codes are returned
 * unchanged, leaving the earlier results in place. The data-changed flag is set in every case,
 * even on failure.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * <p>
 * Detects the MRZ (Machine Readable Zone) of a given image.
 * <p>
 * The <b>MRZCodeDetectionCommand</b> returns the zone, orientation and deskew angle of the MRZ code detected in the image.
 *
 * @see RasterCommand
 */
public class MRZCodeDetectionCommand extends RasterCommand {
    /**
     * Starts empty and is replaced only after a successful run, so it keeps the previous result if
     * a later run fails.
     */
    private LeadRect _mrzZone = LeadRect.getEmpty();
    /**
     * An empty rectangle means the whole image is searched.
     */
    private LeadRect _roi = LeadRect.getEmpty();
    /**
     * Reset to 0 whenever a new search zone is set.
     */
    private int _zoneOrientation = 0; //MRZ Zone orientation
    /**
     * Rotated search and double-pass processing are on by default, and deskew search is off.
     */
    private boolean _processRotatedMRZ = true;
    private boolean _processDeskewedMRZ = false;
    private boolean _expandMRZZone;
    private float _deskewAngle;
    private boolean _doublePassProcessing = true;

    private boolean _returnProcessedImage;		//Request the processed image

    public float getDeskewAngle() {
        return _deskewAngle;
    }

    public void setDeskewAngle(float value) {
        this._deskewAngle = value;
    }

    public boolean getProcessedImage() {
        return _returnProcessedImage;
    }

    public void setProcessedImage(boolean value) {
        _returnProcessedImage = value;
    }

    public boolean getProcessRotatedMRZ() {
        return _processRotatedMRZ;
    }

    public void setProcessRotatedMRZ(boolean value) {
        _processRotatedMRZ = value;
    }

    public boolean getExpandZone() {
        return _expandMRZZone;
    }

    public void setExpandZone(boolean value) {
        _expandMRZZone = value;
    }

    public boolean getProcessDeskewedMRZ() {
        return _processDeskewedMRZ;
    }

    public void setProcessDeskewedMRZ(boolean value) {
        _processDeskewedMRZ = value;
    }

    public boolean getDoublePassProcessing() {
        return _doublePassProcessing;
    }

    public void setDoublePassProcessing(boolean value) {
        _doublePassProcessing = value;
    }

    /**
     * Creates an instance of the <b>MRZCodeDetectionCommand</b> class.
     */
    public MRZCodeDetectionCommand() {
        // Zone expansion starts on, while the processed-image request starts off and the deskew
        // angle starts at zero.
        _expandMRZZone = true;
        _returnProcessedImage = false;
        _deskewAngle = 0;
    }

    /**
     * Rectangular zone where the MRZ is detected in the image.
     */
    public LeadRect getMRZZone() {
        return _mrzZone;
    }

    /**
     * MRZCodeDetectionCommand searches MRZ zone on image. You can optionally narrow down this search area by setting search ROI.
     */
    public void setSearchingZone(LeadRect searchZone) {
        // A new zone also clears the orientation left by an earlier run; the zone takes effect on
        // the next runCommand call.
        _roi = searchZone;
        _zoneOrientation = 0;
    }

    public int getZoneOrientation() {
        return _zoneOrientation;
    }

    public void setZoneOrientation(int value) {
        _zoneOrientation = value;
    }


    @Override
    public String toString() {
        return "Detect MRZ Code";
    }

    @Override
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
        int ret = L_ERROR.SUCCESS.getValue();
        try {
            // The default ROI covers every pixel, with inclusive right and bottom edges; for
            // example, a 640x480 image gives 0,0 to 639,479.
            LeadRect inRect = LeadRect.fromLTRB(0, 0, (image.getWidth() - 1), (image.getHeight() -1));
            if (!_roi.isEmpty()) {
                // A non-empty search zone replaces the full-image ROI, and the new rectangle is
                // built from the zone's four edges.
                inRect = LeadRect.fromLTRB(_roi.getLeft(), _roi.getTop(), _roi.getRight(), _roi.getBottom());
            }

            // prepare input parameters
            MRZDETECTION MRZDetectionOptions = new MRZDETECTION();
            MRZDetectionOptions.rcROI = inRect;
            // Flags start at zero, and each enabled option ORs in its own bit; with only rotation
            // and expansion on, the mask is MRZ_FIND_ORIENTATION_ANGLE | MRZ_EXPAND_MRZ_ZONE.
            MRZDetectionOptions.uFlags = 0;
            if (_processRotatedMRZ) {
                MRZDetectionOptions.uFlags |= DefineConstants.MRZ_FIND_ORIENTATION_ANGLE;
            }

            if (_processDeskewedMRZ) {
                MRZDetectionOptions.uFlags |= DefineConstants.MRZ_FIND_DESKEW_ANGLE;
            }

            if (_doublePassProcessing) {
                MRZDetectionOptions.uFlags |= DefineConstants.MRZ_DOUBLE_PASS_PROCESSING;
            }

            if (_expandMRZZone) {
                MRZDetectionOptions.uFlags |= DefineConstants.MRZ_EXPAND_MRZ_ZONE;
            }

            if (_returnProcessedImage) {
                MRZDetectionOptions.uFlags |= DefineConstants.MRZ_RETURN_PROCESSED_IMAGE;
            }

            // call BELVIRA
            ret = ltimgcor.MRZDetectionEx(bitmap, MRZDetectionOptions, 0);
            // On failure, the stored zone, orientation and angle keep the values from any earlier
            // run.
            if (ret != L_ERROR.SUCCESS.getValue()) {
                if (ret == L_ERROR.ERROR_USER_ABORT.getValue()) {
                    // Only a user abort is turned into an exception; the finally block still marks
                    // the image as changed before the exception propagates.
                    throw new RasterException(RasterExceptionCode.USER_ABORT);
                } else {
                    // Any other error code goes back to the caller without an exception.
                    return ret;
                }
            } else {
                // store MRZ Zone
                _mrzZone = LeadRect.fromLTRB(MRZDetectionOptions.rcMRZZone.getLeft(), MRZDetectionOptions.rcMRZZone.getTop(), MRZDetectionOptions.rcMRZZone.getRight(), MRZDetectionOptions.rcMRZZone.getBottom());
                // Orientation and deskew angle are overwritten through their setters, so a value
                // set by the caller does not survive a successful run.
                setZoneOrientation(MRZDetectionOptions.nOrientationAngle);
                setDeskewAngle(MRZDetectionOptions.fDeskewAngle);
            }

        } finally {
            // Runs on success, on an error return and on an exception, so callers always see the
            // image data flagged as changed.
            changedFlags[0] |= RasterImageChangedFlags.DATA;
        }
        return ret;
    }
}

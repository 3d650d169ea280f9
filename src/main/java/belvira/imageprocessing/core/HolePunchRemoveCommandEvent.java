package belvira.imageprocessing.core;

import belvira.LeadEvent;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterRegion;

/**
 * Used for detecting and removing the region occupied by the hole punch from an image.
 * <b>Remarks:</b>
 * Instances of this class are used with HolePunchRemoveCommand class.
 */
public class HolePunchRemoveCommandEvent extends LeadEvent {

    private static final long serialVersionUID = 1L;
    private RasterImage _image;
    private RasterRegion _region;

    /** Image that hole will be detected from. */
    public RasterImage getImage() {
        return _image;
    }

    /** The hole region, or null if none was supplied. */
    public RasterRegion getRegion() {
        return _region;
    }

    /**
     * The command builds this rectangle from the left, top, right and bottom values the native
     * code reports.
     */
    private LeadRect _boundingRectangle;

    /** Bounding rectangle for the hole in the image. */
    public LeadRect getBoundingRectangle() {
        return _boundingRectangle;
    }

    private int _holeIndex;

    /** The index of the hole found in the image starting from zero. */
    public int getHoleIndex() {
        return _holeIndex;
    }

    private int _holeTotalCount;

    /** The total count of holes in the image. */
    public int getHoleTotalCount() {
        return _holeTotalCount;
    }

    private int _whiteCount;

    /** The white pixels count used for detecting a hole. */
    public int getWhiteCount() {
        return _whiteCount;
    }

    private int _blackCount;

    /** The black pixels count used for detecting a hole. */
    public int getBlackCount() {
        return _blackCount;
    }

    /**
     * The command reads this status back after each listener. CANCEL stops the remaining
     * listeners, and the final value is returned to the native code.
     */
    private RemoveStatus _status;

    /**
     * Indicates whether or not to remove the region.
     */
    public RemoveStatus getStatus() {
        return _status;
    }

    public void setStatus(RemoveStatus value) {
        _status = value;
    }

    /** Creates an instance of HolePunchRemoveCommandEvent class.
     *
     * @param source cause of event
     * @param image Image that hole will be detected from.
     * @param region The hole region, or null if none was supplied.
     * @param boundingRectangle Bounding rectangle for the hole in the image.
     * @param holeIndex The index of the hole found in the image starting from zero.
     * @param holeTotalCount The total count of holes in the image.
     * @param whiteCount The white pixels count used for detecting a hole.
     * @param blackCount The black pixels count used for detecting a hole. */
    public HolePunchRemoveCommandEvent(Object source, RasterImage image, RasterRegion region, LeadRect boundingRectangle, int holeIndex, int holeTotalCount, int whiteCount, int blackCount) {
        super(source);
        _image = image;
        _region = region;
        _boundingRectangle = boundingRectangle;
        _holeIndex = holeIndex;
        _holeTotalCount = holeTotalCount;
        _whiteCount = whiteCount;
        _blackCount = blackCount;
        // Each new event starts as REMOVE, so a listener that leaves the status alone keeps the
        // hole marked for removal.
        _status = RemoveStatus.REMOVE;
    }
}

/*
 * Carries one dot to a listener: the image, the dot's region and bounding rectangle, and its white
 * and black pixel counts, all fixed at construction. Only the status can change, through
 * setStatus.
 */
package belvira.imageprocessing.core;

import belvira.LeadEvent;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterRegion;

public class DotRemoveCommandEvent extends LeadEvent {

    private static final long serialVersionUID = 1L;

    private RasterImage _image;
    private RasterRegion _region;
    private LeadRect _boundingRectangle;
    private int _whiteCount;
    private int _blackCount;
    private RemoveStatus _status;

    public DotRemoveCommandEvent(Object source, RasterImage image, RasterRegion region, LeadRect boundingRectangle, int whiteCount, int blackCount) {
        super(source);
        _image = image;
        _region = region;
        _boundingRectangle = boundingRectangle;
        _whiteCount = whiteCount;
        _blackCount = blackCount;
        // Starts as REMOVE, so a listener that never calls setStatus leaves this value in place.
        _status = RemoveStatus.REMOVE;
    }

    public RasterImage getImage() {
        return _image;
    }

    public RasterRegion getRegion() {
        return _region;
    }

    public LeadRect getBoundingRectangle() {
        return _boundingRectangle;
    }

    public int getWhiteCount() {
        return _whiteCount;
    }

    public int getBlackCount() {
        return _blackCount;
    }

    public RemoveStatus getStatus() {
        return _status;
    }

    public void setStatus(RemoveStatus value) {
        _status = value;
    }
}

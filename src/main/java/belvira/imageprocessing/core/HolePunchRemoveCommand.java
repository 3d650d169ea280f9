package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.RasterRegion;
import belvira.imageprocessing.RasterCommand;
import belvira.ltkrn;

/** Detects and/or removes the area occupied by the hole punch from an image. */
public class HolePunchRemoveCommand extends RasterCommand {
    private int _flags;

    /**
     * Command flags.
     *
     * <b>Remarks:</b>
     * Use flags to indicate which members of the hole punch command
     * are being used.
     */
    public int getFlags() {
        return _flags;
    }

    public void setFlags(int value) {
        _flags = value;
    }

    private int _minimumHoleCount;

    /** Minimum hole count for detection. */
    public int getMinimumHoleCount() {
        return _minimumHoleCount;
    }

    public void setMinimumHoleCount(int value) {
        _minimumHoleCount = value;
    }

    private int _maximumHoleCount;

    /** Maximum hole count for detection. */
    public int getMaximumHoleCount() {
        return _maximumHoleCount;
    }

    public void setMaximumHoleCount(int value) {
        _maximumHoleCount = value;
    }

    private int _minimumHoleWidth;

    /** Get/Set the hole punch minimum hole width. */
    public int getMinimumHoleWidth() {
        return _minimumHoleWidth;
    }

    public void setMinimumHoleWidth(int value) {
        _minimumHoleWidth = value;
    }

    private int _minimumHoleHeight;

    /** Get/Set the hole punch minimum hole height. */
    public int getMinimumHoleHeight() {
        return _minimumHoleHeight;
    }

    public void setMinimumHoleHeight(int value) {
        _minimumHoleHeight = value;
    }

    private int _maximumHoleWidth;

    /** Get/Set the hole punch maximum hole width. */
    public int getMaximumHoleWidth() {
        return _maximumHoleWidth;
    }

    public void setMaximumHoleWidth(int value) {
        _maximumHoleWidth = value;
    }

    private int _maximumHoleHeight;

    /** Get/Set the hole punch maximum hole height. */
    public int getMaximumHoleHeight() {
        return _maximumHoleHeight;
    }

    public void setMaximumHoleHeight(int value) {
        _maximumHoleHeight = value;
    }

    /** Which side of the page the hole is on. */
    private HolePunchRemoveCommandLocation _location;

    /** 1st: left side; 2nd: right; 3rd; top; 4th: bottom */
    public HolePunchRemoveCommandLocation getLocation() {
        return _location;
    }

    public void setLocation(HolePunchRemoveCommandLocation value) {
        _location = value;
    }

    private RasterRegion _region;

    /** Output region of the removed hole. */
    public RasterRegion getRegion() {
        return _region;
    }

    private RasterImage _imageRegion;

    /** Output image region. */
    public RasterImage getImageRegion() {
        return _imageRegion;
    }

    private ArrayList<HolePunchRemoveCommandListener> _holePunchRemove;

    /** Adds event listeners. */
    public void addHolePunchRemoveCommandListener(HolePunchRemoveCommandListener listener) {
        _holePunchRemove.add(listener);
    }

    /** Removes event listeners. */
    public void removeHolePunchRemoveCommandListener(HolePunchRemoveCommandListener listener) {
        _holePunchRemove.remove(listener);
    }

    private RasterImage _image;

    /** Image that hole will be detected from. */
    public RasterImage getImage() {
        return _image;
    }



    /** Creates an HolePunchRemoveCommand obect. */
    public HolePunchRemoveCommand() {
        // Defaults turn on DPI, count and location matching, search for 2 to 4 holes on the left
        // side, and leave all size limits at 0.
        _flags = HolePunchRemoveCommandFlags.USE_DPI.getValue() | HolePunchRemoveCommandFlags.USE_COUNT.getValue() | HolePunchRemoveCommandFlags.USE_LOCATION.getValue();
        _location = HolePunchRemoveCommandLocation.LEFT;
        _minimumHoleCount = 2;
        _maximumHoleCount = 4;
        _minimumHoleWidth = 0;
        _minimumHoleHeight = 0;
        _maximumHoleWidth = 0;
        _maximumHoleHeight = 0;
        _region = null;
        _imageRegion = null;
        _holePunchRemove = new ArrayList<HolePunchRemoveCommandListener>();
    }

    /** Creates an HolePunchRemoveCommand obect.
     *
     * @param flags Flags to indicate which members of the HolePunchRemove.
     * @param location Which side of the page the hole is on.
     * @param minimumHoleCount Minimum hole count search range
     * @param maximumHoleCount Maximum hole count search range
     * @param minimumHoleWidth Minimum search range for hole width
     * @param minimumHoleHeight Minimum search range for hole height
     * @param maximumHoleWidth Maximum search range for hole width.
     * @param maximumHoleHeight Maximum search range for hole height */
    public HolePunchRemoveCommand(int flags, HolePunchRemoveCommandLocation location, int minimumHoleCount, int maximumHoleCount, int minimumHoleWidth, int minimumHoleHeight, int maximumHoleWidth, int maximumHoleHeight) {
        _flags = flags;
        _location = location;
        _minimumHoleCount = minimumHoleCount;
        _maximumHoleCount = maximumHoleCount;
        _minimumHoleWidth = minimumHoleWidth;
        _minimumHoleHeight = minimumHoleHeight;
        _maximumHoleWidth = maximumHoleWidth;
        _maximumHoleHeight = maximumHoleHeight;
        // This constructor leaves _region and _imageRegion at their field default of null, the
        // same as the no-argument constructor.
        _holePunchRemove = new ArrayList<HolePunchRemoveCommandListener>();
    }


    public String toString() {
        return "Hole Punch Remove";
    }

    /** Called by the native code for each detected hole; notifies the listeners and returns the resulting status. */
    private int DoCallback(long hRgn, int left, int top, int right, int bottom, int iHoleIndex, int iHoleTotalCount, int iWhiteCount, int iBlackCount) {
        LeadRect rc = LeadRect.fromLTRB(left, top, right, bottom);
        HolePunchRemoveCommandEvent args = new HolePunchRemoveCommandEvent(this, _image, hRgn != 0 ? new RasterRegion(hRgn, false) : null, rc, iHoleIndex, iHoleTotalCount, iWhiteCount, iBlackCount);
        // One event object is shared by all listeners in registration order, so each listener sees
        // the status left by the ones before it. The first CANCEL stops the loop.
        for (HolePunchRemoveCommandListener listener : _holePunchRemove) {
            listener.onHolePunchRemoveEvent(args);
            // Check if the user wants to cancel the operation
            if (args.getStatus() == RemoveStatus.CANCEL) {
                return args.getStatus().getValue();
            }
        }
        // With no CANCEL, the status left by the last listener is what the native code receives.
        // If no listener changed it, that is REMOVE.
        return args.getStatus().getValue();
    }


    protected int runCommand(RasterImage imageP, long bitmap, int[] changedFlags) {
        long regionBitmap = 0;
        // The image is stored before the native call because DoCallback puts it into every event
        // it raises.
        _image = imageP;
        try {
            HolePunchStruct HolePunchRemoveStruct = new HolePunchStruct();
            HolePunchRemoveStruct._uFlags = getFlags();
            HolePunchRemoveStruct._iMinHoleCount = getMinimumHoleCount();
            HolePunchRemoveStruct._iMaxHoleCount = getMaximumHoleCount();
            HolePunchRemoveStruct._iMinHoleWidth = getMinimumHoleWidth();
            HolePunchRemoveStruct._iMinHoleHeight = getMinimumHoleHeight();
            HolePunchRemoveStruct._iMaxHoleWidth = getMaximumHoleWidth();
            HolePunchRemoveStruct._iMaxHoleHeight = getMaximumHoleHeight();
            HolePunchRemoveStruct._iLocation = getLocation().getValue();

            // A region bitmap handle is allocated only when both SINGLE_REGION and LEAD_REGION are
            // set. The same flag pair decides below whether _imageRegion is filled.
            if ((getFlags() & HolePunchRemoveCommandFlags.SINGLE_REGION.getValue()) == HolePunchRemoveCommandFlags.SINGLE_REGION.getValue()) {
                if ((getFlags() & HolePunchRemoveCommandFlags.LEAD_REGION.getValue()) == HolePunchRemoveCommandFlags.LEAD_REGION.getValue()) {
                    regionBitmap = ltkrn.AllocBitmapHandle();
                    HolePunchRemoveStruct._pBitmapRegion = regionBitmap;
                }
            }
            // When no listeners are registered, null is passed as the callback target instead of
            // this command.
            int ret = ltimgcor.HolePunchRemoveBitmap(bitmap, HolePunchRemoveStruct, _holePunchRemove.size() > 0 ? this : null, 0);
            if (ret == L_ERROR.SUCCESS.getValue()) {
                // Previous outputs are cleared only on success. A failed run leaves the results of
                // an earlier run in place.
                _imageRegion = null;
                _region = null;
                if ((getFlags() & HolePunchRemoveCommandFlags.SINGLE_REGION.getValue()) == HolePunchRemoveCommandFlags.SINGLE_REGION.getValue()) {
                    if ((getFlags() & HolePunchRemoveCommandFlags.LEAD_REGION.getValue()) == HolePunchRemoveCommandFlags.LEAD_REGION.getValue()) {
                        // The finally block still frees regionBitmap after this wrap.
                        _imageRegion = RasterImage.createFromBitmapHandle(regionBitmap, true);
                    } else {
                        if (HolePunchRemoveStruct._leadregion != 0) {
                            _region = new RasterRegion(HolePunchRemoveStruct._leadregion, false);
                            // The handle is cleared in the struct once _region wraps it, so only
                            // _region refers to it afterwards.
                            HolePunchRemoveStruct._leadregion = 0;
                        }
                    }
                }
            }
            return ret;
        } finally {
            // DATA is reported as changed on every path, including a failed call or an exception.
            changedFlags[0] |= RasterImageChangedFlags.DATA;
            // This is nonzero only when a region bitmap was allocated above, and it is freed
            // whether or not the call succeeded.
            if (regionBitmap != 0)
                ltkrn.FreeBitmapHandle(regionBitmap);
        }

    }
}

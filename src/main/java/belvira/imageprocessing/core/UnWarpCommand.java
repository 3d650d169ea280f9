package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.ltkrn;

/**
 * Can be used to 
 *  - remove the perspective distortion in a photo taken by a camera, etc
 *  - align two documents for registration.
 */
public class UnWarpCommand extends RasterCommand{

private ArrayList<LeadPoint> _inpoints;
private RasterImage _outputimage;
 
public UnWarpCommand()
{
    _inpoints = null;
    _outputimage = null;
}

public UnWarpCommand(ArrayList<LeadPoint> inputPoints)
{
    // The list is copied, so later changes to the caller's list do not affect this command.
    _inpoints = new ArrayList<LeadPoint>(inputPoints);
    _outputimage = null;
}

public String toString() {
    return "UnWarp Command";
}

public ArrayList<LeadPoint> getInPoints(){
    return _inpoints;
}

public void setInPoints(ArrayList<LeadPoint> value){
    _inpoints = new ArrayList<LeadPoint>(value);
}

public RasterImage getOutputImage(){
    return _outputimage;
}

@Override
protected int runCommand(RasterImage image, long bitmap, int[] changedFlags)
{
    int ret = L_ERROR.SUCCESS.getValue();
    try {
		//make sure that _inpoints has at least eight points
        if (_inpoints.size() < 8)
        {
            return L_ERROR.ERROR_INV_PARAMETER.getValue();
        }
        long[] outBitmap = new long[1];
        outBitmap[0] = ltkrn.AllocBitmapHandle();
        LeadPoint[] points = new LeadPoint[8];
        // Only the first eight points go to the native call; toArray returns a new, larger array
        // when there are more.
        points = _inpoints.toArray(points);
        ret = ltimgcor.UnWarp(bitmap, outBitmap, points, 0);
        // On failure the handle allocated above is freed unused.
        if (ret != L_ERROR.SUCCESS.getValue())
        {
            ltkrn.FreeBitmapHandle(outBitmap[0]);
            return ret;
        }

        if (outBitmap[0] != 0)
        {
            // The image takes its own copy of the bitmap, so the temporary handle is freed at once
            // and zeroed.
            _outputimage = RasterImage.createFromBitmapHandle(outBitmap[0], false);           
            ltkrn.FreeBitmapHandle(outBitmap[0]);
            outBitmap[0] = 0;
        }

        return ret;
    } finally {
        changedFlags[0] |= RasterImageChangedFlags.DATA;
    }
}
}

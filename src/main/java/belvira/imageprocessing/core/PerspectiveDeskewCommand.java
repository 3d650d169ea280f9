/*
 * Raster command that fills an options block and calls ltimgcor.PerspectiveDeskewExt. It then
 * copies the four corner points from the block into the public corner array. The do-not-process
 * setting is forwarded to the call through the block's flag.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * PerspectiveDeskewCommand class
 */
public class PerspectiveDeskewCommand extends RasterCommand {
	
	public String toString() {
		return "Perspective Deskew";
   	}
	
	private boolean _donotProcessImage = false;
	
	
	public boolean getDonotProcessImage() {
		return  _donotProcessImage;
	}
	
	public void setDonotProcessImage(boolean donotProcessImage)
	{
		_donotProcessImage = donotProcessImage;
	} 
		
	/**
	 * Each run overwrites these same four point objects. getCorners returns this array itself, so
	 * callers holding it see later results.
	 */
	public LeadPoint[] _corners = {LeadPoint.getEmpty(), LeadPoint.getEmpty(), LeadPoint.getEmpty(), LeadPoint.getEmpty()};
	
	public LeadPoint[] getCorners()
	{
	   return _corners;
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		PERSPECTIVEDESKEWOPTIONS perspectivedeskewoptions = new PERSPECTIVEDESKEWOPTIONS();
		// The block's flag starts false, so it is set only when requested.
		if (getDonotProcessImage())
		{
		   perspectivedeskewoptions.bDonotProcessBitmap = true;
		}

		try {
			ret = ltimgcor.PerspectiveDeskewExt(bitmap, perspectivedeskewoptions, 0);
			// The corners are copied only if the call returns without throwing; an exception
			// leaves the earlier corners in place.
			_corners[0].setX(perspectivedeskewoptions.ptCorners0.getX());
			_corners[0].setY(perspectivedeskewoptions.ptCorners0.getY());
        	_corners[1].setX(perspectivedeskewoptions.ptCorners1.getX());
        	_corners[1].setY(perspectivedeskewoptions.ptCorners1.getY());
        	_corners[2].setX(perspectivedeskewoptions.ptCorners2.getX());
			_corners[2].setY(perspectivedeskewoptions.ptCorners2.getY());
			_corners[3].setX(perspectivedeskewoptions.ptCorners3.getX());
			_corners[3].setY(perspectivedeskewoptions.ptCorners3.getY());	
		} finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		return ret;
	}
}

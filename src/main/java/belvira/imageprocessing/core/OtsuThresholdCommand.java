/*
 * Raster command that passes the bitmap handle and a cluster count to ltimgcor.OtsuThreshold and
 * returns the result code from that call.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class OtsuThresholdCommand extends RasterCommand {

	private int _clusters;
	
	public String toString() {
		return "Otsu Threshold Command";
	}

	public OtsuThresholdCommand()
	{
	   // Uses two clusters when none is given.
	   _clusters = 2;
	}
	
	public OtsuThresholdCommand(int Clusters)
	{
	   _clusters = Clusters;
	}
	
	/**
	 * Returns the clusters setting
	 * @return clusters setting
	 */
	public int getClusters() {
		return _clusters;
	}

	/**
	 * Sets the Clusters setting
	 * @param value: Cluster setting to use.
	 */
	public void setClusters(int value) {
		_clusters = value;
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		try {
			ret = ltimgcor.OtsuThreshold(bitmap, _clusters);
		} finally {
			// This runs even if the call throws, so the image is always flagged as having changed
			// data.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		return ret;
	}

}

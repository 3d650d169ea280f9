/*
 * Runs ltimgcor.DespeckleBitmap on the image's bitmap, returns its result, and marks the image
 * data as changed whether that call returns or throws.
 */
package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * The Despeckle command
 * 
 *
 */
public class DespeckleCommand extends RasterCommand {
	
	@Override
	public String toString() {
		return "Despeckle";
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			return ltimgcor.DespeckleBitmap(bitmap, 0);
		} finally {
			// This function modified the DATA
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}

}

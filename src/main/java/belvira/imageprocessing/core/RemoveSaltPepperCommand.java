/*
 * Runs the native salt-and-pepper noise removal on the bitmap as a raster command and returns the
 * native result code.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Command to remove salt and pepper noise from an image
 */
public class RemoveSaltPepperCommand extends RasterCommand {
	@Override
	public String toString() {
		return "Remove Salt and Pepper Command";
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		try {
			ret = ltimgcor.RemoveSaltPepperNoise(bitmap);
		}
		finally {
			// This runs in finally, so the DATA flag is set even if the native call throws. It is
			// OR-ed in so flags set earlier are kept.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		return ret;
	}
}

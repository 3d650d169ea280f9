package belvira.imageprocessing;

import belvira.ArgumentNullException;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;

/**
 * The base of the commands that run on an image.
 */
public abstract class RasterCommand {

	/**
	 * Runs the command on the image's current page.
	 * 
	 * @param image
	 *            The image the command runs on.
	 * @throws RasterException
	 *             when the command returns an error code.
	 */
	public void run(RasterImage image) {
		if (image == null) {
			throw new ArgumentNullException("image");
		}
		// One-element array so runCommand can report changes back; it starts at NONE.
		int[] changedFlags = new int[] { RasterImageChangedFlags.NONE };
		int ret = runCommand(image, image.getCurrentBitmapHandle(), changedFlags);
		// The image is brought up to date before the error check, so a command that changed the
		// bitmap and then failed still leaves the image in sync.
		if (changedFlags[0] != RasterImageChangedFlags.NONE) {
			image.updateCurrentBitmapHandle();
		}
		// Throws only after the update above.
		RasterException.checkErrorCode(ret);
	}

	/**
	 * Runs the algorithm of the command.
	 * 
	 * @param image
	 *            The image the command interacts with.
	 * @param bitmap
	 *            The engine handle of the bitmap.
	 * @param changedFlags
	 *            Flags indicating what features of the image actually changed.
	 * @return L_ERROR results
	 */
	protected abstract int runCommand(RasterImage image, long bitmap, int[] changedFlags);
}

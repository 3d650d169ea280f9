package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Applies a maximum filter to an image.
 */
public class MaximumCommand extends RasterCommand {

	private int _dimension;

	/**
	 * Gets the dimension (squared) of the filter matrix area.
	 */
	public int getDimension() {
		return _dimension;
	}

	/**
	 * Sets the dimension (squared) of the filter matrix area.
	 */
	public void setDimension(int value) {
		_dimension = value;
	}

	/**
	 * Constructs a new instance of the class using default values. The
	 * dimension used by the command is 3.
	 */
	public MaximumCommand() {
		_dimension = 3;
	}

	/**
	 * Constructs a new instance of the class.
	 */
	public MaximumCommand(int dimension) {
		_dimension = dimension;
	}

	@Override
	public String toString() {
		return "Maximum"; //$NON-NLS-1$
	}

	/**
	 * Runs the algorithm of the command.
	 * 
	 * @param image
	 *            The image the command interacts with.
	 * @param bitmap
	 *            Pointer to the bitmap data.
	 * @param changedFlags
	 *            Flags indicating what features of the image actually changed.
	 * @return L_ERROR results
	 */
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			// The trailing 0 is passed as the interlaced flag, so this command always runs
			// non-interlaced.
			return ltimgcor.MaxFilterBitmap(bitmap, _dimension, 0);
		} finally {
			// Set in finally so the image is marked as changed even when the native call fails or
			// throws.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Applies a minimum filter to an image.
 */
public class MinimumCommand extends RasterCommand {
	// L_INT MinFilterBitmap( pBitmap, nSize, InterlacedFlag );
	// int Size : Size (squared) of the filter matrix area.
	// int nInterlaced : specifies whether the data is interlaced

	private int _dimension = 0;

	/**
	 * Gets the dimension.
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
	 * Constructs a new instance of the class using default values. This
	 * constructor uses size 0, and sets the InterlaceFlag to false.
	 */
	public MinimumCommand() {
		// Defaults to 0 like MedianCommand; no range check is made here or in the setter.
		_dimension = 0;
	}

	/**
	 * Constructs a new instance of the class. InterlaceFlag is default to
	 * false.
	 * 
	 * @param dimension
	 *            : The dimension (squared) of the filter matrix area.
	 */
	public MinimumCommand(int dimension) {
		_dimension = dimension;
	}

	@Override
	public String toString() {
		return "Minimum"; //$NON-NLS-1$
	}

	/**
	 * Runs the Minimum algorithm of the command.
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
			// The trailing 0 is the interlaced flag, so it is always false.
			return ltimgcor.MinFilterBitmap(bitmap, _dimension, 0);
		} finally {
			// The finally block flags DATA as changed on every path, including failure.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

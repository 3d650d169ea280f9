package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Filters the bitmap with a median filter.
 */
public class MedianCommand extends RasterCommand {
	// L_INT MedianFilterBitmap( pBitmap, nSize, InterlacedFlag );
	// int Size : Size (squared) of the filter matrix area.
	// int nInterlaced : specifies whether the data is interlaced

	private int _dimension;

	/**
	 * Constructs a new instance of a command using default values. The size
	 * used by the command is 0. The InterlacedFlag used by this command is
	 * false.
	 */
	public MedianCommand() {
		// The default size is 0, unlike MaximumCommand's default of 3; the value goes to the
		// native filter unchecked.
		_dimension = 0;
	}

	/**
	 * Constructs a new instance of a command. The InterlacedFlag used by this
	 * command is false.
	 * 
	 * @param dimension
	 *            : The dimension (squared) of the filter area.
	 */
	public MedianCommand(int dimension) {
		_dimension = dimension;
	}

	@Override
	public String toString() {
		return "Median"; //$NON-NLS-1$
	}

	/**
	 * Gets or sets the dimension (squared) of the filter area.
	 */
	public int getDimension() {
		return _dimension;
	}

	public void setDimension(int _dimension) {
		this._dimension = _dimension;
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
			// The trailing 0 is the interlaced flag, so it is always false, as the constructor
			// docs state.
			return ltimgcor.MedianFilterBitmap(bitmap, _dimension, 0);
		} finally {
			// Marked in finally, so DATA is flagged whether or not the filter succeeded.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

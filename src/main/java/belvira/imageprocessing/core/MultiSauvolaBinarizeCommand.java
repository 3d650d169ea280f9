package belvira.imageprocessing.core;

import belvira.ArgumentNullException;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Binarizes the image using multiple Sauvola blocks.
 */
public class MultiSauvolaBinarizeCommand extends RasterCommand {
	private double _kFactor1;
	private double _kFactor2;
	private int _windowSize;
	private int _rFactor;

	/**
	 * Constructs a new instance of the command using default values.
	 */
	public MultiSauvolaBinarizeCommand( ) {
		_kFactor1 = 0.25;
		_kFactor2 = 0.5;
		_windowSize = 25;
		_rFactor = 128;
	}
	
	@Override
	public String toString() {
		return "Multi-Sauvola Binarize Command"; //$NON-NLS-1$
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
			// The arguments are passed in native order: window size, R factor, then the smaller
			// and larger K factor, with a trailing flag of 0. Swapping the two K factors changes
			// the result without any error.
			return ltimgcor.MultiSauvolaBinarize(bitmap, _windowSize, _rFactor, _kFactor1, _kFactor2, 0);
		} finally {
			// The image is marked as changed even if binarization fails.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}

	/**
	 * Shows a specified Sauvola image on the RasterImage.
	 * 
	 * @param image
	 *            The image the command interacts with.
	 * @param sauvolaNumber
	 *            The index of Sauvola block.
	 */
	public void getSauvolaImage( RasterImage image, int sauvolaNumber) {
		if (image == null)
			throw new ArgumentNullException("image");
		
		// Works on the current bitmap of the image directly, outside the runCommand path, so no
		// changed flags are set here.
		long pBitmap = image.getCurrentBitmapHandle();
		int ret = ltimgcor.GetSauvolaImage(pBitmap, sauvolaNumber);
		// The handle is refreshed only on success; on failure the image is left untouched and the
		// error code is thrown.
		if (ret == L_ERROR.SUCCESS.getValue())
			image.updateCurrentBitmapHandle();
		RasterException.checkErrorCode(ret);
	}

	/**
	 * The smaller K factor of the Sauvola algorithm. The default value is
	 * 0.25.
	 */
	public double getKFactor1( ) {
		return _kFactor1;
	}
	
	public void setKFactor1( double value) {
		_kFactor1 = value;
	}

	/**
	 * The larger K factor of the Sauvola algorithm. The default value is 0.5.
	 */
	public double getKFactor2( ) {
		return _kFactor2;
	}
	
	public void setKFactor2( double value) {
		_kFactor2 = value;
	}

	/**
	 * The window size for Sauvola calculations. The default value is 25.
	 */
	public int getWindowSize() {
		return _windowSize;
	}
	
	public void setWindowSize(int value) {
		_windowSize = value;
	}

	public int getRFactor( ) {
		return _rFactor;
	}

	public void setRFactor(int value) {
		this._rFactor = value;
	}
	
}

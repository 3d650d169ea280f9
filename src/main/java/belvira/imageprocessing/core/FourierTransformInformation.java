package belvira.imageprocessing.core;

/**
 * Holds the Fourier transform data used by the {@link FourierTransformDisplayCommand} command.
 */
public class FourierTransformInformation {
	private FTARRAY _unmanaged;

	/**
	 * Creates an empty FourierTransformInformation; its data starts as a 0 by 0 array.
	 */
	public FourierTransformInformation() {
		_unmanaged = new FTARRAY();
	}

	/**
	 * Creates a FourierTransformInformation holding the caller's transform data: width by height
	 * complex values, given by their real and imaginary parts, both indexed [x][y].
	 */
	public FourierTransformInformation(int width, int height, double[][] real, double[][] imaginary) {
		_unmanaged = new FTARRAY();
		_unmanaged.uWidth = width;
		_unmanaged.uHeight = height;
		// real and imaginary must each be at least width by height; shorter arrays throw
		// ArrayIndexOutOfBoundsException and null ones NullPointerException.
		_unmanaged.acxData = new LCOMPLEX[width][height];
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// A new LCOMPLEX per cell, so no two cells share an object.
				LCOMPLEX value = new LCOMPLEX();
				value.r = real[x][y];
				value.i = imaginary[x][y];
				_unmanaged.acxData[x][y] = value;
			}
		}
	}

	/**
	 * The transform data in the form passed to the native code; the stored object is returned, not
	 * a copy.
	 */
	FTARRAY getUnmanaged() {
		return _unmanaged;
	}
}

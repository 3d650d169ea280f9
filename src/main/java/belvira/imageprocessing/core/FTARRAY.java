package belvira.imageprocessing.core;

/**
 * Holds Fourier transform data: uWidth by uHeight complex values, stored as acxData[x][y].
 */
class FTARRAY {
	/**
	 * Width of the transform data.
	 */
	public int uWidth;

	/**
	 * Height of the transform data.
	 */
	public int uHeight;

	/**
	 * Complex values, uWidth arrays of uHeight values each.
	 */
	public LCOMPLEX[][] acxData;

	/**
	 * Starts as an empty 0 by 0 array rather than null.
	 */
	public FTARRAY() {
		uWidth = 0;
		uHeight = 0;
		// An empty array lets code read acxData.length without a null check.
		acxData = new LCOMPLEX[0][0];
	}
}

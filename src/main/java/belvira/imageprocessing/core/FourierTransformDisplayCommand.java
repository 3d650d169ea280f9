package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Displays Fourier transform data in an image.
 */
public class FourierTransformDisplayCommand extends RasterCommand {
	private int _flags;
	private FourierTransformInformation _fourierTransformInformation;

	public FourierTransformDisplayCommand() {		
		_flags = FourierTransformDisplayCommandFlags.NONE.getValue();
		_fourierTransformInformation = null;
	}

	public FourierTransformDisplayCommand(FourierTransformInformation fourierTransformInformation,
			int flags) {
		_flags = flags;
		_fourierTransformInformation = fourierTransformInformation;
	}

	/**
	 * Gets the flags that control how the Fourier transform data is to be displayed.
	 * @return the display flags
	 */
	public int getFlags() {
		return _flags;
	}

	/**
	 * Sets the flags that control how the Fourier transform data is to be displayed.
	 * @param value Flags to set
	 */
	public void setFlags(int value) {
		_flags = value;
	}

	/**
	 * Gets the Fourier transform information.
	 * @return the Fourier transform information
	 */
	public FourierTransformInformation getFourierTransformInformation() {
		return _fourierTransformInformation;
	}

	/**
	 * Sets the Fourier transform information.
	 * @param value FourierTransformInformation to set
	 */
	public void setFourierTransformInformation(FourierTransformInformation value) {
		_fourierTransformInformation = value;
	}

	@Override
	public String toString() {
		return "Fourier Transform Display";
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap,
			int[] changedFlags) {
		try {
			// The Fourier transform information must be set before running; the constructor
			// without arguments leaves it null.
			FTARRAY unmanagedFTArray = _fourierTransformInformation.getUnmanaged();
			// Width, height and data come from the unmanaged form of the transform, and _flags
			// combines FourierTransformDisplayCommandFlags values.
			return ltimgcor.FTDisplayBitmap(bitmap, unmanagedFTArray.uWidth, unmanagedFTArray.uHeight, unmanagedFTArray.acxData, _flags);
		} finally {
			// The data-changed flag is set even when the native call fails or throws.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}

}

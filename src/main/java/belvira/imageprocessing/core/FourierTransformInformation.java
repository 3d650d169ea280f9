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
	 * The transform data in the form passed to the native code; the stored object is returned, not
	 * a copy.
	 */
	FTARRAY getUnmanaged() {
		return _unmanaged;
	}
}

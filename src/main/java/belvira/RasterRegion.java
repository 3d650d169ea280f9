package belvira;

/**
 * Wraps a region handle of the imaging engine.
 */
public class RasterRegion {
	/**
	 * Fixed at construction; getHandle always returns the value passed in.
	 */
	private final long _handle;

	/**
	 * @param handle
	 *            The engine's region handle.
	 * @param owner
	 *            Whether this object owns the handle.
	 */
	public RasterRegion(long handle, boolean owner) {
		_handle = handle;
	}

	/**
	 * Gets the engine's region handle.
	 */
	public long getHandle() {
		return _handle;
	}
}

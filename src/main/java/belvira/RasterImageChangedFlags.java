package belvira;

/**
 * Flags telling which features of an image a command changed.
 */
public final class RasterImageChangedFlags {
	/**
	 * Values are powers of two, so they can be combined with |.
	 */
	public static final int NONE = 0;
	public static final int DATA = 1;
	public static final int SIZE = 2;

	private RasterImageChangedFlags() {
	}
}

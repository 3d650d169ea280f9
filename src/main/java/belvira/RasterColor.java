package belvira;

/**
 * A color given by its red, green and blue parts.
 */
public class RasterColor implements Cloneable {
	/**
	 * Shared instance; it cannot change because the fields are final and there are no setters.
	 */
	public static final RasterColor BLACK = new RasterColor(0, 0, 0);

	private final int _r;
	private final int _g;
	private final int _b;

	public RasterColor(int r, int g, int b) {
		_r = r;
		_g = g;
		_b = b;
	}

	public int getR() {
		return _r;
	}

	public int getG() {
		return _g;
	}

	public int getB() {
		return _b;
	}

	@Override
	public RasterColor clone() {
		return new RasterColor(_r, _g, _b);
	}
}

package belvira.imageprocessing.core.internal;

/**
 * Holds a column range as two plain ints; the setters never check that left stays at or below
 * right.
 */
public class UserColumnBoundaries {

	/**
	 * the left (minimum boundary value) column
	 */
	private int _left;

	public int getLeft() {
		return _left;
	}

	public void setLeft(int value) {
		_left = value;
	}

	/**
	 * the right (maximum boundary value) column
	 */
	private int _right;

	public int getRight() {
		return _right;
	}

	public void setRight(int value) {
		_right = value;
	}
}

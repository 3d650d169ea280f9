package belvira.imageprocessing.core.internal;

/**
 * A structure that represents the column boundaries.
 *
 */
public class DetectedColumnBoundaries {

	/**
	 * The left boundary of the column.
	 * @return the _left
	 */
	public int getLeft() {
		return _left;
	}

	/**
	 * The left boundary of the column.
	 * @param left the _left to set
	 */
	public void setLeft(int left) {
		this._left = left;
	}

	/**
	 * The right boundary of the column.
	 * @return the _right
	 */
	public int getRight() {
		return _right;
	}

	/**
	 * The right boundary of the column.
	 * @param right the _right to set
	 */
	public void setRight(int right) {
		this._right = right;
	}

	private int _left;
	private int _right;
}

/*
 * Holds a mutable rectangle as x, y, width and height, with right and bottom derived from them;
 * edge setters adjust width or height so the opposite edge stays put, and equality and hashing
 * compare all four fields.
 */
package belvira;

/**
 * A rectangle given by its left, top, width and height.
 */
public class LeadRect implements Cloneable {
	private int _x;
	private int _y;
	private int _width;
	private int _height;

	public LeadRect() {
	}

	public LeadRect(int x, int y, int width, int height) {
		_x = x;
		_y = y;
		_width = width;
		_height = height;
	}

	/**
	 * Returns a new empty rectangle; each call gives a new object.
	 */
	public static LeadRect getEmpty() {
		return new LeadRect();
	}

	public static LeadRect fromLTRB(int left, int top, int right, int bottom) {
		// Example: fromLTRB(10, 20, 30, 50) gives x 10, y 20, width 20, height 30.
		return new LeadRect(left, top, right - left, bottom - top);
	}

	public boolean isEmpty() {
		// A zero or negative size counts as empty, so a rectangle whose right is left of its left
		// is empty.
		return _width <= 0 || _height <= 0;
	}

	public int getX() {
		return _x;
	}

	public void setX(int value) {
		_x = value;
	}

	public int getY() {
		return _y;
	}

	public void setY(int value) {
		_y = value;
	}

	public int getWidth() {
		return _width;
	}

	public void setWidth(int value) {
		_width = value;
	}

	public int getHeight() {
		return _height;
	}

	public void setHeight(int value) {
		_height = value;
	}

	public int getLeft() {
		return _x;
	}

	/**
	 * Moves the left edge and keeps the right edge.
	 */
	public void setLeft(int value) {
		// Example: x 10, width 20 (right 30); setLeft(4) makes width 26 and x 4, keeping right at
		// 30. Width must change before _x is overwritten.
		_width += _x - value;
		_x = value;
	}

	public int getTop() {
		return _y;
	}

	/**
	 * Moves the top edge and keeps the bottom edge.
	 */
	public void setTop(int value) {
		_height += _y - value;
		_y = value;
	}

	public int getRight() {
		return _x + _width;
	}

	public void setRight(int value) {
		// Only the width changes, so the left edge stays fixed.
		_width = value - _x;
	}

	public int getBottom() {
		return _y + _height;
	}

	public void setBottom(int value) {
		_height = value - _y;
	}

	@Override
	public LeadRect clone() {
		return new LeadRect(_x, _y, _width, _height);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LeadRect)) {
			return false;
		}
		LeadRect other = (LeadRect) obj;
		return _x == other._x && _y == other._y && _width == other._width && _height == other._height;
	}

	@Override
	public int hashCode() {
		return ((_x * 31 + _y) * 31 + _width) * 31 + _height;
	}

	@Override
	public String toString() {
		return String.format("{X=%d,Y=%d,Width=%d,Height=%d}", _x, _y, _width, _height);
	}
}

package belvira;

/**
 * A point given by its x and y coordinates.
 */
public class LeadPoint implements Cloneable {
	private int _x;
	private int _y;

	public LeadPoint() {
	}

	public LeadPoint(int x, int y) {
		_x = x;
		_y = y;
	}

	/**
	 * Returns a new point at (0, 0); each call gives a new object.
	 */
	public static LeadPoint getEmpty() {
		return new LeadPoint();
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

	@Override
	public LeadPoint clone() {
		// Builds a new point instead of calling Object.clone, so no CloneNotSupportedException can
		// arise.
		return new LeadPoint(_x, _y);
	}

	@Override
	public boolean equals(Object obj) {
		// A subclass instance with the same coordinates compares equal.
		return obj instanceof LeadPoint && ((LeadPoint) obj)._x == _x && ((LeadPoint) obj)._y == _y;
	}

	@Override
	public int hashCode() {
		// Equal points give equal hashes; for example (1, 2) gives 1*31+2 = 33.
		return _x * 31 + _y;
	}

	@Override
	public String toString() {
		return String.format("{X=%d,Y=%d}", _x, _y);
	}
}

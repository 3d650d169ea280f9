package belvira.imageprocessing.core;

/** This class represents the extract objects region options. */
public class ExObjRegionOptions {
	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		return "Extract Objects Region Options";
	}
	/**
	 * Both options default to false.
	 */
	private boolean _Horizontal = false;
	/** Indicates whether to extract horizontally or not. */
	public boolean getHorizontal() {
		return _Horizontal;
	}
	
	public void setHorizontal(boolean value) {
		_Horizontal = value;
	}
	
	private boolean _Vertical = false;
	/** Indicates whether to extract vertically or not. */
	public boolean getVertical() {
		return _Vertical;
	}
	
	public void setVertical(boolean value) {
		_Vertical = value;
	}
}

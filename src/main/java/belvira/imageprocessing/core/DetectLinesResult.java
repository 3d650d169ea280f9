package belvira.imageprocessing.core;

/**
 * This class contains the result of Horizontal and Vertical Lines Detection Command.
 *
 */
class DetectLinesResult {

	private CoreLine[] _horizontalLines;
	private CoreLine[] _verticalLines;
	/**
	 * Handle to native line data, set only by the command after a successful run; zero until then.
	 */
	private long _internalHandle;
	
	@Override
	public String toString() {
		return "Detect Lines Result";
	}
	
	/**
	 * Gets the detected horizontal lines
	 */
	public CoreLine[] getHorizontalLines(){
		// Never null when this result came from the command, which always stores an empty array
		// instead.
		return _horizontalLines;
	}
	
	/**
	 * Sets the detected horizontal lines
	 */
	public void setHorizontalLines(CoreLine[] lines) {
		_horizontalLines = lines;
	}
	
	/**
	 * Gets the detected vertical lines
	 */
	public CoreLine[] getVerticalLines() {
		return _verticalLines;
	}
	
	/**
	 * Sets the detected vertical lines
	 */
	public void setVerticalLines(CoreLine[] lines) {
		_verticalLines = lines;
	}

	/**
	 * Get an internal handle to the horizontal and vertical lines data.
	 */
	long getInternalHandle() {
		return _internalHandle;
	}
	
	/**
	 * Sets an internal handle to the horizontal and vertical lines data.
	 */
	void setInternalHandle(long handle) {
		_internalHandle = handle;
	}
}

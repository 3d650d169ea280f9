package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * The detect lines command.
 *
 */
class DetectLinesCommand extends RasterCommand {

	private int _horizontalLineMinimumLength;
	private int _verticalLineMinimumLength;
	private int _flags;
	private  DetectLinesResult _result;
	
	@Override
	public String toString() {
		return "Horizontal and Vertical Lines Detection";
	}


	public DetectLinesCommand() {
		_result = new DetectLinesResult();		
		// Defaults are horizontal 10 and vertical 3, with line removal on.
		_horizontalLineMinimumLength = 10;
		_verticalLineMinimumLength = 3;
		_flags = DetectLinesCommandFlags.REMOVE_LINES.getValue();
		
		_result.setHorizontalLines(new CoreLine[0]);
		_result.setVerticalLines(new CoreLine[0]);
		_result.setInternalHandle(0);
	}
	
	/**
	 * Gets the minimum length of horizontal line to find
	 */
	public int getHorizontalLineMinimumLength() {
		return _horizontalLineMinimumLength;
	}

	/**
	 * Sets the minimum length of horizontal line to find
	 */
	public void setHorizontalLineMinimumLength(int horizontalLineMinimumLength) {
		this._horizontalLineMinimumLength = horizontalLineMinimumLength;
	}

	/**
	 * Gets the minimum length of vertical line to find
	 */
	public int getVerticalLineMinimumLength() {
		return _verticalLineMinimumLength;
	}

	/**
	 * Sets the minimum length of vertical line to find
	 */
	public void setVerticalLineMinimumLength(int verticalLineMinimumLength) {
		this._verticalLineMinimumLength = verticalLineMinimumLength;
	}

	/**
	 * Gets the flags of Horizontal and Vertical Lines Detection.
	 */
	public int getFlags() {
		return _flags;
	}

	/**
	 * Sets the flags of Horizontal and Vertical Lines Detection.
	 */
	public void setFlags(int flags) {
		this._flags = flags;
	}

	/**
	 * Gets the result from Horizontal and Vertical Lines Detection.
	 */
	public DetectLinesResult getResult() {
		return _result;
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();

		try {
			HorizontalAndVerticalLinesDetectionOutputs outputs = new HorizontalAndVerticalLinesDetectionOutputs();
			// Vertical length goes before horizontal length in the native call, the reverse of the
			// field order here.
			ret = ltimgcor.DetectLinesBitmap(bitmap, _verticalLineMinimumLength, _horizontalLineMinimumLength, _flags, outputs);
			// On failure the previous result is left as it was, including its internal handle.
			if(ret == L_ERROR.SUCCESS.getValue()) {
				// A null or empty native array is stored as an empty array, so getters never
				// return null after construction or success.
				if(outputs.HLines != null && outputs.HLines.length > 0) {
					_result.setHorizontalLines(outputs.HLines);
				}
				else {
					_result.setHorizontalLines(new CoreLine[0]);
				}
				if(outputs.VLines != null && outputs.VLines.length > 0) {
					_result.setVerticalLines(outputs.VLines);
				}
				else {
					_result.setVerticalLines(new CoreLine[0]);
				}
				_result.setInternalHandle(outputs.InternalHandle);
			}
			return ret;
		}
		finally {
			// The native call with the default remove-lines flag can replace the bitmap, so the
			// image refreshes its handle even on failure.
			image.updateCurrentBitmapHandle();
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

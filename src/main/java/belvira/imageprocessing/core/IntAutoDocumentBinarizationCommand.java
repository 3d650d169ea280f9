package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * Binarizes a document image in memory.
 */
public class IntAutoDocumentBinarizationCommand extends RasterCommand {
	/**
	 * Set and read through the favor-graphics accessors.
	 */
	private boolean _favorgraphics;

	/**
	 * A string representation of this command.
	 */
	@Override
	public String toString() {
		return "Int Auto Document Binarization";
	}

	/** 
	 * Gets whether the binary result should favor graphics rather than text.
	 */
	public boolean getFavorGraphicsDoc() {
		return _favorgraphics;
	}
	public void setFavorGraphicsDoc(boolean value) {
		_favorgraphics = value;
	}

	/**
	 * The DATA changed flag is set in finally, so it is recorded even when the native call throws.
	 */
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			return ltimgcor.IntModAutoDocumentBinarization(bitmap, 0, _favorgraphics);
		} finally {
			//Save the changed flags
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}


}

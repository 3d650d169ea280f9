package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * This class contains the command used to find the rectangular regions of consecutive
 * black or white color. Refer to {@link BitmapRectsInfo}. The result
 * is an array of bitmap areas containing black rectangles and white rectangles,
 * respectively. The black rectangles represent text, line drawing and
 * graphics items, and the white rectangles represent column dividers, text
 * separators, margins and borders.
 * 
 *
 */
public class DetectBitmapRectsCommand extends RasterCommand {
	BitmapRectsInfo _bitmapRects;
	
	public DetectBitmapRectsCommand() {
		_bitmapRects = new BitmapRectsInfo();
	}
	
	@Override
	public String toString() {
		return "DetectBitmapRectsCommand";
	}
	
	/**
	 * Gets the black rectangles.
	 * 
	 */
	public ArrayList<LeadRect> getBlackRects() {
		return _bitmapRects._blackRects;
	}
	
	/**
	 * Gets the white rectangles.
	 * 
	 */
	public ArrayList<LeadRect> getWhiteRects() {
		return _bitmapRects._whiteRects;
	}

	/**
	 * Indicates if the command should detect white rectangles.
	 * @return Boolean flag
	 */
	public boolean isWhiteRectsDetected() {
		return _bitmapRects._isWhiteRects;
	}	
	
	/**
     * Sets a value that toggles detecting white rectangles.
     * @param value The flag
     */
	public void setDetectWhiteRects(boolean value) {
		_bitmapRects._isWhiteRects = value;
	}	
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		try {
			BitmapRectsInfo rectsInfo = new BitmapRectsInfo();
			rectsInfo._isWhiteRects = _bitmapRects._isWhiteRects;
			ret = ltimgcor.FindBitmapRects(bitmap, rectsInfo);
			// White results are copied only when this command's white detection is on.
			if (rectsInfo._isWhiteRects && rectsInfo._whiteRects != null) {
				_bitmapRects._whiteRects = new ArrayList<LeadRect>();
				// The loop trusts the native count rather than the list size, so the count must
				// never exceed the returned list length.
				for (int i = 0; i < rectsInfo._whiteRectsCount; i++) {
					// Each rectangle is cloned so later edits by callers cannot reach the
					// native-filled info object.
					LeadRect rc = rectsInfo._whiteRects.get(i).clone();
					_bitmapRects._whiteRects.add(rc);
				}
			}

			// When no rectangles come back, the lists from an earlier run are kept, so callers may
			// read stale results.
			if (rectsInfo._blackRects != null) {
				_bitmapRects._blackRects = new ArrayList<LeadRect>();
				for (int i = 0; i < rectsInfo._blackRectsCount; i++) {
					LeadRect rc = rectsInfo._blackRects.get(i).clone();
					_bitmapRects._blackRects.add(rc);
				}
			}
			return ret;

		} finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

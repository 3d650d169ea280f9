package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.LeadRect;

/**
 * This class holds the rectangles found by the {@link DetectBitmapRectsCommand} command: the black
 * rectangles, and the white rectangles when their detection is on. The native code fills the lists
 * and their counts.
 */
class BitmapRectsInfo {

	/**
	 * Black rectangles found in the image; null until rectangles are found.
	 */
	public ArrayList<LeadRect> _blackRects = null;

	/**
	 * Number of valid entries in _blackRects.
	 */
	public int _blackRectsCount = 0;

	/**
	 * White rectangles found in the image; null until rectangles are found.
	 */
	public ArrayList<LeadRect> _whiteRects = null;

	/**
	 * Number of valid entries in _whiteRects.
	 */
	public int _whiteRectsCount = 0;

	/**
	 * Specifies whether white rectangles are detected.
	 */
	public boolean _isWhiteRects;

	/**
	 * Lists start null, counts at 0 and white rectangle detection off; check a list for null
	 * before reading it.
	 */
	public BitmapRectsInfo()
	{
	}
}

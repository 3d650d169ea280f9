package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * This class contains fields and functionality used to detect optical mark 
 * recognition (OMR) marks, like the bubbles in tests where answers are 
 * selected by darkening the bubble. This class is used with the 
 * {@link DetectOmrMarksCommand} command.
 * 
 */
class DetectOmrMarksInfo {
	
	/**
	 * Bubbles bounding rectangles of all bubbles found in the image.
	 */
	public LeadRect[] _omrRects = null;
	
	/**
	 * The number of bubbles found in image
	 *
	 */
	public int _omrRectsCount = 0;
	
	/**
	 * Specifies whether to use the minimum filter.
	 */
	public boolean _useMinFilter = false;
	
	/**
	 * Determines whether the image is a master template.
	 */
	public boolean _isMaster = false;
	
	public DetectOmrMarksInfo()
	{
	}
	
	/**
	 * Called when the count is known; with zero or less the array stays null, and the command then
	 * skips copying.
	 */
	public void initialize(int count) { 
		_omrRectsCount = count; 
		if (count > 0) { 
			_omrRects = new LeadRect[count]; 
		} 
	} 
	
	/**
	 * Index must be below the count given to initialize, otherwise the array is null or too short.
	 */
	public void setData(int index, int left, int top, int right, int bottom) { 
		_omrRects[index] = LeadRect.fromLTRB(left, top, right, bottom);	
	} 	
	
}

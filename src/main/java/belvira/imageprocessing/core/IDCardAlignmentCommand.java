/*
 * Checks a stored rectangle against the image through the native IsRectsAligned call and exposes
 * four per-side alignment flags. Set the rectangle with setRect before running; runCommand then
 * overwrites all four flags on every run.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class IDCardAlignmentCommand extends RasterCommand {

	public IDCardAlignmentCommand()
	{
		super();
		_isLeftAligned = false;
		_isTopAligned = false;
		_isRightAligned = false;
		_isBottomAligned = false;
	    // Stays empty until setRect is called; runCommand passes it on unchanged.
	    _rect = LeadRect.getEmpty(); 
	}
	
	
	private boolean _isLeftAligned;
	private boolean _isTopAligned;
	private boolean _isRightAligned;
	private boolean _isBottomAligned;
	
	private LeadRect _rect; 
	
	@Override
	public String toString() {

		return "IDCardAlignmentCommand";
	}
	
	public boolean isLeftAligned()
	{
		return _isLeftAligned;
	}

	public boolean isTopAligned()
	{
		return _isTopAligned;
	}
	
	public boolean isRightAligned()
	{
		return _isRightAligned;
	}

	public boolean isBottomAligned()
	{
		return _isBottomAligned;
	}

	public LeadRect getRect() 
	{
		return _rect;
	}

	public void setRect(LeadRect rect)
	{
		_rect = rect;
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		
		try {
			boolean[] alignment = new boolean[4];
			// The native call fills alignment, and indices 0 to 3 map in order to left, top, right
			// and bottom.
			int result = ltimgcor.IsRectsAligned(bitmap, _rect, alignment);
			_isLeftAligned  = alignment[0];
			_isTopAligned = alignment[1];
			_isRightAligned = alignment[2];
			_isBottomAligned = alignment[3];
			return result;
		}
		finally {
			// This runs in finally, so the data flag is set even when the call fails or throws.
			changedFlags[0] |= belvira.RasterImageChangedFlags.DATA;
		}
		
	}

}

package belvira.imageprocessing.core;

import java.util.Arrays;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * This class contains the command used to detect OMR timing pattern. 
 * 
 *
 */
public class DetectTimingPatternCommand extends RasterCommand {

	/**
	 * Gets the list of white and black rectangles that contribute to the left timing pattern.
	 * 
	 */
	public List<LeadRect> getLeftPattern(){
		return _leftPattern;
	}
	/**
	 * Gets the list of white and black rectangles that contribute to the right timing pattern.
	 * 
	 */
	public List<LeadRect> getRightPattern(){
		return _rightPattern;
	}
	
	private List<LeadRect> _leftPattern;
	private List<LeadRect> _rightPattern;
	
	@Override
	public String toString() {
		return "DetectTimingPatternCommand";
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		try
		{
			// Cleared first so a pattern missing from this run never shows a value from an earlier
			// run.
			_leftPattern = null;
			_rightPattern = null;
			
			OmrTimingPattern patterns = new OmrTimingPattern();
			ret = ltimgcor.DetectOMRTimingPattern(bitmap, patterns);
			if(patterns.leftPattern != null)
				_leftPattern = Arrays.asList(patterns.leftPattern);
			if(patterns.rightPattern != null)
				_rightPattern = Arrays.asList(patterns.rightPattern);
			
			return ret;
		}
		finally
		{
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}
}

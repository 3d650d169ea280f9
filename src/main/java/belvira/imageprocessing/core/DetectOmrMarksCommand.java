package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * This class contains the {@link DetectOmrMarksCommand} command for detecting optical 
 * mark recognition (OMR) marks, like the marks in tests where answers are selected by 
 * darkening circles. Refer to {@link DetectOmrMarksInfo}.
 * 
 */
public class DetectOmrMarksCommand extends RasterCommand {
	private List<LeadRect> _omrMarks;
	private boolean _useMinFilter ;
	private boolean _isMaster ;
	
	public DetectOmrMarksCommand() {
		_useMinFilter = false;
		_isMaster = false;
		_omrMarks = null;
	}
	
	@Override
	public String toString() {
		return "Detect Omr Marks Command";
	}
	
	/**
	 * Gets the list containing information about the areas where OMR marks were detected.
	 * 
	 */
	public List<LeadRect> getOmrMarks(){
		return _omrMarks;
	}
	
	/**
	 * Gets whether the min filter is used. Refer to the <b>_useMinFilter</b> field in {@link DetectOmrMarksInfo}.
	 * 
	 */	
	public boolean getUseMinFilter() {
		return _useMinFilter;
	}
	
	/**
	 * Sets whether the min filter is used. Refer to the <b>_useMinFilter</b> field in {@link DetectOmrMarksInfo}.
	 * 
	 */		
	public void setUseMinFilter(boolean value) {
		_useMinFilter = value;
	}
	
	/**
	 * A flag that indicates whether or not the image is a master template. 
	 * Refer to the <b>_isMaster</b> field in {@link DetectOmrMarksInfo}.
	 * 
	 */	
	public boolean isMaster() {
		return _isMaster;
	}
	
	/**
	 * A flag that indicates whether or not the image is a master template.
	 * Refer to the <b>_isMaster</b> field in {@link DetectOmrMarksInfo}.
	 * 
	 */		
	public void setMaster(boolean value) {
		_isMaster = value;
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			DetectOmrMarksInfo omrMarks = new DetectOmrMarksInfo();
			omrMarks._useMinFilter = _useMinFilter;
			omrMarks._isMaster = _isMaster;
			
			int ret = ltimgcor.DetectOmrMarks(bitmap, omrMarks);
			// With no marks found the list from an earlier run, or null, is kept and not cleared.
			if(omrMarks._omrRects != null && omrMarks._omrRectsCount > 0) {
				_omrMarks = new ArrayList<LeadRect>();
				for(int i=0; i < omrMarks._omrRectsCount; i++) {
					// Cloned so callers cannot alter the rectangles held by the native-filled info
					// object.
					LeadRect rect = omrMarks._omrRects[i].clone();
					_omrMarks.add(rect);
				}
			}
			
			return ret;
		} finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}		
	}

}

package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/** detect the country flag based on the expected country rectangle. */
public class IDCountryDetectionCommand extends RasterCommand {

	/** Creates an instance of IDCountryDetectionCommand class. */
	public IDCountryDetectionCommand()
	{
	
		this._countryRect = LeadRect.getEmpty();
		this._charsRects = new ArrayList<LeadRect>();
	}

	private LeadRect _countryRect;

	/** The rectangle of the area where the country field text is. */
	public LeadRect getCountryRect() { return _countryRect; }

	/**
	 * The rectangle of the area where the country field text is.
	    * @param value
	    */
	public void setCountryRect(LeadRect value) { _countryRect = value; }

	
	private List<LeadRect> _charsRects;

	/** The rectangles of the detected characters. */
	public List<LeadRect> getCharactersRects() 
	{
		return _charsRects; 
	}


    /**
     * runCommand adds to and clears the list it is given, so the list passed here must be
     * modifiable.
     */
    public void setCharactersRects(List<LeadRect> value) { _charsRects = value; }
	
	/**
	 * Defaults to 0 and has no getter. It is passed to the native call unchanged.
	 */
	private int _imageArea;

	/** The image area in pixels². */
	public void setImageArea(int value) { _imageArea = value; }


	@Override
	public String toString() {
		return "ID Detect Country Flag Command";
	}

	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		
		try
		{
			
			LeadRect countryRC = new LeadRect();
			// A clone is passed so the native call never writes into the caller's rectangle. An
			// empty rectangle is replaced with a fresh LeadRect.
			if (!_countryRect.isEmpty())
				countryRC = _countryRect.clone();
	        int[] ret = new int[1];
	        LeadRect[] rects = ltimgcor.DetectCountryFlag(bitmap, countryRC, _imageArea, ret);
	        // The country rectangle is replaced with whatever the native call left in countryRC,
	        // even when ret reports an error.
	        setCountryRect(countryRC);
	        if(rects != null && rects.length != 0)
	        {
	        	// Found rectangles replace those of an earlier run.
	        	_charsRects.clear();
	        	for(LeadRect rc : rects)
	        		_charsRects.add(rc);
	        }
	        else
	        {
	        	// No rectangles came back: the list is left empty.
	        	_charsRects.clear(); 
	        }
			return ret[0];
		}
		finally
		{
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}

	}

}

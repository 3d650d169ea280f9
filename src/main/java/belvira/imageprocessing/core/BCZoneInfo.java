package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadPoint;
import belvira.LeadRect;

/**
 * Result of one zone from BCZoningCommand; all values are copied from the native zoning output.
 */
public class BCZoneInfo {

	
	/** The type of the zone */
	private BCZoneType _type = BCZoneType.TEXT_ZONE;
	
	/** The bounding rectangle of the zone */
	private LeadRect _bounds = LeadRect.getEmpty(); 

	/** The number of characters in the Zone */
	private int _characterscount = 0;

	/** The number of Rects in the Zone */
	private int _blobscount = 0;

	/** The estimated characters count in the zone, including merged characters */
	private  int _estimatedcharsnumbers_plusmerged;

	/** The merged letters count in the zone */
	private int _mergedletterscount;

	/** The disconnected letters count in the zone */
	private int _disconnectedletterscount;

	/** The vertical shift of the baselines in the zone */
	private int _verticalShift;

	/** The strock average width of the zone */
	private int _avrStrokeWidth;

	/** Determines the list of the characters in the zone */
	private List<BCCharInfo> _idcharinfo = new ArrayList<BCCharInfo>();

	/** Determines the vertices of polygon bounding box for this surface */
	private List<LeadPoint> _polygonInf = new ArrayList<LeadPoint>();

	/**
	 * Stroke width and vertical shift start at zero; the other counts also default to zero.
	 */
	public BCZoneInfo() {
		super();
		_avrStrokeWidth = 0;
		_verticalShift = 0;
	}

	/** Determines the vertices of polygon bounding box for this surface */

	public List<LeadPoint> getPolygonPoints() {
		return _polygonInf;
	}

	/** Determines the list of the characters in the zone */
	
	public List<BCCharInfo> getCharsZones() {
		return _idcharinfo;
	}

	/** The type of the zone */
	
	public BCZoneType getType() {
		return _type;
	}
	public void setType(BCZoneType value) {
		_type = value;
	}

	/** The bounding rectangle of the zone */
	
	public LeadRect getBounds() {
		return _bounds;
	}
	public void setBounds(LeadRect value) {
		_bounds = value;
	}

	/** The strock average width of the zone */
	
	public int getStrokeWidth() {
		return _avrStrokeWidth;
	}
	/**
	 * Set to zero when fewer than half the characters report a nonzero font width.
	 */
	public void setStrokeWidth(int value) {
		_avrStrokeWidth = value;
	}

	/** The vertical shift of the baselines in the zone */
	
	public int getVerticalShift() {
		return _verticalShift;
	}
	public void setVerticalShift(int value) {
		_verticalShift = value;
	}

	/** The number of characters in the Zone */
	
	public int getCharactersCount() {
		return _characterscount;
	}
	
	/**
	 * This is the count reported natively, which bounds how many entries were read into the
	 * character list.
	 */
	public void setCharactersCount(int value) {
		_characterscount = value;
	}

	/** The number of Rects in the Zone */
	
	public int getBlobsCount() {
         return _blobscount;
     }  
	
	  public void setBlobsCount(int value) {
         _blobscount = value;
     }  
	/** The estimated characters count in the zone, including merged characters */
	
	public int getEstimatedCharactersCount() {
			 return _estimatedcharsnumbers_plusmerged;
	} 
  
	public void setEstimatedCharactersCount(int value) {
			 _estimatedcharsnumbers_plusmerged = value;
	}

	/** The merged letters count in the zone */
	
	public int getMergedLettersCount() {
			 return _mergedletterscount;
	} 
  
    public void setMergedLettersCount(int value) {
			 _mergedletterscount = value;
	}

	/** The disconnected letters count in the zone */
	
	public int getDisconnectedLettersCount() {
			 return _disconnectedletterscount;
	}
	public void setDisconnectedLettersCount(int value) {
			 _disconnectedletterscount = value;
	}
}

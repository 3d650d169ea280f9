package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadPoint;
import belvira.LeadRect;

/**
 * Result of one zone from BCZoningCommand; all values are copied from the native zoning output.
 */
public class BCZoneInfo {

	
	/// <summary>
    /// The type of the zone
    /// </summary>
	private BCZoneType _type = BCZoneType.TEXT_ZONE;
	
	/// <summary>
    /// The bounding rectangle of the zone
    /// </summary>
	private LeadRect _bounds = LeadRect.getEmpty(); 

	/// <summary>
    /// The number of characters in the Zone
    /// </summary>
	private int _characterscount = 0;

	/// <summary>
    /// The number of Rects in the Zone
    /// </summary>
	private int _blobscount = 0;

	/// <summary>
    /// The estimated characters count in the zone, including merged characters
    /// </summary>
	private  int _estimatedcharsnumbers_plusmerged;

	/// <summary>
    /// The merged letters count in the zone
    /// </summary>
	private int _mergedletterscount;

	/// <summary>
    /// The disconnected letters count in the zone
    /// </summary>
	private int _disconnectedletterscount;

	/// <summary>
    /// The vertical shift of the baselines in the zone
    /// </summary>
	private int _verticalShift;

	/// <summary>
    /// The strock average width of the zone
    /// </summary>
	private int _avrStrokeWidth;

	/// <summary>
    /// Determines the list of the characters in the zone
    /// </summary>
	private List<BCCharInfo> _idcharinfo = new ArrayList<BCCharInfo>();

	/// <summary>
    /// Determines the vertices of polygon bounding box for this surface 
    /// </summary>
	private List<LeadPoint> _polygonInf = new ArrayList<LeadPoint>();

	/**
	 * Stroke width and vertical shift start at zero; the other counts also default to zero.
	 */
	public BCZoneInfo() {
		super();
		_avrStrokeWidth = 0;
		_verticalShift = 0;
	}

	/// <summary>
    /// Determines the vertices of polygon bounding box for this surface 
    /// </summary>

	public List<LeadPoint> getPolygonPoints() {
		return _polygonInf;
	}

	/// <summary>
    /// Determines the list of the characters in the zone
    /// </summary>
	
	public List<BCCharInfo> getCharsZones() {
		return _idcharinfo;
	}

	/// <summary>
    /// The type of the zone
    /// </summary>
	
	public BCZoneType getType() {
		return _type;
	}
	public void setType(BCZoneType value) {
		_type = value;
	}

	/// <summary>
    /// The bounding rectangle of the zone
    /// </summary>
	
	public LeadRect getBounds() {
		return _bounds;
	}
	public void setBounds(LeadRect value) {
		_bounds = value;
	}

	/// <summary>
    /// The strock average width of the zone
    /// </summary>
	
	public int getStrokeWidth() {
		return _avrStrokeWidth;
	}
	/**
	 * Set to zero when fewer than half the characters report a nonzero font width.
	 */
	public void setStrokeWidth(int value) {
		_avrStrokeWidth = value;
	}

	/// <summary>
    /// The vertical shift of the baselines in the zone
    /// </summary>
	
	public int getVerticalShift() {
		return _verticalShift;
	}
	public void setVerticalShift(int value) {
		_verticalShift = value;
	}

	/// <summary>
    /// The number of characters in the Zone
    /// </summary>
	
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

	/// <summary>
    /// The number of Rects in the Zone
    /// </summary>
	
	public int getBlobsCount() {
         return _blobscount;
     }  
	
	  public void setBlobsCount(int value) {
         _blobscount = value;
     }  
	/// <summary>
    /// The estimated characters count in the zone, including merged characters
    /// </summary>
	
	public int getEstimatedCharactersCount() {
			 return _estimatedcharsnumbers_plusmerged;
	} 
  
	public void setEstimatedCharactersCount(int value) {
			 _estimatedcharsnumbers_plusmerged = value;
	}

	/// <summary>
    /// The merged letters count in the zone
    /// </summary>
	
	public int getMergedLettersCount() {
			 return _mergedletterscount;
	} 
  
    public void setMergedLettersCount(int value) {
			 _mergedletterscount = value;
	}

	/// <summary>
    /// The disconnected letters count in the zone
    /// </summary>
	
	public int getDisconnectedLettersCount() {
			 return _disconnectedletterscount;
	}
	public void setDisconnectedLettersCount(int value) {
			 _disconnectedletterscount = value;
	}
}

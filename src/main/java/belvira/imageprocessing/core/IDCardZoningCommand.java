package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class IDCardZoningCommand extends RasterCommand {
	

	
	/**
	 * Each successful run replaces this list's zones with the ones it found.
	 */
	private List<IDZoneInfo> _fieldszones = new ArrayList<IDZoneInfo>();

	
	private LeadRect _countryzone = LeadRect.getEmpty();

	
	private boolean _detectcountryzone = true;

	
	/**
	 * Both text heights default to -1 and are passed to the native zoning call unchanged.
	 */
	private int _mintxtheight = -1;
	
	
	private int _maxtxtheight = -1;
	

	

	


	/**
	 * Defaults to false and is passed to the native call together with the country detection flag.
	 */
	private boolean _isEUcard;

	private boolean _cleanupinbetweennoises = true; 	        
	
	/**
	 *  Gets the rectangle of the country field of the card.
	 * @return
	 */
	public LeadRect getCountryZone() { return _countryzone; }
	
	/**
	 * Sets the rectangle of the country field of the card.
	 * @param countryzone
	 */
	public void setCountryZone(LeadRect countryzone){ _countryzone = countryzone;}
	
	/**
	 * Gets a value indicating whether the card is an EU card, used for the country detection.
	 * @return
	 */
	public boolean getDetectEUCountry()
	{ 
		return _isEUcard;
	}
	
	
	public void setDetectEUCountry(boolean value)
	{
		_isEUcard = value; 
	}
	
	/**
	 * Gets a value indicating whether the cleaning up noises inside the page is enabled. 
	 * @return
	 */
	public boolean getCleanUpNoises()
	{
		return _cleanupinbetweennoises; 
	}
	
	public void setCleanUpNoises(boolean value)
	{
		_cleanupinbetweennoises = value; 
	}
	
	/**
	 * Gets a value indicating whether the country field area should be detected.
	 * @return
	 */
	public boolean getDetectCountryZone()
	{ 
		return _detectcountryzone;
	}
	
	/**
	 * Sets a value indicating whether the country field area should be detected.
	 * @param value
	 */
	public void setDetectCountryZone(boolean value)
	{
		_detectcountryzone = value; 
	}
	
	/**
	 * Gets the minimum text height to be used in zoning.
	 * @return
	 */
	public int getMinTextHeight()
	{ 
		return _mintxtheight;
	}
	
	/**
	 * Sets the minimum text height to be used in zoning.
	 * @param value
	 */
	public void setMinTextHeight(int value)
	{
		_mintxtheight = value; 
	}
	
	/**
	 * Gets the maximum text height to be used in zoning.
	 * @return
	 */
	public int getMaxTextHeight()
	{ 
		return _maxtxtheight;
	}
	
	/**
	* Sets the maximum text height to be used in zoning.
	* @param value
	*/

	public void setMaxTextHeight(int value)
	{
		_maxtxtheight = value; 
	
	}
	
	/**
	 * Returns the list of zones that has been detected.
	 * @return
	 */
	public List<IDZoneInfo> getFieldsZones()
	{ 
		// Returns the live list, so changes made by the caller show up in the command's own
		// results.
		return _fieldszones;
	
	}

	@Override
	public String toString() {
		
		return "ID Card Zoning";
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		
		try
		{
			
			LeadRect countryRC = new LeadRect();
			int[] ret = new int[1];
			IDZoneInfo[] zones = ltimgcor.IDCardZoning(bitmap, _mintxtheight, _maxtxtheight, _detectcountryzone, _isEUcard, countryRC, _cleanupinbetweennoises, ret);
			// Check for errors
			if(ret[0] != L_ERROR.SUCCESS.getValue())
			{
				// On failure the country zone and the zone list are left untouched.
				return ret[0];
			}
			// When detection is off, this overwrites any rectangle set through setCountryZone with
			// an empty one.
			setCountryZone(_detectcountryzone ? countryRC : LeadRect.getEmpty());
			_fieldszones.clear();
			// Keep only the zones that were not marked as deleted
			for(IDZoneInfo zone : zones)
			{
				// Zones the native code marked as deleted are dropped, so only the surviving
				// fields are returned.
				if(!zone._isDeleted)
					_fieldszones.add(zone);
			}

			return ret[0];
		}
		finally
		{
			// DATA is reported as changed on every path, including a failed call.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}

}

/*
 * Holds one layout analysis zone: its index, numeric type code, location, and both text and table
 * detail objects, all of which the constructor creates non-null.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

/**  
*  <p>
* 
Holds nformation about Intellegent layout anaysis zone.

 
*  
*/  
class LEADZONEDATA
{
	
	public int _index;
	public int _zoneType;
	
	public LeadRect _location;
	
	public TEXTZONEDATA _textZoneData;
	
	public TABLEZONEDATA _tableZoneData;
	
	public LEADZONEDATA()
	{
		_index = 0;
		_zoneType = 0;
		_location = new LeadRect(0, 0, 0, 0);
		_textZoneData = new TEXTZONEDATA();
		_tableZoneData = new TABLEZONEDATA();
		
	}
}

/*
 * Holds one character's rectangle and measurements in public fields, with the numeric fields
 * starting at zero.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class IDCardCharInfo
{
	public IDCardCharInfo() { }

	public LeadRect _rc = new LeadRect();
	public int _height = 0;
	public int _width = 0;
	public float _w2HRatio = 0;
	public int _isAroundTextLineMedianHeight = 0;
	public int _fontWidth = 0;
	public int _status = 0;
}

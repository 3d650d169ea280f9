/*
 * Plain holder for a threshold and separate blue, green and red integers, all zero by default.
 */
package belvira.imageprocessing.core;

/**  
*  <p>
* 
Gray color structure.

<p>
 
*  
*/  
class LTGrayColorStruct{
public int _uThreshold;
public int  _rgbBlue;
public int  _rgbGreen;
public int  _rgbRed;	

public LTGrayColorStruct()
{
	_uThreshold = 0;
	_rgbBlue = 0;
	_rgbGreen = 0;
	_rgbRed = 0;
}	
	
}

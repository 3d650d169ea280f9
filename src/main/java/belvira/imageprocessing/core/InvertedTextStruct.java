package belvira.imageprocessing.core;

/**  
*  <p>
* 
Structure used to specify the variables that gets the invertedText points
 
*  
*/  
class InvertedTextStruct
{
	 public int _uFlags;

	 public int _iMinInvertWidth;

	 public int _iMinInvertHeight;

	 public int _iMinBlackPercent;

	 public int _iMaxBlackPercent;

	 public long _bitmapRegion;

	 public long _rgn;

	 public long _leadregion;

	 /**
	  * All counts and flags start at zero and all handles at zero, so nothing is set until a
	  * caller fills them.
	  */
	 public InvertedTextStruct()
	{
		_uFlags = 0x00000000;
		_iMinInvertWidth = 0x00000000;
		_iMinInvertHeight = 0x00000000;
		_iMinBlackPercent = 0x00000000;
		_iMaxBlackPercent = 0x00000000;
		_bitmapRegion =0;
		_rgn = 0;
		_leadregion = 0;
	}
}

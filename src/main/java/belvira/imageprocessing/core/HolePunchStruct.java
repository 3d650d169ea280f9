package belvira.imageprocessing.core;

/** Hole punch options passed to the native code. */
class HolePunchStruct
{
	/**
	 * Holds a bitwise OR of HolePunchRemoveCommandFlags values, copied from the command's flags.
	 */
	public int _uFlags;

	public int _iMinHoleCount;
	public int _iMaxHoleCount;
	public int _iMinHoleWidth;
	public int _iMinHoleHeight;
	public int _iMaxHoleWidth;
	public int _iMaxHoleHeight;
	
	// Hole Location
	public int _iLocation;

	// Handle of the bitmap that receives the region, when one is requested
	public long _pBitmapRegion;

	public long _hRgn;
	
	/**
	 * The native call fills this in. The command wraps it in a RasterRegion and then resets it to
	 * 0.
	 */
	public long _leadregion;
	
	public HolePunchStruct()
	{
		_uFlags = 0;
		_iMinHoleCount = 0;
		_iMaxHoleCount = 0;
		_iMinHoleWidth = 0;
		_iMinHoleHeight = 0;
		_iMaxHoleWidth = 0;
		_iMaxHoleHeight = 0;
		_iLocation = 0;
		_pBitmapRegion = 0;
		_hRgn = 0;
		_leadregion = 0;
	}

}

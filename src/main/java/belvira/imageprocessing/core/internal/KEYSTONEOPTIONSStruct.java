/*
 * Plain native option holder for struct size, flags, interpolation type and an approximation
 * switch, with no logic.
 */
package belvira.imageprocessing.core.internal;

class KEYSTONEOPTIONSStruct
{
	public int uStructSize;
	public int uFlags;
	public int uInterpolationTypeForKeyStone;
	public boolean bUseApproxPixelPositionForKeyStone;
	
	public KEYSTONEOPTIONSStruct()
	{
		
	}
}

/*
 * Plain holder of two parallel arrays and a count, with no logic.
 */
package belvira.imageprocessing.core.internal;

class NATIVETABLEID
{
	public String[] pExtractedTableID;
	public int[]  pCountPerID;
	public int uIdCount;
	
	public NATIVETABLEID()
	{
		
	}
}

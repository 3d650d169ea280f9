/*
 * Pairs an array of candidate areas with a separately stored area count.
 */
package belvira.imageprocessing.core;

class BARCODE_CANDIDATE_AREAS 
{
	public int AreasCount;
	
	public BARCODE_CANDIDATE_AREA[] Areas;	
}

/*
 * Raw column record: word bounds and count, edges, and an estimated-bounds flag.
 */
package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

public class DETECTEDTABLECOLUMNStruct {

	public LeadRect rcWordBounds = new LeadRect();
	public int nWordCount; // per column
	public int nLeftEdge;
	public int nRightEdge;
	public boolean bEstimatedBounds;

}

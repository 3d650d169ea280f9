package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * FieldColumns and FieldsZones run in parallel, with FieldCounts entries each; FieldsIsDeleted
 * flags entries in the same order.
 */
class InVoice_Row_Result {
	public LeadRect MainZone = new LeadRect();
	public int FieldCounts; // number of table fields in FieldsZones array
	public int[] FieldColumns;		// represents columns of FieldsZones array
	public LeadRect[] FieldsZones;		 // table fields (their positions are related to columns)
	public int OMRFieldsCount; // number of OMR fields in  HeaderZone
	public int[] OMRColumnsInd; // zones indexes of  OMR fields if they are in FieldsZones List
	public LeadRect[] OMRFieldsRects; // zones of the OMR fields
	public int nTotalLineCount;
	public LeadRect[] pLineBounds;
	public boolean[] FieldsIsDeleted;
	public boolean Isdeleted;
}

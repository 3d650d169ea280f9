package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * RowsNumber and TotalWordZonesCount give the used lengths of the two arrays.
 */
class InVoice_Result {
	public int RowsNumber; // number of rows currently are in RowsInfo
	public InVoice_Row_Result[] RowsInfo; // array of rows info
	public int TotalWordZonesCount; // number of word zones of all table fields
	public LeadRect[] TotalWordZones;
}

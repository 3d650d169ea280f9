package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * MainIDIdx indexes into ColumnsBoundary.
 */
class InVoice_Table_Info {
	public LeadRect HeaderZone = new LeadRect();
	public int ColumnsCount; // the total defined columns identified in a document
	public InVoice_ColumnBoundaries[] ColumnsBoundary;
	public int[] pOMRFielsIndcies; // indexes of OMR fields columns
	public int pOMRFieldsCount;
	public int MainIDIdx; // represents the index of the main ID column
	public int nEndOfTable; // row index where table ended
	public int uFlags;
}

package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * ColumnsCount gives the used length of ColumnsBoundary, and pOMRFieldsCount that of
 * pOMRFielsIndcies.
 */
class INVOICETABLEINFOOLD {

	public LeadRect HeaderZone = new LeadRect();
	public int ColumnsCount; // the total defined columns identified in a
								// document
	public INVOICECOLUMNBOUNDARIESOLD[] ColumnsBoundary;
	public int[] pOMRFielsIndcies;
	public int pOMRFieldsCount;
	public int MainIDIdx;
	public int nEndOfTable; // row index where table ended
	public int uFlags;
}

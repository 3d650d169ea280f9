package belvira.imageprocessing.core.internal;

/**
 * Start and end points of one column.
 */
class INVOICECOLUMNBOUNDARIESOLD {

	public INVOICECOLUMNBOUNDARIESOLD() {
	}

	public int nStart; // start point of a column
	public int nEnd; // end point of a column
}

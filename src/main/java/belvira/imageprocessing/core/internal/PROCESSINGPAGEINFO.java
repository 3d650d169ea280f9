/*
 * Groups per-page data: detailed results, extracted table header, bitmap size and end of table.
 */
package belvira.imageprocessing.core.internal;

class PROCESSINGPAGEINFO
{
	public DETAILEDRESULTS DetailedResults;
    public TABLEHEADER ExtractedTableHeader;
    public int nBitmapHeight;
    public int nBitmapWidth;
    public int nEndOfTable;		

	
	public PROCESSINGPAGEINFO()
	{
        // Both nested objects are created here so neither starts null.
        DetailedResults = new DETAILEDRESULTS();
        ExtractedTableHeader = new TABLEHEADER();
	}
}

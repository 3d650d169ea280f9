package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

// Holds the collected table header information.
class TABLEHEADER {
	/**
	 * bounds starts as an empty rectangle rather than null; the arrays stay null until they are
	 * filled.
	 */
	public TABLEHEADER()
	{	
		this.bounds = new LeadRect();
	}	
	//Array of TABLEHEADERCOLUMN structures that are contained in the header.
	public TABLEHEADERCOLUMN[] pTableColumns;

	//Integer value that contains the number of TABLEHEADERCOLUMN structures in pTableColumns.
	public int nTableColumnsCount;

	//Array containing the vertical and horizontal lines bounds.
	public LeadRect[] pLinesBounds;

	//Integer value that contains the number of rectangles in pLinesBounds.
	public int nLinesCount;

	//Array containing the bounds for the OCR words.
	public LeadRect[] pWordsBounds;

	//Integer value that contains the number of rectangles in pWordsBounds.
	public int nWordsCount;

	//True if the header contains all of its data in one single text line.
	public boolean bSingleLineHeader;

	//Integer value that contains the start cell index for the table shape.
	public int nStartCellIndex;

	//Integer value that contains the end cell index for the table shape.
	public int nEndCellIndex;

	//The bounds of the whole table header.
	public LeadRect bounds;

	//Boolean value that indicates if the bitmap image is in white text on black background format.
	public boolean bInverted;

	//Defines how the text is horizontally aligned in the table.
	public int nTextAlignment;

	//Top y-coordinate of the detected table horizontal line.
	public int nUpperHorizontalLine;

	//Bottom y-coordinate of the detected table horizontal line.
	public int nLowerHorizontalLine;

	//Integer value that contains the width of the scanned bitmap when the header was extracted.
	public int nBitmapWidth;

	//Integer value that contains the height of the scanned bitmap when the header was extracted.
	public int nBitmapHeight;
	
	//double value that contains the width of the table header. 
	public double dHeaderWidth;

	//double value that contains the height of the table header. 
	public double dHeaderHeight;
	
}

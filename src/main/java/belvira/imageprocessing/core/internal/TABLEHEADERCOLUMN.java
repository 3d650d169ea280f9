package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

// Defines a column in the header.
class TABLEHEADERCOLUMN {
	/**
	 * Both rectangles start non-null; pMasterOcrWords stays null until it is filled.
	 */
	public TABLEHEADERCOLUMN()
	{	
		this.bounds = new LeadRect();
		this.rcWordBounds = new LeadRect();
	}	
	
	//The column bounds.
	public LeadRect bounds;

	//A value indicating that the column is noisy.
	public boolean bIsNoisy;

	//The ratio of the gap between this column and the next one.
	public double dNextColumnRatio;

	//The ratio of the gap between this column and the previous one.
	public double dPrevColumnRatio;

	//The ratio of this column width to the original.
	public double dWidthRatioToOriginal;

	//The ratio of this column height to the original.
	public double dHeightRatioToOriginal;

	//The ratio of the top edge of the first text line in the column.
	public double dTopWordRatio;

	//The ratio of the left edge of the first text line in the column.
	public double dLeftWordRatio;

	//The ratio of the bottom edge of the text in the column.
	public double dBottomWordRatio;

	//The ratio of the right edge of the text in the column.
	public double dRightWordRatio;

	//Array of TABLEOCRWORD containing all the column word information.
	public TABLEOCRWORD[] pMasterOcrWords;

	//The number of TABLEOCRWORD in the column.
	public int nOcrWordCount;

	//The word bounds of the column.
	public LeadRect rcWordBounds;

	//Set to the number of word bound elements detected for the column.
	public int nWordsCount;

	//Set to true if the column words are all in capital letter.
	public boolean bIsCapitalLetterWords;
	
	public double dLeftColEdgeRatio;
	
	public double dRightColEdgeRatio;
	
	public boolean bEstimatedBounds;
	
	public boolean bVerticalLinesDetected;
	
}

/*
 * Header record with bounds, its column list, line and word rectangles with their counts, and
 * layout values.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;

public class ExtractedTableHeader {

	public LeadRect extractedBounds = new LeadRect();
	public LeadRect bounds = new LeadRect();
	/**
	 * Each list starts null, and its count field is a separate value that is not updated when the
	 * list changes.
	 */
	public List<ExtractedTableColumn> tableColumns;
	public int tableColumnsCount;
	public List<LeadRect> linesBounds;
	public int linesCount;
	public List<LeadRect> wordsBounds;
	public int wordsCount;
	public boolean singleLineHeader;
	public boolean inverted;
	public int textAlignment;
	public int upperHorizontalLine;
	public int lowerHorizontalLine;
	public int bitmapWidth;
	public int bitmapHeight;
	public int userDefinedRatioBase;
	public int startCellIndex;
	public int endCellIndex;
}

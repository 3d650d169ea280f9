/*
 * Mutable column record with public fields: several rectangles, word counts, ratio values, flags,
 * alignment text, recognized words and references to two other columns.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;

/**
 * Helper class for the table's extracted columns
 *
 */
public class ExtractedTableColumn {

	public LeadRect extractedBounds = new LeadRect();
	public LeadRect bounds = new LeadRect();
	public LeadRect wordsBounds = new LeadRect();
	public int wordCount;
	public String name;
	public double widthRatioToOriginal;
	public double heightRatioToOriginal;
	public double nextColumnRatio;
	public double prevColumnRatio;
	/**
	 * next and prev let columns be walked in either direction; both start null until set.
	 */
	public belvira.imageprocessing.core.internal.ExtractedTableColumn next;
	public belvira.imageprocessing.core.internal.ExtractedTableColumn prev;
	public double topWordRatio;
	public double leftWordRatio;
	public double bottomWordRatio;
	public double rightWordRatio;
	public double leftColEdgeRatio;
	public double rightColEdgeRatio;
	public boolean isNoisy;
	public boolean isCapitalLetterWords;
	public boolean estimatedBounds;
	public boolean isKeyColumn;
	public boolean verticalLinesDetected;
	public String alignment;
	public int ocrWordCount;
	/**
	 * Starts null; ocrWordCount is a separate field and is not derived from this list.
	 */
	public List<AttributeOcrWord> ocrValues;
	public double userDefinedLeftRatio;
	public double userDefinedRightRatio;
}

package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;

/**
 * A column of the extracted table header held by {@link TableHeaderExtractedData}: its bounds, word
 * rectangles, ratio and flag values. Every ratio starts at 0, every flag at false and the word
 * list empty.
 */
public class TableHeaderColumn {

	private LeadRect _bounds;
	private List<LeadRect> _wordsBounds;
	/**
	 * Ratios start at 0 and are never checked; any double is kept as given.
	 */
	private double _widthRatioToOriginal;
	private double _heightRatioToOriginal;
	private double _nextColumnRatio;
	private double _prevColumnRatio;
	private double _topWordRatio;
	private double _leftWordRatio;
	private double _bottomWordRatio;
	private double _rightWordRatio;
	private boolean _isNoisy;
	private boolean _isCapitalLetterWords;
	private boolean _estimatedBounds;
	private boolean _verticalLinesDetected;

	public TableHeaderColumn() {
		// Bounds start as a new empty rectangle rather than null.
		_bounds = LeadRect.getEmpty();
		// A new list per column, so no two columns share one.
		_wordsBounds = new ArrayList<LeadRect>();
	}

	/**
	 * Gets the column bounds.
	 */
	public LeadRect getBounds() {
		// Returned as stored; changing the rectangle changes the column.
		return _bounds;
	}

	/**
	 * Sets the column bounds; must not be null when the column is used by a command.
	 */
	public void setBounds(LeadRect value) {
		_bounds = value;
	}

	/**
	 * Gets the bounds of the words in the column.
	 */
	public List<LeadRect> getWordsBounds() {
		// The stored list is returned, so adding to it changes the column.
		return _wordsBounds;
	}

	/**
	 * Sets the bounds of the words in the column; null or empty means no words.
	 */
	public void setWordsBounds(List<LeadRect> value) {
		// Stored as given, so a later get may return null even though the constructor starts with
		// an empty list.
		_wordsBounds = value;
	}

	/**
	 * Gets the ratio of this column width to the original.
	 */
	public double getWidthRatioToOriginal() {
		return _widthRatioToOriginal;
	}

	public void setWidthRatioToOriginal(double value) {
		// No range check; a negative value or NaN is kept as given.
		_widthRatioToOriginal = value;
	}

	/**
	 * Gets the ratio of this column height to the original.
	 */
	public double getHeightRatioToOriginal() {
		return _heightRatioToOriginal;
	}

	public void setHeightRatioToOriginal(double value) {
		_heightRatioToOriginal = value;
	}

	/**
	 * Gets the ratio of the gap between this column and the next one.
	 */
	public double getNextColumnRatio() {
		return _nextColumnRatio;
	}

	public void setNextColumnRatio(double value) {
		_nextColumnRatio = value;
	}

	/**
	 * Gets the ratio of the gap between this column and the previous one.
	 */
	public double getPrevColumnRatio() {
		return _prevColumnRatio;
	}

	public void setPrevColumnRatio(double value) {
		_prevColumnRatio = value;
	}

	/**
	 * Gets the ratio of the top edge of the first text line in the column.
	 */
	public double getTopWordRatio() {
		return _topWordRatio;
	}

	public void setTopWordRatio(double value) {
		_topWordRatio = value;
	}

	/**
	 * Gets the ratio of the left edge of the first text line in the column.
	 */
	public double getLeftWordRatio() {
		return _leftWordRatio;
	}

	public void setLeftWordRatio(double value) {
		_leftWordRatio = value;
	}

	/**
	 * Gets the ratio of the bottom edge of the text in the column.
	 */
	public double getBottomWordRatio() {
		return _bottomWordRatio;
	}

	public void setBottomWordRatio(double value) {
		_bottomWordRatio = value;
	}

	/**
	 * Gets the ratio of the right edge of the text in the column.
	 */
	public double getRightWordRatio() {
		return _rightWordRatio;
	}

	public void setRightWordRatio(double value) {
		_rightWordRatio = value;
	}

	/**
	 * Indicates whether the column is noisy.
	 */
	public boolean isNoisy() {
		return _isNoisy;
	}

	public void setNoisy(boolean value) {
		_isNoisy = value;
	}

	/**
	 * Indicates whether the column words are all in capital letters.
	 */
	public boolean isCapitalLetterWords() {
		return _isCapitalLetterWords;
	}

	public void setCapitalLetterWords(boolean value) {
		_isCapitalLetterWords = value;
	}

	/**
	 * Indicates whether the column bounds are estimated.
	 */
	public boolean getEstimatedBounds() {
		return _estimatedBounds;
	}

	public void setEstimatedBounds(boolean value) {
		_estimatedBounds = value;
	}

	/**
	 * Indicates whether vertical lines were detected for the column.
	 */
	public boolean getVerticalLinesDetected() {
		return _verticalLinesDetected;
	}

	public void setVerticalLinesDetected(boolean value) {
		_verticalLinesDetected = value;
	}
}

package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;
import belvira.imageprocessing.core.internal.TableHeaderExtractCommandFlags;

/**
 * The extracted table header data given to the {@link DetectTableHeaderCommand}: the header bounds,
 * its columns, line and word rectangles and layout values. The lists start empty, the bounds
 * empty, the flags NONE and every other value at 0 or false.
 */
public class TableHeaderExtractedData {

	/**
	 * Starts as LeadRect.getEmpty() rather than null, so the bounds can be read before any setter
	 * runs.
	 */
	private LeadRect _bounds;
	private List<TableHeaderColumn> _tableColumns;
	private List<LeadRect> _linesBounds;
	private List<LeadRect> _wordsBounds;
	private boolean _singleLineHeader;
	private boolean _invertedHeader;
	private TableHeaderExtractCommandFlags _flags;
	private int _upperHorizontalLine;
	private int _lowerHorizontalLine;
	private int _bitmapWidth;
	private int _bitmapHeight;

	/**
	 * Each instance creates its own three lists, so filling one instance's columns never changes
	 * another's.
	 */
	public TableHeaderExtractedData() {
		_bounds = LeadRect.getEmpty();
		_tableColumns = new ArrayList<TableHeaderColumn>();
		_linesBounds = new ArrayList<LeadRect>();
		_wordsBounds = new ArrayList<LeadRect>();
		_flags = TableHeaderExtractCommandFlags.NONE;
	}

	/**
	 * Gets the bounds of the whole table header.
	 */
	public LeadRect getBounds() {
		return _bounds;
	}

	/**
	 * Sets the bounds of the whole table header; must not be null when used by a command.
	 */
	public void setBounds(LeadRect value) {
		_bounds = value;
	}

	/**
	 * Gets the columns of the table header.
	 */
	public List<TableHeaderColumn> getTableColumns() {
		// Returns the stored list itself, not a copy, so callers can fill the columns with
		// getTableColumns().add(...).
		return _tableColumns;
	}

	/**
	 * Sets the columns of the table header; must not be null when used by a command.
	 */
	public void setTableColumns(List<TableHeaderColumn> value) {
		// Keeps the caller's list as is; later changes the caller makes to it are seen here, and
		// nothing checks for null.
		_tableColumns = value;
	}

	/**
	 * Gets the bounds of the vertical and horizontal lines.
	 */
	public List<LeadRect> getLinesBounds() {
		return _linesBounds;
	}

	/**
	 * Sets the bounds of the vertical and horizontal lines; null or empty means no lines.
	 */
	public void setLinesBounds(List<LeadRect> value) {
		// Stores the reference as given, null included; nothing is copied or validated here.
		_linesBounds = value;
	}

	/**
	 * Gets the bounds of the header words.
	 */
	public List<LeadRect> getWordsBounds() {
		return _wordsBounds;
	}

	/**
	 * Sets the bounds of the header words; null or empty means no words.
	 */
	public void setWordsBounds(List<LeadRect> value) {
		_wordsBounds = value;
	}

	/**
	 * Indicates whether the header holds all of its data in one single text line.
	 */
	public boolean getSingleLineHeader() {
		return _singleLineHeader;
	}

	/**
	 * Plain flag with no checks; it stays false unless set.
	 */
	public void setSingleLineHeader(boolean value) {
		_singleLineHeader = value;
	}

	/**
	 * Indicates whether the header is white text on a black background.
	 */
	public boolean isInvertedHeader() {
		return _invertedHeader;
	}

	public void setInvertedHeader(boolean value) {
		_invertedHeader = value;
	}

	/**
	 * Gets how the text is horizontally aligned in the header.
	 */
	public TableHeaderExtractCommandFlags getFlags() {
		return _flags;
	}

	/**
	 * Sets how the text is horizontally aligned in the header; must not be null when used by a
	 * command.
	 */
	public void setFlags(TableHeaderExtractCommandFlags value) {
		_flags = value;
	}

	/**
	 * Gets the top y-coordinate of the detected table horizontal line.
	 */
	public int getUpperHorizontalLine() {
		return _upperHorizontalLine;
	}

	/**
	 * No range check; the value is kept as given and is 0 until set.
	 */
	public void setUpperHorizontalLine(int value) {
		_upperHorizontalLine = value;
	}

	/**
	 * Gets the bottom y-coordinate of the detected table horizontal line.
	 */
	public int getLowerHorizontalLine() {
		return _lowerHorizontalLine;
	}

	public void setLowerHorizontalLine(int value) {
		_lowerHorizontalLine = value;
	}

	/**
	 * Gets the width of the bitmap the header was extracted from.
	 */
	public int getBitmapWidth() {
		return _bitmapWidth;
	}

	/**
	 * Width and height are set separately, so setting only the width leaves the height at 0.
	 */
	public void setBitmapWidth(int value) {
		_bitmapWidth = value;
	}

	/**
	 * Gets the height of the bitmap the header was extracted from.
	 */
	public int getBitmapHeight() {
		return _bitmapHeight;
	}

	public void setBitmapHeight(int value) {
		_bitmapHeight = value;
	}
}

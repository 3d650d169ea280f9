package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;

/**
 * Helper class for the table's detected header
 *
 */
public class DetectedTableHeader {

	/**
	 * @return the _bounds
	 */
	public LeadRect getBounds() {
		// A clone is returned so callers cannot change the stored bounds.
		return _bounds.clone();
	}

	/**
	 * @param bounds the _bounds to set
	 */
	public void setBounds(LeadRect bounds) {
		// Stored as a copy; a null argument throws.
		this._bounds = bounds.clone();
	}

	private LeadRect _bounds = new LeadRect();

	/**
	 * @return the _confidence
	 */
	public int getConfidence() {
		return _confidence;
	}

	/**
	 * @param confidence the _confidence to set
	 */
	public void setConfidence(int confidence) {
		this._confidence = confidence;
	}

	private int _confidence;

	/**
	 * @return the _columns
	 */
	public List<DetectedTableColumn> getColumns() {
		// The list itself is returned, not a copy, so changes by the caller are seen here.
		return _columns;
	}

	/**
	 * @param columns the _columns to set
	 */
	public void setColumns(List<DetectedTableColumn> columns) {
		this._columns = columns;
	}

	private List<DetectedTableColumn> _columns;

	/**
	 * @return the _columnCount
	 */
	public int getColumnCount() {
		return _columnCount;
	}

	/**
	 * @param columnCount the _columnCount to set
	 */
	public void setColumnCount(int columnCount) {
		this._columnCount = columnCount;
	}

	/**
	 * Kept separately from the column list and not checked against its size.
	 */
	private int _columnCount;
}

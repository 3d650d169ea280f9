package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * The rectangle is cloned both when stored and when returned, so outside changes never alter this
 * column.
 */
public class DetectedTableColumn {

	/**
	 * @return the _wordBounds
	 */
	public LeadRect getWordBounds() {
		return _wordBounds.clone();
	}

	/**
	 * @param rect the _wordBounds to set
	 */
	public void setWordBounds(LeadRect rect) {
		// A null rectangle throws here, since it is cloned.
		this._wordBounds = rect.clone();
	}

	private LeadRect _wordBounds = new LeadRect();

	/**
	 * @return the _wordCount
	 */
	public int getWordCount() {
		return _wordCount;
	}

	/**
	 * @param wordCount the _wordCount to set
	 */
	public void setWordCount(int wordCount) {
		this._wordCount = wordCount;
	}

	private int _wordCount; // per column

	/**
	 * @return the _estimatedBounds
	 */
	public boolean getEstimatedBounds() {
		return _estimatedBounds;
	}

	/**
	 * @param estimatedBounds the _estimatedBounds to set
	 */
	public void setEstimatedBounds(boolean estimatedBounds) {
		this._estimatedBounds = estimatedBounds;
	}

	private boolean _estimatedBounds;

	/**
	 * @return the _leftEdge
	 */
	public int getLeftEdge() {
		return _leftEdge;
	}

	/**
	 * @param leftEdge the _leftEdge to set
	 */
	public void setLeftEdge(int leftEdge) {
		this._leftEdge = leftEdge;
	}

	private int _leftEdge;

	/**
	 * @return the _rightEdge
	 */
	public int getRightEdge() {
		return _rightEdge;
	}

	/**
	 * @param rightEdge the _rightEdge to set
	 */
	public void setRightEdge(int rightEdge) {
		this._rightEdge = rightEdge;
	}

	private int _rightEdge;

}

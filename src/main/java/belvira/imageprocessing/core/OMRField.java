package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * Object that stores the region and state of a single OMR field.
 */
public class OMRField {

	/**
	 * Each bound is cloned when read and when written, so callers never share a LeadRect with this
	 * field.
	 */
	private LeadRect _filledBound;

	/**
	 * LEADRECT used as this field's OMR filled bounding rectangle.
	 */
	public LeadRect getFilledBound() {
		// The clone stops a caller's edits from changing the stored bound.
		return _filledBound.clone();
	}

	public void setFilledBound(LeadRect filledBound) {
		// The incoming rectangle is copied; passing null throws here.
		_filledBound = filledBound.clone();
	}

	private LeadRect _unfilledBound;

	/**
	 * LEADRECT used as this field's OMR unfilled bounding rectangle.
	 */
	public LeadRect getUnfilledBound() {
		return _unfilledBound.clone();
	}

	public void setUnfilledBound(LeadRect unfilledBound) {
		_unfilledBound = unfilledBound.clone();
	}

	private boolean _isFilled;

	/**
	 * Boolean value indicating if the field is filled or not.
	 */
	public boolean isFilled() {
		return _isFilled;
	}

	public void setFilled(boolean isFilled) {
		_isFilled = isFilled;
	}

	private int _filledConfidence;

	/**
	 * Confidence value used to determine whether or not a field is filled.
	 */
	public int getFilledConfidence() {
		return _filledConfidence;
	}

	public void setFilledConfidence(int filledConfidence) {
		_filledConfidence = filledConfidence;
	}

	private int _oMRConfidence;

	/**
	 * Confidence value representing the confidence that the OMRField object is
	 * indeed an OMR field.
	 */
	public int getOMRConfidence() {
		return _oMRConfidence;
	}

	public void setOMRConfidence(int oMRConfidence) {
		_oMRConfidence = oMRConfidence;
	}

	private OMRFieldType _fieldType;

	/**
	 * The type of OMR field.
	 */
	public OMRFieldType getFieldType() {
		return _fieldType;
	}

	public void setFieldType(OMRFieldType fieldType) {
		_fieldType = fieldType;
	}
	
	/**
	 * Constructs a new instance of the class.
	 */
	public OMRField() {
		// Both bounds start as empty rectangles so the getters never clone null.
		_filledBound = new LeadRect();
		_unfilledBound = new LeadRect();
	}
}

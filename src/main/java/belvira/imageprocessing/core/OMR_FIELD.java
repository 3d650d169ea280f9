package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * A structure that contain information about an OMR field.
 */
class OMR_FIELD {

	public OMR_FIELD(LeadRect filledBound, LeadRect unfilledBound, int filled,
			int filledConfidence, int confidence, int type) {
		// The rectangles are stored by reference, unlike OMRField, which clones them.
		rcFilledBound = filledBound;
		rcUnfilledBound = unfilledBound;
		// bFilled is an int flag; OMRField.setFilled takes a boolean.
		bFilled = filled;
		uFilledConfidence = filledConfidence;
		OMRConfidence = confidence;
		// uFieldType holds the int of an OMRFieldType; OMRFieldType.forValue maps it back.
		uFieldType = type;
	}

	public LeadRect rcFilledBound = new LeadRect(); // The bounding rectangle of the field mark
									// when it is filled.
	public LeadRect rcUnfilledBound = new LeadRect(); // The bounding rectangle of field mark
										// when it is unfilled.
	public int bFilled; // Value indicating whether or not the field is
						// filled.
	public int uFilledConfidence; // The confidence value that the field is
									// filled.
	public int OMRConfidence; // The confidence value that indicates how likely
								// the OMR field is to be an OMR field.
	public int uFieldType; // The shape of the OMR field (CIRCLE_OMR,
							// BOX_OMR)
}

package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * This structure contains bounding rectangle, flags, state, and confidence of a
 * single OMR question or zone (same as OMR Field).
 */
class OMRZONEDATA {
	// Leadrect of the individual zone
	LeadRect _rcBounds;

	// Flag values of the zone
	int _uFlags;

	// The state of the zone
	int _nState;

	// Confidence that the zone is truly valid and that the state is accurate
	int _uConfidence;

	public OMRZONEDATA() {
		// Every field starts at zero, so an unfilled record has an empty rectangle and a state of
		// 0.
		_rcBounds = new LeadRect(0, 0, 0, 0);
		_uFlags = 0;
		_nState = 0;
		_uConfidence = 0;
	}
}

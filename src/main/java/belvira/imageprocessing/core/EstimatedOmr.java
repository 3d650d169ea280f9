package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * Internal class.
 */
class EstimatedOmr {
	public EstimatedOmr() {}
	
	public LeadRect _rect = LeadRect.getEmpty();
	/**
	 * When false, the rectangle holds no estimate and keeps its empty default.
	 */
	public boolean _valid = false;		// OMR is estimated or not.
}

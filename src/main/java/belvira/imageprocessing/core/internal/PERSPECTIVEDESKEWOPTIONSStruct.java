package belvira.imageprocessing.core.internal;

import belvira.LeadPoint;

/**
 * Perspective deskew options kept in {@link SCOREFRAMEINFOStruct}; always four corner points,
 * indexed 0 to 3, filled in by the native scoring.
 */
class PERSPECTIVEDESKEWOPTIONSStruct {
	/**
	 * Four separate LeadPoint objects, so writing one corner never changes another.
	 */
	public LeadPoint[] ptCorners = new LeadPoint[] { new LeadPoint(), new LeadPoint(), new LeadPoint(), new LeadPoint() };

	public PERSPECTIVEDESKEWOPTIONSStruct() {
	}
}

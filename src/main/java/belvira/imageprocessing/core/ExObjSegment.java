package belvira.imageprocessing.core;

import belvira.LeadRect;
import belvira.RasterException;

/** This class represents a segment of an extract objects object. */
public class ExObjSegment {
	ExObjSegment() {
	}
	
	void fromUnmanaged(long value) {
		// Native code writes the bounds directly into the _Bounds instance.
		int nRet = ltimgcor.ExObjSegmentFromUnmanaged(value, _Bounds);
		RasterException.checkErrorCode(nRet);
	}
	
	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		return "Extract Objects Segment";
	}
	
	private LeadRect _Bounds = LeadRect.getEmpty();
	public LeadRect getBounds() {
		return _Bounds.clone();
	}
}

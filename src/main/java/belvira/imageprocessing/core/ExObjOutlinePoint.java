package belvira.imageprocessing.core;

import belvira.LeadPoint;
import belvira.RasterException;

/** This class represents a point on the outline of an extract objects object. */
public class ExObjOutlinePoint {
	/**
	 * Instances are created only inside the package and filled from native memory through
	 * fromUnmanaged.
	 */
	ExObjOutlinePoint() {
	}
	
	void fromUnmanaged(long value) {
		int nRet = ltimgcor.ExObjOutlinePointFromUnmanaged(value, this);
		RasterException.checkErrorCode(nRet);
	}
	
	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		return "Extract Objects Outline Point";
	}
	
	private ExObjDirection _Direction = ExObjDirection.EAST;
	public ExObjDirection getDirection() {
		return _Direction;
	}
	
	private LeadPoint _Position = LeadPoint.getEmpty();
	public LeadPoint getPosition() {
		// A clone is returned so callers cannot modify the stored position.
		return _Position.clone();
	}
}

package belvira.imageprocessing.core;

/** This class represents the extraction result. */
public class ExObjResult {	
	/**
	 * Any native list pointer equal to 0 leaves the matching getter returning null, not an empty
	 * list.
	 */
	ExObjResult(long pData, long value) {
		EXOBJ_RESULT unmanaged = EXOBJ_RESULT.fromUnmanaged(value);
		if (unmanaged.pObjects != 0) {
			// These lists are built eagerly, wrapping every native node at construction.
			_Objects = new ExObjObjectList(pData, unmanaged.pObjects, true);
		}
	
		if (unmanaged.pSmallNoise != 0) {
			_SmallNoise = new ExObjObjectList(pData, unmanaged.pSmallNoise, true);
		}
	
		if (unmanaged.pLargeNoise != 0) {
			_LargeNoise = new ExObjObjectList(pData, unmanaged.pLargeNoise, true);
		}
	
		if (unmanaged.pContainers != 0) {
			_Containers = new ExObjObjectList(pData, unmanaged.pContainers, true);
		}
	}
	
	/** Returns the string representation of this object.
	 *  @return The string representation of this object
	 */
	@Override
	public String toString() {
		return "Extract Objects Result";
	}
	private ExObjObjectList _Containers = null;
	/** Returns the extracted containers. */
	public ExObjObjectList getContainers() {
		return _Containers;
	}
	
	private ExObjObjectList _Objects = null;
	/** Returns the extracted objects. */
	public ExObjObjectList getObjects() {
		return _Objects;
	}
	
	private ExObjObjectList _LargeNoise = null;
	/** Returns the extracted large noise. */
	public ExObjObjectList getLargeNoise() {
		return _LargeNoise;
	}
	
	private ExObjObjectList _SmallNoise = null;
	/** Returns the extracted small noise. */
	public ExObjObjectList getSmallNoise() {
		return _SmallNoise;
	}
}

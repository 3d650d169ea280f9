/*
 * Event passed to rake-remove listeners, carrying a region, a length and a status. A listener may
 * change the status, and DoCallback returns it as an integer.
 */
package belvira.imageprocessing.core;

import belvira.LeadEvent;
import belvira.RasterRegion;

public class RakeRemoveCommandEvent extends LeadEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * This is null when DoCallback receives a zero region handle.
	 */
	private RasterRegion _region;
	private int _length;
	private RemoveStatus _status;

	public RakeRemoveCommandEvent(Object source, RasterRegion region, int length) {
		super(source);
		_region = region;
		_length = length;
		// The status stays REMOVE unless a listener changes it.
		_status = RemoveStatus.REMOVE;
	}
	
	public RasterRegion getRegion() {
		return _region;
	}
	
	public int getLength() {
		return _length;
	}

	public RemoveStatus getStatus() {
		return _status;
	}

	public void setStatus(RemoveStatus status) {
		_status = status;
	}
}

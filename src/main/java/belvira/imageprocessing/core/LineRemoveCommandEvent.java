package belvira.imageprocessing.core;

import belvira.LeadEvent;

/**
 * Passed to a {@link LineRemoveCommandListener} when a new line is ready.
 */
public class LineRemoveCommandEvent extends LeadEvent {

	/**
	 * The event carries only its source and adds no fields.
	 */
	private static final long serialVersionUID = 1L;

	/** Creates an instance of LineRemoveCommandEvent class.
	 *
	 * @param source cause of event */
	public LineRemoveCommandEvent(Object source) {
		// EventObject rejects a null source with an IllegalArgumentException.
		super(source);
	}
}

package belvira.imageprocessing.core;

import belvira.LeadEvent;

/**
 * Passed to an {@link InvertedTextCommandListener} while the inverted-text command runs.
 */
public class InvertedTextCommandEvent extends LeadEvent {

	/**
	 * The event carries only its source and adds no fields.
	 */
	private static final long serialVersionUID = 1L;

	/** Creates an instance of InvertedTextCommandEvent class.
	 *
	 * @param source cause of event */
	public InvertedTextCommandEvent(Object source) {
		// EventObject rejects a null source with an IllegalArgumentException.
		super(source);
	}
}

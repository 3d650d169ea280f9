package belvira;

import java.util.EventObject;

/**
 * The base of the events the commands raise.
 */
public class LeadEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * EventObject rejects a null source with an IllegalArgumentException.
	 */
	public LeadEvent(Object source) {
		super(source);
	}
}

package belvira.imageprocessing.core;

/** Occurs for each hole in the image.
 * <b>Remarks:</b>
 * To stop notifying the remaining listeners, set the status of
 * HolePunchRemoveCommandEvent to RemoveStatus.CANCEL. */
public interface HolePunchRemoveCommandListener
{
	/**
	 * Indicates to the user that there is a hole in the image. The user can set
	 * the status of the event to tell the caller whether or not to remove the detected hole.
	 * @param e HolePunchRemoveCommandEvent that contains the hole attributes.
	 */
	public void onHolePunchRemoveEvent(HolePunchRemoveCommandEvent e);
}

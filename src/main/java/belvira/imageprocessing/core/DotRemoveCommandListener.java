package belvira.imageprocessing.core;

/**
 * Interface used to process a callback notification during the
 * {@link DotRemoveCommand} execution.
 */
public interface DotRemoveCommandListener {

	/**
	 * Method invoked during {@link DotRemoveCommand} execution for each
	 * dot found.
	 *
	 * @param e The {@link DotRemoveCommandEvent} to process.
	 */
	void onDotRemoveEvent(DotRemoveCommandEvent e);
}

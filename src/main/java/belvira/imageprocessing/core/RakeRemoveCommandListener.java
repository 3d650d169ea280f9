/*
 * Every registered listener receives each event raised during a run.
 */
package belvira.imageprocessing.core;

public interface RakeRemoveCommandListener {
	void onRakeRemoveEvent(RakeRemoveCommandEvent e);
}

package belvira.imageprocessing.core;

/**
 * Specifies a command interface to produce LineRemove Event's.
 */

public interface LineRemoveCommandListener {

    /**
     * Called when a new LineRemove is ready.
     *
     * @param e LineRemove Command event argument.
     */

    void onLineRemoveEvent(LineRemoveCommandEvent e);
}

package belvira;

/**
 * Lets a caller ask a running operation to stop.
 */
public class CancellationToken {
	/**
	 * Volatile, so a cancel from another thread is seen by the running operation.
	 */
	private volatile boolean _cancelled;

	public void cancel() {
		_cancelled = true;
	}

	public boolean isCancellationRequested() {
		return _cancelled;
	}
}

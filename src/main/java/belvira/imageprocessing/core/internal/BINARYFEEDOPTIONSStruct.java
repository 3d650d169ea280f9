package belvira.imageprocessing.core.internal;

/**
 * Options passed to the native feed call; nMaxFrames is the most frames combined in one feed.
 */
class BINARYFEEDOPTIONSStruct {
	/**
	 * Both fields stay 0 until set; there is no other default.
	 */
	public int uFlags;
	public int nMaxFrames;

	public BINARYFEEDOPTIONSStruct() {
	}
}

/*
 * Receives the result and visibility bitmap handles filled by the native feed-result call.
 */
package belvira.imageprocessing.core.internal;

class BINARYFEEDRESULTStruct {
	public long ResultBitmap;
	public long VisibilityBitmap;

	public BINARYFEEDRESULTStruct() {
	}
}

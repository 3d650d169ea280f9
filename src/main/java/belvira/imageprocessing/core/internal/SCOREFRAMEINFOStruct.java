package belvira.imageprocessing.core.internal;

/**
 * Native frame scoring state used by the {@link SelectBestFrameEngine}; the native calls reset and
 * update it, including the deskew corners of the last frame fed.
 */
class SCOREFRAMEINFOStruct {
	/**
	 * Created together with the struct, so its corners can be read before any frame is scored.
	 */
	public PERSPECTIVEDESKEWOPTIONSStruct PerspectiveDeskewOptions = new PERSPECTIVEDESKEWOPTIONSStruct();

	public SCOREFRAMEINFOStruct() {
	}
}

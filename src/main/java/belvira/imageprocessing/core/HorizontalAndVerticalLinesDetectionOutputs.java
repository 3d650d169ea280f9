/*
 * Keeps the horizontal and vertical CoreLine arrays together with a long handle.
 */
package belvira.imageprocessing.core;

class HorizontalAndVerticalLinesDetectionOutputs {

	public CoreLine[] HLines;
	public CoreLine[] VLines;
	public long InternalHandle;

}

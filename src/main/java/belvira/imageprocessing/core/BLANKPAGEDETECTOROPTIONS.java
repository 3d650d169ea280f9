/*
 * Bundles blank-page detection settings, margins and an is-blank flag as public fields.
 */
package belvira.imageprocessing.core;

class BLANKPAGEDETECTOROPTIONS{
	public int uFlags;
	public int uSensitivity;
	public int uAccuracy;
	public int uMinimumTextSize;
	public PAGEMARGINS PMargins;
	public boolean bIsBlank;
}

/*
 * Option record passed to the native binarize and feed-result calls; BinaryFeedEngine sets every
 * field except rcOffset and nCorrections.
 */
package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

class BINARIZEOPTIONSStruct {
	public int BinaryMethod;
	public int ImageType;
	public int ImageMode;

	public boolean bCorrectBoundary;

	public LeadRect rcOffset = new LeadRect();
	public int uFlags;
	public int nCorrections;

	public BINARIZEOPTIONSStruct() {
	}
}

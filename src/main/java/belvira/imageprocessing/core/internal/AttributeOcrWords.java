/*
 * Groups a list of AttributeOcrWord records with an array of TABLEOCRWORD entries.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

class AttributeOcrWords {
	public List<AttributeOcrWord> NET_OcrWords;
	public TABLEOCRWORD[] C_OcrWords;
}

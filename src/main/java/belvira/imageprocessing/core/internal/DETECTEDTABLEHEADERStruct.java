package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

/**
 * nWordsCount and nColCount give the used lengths of pWordsBounds and pColumns.
 */
public class DETECTEDTABLEHEADERStruct {

	public LeadRect bounds = new LeadRect();
	public int nConfidence; // status of table header
	public int nWordsCount; // zones count of all words in table header
	public LeadRect[] pWordsBounds; // array of zones in table header
	public int nColCount;
	public DETECTEDTABLECOLUMNStruct[] pColumns;

}

package belvira.imageprocessing.core;

import belvira.LeadRect;

/**
 * Table header info passed to the native header detection: bounds, columns, line and word
 * rectangles and layout values. Every count starts at 0, every flag at false and every array at
 * null.
 */
class TABLEHEADER {

	public LeadRect _bounds;
	public InternalTABLEHEADERCOLUMN[] _tableColumns;
	public int _nTableColumnsCount;
	public LeadRect[] _linesBounds;
	public int _nLinesCount;
	public LeadRect[] _wordsBounds;
	public int _nWordsCount;
	public boolean _bSingleLineHeader,
		         _bInverted;
	public int _nTextAlignment,
		         _nUpperHorizontalLine,
		         _nLowerHorizontalLine,
		         _nBitmapWidth,
		         _nBitmapHeight;

	public TABLEHEADER(){
		// A new empty rectangle, so no two headers share bounds.
		_bounds = LeadRect.getEmpty();
		// Arrays start null with their counts at 0; set each array and its count together.
		_tableColumns = null;
		_nTableColumnsCount = 0;
		_linesBounds = null;
		_nLinesCount = 0;
		_wordsBounds = null;
		_nWordsCount = 0;

		_bSingleLineHeader=false;
		_bInverted=false;

		_nTextAlignment =0;
		_nUpperHorizontalLine =0;
		_nLowerHorizontalLine =0;
		_nBitmapWidth =0;
		_nBitmapHeight =0;
	}
}

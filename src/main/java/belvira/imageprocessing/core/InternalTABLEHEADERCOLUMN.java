/*
 * Describes one table header column: its bounds, the bounds of its words, ratios and flags.
 * initWordsBounds sets the word count and builds that many fresh rectangles; getWordBounds then
 * reads one by index.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class InternalTABLEHEADERCOLUMN {
	
	public LeadRect _bounds;
	public LeadRect[] _wordsBounds;
	public int _nWordsCount;
	public double _dWidthRatioToOriginal,
		         _dHeightRatioToOriginal,
		         _dNextColumnRatio,
		         _dPrevColumnRatio ,
		         _dTopWordRatio ,
		         _dLeftWordRatio ,
		         _dBottomWordRatio ,
		         _dRightWordRatio ;
	public boolean _bIsNoisy,
		         _bIsCapitalLetterWords,
		         _bEstimatedBounds,
		         _bVerticalLinesDetected;
	
    public InternalTABLEHEADERCOLUMN(){
    	_bounds = LeadRect.getEmpty();
    	_wordsBounds = null;
    	_nWordsCount = 0;
    	
    	_dWidthRatioToOriginal =0;
    	_dHeightRatioToOriginal =0;
    	_dNextColumnRatio =0;
    	_dPrevColumnRatio =0;
    	_dTopWordRatio =0;
    	_dLeftWordRatio =0;
    	_dBottomWordRatio =0;
    	_dRightWordRatio =0;

    	_bIsNoisy=false;
    	_bIsCapitalLetterWords=false;
    	_bEstimatedBounds=false;
    	_bVerticalLinesDetected=false;
    }

    /**
     * With count 0 or less no new array is made, but _nWordsCount still takes the count, so
     * getWordBounds returns null for every index.
     */
    public void initWordsBounds(int count)
	{
		_nWordsCount = count;

		if (_nWordsCount > 0)
		{
			_wordsBounds = new LeadRect[_nWordsCount];

			for (int i = 0; i < _nWordsCount; i++)
			{
				_wordsBounds[i] = new LeadRect();
			}
		}
	}
	
	public LeadRect getWordBounds(int index)
	{
		// Bounded by _nWordsCount, so with 3 words index 3 or -1 returns null.
		if (index < 0 || index >= _nWordsCount)
		{
			return null;
		}

		// Returns the stored rectangle, not a copy.
		return _wordsBounds[index];
	}
}

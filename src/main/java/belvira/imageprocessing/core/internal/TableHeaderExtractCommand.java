/*
 * Runs a raster command that extracts a table header. It converts the first _OcrWordsCount OCR
 * words into TABLEOCRWORD records, then passes them to ltimgcor.ExtractTableHeaderData with the
 * bitmap, a copy of the original rectangle, the word and character counts, the page handle and the
 * flags. A successful result with columns is converted into an ExtractedTableHeader kept in
 * _TblHeader. The setters must run before the command does, and getTableHeader is read after it.
 * The same word list is later matched against each column's bounds to fill that column's OCR
 * values.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.ltimgcor;

public class TableHeaderExtractCommand extends RasterCommand {
	
	private LeadRect _OriginalRect;
	private List<AttributeOcrWord> _OcrWords;
	/**
	 * This is the number of leading entries of _OcrWords that are converted and matched to
	 * columns, so the list must hold at least this many.
	 */
	private int _OcrWordsCount;
	private List<LeadRect> _OcrCharactersRects;
	private int _OcrCharactersCount;
	private ExtractedTableHeader _TblHeader;
	/**
	 * Starts at 0 and is passed unchanged to the native call as the processing page.
	 */
	private long _PageInfoHandleHandle;
	private int _Flags;
	
	public TableHeaderExtractCommand(LeadRect originalRect, List<AttributeOcrWord> ocrWords, int ocrWordsCount, List<LeadRect> ocrCharactersRects, int ocrCharactersCount, int flags) {
		// The caller's instance is held without a copy.
        _OriginalRect = originalRect;
		
		_OcrWords = ocrWords;
		_OcrWordsCount = ocrWordsCount;
		_OcrCharactersRects = ocrCharactersRects;
		_OcrCharactersCount = ocrCharactersCount;
		_TblHeader = null;
		_PageInfoHandleHandle = 0;
		_Flags = flags;
	}

	@Override
	public String toString()
	{
		return "Table Header Extract";
	}
	
	public long getPageInfoHandle()
	{
		return _PageInfoHandleHandle;
	}
	
	public void setPageInfoHandle(long handle)
	{
		_PageInfoHandleHandle = handle;
	}
	
	/**
	 * Both accessors clone, so later changes to the caller's rectangle and the internal one stay
	 * separate.
	 */
	public LeadRect getOriginalRect()
	{
         return _OriginalRect.clone();
	}
	
	public void setOriginalRect(LeadRect rect)
	{
		_OriginalRect = rect.clone();
	}
	
	/**
	 * The list is returned and stored as is, so changes through it are seen by the next run.
	 */
	public List<AttributeOcrWord> getOcrWords()
	{
		return _OcrWords;
	}
	
	public void setOcrWords(List<AttributeOcrWord> value)
	{
		_OcrWords = value;
	}
	
	public int getOcrWordCount()
	{
		return _OcrWordsCount;
	}
	
	public void setOcrWordCount(int value)
	{
		_OcrWordsCount = value;
	}
	
	public List<LeadRect> getOcrCharacterRects()
	{
		return _OcrCharactersRects;
	}
	
	public void setOcrCharacterRects(List<LeadRect> value)
	{
		_OcrCharactersRects = value;
	}
	
	public int getOcrCharacterCount()
	{
		return _OcrCharactersCount;
	}
	
	public void setOcrCharacterCount(int value)
	{
		_OcrCharactersCount = value;
	}
	
	public ExtractedTableHeader getTableHeader()
	{
		return _TblHeader;
	}
	
	public void setTableHeader(ExtractedTableHeader value)
	{
		_TblHeader = value;
	}
	
	public int getFlags()
	{
		return _Flags;
	}
	
	public void setFlags(int flags)
	{
		_Flags = flags;
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret = L_ERROR.SUCCESS.getValue();
		AttributeOcrWords tableComboWords = new AttributeOcrWords();
		tableComboWords.NET_OcrWords = _OcrWords;
		tableComboWords.C_OcrWords = null;
		// With a count of 0, C_OcrWords stays null and the native call receives a null word array.
		if (_OcrWordsCount > 0){
			tableComboWords.C_OcrWords = new TABLEOCRWORD[_OcrWordsCount];
			for (int wordIndex = 0; wordIndex < _OcrWordsCount; ++wordIndex)
			{
				tableComboWords.C_OcrWords[wordIndex] = new TABLEOCRWORD();
				int nRet = TableTools.convertWordsToUnmanaged(tableComboWords.C_OcrWords[wordIndex], tableComboWords.NET_OcrWords.get(wordIndex));
				// On a failed conversion, the pValue strings of words already converted are
				// cleared and the error is returned before the native call, leaving _TblHeader as
				// it was.
				if(nRet != L_ERROR.SUCCESS.getValue()) {
					for(int i = 0; i< wordIndex; i++){
						tableComboWords.C_OcrWords[i].pValue = null;
					}
					return nRet;
				}
			}
		}
		
		TABLEHEADER pTblHead = new TABLEHEADER();
		// The native call gets a copy, so any change it makes to the rectangle never reaches
		// _OriginalRect.
		LeadRect originalRect = _OriginalRect.clone();
		try{
			long pProcessingPage = _PageInfoHandleHandle;
			// The character count is passed, but the character rectangles list is not part of this
			// call.
			ret = ltimgcor.ExtractTableHeaderData(bitmap, originalRect, tableComboWords.C_OcrWords, this.getOcrWordCount(), this.getOcrCharacterCount(), pProcessingPage, pTblHead, this.getFlags());
			// A fresh empty header replaces any earlier result on every run that reaches the
			// native call, even when that call fails.
			_TblHeader = new ExtractedTableHeader();
			// Conversion needs at least one column, because convertHeaderToManaged reads the first
			// and the last column.
			if (pTblHead.nTableColumnsCount > 0 && ret == L_ERROR.SUCCESS.getValue()){
				convertHeaderToManaged(_TblHeader, pTblHead, tableComboWords, this.getOcrWordCount());
			}
			
		}finally{
			// The DATA flag is set even if the native call throws.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		
		return ret;
	}

	/**
	 * Both bounds and extractedBounds get their own clone of the native bounds. Each column is
	 * converted in turn, and OCR words are matched only when the header is not inverted.
	 */
	private static void convertHeaderToManaged(ExtractedTableHeader newHeader, TABLEHEADER oldHeader, AttributeOcrWords pOcrWords, int OcrWordCount)
	{
	    newHeader.bounds = oldHeader.bounds.clone();
	    newHeader.extractedBounds = oldHeader.bounds.clone();
	    newHeader.tableColumns = new java.util.ArrayList<ExtractedTableColumn>();
	    for (int colIndex = 0; colIndex < oldHeader.nTableColumnsCount; ++colIndex)
	    {
	        ExtractedTableColumn newCol = new ExtractedTableColumn();
	        convertColumnToManaged(newCol, oldHeader.pTableColumns[colIndex], pOcrWords, OcrWordCount, !oldHeader.bInverted);
	        newHeader.tableColumns.add(newCol);
	    }
	    newHeader.tableColumnsCount = oldHeader.nTableColumnsCount;
	    // The span between the first and last column: for example, a first column right edge of
	    // 120 and a last column left edge of 500 give 380. With one column it is that column's
	    // left minus its right, so a negative width.
	    newHeader.userDefinedRatioBase = newHeader.tableColumns.get(newHeader.tableColumnsCount - 1).bounds.getLeft() - newHeader.tableColumns.get(0).bounds.getRight();
	    newHeader.linesBounds = new java.util.ArrayList<LeadRect>();
	    for (int lineIndex = 0; lineIndex < oldHeader.nLinesCount; ++lineIndex)
	        newHeader.linesBounds.add(oldHeader.pLinesBounds[lineIndex].clone());
	    newHeader.linesCount = oldHeader.nLinesCount;
	    newHeader.wordsCount = oldHeader.nWordsCount;
	    // With zero words, wordsBounds is not assigned and keeps whatever value the new object
	    // had.
	    if (oldHeader.nWordsCount > 0){
	        newHeader.wordsBounds = new java.util.ArrayList<LeadRect>();
	        for (int wordIndex = 0; wordIndex < oldHeader.nWordsCount; ++wordIndex)
	            newHeader.wordsBounds.add(oldHeader.pWordsBounds[wordIndex].clone());
	    }
	    newHeader.singleLineHeader = oldHeader.bSingleLineHeader;
	    newHeader.inverted = oldHeader.bInverted;
	    newHeader.textAlignment = oldHeader.nTextAlignment;
	    newHeader.upperHorizontalLine = oldHeader.nUpperHorizontalLine;
	    newHeader.lowerHorizontalLine = oldHeader.nLowerHorizontalLine;
	    newHeader.bitmapHeight = oldHeader.nBitmapHeight;
	    newHeader.bitmapWidth = oldHeader.nBitmapWidth;
	    newHeader.startCellIndex = oldHeader.nStartCellIndex;
	    newHeader.endCellIndex = oldHeader.nEndCellIndex;
	}

	/**
	 * Fills the Java column from the native one. When bUseOcr is true, it first counts and then
	 * collects the OCR words that lie strictly inside the column bounds, so ocrWordCount equals
	 * the size of ocrValues.
	 */
	private static void convertColumnToManaged(ExtractedTableColumn colNew, TABLEHEADERCOLUMN colOld, AttributeOcrWords pOcrWords, int OcrWordCount, boolean bUseOcr)
	{
	    colNew.userDefinedLeftRatio = 0;
	    colNew.userDefinedRightRatio = 0;
	    colNew.bounds =  colOld.bounds.clone();
	    colNew.extractedBounds = colOld.bounds.clone();
	    colNew.wordCount = colOld.nWordsCount;
	    if (colOld.nWordsCount > 0)
	        colNew.wordsBounds = colOld.rcWordBounds.clone();

	    colNew.ocrWordCount = 0;
	    // When bUseOcr is false, ocrWordCount stays 0 and ocrValues is not assigned.
	    if (bUseOcr)
	    {
	        int nWordIter;
	        for (nWordIter = 0; nWordIter < OcrWordCount; ++nWordIter)
	       {
	            if (TableTools.doesParentRectCointainChildRect(colNew.bounds, pOcrWords.NET_OcrWords.get(nWordIter).Bounds))
	                ++colNew.ocrWordCount;
	        }

	        colNew.ocrValues = new java.util.ArrayList<AttributeOcrWord>();
	        for (nWordIter = 0; nWordIter < OcrWordCount; ++nWordIter)
	        {
	            if (TableTools.doesParentRectCointainChildRect(colNew.bounds, pOcrWords.NET_OcrWords.get(nWordIter).Bounds))
	            {
	                colNew.ocrValues.add(pOcrWords.NET_OcrWords.get(nWordIter));
	            }
	        }
	    }

	    colNew.widthRatioToOriginal = colOld.dWidthRatioToOriginal;
	    colNew.heightRatioToOriginal = colOld.dHeightRatioToOriginal;
	    colNew.nextColumnRatio = colOld.dNextColumnRatio;
	    colNew.prevColumnRatio = colOld.dPrevColumnRatio;
	    colNew.topWordRatio = colOld.dTopWordRatio;
	    colNew.leftWordRatio = colOld.dLeftWordRatio;
	    colNew.bottomWordRatio = colOld.dBottomWordRatio;
	    colNew.rightWordRatio = colOld.dRightWordRatio;
	    colNew.leftColEdgeRatio = colOld.dLeftColEdgeRatio;
	    colNew.rightColEdgeRatio = colOld.dRightColEdgeRatio;
	    colNew.isNoisy = colOld.bIsNoisy;
	    colNew.isCapitalLetterWords = colOld.bIsCapitalLetterWords;
	    colNew.estimatedBounds = colOld.bEstimatedBounds;
	    colNew.verticalLinesDetected = colOld.bVerticalLinesDetected;
	}	
}

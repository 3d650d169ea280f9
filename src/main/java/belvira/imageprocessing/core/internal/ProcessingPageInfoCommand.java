package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.ltimgcor;

/**
 * Runs the native page-info collection on a bitmap and keeps the resulting handle so later header
 * extraction and detection calls can reuse it through getPageInfoHandle.
 */
public class ProcessingPageInfoCommand extends RasterCommand
{
	// Holds the page info handle.
	private PageInfoHandle _PageInfoHandle;
	
	// Holds success of collect info
	private boolean _CollectInfoResult;
	
	// Holds success of header extraction operation 
	private boolean _HeaderExtractionResult;
	
	// Holds success of header detection operation 
	private boolean _HeaderDetectionResult;
	
	// Holds the list of ocr words in work area
	private List<AttributeOcrWord> _OcrWords;
	
	// Holds the count of ocr words.
	private int _OcrWordsCount;
	
	// Holds the extracted table header.
	private ExtractedTableHeader _TblHeader;
	
	// Holds the table detected headers.
	private DetectedTableHeader _DetTblHeader;
	
	// Holds the end of table constant.
	private int _EndOfTable;
	
	// Holds the extracted table ID.
	private TableID _ExtractedTableID;

	// Holds the user header rectangle.
	private LeadRect _UserHeaderRect = new LeadRect();
	
	// Holds the flag constants.
	private int _Flags;
	
	/**
	 * Returns the page info handle.
	 */ 
	public long getPageInfoHandle()
	{
		// The handle is 0 when no page info has been collected yet or after it was freed.
		return _PageInfoHandle.Handle;
	}
	
	/**
	 * Sets the page info handle.
	 */
	public void setPageInfoHandle(long handle)
	{
		_PageInfoHandle.Handle = handle;
	}
	
	/**
	 * Returns the collect page info result.
	 */
	public boolean getCollectInfoResult()
	{
		return _CollectInfoResult;
	}
	
	/**
	 * Sets the collect page info result.
	 */
	public void setCollectInfoResult(boolean collectInfoResult)
	{
		_CollectInfoResult = collectInfoResult;
	}
	
	/**
	 * Returns the header extraction result.
	 */
	public boolean getHeaderExtractionResult()
	{
		return _HeaderExtractionResult;
	}
	
	/**
	 * Sets the header extraction result.
	 */
	public void setHeaderExtractionResult(boolean headerExtractionResult)
	{
		_HeaderExtractionResult = headerExtractionResult;
	}

	/**
	 * Returns the header detection result.
	 */
	public boolean getHeaderDetectionResult()
	{
		return _HeaderDetectionResult;
	}
	
	/**
	 * Sets the header detection result.
	 */
	public void setHeaderDetectionResult(boolean headerDetectionResult)
	{
		_HeaderDetectionResult = headerDetectionResult;
	}
	
	/**
	 * Returns the table header.
	 */
	public ExtractedTableHeader getTableHeader()
	{
		return _TblHeader;
	}
	
	/**
	 * Returns the detected table header.
	 */
	public DetectedTableHeader getDetectedHeader()
	{
		return _DetTblHeader;
	}
	
	/**
	 * Returns the end of table.
	 */
	public int getEndOfTable()
	{
		return _EndOfTable;
	}
	
	/**
	 * Returns the extracted table ID.
	 */
	public TableID getExtractedTableID()
	{
		return _ExtractedTableID;
	}
	
	/**
	 * Sets the extracted table ID.
	 */
	public void setExtractedTableID(TableID tableID)
	{
		_ExtractedTableID = tableID;
	}
	
	/**
	 * Returns the flags.
	 */
	public int getFlags()
	{
		return _Flags;
	}
	
	/**
	 * Sets the flags.
	 */
	public void setFlags(int flags)
	{
		_Flags = flags;
	}
	/**
	 * Creates a new instance of the processing page info. 
	 */ 
	public ProcessingPageInfoCommand(List<AttributeOcrWord> ocrWords, int ocrWordsCount, LeadRect userHeaderRect, int flags)
	{
		// A fresh handle wrapper starts at 0, so the first runCommand allocates a new native
		// structure.
		this._PageInfoHandle = new PageInfoHandle();
		this._OcrWords = ocrWords;
		this._OcrWordsCount = ocrWordsCount;
		// The rectangle is cloned so later changes to the caller's rectangle do not affect the
		// stored header area.
		this._UserHeaderRect = userHeaderRect.clone();
		this._Flags = flags;
	}
	
	@Override
	public String toString()
	{
		return "Processing Page Info";
	}
	
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags)
	{
		int ret = L_ERROR.SUCCESS.getValue();
		int nOcrWordsCount = 0;
		AttributeOcrWords tableComboWords = new AttributeOcrWords();
		long processingPage = 0;
		
		// Create unmanaged PROCESSINGPAGEINFO
		if (this._PageInfoHandle.Handle == 0)
			processingPage = ltimgcor.AllocatePROCESSINGPAGEINFO(1);
		else
			processingPage = this._PageInfoHandle.Handle;
		
		// A zero handle means allocation failed; nothing else has been allocated yet, so returning
		// here leaks nothing.
		if (processingPage == 0)
			return L_ERROR.ERROR_NO_MEMORY.getValue();
		
		nOcrWordsCount = this._OcrWordsCount;
		
		tableComboWords.NET_OcrWords = this._OcrWords;
		tableComboWords.C_OcrWords = null;

		// With a count of zero the native call receives a null word array; the count must not
		// exceed the size of _OcrWords or get() throws.
		if (nOcrWordsCount > 0)
		{
			// Prepare unmanaged words
			tableComboWords.C_OcrWords = new TABLEOCRWORD[nOcrWordsCount];
			for (int wordIndex = 0; wordIndex < nOcrWordsCount; wordIndex++)
			{
				tableComboWords.C_OcrWords[wordIndex] = new TABLEOCRWORD();
				int nRet = TableTools.convertWordsToUnmanaged(tableComboWords.C_OcrWords[wordIndex], tableComboWords.NET_OcrWords.get(wordIndex));
				if (nRet != L_ERROR.SUCCESS.getValue())
				{
					// Only the words converted before the failing one have text to drop; the
					// failing index is left as created.
					for (int i = 0; i < wordIndex; i++)
					{
						tableComboWords.C_OcrWords[i].pValue = null;
					}
					// The page may be the stored one, so the handle is reset as after a failed run.
					ltimgcor.FreePROCESSINGPAGEINFO(processingPage);
					this._PageInfoHandle.Handle = 0;
					return nRet;
				}
			}	
		}
		
		// Start processing
		int[] CollectInfoResult = new int[1];
		// Starts as nonzero so the flag reads as success unless the native call clears it.
		CollectInfoResult[0] = 1;
		try
		{
			// Process info
			ret = ltimgcor.CollectPageInfo(bitmap, processingPage, this._UserHeaderRect, tableComboWords.C_OcrWords, nOcrWordsCount, CollectInfoResult, this._Flags);
			
			this._CollectInfoResult = (CollectInfoResult[0] != 0);
		}
		finally
		{
			// On failure the native page is freed and the stored handle reset to 0, so the next
			// run allocates again; on success the handle is kept for extractTableHeader and
			// detectTableHeader.
			if (ret != L_ERROR.SUCCESS.getValue())
			{
				ltimgcor.FreeProcessingPage(processingPage);
	  			this._PageInfoHandle.Handle = 0;
	  		}
	  		else
				this._PageInfoHandle.Handle = processingPage;
			// The image is marked as changed whether the call succeeded or not.
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		return ret;
	}
	
	/**
     * Releases the handle of the process page
     */
    public void free(long pageHandle)
    {
        // A zero handle is ignored, so calling this twice is harmless once the stored handle has
        // been reset.
        if (pageHandle != 0)
        {
            ltimgcor.FreeProcessingPage(pageHandle);
            this._PageInfoHandle.Handle = 0;
        }
    }
	
	/**
     * Releases the handle of the extracted header
     */
    public void freeExtractedHeader(long pageHandle)
    {
        if (pageHandle != 0)
        {
            ltimgcor.FreeExtractedHeader(pageHandle);
        }
    }

    /**
     * Extracts the table header from the process page and returns the error code
     */
	public int extractTableHeader(LeadRect userRect, long pageHandle)
	{
		int nRet = L_ERROR.SUCCESS.getValue();
		PROCESSINGPAGEINFO pProcessingPage = new PROCESSINGPAGEINFO();
		int[] HeaderExtractionResult = new int[1];
		HeaderExtractionResult[0] = 1;
		
		// call the command
		nRet = ltimgcor.ExtractTableHeaderProcessingPage(pageHandle, userRect, pProcessingPage, HeaderExtractionResult, 0);
		this._HeaderExtractionResult = (HeaderExtractionResult[0] != 0);
		
		// Header, ID and bitmap size are converted only when the call succeeds and finds at least
		// one column; otherwise _TblHeader and _ExtractedTableID keep their earlier values.
		if (nRet == L_ERROR.SUCCESS.getValue() && pProcessingPage.ExtractedTableHeader.nTableColumnsCount > 0)
		{
			// Assign bitmap height and width
			pProcessingPage.ExtractedTableHeader.nBitmapHeight = pProcessingPage.nBitmapHeight;
			pProcessingPage.ExtractedTableHeader.nBitmapWidth = pProcessingPage.nBitmapWidth;

			// Set the extracted table ID
			this._ExtractedTableID = new TableID();
			TableTools.convertIDToManaged(pProcessingPage.DetailedResults.ExtractedTableID, this._ExtractedTableID);
			
			// Convert the extracted header
			this._TblHeader = new ExtractedTableHeader();
			TableTools.convertHeaderToManaged(this._TblHeader, pProcessingPage.ExtractedTableHeader, this._OcrWords, this._OcrWordsCount);
		}
		return nRet;
	}

	/**
     * Detects the table header in the process page and returns the error code
     */
	public int detectTableHeader(ExtractedTableHeader extractedHeader, long pageHandle)
	{
		int nRet = L_ERROR.SUCCESS.getValue();
		PROCESSINGPAGEINFO pProcessingPage = new PROCESSINGPAGEINFO();
		
		nRet = ltimgcor.ConvertToJavaProcessingPageInfoObj(pageHandle, pProcessingPage);

		if(nRet != L_ERROR.SUCCESS.getValue())
		{
			return nRet;
		}
		
		// Assign the pTblExtractedHeader
		TABLEHEADER ExtractedHeader = new TABLEHEADER();
		TableTools.convertMasterHeaderToUnmanaged(ExtractedHeader, extractedHeader);

		// Assign the master ID
		TableTools.convertIDToUnmanaged(pProcessingPage.DetailedResults.ExtractedTableID, this._ExtractedTableID);
		
		DETECTEDTABLEHEADERStruct DetectedHeader = new DETECTEDTABLEHEADERStruct();
		int[] HeaderDetectionResult = new int[1];
		HeaderDetectionResult[0] = 1;
		nRet = ltimgcor.DetectTableHeaderProcessingPage(pageHandle, ExtractedHeader, pProcessingPage.DetailedResults.ExtractedTableID, DetectedHeader, HeaderDetectionResult, 0);
		setHeaderDetectionResult(HeaderDetectionResult[0] != 0);
		
		// _DetTblHeader and _EndOfTable are updated only on success and otherwise keep their
		// earlier values.
		if (nRet == L_ERROR.SUCCESS.getValue())
		{
			// Assign the table header
			this._DetTblHeader = new DetectedTableHeader();
			TableTools.convertDetectedHeadersToManaged(DetectedHeader, this._DetTblHeader);
			
			// Assign end of table value, read again now that detection has set it
			ltimgcor.ConvertToJavaProcessingPageInfoObj(pageHandle, pProcessingPage);
			this._EndOfTable = pProcessingPage.nEndOfTable;
		}
		return nRet;
	}
}

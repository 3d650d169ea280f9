package belvira.imageprocessing.core.internal;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.ltimgcor;

/**
 * Finds every occurrence of a master header in a bitmap and keeps the ones whose confidence is
 * above zero.
 */
public class TableHeaderDetectionCommand extends RasterCommand
{
	// Holds the master header reference
	private ExtractedTableHeader _MasterHeader;

	// Holds the ocr word list
	private List<AttributeOcrWord> _OcrWords;
	
	// Holds the ocr word count.
	private int _OcrWordsCount;

	// Holds the detected headers.
	private List<DetectedTableHeader> _DetectedHeaders;
	
	// Holds the count of detected headers.
	private int _DetectedHeadersCount;

	// Holds the collect info flags
	private int _Flags;
	
	/**
	 * Constructs a new Table Header Detection instance.
	 */
	public TableHeaderDetectionCommand(ExtractedTableHeader masterHeader, List<AttributeOcrWord> ocrValues, int ocrWordsCount, int flags)
	{
		this._MasterHeader = masterHeader;
		this._OcrWords = ocrValues;
		this._OcrWordsCount = ocrWordsCount;
		this._Flags = flags;
	}

	@Override
	public String toString(){
		return "Table Header Detection";
	}
	
	/**
	 * Reference to the master header.
	 */
	public ExtractedTableHeader getMasterHeader()
	{
		return _MasterHeader;
	}
	/**
	 * Sets the master header reference.
	 */
	public void setMasterHeader(ExtractedTableHeader value)
	{
		this._MasterHeader = value;
	}
	
	/**
	 * List of detected headers.
	 */
	public List<DetectedTableHeader> getDetectedHeaders()
	{
		return _DetectedHeaders;
	}
	/**
	 * Sets the list of detected table headers.
	 */
	public void setDetectedHeaders(List<DetectedTableHeader> value)
	{
		this._DetectedHeaders = value;
	}

	/**
	 * The count of detected headers.
	 */
	public int getDetectedHeadersCount()
	{
		return _DetectedHeadersCount;
	}
	/**
	 * Sets the detected headers count.
	 */
	public void setDetectedHeadersCount(int value)
	{
		this._DetectedHeadersCount = value;
	}
	
	/**
	 * Detection flags.
	 */
	public int getFlags()
	{
		return _Flags;
	}
	public void setFlags(int value)
	{
		this._Flags = value;
	}
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		
		int ret = L_ERROR.SUCCESS.getValue();
		int[] nDetTblHeadCount = new int[1];
		
		// Assign data to detected output parameter and rest input parameters
		ExtractedTableHeader pMasterTblHead = this._MasterHeader;

  		TABLEHEADER masterHeader = new TABLEHEADER();
		// A failed conversion returns before any words are converted or native detection runs.
		ret = TableTools.convertMasterHeaderToUnmanaged(masterHeader, pMasterTblHead);
		if (ret != L_ERROR.SUCCESS.getValue())
			return ret;

		AttributeOcrWords tableComboWords = new AttributeOcrWords();
		tableComboWords.NET_OcrWords = this._OcrWords;
		tableComboWords.C_OcrWords = null;

		// _OcrWordsCount must not exceed the size of _OcrWords, or get() throws.
		if (this._OcrWordsCount > 0)
		{
  			// Prepare unmanaged words
  			tableComboWords.C_OcrWords = new TABLEOCRWORD[this._OcrWordsCount];
  			for (int wordIndex = 0; wordIndex < this._OcrWordsCount; wordIndex++)
  			{
				tableComboWords.C_OcrWords[wordIndex] = new TABLEOCRWORD();
				int nRet = TableTools.convertWordsToUnmanaged(tableComboWords.C_OcrWords[wordIndex], tableComboWords.NET_OcrWords.get(wordIndex));
				if (nRet != L_ERROR.SUCCESS.getValue())
				{
					for (int i = 0; i < wordIndex; i++){
						tableComboWords.C_OcrWords[i].pValue = null;
					}
					return nRet;
				}
  			}
		}
		
		try
		{
  			int[] nRet = new int[1];
			DETECTEDTABLEHEADERStruct[] pDetTblHead = ltimgcor.TableHeaderDetection(
				bitmap, masterHeader, 
				nDetTblHeadCount,tableComboWords.C_OcrWords, this._OcrWordsCount, getFlags(),
				nRet);
			ret = nRet[0];
  			if (ret == L_ERROR.SUCCESS.getValue() && nDetTblHeadCount[0] > 0)
  			{
				this.setDetectedHeaders(new ArrayList<DetectedTableHeader>());
				int keptHeadersCount = 0;
				for (int tableCounter = 0; tableCounter < nDetTblHeadCount[0]; tableCounter++)
				{
		  			// then convert the table, this time to managed code
		  			if (pDetTblHead[tableCounter].nConfidence > 0)
		  			{
		  				DetectedTableHeader newHeader = new DetectedTableHeader();
		  				TableTools.convertDetectedHeadersToManaged(pDetTblHead[tableCounter], newHeader);
						this.getDetectedHeaders().add(newHeader);
						keptHeadersCount++;
		  			}
				}
				// Only the headers kept above are counted, so the count is the size of the list.
				this.setDetectedHeadersCount(keptHeadersCount);
  			}
  			else
			{
				// No header(s) found, or detection failed and its code is returned; either way no
				// headers are left
				this.setDetectedHeadersCount(0);
				this.setDetectedHeaders(new ArrayList<DetectedTableHeader>());
  			}
  			
		}
		finally
		{
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		return ret;
	}
}

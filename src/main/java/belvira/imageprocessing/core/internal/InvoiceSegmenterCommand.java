/*
 * Runs the native invoice table segmenter on a bitmap and turns its output into Java result
 * objects. The constructor stores the table layout, OCR words, optional table body, page handle
 * and flags. runCommand converts these to native structures, calls ltimgcor.InvoiceSegmenter, then
 * builds an InvoiceResult from the native rows and word zones. On success the native end-of-table
 * value is written back into the caller's InvoiceTableInfo, so that object is changed by the run.
 */
package belvira.imageprocessing.core.internal;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.ltimgcor;
import belvira.internal.LeadRectCollection;

public class InvoiceSegmenterCommand  extends RasterCommand
{
	private InvoiceTableInfo _TableInfo;
	private InvoiceResult _InvoiceResult;
	private List<AttributeOcrWord> _OcrWords;
	private int _OcrWordsCount;
	private CLI_TableBody _CLI_TableBody;
	private long _PageHandle;
	private int _Flags;

    /**
     * Copies the layout into the native structure. The count fields are loop bounds over the
     * lists, so getOMRFieldIndices must hold at least getOMRFieldsCount entries and
     * getColumnBoundaries at least getColumnsCount. Each boundary's left becomes Start and its
     * right becomes End.
     */
    private static void convertInfoToUnmanaged(InvoiceTableInfo pOldInfo, InVoice_Table_Info pNewInfo)
    {
        pNewInfo.HeaderZone = pOldInfo.getHeaderZone();
        pNewInfo.MainIDIdx = pOldInfo.getIDColumnIndex();
        pNewInfo.nEndOfTable = pOldInfo.getEndOfTable();
        pNewInfo.uFlags = pOldInfo.getFlags();
        pNewInfo.pOMRFieldsCount = pOldInfo.getOMRFieldsCount();
        pNewInfo.pOMRFielsIndcies = new int[pOldInfo.getOMRFieldsCount()];

        for (int fieldIndex = 0; fieldIndex < pOldInfo.getOMRFieldsCount(); fieldIndex++)
        {
            pNewInfo.pOMRFielsIndcies[fieldIndex] = pOldInfo.getOMRFieldIndices().get(fieldIndex);
        }
        pNewInfo.ColumnsCount = pOldInfo.getColumnsCount();
        pNewInfo.ColumnsBoundary = new InVoice_ColumnBoundaries[pOldInfo.getColumnsCount()];
        for (int fieldIndex = 0; fieldIndex < pOldInfo.getColumnsCount(); fieldIndex++)
        {
            pNewInfo.ColumnsBoundary[fieldIndex] = new InVoice_ColumnBoundaries();
            pNewInfo.ColumnsBoundary[fieldIndex].End = pOldInfo.getColumnBoundaries().get(fieldIndex).getRight();
            pNewInfo.ColumnsBoundary[fieldIndex].Start = pOldInfo.getColumnBoundaries().get(fieldIndex).getLeft();
        }
    }

    /**
     * Sizes come from the native counts, so RowsInfo must hold RowsNumber entries and
     * TotalWordZones must hold TotalWordZonesCount entries. Rows and zones are appended in native
     * order.
     */
    private static void convertInvoiceResultToManaged(InvoiceResult pNewResult, InVoice_Result pOldResult)
    {
        pNewResult.setRowCount(pOldResult.RowsNumber);
        pNewResult.setRowsInfo(new ArrayList<InvoiceRowResult>());
        InvoiceRowResult newResult;
        for (int rowIndex = 0; rowIndex < pNewResult.getRowCount(); rowIndex++)
        {
            newResult = new InvoiceRowResult();
            convertRowResultToManaged(newResult, pOldResult.RowsInfo[rowIndex]);
            pNewResult.getRowsInfo().add(newResult);
        }

        pNewResult.setTotalWordZonesCount(pOldResult.TotalWordZonesCount);
        pNewResult.setTotalWordZones(new LeadRectCollection());
        LeadRect rcConvert;
        for (int zoneIndex = 0; zoneIndex < pNewResult.getTotalWordZonesCount(); zoneIndex++)
        {
            // Cloned so the stored zone does not share state with the native array.
            rcConvert = pOldResult.TotalWordZones[zoneIndex].clone();
            pNewResult.getTotalWordZones().add(rcConvert);
        }

    }

    /**
     * Fills one row from native data. Line bounds, fields and OMR fields each loop to their native
     * count field, not to the array length.
     */
    private static void convertRowResultToManaged(InvoiceRowResult pNewResult, InVoice_Row_Result pOldResult)
    {
        pNewResult.setMainZone(pOldResult.MainZone);
        pNewResult.setDeleted(pOldResult.Isdeleted);
        pNewResult.setTotalLineCount(pOldResult.nTotalLineCount);
        // The setter copies into its own collection, so the adds below go through the getter into
        // that stored copy, not into this ArrayList.
        pNewResult.setLineBounds(new ArrayList<LeadRect>());

        LeadRect rc;
        for (int lineIndex = 0; lineIndex < pOldResult.nTotalLineCount; lineIndex++)
        {
            rc = pOldResult.pLineBounds[lineIndex];
            pNewResult.getLineBounds().add(rc);
        }
        pNewResult.setFieldsCount(pOldResult.FieldCounts);
        pNewResult.setFieldColumnIndex(new ArrayList<Integer>());
        pNewResult.setFieldZones(new LeadRectCollection());
        pNewResult.setFieldsIsDeleted(new ArrayList<Boolean>());
        // Index i in the column, zone and deleted lists describes the same field; the three lists
        // stay aligned because they grow together in this loop.
        for (int fieldIndex = 0; fieldIndex < pOldResult.FieldCounts; fieldIndex++)
        {
            rc = pOldResult.FieldsZones[fieldIndex];
            pNewResult.getFieldColumnIndex().add(pOldResult.FieldColumns[fieldIndex]);
            pNewResult.getFieldZones().add(rc);
            pNewResult.getFieldsIsDeleted().add(pOldResult.FieldsIsDeleted[fieldIndex]);
        }

        pNewResult.setOMRFieldsCount(pOldResult.OMRFieldsCount);
        pNewResult.setOMRColumnIndex(new ArrayList<Integer>());
        pNewResult.setOMRFieldZones(new LeadRectCollection());
        for (int fieldIndex = 0; fieldIndex < pOldResult.OMRFieldsCount; fieldIndex++)
        {
            rc = pOldResult.OMRFieldsRects[fieldIndex];
            pNewResult.getOMRColumnIndex().add(pOldResult.OMRColumnsInd[fieldIndex]);
            pNewResult.getOMRFieldZones().add(rc);
        }
    }
	
	public InvoiceTableInfo getTableInfo()
	{
		return _TableInfo; 
	}
	
	public void setTableInfo(InvoiceTableInfo value)
	{
		_TableInfo = value;
	}
	
	public InvoiceResult getResult()
	{
		return _InvoiceResult; 
	}
	
	public void setResult(InvoiceResult value)
	{
		_InvoiceResult = value;
	}

    /**
     * Nothing is converted here; conversion happens in runCommand, so the word list and table info
     * are read at run time. ocrWordsCount must not exceed the size of ocrWords.
     */
    public  InvoiceSegmenterCommand(InvoiceTableInfo tableInfo, List<AttributeOcrWord> ocrWords, int ocrWordsCount, CLI_TableBody CLI_TableBody, long pageInfoHandle, int flags)
    {
        _TableInfo = tableInfo;
        _OcrWords = ocrWords;
        _OcrWordsCount = ocrWordsCount;
        _CLI_TableBody = CLI_TableBody;
        _PageHandle = pageInfoHandle;
        _Flags = flags;
    }

    @Override
    public String toString()
    {
        return "Invoice Segmenter";
    }

	@Override
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags)
    {
		int ret = L_ERROR.SUCCESS.getValue();

		InVoice_Table_Info tableInfo = new InVoice_Table_Info();
		InVoice_Result invoiceResult = new InVoice_Result();
		TABLE_BODY TableBody = new TABLE_BODY();
		
		InvoiceTableInfo oldTableInfo = _TableInfo;
        convertInfoToUnmanaged(oldTableInfo, tableInfo);

        // Keeps the Java words and their native copies side by side. C_OcrWords stays null when
        // the count is zero and is passed to the native call that way.
        AttributeOcrWords tableComboWords = new AttributeOcrWords(); 
        tableComboWords.NET_OcrWords = _OcrWords;
        tableComboWords.C_OcrWords = null;
        
        if (_OcrWordsCount > 0)
        {
            tableComboWords.C_OcrWords = new TABLEOCRWORD[_OcrWordsCount];
            for (int wordIndex = 0; wordIndex < _OcrWordsCount; wordIndex++)
            {
                tableComboWords.C_OcrWords[wordIndex] = new TABLEOCRWORD();
                
                int nRet = TableTools.convertWordsToUnmanaged(tableComboWords.C_OcrWords[wordIndex], tableComboWords.NET_OcrWords.get(wordIndex));
                if (nRet != L_ERROR.SUCCESS.getValue())
                {
                    // When a word conversion fails, the earlier native words drop their pValue and
                    // the method returns before the try. changedFlags is then left untouched and
                    // no result is set.
                    for (int i = 0; i < wordIndex; i++)
                        tableComboWords.C_OcrWords[i].pValue = null;
                    return nRet;
                }
            }
        }
        
        // Without a table body, an empty TABLE_BODY is still passed to the native call.
        if (_CLI_TableBody != null)
        	TableTools.convertTableBodyToUnmanaged(TableBody, _CLI_TableBody);

        try
		{
			ret = ltimgcor.InvoiceSegmenter(bitmap, tableInfo, invoiceResult, tableComboWords.C_OcrWords, _OcrWordsCount, _PageHandle, TableBody, _Flags);
            if (ret == L_ERROR.SUCCESS.getValue())
            {
            	setResult(new InvoiceResult());
                convertInvoiceResultToManaged(getResult(), invoiceResult);
                oldTableInfo.setEndOfTable(tableInfo.nEndOfTable);
            }
            else
            {
            	// On failure the result is an empty InvoiceResult with zero rows rather than the
            	// previous result, and the table info keeps its old end of table.
            	setResult(new InvoiceResult());
            	getResult().setRowCount(0);
            }
		}
		finally
		{
            // This runs on success, on a native error code and on an exception, marking the image
            // data as changed in each case.
            changedFlags[0] |= RasterImageChangedFlags.DATA;
		}    	  
		
    	return ret;
    }
}

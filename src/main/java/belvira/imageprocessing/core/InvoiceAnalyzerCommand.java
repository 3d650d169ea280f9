/*
 * Runs invoice/table segmentation on a bitmap. It copies the caller's InvoiceTableData into an
 * InVoiceTableInfo and passes that, with the page handle, to ltimgcor.InvoiceSegmenterOLD. It then
 * turns the filled InVoiceResultStruct into an InvoiceResult of per-row zones and fields. Table
 * data must be set before the command runs, and the result is read back through getOutResult after
 * a successful run.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**  
*  <p>
* 
Invoice/table analyzer command.

 
*  
*/  
public class InvoiceAnalyzerCommand extends RasterCommand
{

    /**
     * Required input: runCommand returns ERROR_INV_PARAMETER without doing any work when this is
     * null.
     */
    private InvoiceTableData _invoicetabledata;
    /**
     * Replaced by a new object only after the segmenter returns success, so a failed run leaves
     * the previous value in place.
     */
    private InvoiceResult _invoiceresult;
    /**
     * Passed unchanged as the last argument of the segmenter call.
     */
    private long _pageHandle = 0;

    public long getPageHandle() {
        return _pageHandle;
    }

    public void setPageHandle(long value) {
        _pageHandle = value;
    }

    public InvoiceTableData getTableData() {
        return _invoicetabledata;
    }

    public void setTableData(InvoiceTableData value) {
        _invoicetabledata = value;
    }

    public InvoiceResult getOutResult() {
        return _invoiceresult;
    }

    public void setOutResult( InvoiceResult value) {
        _invoiceresult = value;
    }

    public InvoiceAnalyzerCommand()
    {
			_invoicetabledata = null;
			_invoiceresult = null;
			_pageHandle = 0;		
    }

    /**
     * <b>Summary:</b> Gets the name of the command
     *
     * */
    public String toString()
    {
        return "Invoice Analyzer";
    }


    /**
     * <b>Summary:</b> internal method to run the command
     * */
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) 
    {
        try
        {			
        	if(_invoicetabledata==null)
        		return L_ERROR.ERROR_INV_PARAMETER.getValue(); 
        	
        	InVoiceTableInfo InvoiceTableInfo = new  InVoiceTableInfo();
        	InvoiceTableInfo._mainIDIdx = 		_invoicetabledata.getMainIdColumn();
        	InvoiceTableInfo._columnsCount =_invoicetabledata.getColumns(); 
        	// A null OMR list counts as zero OMR fields, so no index array is allocated and the
        	// copy loop below does nothing.
        	InvoiceTableInfo._omrFieldsCount = _invoicetabledata.getOMRFields()!=null? _invoicetabledata.getOMRFields().size():0;
			InvoiceTableInfo._omrFielsIndcies = null; 
			if(InvoiceTableInfo._omrFieldsCount  != 0)
			{
			
			InvoiceTableInfo._omrFielsIndcies =new  int[InvoiceTableInfo._omrFieldsCount]; 
			}
            for (int i = 0; i <InvoiceTableInfo._omrFieldsCount; i++)
            	InvoiceTableInfo._omrFielsIndcies[i] = _invoicetabledata.getOMRFields().get(i);
            
        		
			
			InvoiceTableInfo._headerZone.setLeft(     _invoicetabledata.getHeaderZone().getLeft());
			InvoiceTableInfo._headerZone.setRight(     _invoicetabledata.getHeaderZone().getRight());
			InvoiceTableInfo._headerZone.setTop(     _invoicetabledata.getHeaderZone().getTop());
			InvoiceTableInfo._headerZone.setBottom(     _invoicetabledata.getHeaderZone().getBottom());
			
			
			 
			// Column edges come from the header zone plus the caller's interior boundaries, which
			// must hold at least columns - 1 entries. Example: header left 10, right 100, three
			// columns and boundaries [40, 70] give the columns [10,40], [40,70] and [70,100].
			if(InvoiceTableInfo._columnsCount != 0)
			{
				InvoiceTableInfo._columnsBoundary =new InVoiceColumnBoundaries[InvoiceTableInfo._columnsCount];
			
			for (int i = 0;i <InvoiceTableInfo._columnsCount; i++)
				InvoiceTableInfo._columnsBoundary[i] = new  InVoiceColumnBoundaries();
				
			
			// first column starts at the left edge of the header zone
			InvoiceTableInfo._columnsBoundary[0]._start = InvoiceTableInfo._headerZone.getLeft();
			
			// Only the interior ends come from the list; the last column's end is taken from the
			// header's right edge.
			for (int i = 0;i <InvoiceTableInfo._columnsCount - 1;i++)
			{
				InvoiceTableInfo._columnsBoundary[i]._end = _invoicetabledata.getColumnsBoundaries().get(i);
			}
			//for last item in list
			InvoiceTableInfo._columnsBoundary[InvoiceTableInfo._columnsCount  - 1]._end = InvoiceTableInfo._headerZone.getRight();

			// remaining starts
			for (int i = 1; i <InvoiceTableInfo._columnsCount ; i++)
			{
				// Each start equals the previous column's end, so adjacent columns share an edge
				// and leave no gap.
				InvoiceTableInfo._columnsBoundary[i]._start = InvoiceTableInfo._columnsBoundary[i - 1]._end;
			}
        }
			
			InVoiceResultStruct InvoiceRes = new InVoiceResultStruct();
			
			int ret = ltimgcor.InvoiceSegmenterOLD(bitmap,InvoiceTableInfo,InvoiceRes,_pageHandle);
			
			// On failure the error code is returned before _invoiceresult is touched.
			if(ret != L_ERROR.SUCCESS.getValue())
				return ret;

			InvoiceSingleRowInfo rowInfo; 
			_invoiceresult = new InvoiceResult();
			
			for (int i = 0; i <InvoiceRes._rowsNumber; i++)
			{
				// Rows flagged as deleted by the segmenter are skipped, so indices in the output
				// list can differ from the segmenter's row indices.
				if(!InvoiceRes._rowsInfo[i]._isDeleted)
				{					
					
				rowInfo = new InvoiceSingleRowInfo();
				rowInfo.setRowZone( InvoiceRes._rowsInfo[i]._mainZone.clone());
				// Text fields are appended first and OMR fields after them, which keeps the row's
				// three lists aligned: entry k of the columns, types and zones lists describes the
				// same field.
				for (int j = 0; j <InvoiceRes._rowsInfo[i]._fieldCounts; j++)
				{
					rowInfo.getFieldColumns().add(InvoiceRes._rowsInfo[i]._fieldColumns[j]);
					rowInfo.getFieldType().add(InvoiceFiledType.TEXT_FIELD);
					rowInfo.getFieldsZones().add(InvoiceRes._rowsInfo[i]._fieldsZones[j].clone());
				}
				for (int j = 0; j <InvoiceRes._rowsInfo[i]._omrFieldsCount; j++)
				{
					rowInfo.getFieldColumns().add(InvoiceRes._rowsInfo[i]._omrColumnsInd[j]);
					rowInfo.getFieldType().add(InvoiceFiledType.OMR_FIELD);
					rowInfo.getFieldsZones().add( InvoiceRes._rowsInfo[i]._omrFieldsRects[j]);
				}
				
				_invoiceresult.getRowsInfo().add(rowInfo);
				}
			}			
			
				return ret;
           
        }
        finally 
        {
        	// Runs on every exit, including the parameter error and segmenter failure returns, so
        	// the image is always marked as having changed data.
        	changedFlags[0] |= RasterImageChangedFlags.DATA;
        }
    }

}

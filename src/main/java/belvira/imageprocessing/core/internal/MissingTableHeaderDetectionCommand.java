/*
 * Searches a bitmap for a table header matching a reference page's header, through
 * ltimgcor.FindMissingTableHeader. runCommand needs the reference to be set first. It rebuilds
 * full column start and end pairs from the reference's header zone and interior boundaries, then
 * calls the native search. What it finds is stored as a new TableHeaderData, readable through
 * getDetectedTableHeaderInfo.
 */
package belvira.imageprocessing.core.internal;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.ltimgcor;

public class MissingTableHeaderDetectionCommand extends RasterCommand
{
	public TableHeaderData getReferencePageTableHeaderInfo()
	{
		return _referencePageTableHeaderInof;
	}

	public void setReferencePageTableHeaderInfo(TableHeaderData value)	
{
		_referencePageTableHeaderInof = value;
	}

	public TableHeaderData getDetectedTableHeaderInfo()
	{
		return _detectedTableHeaderInfo;
	}
	
	public void setDetectedTableHeaderInfo(TableHeaderData data)
	{
		_detectedTableHeaderInfo = data;
	}
	
	private TableHeaderData _referencePageTableHeaderInof = null;
	private TableHeaderData _detectedTableHeaderInfo = null;
	
    @Override
    public String toString()
    {
    	return "Missing Table Header Detection Command";
    }
	
	@Override
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags)
	{
		 int ret = L_ERROR.SUCCESS.getValue();

         // This is checked first, before any native structure is built; the detected info keeps
         // its previous value in this case.
         if (_referencePageTableHeaderInof == null)
             return L_ERROR.ERROR_INV_PARAMETER.getValue();

         INVOICETABLEINFOOLD referenceTableInfo = new INVOICETABLEINFOOLD();
         referenceTableInfo.MainIDIdx = _referencePageTableHeaderInof.getMainIDColumn();
         referenceTableInfo.ColumnsCount = _referencePageTableHeaderInof.getColumnsCount();

         referenceTableInfo.HeaderZone.setLeft(_referencePageTableHeaderInof.getHeaderZone().getLeft());
         referenceTableInfo.HeaderZone.setRight(_referencePageTableHeaderInof.getHeaderZone().getRight());
         referenceTableInfo.HeaderZone.setTop(_referencePageTableHeaderInof.getHeaderZone().getTop());
         referenceTableInfo.HeaderZone.setBottom(_referencePageTableHeaderInof.getHeaderZone().getBottom());

         referenceTableInfo.ColumnsBoundary = new INVOICECOLUMNBOUNDARIESOLD[referenceTableInfo.ColumnsCount];
         // the array holds nulls until each boundary is created
         for (int i = 0; i < referenceTableInfo.ColumnsCount; i++)
         {
             referenceTableInfo.ColumnsBoundary[i] = new INVOICECOLUMNBOUNDARIESOLD();
         }

         // The reference list holds only interior boundaries, the end of each column but the last,
         // so it needs at least ColumnsCount - 1 entries. ColumnsCount must be at least one, or
         // the index below is -1.
         for (int i = 0; i < referenceTableInfo.ColumnsCount - 1; i++)
         {
             referenceTableInfo.ColumnsBoundary[i].nEnd = _referencePageTableHeaderInof.getColumnsBoundaries().get(i);
         }

         referenceTableInfo.ColumnsBoundary[referenceTableInfo.ColumnsCount - 1].nEnd = referenceTableInfo.HeaderZone.getRight();
         referenceTableInfo.ColumnsBoundary[0].nStart = referenceTableInfo.HeaderZone.getLeft();
         // Each start is the previous end, so the columns tile the header with no gaps. For
         // example, header left 10, right 100, three columns and boundaries [40, 70] give columns
         // 10-40, 40-70 and 70-100.
         for (int i = 1; i < referenceTableInfo.ColumnsCount; i++)
         {
             referenceTableInfo.ColumnsBoundary[i].nStart = referenceTableInfo.ColumnsBoundary[i - 1].nEnd;
         }

         INVOICETABLEINFOOLD detectedTableInfo = new INVOICETABLEINFOOLD();
		
		try
		{
			ret = ltimgcor.FindMissingTableHeader(bitmap, referenceTableInfo, detectedTableInfo);
			if (ret != L_ERROR.SUCCESS.getValue())
				return ret;
		}
		finally
		{
	            // This block runs even when the native call returns an error, so a detected header
	            // is built whenever the native side left a boundary array, whatever ret is.
	            if (detectedTableInfo.ColumnsBoundary != null)
	            {
	                _detectedTableHeaderInfo = new TableHeaderData();
	                _detectedTableHeaderInfo.setEndOfTable(detectedTableInfo.nEndOfTable);
	                // Column count and ID column are copied from the reference, not from the
	                // native output.
	                _detectedTableHeaderInfo.setColumnsCount(referenceTableInfo.ColumnsCount);
	                _detectedTableHeaderInfo.setMainIDColumn(referenceTableInfo.MainIDIdx);
	                // Like the reference list, the detected list holds the end of each column but
	                // the last (ColumnsCount - 1 values); the header zone gives the outer edges.
	                for (int x = 0; x < referenceTableInfo.ColumnsCount - 1; x++)
	                {
	                	_detectedTableHeaderInfo.getColumnsBoundaries().add(detectedTableInfo.ColumnsBoundary[x].nEnd);
	                }
	                
	                _detectedTableHeaderInfo.setHeaderZone(LeadRect.fromLTRB(detectedTableInfo.HeaderZone.getLeft(), detectedTableInfo.HeaderZone.getTop(),
	                                 detectedTableInfo.HeaderZone.getRight(), detectedTableInfo.HeaderZone.getBottom()));
	            }	            
	            // Set on every path past the parameter check, including an error return from the
	            // native call.
	            changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		
		return ret;
	}	
}

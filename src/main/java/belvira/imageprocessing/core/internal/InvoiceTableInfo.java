/*
 * Carries the table layout given to the invoice segmenter: header zone, column count and
 * boundaries, OMR field indices, ID column, end-of-table position and flags. The segmenter reads
 * the counts as loop bounds over the lists and writes EndOfTable back after a successful run.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;

public class InvoiceTableInfo  
{
	private LeadRect _HeaderZone;
	private int _ColumnsCount;
	private List<DetectedColumnBoundaries> _ColumnBoundaries;
	private List<UserColumnBoundaries> _UserColumnsBoundaries;
	private List<Integer> _OMRFieldIndices;
	private int _OMRFieldsCount;
	private int _IDColumnIndex;
	/**
	 * This is both input and output: InvoiceSegmenterCommand overwrites it with the native end of
	 * table on success.
	 */
	private int _EndOfTable;
	private int _Flags;
	
	public InvoiceTableInfo()
	{
		// Only the header zone starts non-null; the lists must be set before the segmenter reads
		// their counts.
		_HeaderZone = new LeadRect();		
	}
	
	public LeadRect getHeaderZone()
	{
		return _HeaderZone;
	}
	public void setHeaderZone(LeadRect value)
	{
		_HeaderZone = value;
	}
	
	public int getColumnsCount()
	{
		return _ColumnsCount;
	}
	public void setColumnsCount(int value)
	{
		_ColumnsCount = value;
	}
	
	public List<DetectedColumnBoundaries> getColumnBoundaries()
	{
		 return _ColumnBoundaries;
	}
	public void setColumnBoundaries(List<DetectedColumnBoundaries> value)
	{
		_ColumnBoundaries = value;
	}
	
	public List<UserColumnBoundaries> getUserColumnsBoundaries()
	{
		return _UserColumnsBoundaries;
	}
	public void setUserColumnsBoundaries(List<UserColumnBoundaries> value)
	{
		_UserColumnsBoundaries = value;
	}

	public List<Integer> getOMRFieldIndices()
	{
		return _OMRFieldIndices;
	}
	public void setOMRFieldIndices(List<Integer> value)
	{
		_OMRFieldIndices = value;
	}
	
	public int getOMRFieldsCount()
	{
		return _OMRFieldsCount;
	}	
	public void setOMRFieldsCount(int value)
	{
		_OMRFieldsCount = value;
	}	
	
	public int getIDColumnIndex()
	{
		return _IDColumnIndex;
	}
	public void setIDColumnIndex(int value)
	{
		_IDColumnIndex = value;
	}

	public int getEndOfTable()
	{
		return _EndOfTable;
	}
	public void setEndOfTable(int value)
	{
		_EndOfTable = value;
	}

	public int getFlags()
	{
		return _Flags;
	}
	public void setFlags(int value)
	{
		_Flags = value;
	}
}

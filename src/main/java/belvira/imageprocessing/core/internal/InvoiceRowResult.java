/*
 * Holds what segmentation found for one invoice table row: its main zone, deleted flag, text line
 * bounds, and the per-field and OMR-field data as index-aligned lists. InvoiceSegmenterCommand
 * fills one instance per native row through the setters.
 */
package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;
import belvira.internal.LeadRectCollection;

public class InvoiceRowResult
{
	private LeadRect _MainZone;
	/**
	 * The count is stored apart from the lists, and nothing here keeps it equal to their sizes, so
	 * readers that loop to it rely on the filler setting both together.
	 */
	private int _FieldsCount;
	public List<Integer> _FieldColumnIndex;
	private List<LeadRect> _FieldZones;
	private int _OMRFieldsCount;
	private List<Integer> _OMRColumnIndex;
	private List<LeadRect> _OMRFieldZones;
	private List<Boolean> _FieldsIsDeleted;
	private boolean _IsDeleted;
	private int _TotalLineCount;
	private List<LeadRect> _LineBounds;
	private List<List<String>> _RawResults;
	
	public InvoiceRowResult()
	{
		// Only the main zone starts non-null; every list stays null until its setter runs.
		_MainZone = new LeadRect(); 
	}

	public LeadRect getMainZone() 
	{
		return _MainZone;
	}
	public void setMainZone(LeadRect value) 
	{
		_MainZone = value;
	}
	
	public int getFieldsCount()
	{
		return _FieldsCount;
	}
	public void setFieldsCount(int value)
	{
		_FieldsCount = value;
	}
	
	public List<Integer> getFieldColumnIndex()
	{
		return _FieldColumnIndex;
	}
	public void setFieldColumnIndex(List<Integer> value)
	{
		_FieldColumnIndex = value;
	}
	
    public List<LeadRect> getFieldZones()
    {
        return _FieldZones;
    }
    public void setFieldZones(List<LeadRect> value)
    {
    	// The given list is copied into a fresh collection, so value must not be null. Later edits
    	// to the caller's list do not show here, but edits made through getFieldZones do.
    	_FieldZones = new LeadRectCollection();
        if (value.size() > 0)
        	_FieldZones.addAll(value);
    }

    public int getOMRFieldsCount()
	{
    	return _OMRFieldsCount;
	}
	public void setOMRFieldsCount(int value)
	{
		_OMRFieldsCount = value;
	}
	
	public List<Integer> getOMRColumnIndex()
	{
		return _OMRColumnIndex;
	}
	public void setOMRColumnIndex(List<Integer> value)
	{
		_OMRColumnIndex = value;
	}
	
    public List<LeadRect> getOMRFieldZones()
    {
        return _OMRFieldZones;
    }
    public void setOMRFieldZones(List<LeadRect> value)
    {
    	_OMRFieldZones = value;
    }

	
    public List<Boolean> getFieldsIsDeleted()
    {
        return _FieldsIsDeleted;
    }
    public void setFieldsIsDeleted(List<Boolean> value)
    {
    	_FieldsIsDeleted = value;
    }
    
    public boolean isDeleted()
    {
        return _IsDeleted;
    }
    public void setDeleted(boolean value)
    {
    	_IsDeleted = value;
    }

	
	public int getTotalLineCount() 
	{
		return _TotalLineCount;
	}
	public void setTotalLineCount(int value) 
	{
		_TotalLineCount = value;
	}
	
	public List<LeadRect> getLineBounds() 
	{
		return _LineBounds;
	}	
	public void setLineBounds(List<LeadRect> value) 
	{
		// This follows the same copy rule as setFieldZones: a new collection, a non-null argument,
		// and a getter that exposes the stored copy.
		_LineBounds =  new LeadRectCollection();
		if(value.size() > 0)
			_LineBounds.addAll(value);
	}	

	public List<List<String>> getRawResults() 
	{
		return _RawResults;
	}	
	public void SetRawResults(List<List<String>> value) 
	{
		_RawResults = value;
	}	
}

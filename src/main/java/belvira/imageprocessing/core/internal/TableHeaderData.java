package belvira.imageprocessing.core.internal;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;

/**
 * The TableHeaderData contains info about the detected table header.
 */ 
public class TableHeaderData 
{
    /**
    * Gets the header zone.
    */
    public LeadRect getHeaderZone()
    {
        // Both the getter and the setter clone, so callers never share the stored rectangle.
        return _headerZone.clone();
    }

    /**
    * Sets the header zone.
    */
    public void setHeaderZone(LeadRect value)
    {
        // A null value throws NullPointerException.
        _headerZone = value.clone();
    }

    /**
    * Gets the end of table value.
    */
    public int getEndOfTable()
    {
        return _endOfTable;
    }

    /**
    * Sets the end of table value.
    */
    public void setEndOfTable(int value)
    {
        _endOfTable = value;
    }


    /**
    * Gets the total number of table columns in this table. 
    */
    public int getColumnsCount()
    {
        return _columnsCount;
    }

    /**
    * Sets the total number of table columns in this table. 
    */
    public void setColumnsCount(int value)
    {
        _columnsCount = value;
    }

    /**
    * Gets the main ID column.
    * <br/><br/><b>
    * Remarks:</b><br>
    * This value is -1 when no main ID column is set.
    */
    public int getMainIDColumn()
    {
        return _mainidColumn;
    }

    /**
    * Sets the ID column. 
    */
    public void setMainIDColumn(int value)
    {
        _mainidColumn = value;
    }

    /**
    * Gets the boundaries of the table columns.
    */
	public List<Integer> getColumnsBoundaries()
    {
        // Returns the live list, so changes made by the caller change this object.
        return _columnsboundary;
    }
	
	/**
    * Sets the boundaries of the table columns.
    */
    public void setColumnsBoundaries(List<Integer> value)
    {
        _columnsboundary = value;
    }
	
    private LeadRect _headerZone = LeadRect.getEmpty();
    private int _columnsCount = 0;
    /**
     * -1 means no main ID column has been set.
     */
    private int _mainidColumn = -1;
	private List<Integer> _columnsboundary = new ArrayList<Integer>();
	/**
	 * -1 until an end of table is set.
	 */
	private int _endOfTable = -1;
}

/*
 * Input describing an invoice table layout: a header zone whose left and right edges bound the
 * outer columns, the column count, the main id column, the interior column boundaries and the OMR
 * column indices. The two lists have getters only, so callers fill them in place.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.LeadRect;

/**  
*  <p>
* 
Invoice/table information

 
*  
*/  
public class InvoiceTableData
{

    public LeadRect getHeaderZone() {
        return _headerzone;
    }

    public void setHeaderZone(LeadRect value) 
    {
        _headerzone = value;
    }

    private LeadRect _headerzone;

    public int getColumns() {
        return _columns;
    }

    public void setColumns(int value) {
        _columns = value;
    }

    private int _columns;

    public int getMainIdColumn() {
            return _mainidcolumn;
    }

    public void setMainIdColumn(int value) {
            _mainidcolumn = value;
    }

    private int _mainidcolumn;

    /**
     * Expected to hold columns - 1 x positions, one for each interior column edge.
     */
    public ArrayList<Integer> getColumnsBoundaries() {
        return _columnsboundary;
    }
    private ArrayList<Integer> _columnsboundary;

    public ArrayList<Integer> getOMRFields() {
        return _omrcolums;
    }

    private ArrayList<Integer> _omrcolums;

    public InvoiceTableData()
    {
        _headerzone = LeadRect.getEmpty();
        _columns = 0;
        _mainidcolumn = 0;
        _columnsboundary = new ArrayList<Integer>();
        _omrcolums = new ArrayList<Integer>();
    }
}

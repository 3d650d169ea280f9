/*
 * Describes one detected table row: its zone plus three parallel lists in which index k gives one
 * field's column, type and zone. The constructor creates all four members non-null, so callers can
 * add to the lists straight away.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;

import belvira.LeadRect;

/**  
*  <p>
* 
Invoice/table command single row result

 
*  
*/  
public class InvoiceSingleRowInfo{
	
   public LeadRect getRowZone() {
        return _zone;
    }

    public void setRowZone(LeadRect value) {
        _zone = value;
    }

    private LeadRect _zone;

    public ArrayList<Integer> getFieldColumns() {
        return _fieldcolumns;
    }

    public void setFieldColumns( ArrayList<Integer> value) {
          _fieldcolumns = value;
    }

    private ArrayList<Integer> _fieldcolumns;

    public ArrayList<LeadRect> getFieldsZones() {
        return _fieldszones;
    }

    public void setFieldsZones( ArrayList<LeadRect> value)  {
          _fieldszones = value;
    }
    private ArrayList<LeadRect> _fieldszones;

    /**
     * Entries here line up by index with getFieldColumns and getFieldsZones; replacing one list
     * through its setter does not update the others.
     */
    public ArrayList<InvoiceFiledType> getFieldType() {
        return _fieldstype;
    }

    public void setFieldType(ArrayList<InvoiceFiledType> value) {
        _fieldstype = value;
    }

    private ArrayList<InvoiceFiledType> _fieldstype;

    public InvoiceSingleRowInfo()
    {
    	_zone = LeadRect.getEmpty();
        _fieldcolumns = new ArrayList<Integer>();
        _fieldszones = new ArrayList<LeadRect>();
        _fieldstype = new ArrayList<InvoiceFiledType>();
    }	
	
}

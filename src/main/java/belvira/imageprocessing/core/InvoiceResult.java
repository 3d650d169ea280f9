/*
 * Holds the rows produced by one invoice analyzer run. The constructor starts with an empty list,
 * which the command fills in place.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;

/**  
*  <p>
* 
Invoice/table command processing result

 
*  
*/  
public class InvoiceResult
{
	
    public ArrayList<InvoiceSingleRowInfo> getRowsInfo() {
        return _rowsinfo;
    }

    public void setRowsInfo( ArrayList<InvoiceSingleRowInfo> value) {
        this._rowsinfo = value;
    }

    private ArrayList<InvoiceSingleRowInfo> _rowsinfo;


    public InvoiceResult()
    {
        _rowsinfo = new ArrayList<InvoiceSingleRowInfo>();
    }
	
	
}

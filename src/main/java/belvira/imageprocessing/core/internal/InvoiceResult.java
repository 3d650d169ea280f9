package belvira.imageprocessing.core.internal;

import java.util.List;

import belvira.LeadRect;

/**
 * Helper class that represents the INVOICERESULT structure.
 *
 */
public class InvoiceResult {

	/**
	 * @return the _RowCount
	 */
	public int getRowCount() {
		return _RowCount;
	}

	/**
	 * @param rowCount the _RowCount to set
	 */
	public void setRowCount(int rowCount) {
		this._RowCount = rowCount;
	}

	private int _RowCount;

	/**
	 * @return the _RowsInfo
	 */
	public List<InvoiceRowResult> getRowsInfo() {
		return _RowsInfo;
	}

	/**
	 * @param rowsInfo the _RowsInfo to set
	 */
	public void setRowsInfo(List<InvoiceRowResult> rowsInfo) {
		this._RowsInfo = rowsInfo;
	}

	private List<InvoiceRowResult> _RowsInfo;

	/**
	 * @return the _TotalWordZonesCount
	 */
	public int getTotalWordZonesCount() {
		return _TotalWordZonesCount;
	}

	/**
	 * @param totalWordZonesCount the _TotalWordZonesCount to set
	 */
	public void setTotalWordZonesCount(int totalWordZonesCount) {
		this._TotalWordZonesCount = totalWordZonesCount;
	}

	private int _TotalWordZonesCount;

	/**
	 * @return the _TotalWordZones
	 */
	public List<LeadRect> getTotalWordZones() {
		return _TotalWordZones;
	}

	/**
	 * @param totalWordZones the _TotalWordZones to set
	 */
	public void setTotalWordZones(List<LeadRect> totalWordZones) {
		this._TotalWordZones = totalWordZones;
	}

	private List<LeadRect> _TotalWordZones;
}

package belvira.imageprocessing.core;

import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.imageprocessing.core.internal.DETECTEDTABLEHEADERStruct;
import belvira.imageprocessing.core.internal.StandInTables;

/**
 * Stand-in for the native imaging engine: the legacy table-header and invoice calls of package core, computed plainly in Java from the bitmap.
 * They take their structures apart and hand the work to the page analysis, header detection and
 * row segmentation of internal.StandInTables.
 */
final class StandInLegacyTables {
	private StandInLegacyTables() {
	}

	/** The union of the first count rectangles of an array; null when there are none. */
	private static LeadRect union(LeadRect[] rects, int count, LeadRect within) {
		LeadRect union = null;
		for (int i = 0; rects != null && i < Math.min(count, rects.length); i++) {
			LeadRect r = rects[i];
			int x = (r.getLeft() + r.getRight()) / 2;
			if (within == null || (x >= within.getLeft() && x < within.getRight())) {
				union = union == null ? r.clone()
						: LeadRect.fromLTRB(Math.min(union.getLeft(), r.getLeft()), Math.min(union.getTop(), r.getTop()),
								Math.max(union.getRight(), r.getRight()), Math.max(union.getBottom(), r.getBottom()));
			}
		}
		return union;
	}

	/**
	 * Finds the header on the page. Each column's words are its own word bounds, else the header's
	 * word bounds that fall in it, else the column bounds.
	 */
	static DETECTEDTABLEHEADERStruct[] TableHeaderDetectionLEGACY(long bitmap, TABLEHEADER tableHeader, int[] count, int flags, int[] ret) {
		StandInTables.Page page = StandInTables.pageFor(bitmap, 0);
		if (page == null || tableHeader == null || tableHeader._nTableColumnsCount < 1 || tableHeader._tableColumns == null
				|| tableHeader._tableColumns.length < tableHeader._nTableColumnsCount) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		StandInTables.Master master = new StandInTables.Master(tableHeader._bounds.clone(), tableHeader._nBitmapWidth);
		for (int i = 0; i < tableHeader._nTableColumnsCount; i++) {
			InternalTABLEHEADERCOLUMN column = tableHeader._tableColumns[i];
			LeadRect words = union(column._wordsBounds, column._nWordsCount, null);
			if (words == null) {
				words = union(tableHeader._wordsBounds, tableHeader._nWordsCount, column._bounds);
			}
			master.addColumn(column._bounds.clone(), words != null ? words : column._bounds.clone(), null);
		}
		List<StandInTables.Found> found = StandInTables.detect(page, page.textWords(), master);
		DETECTEDTABLEHEADERStruct[] headers = new DETECTEDTABLEHEADERStruct[found.size()];
		for (int i = 0; i < headers.length; i++) {
			headers[i] = new DETECTEDTABLEHEADERStruct();
			StandInTables.fill(found.get(i), headers[i]);
		}
		count[0] = headers.length;
		ret[0] = L_ERROR.SUCCESS.getValue();
		return headers;
	}

	/**
	 * Segments the table under the header zone into rows (single-line rows, the default ending)
	 * and fills the result through its initData, setDataElement and setOmrFields helpers.
	 */
	static int InvoiceSegmenterOLD(long bitmap, InVoiceTableInfo tableInfo, InVoiceResultStruct result, long pageHandle) {
		StandInTables.Page page = StandInTables.pageFor(bitmap, pageHandle);
		if (page == null || tableInfo == null || result == null || tableInfo._columnsCount < 1 || tableInfo._columnsBoundary == null
				|| tableInfo._columnsBoundary.length < tableInfo._columnsCount || tableInfo._omrFieldsCount < 0
				|| (tableInfo._omrFieldsCount > 0 && (tableInfo._omrFielsIndcies == null || tableInfo._omrFielsIndcies.length < tableInfo._omrFieldsCount))) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int[] starts = new int[tableInfo._columnsCount];
		int[] ends = new int[tableInfo._columnsCount];
		for (int i = 0; i < tableInfo._columnsCount; i++) {
			starts[i] = tableInfo._columnsBoundary[i]._start;
			ends[i] = tableInfo._columnsBoundary[i]._end;
			if (ends[i] <= starts[i]) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
		}
		int[] omr = new int[tableInfo._omrFieldsCount];
		System.arraycopy(tableInfo._omrFielsIndcies == null ? new int[0] : tableInfo._omrFielsIndcies, 0, omr, 0, omr.length);
		StandInTables.Table table = StandInTables.segment(page.textWords(), tableInfo._headerZone, starts, ends, tableInfo._mainIDIdx, omr, 0, 0, 0, 0,
				false);
		result.initData(table.rows.size());
		for (int i = 0; i < table.rows.size(); i++) {
			StandInTables.Row row = table.rows.get(i);
			InVoiceRowResult rowResult = result._rowsInfo[i];
			rowResult.initData(row.zone, row.fieldZones.size(), row.omrZones.size(), false);
			for (int j = 0; j < row.fieldZones.size(); j++) {
				rowResult.setDataElement(j, row.fieldZones.get(j), row.fieldColumns.get(j), false);
			}
			for (int j = 0; j < row.omrZones.size(); j++) {
				rowResult.setOmrFields(j, row.omrZones.get(j), row.omrColumns.get(j));
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}
}

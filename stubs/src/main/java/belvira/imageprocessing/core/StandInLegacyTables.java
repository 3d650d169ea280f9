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

	static int InvoiceSegmenterOLD(long bitmap, InVoiceTableInfo tableInfo, InVoiceResultStruct result, long pageHandle) {
		return L_ERROR.FAILURE.getValue();
	}
}

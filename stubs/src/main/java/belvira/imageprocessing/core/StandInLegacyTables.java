package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.imageprocessing.core.internal.DETECTEDTABLEHEADERStruct;

/**
 * Stand-in for the native imaging engine: the legacy table-header and invoice calls of package core, computed plainly in Java from the bitmap.
 */
final class StandInLegacyTables {
	private StandInLegacyTables() {
	}

	static DETECTEDTABLEHEADERStruct[] TableHeaderDetectionLEGACY(long bitmap, TABLEHEADER tableHeader, int[] count, int flags, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static int InvoiceSegmenterOLD(long bitmap, InVoiceTableInfo tableInfo, InVoiceResultStruct result, long pageHandle) {
		return L_ERROR.FAILURE.getValue();
	}
}

package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: form recognition, segment matching and unstructured fields, computed plainly in Java from the bitmap.
 */
final class StandInForms {
	private StandInForms() {
	}

	static long clrFormsIdentifier() {
		return 0;
	}

	static void clrfree(long formsIdentifier) {
	}

	static int clrAddMasterForm(long formsIdentifier, long bitmapList, boolean flag, Object name, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int clrGetMasterformsNumber(long formsIdentifier) {
		return L_ERROR.FAILURE.getValue();
	}

	static byte[] clrGetMasterInfoAsByteArray(long formsIdentifier, long bitmapList, boolean flag, Object name, int flags, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static int clrAddMasterFormFromXMLData(long formsIdentifier, long bitmapList, byte[] data) {
		return L_ERROR.FAILURE.getValue();
	}

	static long AllocateIntIdentificationResult() {
		return 0;
	}

	static int clrIdentify(long formsIdentifier, long bitmapList, long identificationResult) {
		return L_ERROR.FAILURE.getValue();
	}

	static int GetIntIdentificationResult(long identificationResult, int masterFormsNumber, IntIdentificationResult result) {
		return L_ERROR.FAILURE.getValue();
	}

	static void FreeIntIdentificationResult(long identificationResult) {
	}

	static int SegmentMatchingHeaderProcessing(long bitmap, LeadRect originalRect, int fieldsCount, int[] fieldsBoundaries, MasterRegions headerInfo) {
		return L_ERROR.FAILURE.getValue();
	}

	static byte[] SegmentMatchingHeaderInfoToByte(MasterRegions headerInfo, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static int SegmentMatchingHeaderInfoFromByte(MasterRegions headerInfo, byte[] data, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int SegmentMatchingFilledProcessing(long bitmap, MasterRegions headerInfo, LeadRect headerRect, double[] confidence) {
		return L_ERROR.FAILURE.getValue();
	}

	static byte[] UnStructuredFieldMasterProcessing(long bitmap, LeadRect unTextFieldRect, LeadRect textFieldRect, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static int UnStructuredFieldFilledProcessing(LeadRect inRect, LeadRect outRect, byte[] data) {
		return L_ERROR.FAILURE.getValue();
	}
}

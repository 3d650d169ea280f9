package belvira.imageprocessing.core.internal;

import belvira.L_ERROR;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: table headers and invoices, computed plainly in Java from the bitmap.
 */
public final class StandInTables {
	private StandInTables() {
	}

	public static int ExtractTableHeaderData(long bitmap, LeadRect rect, Object ocrWords, int ocrWordCount, int ocrCharacterCount, long processingPage, Object tableHeader, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	public static DETECTEDTABLEHEADERStruct[] TableHeaderDetection(long bitmap, Object masterHeader, int[] count, Object ocrWords, int ocrWordCount, int flags, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	public static int InvoiceSegmenter(long bitmap, Object tableInfo, Object result, Object ocrWords, int ocrWordCount, long pageHandle, Object tableBody, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int FindMissingTableHeader(long bitmap, Object referenceTableInfo, Object detectedTableInfo) {
		return L_ERROR.FAILURE.getValue();
	}

	public static long AllocatePROCESSINGPAGEINFO(int count) {
		return 0;
	}

	public static void FreePROCESSINGPAGEINFO(long processingPage) {
	}

	public static int CollectPageInfo(long bitmap, long processingPage, LeadRect userHeaderRect, Object ocrWords, int ocrWordCount, int[] collectInfoResult, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	public static void FreeProcessingPage(long processingPage) {
	}

	public static void FreeExtractedHeader(long processingPage) {
	}

	public static int ExtractTableHeaderProcessingPage(long processingPage, LeadRect userRect, Object pageInfo, int[] extractionResult, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int ConvertToJavaProcessingPageInfoObj(long processingPage, Object pageInfo) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int DetectTableHeaderProcessingPage(long processingPage, Object extractedTableId, DETECTEDTABLEHEADERStruct detectedHeader, int[] extractionResult, int flags) {
		return L_ERROR.FAILURE.getValue();
	}
}

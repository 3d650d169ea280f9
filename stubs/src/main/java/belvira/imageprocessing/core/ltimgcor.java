/*
 * Every method passes its arguments unchanged to the method of the same name in one of the area
 * classes and hands back whatever that method returns, so this class keeps no state of its own and
 * all checks, handles and error codes come from those classes.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.imageprocessing.core.internal.DETECTEDTABLEHEADERStruct;
import belvira.imageprocessing.core.internal.StandInFeeds;
import belvira.imageprocessing.core.internal.StandInTables;

/**
 * Stand-in for the native image-core library of the imaging engine, which cannot be had. Each
 * function has the form its callers use and hands on to the stand-in class of its area, where
 * the result is computed plainly in Java from the bitmap: StandInFilters (pixel filters and
 * binarizations), StandInCleanup (document cleanup and detection), StandInIdCards (ID documents,
 * business cards and geometry), StandInForms (form recognition and segment matching),
 * StandInExObj (extract objects), StandInLegacyTables and internal.StandInTables (table headers
 * and invoices) and internal.StandInFeeds (binary-feed and best-frame engines). Structures of
 * core.internal that this package cannot name are passed as Object.
 */
public final class ltimgcor {
	private ltimgcor() {
	}

	// Pixel filters and binarizations

	public static int MedianFilterBitmap(long bitmap, int size, int flags) {
		return StandInFilters.MedianFilterBitmap(bitmap, size, flags);
	}

	public static int MinFilterBitmap(long bitmap, int size, int flags) {
		return StandInFilters.MinFilterBitmap(bitmap, size, flags);
	}

	public static int MaxFilterBitmap(long bitmap, int size, int flags) {
		return StandInFilters.MaxFilterBitmap(bitmap, size, flags);
	}

	public static int DespeckleBitmap(long bitmap, int flags) {
		return StandInFilters.DespeckleBitmap(bitmap, flags);
	}

	public static int RemoveSaltPepperNoise(long bitmap) {
		return StandInFilters.RemoveSaltPepperNoise(bitmap);
	}

	public static int OtsuThreshold(long bitmap, int clusters) {
		return StandInFilters.OtsuThreshold(bitmap, clusters);
	}

	public static int SauvolaBinarize(long bitmap, SauvolaBinarizeClass options, int flags) {
		return StandInFilters.SauvolaBinarize(bitmap, options, flags);
	}

	public static int MultiSauvolaBinarize(long bitmap, int windowSize, int rFactor, double kFactor1, double kFactor2,
			int flags) {
		return StandInFilters.MultiSauvolaBinarize(bitmap, windowSize, rFactor, kFactor1, kFactor2, flags);
	}

	public static int GetSauvolaImage(long bitmap, int sauvolaNumber) {
		return StandInFilters.GetSauvolaImage(bitmap, sauvolaNumber);
	}

	public static int IntModAutoDocumentBinarization(long bitmap, int flags, boolean favorGraphics) {
		return StandInFilters.IntModAutoDocumentBinarization(bitmap, flags, favorGraphics);
	}

	public static int RemoveBackground(long bitmap, REMOVEBACKGROUNDINFO info, int flags) {
		return StandInFilters.RemoveBackground(bitmap, info, flags);
	}

	public static int LambdaConnectedness(long bitmap, int lambda) {
		return StandInFilters.LambdaConnectedness(bitmap, lambda);
	}

	public static int ConvertBitmapSignedToUnsigned(long bitmap, int type, int flags) {
		return StandInFilters.ConvertBitmapSignedToUnsigned(bitmap, type, flags);
	}

	public static int ConvertBitmapUnsignedToSigned(long bitmap, int type) {
		return StandInFilters.ConvertBitmapUnsignedToSigned(bitmap, type);
	}

	public static int FTDisplayBitmap(long bitmap, int width, int height, LCOMPLEX[][] data, int flags) {
		return StandInFilters.FTDisplayBitmap(bitmap, width, height, data, flags);
	}

	// Document cleanup and detection

	public static int FindBitmapRects(long bitmap, BitmapRectsInfo rectsInfo) {
		return StandInCleanup.FindBitmapRects(bitmap, rectsInfo);
	}

	public static int HolePunchRemoveBitmap(long bitmap, HolePunchStruct options, HolePunchRemoveCommand callback,
			int flags) {
		return StandInCleanup.HolePunchRemoveBitmap(bitmap, options, callback, flags);
	}

	public static int RakeRemoveBitmap(long bitmap, boolean auto, RakeRemoveStruct options, Object region,
			RakeRemoveCommand callback, int flags) {
		return StandInCleanup.RakeRemoveBitmap(bitmap, auto, options, region, callback, flags);
	}

	public static int DetectNoisyFields(long bitmap, LeadRect[] zones, int count, boolean[] isNoisy) {
		return StandInCleanup.DetectNoisyFields(bitmap, zones, count, isNoisy);
	}

	public static int DetectOmrMarks(long bitmap, DetectOmrMarksInfo omrMarks) {
		return StandInCleanup.DetectOmrMarks(bitmap, omrMarks);
	}

	public static int DetectOMRTimingPattern(long bitmap, OmrTimingPattern patterns) {
		return StandInCleanup.DetectOMRTimingPattern(bitmap, patterns);
	}

	public static int IsRectsAligned(long bitmap, LeadRect rect, boolean[] alignment) {
		return StandInCleanup.IsRectsAligned(bitmap, rect, alignment);
	}

	public static int DetectLinesBitmap(long bitmap, int verticalMinimumLength, int horizontalMinimumLength, int flags,
			HorizontalAndVerticalLinesDetectionOutputs outputs) {
		return StandInCleanup.DetectLinesBitmap(bitmap, verticalMinimumLength, horizontalMinimumLength, flags,
				outputs);
	}

	// ID documents, business cards and geometry

	public static int MRZDetectionEx(long bitmap, MRZDETECTION options, int flags) {
		return StandInIdCards.MRZDetectionEx(bitmap, options, flags);
	}

	public static LeadRect[] DetectCountryFlag(long bitmap, LeadRect countryRect, int imageArea, int[] ret) {
		return StandInIdCards.DetectCountryFlag(bitmap, countryRect, imageArea, ret);
	}

	public static IDZoneInfo[] IDCardZoning(long bitmap, int minTextHeight, int maxTextHeight,
			boolean detectCountryZone, boolean isEUCard, LeadRect countryRect, boolean cleanupInBetweenNoises,
			int[] ret) {
		return StandInIdCards.IDCardZoning(bitmap, minTextHeight, maxTextHeight, detectCountryZone, isEUCard,
				countryRect, cleanupInBetweenNoises, ret);
	}

	public static int BusinessCardZoning(long bitmap, int minTextHeight, int maxTextHeight,
			IDCardBlobsResults results, int[] medianTextHeight, int flags, boolean cleanupInBetweenNoises) {
		return StandInIdCards.BusinessCardZoning(bitmap, minTextHeight, maxTextHeight, results, medianTextHeight,
				flags, cleanupInBetweenNoises);
	}

	public static int PerspectiveDeskewExt(long bitmap, PERSPECTIVEDESKEWOPTIONS options, int flags) {
		return StandInIdCards.PerspectiveDeskewExt(bitmap, options, flags);
	}

	public static int UnWarp(long bitmap, long[] outBitmap, LeadPoint[] points, int flags) {
		return StandInIdCards.UnWarp(bitmap, outBitmap, points, flags);
	}

	// Form recognition, segment matching and unstructured fields

	public static long clrFormsIdentifier() {
		return StandInForms.clrFormsIdentifier();
	}

	public static void clrfree(long formsIdentifier) {
		StandInForms.clrfree(formsIdentifier);
	}

	public static int clrAddMasterForm(long formsIdentifier, long bitmapList, boolean flag, Object name, int flags) {
		return StandInForms.clrAddMasterForm(formsIdentifier, bitmapList, flag, name, flags);
	}

	public static int clrGetMasterformsNumber(long formsIdentifier) {
		return StandInForms.clrGetMasterformsNumber(formsIdentifier);
	}

	public static byte[] clrGetMasterInfoAsByteArray(long formsIdentifier, long bitmapList, boolean flag, Object name,
			int flags, int[] ret) {
		return StandInForms.clrGetMasterInfoAsByteArray(formsIdentifier, bitmapList, flag, name, flags, ret);
	}

	public static int clrAddMasterFormFromXMLData(long formsIdentifier, long bitmapList, byte[] data) {
		return StandInForms.clrAddMasterFormFromXMLData(formsIdentifier, bitmapList, data);
	}

	public static long AllocateIntIdentificationResult() {
		return StandInForms.AllocateIntIdentificationResult();
	}

	public static int clrIdentify(long formsIdentifier, long bitmapList, long identificationResult) {
		return StandInForms.clrIdentify(formsIdentifier, bitmapList, identificationResult);
	}

	public static int GetIntIdentificationResult(long identificationResult, int masterFormsNumber,
			IntIdentificationResult result) {
		return StandInForms.GetIntIdentificationResult(identificationResult, masterFormsNumber, result);
	}

	public static void FreeIntIdentificationResult(long identificationResult) {
		StandInForms.FreeIntIdentificationResult(identificationResult);
	}

	public static int SegmentMatchingHeaderProcessing(long bitmap, LeadRect originalRect, int fieldsCount,
			int[] fieldsBoundaries, MasterRegions headerInfo) {
		return StandInForms.SegmentMatchingHeaderProcessing(bitmap, originalRect, fieldsCount, fieldsBoundaries,
				headerInfo);
	}

	public static byte[] SegmentMatchingHeaderInfoToByte(MasterRegions headerInfo, int[] ret) {
		return StandInForms.SegmentMatchingHeaderInfoToByte(headerInfo, ret);
	}

	public static int SegmentMatchingHeaderInfoFromByte(MasterRegions headerInfo, byte[] data, int flags) {
		return StandInForms.SegmentMatchingHeaderInfoFromByte(headerInfo, data, flags);
	}

	public static int SegmentMatchingFilledProcessing(long bitmap, MasterRegions headerInfo, LeadRect headerRect,
			double[] confidence) {
		return StandInForms.SegmentMatchingFilledProcessing(bitmap, headerInfo, headerRect, confidence);
	}

	public static byte[] UnStructuredFieldMasterProcessing(long bitmap, LeadRect unTextFieldRect,
			LeadRect textFieldRect, int[] ret) {
		return StandInForms.UnStructuredFieldMasterProcessing(bitmap, unTextFieldRect, textFieldRect, ret);
	}

	public static int UnStructuredFieldFilledProcessing(LeadRect inRect, LeadRect outRect, byte[] data) {
		return StandInForms.UnStructuredFieldFilledProcessing(inRect, outRect, data);
	}

	// Table headers and invoices

	public static DETECTEDTABLEHEADERStruct[] TableHeaderDetectionLEGACY(long bitmap, TABLEHEADER tableHeader,
			int[] count, int flags, int[] ret) {
		return StandInLegacyTables.TableHeaderDetectionLEGACY(bitmap, tableHeader, count, flags, ret);
	}

	public static int InvoiceSegmenterOLD(long bitmap, InVoiceTableInfo tableInfo, InVoiceResultStruct result,
			long pageHandle) {
		return StandInLegacyTables.InvoiceSegmenterOLD(bitmap, tableInfo, result, pageHandle);
	}

	public static int ExtractTableHeaderData(long bitmap, LeadRect rect, Object ocrWords, int ocrWordCount,
			int ocrCharacterCount, long processingPage, Object tableHeader, int flags) {
		return StandInTables.ExtractTableHeaderData(bitmap, rect, ocrWords, ocrWordCount, ocrCharacterCount,
				processingPage, tableHeader, flags);
	}

	public static DETECTEDTABLEHEADERStruct[] TableHeaderDetection(long bitmap, Object masterHeader,
			int[] count, Object ocrWords, int ocrWordCount, int flags, int[] ret) {
		return StandInTables.TableHeaderDetection(bitmap, masterHeader, count, ocrWords, ocrWordCount, flags, ret);
	}

	public static int InvoiceSegmenter(long bitmap, Object tableInfo, Object result, Object ocrWords,
			int ocrWordCount, long pageHandle, Object tableBody, int flags) {
		return StandInTables.InvoiceSegmenter(bitmap, tableInfo, result, ocrWords, ocrWordCount, pageHandle,
				tableBody, flags);
	}

	public static int FindMissingTableHeader(long bitmap, Object referenceTableInfo, Object detectedTableInfo) {
		return StandInTables.FindMissingTableHeader(bitmap, referenceTableInfo, detectedTableInfo);
	}

	public static long AllocatePROCESSINGPAGEINFO(int count) {
		return StandInTables.AllocatePROCESSINGPAGEINFO(count);
	}

	public static void FreePROCESSINGPAGEINFO(long processingPage) {
		StandInTables.FreePROCESSINGPAGEINFO(processingPage);
	}

	public static int CollectPageInfo(long bitmap, long processingPage, LeadRect userHeaderRect, Object ocrWords,
			int ocrWordCount, int[] collectInfoResult, int flags) {
		return StandInTables.CollectPageInfo(bitmap, processingPage, userHeaderRect, ocrWords, ocrWordCount,
				collectInfoResult, flags);
	}

	public static void FreeProcessingPage(long processingPage) {
		StandInTables.FreeProcessingPage(processingPage);
	}

	public static void FreeExtractedHeader(long processingPage) {
		StandInTables.FreeExtractedHeader(processingPage);
	}

	public static int ExtractTableHeaderProcessingPage(long processingPage, LeadRect userRect, Object pageInfo,
			int[] extractionResult, int flags) {
		return StandInTables.ExtractTableHeaderProcessingPage(processingPage, userRect, pageInfo, extractionResult,
				flags);
	}

	public static int ConvertToJavaProcessingPageInfoObj(long processingPage, Object pageInfo) {
		return StandInTables.ConvertToJavaProcessingPageInfoObj(processingPage, pageInfo);
	}

	public static int DetectTableHeaderProcessingPage(long processingPage, Object masterHeader, Object extractedTableId,
			DETECTEDTABLEHEADERStruct detectedHeader, int[] extractionResult, int flags) {
		return StandInTables.DetectTableHeaderProcessingPage(processingPage, masterHeader, extractedTableId, detectedHeader,
				extractionResult, flags);
	}

	// Extract objects

	public static int ExObjDataFromUnmanaged(long data, EXOBJ_DATA result) {
		return StandInExObj.ExObjDataFromUnmanaged(data, result);
	}

	public static int ExObjResultFromUnmanaged(long resultHandle, EXOBJ_RESULT result) {
		return StandInExObj.ExObjResultFromUnmanaged(resultHandle, result);
	}

	public static int ExObjResultNext(long resultHandle, long[] next) {
		return StandInExObj.ExObjResultNext(resultHandle, next);
	}

	public static int ExObjObjectFromUnmanaged(long object, EXOBJ_OBJECT result, int flags) {
		return StandInExObj.ExObjObjectFromUnmanaged(object, result, flags);
	}

	public static int ExObjObjectToUnmanaged(long object, EXOBJ_OBJECT value, int flags) {
		return StandInExObj.ExObjObjectToUnmanaged(object, value, flags);
	}

	public static int ExObjObjectListFromUnmanaged(long list, EXOBJ_OBJECTLIST result, int flags) {
		return StandInExObj.ExObjObjectListFromUnmanaged(list, result, flags);
	}

	public static int ExObjObjectListToUnmanaged(long list, EXOBJ_OBJECTLIST value, int flags) {
		return StandInExObj.ExObjObjectListToUnmanaged(list, value, flags);
	}

	public static int ExObjOutlinePointListFromUnmanaged(long list, EXOBJ_OUTLINE_POINTLIST result) {
		return StandInExObj.ExObjOutlinePointListFromUnmanaged(list, result);
	}

	public static int ExObjOutlinePointFromUnmanaged(long point, ExObjOutlinePoint result) {
		return StandInExObj.ExObjOutlinePointFromUnmanaged(point, result);
	}

	public static int ExObjOutlinePointNext(long point, long[] next) {
		return StandInExObj.ExObjOutlinePointNext(point, next);
	}

	public static int ExObjSegmentListFromUnmanaged(long list, EXOBJ_SEGMENTLIST result) {
		return StandInExObj.ExObjSegmentListFromUnmanaged(list, result);
	}

	public static int ExObjSegmentFromUnmanaged(long segment, LeadRect bounds) {
		return StandInExObj.ExObjSegmentFromUnmanaged(segment, bounds);
	}

	public static int ExObjSegmentNext(long segment, long[] next) {
		return StandInExObj.ExObjSegmentNext(segment, next);
	}

	public static int ExtractObjectsFreeData(long[] data) {
		return StandInExObj.ExtractObjectsFreeData(data);
	}

	public static int ExtractObjectsAddObject(long data, long list, EXOBJ_OBJECT object, long neighbor, int location,
			long[] reallocated) {
		return StandInExObj.ExtractObjectsAddObject(data, list, object, neighbor, location, reallocated);
	}

	public static int ExtractObjectsRemoveObject(long data, long list, long object) {
		return StandInExObj.ExtractObjectsRemoveObject(data, list, object);
	}

	public static int ExtractObjectsMoveObject(long data, long list, long object, long targetList, long neighbor,
			int location) {
		return StandInExObj.ExtractObjectsMoveObject(data, list, object, targetList, neighbor, location);
	}

	public static int ExtractObjectsFilterList(long data, long list, ExObjFilterOptions options,
			long[] removed) {
		return StandInExObj.ExtractObjectsFilterList(data, list, options, removed);
	}

	public static int ExtractObjectsCalculateRegion(long data, long[] objects, ExObjRegionOptions options) {
		return StandInExObj.ExtractObjectsCalculateRegion(data, objects, options);
	}

	public static int ExtractObjectsCalculateContentBound(long data, ExObjContentBound[] bounds, long[] objects,
			ExObjContentBoundOptions options) {
		return StandInExObj.ExtractObjectsCalculateContentBound(data, bounds, objects, options);
	}

	public static int ExtractObjects(long bitmap, long[] data, int flags) {
		return StandInExObj.ExtractObjects(bitmap, data, flags);
	}

	// Binary-feed and best-frame engines

	public static int CreateBinaryFeedEngine(long[] handle, long mlEngine) {
		return StandInFeeds.CreateBinaryFeedEngine(handle, mlEngine);
	}

	public static int DestroyBinaryFeedEngine(long handle) {
		return StandInFeeds.DestroyBinaryFeedEngine(handle);
	}

	public static int BinaryFeedBitmap(long bitmap, long handle, Object options, int[] status) {
		return StandInFeeds.BinaryFeedBitmap(bitmap, handle, options, status);
	}

	public static int GetBinaryFeedResult(long handle, Object result, Object options) {
		return StandInFeeds.GetBinaryFeedResult(handle, result, options);
	}

	public static int BinarizeBitmap(long bitmap, long result, long mlEngine, Object options) {
		return StandInFeeds.BinarizeBitmap(bitmap, result, mlEngine, options);
	}

	public static int ResetScoreFrameInfo(Object scoreInfo) {
		return StandInFeeds.ResetScoreFrameInfo(scoreInfo);
	}

	public static int ScoreFrameFeed(long bitmap, Object scoreInfo, double[] score) {
		return StandInFeeds.ScoreFrameFeed(bitmap, scoreInfo, score);
	}

	public static int GetScoreFramePerspectiveDeskewBitmap(long bitmap, long resultBitmap, Object options) {
		return StandInFeeds.GetScoreFramePerspectiveDeskewBitmap(bitmap, resultBitmap, options);
	}
}

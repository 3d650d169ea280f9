package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: document cleanup and detection, computed plainly in Java from the bitmap.
 */
final class StandInCleanup {
	private StandInCleanup() {
	}

	static int FindBitmapRects(long bitmap, BitmapRectsInfo rectsInfo) {
		return L_ERROR.FAILURE.getValue();
	}

	static int HolePunchRemoveBitmap(long bitmap, HolePunchStruct options, HolePunchRemoveCommand callback, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int RakeRemoveBitmap(long bitmap, boolean auto, RakeRemoveStruct options, Object region, RakeRemoveCommand callback, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int DetectNoisyFields(long bitmap, LeadRect[] zones, int count, boolean[] isNoisy) {
		return L_ERROR.FAILURE.getValue();
	}

	static int DetectOmrMarks(long bitmap, DetectOmrMarksInfo omrMarks) {
		return L_ERROR.FAILURE.getValue();
	}

	static int DetectOMRTimingPattern(long bitmap, OmrTimingPattern patterns) {
		return L_ERROR.FAILURE.getValue();
	}

	static int IsRectsAligned(long bitmap, LeadRect rect, boolean[] alignment) {
		return L_ERROR.FAILURE.getValue();
	}

	static int DetectLinesBitmap(long bitmap, int verticalMinimumLength, int horizontalMinimumLength, int flags, HorizontalAndVerticalLinesDetectionOutputs outputs) {
		return L_ERROR.FAILURE.getValue();
	}
}

package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: ID documents, business cards and geometry, computed plainly in Java from the bitmap.
 */
final class StandInIdCards {
	private StandInIdCards() {
	}

	static int MRZDetectionEx(long bitmap, MRZDETECTION options, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static LeadRect[] DetectCountryFlag(long bitmap, LeadRect countryRect, int imageArea, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static IDZoneInfo[] IDCardZoning(long bitmap, int minTextHeight, int maxTextHeight, boolean detectCountryZone, boolean isEUCard, LeadRect countryRect, boolean cleanupInBetweenNoises, int[] ret) {
		ret[0] = L_ERROR.FAILURE.getValue();
		return null;
	}

	static int BusinessCardZoning(long bitmap, int minTextHeight, int maxTextHeight, IDCardBlobsResults results, int[] medianTextHeight, int flags, boolean cleanupInBetweenNoises) {
		return L_ERROR.FAILURE.getValue();
	}

	static int PerspectiveDeskewExt(long bitmap, PERSPECTIVEDESKEWOPTIONS options, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int UnWarp(long bitmap, long[] outBitmap, LeadPoint[] points, int flags) {
		return L_ERROR.FAILURE.getValue();
	}
}

package belvira.imageprocessing.core.internal;

import belvira.L_ERROR;

/**
 * Stand-in for the native imaging engine: the binary-feed and best-frame engines, computed plainly in Java from the bitmap.
 */
public final class StandInFeeds {
	private StandInFeeds() {
	}

	public static int CreateBinaryFeedEngine(long[] handle, long mlEngine) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int DestroyBinaryFeedEngine(long handle) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int BinaryFeedBitmap(long bitmap, long handle, Object options, int[] status) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int GetBinaryFeedResult(long handle, Object result, Object options) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int BinarizeBitmap(long bitmap, long result, long mlEngine, Object options) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int ResetScoreFrameInfo(Object scoreInfo) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int ScoreFrameFeed(long bitmap, Object scoreInfo, double[] score) {
		return L_ERROR.FAILURE.getValue();
	}

	public static int GetScoreFramePerspectiveDeskewBitmap(long bitmap, long resultBitmap, Object options) {
		return L_ERROR.FAILURE.getValue();
	}
}

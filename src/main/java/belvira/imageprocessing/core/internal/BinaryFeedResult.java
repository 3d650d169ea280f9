/*
 * Read-only pair of images from getFeedImageResult; either can be null when the native feed left
 * that bitmap unallocated.
 */
package belvira.imageprocessing.core.internal;

import belvira.RasterImage;

/**
 * Helper class for results from binary feed
 *
 */
public class BinaryFeedResult {

	private RasterImage _resultImage;
	private RasterImage _visibilityImage;

	BinaryFeedResult(RasterImage resultImage, RasterImage visibilityImage) {
		_resultImage = resultImage;
		_visibilityImage = visibilityImage;
	}

	public RasterImage getResultImage() {
		return _resultImage;
	}

	public RasterImage getVisibilityImage() {
		return _visibilityImage;
	}
}

package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.Arrays;

import belvira.L_ERROR;
import belvira.ltkrn;

/**
 * Stand-in for the native imaging engine: pixel filters and binarizations, computed plainly in Java from the bitmap.
 */
final class StandInFilters {
	private static final int MEDIAN = 0;
	private static final int MINIMUM = 1;
	private static final int MAXIMUM = 2;

	private StandInFilters() {
	}

	/**
	 * Replaces each sample, channel by channel, by the median, minimum or maximum of the size by
	 * size window around it (clipped at the edges).
	 */
	private static int windowFilter(long bitmap, int size, int kind) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || size < 1) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		WritableRaster in = image.getData().createCompatibleWritableRaster();
		in.setRect(image.getRaster());
		WritableRaster out = image.getRaster();
		int width = image.getWidth();
		int height = image.getHeight();
		int[] window = new int[size * size];
		for (int b = 0; b < in.getNumBands(); b++) {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int n = 0;
					for (int wy = Math.max(0, y - size / 2); wy <= Math.min(height - 1, y + (size - 1) / 2); wy++) {
						for (int wx = Math.max(0, x - size / 2); wx <= Math.min(width - 1, x + (size - 1) / 2); wx++) {
							window[n++] = in.getSample(wx, wy, b);
						}
					}
					Arrays.sort(window, 0, n);
					out.setSample(x, y, b, kind == MEDIAN ? window[n / 2] : kind == MINIMUM ? window[0] : window[n - 1]);
				}
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	static int MedianFilterBitmap(long bitmap, int size, int flags) {
		return windowFilter(bitmap, size, MEDIAN);
	}

	static int MinFilterBitmap(long bitmap, int size, int flags) {
		return windowFilter(bitmap, size, MINIMUM);
	}

	static int MaxFilterBitmap(long bitmap, int size, int flags) {
		return windowFilter(bitmap, size, MAXIMUM);
	}

	static int DespeckleBitmap(long bitmap, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int RemoveSaltPepperNoise(long bitmap) {
		return L_ERROR.FAILURE.getValue();
	}

	static int OtsuThreshold(long bitmap, int clusters) {
		return L_ERROR.FAILURE.getValue();
	}

	static int SauvolaBinarize(long bitmap, SauvolaBinarizeClass options, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int MultiSauvolaBinarize(long bitmap, int windowSize, int rFactor, double kFactor1, double kFactor2, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int GetSauvolaImage(long bitmap, int sauvolaNumber) {
		return L_ERROR.FAILURE.getValue();
	}

	static int IntModAutoDocumentBinarization(long bitmap, int flags, boolean favorGraphics) {
		return L_ERROR.FAILURE.getValue();
	}

	static int RemoveBackground(long bitmap, REMOVEBACKGROUNDINFO info, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int LambdaConnectedness(long bitmap, int lambda) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ConvertBitmapSignedToUnsigned(long bitmap, int type, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ConvertBitmapUnsignedToSigned(long bitmap, int type) {
		return L_ERROR.FAILURE.getValue();
	}

	static int FTDisplayBitmap(long bitmap, int width, int height, LCOMPLEX[][] data, int flags) {
		return L_ERROR.FAILURE.getValue();
	}
}

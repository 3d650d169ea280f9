package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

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

	/**
	 * Clamps each sample, channel by channel, into the range of its 8 neighbours: a speck unlike
	 * all its neighbours takes their nearest level, while edges and lines, which have neighbours
	 * of their own level, are kept.
	 */
	static int DespeckleBitmap(long bitmap, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		Raster in = ltkrn.copyImage(image).getRaster();
		WritableRaster out = image.getRaster();
		for (int b = 0; b < in.getNumBands(); b++) {
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					int[] neighbours = neighbours(in, x, y, b);
					if (neighbours.length > 0) {
						int value = in.getSample(x, y, b);
						out.setSample(x, y, b, Math.max(neighbours[0], Math.min(neighbours[neighbours.length - 1], value)));
					}
				}
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Replaces each impulse, a sample at the lowest or highest level that none of its 8
	 * neighbours shares, by the median of its neighbours; all other samples are kept.
	 */
	static int RemoveSaltPepperNoise(long bitmap) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int max = maxSample(image);
		Raster in = ltkrn.copyImage(image).getRaster();
		WritableRaster out = image.getRaster();
		for (int b = 0; b < in.getNumBands(); b++) {
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					int value = in.getSample(x, y, b);
					int[] neighbours = neighbours(in, x, y, b);
					if ((value == 0 || value == max) && neighbours.length > 0
							&& Arrays.binarySearch(neighbours, value) < 0) {
						out.setSample(x, y, b, neighbours[neighbours.length / 2]);
					}
				}
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Splits the gray levels into the given number of clusters by Otsu's rule (the split with the
	 * largest variance between the clusters, found by dynamic programming over the histogram) and
	 * gives cluster c of n the level c * max / (n - 1): two clusters give black and white at Otsu's
	 * threshold.
	 */
	static int OtsuThreshold(long bitmap, int clusters) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || clusters < 2 || clusters > 256) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int[][] gray = StandInAnalysis.gray(image);
		int[] histogram = StandInAnalysis.histogram(gray);
		double[] weight = new double[257];
		double[] sum = new double[257];
		for (int i = 0; i < 256; i++) {
			weight[i + 1] = weight[i] + histogram[i];
			sum[i + 1] = sum[i] + (double) i * histogram[i];
		}
		// best[c][j]: the best score of levels 0 to j - 1 in c + 1 clusters; start[c][j]: where
		// the last of those clusters starts. A cluster of levels i to j - 1 scores sum^2 / weight.
		double[][] best = new double[clusters][257];
		int[][] start = new int[clusters][257];
		for (int c = 0; c < clusters; c++) {
			for (int j = c + 1; j <= 256; j++) {
				best[c][j] = -1;
				for (int i = c; i < j; i++) {
					double w = weight[j] - weight[i];
					double score = (c == 0 ? 0 : best[c - 1][i]) + (w == 0 ? 0 : (sum[j] - sum[i]) * (sum[j] - sum[i]) / w);
					if ((c > 0 || i == 0) && score > best[c][j]) {
						best[c][j] = score;
						start[c][j] = i;
					}
				}
			}
		}
		int[] cluster = new int[256];
		for (int c = clusters - 1, j = 256; c >= 0; j = start[c][j], c--) {
			Arrays.fill(cluster, start[c][j], j, c);
		}
		int max = maxSample(image);
		WritableRaster out = image.getRaster();
		for (int y = 0; y < gray.length; y++) {
			for (int x = 0; x < gray[y].length; x++) {
				setAllBands(out, x, y, cluster[gray[y][x]] * max / (clusters - 1));
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Binarizes by Sauvola's rule: a pixel turns black when its gray level is at most
	 * m * (1 + k * (s / R - 1)), m and s being the mean and standard deviation of the window
	 * around it; the others turn white.
	 */
	static int SauvolaBinarize(long bitmap, SauvolaBinarizeClass options, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || options == null || options._nWSize < 1 || options._nRFactor <= 0) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int[][] gray = StandInAnalysis.gray(image);
		binarize(image, StandInAnalysis.sauvola(gray, options._nWSize, options._dKFactor, options._nRFactor));
		return L_ERROR.SUCCESS.getValue();
	}

	/** The number of Sauvola images MultiSauvolaBinarize makes, for k evenly spaced from k1 to k2. */
	private static final int SAUVOLA_IMAGES = 5;

	/** The Sauvola images made for each bitmap, numbered from 0; dropped with the bitmap entry. */
	private static final Map<ltkrn.Bitmap, List<BufferedImage>> _sauvolaImages = Collections
			.synchronizedMap(new WeakHashMap<ltkrn.Bitmap, List<BufferedImage>>());

	/**
	 * Makes SAUVOLA_IMAGES Sauvola images of the bitmap, for k evenly spaced from kFactor1 to
	 * kFactor2, keeps them for GetSauvolaImage and puts the middle one (k halfway) in place.
	 */
	static int MultiSauvolaBinarize(long bitmap, int windowSize, int rFactor, double kFactor1, double kFactor2, int flags) {
		ltkrn.Bitmap entry = ltkrn.getBitmap(bitmap);
		if (entry == null || entry.image == null || windowSize < 1 || rFactor <= 0) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int[][] gray = StandInAnalysis.gray(entry.image);
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		for (int n = 0; n < SAUVOLA_IMAGES; n++) {
			double k = kFactor1 + (kFactor2 - kFactor1) * n / (SAUVOLA_IMAGES - 1);
			BufferedImage result = ltkrn.copyImage(entry.image);
			binarize(result, StandInAnalysis.sauvola(gray, windowSize, k, rFactor));
			images.add(result);
		}
		_sauvolaImages.put(entry, images);
		entry.image = ltkrn.copyImage(images.get(SAUVOLA_IMAGES / 2));
		return L_ERROR.SUCCESS.getValue();
	}

	/** Puts Sauvola image number sauvolaNumber that MultiSauvolaBinarize made for the bitmap in place. */
	static int GetSauvolaImage(long bitmap, int sauvolaNumber) {
		ltkrn.Bitmap entry = ltkrn.getBitmap(bitmap);
		List<BufferedImage> images = entry == null ? null : _sauvolaImages.get(entry);
		if (images == null || sauvolaNumber < 0 || sauvolaNumber >= images.size()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		entry.image = ltkrn.copyImage(images.get(sauvolaNumber));
		return L_ERROR.SUCCESS.getValue();
	}

	/** The window of the text binarization, larger than a text stroke. */
	private static final int DOCUMENT_WINDOW = 15;

	/** How much darker than its window's mean a pixel must be to count as text. */
	private static final int DOCUMENT_CONTRAST = 10;

	/**
	 * Binarizes a document to black and white. Favouring graphics, the dark pixels by Otsu's
	 * global threshold turn black, so filled areas stay filled. Favouring text, a pixel turns
	 * black when it is darker by DOCUMENT_CONTRAST than the mean of the DOCUMENT_WINDOW window
	 * around it: strokes stay, an uneven background turns white and filled areas wider than the
	 * window keep only their rims.
	 */
	static int IntModAutoDocumentBinarization(long bitmap, int flags, boolean favorGraphics) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		if (favorGraphics) {
			binarize(image, StandInAnalysis.dark(image));
			return L_ERROR.SUCCESS.getValue();
		}
		int[][] gray = StandInAnalysis.gray(image);
		double[][] mean = new double[gray.length][];
		StandInAnalysis.localStats(gray, DOCUMENT_WINDOW, mean, null);
		boolean[][] black = new boolean[gray.length][];
		for (int y = 0; y < gray.length; y++) {
			black[y] = new boolean[gray[y].length];
			for (int x = 0; x < gray[y].length; x++) {
				black[y][x] = gray[y][x] < mean[y][x] - DOCUMENT_CONTRAST;
			}
		}
		binarize(image, black);
		return L_ERROR.SUCCESS.getValue();
	}

	/** The window over which RemoveBackground takes the local background level. */
	private static final int BACKGROUND_WINDOW = 31;

	/**
	 * Evens out the background: the local background level of a pixel is the brightest gray in
	 * the BACKGROUND_WINDOW window around it, and a pixel whose gray reaches uBGRemovaleFactor
	 * thousandths of that level is background and turns white; darker content is kept as it is.
	 */
	static int RemoveBackground(long bitmap, REMOVEBACKGROUNDINFO info, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || info == null || info.uBGRemovaleFactor < 1 || info.uBGRemovaleFactor > 1000) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int[][] gray = StandInAnalysis.gray(image);
		int height = gray.length;
		int width = image.getWidth();
		int half = BACKGROUND_WINDOW / 2;
		int[][] rowMax = new int[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				for (int wx = Math.max(0, x - half); wx <= Math.min(width - 1, x + half); wx++) {
					rowMax[y][x] = Math.max(rowMax[y][x], gray[y][wx]);
				}
			}
		}
		int max = maxSample(image);
		WritableRaster out = image.getRaster();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int background = 0;
				for (int wy = Math.max(0, y - half); wy <= Math.min(height - 1, y + half); wy++) {
					background = Math.max(background, rowMax[wy][x]);
				}
				if (gray[y][x] * 1000 >= info.uBGRemovaleFactor * background) {
					setAllBands(out, x, y, max);
				}
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Joins 4-neighbouring pixels whose samples differ by at most lambda in every band into
	 * regions, and gives each region its mean samples.
	 */
	static int LambdaConnectedness(long bitmap, int lambda) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || lambda < 0) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		WritableRaster raster = image.getRaster();
		int width = image.getWidth();
		int height = image.getHeight();
		int bands = raster.getNumBands();
		boolean[][] done = new boolean[height][width];
		int[][] steps = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int y0 = 0; y0 < height; y0++) {
			for (int x0 = 0; x0 < width; x0++) {
				if (done[y0][x0]) {
					continue;
				}
				List<int[]> region = new ArrayList<int[]>();
				long[] sums = new long[bands];
				done[y0][x0] = true;
				region.add(new int[] { x0, y0 });
				for (int n = 0; n < region.size(); n++) {
					int[] p = region.get(n);
					for (int b = 0; b < bands; b++) {
						sums[b] += raster.getSample(p[0], p[1], b);
					}
					for (int[] step : steps) {
						int x = p[0] + step[0];
						int y = p[1] + step[1];
						if (x < 0 || y < 0 || x >= width || y >= height || done[y][x]) {
							continue;
						}
						boolean near = true;
						for (int b = 0; b < bands; b++) {
							near &= Math.abs(raster.getSample(x, y, b) - raster.getSample(p[0], p[1], b)) <= lambda;
						}
						if (near) {
							done[y][x] = true;
							region.add(new int[] { x, y });
						}
					}
				}
				// The means are set once the region is closed, so it grows on the original samples.
				for (int[] p : region) {
					for (int b = 0; b < bands; b++) {
						raster.setSample(p[0], p[1], b, (int) Math.round((double) sums[b] / region.size()));
					}
				}
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Converts a signed 16-bit gray bitmap (samples read as two's complement) to unsigned and
	 * clears its signed flag. By type (the SHIFT_* codes): 0 adds 32768, so 0 comes to the middle;
	 * 1 subtracts the smallest value; 2 sets negative values to 0; 3 stretches the data's range
	 * from its smallest to its largest value over 0 to 65535; 4 stretches the values from 0 to the
	 * largest over 0 to 65535, negative values, outside that range, turning 0.
	 */
	static int ConvertBitmapSignedToUnsigned(long bitmap, int type, int flags) {
		ltkrn.Bitmap entry = ltkrn.getBitmap(bitmap);
		if (!isGray16(entry) || !entry.signed || type < DefineConstants.SHIFT_ZERO_TO_CENTER
				|| type > DefineConstants.SHIFT_RANGE_PROCESS_OUTSIDE) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		WritableRaster raster = entry.image.getRaster();
		int width = raster.getWidth();
		int height = raster.getHeight();
		int low = Integer.MAX_VALUE;
		int high = Integer.MIN_VALUE;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int value = (short) raster.getSample(x, y, 0);
				low = Math.min(low, value);
				high = Math.max(high, value);
			}
		}
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int value = (short) raster.getSample(x, y, 0);
				int result;
				switch (type) {
				case DefineConstants.SHIFT_ZERO_TO_CENTER:
					result = value + 32768;
					break;
				case DefineConstants.SHIFT_MIN_TO_ZERO:
					result = value - low;
					break;
				case DefineConstants.SHIFT_NEG_TO_ZERO:
					result = Math.max(0, value);
					break;
				case DefineConstants.SHIFT_RANGE_ONLY:
					result = high == low ? 0 : (int) ((long) (value - low) * 65535 / (high - low));
					break;
				default:
					result = high <= 0 ? 0 : (int) ((long) Math.max(0, value) * 65535 / high);
					break;
				}
				raster.setSample(x, y, 0, result);
			}
		}
		entry.signed = false;
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Converts an unsigned 16-bit gray bitmap to signed (samples stored as two's complement) and
	 * sets its signed flag. By type (the PROCESS_* codes): PROCESS_RANGE_ONLY maps the whole
	 * unsigned range onto the signed range by subtracting 32768 (the reverse of
	 * SHIFT_ZERO_TO_CENTER); PROCESS_OUTSIDE_RANGE keeps the values that fit the signed range and
	 * sets those above it to 32767.
	 */
	static int ConvertBitmapUnsignedToSigned(long bitmap, int type) {
		ltkrn.Bitmap entry = ltkrn.getBitmap(bitmap);
		if (!isGray16(entry) || entry.signed
				|| (type != DefineConstants.PROCESS_RANGE_ONLY && type != DefineConstants.PROCESS_OUTSIDE_RANGE)) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		WritableRaster raster = entry.image.getRaster();
		for (int y = 0; y < raster.getHeight(); y++) {
			for (int x = 0; x < raster.getWidth(); x++) {
				int value = raster.getSample(x, y, 0);
				int result = type == DefineConstants.PROCESS_RANGE_ONLY ? value - 32768 : Math.min(value, 32767);
				raster.setSample(x, y, 0, result & 0xFFFF);
			}
		}
		entry.signed = true;
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Draws Fourier transform data (width by height values, data[x][y]) into a bitmap of that
	 * size, in gray: the magnitude (DSP_FT_MAG) or the phase (DSP_FT_PHS, -pi to pi) of each value,
	 * scaled from 0 up to the largest magnitude or over -pi to pi to the bitmap's levels.
	 * DSP_FT_LOG takes the magnitude as log(1 + magnitude); DSP_FT_NORM moves the value at (0, 0)
	 * to the centre of the bitmap.
	 */
	static int FTDisplayBitmap(long bitmap, int width, int height, LCOMPLEX[][] data, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		boolean magnitude = (flags & DefineConstants.DSP_FT_MAG) != 0;
		boolean phase = (flags & DefineConstants.DSP_FT_PHS) != 0;
		if (image == null || data == null || magnitude == phase || width < 1 || height < 1
				|| image.getWidth() != width || image.getHeight() != height || data.length != width) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		double[][] values = new double[width][height];
		double largest = 0;
		for (int x = 0; x < width; x++) {
			if (data[x] == null || data[x].length != height) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			for (int y = 0; y < height; y++) {
				LCOMPLEX c = data[x][y];
				if (phase) {
					values[x][y] = (Math.atan2(c.i, c.r) + Math.PI) / (2 * Math.PI);
				} else {
					values[x][y] = Math.hypot(c.r, c.i);
					if ((flags & DefineConstants.DSP_FT_LOG) != 0) {
						values[x][y] = Math.log1p(values[x][y]);
					}
					largest = Math.max(largest, values[x][y]);
				}
			}
		}
		boolean centred = (flags & DefineConstants.DSP_FT_NORM) != 0;
		int max = maxSample(image);
		WritableRaster out = image.getRaster();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double value = centred ? values[(x + width - width / 2) % width][(y + height - height / 2) % height]
						: values[x][y];
				double scaled = phase ? value : largest == 0 ? 0 : value / largest;
				setAllBands(out, x, y, (int) Math.round(scaled * max));
			}
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/** The largest sample of the image's bands: 1, 255 or 65535. */
	private static int maxSample(BufferedImage image) {
		return (1 << image.getColorModel().getComponentSize(0)) - 1;
	}

	/** Sets every band of a pixel to the value. */
	private static void setAllBands(WritableRaster raster, int x, int y, int value) {
		for (int b = 0; b < raster.getNumBands(); b++) {
			raster.setSample(x, y, b, value);
		}
	}

	/** The 8 neighbours of a sample (fewer at the edges), sorted. */
	private static int[] neighbours(Raster raster, int x, int y, int band) {
		int[] values = new int[8];
		int n = 0;
		for (int ny = Math.max(0, y - 1); ny <= Math.min(raster.getHeight() - 1, y + 1); ny++) {
			for (int nx = Math.max(0, x - 1); nx <= Math.min(raster.getWidth() - 1, x + 1); nx++) {
				if (nx != x || ny != y) {
					values[n++] = raster.getSample(nx, ny, band);
				}
			}
		}
		values = Arrays.copyOf(values, n);
		Arrays.sort(values);
		return values;
	}

	/** Writes black (0) where the mask is set and white elsewhere, in every band. */
	private static void binarize(BufferedImage image, boolean[][] black) {
		int max = maxSample(image);
		WritableRaster out = image.getRaster();
		for (int y = 0; y < black.length; y++) {
			for (int x = 0; x < black[y].length; x++) {
				setAllBands(out, x, y, black[y][x] ? 0 : max);
			}
		}
	}

	/** Whether a bitmap entry holds one-band 16-bit gray pixels. */
	private static boolean isGray16(ltkrn.Bitmap entry) {
		return entry != null && entry.image != null && entry.image.getRaster().getNumBands() == 1
				&& entry.image.getColorModel().getComponentSize(0) == 16;
	}
}

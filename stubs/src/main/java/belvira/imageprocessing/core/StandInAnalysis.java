package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import belvira.LeadPoint;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: the plain page analysis that its functions share (a
 * gray view of a bitmap, Otsu's threshold, connected components of dark pixels, text lines and
 * words from those components, projections, a page's outer corners and a bilinear warp).
 */
public final class StandInAnalysis {
	private StandInAnalysis() {
	}

	/** A connected component of dark pixels: its bounds (right and bottom exclusive) and size. */
	public static final class Blob {
		public int left = Integer.MAX_VALUE;
		public int top = Integer.MAX_VALUE;
		public int right;
		public int bottom;
		public int count;

		public int width() {
			return right - left;
		}

		public int height() {
			return bottom - top;
		}

		public LeadRect bounds() {
			return LeadRect.fromLTRB(left, top, right, bottom);
		}
	}

	/** The gray level (0 to 255) of every pixel, indexed [y][x]. */
	public static int[][] gray(BufferedImage image) {
		WritableRaster raster = image.getRaster();
		int bands = raster.getNumBands();
		int max = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
		int[][] result = new int[image.getHeight()][image.getWidth()];
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int value;
				if (bands >= 3) {
					// Rasters of 24-bit images give red, green, blue in band order.
					value = (raster.getSample(x, y, 0) * 299 + raster.getSample(x, y, 1) * 587
							+ raster.getSample(x, y, 2) * 114) / 1000;
				} else {
					value = raster.getSample(x, y, 0) * 255 / max;
				}
				result[y][x] = value;
			}
		}
		return result;
	}

	/** The 256-bin histogram of a gray view. */
	public static int[] histogram(int[][] gray) {
		int[] histogram = new int[256];
		for (int[] row : gray) {
			for (int value : row) {
				histogram[value]++;
			}
		}
		return histogram;
	}

	/**
	 * Otsu's threshold of a histogram: the level that best splits it in two classes; values at or
	 * below it form the dark class.
	 */
	public static int otsu(int[] histogram, int from, int to) {
		long total = 0;
		long sum = 0;
		for (int i = from; i <= to; i++) {
			total += histogram[i];
			sum += (long) i * histogram[i];
		}
		long weightDark = 0;
		long sumDark = 0;
		double best = -1;
		int threshold = from;
		for (int t = from; t < to; t++) {
			weightDark += histogram[t];
			sumDark += (long) t * histogram[t];
			long weightLight = total - weightDark;
			if (weightDark == 0 || weightLight == 0) {
				continue;
			}
			double meanDark = (double) sumDark / weightDark;
			double meanLight = (double) (sum - sumDark) / weightLight;
			double between = (double) weightDark * weightLight * (meanDark - meanLight) * (meanDark - meanLight);
			if (between > best) {
				best = between;
				threshold = t;
			}
		}
		return threshold;
	}

	/**
	 * Otsu's threshold of a gray view over the levels it uses, or -1 when it has only one level.
	 */
	public static int otsuThreshold(int[][] gray) {
		int[] histogram = histogram(gray);
		int low = 0;
		int high = 255;
		while (low < 255 && histogram[low] == 0) {
			low++;
		}
		while (high > 0 && histogram[high] == 0) {
			high--;
		}
		return low < high ? otsu(histogram, low, high) : -1;
	}

	/**
	 * The dark pixels of a bitmap, indexed [y][x]: those at or below Otsu's threshold. A page of
	 * one level has none.
	 */
	public static boolean[][] dark(BufferedImage image) {
		int[][] gray = gray(image);
		int threshold = otsuThreshold(gray);
		boolean[][] mask = new boolean[gray.length][gray.length == 0 ? 0 : gray[0].length];
		for (int y = 0; y < gray.length; y++) {
			for (int x = 0; x < gray[y].length; x++) {
				mask[y][x] = gray[y][x] <= threshold;
			}
		}
		return mask;
	}

	/**
	 * The mean and, when std is given, the standard deviation of the gray levels in the size by
	 * size window around each pixel (clipped at the edges), from integral images; both indexed
	 * [y][x] and filled row by row into the given arrays.
	 */
	public static void localStats(int[][] gray, int size, double[][] mean, double[][] std) {
		int height = gray.length;
		int width = height == 0 ? 0 : gray[0].length;
		double[][] sum = new double[height + 1][width + 1];
		double[][] squares = new double[height + 1][width + 1];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double g = gray[y][x];
				sum[y + 1][x + 1] = sum[y][x + 1] + sum[y + 1][x] - sum[y][x] + g;
				squares[y + 1][x + 1] = squares[y][x + 1] + squares[y + 1][x] - squares[y][x] + g * g;
			}
		}
		for (int y = 0; y < height; y++) {
			mean[y] = new double[width];
			if (std != null) {
				std[y] = new double[width];
			}
			int top = Math.max(0, y - size / 2);
			int bottom = Math.min(height, y + (size - 1) / 2 + 1);
			for (int x = 0; x < width; x++) {
				int left = Math.max(0, x - size / 2);
				int right = Math.min(width, x + (size - 1) / 2 + 1);
				double n = (double) (bottom - top) * (right - left);
				double m = (sum[bottom][right] - sum[top][right] - sum[bottom][left] + sum[top][left]) / n;
				mean[y][x] = m;
				if (std != null) {
					double q = (squares[bottom][right] - squares[top][right] - squares[bottom][left] + squares[top][left]) / n;
					std[y][x] = Math.sqrt(Math.max(0, q - m * m));
				}
			}
		}
	}

	/** The black pixels by Sauvola's rule, indexed [y][x]. */
	public static boolean[][] sauvola(int[][] gray, int size, double k, int r) {
		double[][] mean = new double[gray.length][];
		double[][] std = new double[gray.length][];
		localStats(gray, size, mean, std);
		boolean[][] black = new boolean[gray.length][];
		for (int y = 0; y < gray.length; y++) {
			black[y] = new boolean[gray[y].length];
			for (int x = 0; x < gray[y].length; x++) {
				black[y][x] = gray[y][x] <= mean[y][x] * (1 + k * (std[y][x] / r - 1));
			}
		}
		return black;
	}

	/**
	 * The 8-connected components of a mask, in the order their first pixel is met (top to bottom,
	 * left to right); labels, when given as an array of the mask's size, receives each pixel's
	 * component number plus one.
	 */
	public static List<Blob> components(boolean[][] mask, int[][] labels) {
		int height = mask.length;
		int width = height == 0 ? 0 : mask[0].length;
		int[][] label = labels != null ? labels : new int[height][width];
		List<Blob> blobs = new ArrayList<Blob>();
		ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (!mask[y][x] || label[y][x] != 0) {
					continue;
				}
				Blob blob = new Blob();
				blobs.add(blob);
				label[y][x] = blobs.size();
				queue.add(new int[] { x, y });
				while (!queue.isEmpty()) {
					int[] p = queue.poll();
					blob.count++;
					blob.left = Math.min(blob.left, p[0]);
					blob.top = Math.min(blob.top, p[1]);
					blob.right = Math.max(blob.right, p[0] + 1);
					blob.bottom = Math.max(blob.bottom, p[1] + 1);
					for (int dy = -1; dy <= 1; dy++) {
						for (int dx = -1; dx <= 1; dx++) {
							int nx = p[0] + dx;
							int ny = p[1] + dy;
							if (nx >= 0 && ny >= 0 && nx < width && ny < height && mask[ny][nx] && label[ny][nx] == 0) {
								label[ny][nx] = blobs.size();
								queue.add(new int[] { nx, ny });
							}
						}
					}
				}
			}
		}
		return blobs;
	}

	/**
	 * Groups blobs into text lines: blobs whose vertical ranges overlap share a line. Lines come
	 * top to bottom, each with its blobs left to right.
	 */
	public static List<List<Blob>> textLines(List<Blob> blobs) {
		List<Blob> sorted = new ArrayList<Blob>(blobs);
		sorted.sort(Comparator.comparingInt((Blob b) -> b.top));
		List<List<Blob>> lines = new ArrayList<List<Blob>>();
		int lineBottom = -1;
		for (Blob blob : sorted) {
			if (lines.isEmpty() || blob.top >= lineBottom) {
				lines.add(new ArrayList<Blob>());
				lineBottom = blob.bottom;
			} else {
				lineBottom = Math.max(lineBottom, blob.bottom);
			}
			lines.get(lines.size() - 1).add(blob);
		}
		for (List<Blob> line : lines) {
			line.sort(Comparator.comparingInt((Blob b) -> b.left));
		}
		return lines;
	}

	/** The union of the bounds of some blobs. */
	public static LeadRect union(List<Blob> blobs) {
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (Blob blob : blobs) {
			left = Math.min(left, blob.left);
			top = Math.min(top, blob.top);
			right = Math.max(right, blob.right);
			bottom = Math.max(bottom, blob.bottom);
		}
		return blobs.isEmpty() ? LeadRect.getEmpty() : LeadRect.fromLTRB(left, top, right, bottom);
	}

	/**
	 * Splits a text line (blobs left to right) into words: a horizontal gap wider than maxGap
	 * starts a new word.
	 */
	public static List<List<Blob>> words(List<Blob> line, int maxGap) {
		List<List<Blob>> words = new ArrayList<List<Blob>>();
		int right = Integer.MIN_VALUE;
		for (Blob blob : line) {
			if (words.isEmpty() || blob.left - right > maxGap) {
				words.add(new ArrayList<Blob>());
			}
			words.get(words.size() - 1).add(blob);
			right = Math.max(right, blob.right);
		}
		return words;
	}

	/** The middle value of a list (the upper one of an even count), or 0 for an empty list. */
	public static int median(List<Integer> values) {
		if (values.isEmpty()) {
			return 0;
		}
		List<Integer> sorted = new ArrayList<Integer>(values);
		sorted.sort(null);
		return sorted.get(sorted.size() / 2);
	}

	/** Turns every pixel of a mask over, in place. */
	public static void invert(boolean[][] mask) {
		for (boolean[] row : mask) {
			for (int x = 0; x < row.length; x++) {
				row[x] = !row[x];
			}
		}
	}

	/**
	 * The document in a picture, indexed [y][x]: the light pixels when the picture's border is
	 * mostly dark (a page on a dark background), else the dark ones.
	 */
	public static boolean[][] document(BufferedImage image) {
		boolean[][] mask = dark(image);
		int width = image.getWidth();
		int height = image.getHeight();
		int border = 0;
		for (int x = 0; x < width; x++) {
			border += (mask[0][x] ? 1 : 0) + (mask[height - 1][x] ? 1 : 0);
		}
		for (int y = 0; y < height; y++) {
			border += (mask[y][0] ? 1 : 0) + (mask[y][width - 1] ? 1 : 0);
		}
		if (border > width + height) {
			invert(mask);
		}
		return mask;
	}

	/** The number of dark pixels in each row of a mask. */
	public static int[] rowProjection(boolean[][] mask) {
		int[] rows = new int[mask.length];
		for (int y = 0; y < mask.length; y++) {
			for (boolean value : mask[y]) {
				rows[y] += value ? 1 : 0;
			}
		}
		return rows;
	}

	/** The number of dark pixels in each column of a mask. */
	public static int[] columnProjection(boolean[][] mask) {
		int[] columns = new int[mask.length == 0 ? 0 : mask[0].length];
		for (boolean[] row : mask) {
			for (int x = 0; x < row.length; x++) {
				columns[x] += row[x] ? 1 : 0;
			}
		}
		return columns;
	}

	/**
	 * The outer corners of the content of a mask: top-left, top-right, bottom-right, bottom-left;
	 * null when the mask is empty.
	 */
	public static LeadPoint[] outerCorners(boolean[][] mask) {
		LeadPoint[] corners = null;
		int[] best = new int[4];
		for (int y = 0; y < mask.length; y++) {
			for (int x = 0; x < mask[y].length; x++) {
				if (!mask[y][x]) {
					continue;
				}
				int[] scores = { -x - y, x - y, x + y, y - x };
				if (corners == null) {
					corners = new LeadPoint[4];
					for (int i = 0; i < 4; i++) {
						corners[i] = new LeadPoint(x, y);
						best[i] = scores[i];
					}
				}
				for (int i = 0; i < 4; i++) {
					if (scores[i] > best[i]) {
						best[i] = scores[i];
						corners[i] = new LeadPoint(x, y);
					}
				}
			}
		}
		return corners;
	}

	/** A new image of the same type as another, of the given size. */
	public static BufferedImage newLike(BufferedImage image, int width, int height) {
		return new BufferedImage(image.getColorModel(), image.getRaster().createCompatibleWritableRaster(width, height),
				image.isAlphaPremultiplied(), null);
	}

	/**
	 * Warps the quadrilateral with corners top-left, top-right, bottom-right, bottom-left into an
	 * upright rectangle as wide and high as its longer opposite sides; null when that is less than
	 * 2 by 2 pixels.
	 */
	public static BufferedImage deskew(BufferedImage source, LeadPoint[] c) {
		int width = (int) Math.round(Math.max(distance(c[0], c[1]), distance(c[3], c[2]))) + 1;
		int height = (int) Math.round(Math.max(distance(c[0], c[3]), distance(c[1], c[2]))) + 1;
		return width < 2 || height < 2 ? null : warp(source, c, width, height);
	}

	private static double distance(LeadPoint a, LeadPoint b) {
		return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
	}

	/**
	 * Maps the quadrilateral with corners top-left, top-right, bottom-right, bottom-left onto a
	 * new width by height image, by bilinear interpolation of the corners; each output pixel takes
	 * its source pixel's samples, and points outside the source are left white.
	 */
	public static BufferedImage warp(BufferedImage source, LeadPoint[] corners, int width, int height) {
		BufferedImage result = newLike(source, width, height);
		WritableRaster in = source.getRaster();
		WritableRaster out = result.getRaster();
		int bands = in.getNumBands();
		int white = (1 << in.getSampleModel().getSampleSize(0)) - 1;
		for (int y = 0; y < height; y++) {
			double v = height > 1 ? (double) y / (height - 1) : 0;
			for (int x = 0; x < width; x++) {
				double u = width > 1 ? (double) x / (width - 1) : 0;
				double sx = (1 - u) * (1 - v) * corners[0].getX() + u * (1 - v) * corners[1].getX()
						+ u * v * corners[2].getX() + (1 - u) * v * corners[3].getX();
				double sy = (1 - u) * (1 - v) * corners[0].getY() + u * (1 - v) * corners[1].getY()
						+ u * v * corners[2].getY() + (1 - u) * v * corners[3].getY();
				int ix = (int) Math.round(sx);
				int iy = (int) Math.round(sy);
				boolean inside = ix >= 0 && iy >= 0 && ix < source.getWidth() && iy < source.getHeight();
				for (int b = 0; b < bands; b++) {
					out.setSample(x, y, b, inside ? in.getSample(ix, iy, b) : white);
				}
			}
		}
		return result;
	}
}

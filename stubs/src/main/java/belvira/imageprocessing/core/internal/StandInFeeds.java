package belvira.imageprocessing.core.internal;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.imageprocessing.core.StandInAnalysis;
import belvira.ltkrn;

/**
 * Stand-in for the native imaging engine: the binary-feed and best-frame engines, computed plainly in Java from the bitmap.
 * A binary feed keeps the gray levels of the frames fed, each aligned on the first frame by the
 * centroid of its document (a light page on a dark background, or the dark content on a light
 * one); its result is their mean, binarized, and a visibility image telling how many frames saw
 * each pixel. A frame's score is the sharpness (mean squared Laplacian) inside the document's four
 * outer corners.
 */
public final class StandInFeeds {
	/** Sauvola's factor and standard-deviation range, for the smart binarization. */
	private static final double SAUVOLA_K = 0.2;
	private static final int SAUVOLA_R = 128;

	/** A frame fed: its gray levels and the offset that moves it onto the first frame. */
	private static final class Frame {
		final int[][] gray;
		final int dx;
		final int dy;

		Frame(int[][] gray, int dx, int dy) {
			this.gray = gray;
			this.dx = dx;
			this.dy = dy;
		}
	}

	/** A binary feed engine: the frames fed so far and the first frame's size and centroid. */
	private static final class Feed {
		final List<Frame> frames = new ArrayList<Frame>();
		int width;
		int height;
		double[] centroid;
	}

	private StandInFeeds() {
	}

	private static int success() {
		return L_ERROR.SUCCESS.getValue();
	}

	private static int invalid() {
		return L_ERROR.ERROR_INV_PARAMETER.getValue();
	}

	/** Makes a feed engine from a machine-learning engine handle. */
	public static int CreateBinaryFeedEngine(long[] handle, long mlEngine) {
		if (handle == null || handle.length < 1 || ltkrn.getObject(mlEngine, byte[].class) == null) {
			return invalid();
		}
		handle[0] = ltkrn.putObject(new Feed());
		return success();
	}

	public static int DestroyBinaryFeedEngine(long handle) {
		if (ltkrn.getObject(handle, Feed.class) == null) {
			return invalid();
		}
		ltkrn.freeObject(handle);
		return success();
	}

	/**
	 * Adds a frame to the feed until it holds nMaxFrames; status[0] gets SUCCESS while more frames
	 * are wanted, COMPLETED once the feed is full (later frames are not added) and
	 * NO_CARD_DETECTED for a frame without a document (not added).
	 */
	public static int BinaryFeedBitmap(long bitmap, long handle, Object options, int[] status) {
		Feed feed = ltkrn.getObject(handle, Feed.class);
		BufferedImage image = ltkrn.getImage(bitmap);
		if (feed == null || image == null || !(options instanceof BINARYFEEDOPTIONSStruct) || status == null
				|| status.length < 1 || ((BINARYFEEDOPTIONSStruct) options).nMaxFrames < 1) {
			return invalid();
		}
		int maxFrames = ((BINARYFEEDOPTIONSStruct) options).nMaxFrames;
		if (feed.frames.size() >= maxFrames) {
			status[0] = BinaryFeedStatus.COMPLETED.getValue();
			return success();
		}
		double[] centroid = centroid(StandInAnalysis.document(image));
		if (centroid == null) {
			status[0] = BinaryFeedStatus.NO_CARD_DETECTED.getValue();
			return success();
		}
		if (feed.frames.isEmpty()) {
			feed.width = image.getWidth();
			feed.height = image.getHeight();
			feed.centroid = centroid;
		}
		feed.frames.add(new Frame(StandInAnalysis.gray(image), (int) Math.round(feed.centroid[0] - centroid[0]),
				(int) Math.round(feed.centroid[1] - centroid[1])));
		status[0] = (feed.frames.size() >= maxFrames ? BinaryFeedStatus.COMPLETED : BinaryFeedStatus.SUCCESS)
				.getValue();
		return success();
	}

	/**
	 * Combines the frames fed on the first frame's area: ResultBitmap gets the mean of the aligned
	 * frames binarized (1-bit; pixels no frame saw are white), VisibilityBitmap an 8-bit gray image
	 * whose level is 255 times the share of the frames that saw each pixel. FAILURE when no frame
	 * was fed.
	 */
	public static int GetBinaryFeedResult(long handle, Object result, Object options) {
		Feed feed = ltkrn.getObject(handle, Feed.class);
		if (feed == null || !(result instanceof BINARYFEEDRESULTStruct) || !(options instanceof BINARIZEOPTIONSStruct)
				|| BinaryFeedResultMethod.forValue(((BINARIZEOPTIONSStruct) options).BinaryMethod) == null) {
			return invalid();
		}
		if (feed.frames.isEmpty()) {
			return L_ERROR.FAILURE.getValue();
		}
		int[][] sum = new int[feed.height][feed.width];
		int[][] count = new int[feed.height][feed.width];
		for (Frame frame : feed.frames) {
			for (int y = 0; y < frame.gray.length; y++) {
				for (int x = 0; x < frame.gray[y].length; x++) {
					int rx = x + frame.dx;
					int ry = y + frame.dy;
					if (rx >= 0 && ry >= 0 && rx < feed.width && ry < feed.height) {
						sum[ry][rx] += frame.gray[y][x];
						count[ry][rx]++;
					}
				}
			}
		}
		BufferedImage visibility = new BufferedImage(feed.width, feed.height, BufferedImage.TYPE_BYTE_GRAY);
		for (int y = 0; y < feed.height; y++) {
			for (int x = 0; x < feed.width; x++) {
				sum[y][x] = count[y][x] == 0 ? 255 : sum[y][x] / count[y][x];
				visibility.getRaster().setSample(x, y, 0, 255 * count[y][x] / feed.frames.size());
			}
		}
		BufferedImage binary = new BufferedImage(feed.width, feed.height, BufferedImage.TYPE_BYTE_BINARY);
		int ret = binarize(sum, ((BINARIZEOPTIONSStruct) options).BinaryMethod, false, binary);
		if (ret != success()) {
			return ret;
		}
		BINARYFEEDRESULTStruct feedResult = (BINARYFEEDRESULTStruct) result;
		feedResult.ResultBitmap = ltkrn.AllocBitmapHandle();
		ltkrn.setImage(feedResult.ResultBitmap, binary);
		feedResult.VisibilityBitmap = ltkrn.AllocBitmapHandle();
		ltkrn.setImage(feedResult.VisibilityBitmap, visibility);
		return success();
	}

	/**
	 * Binarizes one bitmap into the result handle (1-bit), reporting progress to the status
	 * callback row by row; a callback's code other than SUCCESS stops it with that code and leaves
	 * the result unallocated.
	 */
	public static int BinarizeBitmap(long bitmap, long result, long mlEngine, Object options) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || ltkrn.getBitmap(result) == null || ltkrn.getObject(mlEngine, byte[].class) == null
				|| !(options instanceof BINARIZEOPTIONSStruct)
				|| BinaryFeedResultMethod.forValue(((BINARIZEOPTIONSStruct) options).BinaryMethod) == null) {
			return invalid();
		}
		BufferedImage binary = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
		int ret = binarize(StandInAnalysis.gray(image), ((BINARIZEOPTIONSStruct) options).BinaryMethod, true, binary);
		if (ret == success()) {
			ltkrn.setImage(result, binary);
		}
		return ret;
	}

	/**
	 * Writes the gray levels binarized into a 1-bit image: DEFAULT by Otsu's threshold of the whole
	 * image (an image of one level comes out white), SMART by Sauvola's local threshold over a
	 * window around each pixel, which follows uneven lighting.
	 */
	private static int binarize(int[][] gray, int method, boolean report, BufferedImage out) {
		int width = out.getWidth();
		int height = out.getHeight();
		boolean smart = method == BinaryFeedResultMethod.SMART.getValue();
		int half = Math.max(7, Math.min(width, height) / 16);
		boolean[][] black = smart ? StandInAnalysis.sauvola(gray, 2 * half + 1, SAUVOLA_K, SAUVOLA_R) : null;
		int threshold = smart ? 0 : StandInAnalysis.otsuThreshold(gray);
		WritableRaster raster = out.getRaster();
		for (int y = 0; y < height; y++) {
			if (report) {
				int ret = ltkrn.reportStatus(y * 100 / height);
				if (ret != success()) {
					return ret;
				}
			}
			for (int x = 0; x < width; x++) {
				raster.setSample(x, y, 0, (smart ? black[y][x] : gray[y][x] <= threshold) ? 0 : 1);
			}
		}
		return report ? ltkrn.reportStatus(100) : success();
	}

	/** The mean position (x, y) of the pixels of a mask, or null when it has none. */
	private static double[] centroid(boolean[][] mask) {
		double sumX = 0;
		double sumY = 0;
		long n = 0;
		for (int y = 0; y < mask.length; y++) {
			for (int x = 0; x < mask[y].length; x++) {
				if (mask[y][x]) {
					sumX += x;
					sumY += y;
					n++;
				}
			}
		}
		return n == 0 ? null : new double[] { sumX / n, sumY / n };
	}

	/** The four deskew corners of a score structure, or null when they are not four points. */
	private static LeadPoint[] corners(PERSPECTIVEDESKEWOPTIONSStruct options) {
		if (options == null || options.ptCorners == null || options.ptCorners.length < 4) {
			return null;
		}
		return options.ptCorners;
	}

	/** Empties the deskew corners of the score structure. */
	public static int ResetScoreFrameInfo(Object scoreInfo) {
		LeadPoint[] corners = scoreInfo instanceof SCOREFRAMEINFOStruct
				? corners(((SCOREFRAMEINFOStruct) scoreInfo).PerspectiveDeskewOptions)
				: null;
		if (corners == null) {
			return invalid();
		}
		for (int i = 0; i < 4; i++) {
			corners[i] = new LeadPoint();
		}
		return success();
	}

	/**
	 * Scores a frame: its deskew corners are the outer corners of its document (top-left,
	 * top-right, bottom-right, bottom-left; all empty when it has none) and its score the mean
	 * squared 4-neighbour Laplacian inside their bounding box, so a sharp frame scores above a
	 * blurred one and a frame without a document scores 0.
	 */
	public static int ScoreFrameFeed(long bitmap, Object scoreInfo, double[] score) {
		BufferedImage image = ltkrn.getImage(bitmap);
		LeadPoint[] target = scoreInfo instanceof SCOREFRAMEINFOStruct
				? corners(((SCOREFRAMEINFOStruct) scoreInfo).PerspectiveDeskewOptions)
				: null;
		if (image == null || target == null || score == null || score.length < 1) {
			return invalid();
		}
		LeadPoint[] found = StandInAnalysis.outerCorners(StandInAnalysis.document(image));
		for (int i = 0; i < 4; i++) {
			target[i] = found == null ? new LeadPoint() : found[i].clone();
		}
		score[0] = 0;
		if (found == null) {
			return success();
		}
		int[][] gray = StandInAnalysis.gray(image);
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (LeadPoint p : found) {
			left = Math.min(left, p.getX());
			top = Math.min(top, p.getY());
			right = Math.max(right, p.getX());
			bottom = Math.max(bottom, p.getY());
		}
		double sum = 0;
		long n = 0;
		for (int y = top + 1; y < bottom; y++) {
			for (int x = left + 1; x < right; x++) {
				double laplacian = gray[y - 1][x] + gray[y + 1][x] + gray[y][x - 1] + gray[y][x + 1] - 4 * gray[y][x];
				sum += laplacian * laplacian;
				n++;
			}
		}
		score[0] = n == 0 ? 0 : sum / n;
		return success();
	}

	/**
	 * Warps the quadrilateral of the four corners (top-left, top-right, bottom-right, bottom-left)
	 * into an upright rectangle as wide as its longer horizontal side and as high as its longer
	 * vertical side; corners that span no area are an invalid parameter.
	 */
	public static int GetScoreFramePerspectiveDeskewBitmap(long bitmap, long resultBitmap, Object options) {
		BufferedImage image = ltkrn.getImage(bitmap);
		LeadPoint[] c = options instanceof PERSPECTIVEDESKEWOPTIONSStruct
				? corners((PERSPECTIVEDESKEWOPTIONSStruct) options)
				: null;
		if (image == null || ltkrn.getBitmap(resultBitmap) == null || c == null || c[0] == null || c[1] == null
				|| c[2] == null || c[3] == null) {
			return invalid();
		}
		BufferedImage deskewed = StandInAnalysis.deskew(image, c);
		if (deskewed == null) {
			return invalid();
		}
		ltkrn.setImage(resultBitmap, deskewed);
		return success();
	}
}

package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.ltkrn;
import belvira.imageprocessing.core.StandInAnalysis.Blob;

/**
 * Stand-in for the native imaging engine: document cleanup and detection, computed plainly in Java from the bitmap.
 * Regions handed out (hole and rake callbacks, a hole punch's single region) are handles from
 * ltkrn.putObject holding a boolean[][] mask of the page's size, [y][x], true inside the region.
 */
final class StandInCleanup {
	/** The resolution that size limits refer to; the stand-in's bitmaps carry none. */
	private static final int DEFAULT_DPI = 200;

	private StandInCleanup() {
	}

	private static int success() {
		return L_ERROR.SUCCESS.getValue();
	}

	private static int invalid() {
		return L_ERROR.ERROR_INV_PARAMETER.getValue();
	}

	/** Sets every sample of a pixel to white. */
	private static void whiten(BufferedImage image, int x, int y) {
		WritableRaster raster = image.getRaster();
		for (int b = 0; b < raster.getNumBands(); b++) {
			raster.setSample(x, y, b, (1 << raster.getSampleModel().getSampleSize(b)) - 1);
		}
	}

	/**
	 * Calls a native callback method of the command handed in, as the engine does; a listener's
	 * exception goes on to the caller.
	 */
	private static int callBack(Object target, Class<?> type, String name, Class<?>[] types, Object... args) {
		try {
			Method method = type.getDeclaredMethod(name, types);
			method.setAccessible(true);
			return (Integer) method.invoke(target, args);
		} catch (InvocationTargetException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			}
			if (ex.getCause() instanceof Error) {
				throw (Error) ex.getCause();
			}
			return L_ERROR.FAILURE.getValue();
		} catch (ReflectiveOperationException ex) {
			return L_ERROR.FAILURE.getValue();
		}
	}

	// Bitmap rects

	/**
	 * Splits the page's content by recursive cuts along white bands at least minGap wide (rows
	 * first, then columns): the blocks left are the black rects, the bands cut and the page
	 * margins the white rects.
	 */
	static int FindBitmapRects(long bitmap, BitmapRectsInfo rectsInfo) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || rectsInfo == null) {
			return invalid();
		}
		boolean[][] mask = StandInAnalysis.dark(image);
		int width = image.getWidth();
		int height = image.getHeight();
		int minGap = Math.max(4, Math.max(width, height) / 50);
		ArrayList<LeadRect> black = new ArrayList<LeadRect>();
		ArrayList<LeadRect> white = new ArrayList<LeadRect>();
		int[] content = trim(mask, 0, 0, width, height);
		if (content == null) {
			white.add(new LeadRect(0, 0, width, height));
		} else {
			int[][] margins = { { 0, 0, width, content[1] }, { 0, content[3], width, height },
					{ 0, content[1], content[0], content[3] }, { content[2], content[1], width, content[3] } };
			for (int[] m : margins) {
				if (m[2] - m[0] >= minGap && m[3] - m[1] >= minGap) {
					white.add(LeadRect.fromLTRB(m[0], m[1], m[2], m[3]));
				}
			}
			cut(mask, content, minGap, black, white);
		}
		rectsInfo._blackRects = black;
		rectsInfo._blackRectsCount = black.size();
		if (rectsInfo._isWhiteRects) {
			rectsInfo._whiteRects = white;
			rectsInfo._whiteRectsCount = white.size();
		}
		return success();
	}

	/** The bounds (left, top, right, bottom) of the dark pixels in a rectangle, or null. */
	private static int[] trim(boolean[][] mask, int left, int top, int right, int bottom) {
		int[] bounds = null;
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				if (mask[y][x]) {
					if (bounds == null) {
						bounds = new int[] { x, y, x + 1, y + 1 };
					}
					bounds[0] = Math.min(bounds[0], x);
					bounds[2] = Math.max(bounds[2], x + 1);
					bounds[3] = y + 1;
				}
			}
		}
		return bounds;
	}

	private static void cut(boolean[][] mask, int[] r, int minGap, List<LeadRect> black, List<LeadRect> white) {
		for (int pass = 0; pass < 2; pass++) {
			boolean rows = pass == 0;
			int from = rows ? r[1] : r[0];
			int to = rows ? r[3] : r[2];
			boolean[] empty = new boolean[to - from];
			for (int i = from; i < to; i++) {
				empty[i - from] = true;
				for (int j = rows ? r[0] : r[1]; j < (rows ? r[2] : r[3]) && empty[i - from]; j++) {
					empty[i - from] = !(rows ? mask[i][j] : mask[j][i]);
				}
			}
			List<int[]> gaps = new ArrayList<int[]>();
			for (int i = from; i < to; i++) {
				int start = i;
				while (i < to && empty[i - from]) {
					i++;
				}
				if (i - start >= minGap) {
					gaps.add(new int[] { start, i });
				}
			}
			if (gaps.isEmpty()) {
				continue;
			}
			int start = from;
			for (int k = 0; k <= gaps.size(); k++) {
				int end = k < gaps.size() ? gaps.get(k)[0] : to;
				int[] part = rows ? trim(mask, r[0], start, r[2], end) : trim(mask, start, r[1], end, r[3]);
				if (part != null) {
					cut(mask, part, minGap, black, white);
				}
				if (k < gaps.size()) {
					int[] g = gaps.get(k);
					white.add(rows ? LeadRect.fromLTRB(r[0], g[0], r[2], g[1]) : LeadRect.fromLTRB(g[0], r[1], g[1], r[3]));
					start = g[1];
				}
			}
			return;
		}
		black.add(LeadRect.fromLTRB(r[0], r[1], r[2], r[3]));
	}

	// Hole punches

	/**
	 * Finds round dark blobs (as wide as tall within a third, filling 65 to 90 percent of their
	 * bounds) in the outer sixth of the page on the chosen side (every side without USE_LOCATION).
	 * Their width and height lie within the struct's limits with USE_SIZE, else within 1/8 to 1/2
	 * inch at 200 DPI (USE_DPI changes nothing: the stand-in's bitmaps have no resolution of their
	 * own); with USE_COUNT and not USE_SIZE, a count outside the limits finds none. Each hole goes
	 * to the callback; NO_REMOVE keeps it, CANCEL stops with ERROR_USER_ABORT and no change.
	 */
	static int HolePunchRemoveBitmap(long bitmap, HolePunchStruct options, HolePunchRemoveCommand callback, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || options == null) {
			return invalid();
		}
		int f = options._uFlags;
		boolean useSize = (f & DefineConstants.HOLEPUNCH_USE_SIZE) != 0;
		boolean useCount = !useSize && (f & DefineConstants.HOLEPUNCH_USE_COUNT) != 0;
		boolean useLocation = (f & DefineConstants.HOLEPUNCH_USE_LOCATION) != 0;
		int minWidth = useSize ? options._iMinHoleWidth : DEFAULT_DPI / 8;
		int minHeight = useSize ? options._iMinHoleHeight : DEFAULT_DPI / 8;
		int maxWidth = useSize ? options._iMaxHoleWidth : DEFAULT_DPI / 2;
		int maxHeight = useSize ? options._iMaxHoleHeight : DEFAULT_DPI / 2;
		if (minWidth < 0 || minHeight < 0 || maxWidth < Math.max(1, minWidth) || maxHeight < Math.max(1, minHeight)
				|| useCount && (options._iMinHoleCount < 0 || options._iMaxHoleCount < options._iMinHoleCount)
				|| useLocation && (options._iLocation < DefineConstants.HOLEPUNCH_LEFT
						|| options._iLocation > DefineConstants.HOLEPUNCH_BOTTOM)) {
			return invalid();
		}
		int width = image.getWidth();
		int height = image.getHeight();
		boolean[][] mask = StandInAnalysis.dark(image);
		int[][] labels = new int[height][width];
		List<Blob> blobs = StandInAnalysis.components(mask, labels);
		List<Integer> holes = new ArrayList<Integer>();
		for (int i = 0; i < blobs.size(); i++) {
			Blob b = blobs.get(i);
			int w = b.width();
			int h = b.height();
			int area = w * h;
			boolean round = 3 * w <= 4 * h && 3 * h <= 4 * w && b.count * 100 >= area * 65 && b.count * 100 <= area * 90;
			boolean[] near = { b.right <= width / 6, b.left >= width - width / 6, b.bottom <= height / 6,
					b.top >= height - height / 6 };
			boolean placed = useLocation ? near[options._iLocation - 1] : near[0] || near[1] || near[2] || near[3];
			if (round && placed && w >= minWidth && w <= maxWidth && h >= minHeight && h <= maxHeight) {
				holes.add(i);
			}
		}
		if (useCount && (holes.size() < options._iMinHoleCount || holes.size() > options._iMaxHoleCount)) {
			holes.clear();
		}
		boolean[][] removed = new boolean[height][width];
		List<Blob> removedHoles = new ArrayList<Blob>();
		for (int k = 0; k < holes.size(); k++) {
			Blob b = blobs.get(holes.get(k));
			int status = RemoveStatus.REMOVE.getValue();
			if (callback != null) {
				long region = 0;
				if ((f & DefineConstants.HOLEPUNCH_CALLBACK_REGION) != 0) {
					boolean[][] hole = new boolean[height][width];
					mark(hole, labels, holes.get(k) + 1, b);
					region = ltkrn.putObject(hole);
				}
				Class<?>[] types = { long.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class,
						int.class };
				status = callBack(callback, HolePunchRemoveCommand.class, "DoCallback", types, region, b.left, b.top,
						b.right, b.bottom, k, holes.size(), b.width() * b.height() - b.count, b.count);
				ltkrn.freeObject(region);
			}
			if (status == RemoveStatus.CANCEL.getValue()) {
				return L_ERROR.ERROR_USER_ABORT.getValue();
			}
			if (status != RemoveStatus.NO_REMOVE.getValue()) {
				mark(removed, labels, holes.get(k) + 1, b);
				removedHoles.add(b);
			}
		}
		if ((f & DefineConstants.HOLEPUNCH_IMAGE_UNCHANGED) == 0) {
			for (Blob b : removedHoles) {
				for (int y = b.top; y < b.bottom; y++) {
					for (int x = b.left; x < b.right; x++) {
						if (removed[y][x]) {
							whiten(image, x, y);
						}
					}
				}
			}
		}
		if ((f & DefineConstants.HOLEPUNCH_SINGLE_REGION) != 0) {
			if ((f & DefineConstants.HOLEPUNCH_LEAD_REGION) != 0) {
				if (!ltkrn.setImage(options._pBitmapRegion, maskImage(removed))) {
					return invalid();
				}
			} else {
				options._leadregion = removedHoles.isEmpty() ? 0 : ltkrn.putObject(removed);
			}
		}
		return success();
	}

	/** Sets in a mask the pixels of one labelled blob. */
	private static void mark(boolean[][] mask, int[][] labels, int label, Blob b) {
		for (int y = b.top; y < b.bottom; y++) {
			for (int x = b.left; x < b.right; x++) {
				mask[y][x] |= labels[y][x] == label;
			}
		}
	}

	/** A 1-bit image of a mask: 1 (white) inside, 0 (black) outside. */
	private static BufferedImage maskImage(boolean[][] mask) {
		BufferedImage image = new BufferedImage(mask[0].length, mask.length, BufferedImage.TYPE_BYTE_BINARY);
		for (int y = 0; y < mask.length; y++) {
			for (int x = 0; x < mask[y].length; x++) {
				image.getRaster().setSample(x, y, 0, mask[y][x] ? 1 : 0);
			}
		}
		return image;
	}

	// Lines and rakes

	/** A straight line found by findLines: a band of runs in neighbouring rows (or columns). */
	static final class Line {
		final boolean horizontal;
		/** Extent along the line, end exclusive. */
		int start = Integer.MAX_VALUE;
		int end;
		/** Extent across the line (its thickness), to exclusive. */
		int from;
		int to;
		/** The runs: across index, start and end along. */
		final List<int[]> runs = new ArrayList<int[]>();

		Line(boolean horizontal, int from) {
			this.horizontal = horizontal;
			this.from = from;
			this.to = from;
		}

		int length() {
			return end - start;
		}

		int thickness() {
			return to - from;
		}

		LeadRect bounds() {
			return horizontal ? LeadRect.fromLTRB(start, from, end, to) : LeadRect.fromLTRB(from, start, to, end);
		}

		/** Sets the line's pixels in a mask. */
		void mark(boolean[][] mask) {
			for (int[] run : runs) {
				for (int i = run[1]; i < run[2]; i++) {
					if (horizontal) {
						mask[run[0]][i] = true;
					} else {
						mask[i][run[0]] = true;
					}
				}
			}
		}
	}

	/**
	 * The line finding shared by rake removal and line detection: the dark runs at least
	 * minLength long along rows (horizontal) or columns, a run joining the line of the row (or
	 * column) before whose runs it overlaps.
	 */
	static List<Line> findLines(boolean[][] mask, int minLength, boolean horizontal) {
		int height = mask.length;
		int width = height == 0 ? 0 : mask[0].length;
		int across = horizontal ? height : width;
		int along = horizontal ? width : height;
		List<Line> lines = new ArrayList<Line>();
		List<Line> open = new ArrayList<Line>();
		for (int i = 0; i < across; i++) {
			List<Line> next = new ArrayList<Line>();
			for (int j = 0; j < along; j++) {
				int start = j;
				while (j < along && (horizontal ? mask[i][j] : mask[j][i])) {
					j++;
				}
				if (j - start < minLength) {
					continue;
				}
				Line line = null;
				for (int c = 0; c < open.size() && line == null; c++) {
					List<int[]> runs = open.get(c).runs;
					for (int k = runs.size() - 1; k >= 0 && runs.get(k)[0] == i - 1; k--) {
						if (start < runs.get(k)[2] && j > runs.get(k)[1]) {
							line = open.get(c);
						}
					}
				}
				if (line == null) {
					line = new Line(horizontal, i);
					lines.add(line);
				}
				line.runs.add(new int[] { i, start, j });
				line.start = Math.min(line.start, start);
				line.end = Math.max(line.end, j);
				line.to = i + 1;
				if (!next.contains(line)) {
					next.add(line);
				}
			}
			open = next;
		}
		return lines;
	}

	/** The length of the dark run in a column from row y on, stepping dy, across at most gaps light pixels. */
	private static int columnRun(boolean[][] mask, int x, int y, int dy, int gaps) {
		int length = 0;
		int missed = 0;
		for (int i = 0; y + i * dy >= 0 && y + i * dy < mask.length; i++) {
			if (mask[y + i * dy][x]) {
				length = i + 1;
				missed = 0;
			} else if (++missed > gaps) {
				break;
			}
		}
		return length;
	}

	/**
	 * Finds rakes: horizontal lines at least nMinLength long and at most nMaxWidth thick, with at
	 * least three teeth (groups of at most nMaxWidth neighbouring columns whose dark run above or
	 * below the line, across at most nGaps light pixels, is at least nMinWallHeight long); the
	 * first and last teeth at most nMaxSideteethLength long, the others at most
	 * nMaxMidteethLength; teeth at least nTeethSpacing apart, each spacing within nVariance of
	 * their median, and the teeth covering at most nMaxWallPercent of the line's length. With auto
	 * the engine's own values (those of a new RakeRemoveCommand) are used. Each rake goes to the
	 * callback with its region and length; NO_REMOVE keeps it, CANCEL stops with ERROR_USER_ABORT
	 * and no change.
	 */
	static int RakeRemoveBitmap(long bitmap, boolean auto, RakeRemoveStruct options, Object region, RakeRemoveCommand callback, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (auto) {
			options = new RakeRemoveStruct();
			options.nMinLength = 50;
			options.nMaxWidth = 3;
			options.nMinWallHeight = 10;
			options.nMaxWallPercent = 25;
			options.nMaxSideteethLength = 60;
			options.nMaxMidteethLength = 50;
			options.nTeethSpacing = 5;
			options.nGaps = 1;
			options.nVariance = 1;
		}
		if (image == null || options == null || options.nMinLength < 1 || options.nMaxWidth < 1
				|| options.nMinWallHeight < 1 || options.nGaps < 0 || options.nVariance < 0) {
			return invalid();
		}
		int height = image.getHeight();
		int width = image.getWidth();
		boolean[][] mask = StandInAnalysis.dark(image);
		List<boolean[][]> rakes = new ArrayList<boolean[][]>();
		List<Integer> lengths = new ArrayList<Integer>();
		for (Line line : findLines(mask, options.nMinLength, true)) {
			if (line.thickness() > options.nMaxWidth) {
				continue;
			}
			int[] teeth = new int[line.end - line.start];
			int[] direction = new int[teeth.length];
			for (int x = line.start; x < line.end; x++) {
				int up = columnRun(mask, x, line.from - 1, -1, options.nGaps);
				int down = columnRun(mask, x, line.to, 1, options.nGaps);
				teeth[x - line.start] = Math.max(up, down);
				direction[x - line.start] = up >= down ? -1 : 1;
			}
			List<int[]> found = new ArrayList<int[]>();
			for (int i = 0; i < teeth.length; i++) {
				int start = i;
				int length = 0;
				while (i < teeth.length && teeth[i] >= options.nMinWallHeight) {
					length = Math.max(length, teeth[i++]);
				}
				if (i > start) {
					found.add(new int[] { start, i, length });
				}
			}
			if (!isRake(found, line.length(), options)) {
				continue;
			}
			boolean[][] rake = new boolean[height][width];
			line.mark(rake);
			for (int[] tooth : found) {
				for (int i = tooth[0]; i < tooth[1]; i++) {
					int y = direction[i] < 0 ? line.from - 1 : line.to;
					for (int k = 0; k < teeth[i]; k++) {
						rake[y + k * direction[i]][line.start + i] = mask[y + k * direction[i]][line.start + i];
					}
				}
			}
			rakes.add(rake);
			lengths.add(line.length());
		}
		List<boolean[][]> removed = new ArrayList<boolean[][]>();
		for (int k = 0; k < rakes.size(); k++) {
			int status = RemoveStatus.REMOVE.getValue();
			if (callback != null) {
				long handle = ltkrn.putObject(rakes.get(k));
				status = callBack(callback, RakeRemoveCommand.class, "DoCallback", new Class<?>[] { long.class, int.class },
						handle, lengths.get(k));
				ltkrn.freeObject(handle);
			}
			if (status == RemoveStatus.CANCEL.getValue()) {
				return L_ERROR.ERROR_USER_ABORT.getValue();
			}
			if (status != RemoveStatus.NO_REMOVE.getValue()) {
				removed.add(rakes.get(k));
			}
		}
		for (boolean[][] rake : removed) {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (rake[y][x]) {
						whiten(image, x, y);
					}
				}
			}
		}
		return success();
	}

	/** Whether teeth (start, end, length, left to right) make a rake of a line of this length. */
	private static boolean isRake(List<int[]> teeth, int lineLength, RakeRemoveStruct options) {
		if (teeth.size() < 3) {
			return false;
		}
		int covered = 0;
		List<Integer> spacings = new ArrayList<Integer>();
		for (int i = 0; i < teeth.size(); i++) {
			int[] tooth = teeth.get(i);
			boolean side = i == 0 || i == teeth.size() - 1;
			if (tooth[1] - tooth[0] > options.nMaxWidth
					|| tooth[2] > (side ? options.nMaxSideteethLength : options.nMaxMidteethLength)) {
				return false;
			}
			covered += tooth[1] - tooth[0];
			if (i > 0) {
				spacings.add(tooth[0] - teeth.get(i - 1)[0]);
			}
		}
		int median = StandInAnalysis.median(spacings);
		for (int spacing : spacings) {
			if (spacing < options.nTeethSpacing || Math.abs(spacing - median) > options.nVariance) {
				return false;
			}
		}
		return covered * 100 <= options.nMaxWallPercent * lineLength;
	}

	/**
	 * Finds the horizontal and vertical lines: dark runs at least the given lengths along rows (or
	 * columns), at most a quarter as thick as they are long; REMOVE_LINES whitens their runs.
	 */
	static int DetectLinesBitmap(long bitmap, int verticalMinimumLength, int horizontalMinimumLength, int flags, HorizontalAndVerticalLinesDetectionOutputs outputs) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || outputs == null || verticalMinimumLength < 1 || horizontalMinimumLength < 1) {
			return invalid();
		}
		boolean[][] mask = StandInAnalysis.dark(image);
		boolean[][] removed = new boolean[mask.length][image.getWidth()];
		CoreLine[][] found = new CoreLine[2][];
		for (int pass = 0; pass < 2; pass++) {
			boolean horizontal = pass == 0;
			List<CoreLine> lines = new ArrayList<CoreLine>();
			for (Line line : findLines(mask, horizontal ? horizontalMinimumLength : verticalMinimumLength, horizontal)) {
				if (line.thickness() * 4 > line.length()) {
					continue;
				}
				int middle = (line.from + line.to - 1) / 2;
				CoreLine result = new CoreLine();
				result.setBounds(line.bounds());
				result.setStartPoint(horizontal ? new LeadPoint(line.start, middle) : new LeadPoint(middle, line.start));
				result.setEndPoint(horizontal ? new LeadPoint(line.end - 1, middle) : new LeadPoint(middle, line.end - 1));
				result.setType(CoreLineType.SOLID_LINE);
				lines.add(result);
				line.mark(removed);
			}
			found[pass] = lines.toArray(new CoreLine[0]);
		}
		if ((flags & DefineConstants.REMOVE_LINES) != 0) {
			for (int y = 0; y < removed.length; y++) {
				for (int x = 0; x < removed[y].length; x++) {
					if (removed[y][x]) {
						whiten(image, x, y);
					}
				}
			}
		}
		outputs.HLines = found[0];
		outputs.VLines = found[1];
		outputs.InternalHandle = ltkrn.putObject(found);
		return success();
	}

	// Noisy zones, OMR marks, timing patterns, ID card alignment

	/**
	 * A zone is noisy when at least ten of the blobs of dark pixels inside it are specks (at most
	 * 3 by 3 pixels) and specks are at least half its blobs.
	 */
	static int DetectNoisyFields(long bitmap, LeadRect[] zones, int count, boolean[] isNoisy) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || zones == null || isNoisy == null || count < 0 || count > zones.length
				|| count > isNoisy.length) {
			return invalid();
		}
		boolean[][] mask = StandInAnalysis.dark(image);
		for (int i = 0; i < count; i++) {
			LeadRect zone = zones[i];
			if (zone == null) {
				return invalid();
			}
			int left = Math.max(0, zone.getLeft());
			int top = Math.max(0, zone.getTop());
			int right = Math.min(image.getWidth(), zone.getRight());
			int bottom = Math.min(image.getHeight(), zone.getBottom());
			boolean[][] part = new boolean[Math.max(0, bottom - top)][Math.max(0, right - left)];
			for (int y = top; y < bottom; y++) {
				for (int x = left; x < right; x++) {
					part[y - top][x - left] = mask[y][x];
				}
			}
			List<Blob> blobs = StandInAnalysis.components(part, null);
			int specks = 0;
			for (Blob b : blobs) {
				specks += b.width() <= 3 && b.height() <= 3 ? 1 : 0;
			}
			isNoisy[i] = specks >= 10 && specks * 2 >= blobs.size();
		}
		return success();
	}

	/**
	 * Finds bubbles: blobs of dark pixels 8 to 64 pixels wide and tall, as wide as tall within 30
	 * percent, filled or not; with _useMinFilter the dark pixels are first grown by one pixel
	 * (a 3 by 3 minimum filter) to close broken outlines.
	 */
	static int DetectOmrMarks(long bitmap, DetectOmrMarksInfo omrMarks) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || omrMarks == null) {
			return invalid();
		}
		boolean[][] mask = StandInAnalysis.dark(image);
		int grow = omrMarks._useMinFilter ? 1 : 0;
		if (omrMarks._useMinFilter) {
			boolean[][] grown = new boolean[mask.length][];
			for (int y = 0; y < mask.length; y++) {
				grown[y] = new boolean[mask[y].length];
				for (int x = 0; x < mask[y].length; x++) {
					for (int dy = -1; dy <= 1; dy++) {
						for (int dx = -1; dx <= 1; dx++) {
							int ny = y + dy;
							int nx = x + dx;
							grown[y][x] |= ny >= 0 && nx >= 0 && ny < mask.length && nx < mask[y].length && mask[ny][nx];
						}
					}
				}
			}
			mask = grown;
		}
		List<LeadRect> marks = new ArrayList<LeadRect>();
		for (Blob b : StandInAnalysis.components(mask, null)) {
			int w = b.width() - 2 * grow;
			int h = b.height() - 2 * grow;
			if (w >= 8 && h >= 8 && w <= 64 && h <= 64 && 10 * w <= 13 * h && 10 * h <= 13 * w) {
				marks.add(LeadRect.fromLTRB(b.left + grow, b.top + grow, b.right - grow, b.bottom - grow));
			}
		}
		omrMarks.initialize(marks.size());
		for (int i = 0; i < marks.size(); i++) {
			LeadRect r = marks.get(i);
			omrMarks.setData(i, r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
		}
		return success();
	}

	/**
	 * Finds, in the outer sixth of the page at the left and at the right, a column of at least
	 * three solid dark bars (filling at least 3/4 of their bounds, at most 1/20 of the page tall)
	 * of like size (within 30 percent of the median), with even spacing (within a fifth of the
	 * median, at least 2 pixels); a side's pattern lists the bars and the white gaps between them,
	 * top to bottom, and stays null when none is found.
	 */
	static int DetectOMRTimingPattern(long bitmap, OmrTimingPattern patterns) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || patterns == null) {
			return invalid();
		}
		int width = image.getWidth();
		List<Blob> blobs = StandInAnalysis.components(StandInAnalysis.dark(image), null);
		for (int side = 0; side < 2; side++) {
			List<Blob> bars = new ArrayList<Blob>();
			for (Blob b : blobs) {
				boolean placed = side == 0 ? b.right <= width / 6 : b.left >= width - width / 6;
				if (placed && b.count * 4 >= b.width() * b.height() * 3 && b.height() * 20 <= image.getHeight()) {
					bars.add(b);
				}
			}
			LeadRect[] pattern = bars.size() < 3 ? null : timingPattern(bars);
			if (side == 0) {
				patterns.leftPattern = pattern;
			} else {
				patterns.rightPattern = pattern;
			}
		}
		return success();
	}

	private static LeadRect[] timingPattern(List<Blob> candidates) {
		List<Integer> widths = new ArrayList<Integer>();
		List<Integer> heights = new ArrayList<Integer>();
		List<Integer> centers = new ArrayList<Integer>();
		for (Blob b : candidates) {
			widths.add(b.width());
			heights.add(b.height());
			centers.add(b.left + b.right);
		}
		int w = StandInAnalysis.median(widths);
		int h = StandInAnalysis.median(heights);
		int center = StandInAnalysis.median(centers);
		List<Blob> bars = new ArrayList<Blob>();
		for (Blob b : candidates) {
			if (Math.abs(b.width() - w) * 10 <= w * 3 && Math.abs(b.height() - h) * 10 <= h * 3
					&& Math.abs(b.left + b.right - center) <= w) {
				bars.add(b);
			}
		}
		if (bars.size() < 3) {
			return null;
		}
		bars.sort((a, b) -> a.top - b.top);
		List<Integer> spacings = new ArrayList<Integer>();
		for (int i = 1; i < bars.size(); i++) {
			spacings.add(bars.get(i).top - bars.get(i - 1).top);
		}
		int spacing = StandInAnalysis.median(spacings);
		for (int s : spacings) {
			if (Math.abs(s - spacing) > Math.max(2, spacing / 5) || s <= h) {
				return null;
			}
		}
		LeadRect[] pattern = new LeadRect[bars.size() * 2 - 1];
		for (int i = 0; i < bars.size(); i++) {
			Blob bar = bars.get(i);
			pattern[2 * i] = bar.bounds();
			if (i > 0) {
				Blob above = bars.get(i - 1);
				pattern[2 * i - 1] = LeadRect.fromLTRB(Math.min(above.left, bar.left), above.bottom,
						Math.max(above.right, bar.right), bar.top);
			}
		}
		return pattern;
	}

	/**
	 * For each side of the rect (left, top, right, bottom), whether a straight edge lies along it:
	 * at some offset within max(2, 1/50 of the rect's smaller size) of the side, the dark pixels
	 * change across the side on at least 80 percent of its length.
	 */
	static int IsRectsAligned(long bitmap, LeadRect rect, boolean[] alignment) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || rect == null || rect.isEmpty() || alignment == null || alignment.length < 4) {
			return invalid();
		}
		int left = Math.max(0, rect.getLeft());
		int top = Math.max(0, rect.getTop());
		int right = Math.min(image.getWidth(), rect.getRight());
		int bottom = Math.min(image.getHeight(), rect.getBottom());
		if (left >= right || top >= bottom) {
			return invalid();
		}
		boolean[][] mask = StandInAnalysis.dark(image);
		int tolerance = Math.max(2, Math.min(right - left, bottom - top) / 50);
		alignment[0] = edgeAlong(mask, rect.getLeft(), top, bottom, tolerance, true);
		alignment[1] = edgeAlong(mask, rect.getTop(), left, right, tolerance, false);
		alignment[2] = edgeAlong(mask, rect.getRight(), top, bottom, tolerance, true);
		alignment[3] = edgeAlong(mask, rect.getBottom(), left, right, tolerance, false);
		return success();
	}

	/**
	 * Whether, at some boundary within tolerance of the given one (between columns, when
	 * vertical, or rows), the mask changes across it on 80 percent of the range.
	 */
	private static boolean edgeAlong(boolean[][] mask, int boundary, int from, int to, int tolerance, boolean vertical) {
		int limit = vertical ? mask[0].length : mask.length;
		for (int p = Math.max(1, boundary - tolerance); p <= Math.min(limit - 1, boundary + tolerance); p++) {
			int changes = 0;
			for (int i = from; i < to; i++) {
				changes += (vertical ? mask[i][p - 1] != mask[i][p] : mask[p - 1][i] != mask[p][i]) ? 1 : 0;
			}
			if (changes * 5 >= (to - from) * 4) {
				return true;
			}
		}
		return false;
	}
}

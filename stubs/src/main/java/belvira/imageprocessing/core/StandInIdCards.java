package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.ltkrn;
import belvira.imageprocessing.core.StandInAnalysis.Blob;

/**
 * Stand-in for the native imaging engine: ID documents, business cards and geometry, computed plainly in Java from the bitmap.
 */
final class StandInIdCards {
	/** Character status codes, as IDLetterType and BCTextLineQuality number them. */
	private static final int NORMAL = 0;
	private static final int MERGED = 1;
	private static final int DISCONNECTED = 2;

	/** Text lower than this many pixels is not read when no minimum text height is given. */
	private static final int DEFAULT_MIN_TEXT_HEIGHT = 3;

	private StandInIdCards() {
	}

	/** The dark blobs of a bitmap, with each pixel's blob number plus one. */
	private static final class Page {
		final int[][] labels;
		final List<Blob> blobs;

		Page(BufferedImage image) {
			labels = new int[image.getHeight()][image.getWidth()];
			blobs = StandInAnalysis.components(StandInAnalysis.dark(image), labels);
		}
	}

	/** A character of a zone: one blob, or the pieces of one letter stacked above each other. */
	private static final class Letter {
		final List<Blob> pieces = new ArrayList<Blob>();
		int status = NORMAL;
		int estimate = 1;

		LeadRect bounds() {
			return StandInAnalysis.union(pieces);
		}
	}

	/** A text zone: the blobs of a run of words on one text line, and their characters. */
	private static final class Zone {
		final List<Blob> blobs = new ArrayList<Blob>();
		final List<Letter> letters = new ArrayList<Letter>();
		LeadRect bounds;
		int estimated;
		int merged;
		int disconnected;
		int verticalShift;
		boolean deleted;
	}

	private static boolean inside(Blob blob, LeadRect rect) {
		return blob.left >= rect.getLeft() && blob.top >= rect.getTop() && blob.right <= rect.getRight()
				&& blob.bottom <= rect.getBottom();
	}

	/** The blobs inside a rect that hold no other blob inside it: the characters, not their frame. */
	private static List<Blob> innermost(List<Blob> blobs, LeadRect rect) {
		List<Blob> within = new ArrayList<Blob>();
		for (Blob blob : blobs) {
			if (inside(blob, rect)) {
				within.add(blob);
			}
		}
		List<Blob> result = new ArrayList<Blob>();
		for (Blob blob : within) {
			boolean holds = false;
			for (Blob other : within) {
				holds |= other != blob && inside(other, blob.bounds());
			}
			if (!holds) {
				result.add(blob);
			}
		}
		return result;
	}

	/**
	 * The country-code box: the smallest hollow frame no taller than text that holds one to three
	 * blobs; null when there is none.
	 */
	private static Blob countryBox(List<Blob> blobs, int maxHeight) {
		Blob best = null;
		for (Blob frame : blobs) {
			if (frame.height() > maxHeight || frame.count * 2 > frame.width() * frame.height()) {
				continue;
			}
			List<Blob> held = innermost(blobs, frame.bounds());
			held.remove(frame);
			if (held.size() >= 1 && held.size() <= 3
					&& (best == null || frame.width() * frame.height() < best.width() * best.height())) {
				best = frame;
			}
		}
		return best;
	}

	/**
	 * The blobs that can be text: no taller than maxHeight, outside the excluded rect and, when
	 * cleaning up, not specks smaller than minHeight both ways.
	 */
	private static List<Blob> textBlobs(List<Blob> blobs, int minHeight, int maxHeight, boolean cleanup,
			LeadRect excluded) {
		List<Blob> text = new ArrayList<Blob>();
		for (Blob blob : blobs) {
			if (blob.height() > maxHeight || (cleanup && blob.width() < minHeight && blob.height() < minHeight)
					|| (excluded != null && inside(blob, excluded))) {
				continue;
			}
			text.add(blob);
		}
		return text;
	}

	/**
	 * Zones the text blobs: each text line is split where a gap is wider than twice the line's
	 * median height; in a zone, blobs stacked above each other are one disconnected letter, and a
	 * blob wider than one and a half times the median letter width is merged letters. Zones lower
	 * than minHeight are marked deleted.
	 */
	private static List<Zone> zones(List<Blob> text, int minHeight) {
		List<Zone> zones = new ArrayList<Zone>();
		for (List<Blob> line : StandInAnalysis.textLines(text)) {
			List<Integer> heights = new ArrayList<Integer>();
			for (Blob blob : line) {
				heights.add(blob.height());
			}
			for (List<Blob> words : StandInAnalysis.words(line, 2 * StandInAnalysis.median(heights))) {
				Zone zone = new Zone();
				zone.blobs.addAll(words);
				Letter letter = null;
				int right = Integer.MIN_VALUE;
				for (Blob blob : words) {
					if (letter == null || blob.left >= right) {
						letter = new Letter();
						zone.letters.add(letter);
					}
					letter.pieces.add(blob);
					right = Math.max(right, blob.right);
				}
				List<Integer> widths = new ArrayList<Integer>();
				for (Letter l : zone.letters) {
					widths.add(l.bounds().getWidth());
				}
				int width = StandInAnalysis.median(widths);
				int highest = Integer.MAX_VALUE;
				int lowest = Integer.MIN_VALUE;
				for (Letter l : zone.letters) {
					LeadRect bounds = l.bounds();
					if (l.pieces.size() > 1) {
						l.status = DISCONNECTED;
						zone.disconnected++;
					} else if (bounds.getWidth() * 2 > width * 3) {
						l.status = MERGED;
						l.estimate = Math.max(2, Math.round((float) bounds.getWidth() / width));
						zone.merged++;
					}
					zone.estimated += l.estimate;
					highest = Math.min(highest, bounds.getBottom());
					lowest = Math.max(lowest, bounds.getBottom());
				}
				zone.verticalShift = lowest - highest;
				zone.bounds = StandInAnalysis.union(words);
				zone.deleted = zone.bounds.getHeight() < minHeight;
				zones.add(zone);
			}
		}
		return zones;
	}

	/** The stroke width of a letter: the median length of the horizontal runs of its pixels. */
	private static int strokeWidth(Page page, Letter letter) {
		List<Integer> runs = new ArrayList<Integer>();
		for (Blob piece : letter.pieces) {
			int label = page.blobs.indexOf(piece) + 1;
			for (int y = piece.top; y < piece.bottom; y++) {
				int run = 0;
				for (int x = piece.left; x <= piece.right; x++) {
					if (x < piece.right && page.labels[y][x] == label) {
						run++;
					} else if (run > 0) {
						runs.add(run);
						run = 0;
					}
				}
			}
		}
		return StandInAnalysis.median(runs);
	}

	/**
	 * The zone's text crosses the edge of a blob too tall for text (a picture): their bounds meet
	 * but the zone is not inside it.
	 */
	private static boolean overlapsPicture(Zone zone, List<Blob> blobs, int maxHeight) {
		LeadRect z = zone.bounds;
		for (Blob blob : blobs) {
			if (blob.height() > maxHeight && blob.left < z.getRight() && z.getLeft() < blob.right
					&& blob.top < z.getBottom() && z.getTop() < blob.bottom
					&& !(blob.left <= z.getLeft() && blob.top <= z.getTop() && blob.right >= z.getRight()
							&& blob.bottom >= z.getBottom())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The pitch of an even line: twice the median distance between the centres of neighbouring
	 * blobs, when there are at least ten blobs of like height, evenly spaced (within a quarter of
	 * the pitch), spanning at least minWidth; -1 otherwise.
	 */
	private static int evenPitch(List<Blob> line, int minWidth) {
		if (line.size() < 10 || StandInAnalysis.union(line).getWidth() < minWidth) {
			return -1;
		}
		List<Integer> gaps = new ArrayList<Integer>();
		List<Integer> heights = new ArrayList<Integer>();
		for (int i = 0; i < line.size(); i++) {
			Blob blob = line.get(i);
			heights.add(blob.height());
			if (i > 0) {
				Blob previous = line.get(i - 1);
				gaps.add(blob.left + blob.right - previous.left - previous.right);
			}
		}
		int pitch = StandInAnalysis.median(gaps);
		int height = StandInAnalysis.median(heights);
		for (int gap : gaps) {
			if (pitch <= 0 || Math.abs(gap - pitch) * 4 > pitch) {
				return -1;
			}
		}
		for (int h : heights) {
			if (Math.abs(h - height) * 2 > height) {
				return -1;
			}
		}
		return pitch;
	}

	/**
	 * Finds the machine-readable zone in the ROI (right and bottom inclusive): the lowest two or
	 * three neighbouring even lines of like pitch. The zone is their union, grown by half the
	 * character height with MRZ_EXPAND_MRZ_ZONE, in the image's coordinates. The lines are searched
	 * horizontally in the ROI as given, orientation 0; with MRZ_FIND_ORIENTATION_ANGLE also in the
	 * ROI turned clockwise by 90, 180 and 270 degrees, and the orientation is the first clockwise
	 * turn under which the zone's lowest line is the lowest text line, as on an upright card (the
	 * first turn that finds a zone when none does). With MRZ_FIND_DESKEW_ANGLE the deskew angle is
	 * the slope of the lowest line under that turn, in degrees. Reports progress to the status
	 * callback, which can abort.
	 */
	static int MRZDetectionEx(long bitmap, MRZDETECTION options, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || options == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int ret = ltkrn.reportStatus(0);
		if (ret != L_ERROR.SUCCESS.getValue()) {
			return ret;
		}
		LeadRect roi = options.rcROI != null ? options.rcROI
				: LeadRect.fromLTRB(0, 0, image.getWidth() - 1, image.getHeight() - 1);
		int left = Math.max(0, roi.getLeft());
		int top = Math.max(0, roi.getTop());
		int right = Math.min(image.getWidth() - 1, roi.getRight());
		int bottom = Math.min(image.getHeight() - 1, roi.getBottom());
		if (right < left || bottom < top) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		boolean[][] mask = StandInAnalysis.dark(image.getSubimage(left, top, right - left + 1, bottom - top + 1));
		int turns = (options.uFlags & DefineConstants.MRZ_FIND_ORIENTATION_ANGLE) != 0 ? 4 : 1;
		List<Blob> zone = null;
		List<Blob> lowest = null;
		int turn = 0;
		boolean upright = false;
		for (int t = 0; t < turns && !upright; t++) {
			if (t > 0) {
				mask = turnClockwise(mask);
			}
			int width = mask.length == 0 ? 0 : mask[0].length;
			List<List<Blob>> lines = StandInAnalysis.textLines(StandInAnalysis.components(mask, null));
			for (int i = lines.size() - 1; i > 0; i--) {
				List<Blob> group = new ArrayList<Blob>(lines.get(i));
				int pitch = evenPitch(lines.get(i), width / 2);
				int j = i - 1;
				while (pitch > 0 && j >= 0 && i - j < 3) {
					List<Blob> above = lines.get(j);
					int abovePitch = evenPitch(above, width / 2);
					LeadRect upper = StandInAnalysis.union(above);
					LeadRect lower = StandInAnalysis.union(lines.get(j + 1));
					if (abovePitch < 0 || Math.abs(abovePitch - pitch) * 5 > pitch
							|| lower.getTop() - upper.getBottom() > 2 * lower.getHeight()) {
						break;
					}
					group.addAll(above);
					j--;
				}
				if (i - j >= 2) {
					upright = i == lines.size() - 1;
					if (zone == null || upright) {
						zone = group;
						lowest = lines.get(i);
						turn = t;
					}
					break;
				}
			}
		}
		ret = ltkrn.reportStatus(100);
		if (ret != L_ERROR.SUCCESS.getValue()) {
			return ret;
		}
		if (zone == null) {
			return L_ERROR.FAILURE.getValue();
		}
		LeadRect found = StandInAnalysis.union(zone);
		int grow = (options.uFlags & DefineConstants.MRZ_EXPAND_MRZ_ZONE) != 0 ? StandInAnalysis.union(lowest).getHeight() / 2 : 0;
		// Width and height of the area swap with each quarter turn.
		int width = right - left + 1;
		int height = bottom - top + 1;
		int[] edges = { Math.max(0, found.getLeft() - grow), Math.max(0, found.getTop() - grow),
				Math.min(turn % 2 == 0 ? width : height, found.getRight() + grow),
				Math.min(turn % 2 == 0 ? height : width, found.getBottom() + grow) };
		for (int t = turn; t > 0; t--) {
			// Back one clockwise turn: the edge x = u of the turned area was the edge y = h - u of
			// the area before the turn, whose height h is the area's own after an even count of turns.
			int h = t % 2 == 1 ? height : width;
			edges = new int[] { edges[1], h - edges[2], edges[3], h - edges[0] };
		}
		options.rcMRZZone = LeadRect.fromLTRB(edges[0] + left, edges[1] + top, edges[2] + left, edges[3] + top);
		options.nOrientationAngle = 90 * turn;
		options.bVerticallyFlipped = false;
		options.fDeskewAngle = 0;
		if ((options.uFlags & DefineConstants.MRZ_FIND_DESKEW_ANGLE) != 0) {
			Blob first = lowest.get(0);
			Blob last = lowest.get(lowest.size() - 1);
			options.fDeskewAngle = (float) Math.toDegrees(Math.atan2(last.top + last.bottom - first.top - first.bottom,
					last.left + last.right - first.left - first.right));
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/** A mask turned clockwise by a quarter: pixel (x, y) of a height h mask goes to (h - 1 - y, x). */
	private static boolean[][] turnClockwise(boolean[][] mask) {
		int height = mask.length;
		int width = height == 0 ? 0 : mask[0].length;
		boolean[][] turned = new boolean[width][height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				turned[x][height - 1 - y] = mask[y][x];
			}
		}
		return turned;
	}

	/**
	 * The characters of the country code: the innermost blobs inside the country rect or, when it
	 * is empty, inside the country-code box found on the card. The rect becomes their union; ret
	 * is FAILURE when there are none.
	 */
	static LeadRect[] DetectCountryFlag(long bitmap, LeadRect countryRect, int imageArea, int[] ret) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || countryRect == null) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		Page page = new Page(image);
		LeadRect rect = countryRect;
		if (countryRect.isEmpty()) {
			Blob box = countryBox(page.blobs, image.getHeight() / 4);
			rect = box != null ? box.bounds() : rect;
		}
		List<Blob> chars = innermost(page.blobs, rect);
		if (chars.isEmpty()) {
			ret[0] = L_ERROR.FAILURE.getValue();
			return null;
		}
		chars.sort((a, b) -> a.left - b.left);
		LeadRect union = StandInAnalysis.union(chars);
		countryRect.setX(union.getX());
		countryRect.setY(union.getY());
		countryRect.setWidth(union.getWidth());
		countryRect.setHeight(union.getHeight());
		LeadRect[] rects = new LeadRect[chars.size()];
		for (int i = 0; i < rects.length; i++) {
			rects[i] = chars.get(i).bounds();
		}
		ret[0] = L_ERROR.SUCCESS.getValue();
		return rects;
	}

	/**
	 * Zones the card's text between the text heights (-1: at least 3 pixels, at most a quarter of
	 * the card's height). With detectCountryZone, the country-code box is found, written to
	 * countryRect and left out of the zones.
	 */
	static IDZoneInfo[] IDCardZoning(long bitmap, int minTextHeight, int maxTextHeight, boolean detectCountryZone, boolean isEUCard, LeadRect countryRect, boolean cleanupInBetweenNoises, int[] ret) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || countryRect == null || (minTextHeight > 0 && maxTextHeight > 0 && minTextHeight > maxTextHeight)) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		int minHeight = minTextHeight > 0 ? minTextHeight : DEFAULT_MIN_TEXT_HEIGHT;
		int maxHeight = maxTextHeight > 0 ? maxTextHeight : image.getHeight() / 4;
		Page page = new Page(image);
		LeadRect country = null;
		if (detectCountryZone) {
			Blob box = countryBox(page.blobs, maxHeight);
			if (box != null) {
				country = box.bounds();
				countryRect.setX(country.getX());
				countryRect.setY(country.getY());
				countryRect.setWidth(country.getWidth());
				countryRect.setHeight(country.getHeight());
			}
		}
		List<Zone> zones = zones(textBlobs(page.blobs, minHeight, maxHeight, cleanupInBetweenNoises, country), minHeight);
		IDZoneInfo[] result = new IDZoneInfo[zones.size()];
		for (int i = 0; i < result.length; i++) {
			Zone zone = zones.get(i);
			result[i] = new IDZoneInfo(IDZoneType.TEXT_ZONE.getValue(), zone.bounds, zone.letters.size(), zone.blobs.size(),
					zone.estimated, zone.merged, zone.disconnected, zone.deleted ? 1 : 0);
			for (Letter letter : zone.letters) {
				result[i].addCharInfo(new IDCharInfo(letter.status, letter.bounds()));
			}
		}
		ret[0] = L_ERROR.SUCCESS.getValue();
		return result;
	}

	/**
	 * Zones a business card (or, with DETECTIDCARDZONES, an ID card) like IDCardZoning and fills
	 * the results through their init and get helpers: zones, characters with their stroke width
	 * and, on ID cards, a four-point polygon through the first and last characters of a zone that
	 * crosses a picture's edge. Unless DONOTDETECTORIENTATIONANDDESKEW: the deskew ratio is the
	 * median baseline slope of the zones, deskew is needed from 0.01 on, and the card is rotated
	 * when more letters are wider than tall than taller than wide. medianTextHeight, when given,
	 * gets the median letter height.
	 */
	static int BusinessCardZoning(long bitmap, int minTextHeight, int maxTextHeight, IDCardBlobsResults results, int[] medianTextHeight, int flags, boolean cleanupInBetweenNoises) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || results == null || (minTextHeight > 0 && maxTextHeight > 0 && minTextHeight > maxTextHeight)) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int minHeight = minTextHeight > 0 ? minTextHeight : DEFAULT_MIN_TEXT_HEIGHT;
		int maxHeight = maxTextHeight > 0 ? maxTextHeight : image.getHeight() / 4;
		boolean idCard = (flags & DefineConstants.DETECTIDCARDZONES) != 0;
		Page page = new Page(image);
		List<Zone> zones = zones(textBlobs(page.blobs, minHeight, maxHeight, cleanupInBetweenNoises, null), minHeight);
		List<Integer> heights = new ArrayList<Integer>();
		List<Integer> slopes = new ArrayList<Integer>();
		int wide = 0;
		int tall = 0;
		results.initResults(zones.size());
		for (int i = 0; i < zones.size(); i++) {
			Zone zone = zones.get(i);
			boolean overlapped = idCard && overlapsPicture(zone, page.blobs, maxHeight);
			results.initZoneInfo(i, zone.letters.size(), overlapped ? 4 : 0);
			IDCardZoneInfo info = results.getCardZoneInfo(i);
			info._mainRC = zone.bounds;
			info._allBlobsCount = zone.blobs.size();
			info._estimatedCharsNumbers_plusMerged = zone.estimated;
			info._mergedLettersCount = zone.merged;
			info._disconnectedLettersCount = zone.disconnected;
			info._verticalShift = zone.verticalShift;
			info._isDeleted = zone.deleted;
			info._overlapedZone = overlapped;
			for (int j = 0; j < zone.letters.size(); j++) {
				Letter letter = zone.letters.get(j);
				IDCardCharInfo charInfo = results.getCardCharInfo(i, j);
				charInfo._rc = letter.bounds();
				charInfo._status = letter.status;
				charInfo._fontWidth = strokeWidth(page, letter);
				if (!zone.deleted) {
					heights.add(charInfo._rc.getHeight());
					wide += charInfo._rc.getWidth() > charInfo._rc.getHeight() ? 1 : 0;
					tall += charInfo._rc.getWidth() < charInfo._rc.getHeight() ? 1 : 0;
				}
			}
			LeadRect first = zone.letters.get(0).bounds();
			LeadRect last = zone.letters.get(zone.letters.size() - 1).bounds();
			if (overlapped) {
				results.setPolygonPoint(i, 0, first.getLeft(), first.getTop());
				results.setPolygonPoint(i, 1, last.getRight(), last.getTop());
				results.setPolygonPoint(i, 2, last.getRight(), last.getBottom());
				results.setPolygonPoint(i, 3, first.getLeft(), first.getBottom());
			}
			if (!zone.deleted && zone.letters.size() > 1) {
				// Slopes in thousandths, from the bottoms of the first and last letters.
				slopes.add(2000 * (last.getBottom() - first.getBottom())
						/ (last.getLeft() + last.getRight() - first.getLeft() - first.getRight()));
			}
		}
		if ((flags & DefineConstants.DONOTDETECTORIENTATIONANDDESKEW) == 0) {
			results._deskewRatio = StandInAnalysis.median(slopes) / 1000f;
			results._needDeskew = Math.abs(results._deskewRatio) >= 0.01f;
			results._isRotated = wide > tall;
		}
		if (medianTextHeight != null) {
			medianTextHeight[0] = StandInAnalysis.median(heights);
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * The document in the picture (a light page on a dark background, or dark content on a light
	 * one): its outer corners are reported and, unless bDonotProcessBitmap, warped onto a
	 * rectangle as wide and high as the longer opposite edges.
	 */
	static int PerspectiveDeskewExt(long bitmap, PERSPECTIVEDESKEWOPTIONS options, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || options == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		LeadPoint[] corners = StandInAnalysis.outerCorners(StandInAnalysis.document(image));
		if (corners == null) {
			return L_ERROR.FAILURE.getValue();
		}
		LeadPoint[] out = { options.ptCorners0, options.ptCorners1, options.ptCorners2, options.ptCorners3 };
		for (int i = 0; i < 4; i++) {
			out[i].setX(corners[i].getX());
			out[i].setY(corners[i].getY());
		}
		if (!options.bDonotProcessBitmap) {
			BufferedImage deskewed = StandInAnalysis.deskew(image, corners);
			if (deskewed == null) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			ltkrn.setImage(bitmap, deskewed);
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Points 0 to 3 are the corners of the distorted quadrilateral in the image (top-left,
	 * top-right, bottom-right, bottom-left), points 4 to 7 where they belong; the quadrilateral is
	 * mapped by a bilinear warp onto a new bitmap the size of the destination points' bounds, put
	 * in outBitmap[0].
	 */
	static int UnWarp(long bitmap, long[] outBitmap, LeadPoint[] points, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || outBitmap == null || ltkrn.getBitmap(outBitmap[0]) == null || points == null
				|| points.length < 8 || Arrays.asList(points).subList(0, 8).contains(null)) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		for (int i = 4; i < 8; i++) {
			minX = Math.min(minX, points[i].getX());
			minY = Math.min(minY, points[i].getY());
			maxX = Math.max(maxX, points[i].getX());
			maxY = Math.max(maxY, points[i].getY());
		}
		if (maxX <= minX || maxY <= minY) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		ltkrn.setImage(outBitmap[0], StandInAnalysis.warp(image, Arrays.copyOfRange(points, 0, 4), maxX - minX + 1, maxY - minY + 1));
		return L_ERROR.SUCCESS.getValue();
	}
}

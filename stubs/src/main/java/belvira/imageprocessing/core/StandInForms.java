package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.ltkrn;
import belvira.imageprocessing.core.StandInAnalysis.Blob;

/**
 * Stand-in for the native imaging engine: form recognition, segment matching and unstructured fields, computed plainly in Java from the bitmap.
 * <p>
 * A master form is described by the layout of its dark blocks: for each page its size and the
 * bounds of its connected components of dark pixels. A page is matched to a master page by
 * scaling the master by the ratio of the page widths and voting, over pairs of blocks of like
 * size, for the shift that overlays most master blocks on page blocks. The serialized forms of
 * masters, headers and fields are plain DataOutputStream records that start with a tag.
 */
final class StandInForms {
	/** Blocks smaller than this many pixels are specks and are left out of layouts. */
	private static final int MIN_BLOCK_PIXELS = 9;
	/** A page whose share of matched master blocks reaches this has its alignment found. */
	private static final double ALIGN_MIN = 0.5;
	/** A master whose score reaches this identifies the page. */
	private static final double MATCH_MIN = 0.6;
	/** When no master identifies the page, masters whose score reaches this are candidates. */
	private static final double CANDIDATE_MIN = 0.3;
	/** How far, in pixels, a block may lie from its expected place and still match. */
	private static final int PLACE_TOLERANCE = 2;
	private static final int MASTER_TAG = 0x464f524d;
	private static final int HEADER_TAG = 0x48454144;
	private static final int FIELD_TAG = 0x4649454c;

	/** The layout of one page: its size and its blocks. */
	private static final class PageLayout {
		int width;
		int height;
		List<LeadRect> blocks = new ArrayList<LeadRect>();
	}

	/** A forms identifier: its masters, in the order they were added, and their handles. */
	private static final class Identifier {
		List<List<PageLayout>> masters = new ArrayList<List<PageLayout>>();
		List<Long> handles = new ArrayList<Long>();
	}

	/** An identification result block; filled by clrIdentify. */
	private static final class ResultBlock {
		IntIdentificationResult result;
	}

	/** How a page lies on a master page: the share of master blocks matched and the alignment. */
	private static final class PageMatch {
		double score;
		int matched;
		float scale = 1;
		int dx;
		int dy;
	}

	private StandInForms() {
	}

	static long clrFormsIdentifier() {
		return ltkrn.putObject(new Identifier());
	}

	static void clrfree(long formsIdentifier) {
		Identifier identifier = ltkrn.getObject(formsIdentifier, Identifier.class);
		if (identifier == null) {
			return;
		}
		for (long handle : identifier.handles) {
			ltkrn.freeObject(handle);
		}
		ltkrn.freeObject(formsIdentifier);
	}

	/**
	 * Describes the pages of a bitmap list; null when the list is no list, is empty or has a page
	 * without pixels.
	 */
	private static List<PageLayout> describe(long bitmapList) {
		int[] count = new int[1];
		if (ltkrn.GetBitmapListCount(bitmapList, count) != L_ERROR.SUCCESS.getValue()) {
			return null;
		}
		List<PageLayout> pages = new ArrayList<PageLayout>();
		for (int i = 0; i < count[0]; i++) {
			BufferedImage image = ltkrn.getImage(ltkrn.GetBitmapListItemHandle(bitmapList, i));
			if (image == null) {
				pages = null;
				break;
			}
			PageLayout page = new PageLayout();
			page.width = image.getWidth();
			page.height = image.getHeight();
			for (Blob blob : StandInAnalysis.components(StandInAnalysis.dark(image), null)) {
				if (blob.count >= MIN_BLOCK_PIXELS) {
					page.blocks.add(blob.bounds());
				}
			}
			pages.add(page);
		}
		return pages == null || pages.isEmpty() ? null : pages;
	}

	private static int addMaster(Identifier identifier, List<PageLayout> master) {
		identifier.masters.add(master);
		identifier.handles.add(ltkrn.putObject(master));
		return L_ERROR.SUCCESS.getValue();
	}

	static int clrAddMasterForm(long formsIdentifier, long bitmapList, boolean flag, Object name, int flags) {
		Identifier identifier = ltkrn.getObject(formsIdentifier, Identifier.class);
		List<PageLayout> master = identifier == null ? null : describe(bitmapList);
		// A master form's list is taken over by the engine, which keeps only its description.
		ltkrn.DestroyBitmapList(bitmapList);
		if (master == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		return addMaster(identifier, master);
	}

	static int clrGetMasterformsNumber(long formsIdentifier) {
		Identifier identifier = ltkrn.getObject(formsIdentifier, Identifier.class);
		return identifier == null ? L_ERROR.ERROR_INV_PARAMETER.getValue() : identifier.masters.size();
	}

	static byte[] clrGetMasterInfoAsByteArray(long formsIdentifier, long bitmapList, boolean flag, Object name, int flags, int[] ret) {
		List<PageLayout> master = ltkrn.getObject(formsIdentifier, Identifier.class) == null ? null
				: describe(bitmapList);
		if (master == null) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) {
			out.writeInt(MASTER_TAG);
			out.writeInt(master.size());
			for (PageLayout page : master) {
				out.writeInt(page.width);
				out.writeInt(page.height);
				out.writeInt(page.blocks.size());
				for (LeadRect block : page.blocks) {
					writeRect(out, block);
				}
			}
		} catch (IOException ex) {
			ret[0] = L_ERROR.FAILURE.getValue();
			return null;
		}
		ret[0] = L_ERROR.SUCCESS.getValue();
		return bytes.toByteArray();
	}

	static int clrAddMasterFormFromXMLData(long formsIdentifier, long bitmapList, byte[] data) {
		Identifier identifier = ltkrn.getObject(formsIdentifier, Identifier.class);
		if (identifier == null || data == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		// The master comes from the data; the list handed in is taken over like any other.
		ltkrn.DestroyBitmapList(bitmapList);
		List<PageLayout> master = new ArrayList<PageLayout>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			int pages = in.readInt() == MASTER_TAG ? in.readInt() : 0;
			if (pages <= 0 || pages > data.length) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			for (int i = 0; i < pages; i++) {
				PageLayout page = new PageLayout();
				page.width = in.readInt();
				page.height = in.readInt();
				int blocks = in.readInt();
				if (page.width <= 0 || page.height <= 0 || blocks < 0 || blocks > data.length) {
					return L_ERROR.ERROR_INV_PARAMETER.getValue();
				}
				for (int j = 0; j < blocks; j++) {
					page.blocks.add(readRect(in));
				}
				master.add(page);
			}
		} catch (IOException ex) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		return addMaster(identifier, master);
	}

	static long AllocateIntIdentificationResult() {
		return ltkrn.putObject(new ResultBlock());
	}

	/**
	 * Finds how a page lies on a master page: the master's blocks are scaled by the ratio of the
	 * page widths, each pair of blocks of like size votes for a shift, and the shift with most
	 * votes is kept with the share of master blocks it places on a page block.
	 */
	private static PageMatch matchPage(PageLayout master, PageLayout page) {
		PageMatch match = new PageMatch();
		match.scale = (float) page.width / master.width;
		Map<Long, Integer> votes = new HashMap<Long, Integer>();
		long best = 0;
		int bestVotes = 0;
		for (LeadRect m : master.blocks) {
			for (LeadRect p : page.blocks) {
				if (likeSize(m, p, match.scale)) {
					int dx = p.getLeft() - Math.round(m.getLeft() * match.scale);
					int dy = p.getTop() - Math.round(m.getTop() * match.scale);
					long key = ((long) dx << 32) | (dy & 0xffffffffL);
					int n = votes.merge(key, 1, Integer::sum);
					if (n > bestVotes || n == bestVotes && Math.abs(dx) + Math.abs(dy) < Math.abs((int) (best >> 32))
							+ Math.abs((int) best)) {
						best = key;
						bestVotes = n;
					}
				}
			}
		}
		if (bestVotes == 0) {
			return match;
		}
		match.dx = (int) (best >> 32);
		match.dy = (int) best;
		for (LeadRect m : master.blocks) {
			for (LeadRect p : page.blocks) {
				if (likeSize(m, p, match.scale)
						&& Math.abs(p.getLeft() - Math.round(m.getLeft() * match.scale) - match.dx) <= PLACE_TOLERANCE
						&& Math.abs(p.getTop() - Math.round(m.getTop() * match.scale) - match.dy) <= PLACE_TOLERANCE) {
					match.matched++;
					break;
				}
			}
		}
		match.score = (double) match.matched / master.blocks.size();
		return match;
	}

	/** Whether a page block has about the size of a master block scaled. */
	private static boolean likeSize(LeadRect m, LeadRect p, float scale) {
		double w = m.getWidth() * scale;
		double h = m.getHeight() * scale;
		return Math.abs(p.getWidth() - w) <= Math.max(PLACE_TOLERANCE, w / 5)
				&& Math.abs(p.getHeight() - h) <= Math.max(PLACE_TOLERANCE, h / 5);
	}

	/**
	 * Identifies the pages of a bitmap list: each master scores the mean share of its blocks
	 * matched on the pages it has; the best master (more matched blocks breaking a tie) identifies
	 * the pages when its score reaches MATCH_MIN, the others that reach it are its other
	 * candidates. When none reaches it, the masters reaching CANDIDATE_MIN are the candidates of
	 * the failed identification. Returns FAILURE when no master identifies the pages.
	 */
	static int clrIdentify(long formsIdentifier, long bitmapList, long identificationResult) {
		Identifier identifier = ltkrn.getObject(formsIdentifier, Identifier.class);
		ResultBlock block = ltkrn.getObject(identificationResult, ResultBlock.class);
		List<PageLayout> pages = identifier == null || block == null ? null : describe(bitmapList);
		if (pages == null || identifier.masters.isEmpty()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int mastersNumber = identifier.masters.size();
		PageMatch[][] matches = new PageMatch[mastersNumber][pages.size()];
		double[] scores = new double[mastersNumber];
		int[] matched = new int[mastersNumber];
		int bestIdx = -1;
		for (int i = 0; i < mastersNumber; i++) {
			List<PageLayout> master = identifier.masters.get(i);
			int compared = Math.min(master.size(), pages.size());
			for (int p = 0; p < compared; p++) {
				matches[i][p] = master.get(p).blocks.isEmpty() ? new PageMatch() : matchPage(master.get(p), pages.get(p));
				scores[i] += matches[i][p].score / compared;
				matched[i] += matches[i][p].matched;
			}
			if (bestIdx < 0 || scores[i] > scores[bestIdx] || scores[i] == scores[bestIdx] && matched[i] > matched[bestIdx]) {
				bestIdx = i;
			}
		}
		boolean identified = scores[bestIdx] >= MATCH_MIN;
		int[] isAlignmentFound = new int[pages.size()];
		float[] scale = new float[pages.size()];
		int[] horizShift = new int[pages.size()];
		int[] vertShift = new int[pages.size()];
		byte[] otherCandidates = new byte[mastersNumber];
		byte[] otherCandidatesIfFailed = new byte[mastersNumber];
		for (int p = 0; p < pages.size(); p++) {
			PageMatch match = identified ? matches[bestIdx][p] : null;
			boolean found = match != null && match.score >= ALIGN_MIN;
			isAlignmentFound[p] = found ? 1 : 0;
			scale[p] = found ? match.scale : 1;
			horizShift[p] = found ? match.dx : 0;
			vertShift[p] = found ? match.dy : 0;
		}
		for (int i = 0; i < mastersNumber; i++) {
			if (identified && i != bestIdx && scores[i] >= MATCH_MIN) {
				otherCandidates[i] = 1;
			}
			if (!identified && scores[i] >= CANDIDATE_MIN) {
				otherCandidatesIfFailed[i] = 1;
			}
		}
		block.result = new IntIdentificationResult(identified ? bestIdx : -1,
				identified ? identifier.handles.get(bestIdx) : 0, isAlignmentFound, scale, horizShift, vertShift,
				otherCandidates, otherCandidatesIfFailed);
		return identified ? L_ERROR.SUCCESS.getValue() : L_ERROR.FAILURE.getValue();
	}

	static int GetIntIdentificationResult(long identificationResult, int masterFormsNumber, IntIdentificationResult result) {
		ResultBlock block = ltkrn.getObject(identificationResult, ResultBlock.class);
		if (block == null || block.result == null || result == null || masterFormsNumber < 0) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		IntIdentificationResult found = block.result;
		result.MasterFormIdx = found.MasterFormIdx;
		result.pMasterForm = found.pMasterForm;
		result.IsAlignmentFound = found.IsAlignmentFound.clone();
		result.Scale = found.Scale.clone();
		result.HorizShift = found.HorizShift.clone();
		result.VertShift = found.VertShift.clone();
		result.OtherCandidates = Arrays.copyOf(found.OtherCandidates, masterFormsNumber);
		result.OtherCandidates_IfFailed = Arrays.copyOf(found.OtherCandidates_IfFailed, masterFormsNumber);
		return L_ERROR.SUCCESS.getValue();
	}

	static void FreeIntIdentificationResult(long identificationResult) {
		if (ltkrn.getObject(identificationResult, ResultBlock.class) != null) {
			ltkrn.freeObject(identificationResult);
		}
	}

	/** The dark pixels of a bitmap, or its light pixels when inverted. */
	private static boolean[][] ink(BufferedImage image, boolean inverted) {
		boolean[][] mask = StandInAnalysis.dark(image);
		if (inverted) {
			StandInAnalysis.invert(mask);
		}
		return mask;
	}

	/**
	 * Describes the header in originalRect: its blocks relative to the rect's top-left (light
	 * blocks when the rect is mostly dark, IsInverted), the rect as ratios of the page size
	 * (left, top, right, bottom) and, as OffsetRatio, where the first field boundary (a page x
	 * inside the rect) lies across the rect's width. FAILURE when the rect holds no block.
	 */
	static int SegmentMatchingHeaderProcessing(long bitmap, LeadRect originalRect, int fieldsCount, int[] fieldsBoundaries, MasterRegions headerInfo) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || originalRect == null || headerInfo == null || originalRect.isEmpty()
				|| originalRect.getLeft() < 0 || originalRect.getTop() < 0 || originalRect.getRight() > image.getWidth()
				|| originalRect.getBottom() > image.getHeight() || fieldsCount < 0
				|| fieldsCount > (fieldsBoundaries == null ? 0 : fieldsBoundaries.length)) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		for (int i = 0; i < fieldsCount; i++) {
			if (fieldsBoundaries[i] < originalRect.getLeft() || fieldsBoundaries[i] > originalRect.getRight()
					|| i > 0 && fieldsBoundaries[i] < fieldsBoundaries[i - 1]) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
		}
		boolean[][] dark = StandInAnalysis.dark(image.getSubimage(originalRect.getLeft(), originalRect.getTop(),
				originalRect.getWidth(), originalRect.getHeight()));
		int darkCount = 0;
		for (int count : StandInAnalysis.rowProjection(dark)) {
			darkCount += count;
		}
		boolean inverted = darkCount * 2 > originalRect.getWidth() * originalRect.getHeight();
		if (inverted) {
			StandInAnalysis.invert(dark);
		}
		List<Regions> regions = new ArrayList<Regions>();
		for (Blob blob : StandInAnalysis.components(dark, null)) {
			if (blob.count >= MIN_BLOCK_PIXELS) {
				regions.add(new Regions(new LeadPoint((blob.left + blob.right) / 2, (blob.top + blob.bottom) / 2),
						blob.bounds(), blob.count, blob.width(), blob.height(), false));
			}
		}
		if (regions.isEmpty()) {
			return L_ERROR.FAILURE.getValue();
		}
		headerInfo.ppRegions = regions.toArray(new Regions[0]);
		headerInfo.RegionsCount = regions.size();
		headerInfo.IsInverted = inverted;
		headerInfo.OffsetRatio = fieldsCount == 0 ? 0
				: (double) (fieldsBoundaries[0] - originalRect.getLeft()) / originalRect.getWidth();
		headerInfo.OriginalRectRatios = new double[] { (double) originalRect.getLeft() / image.getWidth(),
				(double) originalRect.getTop() / image.getHeight(), (double) originalRect.getRight() / image.getWidth(),
				(double) originalRect.getBottom() / image.getHeight() };
		return L_ERROR.SUCCESS.getValue();
	}

	static byte[] SegmentMatchingHeaderInfoToByte(MasterRegions headerInfo, int[] ret) {
		if (headerInfo == null || headerInfo.ppRegions == null || headerInfo.RegionsCount <= 0
				|| headerInfo.RegionsCount > headerInfo.ppRegions.length || headerInfo.OriginalRectRatios == null
				|| headerInfo.OriginalRectRatios.length < 4) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) {
			out.writeInt(HEADER_TAG);
			out.writeBoolean(headerInfo.IsInverted);
			out.writeDouble(headerInfo.OffsetRatio);
			for (int i = 0; i < 4; i++) {
				out.writeDouble(headerInfo.OriginalRectRatios[i]);
			}
			out.writeInt(headerInfo.RegionsCount);
			for (int i = 0; i < headerInfo.RegionsCount; i++) {
				Regions region = headerInfo.ppRegions[i];
				out.writeInt(region.ObjectCenter.getX());
				out.writeInt(region.ObjectCenter.getY());
				writeRect(out, region.ObjectBoundries);
				out.writeInt(region.ObjectSize);
				out.writeInt(region.ObjectWidth);
				out.writeInt(region.ObjectHeight);
				out.writeBoolean(region.Examined);
			}
		} catch (IOException ex) {
			ret[0] = L_ERROR.FAILURE.getValue();
			return null;
		}
		ret[0] = L_ERROR.SUCCESS.getValue();
		return bytes.toByteArray();
	}

	/** Reads header bytes of SegmentMatchingHeaderInfoToByte back; flags are not used. */
	static int SegmentMatchingHeaderInfoFromByte(MasterRegions headerInfo, byte[] data, int flags) {
		if (headerInfo == null || data == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			if (in.readInt() != HEADER_TAG) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			boolean inverted = in.readBoolean();
			double offsetRatio = in.readDouble();
			double[] ratios = new double[4];
			for (int i = 0; i < 4; i++) {
				ratios[i] = in.readDouble();
			}
			int count = in.readInt();
			if (count <= 0 || count > data.length) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			Regions[] regions = new Regions[count];
			for (int i = 0; i < count; i++) {
				LeadPoint center = new LeadPoint(in.readInt(), in.readInt());
				regions[i] = new Regions(center, readRect(in), in.readInt(), in.readInt(), in.readInt(), in.readBoolean());
			}
			headerInfo.IsInverted = inverted;
			headerInfo.OffsetRatio = offsetRatio;
			headerInfo.OriginalRectRatios = ratios;
			headerInfo.RegionsCount = count;
			headerInfo.ppRegions = regions;
		} catch (IOException ex) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Finds the header in a filled form: the header's blocks, placed at the rect the ratios give
	 * on this page, vote over the page's blocks of like size for the shift; the header rect is
	 * that rect shifted and the confidence (0 to 100) the share of header blocks found there.
	 * FAILURE when fewer than half the header blocks are found.
	 */
	static int SegmentMatchingFilledProcessing(long bitmap, MasterRegions headerInfo, LeadRect headerRect, double[] confidence) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || headerInfo == null || headerInfo.ppRegions == null || headerInfo.RegionsCount <= 0
				|| headerInfo.RegionsCount > headerInfo.ppRegions.length || headerRect == null || confidence == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		double[] ratios = headerInfo.OriginalRectRatios;
		LeadRect expected = LeadRect.fromLTRB((int) Math.round(ratios[0] * image.getWidth()),
				(int) Math.round(ratios[1] * image.getHeight()), (int) Math.round(ratios[2] * image.getWidth()),
				(int) Math.round(ratios[3] * image.getHeight()));
		PageLayout header = new PageLayout();
		header.width = image.getWidth();
		for (int i = 0; i < headerInfo.RegionsCount; i++) {
			LeadRect bounds = headerInfo.ppRegions[i].ObjectBoundries.clone();
			bounds.setX(bounds.getX() + expected.getLeft());
			bounds.setY(bounds.getY() + expected.getTop());
			header.blocks.add(bounds);
		}
		PageLayout page = new PageLayout();
		page.width = image.getWidth();
		for (Blob blob : StandInAnalysis.components(ink(image, headerInfo.IsInverted), null)) {
			if (blob.count >= MIN_BLOCK_PIXELS) {
				page.blocks.add(blob.bounds());
			}
		}
		PageMatch match = matchPage(header, page);
		if (match.matched * 2 < headerInfo.RegionsCount) {
			return L_ERROR.FAILURE.getValue();
		}
		headerRect.setX(expected.getLeft() + match.dx);
		headerRect.setY(expected.getTop() + match.dy);
		headerRect.setWidth(expected.getWidth());
		headerRect.setHeight(expected.getHeight());
		confidence[0] = 100.0 * match.matched / headerInfo.RegionsCount;
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Describes a field of a master form: the bitmap is the crop of the master to the reference
	 * rect (unTextFieldRect). Keeps both rects and the horizontal lines of the crop (runs of rows
	 * at least half dark), as page rows.
	 */
	static byte[] UnStructuredFieldMasterProcessing(long bitmap, LeadRect unTextFieldRect, LeadRect textFieldRect, int[] ret) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || unTextFieldRect == null || textFieldRect == null || unTextFieldRect.isEmpty()
				|| textFieldRect.isEmpty()) {
			ret[0] = L_ERROR.ERROR_INV_PARAMETER.getValue();
			return null;
		}
		int[] rows = StandInAnalysis.rowProjection(StandInAnalysis.dark(image));
		List<int[]> lines = new ArrayList<int[]>();
		for (int y = 0; y < rows.length; y++) {
			boolean line = rows[y] * 2 >= image.getWidth();
			boolean previous = y > 0 && rows[y - 1] * 2 >= image.getWidth();
			if (line && !previous) {
				lines.add(new int[] { unTextFieldRect.getTop() + y, unTextFieldRect.getTop() + y + 1 });
			} else if (line) {
				lines.get(lines.size() - 1)[1] = unTextFieldRect.getTop() + y + 1;
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) {
			out.writeInt(FIELD_TAG);
			writeRect(out, unTextFieldRect);
			writeRect(out, textFieldRect);
			out.writeInt(lines.size());
			for (int[] line : lines) {
				out.writeInt(line[0]);
				out.writeInt(line[1]);
			}
		} catch (IOException ex) {
			ret[0] = L_ERROR.FAILURE.getValue();
			return null;
		}
		ret[0] = L_ERROR.SUCCESS.getValue();
		return bytes.toByteArray();
	}

	/**
	 * Maps the master's text field onto a filled form whose reference rect is inRect (scaled by
	 * the ratio of the reference rects' sizes); the lowest line lying inside the field below its
	 * top ends the field, so the field keeps the text above its line.
	 */
	static int UnStructuredFieldFilledProcessing(LeadRect inRect, LeadRect outRect, byte[] data) {
		if (inRect == null || outRect == null || data == null || inRect.isEmpty()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		LeadRect reference;
		LeadRect field;
		List<int[]> lines = new ArrayList<int[]>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			if (in.readInt() != FIELD_TAG) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			reference = readRect(in);
			field = readRect(in);
			int count = in.readInt();
			if (reference.isEmpty() || count < 0 || count > data.length) {
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			}
			for (int i = 0; i < count; i++) {
				lines.add(new int[] { in.readInt(), in.readInt() });
			}
		} catch (IOException ex) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		double sx = (double) inRect.getWidth() / reference.getWidth();
		double sy = (double) inRect.getHeight() / reference.getHeight();
		int bottom = field.getBottom();
		for (int[] line : lines) {
			if (line[0] > field.getTop() && line[0] < field.getBottom()) {
				bottom = line[0];
			}
		}
		outRect.setX(inRect.getLeft() + (int) Math.round((field.getLeft() - reference.getLeft()) * sx));
		outRect.setY(inRect.getTop() + (int) Math.round((field.getTop() - reference.getTop()) * sy));
		outRect.setWidth((int) Math.round(field.getWidth() * sx));
		outRect.setHeight((int) Math.round((bottom - field.getTop()) * sy));
		return L_ERROR.SUCCESS.getValue();
	}

	private static void writeRect(DataOutputStream out, LeadRect rect) throws IOException {
		out.writeInt(rect.getLeft());
		out.writeInt(rect.getTop());
		out.writeInt(rect.getWidth());
		out.writeInt(rect.getHeight());
	}

	private static LeadRect readRect(DataInputStream in) throws IOException {
		return new LeadRect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
	}
}

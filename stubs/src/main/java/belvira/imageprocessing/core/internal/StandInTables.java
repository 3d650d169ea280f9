package belvira.imageprocessing.core.internal;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.ltkrn;
import belvira.imageprocessing.core.StandInAnalysis;
import belvira.imageprocessing.core.StandInAnalysis.Blob;

/**
 * Stand-in for the native imaging engine: table headers and invoices, computed plainly in Java from the bitmap.
 * A page is read once into words (dark blobs grouped into text lines and words; white text on
 * black bands read as words too), ruled lines and specks; columns are the runs of words between
 * vertical white gaps. The page analysis, header detection and row segmentation are public so
 * that the legacy calls of package core share them.
 */
public final class StandInTables {
	private static final int SUCCESS = L_ERROR.SUCCESS.getValue();
	private static final int INVALID = L_ERROR.ERROR_INV_PARAMETER.getValue();

	private StandInTables() {
	}

	/**
	 * A word: its bounds, its OCR text (null for a word made of blobs), its characters and how
	 * many of them are capitals (for blobs: as tall as the word's line).
	 */
	public static final class Word {
		public final LeadRect bounds;
		public final String text;
		public final int chars;
		public final int capitals;

		public Word(LeadRect bounds, String text, int chars, int capitals) {
			this.bounds = bounds;
			this.text = text;
			this.chars = chars;
			this.capitals = capitals;
		}
	}

	/**
	 * The analysis of a page: its size, its words (from blobs, or the OCR words a caller gave),
	 * ruled lines, white-on-black bands and specks.
	 */
	public static final class Page {
		public final int width;
		public final int height;
		public final List<Word> words = new ArrayList<Word>();
		public final List<Word> ocrWords = new ArrayList<Word>();
		public final List<LeadRect> rules = new ArrayList<LeadRect>();
		public final List<LeadRect> inverted = new ArrayList<LeadRect>();
		public final List<LeadRect> specks = new ArrayList<LeadRect>();

		Page(int width, int height) {
			this.width = width;
			this.height = height;
		}

		/** The OCR words when a caller gave some, otherwise the words made of blobs. */
		public List<Word> textWords() {
			return ocrWords.isEmpty() ? words : ocrWords;
		}
	}

	/** Reads a page: blobs, ruled lines, specks, white-on-black bands, text lines and words. */
	public static Page analyze(BufferedImage image) {
		boolean[][] dark = StandInAnalysis.dark(image);
		Page page = new Page(image.getWidth(), image.getHeight());
		List<Blob> text = new ArrayList<Blob>();
		for (Blob blob : StandInAnalysis.components(dark, null)) {
			int longSide = Math.max(blob.width(), blob.height());
			int shortSide = Math.min(blob.width(), blob.height());
			if (longSide >= 20 && shortSide <= 4 && longSide >= 8 * shortSide) {
				page.rules.add(blob.bounds());
				continue;
			}
			// A solid band much wider than tall with white holes holds white-on-black text.
			boolean band = blob.height() >= 10 && blob.width() >= 3 * blob.height() && 2 * blob.count >= blob.width() * blob.height();
			List<Blob> holes = band ? holes(dark, blob) : Collections.<Blob> emptyList();
			if (!holes.isEmpty()) {
				page.inverted.add(blob.bounds());
				text.addAll(holes);
			} else {
				text.add(blob);
			}
			if (blob.count <= 4) {
				page.specks.add(blob.bounds());
			}
		}
		for (List<Blob> line : StandInAnalysis.textLines(text)) {
			int height = StandInAnalysis.union(line).getHeight();
			for (List<Blob> word : StandInAnalysis.words(line, Math.max(2, height / 3))) {
				int tall = 0;
				for (Blob blob : word) {
					tall += 5 * blob.height() >= 4 * height ? 1 : 0;
				}
				page.words.add(new Word(StandInAnalysis.union(word), null, word.size(), tall));
			}
		}
		return page;
	}

	/** The white components inside a dark blob's bounds that do not touch them, in page coordinates. */
	private static List<Blob> holes(boolean[][] dark, Blob blob) {
		boolean[][] light = new boolean[blob.height()][blob.width()];
		for (int y = 0; y < blob.height(); y++) {
			for (int x = 0; x < blob.width(); x++) {
				light[y][x] = !dark[blob.top + y][blob.left + x];
			}
		}
		List<Blob> holes = new ArrayList<Blob>();
		for (Blob hole : StandInAnalysis.components(light, null)) {
			if (hole.left > 0 && hole.top > 0 && hole.right < blob.width() && hole.bottom < blob.height()) {
				hole.left += blob.left;
				hole.right += blob.left;
				hole.top += blob.top;
				hole.bottom += blob.top;
				holes.add(hole);
			}
		}
		return holes;
	}

	/**
	 * The page of a call: the page collected in a processing-page handle when one is given,
	 * otherwise the analysis of the bitmap; null when neither is valid.
	 */
	public static Page pageFor(long bitmap, long processingPage) {
		if (processingPage != 0) {
			ProcessingPage info = ltkrn.getObject(processingPage, ProcessingPage.class);
			return info == null ? null : info.page;
		}
		BufferedImage image = ltkrn.getImage(bitmap);
		return image == null ? null : analyze(image);
	}

	/**
	 * The words of a call: the OCR words given (null when the array is shorter than the count),
	 * or the page's words when the count is zero.
	 */
	private static List<Word> wordsFor(Page page, Object ocrWords, int ocrWordCount) {
		if (ocrWordCount <= 0) {
			return page.textWords();
		}
		TABLEOCRWORD[] words = (TABLEOCRWORD[]) ocrWords;
		if (words == null || words.length < ocrWordCount) {
			return null;
		}
		List<Word> result = new ArrayList<Word>();
		for (int i = 0; i < ocrWordCount; i++) {
			String text = words[i].pValue == null ? "" : words[i].pValue;
			int letters = 0;
			int capitals = 0;
			for (char c : text.toCharArray()) {
				letters += Character.isLetter(c) ? 1 : 0;
				capitals += Character.isUpperCase(c) ? 1 : 0;
			}
			result.add(new Word(words[i].TableObj.rcBounds.clone(), text, letters, capitals));
		}
		return result;
	}

	/** Groups words into text lines (overlapping vertical ranges), top to bottom, each left to right. */
	public static List<List<Word>> linesOf(List<Word> words) {
		List<Word> sorted = new ArrayList<Word>(words);
		sorted.sort(Comparator.comparingInt((Word w) -> w.bounds.getTop()));
		List<List<Word>> lines = new ArrayList<List<Word>>();
		int bottom = Integer.MIN_VALUE;
		for (Word word : sorted) {
			if (lines.isEmpty() || word.bounds.getTop() >= bottom) {
				lines.add(new ArrayList<Word>());
				bottom = word.bounds.getBottom();
			} else {
				bottom = Math.max(bottom, word.bounds.getBottom());
			}
			lines.get(lines.size() - 1).add(word);
		}
		for (List<Word> line : lines) {
			line.sort(Comparator.comparingInt((Word w) -> w.bounds.getLeft()));
		}
		return lines;
	}

	/**
	 * The columns of some words: their horizontal spans merged wherever the white gap between them
	 * is narrower than minGap; each column is {left, right}, left to right.
	 */
	public static List<int[]> columnsOf(List<Word> words, int minGap) {
		List<Word> sorted = new ArrayList<Word>(words);
		sorted.sort(Comparator.comparingInt((Word w) -> w.bounds.getLeft()));
		List<int[]> columns = new ArrayList<int[]>();
		for (Word word : sorted) {
			int[] last = columns.isEmpty() ? null : columns.get(columns.size() - 1);
			if (last == null || word.bounds.getLeft() - last[1] >= minGap) {
				columns.add(new int[] { word.bounds.getLeft(), word.bounds.getRight() });
			} else {
				last[1] = Math.max(last[1], word.bounds.getRight());
			}
		}
		return columns;
	}

	/** The median height of some words (0 for none). */
	public static int medianHeight(List<Word> words) {
		List<Integer> heights = new ArrayList<Integer>();
		for (Word word : words) {
			heights.add(word.bounds.getHeight());
		}
		Collections.sort(heights);
		return heights.isEmpty() ? 0 : heights.get(heights.size() / 2);
	}

	/** The union of the bounds of some words (an empty rectangle for none). */
	public static LeadRect bounds(List<Word> words) {
		if (words.isEmpty()) {
			return LeadRect.getEmpty();
		}
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (Word word : words) {
			left = Math.min(left, word.bounds.getLeft());
			top = Math.min(top, word.bounds.getTop());
			right = Math.max(right, word.bounds.getRight());
			bottom = Math.max(bottom, word.bounds.getBottom());
		}
		return LeadRect.fromLTRB(left, top, right, bottom);
	}

	private static int centerX(LeadRect rect) {
		return (rect.getLeft() + rect.getRight()) / 2;
	}

	private static int centerY(LeadRect rect) {
		return (rect.getTop() + rect.getBottom()) / 2;
	}

	private static boolean containsCenter(LeadRect zone, LeadRect rect) {
		return centerX(rect) >= zone.getLeft() && centerX(rect) < zone.getRight() && centerY(rect) >= zone.getTop() && centerY(rect) < zone.getBottom();
	}

	/** The words whose centre lies in a zone. */
	private static List<Word> inside(List<Word> words, LeadRect zone) {
		List<Word> result = new ArrayList<Word>();
		for (Word word : words) {
			if (containsCenter(zone, word.bounds)) {
				result.add(word);
			}
		}
		return result;
	}

	/** A rectangle cut to the page. */
	private static LeadRect clip(LeadRect rect, Page page) {
		return LeadRect.fromLTRB(Math.max(0, rect.getLeft()), Math.max(0, rect.getTop()), Math.min(page.width, rect.getRight()),
				Math.min(page.height, rect.getBottom()));
	}

	/** Whether most characters of some words are capitals. */
	private static boolean capitals(List<Word> words) {
		int chars = 0;
		int capitals = 0;
		for (Word word : words) {
			chars += word.chars;
			capitals += word.capitals;
		}
		return chars > 0 && 5 * capitals >= 4 * chars;
	}

	/**
	 * The alignment the multi-line columns of a header share: lines with the same left edge vote
	 * left, the same centre centre and the same right edge right; NONE without such columns.
	 */
	private static int alignment(List<List<Word>> columns) {
		int[] votes = new int[3];
		for (List<Word> column : columns) {
			List<List<Word>> lines = linesOf(column);
			if (lines.size() < 2) {
				continue;
			}
			int[] min = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE };
			int[] max = { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
			for (List<Word> line : lines) {
				LeadRect r = bounds(line);
				int[] edges = { r.getLeft(), r.getLeft() + r.getRight(), r.getRight() };
				for (int i = 0; i < 3; i++) {
					min[i] = Math.min(min[i], edges[i]);
					max[i] = Math.max(max[i], edges[i]);
				}
			}
			boolean left = max[0] - min[0] <= 2;
			boolean right = max[2] - min[2] <= 2;
			if (left != right) {
				votes[left ? 0 : 2]++;
			} else if (!left && max[1] - min[1] <= 4) {
				votes[1]++;
			}
		}
		int best = -1;
		for (int i = 0; i < 3; i++) {
			if (votes[i] > 0 && (best < 0 || votes[i] > votes[best])) {
				best = i;
			}
		}
		return best < 0 ? TableHeaderExtractCommandFlags.NONE.getValue() : 1 << best;
	}

	/**
	 * Extracts the header in rect: its columns (runs of words between white gaps wider than two
	 * word heights; a vertical ruled line in a gap gives the edge, otherwise its middle), their word
	 * bounds and ratios, ruled lines, words, the single-line, inverted and alignment values (the
	 * alignment bits of flags win over the measured one), the cells of the header's band across the
	 * page that its first and last columns fall in, and the page size. SUCCESS with no columns when
	 * the rect holds no words.
	 */
	private static int extractHeader(Page page, List<Word> source, LeadRect rect, int flags, TABLEHEADER out) {
		LeadRect zone = clip(rect, page);
		if (zone.isEmpty()) {
			return INVALID;
		}
		List<Word> words = inside(source, zone);
		out.bounds = zone;
		out.dHeaderWidth = zone.getWidth();
		out.dHeaderHeight = zone.getHeight();
		out.nBitmapWidth = page.width;
		out.nBitmapHeight = page.height;
		out.nTableColumnsCount = 0;
		if (words.isEmpty()) {
			return SUCCESS;
		}
		int height = medianHeight(words);
		int gap = 2 * height;
		List<int[]> spans = columnsOf(words, gap);
		int count = spans.size();
		int[] edges = new int[count + 1];
		boolean[] ruled = new boolean[count + 1];
		edges[0] = zone.getLeft();
		edges[count] = zone.getRight();
		for (int i = 1; i < count; i++) {
			edges[i] = (spans.get(i - 1)[1] + spans.get(i)[0]) / 2;
			for (LeadRect rule : page.rules) {
				int x = centerX(rule);
				if (rule.getHeight() > rule.getWidth() && rule.getTop() < zone.getBottom() && rule.getBottom() > zone.getTop()
						&& x >= spans.get(i - 1)[1] && x <= spans.get(i)[0]) {
					edges[i] = x;
					ruled[i] = true;
				}
			}
		}
		List<List<Word>> columnWords = new ArrayList<List<Word>>();
		for (int[] span : spans) {
			List<Word> column = new ArrayList<Word>();
			for (Word word : words) {
				if (word.bounds.getLeft() >= span[0] && word.bounds.getRight() <= span[1]) {
					column.add(word);
				}
			}
			columnWords.add(column);
		}
		out.pTableColumns = new TABLEHEADERCOLUMN[count];
		out.nTableColumnsCount = count;
		double width = zone.getWidth();
		for (int i = 0; i < count; i++) {
			TABLEHEADERCOLUMN column = new TABLEHEADERCOLUMN();
			LeadRect b = LeadRect.fromLTRB(edges[i], zone.getTop(), edges[i + 1], zone.getBottom());
			LeadRect w = bounds(columnWords.get(i));
			column.bounds = b;
			column.rcWordBounds = w;
			column.nWordsCount = columnWords.get(i).size();
			column.dWidthRatioToOriginal = b.getWidth() / width;
			column.dHeightRatioToOriginal = (double) w.getHeight() / zone.getHeight();
			column.dPrevColumnRatio = i == 0 ? 0 : (spans.get(i)[0] - spans.get(i - 1)[1]) / width;
			column.dNextColumnRatio = i == count - 1 ? 0 : (spans.get(i + 1)[0] - spans.get(i)[1]) / width;
			column.dTopWordRatio = (double) (w.getTop() - b.getTop()) / b.getHeight();
			column.dBottomWordRatio = (double) (w.getBottom() - b.getTop()) / b.getHeight();
			column.dLeftWordRatio = (double) (w.getLeft() - b.getLeft()) / b.getWidth();
			column.dRightWordRatio = (double) (w.getRight() - b.getLeft()) / b.getWidth();
			column.dLeftColEdgeRatio = (b.getLeft() - zone.getLeft()) / width;
			column.dRightColEdgeRatio = (b.getRight() - zone.getLeft()) / width;
			int specks = 0;
			for (LeadRect speck : page.specks) {
				specks += containsCenter(b, speck) ? 1 : 0;
			}
			column.bIsNoisy = specks > column.nWordsCount;
			column.bIsCapitalLetterWords = capitals(columnWords.get(i));
			column.bVerticalLinesDetected = count > 1 && (i == 0 || ruled[i]) && (i == count - 1 || ruled[i + 1]);
			column.bEstimatedBounds = !column.bVerticalLinesDetected;
			out.pTableColumns[i] = column;
		}
		List<List<Word>> lines = linesOf(words);
		List<LeadRect> wordBounds = new ArrayList<LeadRect>();
		for (List<Word> line : lines) {
			for (Word word : line) {
				wordBounds.add(word.bounds.clone());
			}
		}
		out.pWordsBounds = wordBounds.toArray(new LeadRect[0]);
		out.nWordsCount = wordBounds.size();
		out.bSingleLineHeader = lines.size() == 1;
		LeadRect text = bounds(words);
		out.bInverted = false;
		for (LeadRect band : page.inverted) {
			out.bInverted |= containsCenter(band, text);
		}
		int alignmentBits = TableHeaderExtractCommandFlags.ALIGNMENT_LEFT.getValue() | TableHeaderExtractCommandFlags.ALIGNMENT_CENTER.getValue()
				| TableHeaderExtractCommandFlags.ALIGNMENT_RIGHT.getValue();
		out.nTextAlignment = (flags & alignmentBits) != 0 ? flags & alignmentBits : alignment(columnWords);
		// Ruled lines across the header or within a word height of it; the nearest horizontal ones
		// above and below its text give the upper and lower lines (-1 when there is none).
		List<LeadRect> rules = new ArrayList<LeadRect>();
		out.nUpperHorizontalLine = -1;
		out.nLowerHorizontalLine = -1;
		for (LeadRect rule : page.rules) {
			if (rule.getLeft() < zone.getRight() && rule.getRight() > zone.getLeft() && rule.getTop() < zone.getBottom() + height
					&& rule.getBottom() > zone.getTop() - height) {
				rules.add(rule.clone());
				if (rule.getWidth() > rule.getHeight() && rule.getBottom() <= text.getTop()) {
					out.nUpperHorizontalLine = Math.max(out.nUpperHorizontalLine, rule.getTop());
				}
				if (rule.getWidth() > rule.getHeight() && rule.getTop() >= text.getBottom()
						&& (out.nLowerHorizontalLine < 0 || rule.getBottom() < out.nLowerHorizontalLine)) {
					out.nLowerHorizontalLine = rule.getBottom();
				}
			}
		}
		out.pLinesBounds = rules.toArray(new LeadRect[0]);
		out.nLinesCount = rules.size();
		// The cells of the header's band across the whole page.
		List<Word> band = inside(source, LeadRect.fromLTRB(0, zone.getTop(), page.width, zone.getBottom()));
		List<int[]> cells = columnsOf(band, gap);
		out.nStartCellIndex = cellOf(cells, (spans.get(0)[0] + spans.get(0)[1]) / 2);
		out.nEndCellIndex = cellOf(cells, (spans.get(count - 1)[0] + spans.get(count - 1)[1]) / 2);
		return SUCCESS;
	}

	private static int cellOf(List<int[]> cells, int x) {
		for (int i = 0; i < cells.size(); i++) {
			if (x >= cells.get(i)[0] && x <= cells.get(i)[1]) {
				return i;
			}
		}
		return -1;
	}

	public static int ExtractTableHeaderData(long bitmap, LeadRect rect, Object ocrWords, int ocrWordCount, int ocrCharacterCount, long processingPage, Object tableHeader, int flags) {
		Page page = pageFor(bitmap, processingPage);
		if (page == null || rect == null || tableHeader == null || ocrCharacterCount < 0) {
			return INVALID;
		}
		List<Word> words = wordsFor(page, ocrWords, ocrWordCount);
		if (words == null) {
			return INVALID;
		}
		return extractHeader(page, words, rect, flags, (TABLEHEADER) tableHeader);
	}

	/**
	 * A master header to look for: its bounds, and per column its bounds, the bounds of its words
	 * and its text (null when unknown), all on a page bitmapWidth wide (0 when unknown).
	 */
	public static final class Master {
		public final LeadRect bounds;
		public final int bitmapWidth;
		public final List<LeadRect> columns = new ArrayList<LeadRect>();
		public final List<LeadRect> columnWords = new ArrayList<LeadRect>();
		public final List<String> texts = new ArrayList<String>();

		public Master(LeadRect bounds, int bitmapWidth) {
			this.bounds = bounds;
			this.bitmapWidth = bitmapWidth;
		}

		public void addColumn(LeadRect bounds, LeadRect words, String text) {
			columns.add(bounds);
			columnWords.add(words);
			texts.add(text);
		}
	}

	/**
	 * A header found on a page: its bounds, confidence (0 to 100) and words, and per column the
	 * bounds and count of its words, its edges and whether they were estimated (no word found).
	 */
	public static final class Found {
		public LeadRect bounds;
		public int confidence;
		public List<LeadRect> words = new ArrayList<LeadRect>();
		public LeadRect[] columnWords;
		public int[] columnWordCounts;
		public int[] leftEdges;
		public int[] rightEdges;
		public boolean[] estimated;
	}

	/** The lowest confidence a header is reported with. */
	private static final int MIN_CONFIDENCE = 60;

	/**
	 * Finds a master header on a page. The master, scaled by the page width over its bitmap width,
	 * is laid with its first column's words on each word of the page; each column then scores how
	 * well the words falling in it cover the master's column words (overlap over union, across and
	 * down, times the share of the master's text found in them when both have text), and the
	 * header's confidence is the mean squared score in percent, so that columns half covered count
	 * a quarter. Headers of at least MIN_CONFIDENCE are
	 * returned best first, without overlaps.
	 */
	public static List<Found> detect(Page page, List<Word> words, Master master) {
		double scale = master.bitmapWidth > 0 ? (double) page.width / master.bitmapWidth : 1;
		LeadRect anchor = master.columnWords.get(0);
		List<Found> candidates = new ArrayList<Found>();
		for (Word word : words) {
			int dx = word.bounds.getLeft() - (int) Math.round(anchor.getLeft() * scale);
			int dy = word.bounds.getTop() - (int) Math.round(anchor.getTop() * scale);
			Found found = place(page, words, master, scale, dx, dy);
			if (found.confidence >= MIN_CONFIDENCE) {
				candidates.add(found);
			}
		}
		candidates.sort(Comparator.comparingInt((Found f) -> -f.confidence));
		List<Found> result = new ArrayList<Found>();
		for (Found candidate : candidates) {
			boolean free = true;
			for (Found kept : result) {
				free &= !intersects(kept.bounds, candidate.bounds);
			}
			if (free) {
				result.add(candidate);
			}
		}
		return result;
	}

	private static boolean intersects(LeadRect a, LeadRect b) {
		return a.getLeft() < b.getRight() && b.getLeft() < a.getRight() && a.getTop() < b.getBottom() && b.getTop() < a.getBottom();
	}

	private static LeadRect map(LeadRect rect, double scale, int dx, int dy) {
		return LeadRect.fromLTRB((int) Math.round(rect.getLeft() * scale) + dx, (int) Math.round(rect.getTop() * scale) + dy,
				(int) Math.round(rect.getRight() * scale) + dx, (int) Math.round(rect.getBottom() * scale) + dy);
	}

	/** The overlap of two ranges over their union (0 to 1). */
	private static double overlap(int a0, int a1, int b0, int b1) {
		int union = Math.max(a1, b1) - Math.min(a0, b0);
		return union <= 0 ? 0 : Math.max(0, Math.min(a1, b1) - Math.max(a0, b0)) / (double) union;
	}

	/** The share of the words of text found among the texts of some words; 1 when either has none. */
	private static double textMatch(String text, List<Word> words) {
		List<String> values = new ArrayList<String>();
		for (Word word : words) {
			if (word.text != null) {
				values.add(word.text);
			}
		}
		if (text == null || text.trim().isEmpty() || values.isEmpty()) {
			return 1;
		}
		String[] tokens = text.trim().split("\\s+");
		int found = 0;
		for (String token : tokens) {
			found += values.contains(token) ? 1 : 0;
		}
		return (double) found / tokens.length;
	}

	/** The master laid on the page at an offset, with its confidence. */
	private static Found place(Page page, List<Word> words, Master master, double scale, int dx, int dy) {
		int count = master.columns.size();
		Found found = new Found();
		LeadRect header = map(master.bounds, scale, dx, dy);
		found.bounds = clip(header, page);
		found.columnWords = new LeadRect[count];
		found.columnWordCounts = new int[count];
		found.leftEdges = new int[count];
		found.rightEdges = new int[count];
		found.estimated = new boolean[count];
		double total = 0;
		for (int i = 0; i < count; i++) {
			LeadRect column = map(master.columns.get(i), scale, dx, dy);
			LeadRect expected = map(master.columnWords.get(i), scale, dx, dy);
			List<Word> in = inside(words, LeadRect.fromLTRB(column.getLeft(), header.getTop(), column.getRight(), header.getBottom()));
			LeadRect got = bounds(in);
			if (!in.isEmpty()) {
				double score = overlap(got.getLeft(), got.getRight(), expected.getLeft(), expected.getRight())
						* overlap(got.getTop(), got.getBottom(), expected.getTop(), expected.getBottom()) * textMatch(master.texts.get(i), in);
				total += score * score;
			}
			found.columnWords[i] = in.isEmpty() ? expected : got;
			found.columnWordCounts[i] = in.size();
			found.estimated[i] = in.isEmpty();
			found.leftEdges[i] = column.getLeft();
			found.rightEdges[i] = column.getRight();
		}
		// Between two columns whose words were found, the edge is the middle of their gap.
		for (int i = 1; i < count; i++) {
			if (!found.estimated[i - 1] && !found.estimated[i]) {
				found.rightEdges[i - 1] = (found.columnWords[i - 1].getRight() + found.columnWords[i].getLeft()) / 2;
				found.leftEdges[i] = found.rightEdges[i - 1];
			}
		}
		found.confidence = (int) Math.round(100 * total / count);
		for (Word word : inside(words, header)) {
			found.words.add(word.bounds.clone());
		}
		return found;
	}

	/** Writes a found header into the engine's structure. */
	public static void fill(Found found, DETECTEDTABLEHEADERStruct out) {
		out.bounds = found.bounds.clone();
		out.nConfidence = found.confidence;
		out.nWordsCount = found.words.size();
		out.pWordsBounds = found.words.toArray(new LeadRect[0]);
		out.nColCount = found.columnWords.length;
		out.pColumns = new DETECTEDTABLECOLUMNStruct[out.nColCount];
		for (int i = 0; i < out.nColCount; i++) {
			DETECTEDTABLECOLUMNStruct column = new DETECTEDTABLECOLUMNStruct();
			column.rcWordBounds = found.columnWords[i].clone();
			column.nWordCount = found.columnWordCounts[i];
			column.nLeftEdge = found.leftEdges[i];
			column.nRightEdge = found.rightEdges[i];
			column.bEstimatedBounds = found.estimated[i];
			out.pColumns[i] = column;
		}
	}

	/**
	 * The master of an engine header: per column its bounds, its word bounds (the column bounds
	 * when it has none) and the text of its OCR words; null without columns.
	 */
	private static Master masterOf(TABLEHEADER header) {
		if (header == null || header.nTableColumnsCount < 1 || header.pTableColumns == null || header.pTableColumns.length < header.nTableColumnsCount) {
			return null;
		}
		Master master = new Master(header.bounds.clone(), header.nBitmapWidth);
		for (int i = 0; i < header.nTableColumnsCount; i++) {
			TABLEHEADERCOLUMN column = header.pTableColumns[i];
			LeadRect words = column.nWordsCount > 0 && !column.rcWordBounds.isEmpty() ? column.rcWordBounds : column.bounds;
			String text = null;
			for (int j = 0; column.pMasterOcrWords != null && j < Math.min(column.nOcrWordCount, column.pMasterOcrWords.length); j++) {
				text = (text == null ? "" : text + " ") + column.pMasterOcrWords[j].pValue;
			}
			master.addColumn(column.bounds.clone(), words.clone(), text);
		}
		return master;
	}

	public static DETECTEDTABLEHEADERStruct[] TableHeaderDetection(long bitmap, Object masterHeader, int[] count, Object ocrWords, int ocrWordCount, int flags, int[] ret) {
		Page page = pageFor(bitmap, 0);
		Master master = masterOf((TABLEHEADER) masterHeader);
		List<Word> words = page == null ? null : wordsFor(page, ocrWords, ocrWordCount);
		if (words == null || master == null) {
			ret[0] = INVALID;
			return null;
		}
		List<Found> found = detect(page, words, master);
		DETECTEDTABLEHEADERStruct[] headers = new DETECTEDTABLEHEADERStruct[found.size()];
		for (int i = 0; i < headers.length; i++) {
			headers[i] = new DETECTEDTABLEHEADERStruct();
			fill(found.get(i), headers[i]);
		}
		count[0] = headers.length;
		ret[0] = SUCCESS;
		return headers;
	}

	/**
	 * A table row: its zone (across the table), the bounds of its text lines, its text fields
	 * (column and zone) and its OMR fields (column and zone).
	 */
	public static final class Row {
		public LeadRect zone;
		public final List<LeadRect> lines = new ArrayList<LeadRect>();
		public final List<Integer> fieldColumns = new ArrayList<Integer>();
		public final List<LeadRect> fieldZones = new ArrayList<LeadRect>();
		public final List<Integer> omrColumns = new ArrayList<Integer>();
		public final List<LeadRect> omrZones = new ArrayList<LeadRect>();
		final List<Word> words = new ArrayList<Word>();
	}

	/** A segmented table: its rows, the zones of the words of its text fields, where it ends and its line height. */
	public static final class Table {
		public final List<Row> rows = new ArrayList<Row>();
		public final List<LeadRect> wordZones = new ArrayList<LeadRect>();
		public int end;
		public int lineHeight;
	}

	/** Table endings: the end type WHITESPACE and the units of its value. */
	public static final int END_WHITESPACE = 1;
	public static final int UNIT_LINE_SPACING = 1;
	public static final int UNIT_INCHES = 3;
	public static final int UNIT_CENTIMETERS = 4;
	/** The resolution taken for endings in inches or centimetres (bitmaps here carry none). */
	private static final int RESOLUTION = 300;

	/** The column (start inclusive, end exclusive) a word's centre falls in, or -1. */
	private static int columnOf(Word word, int[] starts, int[] ends) {
		int x = centerX(word.bounds);
		for (int i = 0; i < starts.length; i++) {
			if (x >= starts[i] && x < ends[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Segments the table under a header into rows. The text lines below the header (and above
	 * endLimit when it lies below the header) within the columns are read top to bottom: a line
	 * with a word in the main ID column starts a row (every line does when mainId is no column);
	 * a line without one continues the row when multiLine, otherwise the table ends before it; a
	 * white gap between lines taller than the ending's (WHITESPACE: endValue in endUnit, line
	 * spacing being the median distance between line tops) or than three line heights ends it too.
	 * Per row, each column's words make one field, OMR columns' words (or the empty cell) make OMR
	 * fields. The table ends at its last row's bottom (the header's bottom without rows).
	 */
	public static Table segment(List<Word> words, LeadRect header, int[] starts, int[] ends, int mainId, int[] omr, int endLimit, int endType,
			int endUnit, double endValue, boolean multiLine) {
		int count = starts.length;
		List<Word> body = new ArrayList<Word>();
		for (Word word : words) {
			int y = centerY(word.bounds);
			if (y > header.getBottom() && (endLimit <= header.getBottom() || y < endLimit) && columnOf(word, starts, ends) >= 0) {
				body.add(word);
			}
		}
		List<List<Word>> lines = linesOf(body);
		Table table = new Table();
		table.lineHeight = medianHeight(body);
		List<Integer> pitches = new ArrayList<Integer>();
		for (int i = 1; i < lines.size(); i++) {
			pitches.add(bounds(lines.get(i)).getTop() - bounds(lines.get(i - 1)).getTop());
		}
		Collections.sort(pitches);
		int pitch = pitches.isEmpty() ? 2 * table.lineHeight : pitches.get(pitches.size() / 2);
		double unit = endUnit == UNIT_LINE_SPACING ? pitch : endUnit == UNIT_INCHES ? RESOLUTION : endUnit == UNIT_CENTIMETERS ? RESOLUTION / 2.54 : 1;
		double endGap = endType == END_WHITESPACE ? endValue * unit : 3 * table.lineHeight;
		Row row = null;
		int previousBottom = 0;
		for (List<Word> line : lines) {
			LeadRect lineBounds = bounds(line);
			if (row != null && lineBounds.getTop() - previousBottom > endGap) {
				break;
			}
			boolean id = mainId < 0 || mainId >= count;
			for (Word word : line) {
				id |= columnOf(word, starts, ends) == mainId;
			}
			if (id) {
				row = new Row();
				table.rows.add(row);
			} else if (!multiLine || row == null) {
				break;
			}
			row.lines.add(lineBounds);
			row.words.addAll(line);
			previousBottom = lineBounds.getBottom();
		}
		for (Row r : table.rows) {
			LeadRect zone = bounds(r.words);
			r.zone = LeadRect.fromLTRB(starts[0], zone.getTop(), ends[count - 1], zone.getBottom());
			for (int column = 0; column < count; column++) {
				List<Word> cell = new ArrayList<Word>();
				for (Word word : r.words) {
					if (columnOf(word, starts, ends) == column) {
						cell.add(word);
					}
				}
				boolean isOmr = false;
				for (int o : omr) {
					isOmr |= o == column;
				}
				if (isOmr) {
					r.omrColumns.add(column);
					r.omrZones.add(cell.isEmpty() ? LeadRect.fromLTRB(starts[column], zone.getTop(), ends[column], zone.getBottom()) : bounds(cell));
				} else if (!cell.isEmpty()) {
					r.fieldColumns.add(column);
					r.fieldZones.add(bounds(cell));
					for (Word word : cell) {
						table.wordZones.add(word.bounds.clone());
					}
				}
			}
		}
		table.end = table.rows.isEmpty() ? header.getBottom() : table.rows.get(table.rows.size() - 1).zone.getBottom();
		return table;
	}

	public static int InvoiceSegmenter(long bitmap, Object tableInfo, Object result, Object ocrWords, int ocrWordCount, long pageHandle, Object tableBody, int flags) {
		InVoice_Table_Info info = (InVoice_Table_Info) tableInfo;
		InVoice_Result out = (InVoice_Result) result;
		TABLE_BODY body = (TABLE_BODY) tableBody;
		Page page = pageFor(bitmap, pageHandle);
		List<Word> words = page == null ? null : wordsFor(page, ocrWords, ocrWordCount);
		if (words == null || info == null || out == null || info.ColumnsCount < 1 || info.ColumnsBoundary == null
				|| info.ColumnsBoundary.length < info.ColumnsCount || info.pOMRFieldsCount < 0
				|| (info.pOMRFieldsCount > 0 && (info.pOMRFielsIndcies == null || info.pOMRFielsIndcies.length < info.pOMRFieldsCount))) {
			return INVALID;
		}
		int[] starts = new int[info.ColumnsCount];
		int[] ends = new int[info.ColumnsCount];
		for (int i = 0; i < info.ColumnsCount; i++) {
			starts[i] = info.ColumnsBoundary[i].Start;
			ends[i] = info.ColumnsBoundary[i].End;
			if (ends[i] <= starts[i]) {
				return INVALID;
			}
		}
		int[] omr = new int[info.pOMRFieldsCount];
		System.arraycopy(info.pOMRFielsIndcies == null ? new int[0] : info.pOMRFielsIndcies, 0, omr, 0, omr.length);
		TABLE_ENDING ending = body == null ? null : body.pTableEnd;
		Table table = segment(words, info.HeaderZone, starts, ends, info.MainIDIdx, omr, info.nEndOfTable, ending == null ? 0 : ending.eEndType,
				ending == null ? 0 : ending.eEndUnit, ending == null ? 0 : ending.dEndWhitespaceValue,
				body != null && body.eIDColumnType == CLI_IDColumnLineType.MULTI_LINE.getValue());
		out.RowsNumber = table.rows.size();
		out.RowsInfo = new InVoice_Row_Result[out.RowsNumber];
		for (int i = 0; i < out.RowsNumber; i++) {
			Row row = table.rows.get(i);
			InVoice_Row_Result r = new InVoice_Row_Result();
			r.MainZone = row.zone.clone();
			r.nTotalLineCount = row.lines.size();
			r.pLineBounds = row.lines.toArray(new LeadRect[0]);
			r.FieldCounts = row.fieldZones.size();
			r.FieldColumns = new int[r.FieldCounts];
			r.FieldsZones = row.fieldZones.toArray(new LeadRect[0]);
			r.FieldsIsDeleted = new boolean[r.FieldCounts];
			for (int j = 0; j < r.FieldCounts; j++) {
				r.FieldColumns[j] = row.fieldColumns.get(j);
			}
			r.OMRFieldsCount = row.omrZones.size();
			r.OMRColumnsInd = new int[r.OMRFieldsCount];
			r.OMRFieldsRects = row.omrZones.toArray(new LeadRect[0]);
			for (int j = 0; j < r.OMRFieldsCount; j++) {
				r.OMRColumnsInd[j] = row.omrColumns.get(j);
			}
			out.RowsInfo[i] = r;
		}
		out.TotalWordZonesCount = table.wordZones.size();
		out.TotalWordZones = table.wordZones.toArray(new LeadRect[0]);
		info.nEndOfTable = table.end;
		if (body != null) {
			body.nAverageLineHeight = table.lineHeight;
		}
		return SUCCESS;
	}

	/**
	 * Finds a reference table on a page that has no header. The reference columns are moved
	 * across by the shift (up to a quarter of the page width) that puts most words of the page's
	 * multi-word lines wholly inside one column; among equals, the one that leaves the fewest
	 * columns without such a word (the reference's columns each held words), then the one whose
	 * boundaries lie furthest from those words. The table starts at the first multi-word line
	 * inside the columns with a word in the main ID column (any column when there is none); the
	 * header zone, as tall as the reference's and cut to the page, ends there, and the rows below
	 * give the end of the table. FAILURE when no line starts a table.
	 */
	public static int FindMissingTableHeader(long bitmap, Object referenceTableInfo, Object detectedTableInfo) {
		INVOICETABLEINFOOLD reference = (INVOICETABLEINFOOLD) referenceTableInfo;
		INVOICETABLEINFOOLD detected = (INVOICETABLEINFOOLD) detectedTableInfo;
		Page page = pageFor(bitmap, 0);
		if (page == null || reference == null || detected == null || reference.ColumnsCount < 1 || reference.ColumnsBoundary == null
				|| reference.ColumnsBoundary.length < reference.ColumnsCount) {
			return INVALID;
		}
		int count = reference.ColumnsCount;
		int[] starts = new int[count];
		int[] ends = new int[count];
		for (int i = 0; i < count; i++) {
			starts[i] = reference.ColumnsBoundary[i].nStart;
			ends[i] = reference.ColumnsBoundary[i].nEnd;
			if (ends[i] <= starts[i]) {
				return INVALID;
			}
		}
		List<List<Word>> lines = linesOf(page.textWords());
		List<Word> tableWords = new ArrayList<Word>();
		for (List<Word> line : lines) {
			if (line.size() >= 2) {
				tableWords.addAll(line);
			}
		}
		int shift = 0;
		int bestScore = -1;
		int bestColumns = -1;
		long bestClearance = -1;
		for (int dx = -page.width / 4; dx <= page.width / 4; dx++) {
			int score = 0;
			boolean[] held = new boolean[count];
			for (Word word : tableWords) {
				boolean fits = word.bounds.getLeft() >= starts[0] + dx && word.bounds.getRight() <= ends[count - 1] + dx;
				int column = 0;
				for (int k = 0; k < count - 1; k++) {
					fits &= word.bounds.getRight() <= ends[k] + dx || word.bounds.getLeft() >= ends[k] + dx;
					column += word.bounds.getLeft() >= ends[k] + dx ? 1 : 0;
				}
				score += fits ? 1 : 0;
				held[column] |= fits;
			}
			int columns = 0;
			for (boolean h : held) {
				columns += h ? 1 : 0;
			}
			long clearance = 0;
			for (int k = 0; k < count - 1; k++) {
				int b = ends[k] + dx;
				int nearest = Integer.MAX_VALUE;
				for (Word word : tableWords) {
					nearest = Math.min(nearest, word.bounds.getRight() <= b ? b - word.bounds.getRight() : word.bounds.getLeft() >= b ? word.bounds.getLeft() - b : 0);
				}
				clearance += nearest == Integer.MAX_VALUE ? 0 : nearest;
			}
			if (score > bestScore || (score == bestScore && (columns > bestColumns
					|| (columns == bestColumns && clearance > bestClearance)))) {
				bestScore = score;
				bestColumns = columns;
				bestClearance = clearance;
				shift = dx;
			}
		}
		for (int i = 0; i < count; i++) {
			starts[i] += shift;
			ends[i] += shift;
		}
		starts[0] = Math.max(0, starts[0]);
		ends[count - 1] = Math.min(page.width, ends[count - 1]);
		LeadRect first = null;
		for (int l = 0; l < lines.size() && first == null; l++) {
			List<Word> line = lines.get(l);
			boolean inside = line.size() >= 2;
			boolean id = reference.MainIDIdx < 0 || reference.MainIDIdx >= count;
			for (Word word : line) {
				int column = columnOf(word, starts, ends);
				inside &= column >= 0;
				id |= column == reference.MainIDIdx;
			}
			first = inside && id ? bounds(line) : null;
		}
		if (first == null) {
			return L_ERROR.FAILURE.getValue();
		}
		LeadRect zone = LeadRect.fromLTRB(starts[0], Math.max(0, first.getTop() - reference.HeaderZone.getHeight()), ends[count - 1], first.getTop());
		Table table = segment(page.textWords(), zone, starts, ends, reference.MainIDIdx, new int[0], 0, 0, 0, 0, false);
		detected.HeaderZone = zone;
		detected.ColumnsCount = count;
		detected.ColumnsBoundary = new INVOICECOLUMNBOUNDARIESOLD[count];
		for (int i = 0; i < count; i++) {
			detected.ColumnsBoundary[i] = new INVOICECOLUMNBOUNDARIESOLD();
			detected.ColumnsBoundary[i].nStart = starts[i];
			detected.ColumnsBoundary[i].nEnd = ends[i];
		}
		detected.MainIDIdx = reference.MainIDIdx;
		detected.pOMRFieldsCount = reference.pOMRFieldsCount;
		detected.pOMRFielsIndcies = reference.pOMRFielsIndcies;
		detected.uFlags = reference.uFlags;
		detected.nEndOfTable = table.end;
		return SUCCESS;
	}

	/**
	 * The engine object behind a processing-page handle: the page collected (null until then),
	 * the header rectangle given at collection, the header extracted and its table ID (the OCR
	 * text of each of its columns), and the end of the table found by the last detection (-1).
	 */
	static final class ProcessingPage {
		Page page;
		LeadRect userRect = LeadRect.getEmpty();
		TABLEHEADER header;
		String[] id = new String[0];
		int endOfTable = -1;
	}

	private static ProcessingPage processingPage(long handle) {
		return ltkrn.getObject(handle, ProcessingPage.class);
	}

	/** Writes what a processing page holds into the Java page info. */
	private static void fillInfo(ProcessingPage processingPage, PROCESSINGPAGEINFO info) {
		info.ExtractedTableHeader = processingPage.header != null ? processingPage.header : new TABLEHEADER();
		NATIVETABLEID id = new NATIVETABLEID();
		id.uIdCount = processingPage.id.length;
		id.pExtractedTableID = processingPage.id.clone();
		id.pCountPerID = new int[id.uIdCount];
		for (int i = 0; i < id.uIdCount; i++) {
			id.pCountPerID[i] = processingPage.id[i].length();
		}
		info.DetailedResults.ExtractedTableID = id;
		info.nBitmapWidth = processingPage.page.width;
		info.nBitmapHeight = processingPage.page.height;
		info.nEndOfTable = processingPage.endOfTable;
	}

	/** A header's table ID: the OCR text of each column in reading order; none without OCR words. */
	private static String[] idOf(Page page, TABLEHEADER header) {
		if (page.ocrWords.isEmpty()) {
			return new String[0];
		}
		String[] id = new String[header.nTableColumnsCount];
		for (int i = 0; i < id.length; i++) {
			List<String> texts = new ArrayList<String>();
			for (List<Word> line : linesOf(inside(page.ocrWords, header.pTableColumns[i].bounds))) {
				for (Word word : line) {
					texts.add(word.text);
				}
			}
			id[i] = String.join(" ", texts);
		}
		return id;
	}

	/** Allocates a processing page; 0 for a count below one. */
	public static long AllocatePROCESSINGPAGEINFO(int count) {
		return count < 1 ? 0 : ltkrn.putObject(new ProcessingPage());
	}

	public static void FreePROCESSINGPAGEINFO(long processingPage) {
		if (processingPage(processingPage) != null) {
			ltkrn.freeObject(processingPage);
		}
	}

	/**
	 * Reads the bitmap into the processing page (with the OCR words given) and keeps the header
	 * rectangle; the result flag tells whether the page holds any words.
	 */
	public static int CollectPageInfo(long bitmap, long processingPage, LeadRect userHeaderRect, Object ocrWords, int ocrWordCount, int[] collectInfoResult, int flags) {
		ProcessingPage info = processingPage(processingPage);
		BufferedImage image = ltkrn.getImage(bitmap);
		if (info == null || image == null) {
			return INVALID;
		}
		Page page = analyze(image);
		List<Word> words = wordsFor(page, ocrWords, ocrWordCount);
		if (words == null) {
			return INVALID;
		}
		if (ocrWordCount > 0) {
			page.ocrWords.addAll(words);
		}
		info.page = page;
		info.userRect = userHeaderRect == null ? LeadRect.getEmpty() : userHeaderRect.clone();
		info.header = null;
		info.id = new String[0];
		info.endOfTable = -1;
		collectInfoResult[0] = page.textWords().isEmpty() ? 0 : 1;
		return SUCCESS;
	}

	public static void FreeProcessingPage(long processingPage) {
		FreePROCESSINGPAGEINFO(processingPage);
	}

	public static void FreeExtractedHeader(long processingPage) {
		ProcessingPage info = processingPage(processingPage);
		if (info != null) {
			info.header = null;
			info.id = new String[0];
		}
	}

	/**
	 * Extracts the header in userRect (the rectangle given at collection when userRect is empty)
	 * from the collected page, keeps it with its table ID and writes the page info; the result flag
	 * tells whether it has columns.
	 */
	public static int ExtractTableHeaderProcessingPage(long processingPage, LeadRect userRect, Object pageInfo, int[] extractionResult, int flags) {
		ProcessingPage info = processingPage(processingPage);
		if (info == null || info.page == null || pageInfo == null) {
			return INVALID;
		}
		LeadRect rect = userRect != null && !userRect.isEmpty() ? userRect : info.userRect;
		TABLEHEADER header = new TABLEHEADER();
		int ret = extractHeader(info.page, info.page.textWords(), rect, flags, header);
		if (ret != SUCCESS) {
			return ret;
		}
		info.header = header.nTableColumnsCount > 0 ? header : null;
		info.id = info.header != null ? idOf(info.page, header) : new String[0];
		fillInfo(info, (PROCESSINGPAGEINFO) pageInfo);
		extractionResult[0] = info.header != null ? 1 : 0;
		return SUCCESS;
	}

	public static int ConvertToJavaProcessingPageInfoObj(long processingPage, Object pageInfo) {
		ProcessingPage info = processingPage(processingPage);
		if (info == null || info.page == null || pageInfo == null) {
			return INVALID;
		}
		fillInfo(info, (PROCESSINGPAGEINFO) pageInfo);
		return SUCCESS;
	}

	/**
	 * Finds the master header on the collected page, its columns' texts being the table ID when
	 * the ID has one entry per column, writes the best header found and keeps the end of the
	 * table under it (-1 when none is found); the result flag tells whether one was found.
	 */
	public static int DetectTableHeaderProcessingPage(long processingPage, Object masterHeader, Object extractedTableId, DETECTEDTABLEHEADERStruct detectedHeader, int[] extractionResult, int flags) {
		ProcessingPage info = processingPage(processingPage);
		Master master = masterOf((TABLEHEADER) masterHeader);
		if (info == null || info.page == null || master == null || detectedHeader == null) {
			return INVALID;
		}
		NATIVETABLEID id = (NATIVETABLEID) extractedTableId;
		if (id != null && id.pExtractedTableID != null && id.uIdCount == master.columns.size() && id.pExtractedTableID.length >= id.uIdCount) {
			for (int i = 0; i < id.uIdCount; i++) {
				master.texts.set(i, id.pExtractedTableID[i]);
			}
		}
		List<Found> found = detect(info.page, info.page.textWords(), master);
		info.endOfTable = -1;
		extractionResult[0] = found.isEmpty() ? 0 : 1;
		if (!found.isEmpty()) {
			Found best = found.get(0);
			fill(best, detectedHeader);
			info.endOfTable = segment(info.page.textWords(), best.bounds, best.leftEdges, best.rightEdges, 0, new int[0], 0, 0, 0, 0, false).end;
		}
		return SUCCESS;
	}
}

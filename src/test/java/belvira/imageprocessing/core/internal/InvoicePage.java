package belvira.imageprocessing.core.internal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;
import belvira.RasterImage;
import belvira.imageprocessing.core.TestImages;

/**
 * A 400x300 invoice page (or a wider one) moved by (dx, dy): a title, a header of four column
 * titles, three rows and a total line after a gap. Characters are blocks (capitals and digits 5x9, small letters
 * 5x6, dots 2x2); the words drawn are kept as OCR words.
 */
public final class InvoicePage {
	/** The header rectangle a caller draws around the titles on the unmoved page. */
	public static final LeadRect HEADER = LeadRect.fromLTRB(10, 34, 390, 56);
	/** The column edges of the unmoved page: the header's sides and the middles of the title gaps. */
	public static final int[] EDGES = { 10, 63, 187, 269, 390 };
	/** The bottom of the last table row on the unmoved page. */
	public static final int END_OF_TABLE = 114;

	public final BufferedImage pixels;
	public final List<AttributeOcrWord> words = new ArrayList<AttributeOcrWord>();
	/** Draws on the page; the text drawn takes its colour. */
	public final Graphics2D graphics;
	private final int _dx;
	private final int _dy;

	/**
	 * The page is 400 wide by default.
	 */
	public InvoicePage(int dx, int dy, boolean header) {
		this(400, dx, dy, header);
	}

	public InvoicePage(int width, int dx, int dy, boolean header) {
		pixels = TestImages.page(width, 300);
		graphics = pixels.createGraphics();
		_dx = dx;
		_dy = dy;
		graphics.setColor(Color.BLACK);
		text(20, 10, "ACME");
		if (header) {
			row(40, "Item", "Description", "Qty", "Amount");
		}
		row(65, "1", "Blue widget", "2", "10.00");
		row(85, "2", "Gear", "1", "5.00");
		row(105, "3", "Red cap", "3", "15.00");
		text(220, 150, "Total");
		text(300, 150, "30.00");
	}

	private void row(int y, String... cells) {
		// Cell left edges. "Item" ends at 46 and "Description" starts at 80, so the middle of that
		// gap is EDGES[1] = 63.
		int[] xs = { 20, 80, 220, 300 };
		for (int i = 0; i < cells.length; i++) {
			text(xs[i], y, cells[i]);
		}
	}

	/** Draws words at (x, y) of the unmoved page, one space apart. */
	public void text(int x, int y, String text) {
		x += _dx;
		y += _dy;
		// Words are split on single spaces; each becomes one OCR word.
		for (String word : text.split(" ")) {
			int left = x;
			for (char c : word.toCharArray()) {
				// A dot is 2 by 2 on the baseline (rows y+7..y+8) and advances 4.
				if (c == '.') {
					graphics.fillRect(x, y + 7, 2, 2);
					x += 4;
				} else {
					// Small letters start 3 rows lower and are 6 tall; capitals and digits are 9
					// tall.
					int top = Character.isLowerCase(c) ? y + 3 : y;
					graphics.fillRect(x, top, 5, y + 9 - top);
					x += 7;
				}
			}
			AttributeOcrWord ocr = new AttributeOcrWord();
			// Each glyph advance leaves 2 pixels of gap after it, so the right edge is x - 2. For
			// example, "Blue" at 80 ends at 80 + 4 * 7 - 2 = 106.
			ocr.Bounds = LeadRect.fromLTRB(left, y, x - 2, y + 9);
			ocr.Value = word;
			ocr.stringLength = word.length();
			words.add(ocr);
			// A space adds another 7 on top of the last glyph's advance.
			x += 7;
		}
	}

	/** The bounds of the first word drawn with this text. */
	public LeadRect word(String text) {
		for (AttributeOcrWord word : words) {
			if (word.Value.equals(text)) {
				return word.Bounds.clone();
			}
		}
		// An unknown word is an error, not a null rectangle.
		throw new IllegalArgumentException(text);
	}

	/** A rectangle of the unmoved page moved like the page. */
	public LeadRect moved(LeadRect rect) {
		// Only the position moves; the size stays the same.
		return new LeadRect(rect.getX() + _dx, rect.getY() + _dy, rect.getWidth(), rect.getHeight());
	}

	public RasterImage image() {
		return TestImages.image(pixels);
	}
}

package belvira.imageprocessing.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A synthetic 300x200 ID card: a country-code box at (20,20)-(44,36) holding two letters (or a
 * box as wide as the letters asked), 6x10 every 9 pixels from (24,23), three
 * text lines from x=80 at y=30, 55 and 80 (the last with a merged letter at x=98 and a
 * disconnected one, a dot over a stem, at x=124), and a two-line MRZ band of 30 even 6x9
 * characters with a pitch of 8 from (30,160) and (30,176).
 */
final class IdCardPages {
	private IdCardPages() {
	}

	static BufferedImage card(boolean withMrz) {
		return card(withMrz, 2);
	}

	static BufferedImage card(boolean withMrz, int countryLetters) {
		BufferedImage page = TestImages.page(300, 200);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		// The box's width grows by the 9-pixel pitch per letter, so it always encloses the letters
		// drawn below; two letters give drawRect a width of 23, and its outline covers width + 1
		// pixels.
		g.drawRect(20, 20, 5 + 9 * countryLetters, 15);
		for (int i = 0; i < countryLetters; i++) {
			g.fillRect(24 + 9 * i, 23, 6, 10);
		}
		int[] widths = { 5, 7, 4, 6, 8, 5 };
		for (int line = 0; line < 2; line++) {
			// A 12-pixel gap after the third letter splits each line into two groups of three,
			// while the other letters are 3 apart.
			for (int i = 0, x = 80; i < widths.length; x += widths[i] + (i == 2 ? 12 : 3), i++) {
				g.fillRect(x, 30 + 25 * line, widths[i], 12);
			}
		}
		// 14 is a merged letter at x=98; 0 is the disconnected letter at x=124, which advances x
		// like a 6-wide one.
		int[] third = { 6, 6, 14, 6, 0, 6 };
		for (int i = 0, x = 80; i < third.length; x += (third[i] == 0 ? 6 : third[i]) + 3, i++) {
			if (third[i] == 0) {
				// The dot fills rows 80 to 82 and the stem starts at row 84, so the empty row 83
				// keeps them as two separate pieces.
				g.fillRect(x, 80, 6, 3);
				g.fillRect(x, 84, 6, 8);
			} else {
				g.fillRect(x, 80, third[i], 12);
			}
		}
		for (int line = 0; withMrz && line < 2; line++) {
			for (int k = 0; k < 30; k++) {
				g.fillRect(30 + 8 * k, 160 + 16 * line, 6, 9);
			}
		}
		g.dispose();
		return page;
	}
}

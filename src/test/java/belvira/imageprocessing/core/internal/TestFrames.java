package belvira.imageprocessing.core.internal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import belvira.imageprocessing.core.TestImages;

/**
 * Synthetic camera frames of one page for the frame engines' tests: drawn at an offset, blurred.
 */
final class TestFrames {
	private TestFrames() {
	}

	/**
	 * A 200 by 160 frame holding a 120 by 80 page turned by the angle (degrees) about its centre,
	 * moved by (dx, dy): a 3-pixel black border and a 20 by 15 black block inside its top-left
	 * corner.
	 */
	static BufferedImage page(int dx, int dy, double angle) {
		BufferedImage frame = TestImages.page(200, 160);
		Graphics2D g = frame.createGraphics();
		// Translating first means the rotation centre (100, 80), the page's centre, moves with the
		// page.
		g.translate(dx, dy);
		g.rotate(Math.toRadians(angle), 100, 80);
		g.setColor(Color.BLACK);
		g.fillRect(40, 40, 120, 80);
		g.setColor(Color.WHITE);
		// The white fill is 3 pixels inside the black rectangle on every side, which leaves the
		// border.
		g.fillRect(43, 43, 114, 74);
		g.setColor(Color.BLACK);
		g.fillRect(50, 50, 20, 15);
		g.dispose();
		return frame;
	}

	/**
	 * A 200 by 160 dark frame (level 60) holding a light page (level 235), the quadrilateral
	 * (30,20) (170,26) (166,140) (26,134), with three black ink bars, moved by (dx, dy).
	 */
	static BufferedImage lightPage(int dx, int dy) {
		BufferedImage frame = TestImages.page(200, 160);
		Graphics2D g = frame.createGraphics();
		g.setColor(new Color(60, 60, 60));
		// The whole frame is filled before the translation, so any offset still leaves a dark
		// frame.
		g.fillRect(0, 0, 200, 160);
		g.translate(dx, dy);
		g.setColor(new Color(235, 235, 235));
		g.fillPolygon(new int[] { 30, 170, 166, 26 }, new int[] { 20, 26, 140, 134 }, 4);
		g.setColor(Color.BLACK);
		g.fillRect(50, 50, 90, 8);
		g.fillRect(50, 75, 100, 8);
		g.fillRect(50, 100, 70, 8);
		g.dispose();
		return frame;
	}

	/** The frame blurred by a 5 by 5 box (clipped at the edges). */
	static BufferedImage blur(BufferedImage frame) {
		// Only band 0 is read and written.
		BufferedImage result = TestImages.page(frame.getWidth(), frame.getHeight());
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				int sum = 0;
				int n = 0;
				// The window is clipped at the edges, and n counts only the pixels inside it: 9 at
				// a corner, 25 in the interior.
				for (int wy = Math.max(0, y - 2); wy <= Math.min(frame.getHeight() - 1, y + 2); wy++) {
					for (int wx = Math.max(0, x - 2); wx <= Math.min(frame.getWidth() - 1, x + 2); wx++) {
						sum += frame.getRaster().getSample(wx, wy, 0);
						n++;
					}
				}
				// Integer division rounds the mean down.
				result.getRaster().setSample(x, y, 0, sum / n);
			}
		}
		return result;
	}
}

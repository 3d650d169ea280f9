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
		g.translate(dx, dy);
		g.rotate(Math.toRadians(angle), 100, 80);
		g.setColor(Color.BLACK);
		g.fillRect(40, 40, 120, 80);
		g.setColor(Color.WHITE);
		g.fillRect(43, 43, 114, 74);
		g.setColor(Color.BLACK);
		g.fillRect(50, 50, 20, 15);
		g.dispose();
		return frame;
	}

	/** The frame blurred by a 5 by 5 box (clipped at the edges). */
	static BufferedImage blur(BufferedImage frame) {
		BufferedImage result = TestImages.page(frame.getWidth(), frame.getHeight());
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				int sum = 0;
				int n = 0;
				for (int wy = Math.max(0, y - 2); wy <= Math.min(frame.getHeight() - 1, y + 2); wy++) {
					for (int wx = Math.max(0, x - 2); wx <= Math.min(frame.getWidth() - 1, x + 2); wx++) {
						sum += frame.getRaster().getSample(wx, wy, 0);
						n++;
					}
				}
				result.getRaster().setSample(x, y, 0, sum / n);
			}
		}
		return result;
	}
}

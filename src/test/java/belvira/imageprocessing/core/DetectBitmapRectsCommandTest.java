/*
 * Checks DetectBitmapRectsCommand on three solid blocks: the black rectangles come back exactly
 * and in reading order. With setDetectWhiteRects(true), six white rectangles are found, among them
 * the band between the rows, the gap between the upper blocks and the top margin. White rectangles
 * stay null unless asked for.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.LeadRect;
import belvira.RasterImage;

class DetectBitmapRectsCommandTest {
	/** Two columns of content side by side over a third block across the page. */
	private static RasterImage threeBlocks() {
		BufferedImage page = TestImages.page(400, 400);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(40, 40, 140, 150);
		g.fillRect(220, 40, 140, 150);
		g.fillRect(40, 240, 320, 120);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void findsTheBlocksAndTheGapsBetweenThemWhenAsked() {
		RasterImage image = threeBlocks();
		DetectBitmapRectsCommand command = new DetectBitmapRectsCommand();
		command.setDetectWhiteRects(true);

		command.run(image);

		List<LeadRect> black = command.getBlackRects();
		assertEquals(List.of(new LeadRect(40, 40, 140, 150), new LeadRect(220, 40, 140, 150), new LeadRect(40, 240, 320, 120)), black);
		List<LeadRect> white = command.getWhiteRects();
		// The band spans y 190 to 240, from the upper blocks' bottom to the wide block's top,
		// across x 40 to 360. The next check is the 40-pixel gap from x 180 to 220.
		assertTrue(white.contains(LeadRect.fromLTRB(40, 190, 360, 240)), white.toString());
		assertTrue(white.contains(LeadRect.fromLTRB(180, 40, 220, 190)), white.toString());
		assertTrue(white.contains(LeadRect.fromLTRB(0, 0, 400, 40)), white.toString());
		assertEquals(6, white.size());
	}

	@Test
	void whiteRectsAreLeftOutByDefault() {
		DetectBitmapRectsCommand command = new DetectBitmapRectsCommand();

		command.run(threeBlocks());

		assertEquals(3, command.getBlackRects().size());
		assertNull(command.getWhiteRects());
	}
}

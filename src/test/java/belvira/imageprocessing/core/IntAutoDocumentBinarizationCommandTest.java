/*
 * Binarizes one synthetic gray document with the automatic document binarization command in its
 * two modes and checks single pixels. With the default settings the inside of a large dark square
 * must turn white while its edge and a thin line stay black. With graphics favoured the square's
 * inside stays black as well. Each test builds its own page through document(), so one run cannot
 * change what the other sees.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.RasterImage;

class IntAutoDocumentBinarizationCommandTest {
	/** A light gray page with a filled 30x30 square at (10, 10) and a 1-pixel line on row 50. */
	private static RasterImage document() {
		BufferedImage page = TestImages.page(60, 60);
		Graphics2D g = page.createGraphics();
		g.setColor(new Color(220, 220, 220));
		g.fillRect(0, 0, 60, 60);
		g.setColor(new Color(40, 40, 40));
		g.fillRect(10, 10, 30, 30);
		// drawLine covers x 5 to 55 inclusive on row 50, so the point (30,50) that both tests
		// check lies on this 1-pixel line.
		g.drawLine(5, 50, 55, 50);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void favouringTextThinsFilledAreasOutToTheirRims() {
		RasterImage image = document();

		new IntAutoDocumentBinarizationCommand().run(image);

		// (25,25) is the square's centre, 15 pixels from each edge, while (10,25) lies on its
		// leftmost column.
		assertEquals(255, TestImages.gray(image, 25, 25));
		assertEquals(0, TestImages.gray(image, 10, 25));
		assertEquals(0, TestImages.gray(image, 30, 50));
		// (50,5) is plain 220 background, right of and above everything drawn, and must become
		// white in either mode.
		assertEquals(255, TestImages.gray(image, 50, 5));
	}

	@Test
	void favouringGraphicsKeepsFilledAreas() {
		RasterImage image = document();
		IntAutoDocumentBinarizationCommand command = new IntAutoDocumentBinarizationCommand();
		// The mode is a setter on the command, so it must be set before run to take effect.
		command.setFavorGraphicsDoc(true);

		command.run(image);

		assertEquals(0, TestImages.gray(image, 25, 25));
		assertEquals(0, TestImages.gray(image, 30, 50));
		assertEquals(255, TestImages.gray(image, 50, 5));
	}
}

/*
 * Checks Sauvola binarization and its multi-k variant. The single command must separate a dark
 * text row from a background that brightens from left to right, and must reject a zero window. The
 * multi variant keeps one binarized image per k. getSauvolaImage writes the image at a given index
 * into the image passed to it. It fails when run has not produced that index, leaving the image as
 * it was, and refuses null.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.ArgumentNullException;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class SauvolaBinarizeCommandTest {
	@Test
	void textOnAGradientTurnsBlackAndTheBackgroundWhite() {
		BufferedImage page = TestImages.page(60, 30);
		for (int y = 0; y < 30; y++) {
			for (int x = 0; x < 60; x++) {
				// The background is 120 + 2x, from 120 at x 0 to 238 at x 59. Row 15 from x 10 to
				// 49 is 30, darker than any background, and the checks at x 12 and 48 sit near the
				// row's two ends.
				page.getRaster().setSample(x, y, 0, y == 15 && x >= 10 && x < 50 ? 30 : 120 + 2 * x);
			}
		}
		RasterImage image = TestImages.image(page);

		new SauvolaBinarizeCommand().run(image);

		assertEquals(0, TestImages.gray(image, 12, 15));
		assertEquals(0, TestImages.gray(image, 48, 15));
		assertEquals(255, TestImages.gray(image, 5, 5));
		assertEquals(255, TestImages.gray(image, 55, 5));
	}

	@Test
	void anEmptyWindowIsRefused() {
		SauvolaBinarizeCommand command = new SauvolaBinarizeCommand();
		// A window of 0 pixels must make run fail with the invalid-parameter code.
		command.setWindowSize(0);

		RasterException ex = assertThrows(RasterException.class, () -> command.run(TestImages.image(TestImages.page(8, 8))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}

	/** A gray page with a faint stroke at x = 10 and a dark one at x = 25. */
	private static RasterImage faintAndDarkStrokes() {
		BufferedImage page = TestImages.page(40, 40);
		Graphics2D g = page.createGraphics();
		g.setColor(new Color(200, 200, 200));
		g.fillRect(0, 0, 40, 40);
		g.setColor(new Color(150, 150, 150));
		g.fillRect(10, 5, 2, 30);
		g.setColor(new Color(60, 60, 60));
		g.fillRect(25, 5, 2, 30);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void multiSauvolaKeepsOneImagePerKFromTheSmallerToTheLarger() {
		RasterImage image = faintAndDarkStrokes();
		MultiSauvolaBinarizeCommand command = new MultiSauvolaBinarizeCommand();

		command.run(image);
		// After run the image holds the run's output: the faint 150 stroke on the 200 background
		// turned white, and the dark 60 stroke stayed black.
		assertEquals(255, TestImages.gray(image, 10, 20));
		assertEquals(0, TestImages.gray(image, 25, 20));

		// Index 0 is the result that keeps the faint stroke black as well.
		command.getSauvolaImage(image, 0);
		assertEquals(0, TestImages.gray(image, 10, 20));
		assertEquals(0, TestImages.gray(image, 25, 20));

		// Index 4 drops the faint stroke again; index 5 throws in the next test, so the command
		// holds images 0 to 4.
		command.getSauvolaImage(image, 4);
		assertEquals(255, TestImages.gray(image, 10, 20));
		assertEquals(0, TestImages.gray(image, 25, 20));
	}

	@Test
	void getSauvolaImageThrowsWithoutSuchAnImageLeavingTheImageAndRefusesNull() {
		RasterImage image = faintAndDarkStrokes();
		MultiSauvolaBinarizeCommand command = new MultiSauvolaBinarizeCommand();

		// Before run no images exist, so index 0 fails and the faint stroke still reads 150.
		assertThrows(RasterException.class, () -> command.getSauvolaImage(image, 0));
		assertEquals(150, TestImages.gray(image, 10, 20));
		command.run(image);
		// After run, index 5 is still refused, and the image keeps run's output, 255 at the faint
		// stroke.
		assertThrows(RasterException.class, () -> command.getSauvolaImage(image, 5));
		assertEquals(255, TestImages.gray(image, 10, 20));

		// A null image is refused with ArgumentNullException rather than RasterException.
		assertThrows(ArgumentNullException.class, () -> command.getSauvolaImage(null, 0));
	}
}

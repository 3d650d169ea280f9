/*
 * Checks BackGroundRemovalCommand on a left-to-right gradient from 120 to 219: the gradient turns
 * white, while a dark bar of value 40 on rows 18 to 20 keeps its value at both ends. A factor of 0
 * is refused with ERROR_INV_PARAMETER.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class BackGroundRemovalCommandTest {
	@Test
	void aGradientBackgroundTurnsWhiteAndTheTextStays() {
		BufferedImage page = TestImages.page(100, 40);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 100; x++) {
				page.getRaster().setSample(x, y, 0, y >= 18 && y < 21 && x >= 10 && x < 90 ? 40 : 120 + x);
			}
		}
		RasterImage image = TestImages.image(page);

		new BackGroundRemovalCommand().run(image);

		// Samples every ninth column on row 5, well above the bar.
		for (int x = 0; x < 100; x += 9) {
			assertEquals(255, TestImages.gray(image, x, 5));
		}
		assertEquals(40, TestImages.gray(image, 12, 19));
		assertEquals(40, TestImages.gray(image, 88, 19));
	}

	@Test
	void aFactorOutsideOneToAThousandIsRefused() {
		RasterImage image = TestImages.image(TestImages.page(8, 8));

		RasterException ex = assertThrows(RasterException.class, () -> new BackGroundRemovalCommand(0).run(image));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

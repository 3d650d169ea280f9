/*
 * Checks Otsu thresholding of four gray bands, first into two output levels and then into four,
 * and that asking for fewer than two clusters is refused.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class OtsuThresholdCommandTest {
	/** Four bands of 10 columns around the levels 20, 90, 160 and 230, each varied by row. */
	private static RasterImage fourBands() {
		BufferedImage page = TestImages.page(40, 10);
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 40; x++) {
				// Band b = x / 10 holds 20 + 70b + y, so the bands span 20..29, 90..99, 160..169
				// and 230..239 and never overlap.
				page.getRaster().setSample(x, y, 0, 20 + 70 * (x / 10) + y);
			}
		}
		return TestImages.image(page);
	}

	private static int[] bandLevels(RasterImage image) {
		int[] levels = new int[4];
		for (int band = 0; band < 4; band++) {
			// Column 5 of each band is read, and every row must map to the level of row 0, so a
			// threshold that splits a band fails here.
			levels[band] = TestImages.gray(image, band * 10 + 5, 0);
			for (int y = 0; y < 10; y++) {
				assertEquals(levels[band], TestImages.gray(image, band * 10 + 5, y));
			}
		}
		return levels;
	}

	@Test
	void twoClustersGiveBlackAndWhiteAtOtsusThreshold() {
		RasterImage image = fourBands();

		new OtsuThresholdCommand().run(image);

		// Two clusters split between the second and third bands, sending 20..99 to black and
		// 160..239 to white.
		assertEquals("[0, 0, 255, 255]", java.util.Arrays.toString(bandLevels(image)));
	}

	@Test
	void moreClustersGiveThatManyLevels() {
		RasterImage image = fourBands();

		new OtsuThresholdCommand(4).run(image);

		// The four output levels are spread evenly over 0..255 in steps of 255 / 3 = 85.
		assertEquals("[0, 85, 170, 255]", java.util.Arrays.toString(bandLevels(image)));
	}

	@Test
	void fewerThanTwoClustersAreRefused() {
		// A single cluster would give just one output level, and it must be refused with the
		// invalid-parameter code.
		RasterException ex = assertThrows(RasterException.class, () -> new OtsuThresholdCommand(1).run(fourBands()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

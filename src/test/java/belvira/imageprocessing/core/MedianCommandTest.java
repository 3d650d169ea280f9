/*
 * Checks the median filter on a white page: a 3x3 window must clear a lone black pixel and keep
 * the body of a 6x6 black block. The no-argument constructor's size must make run fail with the
 * invalid-parameter code.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class MedianCommandTest {
	@Test
	void lonePixelDisappearsAndBlockStays() {
		BufferedImage page = TestImages.page(20, 20);
		page.getRaster().setSample(3, 3, 0, 0);
		for (int y = 10; y < 16; y++) {
			for (int x = 10; x < 16; x++) {
				page.getRaster().setSample(x, y, 0, 0);
			}
		}
		RasterImage image = TestImages.image(page);

		// Around (3,3) only 1 of the 9 window pixels is black, so the median is white. (12,12)
		// sees 9 black pixels. (9,9) touches only the block corner (10,10), so 1 of 9 is black.
		new MedianCommand(3).run(image);

		assertEquals(255, TestImages.gray(image, 3, 3));
		assertEquals(0, TestImages.gray(image, 12, 12));
		assertEquals(255, TestImages.gray(image, 9, 9));
	}

	@Test
	void defaultSizeIsRefusedWithTheEngineCode() {
		RasterImage image = TestImages.image(TestImages.page(8, 8));

		// The engine refuses the size the no-argument constructor leaves, and its code is passed
		// through in the exception.
		RasterException ex = assertThrows(RasterException.class, () -> new MedianCommand().run(image));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

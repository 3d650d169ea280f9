/*
 * Checks the lambda-connectedness command: two side-by-side gray ramps must each become one flat
 * region at its mean level. A negative lambda must be rejected with the invalid-parameter code.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class LambdaConnectednessCommandTest {
	@Test
	void rampsJoinIntoOneRegionEachAndTakeTheirMean() {
		BufferedImage page = TestImages.page(20, 4);
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 20; x++) {
				// The left half gets 50..59 and the right half 200+x = 210..219. Each ramp rises
				// by 1 per column, while the step at x = 10 is 210 - 59 = 151, so the ramps stay
				// apart. Their means are 54.5 and 214.5, which the expected 55 and 215 take up to
				// the next whole level.
				page.getRaster().setSample(x, y, 0, x < 10 ? 50 + x : 200 + x);
			}
		}
		RasterImage image = TestImages.image(page);

		new LambdaConnectednessCommand().run(image);

		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 20; x++) {
				assertEquals(x < 10 ? 55 : 215, TestImages.gray(image, x, y), x + "," + y);
			}
		}
	}

	@Test
	void aNegativeLambdaIsRefused() {
		RasterImage image = TestImages.image(TestImages.page(8, 8));

		// The one-argument constructor takes lambda, and -1 must be refused when run is called.
		RasterException ex = assertThrows(RasterException.class, () -> new LambdaConnectednessCommand(-1).run(image));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

/*
 * Checks four pixel filters on one speckled page: 3x3 minimum and maximum filters, despeckle, and
 * salt-and-pepper removal. Each run starts from a fresh speckledPage, so changes made by one
 * filter never reach the next check.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.RasterImage;

class PixelFilterCommandsTest {
	/** A white page with a lone dot at (3, 3), a 6x6 block at (10, 10) and a 1-pixel line on row 18. */
	private static RasterImage speckledPage() {
		BufferedImage page = TestImages.page(20, 20);
		page.getRaster().setSample(3, 3, 0, 0);
		for (int y = 10; y < 16; y++) {
			for (int x = 10; x < 16; x++) {
				page.getRaster().setSample(x, y, 0, 0);
			}
		}
		for (int x = 2; x < 18; x++) {
			page.getRaster().setSample(x, 18, 0, 0);
		}
		return TestImages.image(page);
	}

	@Test
	void minimumGrowsADotToItsWindowAndMaximumRemovesIt() {
		RasterImage image = speckledPage();
		// Minimum takes the darkest pixel in the 3x3 window, so the dot at (3,3) spreads over 2..4
		// in both directions, while (5,5), two pixels away, stays white.
		new MinimumCommand(3).run(image);
		assertEquals(0, TestImages.gray(image, 2, 4));
		assertEquals(255, TestImages.gray(image, 5, 5));

		image = speckledPage();
		// Maximum takes the lightest pixel, so the dot vanishes. The block corner (10,10) sees
		// white neighbours and turns white. (12,12) is ringed by black and stays black.
		new MaximumCommand(3).run(image);
		assertEquals(255, TestImages.gray(image, 3, 3));
		assertEquals(255, TestImages.gray(image, 10, 10));
		assertEquals(0, TestImages.gray(image, 12, 12));
	}

	@Test
	void despeckleRemovesTheDotAndKeepsCornersAndLines() {
		RasterImage image = speckledPage();

		new DespeckleCommand().run(image);

		assertEquals(255, TestImages.gray(image, 3, 3));
		assertEquals(0, TestImages.gray(image, 10, 10));
		assertEquals(0, TestImages.gray(image, 9, 18));
	}

	@Test
	void despeckleClampsAGraySpeckToItsNeighbours() {
		BufferedImage page = TestImages.page(5, 5);
		// The 100 speck at (2,2) has one neighbour at 200 and seven at 255. Despeckle must lift it
		// to 200, the lowest neighbour level, not all the way to white.
		page.getRaster().setSample(2, 2, 0, 100);
		page.getRaster().setSample(1, 1, 0, 200);
		RasterImage image = TestImages.image(page);

		new DespeckleCommand().run(image);

		assertEquals(200, TestImages.gray(image, 2, 2));
	}

	@Test
	void saltPepperRemovesIsolatedImpulsesOnlyAndKeepsCornersAndLines() {
		RasterImage image = speckledPage();
		// A mid-gray 100 pixel on white at (6,3) is expected to survive, while the black dot at
		// (3,3) must go.
		TestImages.pixels(image).getRaster().setSample(6, 3, 0, 100);

		new RemoveSaltPepperCommand().run(image);

		assertEquals(255, TestImages.gray(image, 3, 3));
		assertEquals(100, TestImages.gray(image, 6, 3));
		assertEquals(0, TestImages.gray(image, 10, 10));
		assertEquals(0, TestImages.gray(image, 9, 18));
	}
}

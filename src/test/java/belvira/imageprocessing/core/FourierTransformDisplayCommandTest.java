/*
 * Tests a command that paints the magnitude or the phase of given Fourier data as gray levels onto
 * an image of the same 5x4 size. Flags are combined with bitwise OR. Pixel checks cover plain,
 * centred (NORMAL) and LOG layouts, and the command must refuse when no component flag is set or
 * when the image size differs from the data.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;

class FourierTransformDisplayCommandTest {
	/**
	 * Flag values are read from the enum so the tests can OR them together.
	 */
	private static final int MAGNITUDE = FourierTransformDisplayCommandFlags.MAGNITUDE.getValue();
	private static final int PHASE = FourierTransformDisplayCommandFlags.PHASE.getValue();
	private static final int NORMAL = FourierTransformDisplayCommandFlags.NORMAL.getValue();
	private static final int LOG = FourierTransformDisplayCommandFlags.LOG.getValue();

	/** 5x4 transform data: 100 at (0, 0), 1 at (1, 0), i at (0, 1), 0 elsewhere. */
	private static FourierTransformInformation transform() {
		// The arrays are indexed [x][y], 5 by 4, matching the image width 5 and height 4, so
		// real[1][0] is the pixel at (1, 0).
		double[][] real = new double[5][4];
		double[][] imaginary = new double[5][4];
		real[0][0] = 100;
		real[1][0] = 1;
		imaginary[0][1] = 1;
		return new FourierTransformInformation(5, 4, real, imaginary);
	}

	private static RasterImage display(int flags) {
		RasterImage image = TestImages.image(TestImages.page(5, 4));
		new FourierTransformDisplayCommand(transform(), flags).run(image);
		return image;
	}

	@Test
	void magnitudeIsDrawnScaledToTheLargest() {
		RasterImage image = display(MAGNITUDE);

		// Magnitudes are scaled so the largest, 100, becomes 255: 1 × 255 / 100 = 2.55, which
		// reads back as 3, and zero stays 0.
		assertEquals(255, TestImages.gray(image, 0, 0));
		assertEquals(3, TestImages.gray(image, 1, 0));
		assertEquals(0, TestImages.gray(image, 3, 2));
	}

	@Test
	void normalLayoutCentresTheOriginAndLogLiftsSmallValues() {
		RasterImage centred = display(MAGNITUDE | NORMAL);
		// NORMAL moves the origin to (width / 2, height / 2) = (2, 2) with integer halves, leaving
		// (0, 0) dark.
		assertEquals(255, TestImages.gray(centred, 2, 2));
		assertEquals(0, TestImages.gray(centred, 0, 0));

		// 38 fits 255 × log(1 + 1) / log(1 + 100) ≈ 38.3 after rounding, far above the 3 of the
		// linear scale.
		assertEquals(38, TestImages.gray(display(MAGNITUDE | LOG), 1, 0));
	}

	@Test
	void phaseMapsMinusPiToPiOverTheLevels() {
		RasterImage image = display(PHASE);

		// The value i has phase π/2, and (π/2 + π) / 2π × 255 = 191.25 reads as 191; the real 100
		// has phase 0, and 127.5 reads as 128.
		assertEquals(191, TestImages.gray(image, 0, 1));
		assertEquals(128, TestImages.gray(image, 0, 0));
	}

	@Test
	void noComponentOrAnotherSizeIsRefused() {
		// Flags 0 choose neither magnitude nor phase.
		RasterException none = assertThrows(RasterException.class, () -> display(0));
		// The data is 5x4 but the image is 4x4.
		RasterException size = assertThrows(RasterException.class,
				() -> new FourierTransformDisplayCommand(transform(), MAGNITUDE).run(TestImages.image(TestImages.page(4, 4))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), none.getCode());
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), size.getCode());
	}
}

/*
 * Checks the unsigned and signed conversions on one-row 16-bit gray images. It covers a round
 * trip, the result of each signed-to-unsigned type, clamping with PROCESS_OUTSIDE_RANGE, and the
 * refusal of bitmaps of the wrong kind. Samples are read raw and shown as shorts when the bitmap
 * is signed.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.ltkrn;

class ConvertSignedCommandsTest {
	/** A 16-bit unsigned gray row of the given values. */
	private static RasterImage row(int... values) {
		BufferedImage page = new BufferedImage(values.length, 1, BufferedImage.TYPE_USHORT_GRAY);
		for (int x = 0; x < values.length; x++) {
			page.getRaster().setSample(x, 0, 0, values[x]);
		}
		return TestImages.image(page);
	}

	private static String values(RasterImage image, boolean signed) {
		StringBuilder text = new StringBuilder();
		for (int x = 0; x < image.getWidth(); x++) {
			int value = TestImages.gray(image, x, 0);
			// Casting to short turns the raw sample 32768 into -32768, so signed rows print as
			// two's-complement values.
			text.append(x == 0 ? "" : ",").append(signed ? (short) value : value);
		}
		return text.toString();
	}

	private static boolean signed(RasterImage image) {
		return ltkrn.getBitmap(image.getCurrentBitmapHandle()).signed;
	}

	@Test
	void unsignedToSignedAndBackRoundTrips() {
		RasterImage image = row(0, 1000, 32768, 65535);

		new ConvertUnsignedToSignedCommand().run(image);
		assertTrue(signed(image));
		// The default conversion subtracts 32768: 0 gives -32768, 1000 gives -31768 and 65535
		// gives 32767.
		assertEquals("-32768,-31768,0,32767", values(image, true));

		new ConvertSignedToUnsignedCommand(ConvertSignedToUnsignedCommandType.SHIFT_ZERO_TO_CENTER).run(image);
		assertFalse(signed(image));
		assertEquals("0,1000,32768,65535", values(image, false));
	}

	@Test
	void eachSignedToUnsignedTypeShiftsAsItsNameSays() {
		// Indexed by getValue(), so the types must number 0 to 4 in this order. From
		// -100,0,400,7900 the fourth entry stretches -100..7900 onto 0..65535: 400 gives
		// 500*65535/8000 = 4095 after truncation. The fifth clips negatives to 0, then stretches
		// 0..7900, so 400 gives 400*65535/7900 = 3318.
		String[] expected = { "32668,32768,33168,40668", "0,100,500,8000", "0,0,400,7900", "0,819,4095,65535",
				"0,0,3318,65535" };
		for (ConvertSignedToUnsignedCommandType type : ConvertSignedToUnsignedCommandType.values()) {
			RasterImage image = row(32668, 32768, 33168, 40668);
			new ConvertUnsignedToSignedCommand().run(image);
			assertEquals("-100,0,400,7900", values(image, true));

			new ConvertSignedToUnsignedCommand(type).run(image);

			assertEquals(expected[type.getValue()], values(image, false), type.toString());
		}
	}

	@Test
	void processOutsideRangeClampsValuesAboveTheSignedRange() {
		RasterImage image = row(0, 1000, 40000);

		// With this type there is no 32768 shift: 0 and 1000 keep their values, and 40000, above
		// 32767, is clamped.
		new ConvertUnsignedToSignedCommand(ConvertUnsignedToSignedCommandType.PROCESS_OUTSIDE_RANGE).run(image);

		assertEquals("0,1000,32767", values(image, true));
	}

	@Test
	void aBitmapOfTheWrongKindIsRefused() {
		RasterException unsigned = assertThrows(RasterException.class,
				() -> new ConvertSignedToUnsignedCommand().run(row(1, 2)));
		RasterException eightBit = assertThrows(RasterException.class,
				() -> new ConvertUnsignedToSignedCommand().run(TestImages.image(TestImages.page(2, 2))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), unsigned.getCode());
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), eightBit.getCode());
	}
}

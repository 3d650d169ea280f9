/*
 * Checks an engine that gathers camera frames of one page into a two-level result and a visibility
 * image, and that also binarizes single images. feedImage returns a status for each frame: SUCCESS
 * for accepted frames, NO_CARD_DETECTED for a blank one, and here COMPLETED on the fifth call.
 * getFeedImageResult then gives the gathered result until resetFeed clears it. processImage
 * returns a new binary image when given a token argument, and rewrites the given image in its
 * two-argument form. Null input, an empty model and a cancelled token are refused with the codes
 * asserted here.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.ArgumentNullException;
import belvira.CancellationToken;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.imageprocessing.core.TestImages;
import belvira.ltkrn;

class BinaryFeedEngineTest {
	/**
	 * Non-empty model data; the last test shows null and an empty array are refused.
	 */
	private static final byte[] MODEL = { 1, 2, 3 };

	@Test
	void framesCompleteTheFeedIntoATwoLevelResultAndVisibility() {
		BinaryFeedEngine engine = new BinaryFeedEngine(MODEL);
		BufferedImage sharp = TestFrames.page(0, 0, 0);

		assertEquals(BinaryFeedStatus.SUCCESS, engine.feedImage(TestImages.image(sharp)));
		assertEquals(BinaryFeedStatus.SUCCESS, engine.feedImage(TestImages.image(TestFrames.blur(sharp))));
		// A blank frame of the same size holds no page.
		assertEquals(BinaryFeedStatus.NO_CARD_DETECTED, engine.feedImage(TestImages.image(TestImages.page(200, 160))));
		// The same page, moved 8 right and 6 down.
		assertEquals(BinaryFeedStatus.SUCCESS, engine.feedImage(TestImages.image(TestFrames.page(8, 6, 0))));
		assertEquals(BinaryFeedStatus.COMPLETED, engine.feedImage(TestImages.image(sharp)));
		BinaryFeedResult result = engine.getFeedImageResult(BinaryFeedResultMethod.DEFAULT);

		RasterImage binary = result.getResultImage();
		// A TYPE_BYTE_BINARY result reads back as samples 0 or 1, not 0 to 255.
		assertEquals(BufferedImage.TYPE_BYTE_BINARY, TestImages.pixels(binary).getType());
		// The page's border covers x 40-42 and its block x 50-69, y 50-64; (100, 80) is white page
		// and (20, 20) lies outside the page.
		assertEquals(0, TestImages.gray(binary, 41, 80), "border");
		assertEquals(0, TestImages.gray(binary, 60, 57), "block");
		assertEquals(1, TestImages.gray(binary, 100, 80), "page");
		assertEquals(1, TestImages.gray(binary, 20, 20), "background");
		RasterImage visibility = result.getVisibilityImage();
		assertEquals(255, TestImages.gray(visibility, 5, 80));
		// 255 * 3 / 4 is 191 in integer arithmetic: three of the four accepted frames cover this
		// column, and the frame moved 8 to the right does not.
		assertEquals(255 * 3 / 4, TestImages.gray(visibility, 195, 80), "not seen by the shifted frame");

		engine.resetFeed();
		RasterException ex = assertThrows(RasterException.class,
				() -> engine.getFeedImageResult(BinaryFeedResultMethod.DEFAULT));
		assertEquals(L_ERROR.FAILURE.getValue(), ex.getCode());
		engine.dispose();
	}

	@Test
	void framesOfALightPageAreAlignedOnThePage() {
		BinaryFeedEngine engine = new BinaryFeedEngine(MODEL);
		RasterImage sharp = TestImages.image(TestFrames.lightPage(0, 0));

		engine.feedImage(sharp);
		engine.feedImage(TestImages.image(TestFrames.lightPage(6, 4)));
		BufferedImage result = TestImages
				.pixels(engine.getFeedImageResult(BinaryFeedResultMethod.DEFAULT).getResultImage());
		// The two aligned frames must give exactly the binarization of the unmoved frame alone,
		// over all 200 by 160 pixels.
		BufferedImage expected = TestImages.pixels(engine.processImage(sharp, BinaryFeedResultMethod.DEFAULT, null));

		assertArrayEquals(expected.getRaster().getPixels(0, 0, 200, 160, (int[]) null),
				result.getRaster().getPixels(0, 0, 200, 160, (int[]) null));
		engine.dispose();
	}

	/** Left half white with text at 150, right half in shadow (100) with text at 20. */
	private static RasterImage unevenPage() {
		BufferedImage page = TestImages.page(120, 80);
		for (int y = 0; y < 80; y++) {
			for (int x = 0; x < 120; x++) {
				// Text is three-pixel stripes every ten columns (x % 10 below 3) in rows 25 to 54.
				boolean text = y >= 25 && y < 55 && x % 10 < 3;
				// The shadowed page (100) is darker than the lit text (150), so no single grey
				// threshold keeps both pages white and both texts black.
				page.getRaster().setSample(x, y, 0, x < 60 ? (text ? 150 : 255) : (text ? 20 : 100));
			}
		}
		return TestImages.image(page);
	}

	@Test
	void processImageBinarizesIntoANewImageOrInPlace() {
		BinaryFeedEngine engine = new BinaryFeedEngine(MODEL);
		RasterImage image = unevenPage();

		RasterImage smart = engine.processImage(image, BinaryFeedResultMethod.SMART, null);
		// (95, 10) is shadowed page above the text rows, still 100 in the source.
		assertEquals(100, TestImages.gray(image, 95, 10), "the source is left as it was");
		assertEquals(1, TestImages.gray(smart, 95, 10), "shadowed page");
		assertEquals(1, TestImages.gray(smart, 25, 10), "lit page");
		// 91 % 10 is 1 and row 40 is a text row, so this is a shadowed stripe of level 20.
		assertEquals(0, TestImages.gray(smart, 91, 40), "shadowed text");
		assertEquals(0, TestImages.gray(smart, 21, 40), "lit text");

		// Without a token argument the image itself is rewritten and becomes TYPE_BYTE_BINARY.
		engine.processImage(image, BinaryFeedResultMethod.DEFAULT);
		assertEquals(BufferedImage.TYPE_BYTE_BINARY, TestImages.pixels(image).getType());
		assertEquals(0, TestImages.gray(image, 95, 10), "one threshold leaves the shadow black");
		assertEquals(1, TestImages.gray(image, 25, 10));
		engine.dispose();
	}

	@Test
	void cancelledTokenAbortsAndBadInputIsRefused() {
		BinaryFeedEngine engine = new BinaryFeedEngine(MODEL);
		RasterImage image = unevenPage();
		CancellationToken token = new CancellationToken();
		// The token is cancelled before the call, so processImage aborts with ERROR_USER_ABORT.
		token.cancel();
		Object previous = new Object();
		// A marker object is installed as the status callback before the aborted call.
		ltkrn.setstatuscallback(previous);

		RasterException ex = assertThrows(RasterException.class,
				() -> engine.processImage(image, BinaryFeedResultMethod.DEFAULT, token));
		assertEquals(L_ERROR.ERROR_USER_ABORT.getValue(), ex.getCode());
		// setstatuscallback returns the callback it replaces, so this checks that the marker is in
		// place after the abort, and clears it.
		assertSame(previous, ltkrn.setstatuscallback(null));

		assertThrows(ArgumentNullException.class, () -> new BinaryFeedEngine(null));
		ex = assertThrows(RasterException.class, () -> new BinaryFeedEngine(new byte[0]));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		assertThrows(ArgumentNullException.class, () -> engine.feedImage(null));
		assertThrows(ArgumentNullException.class,
				() -> engine.processImage(null, BinaryFeedResultMethod.DEFAULT, null));
		// A SMART request on a feed gives ERROR_INV_PARAMETER, unlike the FAILURE that a DEFAULT
		// request gets after resetFeed.
		ex = assertThrows(RasterException.class, () -> engine.getFeedImageResult(BinaryFeedResultMethod.SMART));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		engine.dispose();
	}
}

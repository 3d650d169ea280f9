/*
 * Checks an engine that scores camera frames of a page, keeps the corners of the best one, and
 * cuts a straightened page out of a frame. feedImage returns a score, 0 for a frame without a
 * page, and getCorners reads the stored corners. getFeedImageResult straightens the frame passed
 * to it, using the given corners, or the stored ones when given null. A null call needs stored
 * corners from an earlier frame that held a document.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvira.ArgumentNullException;
import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.imageprocessing.core.TestImages;

class SelectBestFrameEngineTest {
	@Test
	void sharpFrameStaysBestAndItsPageIsDeskewed() {
		// The page is turned 6 degrees; the blurred frame is also moved by (12, 8).
		RasterImage sharp = TestImages.image(TestFrames.page(0, 0, 6));
		RasterImage blurred = TestImages.image(TestFrames.blur(TestFrames.page(12, 8, 6)));
		SelectBestFrameEngine engine = new SelectBestFrameEngine();

		double sharpScore = engine.feedImage(sharp);
		// The corners are cloned, so the comparison after the next feed uses the values taken now.
		LeadPoint[] sharpCorners = Arrays.stream(engine.getCorners()).map(LeadPoint::clone).toArray(LeadPoint[]::new);
		double blurredScore = engine.feedImage(blurred);
		RasterImage page = engine.getFeedImageResult(sharp, null);

		assertTrue(sharpScore > blurredScore && blurredScore > 0, sharpScore + " vs " + blurredScore);
		// The lower-scoring blurred frame does not replace the stored corners.
		assertArrayEquals(sharpCorners, engine.getCorners());
		// The page is 120 by 80, within 2 pixels.
		assertEquals(120, page.getWidth(), 2);
		assertEquals(80, page.getHeight(), 2);
		assertTrue(TestImages.gray(page, 1, 40) < 128, "left border");
		// The block sits 10-29 by 10-24 inside the page, and the border covers its first three
		// columns.
		assertTrue(TestImages.gray(page, 20, 17) < 128, "block inside the top-left corner");
		assertTrue(TestImages.gray(page, 60, 40) > 128, "middle of the page");
	}

	@Test
	void lightPageOnADarkBackgroundIsFoundAndDeskewed() {
		RasterImage sharp = TestImages.image(TestFrames.lightPage(0, 0));
		SelectBestFrameEngine engine = new SelectBestFrameEngine();

		double sharpScore = engine.feedImage(sharp);
		engine.feedImage(TestImages.image(TestFrames.blur(TestFrames.lightPage(0, 0))));
		RasterImage page = engine.getFeedImageResult(sharp, null);

		// The corners as drawn in TestFrames.lightPage, clockwise from top-left.
		int[][] drawn = { { 30, 20 }, { 170, 26 }, { 166, 140 }, { 26, 134 } };
		for (int i = 0; i < 4; i++) {
			assertEquals(drawn[i][0], engine.getCorners()[i].getX(), 2, "corner " + i);
			assertEquals(drawn[i][1], engine.getCorners()[i].getY(), 2, "corner " + i);
		}
		assertTrue(sharpScore > 0);
		// The top edge from (30, 20) to (170, 26) is about 140.1 long and the left edge from (30,
		// 20) to (26, 134) about 114.1, so the output is about 141 by 115.
		assertEquals(141, page.getWidth(), 3);
		assertEquals(115, page.getHeight(), 3);
		assertTrue(TestImages.gray(page, 3, 3) > 128, "page inside its top-left corner");
		// The first bar starts at frame (50, 50); relative to the corner (30, 20) that is about
		// (20, 30), so (40, 33) lies on it.
		assertTrue(TestImages.gray(page, 40, 33) < 128, "first ink bar");
	}

	@Test
	void storedCornersComeOnlyFromAFrameWithADocument() {
		RasterImage image = TestImages.image(TestFrames.page(0, 0, 0));
		RasterImage blank = TestImages.image(TestImages.page(200, 160));
		SelectBestFrameEngine engine = new SelectBestFrameEngine();

		// A blank frame scores 0 and stores no corners, so a later null-corner call is refused.
		assertEquals(0, engine.feedImage(blank));
		RasterException ex = assertThrows(RasterException.class, () -> engine.getFeedImageResult(image, null));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());

		LeadPoint[] given = { new LeadPoint(40, 40), new LeadPoint(159, 40), new LeadPoint(159, 119),
				new LeadPoint(40, 119) };
		// The inclusive corners (40, 40) to (159, 119) give 120 by 80, the page's outer rectangle;
		// (15, 15) lies in the block.
		RasterImage page = engine.getFeedImageResult(image, given);
		assertEquals(120, page.getWidth());
		assertEquals(80, page.getHeight());
		assertTrue(TestImages.gray(page, 15, 15) < 128);
		assertTrue(TestImages.gray(page, 60, 40) > 128);
		// Corners given by the caller are not stored, so a null call still fails.
		assertThrows(RasterException.class, () -> engine.getFeedImageResult(image, null));

		assertThrows(ArgumentNullException.class, () -> engine.feedImage(null));
	}
}

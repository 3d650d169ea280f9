/*
 * Simulates a photographed page as a white quadrilateral on a dark table. The perspective deskew
 * command must find the page's four corners within 1.5 pixels. By default it then warps the page
 * into an upright white rectangle. With donotProcessImage set, it reports the corners and leaves
 * the image as it was.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.LeadPoint;
import belvira.RasterImage;

class PerspectiveDeskewCommandTest {
	/**
	 * Corners in drawing order, top-left, top-right, bottom-right, bottom-left; assertCorners
	 * expects getCorners in this same order.
	 */
	private static final int[] XS = { 40, 260, 280, 20 };
	private static final int[] YS = { 20, 35, 180, 170 };

	/** A white quadrilateral page with a black mark near its top-left corner, on a dark table. */
	private static RasterImage photo() {
		BufferedImage page = TestImages.page(300, 200);
		Graphics2D g = page.createGraphics();
		g.setColor(new Color(40, 40, 40));
		g.fillRect(0, 0, 300, 200);
		g.setColor(Color.WHITE);
		g.fillPolygon(XS, YS, 4);
		g.setColor(Color.BLACK);
		g.fillRect(50, 35, 15, 15);
		g.dispose();
		return TestImages.image(page);
	}

	private static void assertCorners(LeadPoint[] corners) {
		for (int i = 0; i < 4; i++) {
			assertEquals(XS[i], corners[i].getX(), 1.5, "x of corner " + i);
			assertEquals(YS[i], corners[i].getY(), 1.5, "y of corner " + i);
		}
	}

	@Test
	void pageCornersBecomeARectangle() {
		RasterImage image = photo();
		PerspectiveDeskewCommand command = new PerspectiveDeskewCommand();

		command.run(image);

		assertCorners(command.getCorners());
		// As wide as the longer of the top and bottom edges, as high as the longer side.
		assertEquals(261, image.getWidth(), 2);
		assertEquals(152, image.getHeight(), 2);
		int w = image.getWidth() - 1;
		int h = image.getHeight() - 1;
		// The four output corners and the centre must all be page white, so no dark table is left
		// at any edge.
		for (int[] p : new int[][] { { 0, 0 }, { w, 0 }, { w, h }, { 0, h }, { w / 2, h / 2 } }) {
			assertEquals(255, TestImages.gray(image, p[0], p[1]), "page white at " + p[0] + "," + p[1]);
		}
		// The mark spans x 50..64 and y 35..49, that is about 10 to 24 right of and 15 to 29 below
		// the corner (40,20), so after warping it should cover (20,22).
		assertEquals(0, TestImages.gray(image, 20, 22));
	}

	@Test
	void donotProcessImageOnlyReportsTheCorners() {
		RasterImage image = photo();
		PerspectiveDeskewCommand command = new PerspectiveDeskewCommand();
		command.setDonotProcessImage(true);

		command.run(image);

		assertCorners(command.getCorners());
		assertEquals(300, image.getWidth());
		// (0,0) lies outside the quadrilateral, on the table drawn at 40, so an unprocessed image
		// reads below 100 there.
		assertTrue(TestImages.gray(image, 0, 0) < 100);
	}
}

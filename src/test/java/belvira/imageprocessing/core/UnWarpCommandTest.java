/*
 * Checks the command that maps a four-point source quadrilateral onto a destination rectangle. One
 * test draws a black quadrilateral with a white marker, then checks the output size and sampled
 * grey levels. The other checks that a shorter point list is refused with an invalid-parameter
 * code and leaves no output.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.RasterException;
import belvira.RasterImage;

class UnWarpCommandTest {
	@Test
	void quadrilateralIsMappedOntoTheDestinationRectangle() {
		BufferedImage page = TestImages.page(200, 150);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillPolygon(new int[] { 30, 170, 160, 40 }, new int[] { 20, 30, 130, 120 }, 4);
		g.setColor(Color.WHITE);
		// The square covers x 140-151 and y 40-51, inside the black polygon, so it stays a white
		// marker on black.
		g.fillRect(140, 40, 12, 12);
		g.dispose();
		RasterImage image = TestImages.image(page);
		// One list holds the four source corners, clockwise from top-left, then the four
		// destination corners; the destination corners are inclusive pixels, so (99, 59) gives a
		// 100 by 60 output.
		UnWarpCommand command = new UnWarpCommand(new ArrayList<LeadPoint>(Arrays.asList(new LeadPoint(30, 20),
				new LeadPoint(170, 30), new LeadPoint(160, 130), new LeadPoint(40, 120), new LeadPoint(0, 0),
				new LeadPoint(99, 0), new LeadPoint(99, 59), new LeadPoint(0, 59))));

		command.run(image);

		RasterImage out = command.getOutputImage();
		assertEquals(100, out.getWidth());
		assertEquals(60, out.getHeight());
		// Both samples fall inside the mapped black quadrilateral.
		assertEquals(0, TestImages.gray(out, 50, 30));
		assertEquals(0, TestImages.gray(out, 2, 57));
		// The white square near the source's top-right corner lands near the output's.
		assertEquals(255, TestImages.gray(out, 83, 9));
		// The source image keeps its 200-pixel width, because the result comes back through
		// getOutputImage.
		assertEquals(200, image.getWidth());
	}

	@Test
	void fewerThanEightPointsAreRefused() {
		// Only four points, one quadrilateral's worth, are given.
		UnWarpCommand command = new UnWarpCommand(new ArrayList<LeadPoint>(Arrays.asList(new LeadPoint(0, 0),
				new LeadPoint(9, 0), new LeadPoint(9, 9), new LeadPoint(0, 9))));

		RasterException ex = assertThrows(RasterException.class,
				() -> command.run(TestImages.image(TestImages.page(20, 20))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		// A refused run leaves no output image behind.
		assertNull(command.getOutputImage());
	}
}

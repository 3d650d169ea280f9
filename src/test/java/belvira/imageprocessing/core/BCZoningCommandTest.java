/*
 * Checks BCZoningCommand on pages of hollow letter boxes drawn by letters. With the default
 * settings it checks zone bounds, stroke width and merged-letter counts. With orientation and
 * deskew analysis turned on it checks median height, skew ratio and rotation. It also checks the
 * ID card polygon of a field that starts inside a picture. Each test draws black on a TestImages
 * page, wraps it as a RasterImage, runs the command and reads its getters.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterImage;

class BCZoningCommandTest {
	/** Draws w by h letters as frames with a 2-pixel stroke, from x by the given pitch. */
	private static void letters(Graphics2D g, int x, int y, int count, int pitch, int w, int h, int drop) {
		// Letter k sits k*pitch to the right and k*drop lower, so a positive drop gives a slanted
		// baseline.
		for (int k = 0; k < count; k++) {
			int left = x + k * pitch;
			int top = y + k * drop;
			g.fillRect(left, top, w, 2);
			g.fillRect(left, top + h - 2, w, 2);
			g.fillRect(left, top, 2, h);
			g.fillRect(left + w - 2, top, 2, h);
		}
	}

	private static Graphics2D black(BufferedImage page) {
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		return g;
	}

	@Test
	void zonesTheCardOncePerRunWithStrokeWidthAndMergedLetter() {
		// Five 10-wide boxes at pitch 13 end at 82+10 = 92, a width of 62. Seven 7-wide boxes end
		// at 97, and the 17-wide box at 100 stretches the second line to 117, a width of 87. The
		// third row splits into 30..57 and 150..207 across a 93-pixel gap, which gives two zones.
		BufferedImage page = TestImages.page(300, 150);
		Graphics2D g = black(page);
		letters(g, 30, 20, 5, 13, 10, 14, 0);
		letters(g, 30, 50, 7, 10, 7, 10, 0);
		letters(g, 100, 50, 1, 0, 17, 10, 0);
		letters(g, 30, 80, 3, 10, 7, 10, 0);
		letters(g, 150, 80, 6, 10, 7, 10, 0);
		g.dispose();
		RasterImage image = TestImages.image(page);
		BCZoningCommand command = new BCZoningCommand();

		// Running twice on the same command must still give exactly four zones, so each run
		// replaces the zones of the previous one.
		command.run(image);
		command.run(image);

		List<LeadRect> bounds = new ArrayList<LeadRect>();
		for (BCZoneInfo zone : command.getFieldsZones()) {
			bounds.add(zone.getBounds());
			assertEquals(2, zone.getStrokeWidth());
		}
		assertEquals(Arrays.asList(new LeadRect(30, 20, 62, 14), new LeadRect(30, 50, 87, 10),
				new LeadRect(30, 80, 27, 10), new LeadRect(150, 80, 57, 10)), bounds);
		// The second zone holds 8 boxes. The 17-wide one, about twice the width of the others, is
		// counted once but estimated as two characters and typed MERGED.
		BCZoneInfo title = command.getFieldsZones().get(1);
		assertEquals(8, title.getCharactersCount());
		assertEquals(9, title.getEstimatedCharactersCount());
		assertEquals(1, title.getMergedLettersCount());
		assertEquals(BCTextLineQuality.MERGED, title.getCharsZones().get(7).getType());
		assertEquals(new LeadRect(100, 50, 17, 10), title.getCharsZones().get(7).getBounds());
		// Without setIgnoreOrientationAndDeskew(false), no median height is measured (it stays 0)
		// and no deskew is requested.
		assertEquals(0, command.getMedianTextHeight());
		assertFalse(command.getNeedDeskew());
	}

	@Test
	void fullAnalysisGivesMedianHeightSkewAndRotation() {
		BufferedImage skewed = TestImages.page(200, 100);
		Graphics2D g = black(skewed);
		letters(g, 20, 30, 8, 10, 7, 10, 1);
		g.dispose();
		BCZoningCommand command = new BCZoningCommand();
		command.setIgnoreOrientationAndDeskew(false);

		command.run(TestImages.image(skewed));

		// The baseline drops 7 pixels over 70 between the first and last letter centres.
		assertEquals(0.1f, command.getDeskewRatio(), 1e-6);
		assertTrue(command.getNeedDeskew());
		assertFalse(command.isRotated());
		assertEquals(10, command.getMedianTextHeight());

		BufferedImage sideways = TestImages.page(200, 100);
		g = black(sideways);
		// These boxes are 12 wide and 7 tall, wider than high, which the command reports as
		// rotated with a median height of 7.
		letters(g, 20, 30, 8, 15, 12, 7, 0);
		g.dispose();

		// The same command is reused, so this run's results replace those of the skewed page.
		command.run(TestImages.image(sideways));

		assertTrue(command.isRotated());
		assertFalse(command.getNeedDeskew());
		assertEquals(7, command.getMedianTextHeight());
	}

	@Test
	void idCardZoneCrossingAPictureGetsItsPolygon() {
		BufferedImage page = TestImages.page(300, 200);
		Graphics2D g = black(page);
		// A 60 by 70 box at 10..70, 20..90 plays the picture. The first field's blocks run from x
		// 56, inside it, past its right edge to 98, so only that zone gets a four-point polygon.
		// The free-standing field at y 120 gets an empty one.
		letters(g, 10, 20, 1, 0, 60, 70, 0);
		g.fillRect(56, 40, 6, 10);
		for (int k = 0; k < 3; k++) {
			g.fillRect(74 + 9 * k, 40, 6, 10);
		}
		for (int k = 0; k < 4; k++) {
			g.fillRect(100 + 9 * k, 120, 6, 10);
		}
		g.dispose();
		BCZoningCommand command = new BCZoningCommand();
		command.setIDCard(true);

		command.run(TestImages.image(page));

		assertEquals(2, command.getFieldsZones().size());
		assertEquals(Arrays.asList(new LeadPoint(56, 40), new LeadPoint(98, 40), new LeadPoint(98, 50),
				new LeadPoint(56, 50)), command.getFieldsZones().get(0).getPolygonPoints());
		assertTrue(command.getFieldsZones().get(1).getPolygonPoints().isEmpty());
	}
}

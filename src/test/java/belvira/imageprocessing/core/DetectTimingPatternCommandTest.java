/*
 * Checks DetectTimingPatternCommand. Thirteen 30 by 8 bars, every 40 pixels down the left margin,
 * form the left pattern, listed as bars and the gaps between them alternately. The right margin's
 * irregular bars and the column of discs give no right pattern.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.LeadRect;

class DetectTimingPatternCommandTest {
	@Test
	void findsTheBarsAndGapsOfTheLeftColumnOnly() {
		BufferedImage page = TestImages.page(400, 600);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		for (int y = 50; y < 550; y += 40) {
			g.fillRect(10, y, 30, 8);
		}
		// Right margin: a tall bar and two uneven bars, no pattern; a bubble grid in between.
		g.fillRect(360, 100, 30, 60);
		g.fillRect(360, 300, 30, 8);
		g.fillRect(360, 320, 30, 8);
		g.fillRect(360, 400, 30, 8);
		for (int y = 100; y < 500; y += 40) {
			g.fillOval(150, y, 20, 20);
		}
		g.dispose();
		DetectTimingPatternCommand command = new DetectTimingPatternCommand();

		command.run(TestImages.image(page));

		List<LeadRect> left = command.getLeftPattern();
		// The 13 bars from y 50 to 530 and the 12 gaps between them give 25 entries. Entry 1 is
		// the gap from the first bar's bottom at 58 to the next bar at 90.
		assertEquals(25, left.size());
		assertEquals(new LeadRect(10, 50, 30, 8), left.get(0));
		assertEquals(LeadRect.fromLTRB(10, 58, 40, 90), left.get(1));
		assertEquals(new LeadRect(10, 530, 30, 8), left.get(24));
		assertNull(command.getRightPattern());
	}
}

/*
 * Checks DetectOmrMarksCommand on a 4 by 5 grid of square bubbles, some filled, placed among a
 * long bar, a large block and a speck. It also checks that a bubble with a broken outline is found
 * only with the min filter.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.LeadRect;

class DetectOmrMarksCommandTest {
	@Test
	void findsTheBubblesOfTheGridAndNothingElse() {
		BufferedImage page = TestImages.page(400, 400);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		List<LeadRect> bubbles = new ArrayList<LeadRect>();
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 5; col++) {
				int x = 60 + col * 40;
				int y = 60 + row * 40;
				// drawRect with size 20 covers 21 pixels per side, hence the 21 by 21 expected
				// bounds. The marks must come back row by row.
				g.drawRect(x, y, 20, 20);
				if ((row + col) % 3 == 0) {
					g.fillRect(x, y, 20, 20);
				}
				bubbles.add(new LeadRect(x, y, 21, 21));
			}
		}
		g.fillRect(40, 300, 300, 3);
		g.fillRect(300, 40, 80, 80);
		g.fillRect(350, 350, 2, 2);
		g.dispose();
		DetectOmrMarksCommand command = new DetectOmrMarksCommand();

		command.run(TestImages.image(page));

		assertEquals(bubbles, command.getOmrMarks());
	}

	@Test
	void theMinFilterJoinsABrokenOutline() {
		BufferedImage page = TestImages.page(100, 100);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.drawRect(30, 30, 20, 20);
		g.setColor(Color.WHITE);
		g.fillRect(39, 29, 2, 3);
		g.fillRect(39, 49, 2, 3);
		g.dispose();
		DetectOmrMarksCommand command = new DetectOmrMarksCommand();
		command.run(TestImages.image(page));
		// White cuts 2 pixels wide at x 39 and 40 break the top and bottom edges. Without the min
		// filter nothing is found, and the result is null rather than an empty list.
		assertEquals(null, command.getOmrMarks());

		command.setUseMinFilter(true);
		command.run(TestImages.image(page));
		assertEquals(List.of(new LeadRect(30, 30, 21, 21)), command.getOmrMarks());
	}
}

/*
 * Checks DetectLinesCommand on a page with a 200 by 3 horizontal line, a 2 by 150 vertical line
 * and a 30 by 30 block. With the default flags, the lines are found and erased to white while the
 * block stays. With NONE the image is kept, and the minimum lengths decide which lines count.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.LeadRect;
import belvira.RasterImage;

class DetectLinesCommandTest {
	private static RasterImage linesPage() {
		BufferedImage page = TestImages.page(300, 300);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(20, 100, 200, 3);
		g.fillRect(250, 20, 2, 150);
		g.fillRect(60, 200, 30, 30);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void findsAndRemovesTheLinesButNotTheBlock() {
		RasterImage image = linesPage();
		DetectLinesCommand command = new DetectLinesCommand();
		command.setHorizontalLineMinimumLength(50);
		command.setVerticalLineMinimumLength(50);

		command.run(image);

		CoreLine[] horizontal = command.getResult().getHorizontalLines();
		CoreLine[] vertical = command.getResult().getVerticalLines();
		assertEquals(1, horizontal.length);
		assertEquals(new LeadRect(20, 100, 200, 3), horizontal[0].getBounds());
		// The start point lies on the line's middle row, 100+1, and the end point on its last
		// pixel column, 20+200-1 = 219.
		assertEquals(20, horizontal[0].getStartPoint().getX());
		assertEquals(101, horizontal[0].getStartPoint().getY());
		assertEquals(219, horizontal[0].getEndPoint().getX());
		assertEquals(1, vertical.length);
		assertEquals(new LeadRect(250, 20, 2, 150), vertical[0].getBounds());
		assertEquals(255, TestImages.gray(image, 100, 101));
		assertEquals(255, TestImages.gray(image, 250, 50));
		assertEquals(0, TestImages.gray(image, 70, 210));
	}

	@Test
	void withoutRemoveLinesTheImageStaysAndLengthsBelowTheMinimumAreLeft() {
		RasterImage image = linesPage();
		DetectLinesCommand command = new DetectLinesCommand();
		command.setFlags(DetectLinesCommandFlags.NONE.getValue());
		// 201 exceeds the 200-pixel horizontal line, so that line is dropped. The vertical line of
		// exactly 150 is still kept, so a length equal to the minimum counts.
		command.setHorizontalLineMinimumLength(201);
		command.setVerticalLineMinimumLength(150);

		command.run(image);

		assertEquals(0, command.getResult().getHorizontalLines().length);
		assertEquals(1, command.getResult().getVerticalLines().length);
		assertEquals(0, TestImages.gray(image, 250, 50));
	}
}

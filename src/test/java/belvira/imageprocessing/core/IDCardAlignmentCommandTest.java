/*
 * Tests a command that reports, for each side of a given rectangle, whether that side lies on the
 * edge of an ID card found in the image. The card is a white 300x200 area on a gray table with
 * black blocks on it, and a new command with no rectangle set must refuse to run.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterImage;

class IDCardAlignmentCommandTest {
	/** A white card at (50, 40) to (350, 240) with text bars, on a dark table. */
	private static RasterImage card() {
		BufferedImage page = TestImages.page(400, 300);
		Graphics2D g = page.createGraphics();
		// A gray of 60 gives the white card a clear edge against the table.
		g.setColor(new Color(60, 60, 60));
		g.fillRect(0, 0, 400, 300);
		g.setColor(Color.WHITE);
		g.fillRect(50, 40, 300, 200);
		g.setColor(Color.BLACK);
		g.fillRect(70, 60, 80, 100);
		g.fillRect(170, 80, 160, 10);
		g.fillRect(170, 110, 120, 10);
		g.dispose();
		return TestImages.image(page);
	}

	@Test
	void eachSideOnTheCardEdgeIsAligned() {
		IDCardAlignmentCommand command = new IDCardAlignmentCommand();
		// The left and top sides are one pixel off the card's (50, 40, 350, 240), and they still
		// count as aligned.
		command.setRect(LeadRect.fromLTRB(51, 39, 350, 240));

		command.run(card());

		assertTrue(command.isLeftAligned() && command.isTopAligned() && command.isRightAligned() && command.isBottomAligned());

		// Right 250 and bottom 200 fall inside the card, so only left and top lie on an edge.
		command.setRect(LeadRect.fromLTRB(50, 40, 250, 200));
		command.run(card());
		assertTrue(command.isLeftAligned() && command.isTopAligned());
		assertFalse(command.isRightAligned() || command.isBottomAligned());
	}

	@Test
	void anEmptyRectIsRefused() {
		// No rect is set on this command, and the run is refused with ERROR_INV_PARAMETER.
		RasterException ex = assertThrows(RasterException.class, () -> new IDCardAlignmentCommand().run(card()));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

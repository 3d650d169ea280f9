/*
 * Checks the header matcher on synthetic forms. masterProcessing learns the header from an
 * unshifted master form, and filledProcessing must then locate it in a filled form drawn with an
 * offset. Both return L_ERROR codes as ints. The master helper sets the header rect, the field
 * count and three boundaries before masterProcessing. Each test builds its own command, so learned
 * header bytes never carry over from one test to the next.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;

class SegmentMatchingCommandTest {
	/** The header's column titles, inside the header rect (10, 10, 180, 24). */
	private static final int[][] TITLES = { { 15, 15, 30, 12 }, { 60, 15, 40, 12 }, { 110, 15, 25, 12 },
			{ 150, 15, 35, 12 } };

	/**
	 * A 200x150 form with its header moved by dx, dy and a body below; split cuts each title with
	 * a white column, inverted draws white titles on a black header bar.
	 */
	private static RasterImage form(int dx, int dy, boolean split, boolean inverted) {
		BufferedImage page = TestImages.page(200, 150);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		if (inverted) {
			g.fillRect(10 + dx, 10 + dy, 180, 24);
			g.setColor(Color.WHITE);
		}
		for (int[] t : TITLES) {
			g.fillRect(t[0] + dx, t[1] + dy, t[2], t[3]);
		}
		g.setColor(inverted ? Color.BLACK : Color.WHITE);
		for (int[] t : TITLES) {
			if (split) {
				// A 1-pixel column in the opposite colour through each title's middle cuts it into
				// two blocks.
				g.fillRect(t[0] + dx + t[2] / 2, t[1] + dy, 1, t[3]);
			}
		}
		g.setColor(Color.BLACK);
		// The body, a rule at y 60 and character blocks at y 80..89, lies below the header's rows
		// 10..33.
		g.fillRect(10 + dx, 60 + dy, 180, 2);
		for (int x = 20; x < 170; x += 12) {
			g.fillRect(x + dx, 80 + dy, 8, 10);
		}
		g.dispose();
		return TestImages.image(page);
	}

	private static SegmentMatchingCommand master(boolean inverted) {
		SegmentMatchingCommand command = new SegmentMatchingCommand();
		// The rect matches the bar drawn at (10,10), 180 wide and 24 tall. Shifted results keep
		// this width and height and move only the corner by dx, dy.
		command.setOriginalRect(new LeadRect(10, 10, 180, 24));
		command.setFieldsCount(3);
		// The titles cover x 15..44, 60..99, 110..134 and 150..184, so the boundaries 55, 105 and
		// 145 each fall in a gap between two titles.
		command.setFieldsBoundries(List.of(55, 105, 145));
		assertEquals(L_ERROR.SUCCESS.getValue(), command.masterProcessing(form(0, 0, false, inverted)));
		return command;
	}

	@Test
	void headerIsFoundInShiftedFilledForm() {
		SegmentMatchingCommand command = master(false);

		int ret = command.filledProcessing(form(6, 4, false, false));

		assertEquals(L_ERROR.SUCCESS.getValue(), ret);
		// The offset (6,4) moves the corner (10,10) to (16,14).
		assertEquals(new LeadRect(16, 14, 180, 24), command.getHeaderArea());
		assertEquals(100.0, command.getHeaderAreaConfidence());
	}

	@Test
	void brokenTitlesAreMatchedOnTheRetryAfterTheMinFilter() {
		SegmentMatchingCommand command = master(false);

		int ret = command.filledProcessing(form(-3, 5, true, false));

		assertEquals(L_ERROR.SUCCESS.getValue(), ret);
		// The offset (-3,5) gives (7,15), reached even though every title is split in two.
		assertEquals(new LeadRect(7, 15, 180, 24), command.getHeaderArea());
		assertEquals(100.0, command.getHeaderAreaConfidence());
	}

	@Test
	void invertedHeaderIsMatchedByItsLightTitles() {
		SegmentMatchingCommand command = master(true);

		int ret = command.filledProcessing(form(4, -2, false, true));

		assertEquals(L_ERROR.SUCCESS.getValue(), ret);
		// The offset (4,-2) gives (14,8), with white titles on the black bar.
		assertEquals(new LeadRect(14, 8, 180, 24), command.getHeaderArea());
	}

	@Test
	void blankHeaderAndMissingOrEmptyHeaderBytesAreRefused() {
		SegmentMatchingCommand command = new SegmentMatchingCommand();
		// Rows 100..123 hold nothing drawn, since the body ends at y 89, so masterProcessing must
		// fail and store no header bytes.
		command.setOriginalRect(new LeadRect(10, 100, 180, 24));
		assertEquals(L_ERROR.FAILURE.getValue(), command.masterProcessing(form(0, 0, false, false)));
		assertNull(command.getHeaderByteInfo());

		// Without header bytes, and then with an empty array, filledProcessing refuses, and the
		// header area stays an empty LeadRect.
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), command.filledProcessing(form(0, 0, false, false)));
		command.setHeaderByteInfo(new byte[0]);
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), command.filledProcessing(form(0, 0, false, false)));
		assertEquals(new LeadRect(), command.getHeaderArea());
	}
}

/*
 * Tests country-box detection on the shared card. With an empty country rect, the command searches
 * the card and finds the box's letters; with a given rect, it keeps only the letters lying wholly
 * inside it. After a run it writes the union of the found letters back as the country rect, and a
 * failed search throws FAILURE and leaves the letter list empty.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterImage;

class IDCountryDetectionCommandTest {
	@Test
	void emptyRectFindsTheLettersOfTheCountryBoxOncePerRun() {
		RasterImage image = TestImages.image(IdCardPages.card(true, 1));
		IDCountryDetectionCommand command = new IDCountryDetectionCommand();

		// Each run writes its result into the country rect, so the rect is reset to empty so that
		// the second run searches again; that run still yields one rect, not two, so the list is
		// cleared per run.
		command.run(image);
		command.setCountryRect(LeadRect.getEmpty());
		command.run(image);

		assertEquals(Arrays.asList(new LeadRect(24, 23, 6, 10)), command.getCharactersRects());
		// The country rect becomes the single 6x10 letter's bounds, (24, 23) to (24 + 6, 23 + 10).
		assertEquals(LeadRect.fromLTRB(24, 23, 30, 33), command.getCountryRect());

		// A box of four letters is no country box.
		command.setCountryRect(LeadRect.getEmpty());
		RasterException ex = assertThrows(RasterException.class,
				() -> command.run(TestImages.image(IdCardPages.card(true, 4))));
		assertEquals(L_ERROR.FAILURE.getValue(), ex.getCode());
	}

	@Test
	void givenRectYieldsTheLettersInsideIt() {
		IDCountryDetectionCommand command = new IDCountryDetectionCommand();
		command.setCountryRect(LeadRect.fromLTRB(75, 25, 100, 45));

		command.run(TestImages.image(IdCardPages.card(true)));

		// The first line's letters at x=80 (5 wide) and x=88 (7 wide); x=98 crosses the rect.
		assertEquals(Arrays.asList(new LeadRect(80, 30, 5, 12), new LeadRect(88, 30, 7, 12)),
				command.getCharactersRects());
		// The country rect shrinks to the union of the two letters: x 80 to 88 + 7 = 95 and y 30
		// to 42.
		assertEquals(LeadRect.fromLTRB(80, 30, 95, 42), command.getCountryRect());
	}

	@Test
	void rectWithoutLettersFailsAndEmptiesTheList() {
		RasterImage image = TestImages.image(IdCardPages.card(true));
		IDCountryDetectionCommand command = new IDCountryDetectionCommand();
		// The first run fills the list, so the empty list after the failure shows the failed run
		// cleared it.
		command.run(image);
		command.setCountryRect(LeadRect.fromLTRB(200, 20, 280, 60));

		RasterException ex = assertThrows(RasterException.class, () -> command.run(image));

		assertEquals(L_ERROR.FAILURE.getValue(), ex.getCode());
		assertTrue(command.getCharactersRects().isEmpty());
	}
}

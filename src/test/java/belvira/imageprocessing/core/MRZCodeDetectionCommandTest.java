/*
 * Drives the MRZ detector over the synthetic ID card from IdCardPages and checks the zone,
 * orientation and deskew angle it reports. It also covers the search-zone, expand, deskew and
 * rotation switches, and how a missing band and a user abort come out as exceptions. Each check
 * builds a command, sets its switches and calls run once; the getters are read only after run. The
 * abort test swaps the global status callback of ltkrn and puts the old one back in finally,
 * because otherwise the callback would still be set for later tests.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.ltkrn;

class MRZCodeDetectionCommandTest {
	@Test
	void findsTheTwoEvenLinesAtTheBottomGrownByHalfACharacter() {
		MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();

		command.run(TestImages.image(IdCardPages.card(true)));

		// The band spans (30,160)-(268,185); the default expand flag grows it by 9 / 2 = 4.
		assertEquals(LeadRect.fromLTRB(26, 156, 272, 189), command.getMRZZone());
		assertEquals(0, command.getZoneOrientation());
		assertEquals(0f, command.getDeskewAngle());
	}

	@Test
	void searchZoneLimitsTheBandAndExpandFlagIsObeyed() {
		MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();
		// Characters sit at x = 30 + 8k and are 6 wide. Character k = 14 covers 142..147, inside
		// the right edge 149, while k = 15 starts at 150, so the band's right side becomes 147 + 1
		// = 148.
		command.setSearchingZone(LeadRect.fromLTRB(0, 100, 149, 199));
		command.setExpandZone(false);

		command.run(TestImages.image(IdCardPages.card(true)));

		// Only the 15 characters per line that lie wholly left of x=150 are seen.
		assertEquals(LeadRect.fromLTRB(30, 160, 148, 185), command.getMRZZone());
	}

	@Test
	void deskewAngleIsTheSlopeOfTheLowestLine() {
		BufferedImage page = TestImages.page(300, 200);
		Graphics2D g = page.createGraphics();
		g.setColor(java.awt.Color.BLACK);
		for (int line = 0; line < 2; line++) {
			for (int k = 0; k < 30; k++) {
				// Each line drops one pixel every 6 characters (k / 6), so character 29 sits 4
				// pixels lower than character 0. The left edges run from 30 to 30 + 8 * 29 = 262,
				// a run of 232, which gives the expected atan2(4, 232).
				g.fillRect(30 + 8 * k, 160 + 16 * line + k / 6, 6, 9);
			}
		}
		g.dispose();
		MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();
		// The angle is only checked with the deskewed-MRZ switch on.
		command.setProcessDeskewedMRZ(true);

		command.run(TestImages.image(page));

		assertEquals(Math.toDegrees(Math.atan2(4, 232)), command.getDeskewAngle(), 1e-4);
	}

	/** The image turned clockwise by a quarter. */
	private static BufferedImage turnClockwise(BufferedImage image) {
		BufferedImage turned = TestImages.page(image.getHeight(), image.getWidth());
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// Pixel (x,y) goes to (h-1-y, x), so the top row becomes the rightmost column, a
				// clockwise quarter turn. After one turn, the band rows 160..184 become columns
				// 199-184 = 15 to 199-160 = 39, which gives the zone (15,30)-(40,268).
				turned.setRGB(image.getHeight() - 1 - y, x, image.getRGB(x, y));
			}
		}
		return turned;
	}

	@Test
	void turnedCardGivesTheClockwiseTurnThatBringsTheBandToTheBottom() {
		// The card turned clockwise by 0, 90, 180 and 270 degrees, and its band (30,160)-(268,185) turned with it.
		LeadRect[] zones = { LeadRect.fromLTRB(30, 160, 268, 185), LeadRect.fromLTRB(15, 30, 40, 268),
				LeadRect.fromLTRB(32, 15, 270, 40), LeadRect.fromLTRB(160, 32, 185, 270) };
		// Each entry completes a full circle with its turn: a card turned by 90 needs 270 more to
		// bring the band back to the bottom, and one turned by 270 needs 90.
		int[] orientations = { 0, 270, 180, 90 };
		BufferedImage card = IdCardPages.card(true);
		// The card is turned again after each pass, so pass n sees the card turned clockwise n
		// times.
		for (int turn = 0; turn < 4; turn++, card = turnClockwise(card)) {
			MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();
			command.setExpandZone(false);

			command.run(TestImages.image(card));

			assertEquals(zones[turn], command.getMRZZone());
			assertEquals(orientations[turn], command.getZoneOrientation());
		}

		// Without the rotated search the band is still found upside down, but at orientation 0.
		MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();
		command.setExpandZone(false);
		// With the rotated search off, the twice-turned card still yields the zone of turn 2, but
		// the orientation stays 0.
		command.setProcessRotatedMRZ(false);
		command.run(TestImages.image(turnClockwise(turnClockwise(IdCardPages.card(true)))));

		assertEquals(zones[2], command.getMRZZone());
		assertEquals(0, command.getZoneOrientation());
	}

	@Test
	void cardWithoutBandFailsAndKeepsTheEmptyZone() {
		MRZCodeDetectionCommand command = new MRZCodeDetectionCommand();

		RasterException ex = assertThrows(RasterException.class,
				() -> command.run(TestImages.image(IdCardPages.card(false))));

		// A card drawn without the band makes run throw with the FAILURE code, and the zone getter
		// still returns an empty rect afterwards.
		assertEquals(L_ERROR.FAILURE.getValue(), ex.getCode());
		assertTrue(command.getMRZZone().isEmpty());
	}

	/**
	 * Status callback for ltkrn.setstatuscallback that answers every progress report with the
	 * user-abort code; the run must surface it as ERROR_USER_ABORT.
	 */
	static final class Abort {
		int onProgress(int percent) {
			return RasterExceptionCode.USER_ABORT.getValue();
		}
	}

	@Test
	void abortFromTheStatusCallbackBecomesAnException() {
		RasterImage image = TestImages.image(IdCardPages.card(true));
		// The previous callback is kept so that the finally block can restore it even when the
		// assertion fails.
		Object old = ltkrn.setstatuscallback(new Abort());
		try {
			RasterException ex = assertThrows(RasterException.class, () -> new MRZCodeDetectionCommand().run(image));

			assertEquals(L_ERROR.ERROR_USER_ABORT.getValue(), ex.getCode());
		} finally {
			ltkrn.setstatuscallback(old);
		}
	}
}

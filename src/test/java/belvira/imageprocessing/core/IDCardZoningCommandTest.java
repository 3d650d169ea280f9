/*
 * Tests ID card zoning on the shared test card. The command finds the text-line zones and a
 * separate country box zone, and reports per-zone letter statistics: characters, blobs, merged and
 * disconnected letters, and letter types. Further checks cover how the maximum and minimum text
 * heights and the country flag reshape the zones, and refusal of a minimum above the maximum.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterImage;

class IDCardZoningCommandTest {
	/**
	 * Maps the zones to their rects, in order, so whole lists can be compared with equals.
	 */
	private static List<LeadRect> bounds(List<IDZoneInfo> zones) {
		List<LeadRect> result = new ArrayList<LeadRect>();
		for (IDZoneInfo zone : zones) {
			result.add(zone.getBounds());
		}
		return result;
	}

	@Test
	void zonesTheTextLinesOnceAndSetsTheCountryBoxApart() {
		RasterImage image = TestImages.image(IdCardPages.card(true));
		IDCardZoningCommand command = new IDCardZoningCommand();

		// A second run on the same image gives the same zones as one run, so each run replaces the
		// previous zones instead of appending.
		command.run(image);
		command.run(image);

		// The country box is reported only here and does not appear among the field zones.
		assertEquals(new LeadRect(20, 20, 24, 16), command.getCountryZone());
		// There are three 12-high lines at x 80 and two 9-high lines at y 160 and 176, each 238
		// wide.
		assertEquals(Arrays.asList(new LeadRect(80, 30, 59, 12), new LeadRect(80, 55, 59, 12),
				new LeadRect(80, 80, 59, 12), new LeadRect(30, 160, 238, 9), new LeadRect(30, 176, 238, 9)),
				bounds(command.getFieldsZones()));
		IDZoneInfo third = command.getFieldsZones().get(2);
		assertEquals(6, third.getCharactersCount());
		// 7 blobs make 6 characters: four normal letters, one merged blob counted as one
		// character, and one letter split into two blobs.
		assertEquals(7, third.getBlobsCount());
		assertEquals(1, third.getMergedLettersCount());
		assertEquals(1, third.getDisconnectedLettersCount());
		// Five single letters and the 14-pixel blob, about two letters 6 wide.
		assertEquals(7, third.getEstimatedCharactersCount());
		List<IDLetterType> types = new ArrayList<IDLetterType>();
		for (IDCharInfo c : third.getCharsZones()) {
			types.add(c.getType());
		}
		assertEquals(Arrays.asList(IDLetterType.NORMAL, IDLetterType.NORMAL, IDLetterType.MERGED, IDLetterType.NORMAL,
				IDLetterType.DISCONNECTED, IDLetterType.NORMAL), types);
		// The disconnected letter's rect spans both of its pieces: the 3-high dot at y 80 and the
		// 8-high stem at y 84 seen in the next test.
		assertEquals(new LeadRect(124, 80, 6, 12), third.getCharsZones().get(4).getBounds());
		// The first 238-wide line holds 30 characters.
		assertEquals(30, command.getFieldsZones().get(3).getCharactersCount());
	}

	@Test
	void textHeightLimitsAndCountryFlagShapeTheZones() {
		RasterImage image = TestImages.image(IdCardPages.card(true));
		IDCardZoningCommand command = new IDCardZoningCommand();
		command.setMaxTextHeight(10);
		command.setDetectCountryZone(false);

		command.run(image);

		// Blobs 12 high are too tall; the box's letters, the dot and stem of the third line's
		// split letter (each lower than 10) and the MRZ remain.
		assertEquals(Arrays.asList(new LeadRect(24, 23, 15, 10), new LeadRect(124, 80, 6, 3),
				new LeadRect(124, 84, 6, 8), new LeadRect(30, 160, 238, 9),
				new LeadRect(30, 176, 238, 9)), bounds(command.getFieldsZones()));
		// With country detection off, the country zone is empty and the box's letters show up as
		// an ordinary field at (24, 23).
		assertEquals(LeadRect.getEmpty(), command.getCountryZone());

		// A zone lower than the minimum is marked deleted and dropped: the 3-high dot.
		command.setMinTextHeight(4);
		command.run(image);
		// Only the 3-high dot falls below 4, so four zones remain and the stem moves to index 1.
		assertEquals(4, command.getFieldsZones().size());
		assertEquals(new LeadRect(124, 84, 6, 8), command.getFieldsZones().get(1).getBounds());

		// A minimum of 11 above the maximum of 10 is refused.
		command.setMinTextHeight(11);
		RasterException ex = assertThrows(RasterException.class, () -> command.run(image));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

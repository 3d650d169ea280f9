/*
 * Checks the command that finds the columns of a table page without a header row, using a
 * reference header from a master page. reference() runs the extract command on a 680-wide page
 * that has a header, then copies the header zone, column count, ID column and inner column edges
 * into TableHeaderData. Each page is searched with that reference. The detected info is then fed
 * back as the reference for a second run, which must reproduce it.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.imageprocessing.core.TestImages;

class MissingTableHeaderDetectionCommandTest {
	/**
	 * The reference a caller takes from a master page 680 wide: its header, drawn from x=10 to 660,
	 * as extraction gives it.
	 */
	private static TableHeaderData reference() {
		// The zone keeps the header's top and bottom, 34 and 56, but is widened to the wider page.
		LeadRect zone = LeadRect.fromLTRB(10, InvoicePage.HEADER.getTop(), 660, InvoicePage.HEADER.getBottom());
		TableHeaderExtractCommand extract = new TableHeaderExtractCommand(zone, null, 0, null, 0, 0);
		extract.run(new InvoicePage(680, 0, 0, true).image());
		ExtractedTableHeader header = extract.getTableHeader();
		TableHeaderData reference = new TableHeaderData();
		reference.setHeaderZone(header.extractedBounds);
		reference.setColumnsCount(header.tableColumnsCount);
		reference.setMainIDColumn(0);
		// Only the first count - 1 right edges are stored, the boundaries between columns.
		for (int i = 0; i < header.tableColumnsCount - 1; i++) {
			reference.getColumnsBoundaries().add(header.tableColumns.get(i).extractedBounds.getRight());
		}
		return reference;
	}

	@Test
	void findsTheColumnsOfATablePageWithoutItsHeaderAgainFromItsOwnResult() {
		// The page is moved by (0, 0), then (18, -10), then (-10, 40).
		int[][] shifts = { { 0, 0 }, { 18, -10 }, { -10, 40 } };
		for (int[] shift : shifts) {
			InvoicePage page = new InvoicePage(680, shift[0], shift[1], false);
			MissingTableHeaderDetectionCommand command = new MissingTableHeaderDetectionCommand();
			command.setReferencePageTableHeaderInfo(reference());

			command.run(page.image());
			TableHeaderData found = command.getDetectedTableHeaderInfo();
			command.setReferencePageTableHeaderInfo(found);
			command.run(page.image());
			TableHeaderData again = command.getDetectedTableHeaderInfo();

			String at = "shift " + shift[0] + "," + shift[1];
			for (int i = 0; i < 3; i++) {
				// The inner edges 63, 187 and 269 plus the horizontal shift, within 3 pixels; for
				// a shift of 18 that is 81, 205 and 287.
				assertEquals(InvoicePage.EDGES[i + 1] + shift[0], found.getColumnsBoundaries().get(i), 3, at);
			}
			// The found header ends where the first row's "1" begins, at 65 plus the vertical
			// shift.
			assertEquals(page.word("1").getTop(), found.getHeaderZone().getBottom(), at);
			// 114 plus the shift, for example 104 for the shift of -10.
			assertEquals(InvoicePage.END_OF_TABLE + shift[1], found.getEndOfTable(), at);
			assertEquals(found.getColumnsBoundaries(), again.getColumnsBoundaries(), at);
			assertEquals(found.getHeaderZone(), again.getHeaderZone(), at);
		}
	}

	@Test
	void withoutAReferenceOrATableOnThePageNothingIsFound() {
		MissingTableHeaderDetectionCommand command = new MissingTableHeaderDetectionCommand();
		// A run with no reference set fails with ERROR_INV_PARAMETER.
		RasterException noReference = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, false).image()));

		command.setReferencePageTableHeaderInfo(reference());
		// A blank page holds no table, so the run fails with FAILURE.
		RasterException noTable = assertThrows(RasterException.class, () -> command.run(TestImages.image(TestImages.page(400, 300))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noReference.getCode());
		assertEquals(L_ERROR.FAILURE.getValue(), noTable.getCode());
		// Neither failed run leaves any detected info.
		assertNull(command.getDetectedTableHeaderInfo());
	}
}

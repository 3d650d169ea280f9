/*
 * Checks the command that extracts a table header from a rectangle of a page into an
 * ExtractedTableHeader. The result holds its bounds and one column per title cell, each with its
 * rectangle and the title's word bounds. It also holds the cell range and, when OCR words are
 * given, the words of each column. The tests cover the whole header row, part of it, a
 * white-on-black header and a rectangle off the page.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;

class TableHeaderExtractCommandTest {
	@Test
	void extractsTheColumnsOfTheHeader() {
		InvoicePage page = new InvoicePage(0, 0, true);
		TableHeaderExtractCommand command = new TableHeaderExtractCommand(InvoicePage.HEADER, null, 0, null, 0, 0);

		command.run(page.image());

		ExtractedTableHeader header = command.getTableHeader();
		assertEquals(InvoicePage.HEADER, header.extractedBounds);
		assertEquals(4, header.tableColumnsCount);
		String[] titles = { "Item", "Description", "Qty", "Amount" };
		for (int i = 0; i < 4; i++) {
			ExtractedTableColumn column = header.tableColumns.get(i);
			// Column i spans EDGES[i] to EDGES[i + 1], from the header's top, 34, to its bottom,
			// 56.
			assertEquals(LeadRect.fromLTRB(InvoicePage.EDGES[i], 34, InvoicePage.EDGES[i + 1], 56), column.extractedBounds);
			assertEquals(page.word(titles[i]), column.wordsBounds);
		}
		assertEquals(Arrays.asList(page.word("Item"), page.word("Description"), page.word("Qty"), page.word("Amount")), header.wordsBounds);
		// 269 - 63 is 206, the span of the second and third columns together.
		assertEquals(269 - 63, header.userDefinedRatioBase);
		assertEquals(0, header.startCellIndex);
		// The full row gives cells 0 to 3.
		assertEquals(3, header.endCellIndex);
	}

	@Test
	void partOfTheHeaderRowGivesItsCellsAndItsOcrWords() {
		InvoicePage page = new InvoicePage(0, 0, true);
		// From x 200 the rectangle holds only "Qty" at 220 and "Amount" at 300, the third and
		// fourth cells of the row, so they are indices 2 and 3.
		TableHeaderExtractCommand command = new TableHeaderExtractCommand(LeadRect.fromLTRB(200, 34, 390, 56), page.words,
				page.words.size(), null, 0, 0);

		command.run(page.image());

		ExtractedTableHeader header = command.getTableHeader();
		assertEquals(2, header.tableColumnsCount);
		assertEquals(2, header.startCellIndex);
		assertEquals(3, header.endCellIndex);
		assertEquals("Qty", header.tableColumns.get(0).ocrValues.get(0).Value);
		assertEquals("Amount", header.tableColumns.get(1).ocrValues.get(0).Value);
	}

	@Test
	void whiteOnBlackHeaderIsInvertedAndGetsNoOcrWords() {
		InvoicePage page = new InvoicePage(0, 0, false);
		// A black bar over the header area, from x 10 to 389 and y 34 to 55; the titles are then
		// drawn in white.
		page.graphics.fillRect(10, 34, 380, 22);
		page.graphics.setColor(Color.WHITE);
		page.text(20, 40, "Item");
		page.text(220, 40, "Qty");
		// The rectangle reaches a little past the bar on every side.
		TableHeaderExtractCommand command = new TableHeaderExtractCommand(LeadRect.fromLTRB(5, 30, 395, 60), page.words,
				page.words.size(), null, 0, 0);

		command.run(page.image());

		ExtractedTableHeader header = command.getTableHeader();
		assertTrue(header.inverted);
		assertEquals(page.word("Qty"), header.tableColumns.get(1).wordsBounds);
		// The title's word bounds are found, yet no OCR words are attached, although the list was
		// passed.
		assertEquals(0, header.tableColumns.get(1).ocrWordCount);
	}

	@Test
	void aRectOffThePageIsRefusedAndLeavesAnEmptyHeader() {
		InvoicePage page = new InvoicePage(0, 0, true);
		// x 500 to 600 lies beyond the 400-wide page.
		TableHeaderExtractCommand command = new TableHeaderExtractCommand(LeadRect.fromLTRB(500, 34, 600, 56), null, 0, null, 0, 0);

		RasterException ex = assertThrows(RasterException.class, () -> command.run(page.image()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		assertNotNull(command.getTableHeader());
		// The refused run still leaves a header object, with no columns.
		assertEquals(0, command.getTableHeader().tableColumnsCount);
	}
}

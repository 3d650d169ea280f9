/*
 * Checks the command that looks for a master table header, taken from the unmoved invoice page, on
 * another page. The helper extract runs the extract command on HEADER, with or without the page's
 * OCR words. Detection then runs with or without the OCR words of the searched page. The tests
 * check the bounds, confidence and column edges found on a moved page, and that a second run keeps
 * no headers from the first. They also check that OCR words reject different titles in the same
 * places, and the error from a master without columns.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;

class TableHeaderDetectionCommandTest {
	private static ExtractedTableHeader extract(InvoicePage page, boolean ocr) {
		// The word list is always passed; ocr only decides whether its count is given or 0.
		TableHeaderExtractCommand extract = new TableHeaderExtractCommand(InvoicePage.HEADER, page.words, ocr ? page.words.size() : 0,
				null, 0, 0);
		extract.run(page.image());
		return extract.getTableHeader();
	}

	@Test
	void findsTheExtractedHeaderOnAMovedPage() {
		ExtractedTableHeader master = extract(new InvoicePage(0, 0, true), false);
		InvoicePage moved = new InvoicePage(8, 20, true);
		TableHeaderDetectionCommand command = new TableHeaderDetectionCommand(master, null, 0, 0);

		command.run(moved.image());

		assertEquals(1, command.getDetectedHeadersCount());
		DetectedTableHeader header = command.getDetectedHeaders().get(0);
		// HEADER moved by (8, 20), found with confidence 100.
		assertEquals(moved.moved(InvoicePage.HEADER), header.getBounds());
		assertEquals(100, header.getConfidence());
		DetectedTableColumn qty = header.getColumns().get(2);
		assertEquals(moved.word("Qty"), qty.getWordBounds());
		// The Qty column's edges 187 and 269, moved by 8 to 195 and 277.
		assertEquals(InvoicePage.EDGES[2] + 8, qty.getLeftEdge());
		assertEquals(InvoicePage.EDGES[3] + 8, qty.getRightEdge());
	}

	@Test
	void aRunOnAPageWithoutTheHeaderLeavesNoHeaders() {
		ExtractedTableHeader master = extract(new InvoicePage(0, 0, true), false);
		TableHeaderDetectionCommand command = new TableHeaderDetectionCommand(master, null, 0, 0);
		// This first run on a page with the header is there to leave results behind.
		command.run(new InvoicePage(0, 0, true).image());

		command.run(new InvoicePage(0, 0, false).image());

		// The run on a page without a header reports none, so the first run's headers are gone.
		assertEquals(0, command.getDetectedHeadersCount());
		assertTrue(command.getDetectedHeaders().isEmpty());
	}

	@Test
	void withOcrWordsOtherTitlesInTheSamePlacesAreNotTheHeader() {
		ExtractedTableHeader master = extract(new InvoicePage(0, 0, true), true);
		InvoicePage other = new InvoicePage(0, 0, false);
		// Other titles at the header's x positions and y 40 give the same block layout.
		other.text(20, 40, "Code");
		other.text(80, 40, "Designation");
		other.text(220, 40, "Pcs");
		other.text(300, 40, "Totals");

		TableHeaderDetectionCommand withOcr = new TableHeaderDetectionCommand(master, other.words, other.words.size(), 0);
		withOcr.run(other.image());
		TableHeaderDetectionCommand withoutOcr = new TableHeaderDetectionCommand(master, null, 0, 0);
		withoutOcr.run(other.image());

		// With OCR words the different titles rule out a match; without them the layout alone
		// still matches.
		assertEquals(0, withOcr.getDetectedHeadersCount());
		assertEquals(1, withoutOcr.getDetectedHeadersCount());
	}

	@Test
	void aMasterWithoutColumnsGetsTheEngineError() {
		// A default ExtractedTableHeader has no columns, so the run fails with ERROR_INV_PARAMETER
		// and finds no headers.
		TableHeaderDetectionCommand command = new TableHeaderDetectionCommand(new ExtractedTableHeader(), null, 0, 0);

		RasterException ex = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		assertEquals(0, command.getDetectedHeadersCount());
	}
}

/*
 * Checks a command that builds a page-info handle from a page image and its OCR words. Through
 * that handle it then extracts a table header, or detects a known header on another page. The
 * first test checks that extraction through the handle matches TableHeaderExtractCommand on the
 * same page. It then copies the master's extracted ID words to a page moved by (8, 20) and detects
 * the header there. Both handles are released with free. The second test covers a rectangle
 * holding no words and a handle used after free.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;

class ProcessingPageInfoCommandTest {
	@Test
	void extractsTheSameHeaderAsTheCommandAndFindsItOnAMovedPage() {
		InvoicePage first = new InvoicePage(0, 0, true);
		ProcessingPageInfoCommand master = new ProcessingPageInfoCommand(first.words, first.words.size(), InvoicePage.HEADER, 0);
		master.run(first.image());
		// An empty rectangle is passed here, yet the result matches an extraction of HEADER, the
		// rectangle given to the constructor.
		assertEquals(L_ERROR.SUCCESS.getValue(), master.extractTableHeader(LeadRect.getEmpty(), master.getPageInfoHandle()));
		TableHeaderExtractCommand extract = new TableHeaderExtractCommand(InvoicePage.HEADER, first.words, first.words.size(), null, 0, 0);
		extract.run(first.image());

		ExtractedTableHeader header = master.getTableHeader();
		ExtractedTableHeader expected = extract.getTableHeader();
		// The extracted ID holds the four header titles in column order.
		assertEquals(List.of("Item", "Description", "Qty", "Amount"), master.getExtractedTableID().ID);
		assertEquals(expected.extractedBounds, header.extractedBounds);
		assertEquals(expected.wordsBounds, header.wordsBounds);
		assertEquals(expected.endCellIndex, header.endCellIndex);
		assertEquals(4, header.tableColumnsCount);
		for (int i = 0; i < 4; i++) {
			assertEquals(expected.tableColumns.get(i).extractedBounds, header.tableColumns.get(i).extractedBounds);
			assertEquals(expected.tableColumns.get(i).ocrValues, header.tableColumns.get(i).ocrValues);
		}

		InvoicePage moved = new InvoicePage(8, 20, true);
		ProcessingPageInfoCommand command = new ProcessingPageInfoCommand(moved.words, moved.words.size(), LeadRect.getEmpty(), 0);
		command.run(moved.image());
		// The moved page's command needs the master's ID before it can detect the header.
		command.setExtractedTableID(master.getExtractedTableID());
		int ret = command.detectTableHeader(header, command.getPageInfoHandle());

		assertEquals(L_ERROR.SUCCESS.getValue(), ret);
		assertTrue(command.getHeaderDetectionResult());
		// HEADER moved by (8, 20) is (18, 54) to (398, 76).
		assertEquals(moved.moved(InvoicePage.HEADER), command.getDetectedHeader().getBounds());
		// 114 plus the vertical move of 20, so 134.
		assertEquals(InvoicePage.END_OF_TABLE + 20, command.getEndOfTable());
		master.free(master.getPageInfoHandle());
		command.free(command.getPageInfoHandle());
		// free sets the command's handle back to 0.
		assertEquals(0, command.getPageInfoHandle());
	}

	@Test
	void aRectWithoutWordsExtractsNothingAndAFreedPageIsRefused() {
		InvoicePage page = new InvoicePage(0, 0, true);
		ProcessingPageInfoCommand command = new ProcessingPageInfoCommand(null, 0, InvoicePage.HEADER, 0);
		command.run(page.image());
		long handle = command.getPageInfoHandle();

		// Rows 200 to 230 hold no drawn words; the total line lies at 150 to 159. The call still
		// returns SUCCESS, but nothing is extracted.
		int extracted = command.extractTableHeader(LeadRect.fromLTRB(10, 200, 390, 230), handle);
		command.free(handle);
		// The handle value saved before free is refused afterwards with ERROR_INV_PARAMETER.
		int detected = command.detectTableHeader(new ExtractedTableHeader(), handle);

		assertEquals(L_ERROR.SUCCESS.getValue(), extracted);
		assertFalse(command.getHeaderExtractionResult());
		assertNull(command.getTableHeader());
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), detected);
	}
}

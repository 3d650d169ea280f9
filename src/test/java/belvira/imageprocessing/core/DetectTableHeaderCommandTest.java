/*
 * Checks DetectTableHeaderCommand. Header data is taken from one InvoicePage, with a column per
 * title between consecutive EDGES values and each title's word bounds. Run on a second
 * InvoicePage, it must give one candidate at the moved header bounds, with confidence 100 and the
 * four words in column order. A run without extracted data, or with data that has no columns, is
 * refused with ERROR_INV_PARAMETER.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.imageprocessing.core.internal.InvoicePage;

class DetectTableHeaderCommandTest {
	@Test
	void findsTheCallersHeaderOnAMovedPage() {
		InvoicePage page = new InvoicePage(0, 0, true);
		TableHeaderExtractedData data = new TableHeaderExtractedData();
		data.setBounds(InvoicePage.HEADER);
		data.setBitmapWidth(400);
		for (String title : new String[] { "Item", "Description", "Qty", "Amount" }) {
			TableHeaderColumn column = new TableHeaderColumn();
			// The current column count picks the next pair of edges, so column i spans EDGES[i] to
			// EDGES[i+1], and EDGES needs one more entry than there are titles.
			int i = data.getTableColumns().size();
			column.setBounds(LeadRect.fromLTRB(InvoicePage.EDGES[i], 34, InvoicePage.EDGES[i + 1], 56));
			column.getWordsBounds().add(page.word(title));
			data.getTableColumns().add(column);
		}
		InvoicePage moved = new InvoicePage(8, 20, true);
		DetectTableHeaderCommand command = new DetectTableHeaderCommand();
		command.setExtractedData(data);

		command.run(moved.image());

		assertEquals(1, command.getHeaderCandidates().size());
		TableHeaderCandidate candidate = command.getHeaderCandidates().get(0);
		assertEquals(moved.moved(InvoicePage.HEADER), candidate.getBounds());
		assertEquals(100, candidate.getConfidence());
		assertEquals(Arrays.asList(moved.word("Item"), moved.word("Description"), moved.word("Qty"), moved.word("Amount")),
				candidate.getWordsBounds());
	}

	@Test
	void withoutExtractedDataOrColumnsItIsRefused() {
		DetectTableHeaderCommand command = new DetectTableHeaderCommand();
		RasterException noData = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		command.setExtractedData(new TableHeaderExtractedData());
		RasterException noColumns = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noData.getCode());
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noColumns.getCode());
	}
}

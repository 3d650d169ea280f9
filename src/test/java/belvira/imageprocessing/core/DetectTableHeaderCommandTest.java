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
	private static final String[] TITLES = { "Item", "Description", "Qty", "Amount" };

	/** The header of the unmoved page as a caller builds it, with word bounds per column or for the header only. */
	private static TableHeaderExtractedData master(boolean columnWords) {
		InvoicePage page = new InvoicePage(0, 0, true);
		int[] edges = { 10, 63, 187, 269, 390 };
		TableHeaderExtractedData data = new TableHeaderExtractedData();
		data.setBounds(InvoicePage.HEADER);
		data.setBitmapWidth(400);
		for (int i = 0; i < 4; i++) {
			TableHeaderColumn column = new TableHeaderColumn();
			column.setBounds(LeadRect.fromLTRB(edges[i], 34, edges[i + 1], 56));
			if (columnWords) {
				column.getWordsBounds().add(page.word(TITLES[i]));
			} else {
				data.getWordsBounds().add(page.word(TITLES[i]));
			}
			data.getTableColumns().add(column);
		}
		return data;
	}

	@Test
	void findsTheCallersHeaderOnAMovedPage() {
		InvoicePage moved = new InvoicePage(8, 20, true);
		for (boolean columnWords : new boolean[] { true, false }) {
			DetectTableHeaderCommand command = new DetectTableHeaderCommand();
			command.setExtractedData(master(columnWords));

			command.run(moved.image());

			assertEquals(1, command.getHeaderCandidates().size());
			TableHeaderCandidate candidate = command.getHeaderCandidates().get(0);
			assertEquals(moved.moved(InvoicePage.HEADER), candidate.getBounds());
			assertEquals(100, candidate.getConfidence());
			assertEquals(Arrays.asList(moved.word("Item"), moved.word("Description"), moved.word("Qty"), moved.word("Amount")),
					candidate.getWordsBounds());
		}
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

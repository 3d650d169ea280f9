/*
 * Runs the invoice analyzer over a page built by InvoicePage and checks the rows it reports, as
 * well as the error raised when its setup is incomplete. The table data carries the header zone, a
 * column count and the inner column edges. It reaches the command through setTableData, which must
 * be called before run, and the rows are read from getOutResult afterwards.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.imageprocessing.core.internal.InvoicePage;

class InvoiceAnalyzerCommandTest {
	private static InvoiceTableData table() {
		InvoiceTableData data = new InvoiceTableData();
		data.setHeaderZone(InvoicePage.HEADER);
		data.setColumns(4);
		// Only entries 1 to 3 of EDGES are added, one boundary between each pair of the 4 columns.
		for (int i = 1; i < 4; i++) {
			data.getColumnsBoundaries().add(InvoicePage.EDGES[i]);
		}
		return data;
	}

	@Test
	void givesTheRowsWithTextFieldsThenOmrFields() {
		InvoicePage page = new InvoicePage(0, 0, true);
		InvoiceTableData data = table();
		// Column 2 is marked as an OMR field, so the expected order lists the text columns 0, 1
		// and 3 first and column 2 last.
		data.getOMRFields().add(2);
		InvoiceAnalyzerCommand command = new InvoiceAnalyzerCommand();
		command.setTableData(data);

		command.run(page.image());

		List<InvoiceSingleRowInfo> rows = command.getOutResult().getRowsInfo();
		assertEquals(3, rows.size());
		InvoiceSingleRowInfo first = rows.get(0);
		assertEquals(LeadRect.fromLTRB(10, 65, 390, 74), first.getRowZone());
		assertEquals(List.of(0, 1, 3, 2), first.getFieldColumns());
		assertEquals(List.of(InvoiceFiledType.TEXT_FIELD, InvoiceFiledType.TEXT_FIELD, InvoiceFiledType.TEXT_FIELD, InvoiceFiledType.OMR_FIELD),
				first.getFieldType());
		// Three fields are single word boxes from the page, while the second is the span
		// (80,65)-(155,74) expected for column 1.
		assertEquals(List.of(page.word("1"), LeadRect.fromLTRB(80, 65, 155, 74), page.word("10.00"), page.word("2")), first.getFieldsZones());
	}

	@Test
	void withoutTableDataOrColumnsItIsRefused() {
		InvoiceAnalyzerCommand command = new InvoiceAnalyzerCommand();
		// The first run has no table data at all, and the second has an InvoiceTableData whose
		// column count was never set; both must fail with the invalid-parameter code.
		RasterException noData = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		command.setTableData(new InvoiceTableData());
		RasterException noColumns = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noData.getCode());
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noColumns.getCode());
	}
}

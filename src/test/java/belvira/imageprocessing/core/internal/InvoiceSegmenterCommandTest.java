/*
 * Checks the command that splits the body of the synthetic invoice table into rows and fields. It
 * is given the table's header zone and column edges. table() builds that layout from the
 * InvoicePage constants. run fills a result read through getResult and also writes the end of the
 * table back into the same InvoiceTableInfo. The tests cover single-line rows, a body description
 * that joins two-line rows and ends at a white gap, and an invalid column count.
 */
package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;

class InvoiceSegmenterCommandTest {
	/** The table of the unmoved page: its header zone and four columns, the first the ID column. */
	private static InvoiceTableInfo table() {
		InvoiceTableInfo info = new InvoiceTableInfo();
		info.setHeaderZone(InvoicePage.HEADER);
		List<DetectedColumnBoundaries> columns = new ArrayList<DetectedColumnBoundaries>();
		// Each column runs from one edge to the next: 10-63, 63-187, 187-269 and 269-390.
		for (int i = 0; i < 4; i++) {
			DetectedColumnBoundaries column = new DetectedColumnBoundaries();
			column.setLeft(InvoicePage.EDGES[i]);
			column.setRight(InvoicePage.EDGES[i + 1]);
			columns.add(column);
		}
		info.setColumnBoundaries(columns);
		info.setColumnsCount(4);
		info.setOMRFieldIndices(new ArrayList<Integer>());
		return info;
	}

	@Test
	void givesTheRowsTheirFieldsAndTheEndOfTheTable() {
		InvoicePage page = new InvoicePage(0, 0, true);
		InvoiceTableInfo info = table();
		// Only the table info is given; the other arguments stay null or zero.
		InvoiceSegmenterCommand command = new InvoiceSegmenterCommand(info, null, 0, null, 0, 0);

		command.run(page.image());

		InvoiceResult result = command.getResult();
		assertEquals(3, result.getRowCount());
		InvoiceRowResult first = result.getRowsInfo().get(0);
		// The row spans the header's width, 10 to 390, and its words' height: glyphs start at y 65
		// and are 9 tall.
		assertEquals(LeadRect.fromLTRB(10, 65, 390, 74), first.getMainZone());
		assertEquals(List.of(0, 1, 2, 3), first.getFieldColumnIndex());
		// "Blue" starts at 80 and, at 7 pixels per glyph, ends its advance at 108; "widget" then
		// runs from 115 to 157. The field's right edge is 157 minus 2, so 155.
		assertEquals(LeadRect.fromLTRB(80, 65, 155, 74), first.getFieldZones().get(1));
		// The table body has 5 + 4 + 5 words: "1 Blue widget 2 10.00", "2 Gear 1 5.00" and "3 Red
		// cap 3 15.00".
		assertEquals(14, result.getTotalWordZonesCount());
		// The last row starts at y 105, so its bottom is 114.
		assertEquals(InvoicePage.END_OF_TABLE, info.getEndOfTable());
	}

	@Test
	void aTableBodyWithMultiLineRowsJoinsTheirLinesAndEndsAtAWhiteGap() {
		InvoicePage page = new InvoicePage(0, 0, true);
		// "steel" under "Blue widget" gives the first row a second line, from y 75 to 84.
		page.text(80, 75, "steel");
		CLI_TableBody body = new CLI_TableBody();
		body.idColumnType = CLI_IDColumnLineType.MULTI_LINE;
		body.tableEnd = new CLI_TableEnding();
		body.tableEnd.endType = CLI_TableEndingType.WHITESPACE;
		body.tableEnd.endUnit = CLI_TableEndingUnit.LINE_SPACING;
		// The table must end after the last row, before the gap to the total line at y 150.
		body.tableEnd.endWhitespaceValue = 1.5;
		InvoiceTableInfo info = table();
		InvoiceSegmenterCommand command = new InvoiceSegmenterCommand(info, null, 0, body, 0, 0);

		command.run(page.image());

		InvoiceRowResult first = command.getResult().getRowsInfo().get(0);
		assertEquals(3, command.getResult().getRowCount());
		assertEquals(2, first.getTotalLineCount());
		assertEquals(LeadRect.fromLTRB(80, 65, 155, 84), first.getFieldZones().get(1));
		assertEquals(InvoicePage.END_OF_TABLE, info.getEndOfTable());
	}

	@Test
	void anEngineErrorIsReported() {
		InvoiceTableInfo info = table();
		// A column count of 0 no longer matches the four boundaries.
		info.setColumnsCount(0);
		InvoiceSegmenterCommand command = new InvoiceSegmenterCommand(info, null, 0, null, 0, 0);

		RasterException ex = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, true).image()));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
		// A failed run still leaves a result, with no rows in it.
		assertEquals(0, command.getResult().getRowCount());
	}
}

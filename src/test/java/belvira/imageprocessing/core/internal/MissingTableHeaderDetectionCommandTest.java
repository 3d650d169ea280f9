package belvira.imageprocessing.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.imageprocessing.core.TestImages;

class MissingTableHeaderDetectionCommandTest {
	private static TableHeaderData reference() {
		TableHeaderData reference = new TableHeaderData();
		reference.setHeaderZone(InvoicePage.HEADER);
		reference.setColumnsCount(4);
		reference.setMainIDColumn(0);
		for (int i = 1; i < 4; i++) {
			reference.getColumnsBoundaries().add(InvoicePage.EDGES[i]);
		}
		return reference;
	}

	@Test
	void findsTheColumnsOfATablePageWithoutItsHeaderAgainFromItsOwnResult() {
		InvoicePage page = new InvoicePage(12, 30, false);
		MissingTableHeaderDetectionCommand command = new MissingTableHeaderDetectionCommand();
		command.setReferencePageTableHeaderInfo(reference());

		command.run(page.image());
		TableHeaderData found = command.getDetectedTableHeaderInfo();
		command.setReferencePageTableHeaderInfo(found);
		command.run(page.image());
		TableHeaderData again = command.getDetectedTableHeaderInfo();

		assertEquals(List.of(75, 199, 281), found.getColumnsBoundaries());
		assertEquals(LeadRect.fromLTRB(22, page.word("1").getTop() - 22, 400, page.word("1").getTop()), found.getHeaderZone());
		assertEquals(InvoicePage.END_OF_TABLE + 30, found.getEndOfTable());
		assertEquals(found.getColumnsBoundaries(), again.getColumnsBoundaries());
		assertEquals(found.getHeaderZone(), again.getHeaderZone());
	}

	@Test
	void withoutAReferenceOrATableOnThePageNothingIsFound() {
		MissingTableHeaderDetectionCommand command = new MissingTableHeaderDetectionCommand();
		RasterException noReference = assertThrows(RasterException.class, () -> command.run(new InvoicePage(0, 0, false).image()));

		command.setReferencePageTableHeaderInfo(reference());
		RasterException noTable = assertThrows(RasterException.class, () -> command.run(TestImages.image(TestImages.page(400, 300))));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), noReference.getCode());
		assertEquals(L_ERROR.FAILURE.getValue(), noTable.getCode());
		assertNull(command.getDetectedTableHeaderInfo());
	}
}

/*
 * Tests form recognition by drawing synthetic forms as black rectangles on white pages,
 * registering some of them as masters, and then running the command on filled, shifted, scaled,
 * multi-page or restored-from-bytes inputs. Each test builds a fresh command through withMasters,
 * which adds masters in argument order, so the first master is index 0, the second 1, and so on.
 * After run, the tests read the identification results (matched master, shift, scale) and the two
 * candidate index lists. A command with no masters must refuse to run.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.ltkrn;

class FormRecognitionCommandTest {
	/**
	 * Each row is x, y, width and height in the unscaled 200x150 form, passed straight to fillRect
	 * by form.
	 */
	private static final int[][] LAYOUT_A = { { 10, 10, 60, 20 }, { 120, 10, 70, 20 }, { 10, 60, 180, 10 },
			{ 10, 100, 40, 40 } };
	/**
	 * The first test's filled page is drawn from LAYOUT_B, and LAYOUT_C repeats B's first three
	 * rows exactly, so a B page also resembles C.
	 */
	private static final int[][] LAYOUT_B = { { 20, 20, 40, 40 }, { 100, 20, 80, 15 }, { 100, 60, 80, 15 },
			{ 20, 110, 160, 12 } };
	/** Shares three of B's four blocks. */
	private static final int[][] LAYOUT_C = { { 20, 20, 40, 40 }, { 100, 20, 80, 15 }, { 100, 60, 80, 15 },
			{ 150, 100, 30, 30 } };

	/** A 200x150 form (drawn at the scale) with the blocks moved by dx, dy. */
	private static BufferedImage form(int[][] blocks, int dx, int dy, double scale) {
		// Page size follows the scale and is truncated by the int casts: at 1.5 the page is
		// 300x225.
		BufferedImage page = TestImages.page((int) (200 * scale), (int) (150 * scale));
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		// Scaling the graphics before drawing scales the blocks and the dx, dy shift alike; at 1.5
		// the block {10, 10, 60, 20} lands at (15, 15) and is 90x30.
		g.scale(scale, scale);
		for (int[] b : blocks) {
			g.fillRect(b[0] + dx, b[1] + dy, b[2], b[3]);
		}
		g.dispose();
		return page;
	}

	/**
	 * Adds the masters in order and asserts each add returns SUCCESS, so a failed add stops the
	 * test here rather than showing up later as a wrong index.
	 */
	private static FormRecognitionCommand withMasters(RasterImage... masters) {
		FormRecognitionCommand command = new FormRecognitionCommand();
		for (RasterImage master : masters) {
			assertEquals(L_ERROR.SUCCESS.getValue(), command.addMasterForm(master));
		}
		return command;
	}

	@Test
	void shiftedFilledFormIsIdentifiedWithItsShiftAndOtherCandidate() {
		// Keeps masterB so the result can be checked by identity, not just by index.
		RasterImage masterB = TestImages.image(form(LAYOUT_B, 0, 0, 1));
		FormRecognitionCommand command = withMasters(TestImages.image(form(LAYOUT_A, 0, 0, 1)), masterB,
				TestImages.image(form(LAYOUT_C, 0, 0, 1)));
		// The page is B moved 5 right and 3 up, plus a row of marks that no master has.
		BufferedImage filled = form(LAYOUT_B, 5, -3, 1);
		Graphics2D g = filled.createGraphics();
		g.setColor(Color.BLACK);
		// x takes the values 30, 38, ..., 86, giving eight 5x7 marks at y 90.
		for (int x = 30; x < 90; x += 8) {
			g.fillRect(x, 90, 5, 7);
		}
		g.dispose();

		command.run(TestImages.image(filled));

		List<IdentificationResult> results = command.getFormRecognitionResult();
		// One result for the single page, with index 1 because B was the second master added.
		assertEquals(1, results.size());
		assertSame(masterB, results.get(0).getMasterImage());
		assertEquals(1, results.get(0).getMasterImageIndex());
		assertTrue(results.get(0).isAligmentAvailable());
		// The detected shift equals the dx and dy passed to form, and the scale is 1 because the
		// page is drawn unscaled.
		assertEquals(5, results.get(0).getHorizontalShift());
		assertEquals(-3, results.get(0).getVerticalShift());
		assertEquals(1f, results.get(0).getScale());
		// C, which shares three of B's blocks, is reported as the other candidate (index 2), while
		// the candidate list stays empty because a match was found.
		assertEquals(List.of(2), command.getOtherCandidatesIndex());
		assertTrue(command.getCandidatesIndex().isEmpty());
	}

	@Test
	void pageMatchingNoMasterWellEnoughGivesOnlyCandidates() {
		FormRecognitionCommand command = withMasters(TestImages.image(form(LAYOUT_A, 0, 0, 1)),
				TestImages.image(form(LAYOUT_B, 0, 0, 1)), TestImages.image(form(LAYOUT_C, 0, 0, 1)));

		// Only B's first two blocks are drawn. Both B and C contain them and A does not, so
		// indices 1 and 2 come back as candidates with no result.
		command.run(TestImages.image(form(new int[][] { LAYOUT_B[0], LAYOUT_B[1] }, 0, 0, 1)));

		assertTrue(command.getFormRecognitionResult().isEmpty());
		assertTrue(command.getOtherCandidatesIndex().isEmpty());
		assertEquals(List.of(1, 2), command.getCandidatesIndex());
	}

	@Test
	void scaledPageIsAlignedAndPageBeyondTheMastersPagesIsNot() {
		FormRecognitionCommand command = withMasters(TestImages.image(form(LAYOUT_A, 0, 0, 1)));
		RasterImage document = TestImages.image(form(LAYOUT_A, 0, 0, 1.5));
		// A second page holding A at scale 1 is allocated as a bitmap handle and inserted at -1
		// into the document's bitmap list, giving the document two pages.
		long second = ltkrn.AllocBitmapHandle();
		ltkrn.setImage(second, form(LAYOUT_A, 0, 0, 1));
		ltkrn.InsertBitmapListItem(document.getBitmapList(), -1, second);

		command.run(document);

		List<IdentificationResult> results = command.getFormRecognitionResult();
		// There is one result per page. The first page is aligned at scale 1.5 with no shift, but
		// the one-page master has nothing to align the second page to, so that result has no
		// alignment even though it still names master 0.
		assertEquals(2, results.size());
		assertTrue(results.get(0).isAligmentAvailable());
		assertEquals(1.5f, results.get(0).getScale());
		assertEquals(0, results.get(0).getHorizontalShift());
		assertFalse(results.get(1).isAligmentAvailable());
		assertEquals(0, results.get(1).getMasterImageIndex());
	}

	@Test
	void serializedMasterRestoredStillIdentifiesAndBadBytesAreRefused() {
		RasterImage masterA = TestImages.image(form(LAYOUT_A, 0, 0, 1));
		// Bytes are produced by a separate command, so the restore below depends only on the bytes
		// and the image.
		byte[] data = new FormRecognitionCommand().serializeMasterFormInformation(masterA);
		assertNotNull(data);
		FormRecognitionCommand command = new FormRecognitionCommand();

		// Three arbitrary bytes are refused with ERROR_INV_PARAMETER, and this refused call must
		// not count as a master, because the restored master is expected at index 0.
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(),
				command.addMasterFormFromXMLData(masterA, new byte[] { 1, 2, 3 }));
		assertEquals(L_ERROR.SUCCESS.getValue(), command.addMasterFormFromXMLData(masterA, data));
		// The document is A moved 4 left and 6 down, and that shift must come back from the
		// restored master.
		command.run(TestImages.image(form(LAYOUT_A, -4, 6, 1)));

		IdentificationResult result = command.getFormRecognitionResult().get(0);
		assertEquals(0, result.getMasterImageIndex());
		assertEquals(-4, result.getHorizontalShift());
		assertEquals(6, result.getVerticalShift());
	}

	@Test
	void identifyingWithoutMastersIsRefused() {
		RasterImage document = TestImages.image(form(LAYOUT_A, 0, 0, 1));

		// Running without any master throws instead of returning empty results.
		RasterException ex = assertThrows(RasterException.class, () -> new FormRecognitionCommand().run(document));

		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}
}

/*
 * Tests hole punch removal on a synthetic 600x800 page with three 40-pixel black circles in the
 * left margin, a 40x40 square in that margin, a circle in the right margin and a text bar. The
 * expected result is built by redrawing the page with only the holes that should remain, and raw
 * samples are compared. The tests cover per-hole listener events, listener statuses that keep a
 * hole or cancel the run, how count, size and location settings choose holes, and the
 * single-region outputs.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.ltkrn;

class HolePunchRemoveCommandTest {
	/**
	 * Top y of each left hole; the holes are spaced 230 apart.
	 */
	private static final int[] HOLES = { 150, 380, 610 };

	/** A page with three punch holes on the left margin, a square there, a hole on the right and a text bar. */
	private static BufferedImage punchedPage(int... holeTops) {
		BufferedImage page = TestImages.page(600, 800);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		for (int y : holeTops) {
			g.fillOval(20, y, 40, 40);
		}
		// The square is as large as a hole but is not round, and every expected page keeps it.
		g.fillRect(20, 60, 40, 40);
		// This right-margin circle stays on every left-side run.
		g.fillOval(540, 380, 40, 40);
		g.fillRect(150, 100, 300, 20);
		g.dispose();
		return page;
	}

	private static byte[] samples(BufferedImage image) {
		// The cast needs a byte-backed raster; comparing these arrays compares every pixel of the
		// two pages.
		return (byte[]) image.getRaster().getDataElements(0, 0, image.getWidth(), image.getHeight(), null);
	}

	@Test
	void holesOnTheLeftAreWhitenedAndNothingElseChanges() {
		RasterImage image = TestImages.image(punchedPage(HOLES));
		HolePunchRemoveCommand command = new HolePunchRemoveCommand();
		// CALLBACK_REGION is added to the default flags so that each event carries the hole's
		// region.
		command.setFlags(command.getFlags() | HolePunchRemoveCommandFlags.CALLBACK_REGION.getValue());
		List<HolePunchRemoveCommandEvent> events = new ArrayList<HolePunchRemoveCommandEvent>();
		List<int[]> regionPixels = new ArrayList<int[]>();
		command.addHolePunchRemoveCommandListener(e -> {
			// The region lives only during the callback: count its pixels inside and outside the hole's rect.
			events.add(e);
			// The region resolves to a boolean[][] indexed [y][x] in page coordinates.
			boolean[][] region = ltkrn.getObject(e.getRegion().getHandle(), boolean[][].class);
			LeadRect r = e.getBoundingRectangle();
			int[] pixels = new int[2];
			for (int y = 0; y < region.length; y++) {
				for (int x = 0; x < region[y].length; x++) {
					boolean inRect = x >= r.getLeft() && x < r.getRight() && y >= r.getTop() && y < r.getBottom();
					// pixels[0] counts set pixels inside the hole's rect and pixels[1] counts
					// those outside; the check expects all of them inside and their count equal to
					// the black count.
					pixels[inRect ? 0 : 1] += region[y][x] ? 1 : 0;
				}
			}
			regionPixels.add(pixels);
		});

		command.run(image);

		// There are three events, one per left hole, delivered top to bottom, so event i lies
		// within a pixel of HOLES[i].
		assertEquals(3, events.size());
		for (int i = 0; i < 3; i++) {
			HolePunchRemoveCommandEvent e = events.get(i);
			assertSame(image, e.getImage());
			assertArrayEquals(new int[] { e.getBlackCount(), 0 }, regionPixels.get(i));
			assertEquals(i, e.getHoleIndex());
			assertEquals(3, e.getHoleTotalCount());
			assertEquals(20, e.getBoundingRectangle().getX());
			assertEquals(40, e.getBoundingRectangle().getWidth());
			assertTrue(Math.abs(e.getBoundingRectangle().getY() - HOLES[i]) <= 1);
			// The rect is 40 wide, so black plus white counts equal the 40 × height pixels of the
			// rect.
			assertEquals(40 * e.getBoundingRectangle().getHeight(), e.getBlackCount() + e.getWhiteCount());
		}
		// The page now equals one drawn with no holes, so the square, the right circle and the bar
		// are untouched.
		assertArrayEquals(samples(punchedPage()), samples(TestImages.pixels(image)));
	}

	@Test
	void noRemoveKeepsAHoleAndCancelAbortsUnchanged() {
		RasterImage image = TestImages.image(punchedPage(HOLES));
		HolePunchRemoveCommand command = new HolePunchRemoveCommand();
		// Answering NO_REMOVE for hole 1 keeps the middle hole, which is why the expected page
		// draws only HOLES[1].
		command.addHolePunchRemoveCommandListener(e -> e.setStatus(e.getHoleIndex() == 1 ? RemoveStatus.NO_REMOVE : RemoveStatus.REMOVE));
		command.run(image);
		assertArrayEquals(samples(punchedPage(HOLES[1])), samples(TestImages.pixels(image)));

		RasterImage other = TestImages.image(punchedPage(HOLES));
		HolePunchRemoveCommand cancelled = new HolePunchRemoveCommand();
		// CANCEL on the third hole aborts the run with ERROR_USER_ABORT, and the image keeps all
		// three holes even though holes 0 and 1 were answered REMOVE.
		cancelled.addHolePunchRemoveCommandListener(e -> e.setStatus(e.getHoleIndex() == 2 ? RemoveStatus.CANCEL : RemoveStatus.REMOVE));
		RasterException ex = assertThrows(RasterException.class, () -> cancelled.run(other));
		assertEquals(L_ERROR.ERROR_USER_ABORT.getValue(), ex.getCode());
		assertArrayEquals(samples(punchedPage(HOLES)), samples(TestImages.pixels(other)));
	}

	@Test
	void countAndSizeLimitsAndLocationChooseTheHoles() {
		// One hole is below the default count of 2 to 4: nothing is removed.
		RasterImage single = TestImages.image(punchedPage(HOLES[0]));
		new HolePunchRemoveCommand().run(single);
		assertArrayEquals(samples(punchedPage(HOLES[0])), samples(TestImages.pixels(single)));

		// USE_SIZE ignores the count; holes narrower than 41 pixels are left.
		int size = HolePunchRemoveCommandFlags.USE_SIZE.getValue() | HolePunchRemoveCommandFlags.USE_LOCATION.getValue();
		// USE_SIZE and USE_LOCATION together allow a single hole to be removed, unlike the default
		// count check above.
		RasterImage sized = TestImages.image(punchedPage(HOLES[0]));
		new HolePunchRemoveCommand(size, HolePunchRemoveCommandLocation.LEFT, 0, 0, 41, 30, 60, 60).run(sized);
		assertArrayEquals(samples(punchedPage(HOLES[0])), samples(TestImages.pixels(sized)));
		// The same image is run again with 30 instead of 41, and the 40-wide hole now qualifies.
		new HolePunchRemoveCommand(size, HolePunchRemoveCommandLocation.LEFT, 0, 0, 30, 30, 60, 60).run(sized);
		assertArrayEquals(samples(punchedPage()), samples(TestImages.pixels(sized)));

		// The right side has the one hole on the right.
		RasterImage right = TestImages.image(punchedPage(HOLES));
		// RIGHT removes the circle at x 540 (its centre, (560, 400), turns white) and leaves the
		// left hole's centre (40, 170) black.
		new HolePunchRemoveCommand(size, HolePunchRemoveCommandLocation.RIGHT, 0, 0, 30, 30, 60, 60).run(right);
		assertEquals(255, TestImages.gray(right, 560, 400));
		assertEquals(0, TestImages.gray(right, 40, 170));

		// With 20 in place of 60 as the seventh argument, the settings are refused before any hole
		// is touched.
		RasterException ex = assertThrows(RasterException.class, () -> new HolePunchRemoveCommand(size,
				HolePunchRemoveCommandLocation.LEFT, 0, 0, 30, 30, 20, 60).run(right));
		assertEquals(L_ERROR.ERROR_INV_PARAMETER.getValue(), ex.getCode());
	}

	@Test
	void singleRegionGivesTheRemovedHolesAsImageOrRegion() {
		// SINGLE_REGION gathers the removed holes into one region, and IMAGE_UNCHANGED leaves the
		// page pixels as they were.
		int flags = new HolePunchRemoveCommand().getFlags() | HolePunchRemoveCommandFlags.SINGLE_REGION.getValue()
				| HolePunchRemoveCommandFlags.IMAGE_UNCHANGED.getValue();
		HolePunchRemoveCommand command = new HolePunchRemoveCommand(flags | HolePunchRemoveCommandFlags.LEAD_REGION.getValue(),
				HolePunchRemoveCommandLocation.LEFT, 2, 4, 0, 0, 0, 0);
		RasterImage image = TestImages.image(punchedPage(HOLES));
		command.run(image);
		assertArrayEquals(samples(punchedPage(HOLES)), samples(TestImages.pixels(image)));
		// With LEAD_REGION the holes come back as an image mask: 1 at the first hole's centre, 0
		// in the square and 0 at the right circle.
		BufferedImage mask = TestImages.pixels(command.getImageRegion());
		assertEquals(1, mask.getRaster().getSample(40, 170, 0));
		assertEquals(0, mask.getRaster().getSample(40, 80, 0));
		assertEquals(0, mask.getRaster().getSample(560, 400, 0));

		// Without LEAD_REGION the same holes come back through getRegion and getImageRegion is
		// null; the image can be reused because IMAGE_UNCHANGED kept it intact.
		HolePunchRemoveCommand regionCommand = new HolePunchRemoveCommand(flags, HolePunchRemoveCommandLocation.LEFT, 2, 4, 0, 0, 0, 0);
		regionCommand.run(image);
		assertNotNull(regionCommand.getRegion());
		boolean[][] region = ltkrn.getObject(regionCommand.getRegion().getHandle(), boolean[][].class);
		// The region is indexed [y][x]: (40, 400) lies in the middle hole (y 380 to 420) and (40,
		// 80) lies in the square.
		assertTrue(region[400][40] && !region[80][40]);
		assertNull(regionCommand.getImageRegion());
	}
}

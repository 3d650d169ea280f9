/*
 * Checks ExtractObjectsCommand and the ExObjData it returns: bounds, outlines and child holes,
 * region runs, size filtering, editing of object lists, content bounds and disposal. Every test
 * starts from the same page, extracted in extractPage and disposed in dispose, so a change made by
 * one test does not reach another. Tests that extract another page dispose that data themselves.
 * Objects are reached by position, and the expected order sorts them by top edge, left to right
 * within the same top.
 */
package belvira.imageprocessing.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterException;
import belvira.RasterImage;

class ExtractObjectsCommandTest {
	/**
	 * Outer bounds of the filled rectangle. HOLE is the white area painted inside it, and BLOCK is
	 * the second shape.
	 */
	private static final LeadRect FRAME = new LeadRect(20, 20, 40, 30);
	private static final LeadRect HOLE = new LeadRect(30, 28, 15, 12);
	private static final LeadRect BLOCK = new LeadRect(80, 20, 30, 40);

	/**
	 * Set before each test and disposed after it.
	 */
	private ExObjData data;
	private ExObjObjectList objects;

	/**
	 * A frame (a filled rectangle with a hole), a block and a disc, then three specks: the
	 * objects in scan order.
	 */
	private static BufferedImage page() {
		// The hole is painted white last, so it cuts into the already filled frame.
		BufferedImage page = TestImages.page(200, 120);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(20, 20, 40, 30);
		g.fillRect(80, 20, 30, 40);
		g.fillOval(130, 20, 40, 40);
		g.fillRect(100, 90, 2, 2);
		g.fillRect(10, 100, 2, 2);
		g.fillRect(150, 100, 1, 1);
		g.setColor(Color.WHITE);
		g.fillRect(30, 28, 15, 12);
		g.dispose();
		return page;
	}

	private static ExObjData extract(ExtractObjectsCommand command, BufferedImage page) {
		command.run(TestImages.image(page));
		return command.getData();
	}

	/**
	 * Takes the first result's objects; the page's extraction is asserted to give a single result.
	 */
	private static ExObjObjectList objectsOf(ExObjData data) {
		return data.iterator().next().getObjects();
	}

	private static List<LeadRect> bounds(Iterable<ExObjObject> list) {
		List<LeadRect> result = new ArrayList<LeadRect>();
		for (ExObjObject object : list) {
			result.add(object.getTotalBounds());
		}
		return result;
	}

	/**
	 * Copies the list to pick an element by position.
	 */
	private static ExObjObject at(ExObjObjectList list, int index) {
		return new ArrayList<ExObjObject>(list).get(index);
	}

	/**
	 * Writes each outline point as x,y followed by the first letter of its direction, for example
	 * "20,20E", with points separated by spaces.
	 */
	private static String outline(ExObjObject object) {
		StringBuilder text = new StringBuilder();
		for (ExObjOutlinePoint point : object.getOutline()) {
			LeadPoint p = point.getPosition();
			text.append(p.getX()).append(',').append(p.getY()).append(point.getDirection().name().charAt(0)).append(' ');
		}
		return text.toString().trim();
	}

	/**
	 * Runs the call and requires a RasterException that carries the given error code.
	 */
	private static void assertCode(L_ERROR code, Runnable call) {
		RasterException ex = assertThrows(RasterException.class, call::run);
		assertEquals(code.getValue(), ex.getCode());
	}

	@BeforeEach
	void extractPage() {
		data = extract(new ExtractObjectsCommand(), page());
		objects = objectsOf(data);
	}

	@AfterEach
	void dispose() {
		data.dispose();
	}

	@Test
	void extractsEachShapeWithBoundsOutlineAndTheHoleAsChild() {
		assertEquals(1, data.size());
		ExObjResult result = data.iterator().next();
		// fillOval at 130,20 with size 40 covers rows 21 to 59, hence top 21 and height 39. The
		// disc follows the block because its top is one row lower.
		assertEquals(Arrays.asList(FRAME, BLOCK, new LeadRect(130, 21, 40, 39), new LeadRect(100, 90, 2, 2),
				new LeadRect(10, 100, 2, 2), new LeadRect(150, 100, 1, 1)), bounds(objects));
		assertTrue(result.getSmallNoise().isEmpty() && result.getLargeNoise().isEmpty() && result.getContainers().isEmpty());

		ExObjObject frame = at(objects, 0);
		// Outline points are pixel corners: the frame's pixels end at x 59 and y 49, but its
		// corners are 60 and 50. Each point names the direction to the next corner.
		assertEquals("20,20E 60,20S 60,50W 20,50N", outline(frame));
		// 40*30 = 1200 pixels, less the 15*12 = 180 of the hole, gives 1020; the hole's pixels do
		// not count as the frame's own.
		assertEquals(40 * 30 - 15 * 12, frame.getImmediatePixelCount());
		assertEquals(1, frame.getImmediateChildCount());
		ExObjObject hole = at(frame.getChildren(), 0);
		assertEquals(HOLE, hole.getTotalBounds());
		assertTrue(hole.isWhiteOnBlack());
		assertFalse(frame.isWhiteOnBlack());
		assertEquals("30,28E 45,28S 45,40W 30,40N", outline(hole));
		// An object without children reports null, not an empty list.
		assertNull(at(objects, 1).getChildren());

		// The disc's outline is a closed chain: each point's direction leads to the next point.
		List<ExObjOutlinePoint> disc = new ArrayList<ExObjOutlinePoint>(at(objects, 2).getOutline());
		assertTrue(disc.size() > 8);
		for (int i = 0; i < disc.size(); i++) {
			LeadPoint p = disc.get(i).getPosition();
			LeadPoint q = disc.get((i + 1) % disc.size()).getPosition();
			int[] step = { q.getX() - p.getX(), q.getY() - p.getY() };
			// unit maps getValue() 0 to 3 to east, north, west and south steps in image
			// coordinates, where y grows downward. Each step must be parallel to its point's
			// direction and point the same way, at any length.
			int[][] unit = { { 1, 0 }, { 0, -1 }, { -1, 0 }, { 0, 1 } };
			int[] d = unit[disc.get(i).getDirection().getValue()];
			assertTrue(step[0] * d[1] == step[1] * d[0] && step[0] * d[0] + step[1] * d[1] > 0, "point " + i);
		}
	}

	@Test
	void outlineFollowsDiagonallyTouchingPixelsAsOneObject() {
		BufferedImage page = TestImages.page(60, 60);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		// The two 10-pixel squares meet only at a corner, pixels (29,19) and (30,20). Yet
		// extraction gives one object, whose outline passes corner 30,20 twice.
		g.fillRect(20, 10, 10, 10);
		g.fillRect(30, 20, 10, 10);
		g.dispose();
		ExObjData diagonal = extract(new ExtractObjectsCommand(), page);

		ExObjObject object = at(objectsOf(diagonal), 0);
		assertEquals(1, objectsOf(diagonal).size());
		assertEquals(new LeadRect(20, 10, 20, 20), object.getTotalBounds());
		assertEquals("20,10E 30,10S 30,20E 40,20S 40,30W 30,30N 30,20W 20,20N", outline(object));
		diagonal.dispose();
	}

	@Test
	void withoutChildrenOrOutlineTheObjectsAreFlatAndBare() {
		BufferedImage page = page();
		Graphics2D g = page.createGraphics();
		g.setColor(Color.BLACK);
		// A 3 by 3 dot inside the hole becomes a child of the hole, two levels below the frame.
		g.fillRect(35, 32, 3, 3);
		g.dispose();
		ExtractObjectsCommand command = new ExtractObjectsCommand();
		ExObjData nested = extract(command, page);
		ExObjObject dot = at(at(at(objectsOf(nested), 0).getChildren(), 0).getChildren(), 0);
		assertEquals(new LeadRect(35, 32, 3, 3), dot.getTotalBounds());
		nested.dispose();

		// Flat extraction puts the dot among the top-level objects, after frame, block and disc by
		// its top of 32, so it lands at index 3 of 7.
		command.setDetectChildren(false);
		command.setOutline(false);
		ExObjData flat = extract(command, page);
		ExObjObjectList list = objectsOf(flat);
		assertEquals(7, list.size());
		assertEquals(new LeadRect(35, 32, 3, 3), at(list, 3).getTotalBounds());
		assertNull(at(list, 0).getChildren());
		assertNull(at(list, 0).getOutline());
		flat.dispose();
	}

	@Test
	void anImageWithoutPixelsIsRefused() {
		RasterImage image = TestImages.image(page());
		// A disposed image has no pixels to read.
		image.dispose();
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> new ExtractObjectsCommand().run(image));
	}

	@Test
	void calculateRegionGivesTheRunsOfTheObjectsPixels() {
		ExObjObject frame = at(objects, 0);
		// Regions are not computed during extraction; each one stays null until calculateRegion
		// asks for that direction.
		assertNull(frame.getRegionHorizontal());
		ExObjRegionOptions options = new ExObjRegionOptions();
		options.setHorizontal(true);
		data.calculateRegion(Collections.singletonList(frame), options);

		ExObjSegmentList rows = frame.getRegionHorizontal();
		assertNull(frame.getRegionVertical());
		// 30 rows, 12 of them split by the hole.
		assertEquals(42, rows.size());
		// The run widths must add up to the 1020 pixels counted at extraction.
		int area = 0;
		for (ExObjSegment segment : rows) {
			assertEquals(1, segment.getBounds().getHeight());
			area += segment.getBounds().getWidth();
		}
		assertEquals(frame.getImmediatePixelCount(), area);
		assertEquals(new LeadRect(20, 20, 40, 1), rows.iterator().next().getBounds());
		// Rows 20 to 27 give segments 0 to 7, so row 28, the first row cut by the hole, gives
		// segments 8 and 9: x 20..30 and 45..60.
		assertEquals(Arrays.asList(new LeadRect(20, 28, 10, 1), new LeadRect(45, 28, 15, 1)),
				Arrays.asList(new ArrayList<ExObjSegment>(rows).get(8).getBounds(), new ArrayList<ExObjSegment>(rows).get(9).getBounds()));

		ExObjObject hole = at(frame.getChildren(), 0);
		options.setHorizontal(false);
		options.setVertical(true);
		data.calculateRegion(Collections.singletonList(hole), options);
		// Each of the hole's 15 columns gives one 12-pixel run, the first starting at 30,28.
		assertEquals(15, hole.getRegionVertical().size());
		assertEquals(new LeadRect(30, 28, 1, 12), hole.getRegionVertical().iterator().next().getBounds());
	}

	@Test
	void calculateRegionRefusesAnObjectNotInTheData() {
		ExObjRegionOptions options = new ExObjRegionOptions();
		// A new ExObjObject was never extracted into this data, so it is refused.
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> data.calculateRegion(Collections.singletonList(new ExObjObject()), options));
	}

	@Test
	void filteringMovesTheSpecksToTheReportedRemovedList() {
		ExObjFilterOptions options = new ExObjFilterOptions();
		// Threshold 3 removes the two 2 by 2 specks and the 1 by 1 speck, leaving the three
		// shapes. The removed objects are reported in list order, as the same instances.
		options.setSmallObjectThreshold(3);
		options.setReportRemovedObjects(true);
		ExObjObject speck = at(objects, 3);
		data.filterList(objects, options);

		assertEquals(3, objects.size());
		assertEquals(Arrays.asList(new LeadRect(100, 90, 2, 2), new LeadRect(10, 100, 2, 2), new LeadRect(150, 100, 1, 1)),
				bounds(options.getRemoved()));
		assertSame(speck, at(options.getRemoved(), 0));
		assertTrue(options.getRemoved().contains(speck));
		assertFalse(objects.contains(speck));
	}

	@Test
	void filterKeepsTheRangeOrRemovesItWhenInverted() {
		ExObjFilterOptions options = new ExObjFilterOptions();
		options.setSmallObjectThreshold(2);
		// 2 drops the 1 by 1 speck, and 39 drops frame, block and disc, which each have a 40-pixel
		// side. Only the two 2 by 2 specks remain, and without reporting, getRemoved stays null.
		options.setLargeObjectThreshold(39);
		data.filterList(objects, options);
		assertEquals(Arrays.asList(new LeadRect(100, 90, 2, 2), new LeadRect(10, 100, 2, 2)), bounds(objects));
		assertNull(options.getRemoved());

		// Inverting removes what lies inside the range, here both remaining specks, and the report
		// lists them.
		options.setInvertRange(true);
		options.setReportRemovedObjects(true);
		data.filterList(objects, options);
		assertTrue(objects.isEmpty());
		assertEquals(2, options.getRemoved().size());
	}

	@Test
	void filterRefusesASmallThresholdAboveTheLargeOne() {
		ExObjFilterOptions options = new ExObjFilterOptions();
		options.setSmallObjectThreshold(10);
		options.setLargeObjectThreshold(5);
		options.setReportRemovedObjects(true);
		// The refused call leaves all six objects in place.
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> data.filterList(objects, options));
		assertEquals(6, objects.size());
	}

	@Test
	void addRemoveAndMoveChangeTheLists() {
		ExObjObject frame = at(objects, 0);
		ExObjObject block = at(objects, 1);
		ExObjObject added = new ExObjObject();
		added.setTotalBounds(new LeadRect(5, 5, 3, 3));
		// add appends at the end.
		objects.add(added);
		assertEquals(7, objects.size());
		assertSame(added, at(objects, 6));
		assertTrue(objects.contains(added));

		assertTrue(objects.remove(block));
		assertFalse(objects.contains(block));
		assertEquals(Arrays.asList(FRAME, new LeadRect(130, 21, 40, 39)), bounds(objects).subList(0, 2));

		// BEFORE, with the list itself as target, puts added at index 0, ahead of frame.
		objects.move(added, objects, frame, ExObjLocation.BEFORE);
		assertSame(added, at(objects, 0));
		assertSame(frame, at(objects, 1));

		// CHILD with a null target list takes added out of the list and appends it after the hole
		// among frame's children.
		objects.move(added, null, frame, ExObjLocation.CHILD);
		assertEquals(5, objects.size());
		assertFalse(objects.contains(added));
		assertTrue(frame.getChildren().contains(added));
		assertEquals(Arrays.asList(HOLE, new LeadRect(5, 5, 3, 3)), bounds(frame.getChildren()));

		ExObjObject disc = at(objects, 1);
		// disc is at index 1 once block is removed and added has left. SIBLING takes it out of the
		// list and into frame's siblings.
		objects.move(disc, null, frame, ExObjLocation.SIBLING);
		assertTrue(frame.getSiblings().contains(disc));
		assertEquals(4, objects.size());
	}

	@Test
	void objectsAddedAsChildOrSiblingOrRemovedStayUsable() {
		ExObjObject frame = at(objects, 0);
		ExObjObject block = at(objects, 1);
		ExObjObject child = new ExObjObject();
		child.setTotalBounds(new LeadRect(5, 5, 2, 2));
		// CHILD placement appends the new object after the hole.
		objects.add(child, frame, ExObjLocation.CHILD);
		assertTrue(frame.getChildren().contains(child));
		assertSame(child, at(frame.getChildren(), 1));
		assertTrue(frame.getChildren().remove(child));
		assertEquals(Collections.singletonList(HOLE), bounds(frame.getChildren()));

		ExObjObject sibling = new ExObjObject();
		objects.add(sibling, block, ExObjLocation.SIBLING);
		assertTrue(block.getSiblings().contains(sibling));

		// Removed objects can be added to another list.
		assertTrue(objects.remove(block));
		// block, just removed from objects, is appended to frame's children after the hole. child,
		// removed earlier, goes back into the top-level list.
		frame.getChildren().add(block);
		assertSame(block, at(frame.getChildren(), 1));
		objects.add(child);
		assertTrue(objects.contains(child));
	}

	@Test
	void editsThatNameNoPlaceAreRefused() {
		ExObjObject frame = at(objects, 0);
		ExObjObject block = at(objects, 1);
		// Adding an object already in the list throws IllegalArgumentException, not a
		// RasterException.
		assertThrows(IllegalArgumentException.class, () -> objects.add(block));
		// Unlike CHILD, AFTER with a null target list is refused, and so is making frame its own
		// child. Neither call changes the list.
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> objects.move(block, null, frame, ExObjLocation.AFTER));
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> objects.move(frame, null, frame, ExObjLocation.CHILD));
		assertEquals(6, objects.size());
		assertSame(block, at(objects, 1));
	}

	@Test
	void clearedObjectsLeaveTheListAndCanBeAddedAgain() {
		ExObjObject block = at(objects, 1);
		// Cleared objects leave the list but can still be added back.
		objects.clear();
		assertTrue(objects.isEmpty());
		assertFalse(objects.contains(block));

		objects.add(block);
		assertEquals(Collections.singletonList(BLOCK), bounds(objects));
	}

	@Test
	void whiteOnBlackIsWrittenToTheEngine() {
		ExObjObject block = at(objects, 1);
		block.setWhiteOnBlack(true);
		// calculateRegion reads the object back from the engine.
		data.calculateRegion(Collections.singletonList(block), new ExObjRegionOptions());
		assertTrue(block.isWhiteOnBlack());
	}

	@Test
	void contentBoundTakesWholeObjectsWithinTheMarginAndClipsTheRest() {
		ExObjContentBound near = new ExObjContentBound(new LeadRect(0, 0, 100, 55));
		ExObjContentBound empty = new ExObjContentBound(new LeadRect(0, 60, 10, 10));
		ExObjContentBoundOptions options = new ExObjContentBoundOptions();
		data.calculateContentBound(Arrays.asList(near, empty), options);
		assertEquals(LeadRect.fromLTRB(20, 20, 100, 55), near.getContent());
		assertTrue(empty.getContent().isEmpty());

		// The block overruns the rect by 10 on the right and 5 below, within the 10-pixel margin.
		// So it is taken whole, and the content grows to 110,60.
		options.setFullObjectMargin(10);
		data.calculateContentBound(Arrays.asList(near), options);
		assertEquals(LeadRect.fromLTRB(20, 20, 110, 60), near.getContent());
	}

	@Test
	void contentBoundOfChosenObjectsIsCachedForRepetition() {
		ExObjContentBound all = new ExObjContentBound(new LeadRect(0, 0, 200, 120));
		ExObjContentBoundOptions options = new ExObjContentBoundOptions();
		// Only the block counts, so the content over the whole page is the block's bounds.
		options.setObjectsOfInterest(new ArrayList<ExObjObject>(Arrays.asList(at(objects, 1))));
		options.setOptimizedForRepetition(true);
		data.calculateContentBound(Arrays.asList(all), options);
		assertEquals(BLOCK, all.getContent());

		// With optimization for repetition, the first result is cached, so adding the frame has no
		// effect until clearInternalCache. After that, frame and block give 20,20 to 110,60.
		options.getObjectsOfInterest().add(at(objects, 0));
		data.calculateContentBound(Arrays.asList(all), options);
		assertEquals(BLOCK, all.getContent());
		options.clearInternalCache();
		data.calculateContentBound(Arrays.asList(all), options);
		assertEquals(LeadRect.fromLTRB(20, 20, 110, 60), all.getContent());

		// An empty list of bounds is refused.
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> data.calculateContentBound(new ArrayList<ExObjContentBound>(), options));
	}

	@Test
	void disposedDataIsFreedOnceAndItsListsRefuseEdits() {
		ExObjData other = extract(new ExtractObjectsCommand(), page());
		ExObjObjectList list = objectsOf(other);
		// A second dispose raises nothing. A list taken from disposed data refuses edits with
		// ERROR_INV_PARAMETER.
		other.dispose();
		other.dispose();
		assertCode(L_ERROR.ERROR_INV_PARAMETER, () -> list.add(new ExObjObject()));
	}
}

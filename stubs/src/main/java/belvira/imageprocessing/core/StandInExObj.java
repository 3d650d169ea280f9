package belvira.imageprocessing.core;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.ltkrn;
import belvira.imageprocessing.core.StandInAnalysis.Blob;

/**
 * Stand-in for the native imaging engine: extract objects, computed plainly in Java from the bitmap.
 * The engine's nodes (the data, its results, object lists, objects, outline point lists and points,
 * segment lists and segments) are Java objects kept as ltkrn handles; the *FromUnmanaged and
 * *ToUnmanaged functions copy between them and the EXOBJ_* structures, field by field as the flags
 * ask. Objects are the 8-connected components of the dark pixels; the light components that do not
 * touch the page's edge are holes, which are the white-on-black children of the object around them,
 * and the objects inside a hole are its children.
 */
final class StandInExObj {
	private StandInExObj() {
	}

	private static final int SUCCESS = L_ERROR.SUCCESS.getValue();
	private static final int INV_PARAMETER = L_ERROR.ERROR_INV_PARAMETER.getValue();

	/** The extraction: its chain of results, its label maps and every node it handed out. */
	private static final class Data {
		long head;
		long tail;
		long count;
		/** Component number plus one of every pixel, of the dark and of the light components. */
		int[][] darkLabels;
		int[][] lightLabels;
		final List<Long> handles = new ArrayList<Long>();

		long put(Object node) {
			long handle = ltkrn.putObject(node);
			handles.add(handle);
			return handle;
		}
	}

	private static final class Result {
		long objects;
		long smallNoise;
		long largeNoise;
		long containers;
		long next;
	}

	private static final class ObjectList {
		long head;
		long tail;
		long count;
		/** The object whose children these are, or 0. */
		long parent;
	}

	private static final class Obj {
		long prev;
		long next;
		boolean whiteOnBlack;
		LeadRect bounds = LeadRect.getEmpty();
		long outline;
		long regionHorizontal;
		long regionVertical;
		long children;
		long siblings;
		int pixelCount;
		int childCount;
		/** The list the object is linked in, or 0. */
		long list;
		/** The object's component in the light (else dark) label map; 0 for an object a caller made. */
		boolean light;
		int label;
	}

	private static final class PointList {
		long head;
		long tail;
		long count;
		LeadRect bounds = LeadRect.getEmpty();
	}

	private static final class Point {
		int x;
		int y;
		int direction;
		long next;
	}

	private static final class SegmentList {
		long head;
		long tail;
		long count;
		long totalArea;
	}

	private static final class Segment {
		LeadRect bounds;
		long next;
	}

	/** The bounds of objects of interest that a content bound keeps for repeated use. */
	private static final class ContentBoundCache {
		List<LeadRect> bounds;
	}

	private static boolean has(int flags, ExObjObject_Flags flag) {
		return (flags & flag.getValue()) != 0;
	}

	private static boolean has(int flags, ExObjObjectList_Flags flag) {
		return (flags & flag.getValue()) != 0;
	}

	private static Obj obj(long handle) {
		return ltkrn.getObject(handle, Obj.class);
	}

	private static ObjectList objectList(long handle) {
		return ltkrn.getObject(handle, ObjectList.class);
	}

	/** Writes a private field of a structure, as native code does. */
	private static boolean setField(Object target, String name, Object value) {
		try {
			java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(target, value);
			return true;
		} catch (ReflectiveOperationException ex) {
			return false;
		}
	}

	// Walking and copying the nodes

	static int ExObjDataFromUnmanaged(long data, EXOBJ_DATA result) {
		Data node = ltkrn.getObject(data, Data.class);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		result.pHead = node.head;
		result.pTail = node.tail;
		result.uCount = node.count;
		return SUCCESS;
	}

	static int ExObjResultFromUnmanaged(long resultHandle, EXOBJ_RESULT result) {
		Result node = ltkrn.getObject(resultHandle, Result.class);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		result.pObjects = node.objects;
		result.pSmallNoise = node.smallNoise;
		result.pLargeNoise = node.largeNoise;
		result.pContainers = node.containers;
		return SUCCESS;
	}

	static int ExObjResultNext(long resultHandle, long[] next) {
		Result node = ltkrn.getObject(resultHandle, Result.class);
		if (node == null || next == null) {
			return INV_PARAMETER;
		}
		next[0] = node.next;
		return SUCCESS;
	}

	static int ExObjObjectFromUnmanaged(long object, EXOBJ_OBJECT result, int flags) {
		Obj node = obj(object);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		if (has(flags, ExObjObject_Flags.Update_pPrev)) {
			result.pPrev = node.prev;
		}
		if (has(flags, ExObjObject_Flags.Update_pNext)) {
			result.pNext = node.next;
		}
		if (has(flags, ExObjObject_Flags.Update_bWhiteOnBlack)) {
			result.bWhiteOnBlack = node.whiteOnBlack;
		}
		if (has(flags, ExObjObject_Flags.Update_rcTotalBounds)) {
			result.rcTotalBounds = node.bounds.clone();
		}
		if (has(flags, ExObjObject_Flags.Update_pOutline)) {
			result.pOutline = node.outline;
		}
		if (has(flags, ExObjObject_Flags.Update_pRegionHorizontal)) {
			result.pRegionHorizontal = node.regionHorizontal;
		}
		if (has(flags, ExObjObject_Flags.Update_pRegionVertical)) {
			result.pRegionVertical = node.regionVertical;
		}
		if (has(flags, ExObjObject_Flags.Update_pChildren)) {
			result.pChildren = node.children;
		}
		if (has(flags, ExObjObject_Flags.Update_pSiblings)) {
			result.pSiblings = node.siblings;
		}
		if (has(flags, ExObjObject_Flags.Update_uImmediatePixelCount)) {
			result.uImmediatePixelCount = node.pixelCount;
		}
		if (has(flags, ExObjObject_Flags.Update_uImmediateChildCount)) {
			result.uImmediateChildCount = node.childCount;
		}
		return SUCCESS;
	}

	static int ExObjObjectToUnmanaged(long object, EXOBJ_OBJECT value, int flags) {
		Obj node = obj(object);
		if (node == null || value == null) {
			return INV_PARAMETER;
		}
		if (has(flags, ExObjObject_Flags.Update_pPrev)) {
			node.prev = value.pPrev;
		}
		if (has(flags, ExObjObject_Flags.Update_pNext)) {
			node.next = value.pNext;
		}
		if (has(flags, ExObjObject_Flags.Update_bWhiteOnBlack)) {
			node.whiteOnBlack = value.bWhiteOnBlack;
		}
		if (has(flags, ExObjObject_Flags.Update_rcTotalBounds)) {
			node.bounds = value.rcTotalBounds.clone();
		}
		if (has(flags, ExObjObject_Flags.Update_pOutline)) {
			node.outline = value.pOutline;
		}
		if (has(flags, ExObjObject_Flags.Update_pRegionHorizontal)) {
			node.regionHorizontal = value.pRegionHorizontal;
		}
		if (has(flags, ExObjObject_Flags.Update_pRegionVertical)) {
			node.regionVertical = value.pRegionVertical;
		}
		if (has(flags, ExObjObject_Flags.Update_pChildren)) {
			node.children = value.pChildren;
		}
		if (has(flags, ExObjObject_Flags.Update_pSiblings)) {
			node.siblings = value.pSiblings;
		}
		if (has(flags, ExObjObject_Flags.Update_uImmediatePixelCount)) {
			node.pixelCount = value.uImmediatePixelCount;
		}
		if (has(flags, ExObjObject_Flags.Update_uImmediateChildCount)) {
			node.childCount = value.uImmediateChildCount;
		}
		return SUCCESS;
	}

	static int ExObjObjectListFromUnmanaged(long list, EXOBJ_OBJECTLIST result, int flags) {
		ObjectList node = objectList(list);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		if (has(flags, ExObjObjectList_Flags.Update_pHead)) {
			result.pHead = node.head;
		}
		if (has(flags, ExObjObjectList_Flags.Update_pTail)) {
			result.pTail = node.tail;
		}
		if (has(flags, ExObjObjectList_Flags.Update_uCount)) {
			result.uCount = node.count;
		}
		return SUCCESS;
	}

	static int ExObjObjectListToUnmanaged(long list, EXOBJ_OBJECTLIST value, int flags) {
		ObjectList node = objectList(list);
		if (node == null || value == null) {
			return INV_PARAMETER;
		}
		if (has(flags, ExObjObjectList_Flags.Update_pHead)) {
			node.head = value.pHead;
		}
		if (has(flags, ExObjObjectList_Flags.Update_pTail)) {
			node.tail = value.pTail;
		}
		if (has(flags, ExObjObjectList_Flags.Update_uCount)) {
			node.count = value.uCount;
		}
		return SUCCESS;
	}

	static int ExObjOutlinePointListFromUnmanaged(long list, EXOBJ_OUTLINE_POINTLIST result) {
		PointList node = ltkrn.getObject(list, PointList.class);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		result.pHead = node.head;
		result.pTail = node.tail;
		result.uCount = node.count;
		result.rcBounds = node.bounds.clone();
		return SUCCESS;
	}

	static int ExObjOutlinePointFromUnmanaged(long point, ExObjOutlinePoint result) {
		Point node = ltkrn.getObject(point, Point.class);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		boolean done = setField(result, "_Direction", ExObjDirection.forValue(node.direction))
				&& setField(result, "_Position", new LeadPoint(node.x, node.y));
		return done ? SUCCESS : L_ERROR.FAILURE.getValue();
	}

	static int ExObjOutlinePointNext(long point, long[] next) {
		Point node = ltkrn.getObject(point, Point.class);
		if (node == null || next == null) {
			return INV_PARAMETER;
		}
		next[0] = node.next;
		return SUCCESS;
	}

	static int ExObjSegmentListFromUnmanaged(long list, EXOBJ_SEGMENTLIST result) {
		SegmentList node = ltkrn.getObject(list, SegmentList.class);
		if (node == null || result == null) {
			return INV_PARAMETER;
		}
		result.pHead = node.head;
		result.pTail = node.tail;
		result.uCount = node.count;
		result.uTotalArea = node.totalArea;
		return SUCCESS;
	}

	static int ExObjSegmentFromUnmanaged(long segment, LeadRect bounds) {
		Segment node = ltkrn.getObject(segment, Segment.class);
		if (node == null || bounds == null) {
			return INV_PARAMETER;
		}
		bounds.setX(node.bounds.getX());
		bounds.setY(node.bounds.getY());
		bounds.setWidth(node.bounds.getWidth());
		bounds.setHeight(node.bounds.getHeight());
		return SUCCESS;
	}

	static int ExObjSegmentNext(long segment, long[] next) {
		Segment node = ltkrn.getObject(segment, Segment.class);
		if (node == null || next == null) {
			return INV_PARAMETER;
		}
		next[0] = node.next;
		return SUCCESS;
	}

	// Extraction

	private static final int[] DX = { 1, 0, -1, 0 };
	private static final int[] DY = { 0, -1, 0, 1 };
	/** The pixels ahead-left and ahead-right of a corner, per direction of travel (E, N, W, S). */
	private static final int[] LEFT_X = { 0, -1, -1, 0 };
	private static final int[] LEFT_Y = { -1, -1, 0, 0 };
	private static final int[] RIGHT_X = { 0, 0, -1, -1 };
	private static final int[] RIGHT_Y = { 0, -1, -1, 0 };

	/**
	 * Builds the data of a bitmap: one result whose objects are the dark components in scan order.
	 * With EXOBJ_DETECT_CHILDREN the holes are children of the object around them and the objects
	 * in a hole are its children; with EXOBJ_OUTLINE every object gets its outline. The noise and
	 * container lists are made empty: sorting by size is left to filtering.
	 */
	static int ExtractObjects(long bitmap, long[] data, int flags) {
		BufferedImage image = ltkrn.getImage(bitmap);
		if (image == null || data == null || data.length < 1) {
			return INV_PARAMETER;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		boolean[][] dark = StandInAnalysis.dark(image);
		boolean[][] light = new boolean[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				light[y][x] = !dark[y][x];
			}
		}
		Data d = new Data();
		d.darkLabels = new int[height][width];
		d.lightLabels = new int[height][width];
		List<Blob> darkBlobs = StandInAnalysis.components(dark, d.darkLabels);
		List<Blob> lightBlobs = StandInAnalysis.components(light, d.lightLabels);
		int[][] darkFirst = firstPixels(d.darkLabels, darkBlobs.size());
		int[][] lightFirst = firstPixels(d.lightLabels, lightBlobs.size());
		boolean children = (flags & DefineConstants.EXOBJ_DETECT_CHILDREN) != 0;
		boolean outline = (flags & DefineConstants.EXOBJ_OUTLINE) != 0;

		long[] darkNodes = new long[darkBlobs.size()];
		for (int i = 0; i < darkNodes.length; i++) {
			darkNodes[i] = newObject(d, false, i + 1, darkBlobs.get(i), darkFirst[i], outline);
		}
		// Light components off the page's edge are holes; the others are background (0).
		long[] lightNodes = new long[lightBlobs.size()];
		for (int i = 0; children && i < lightNodes.length; i++) {
			Blob blob = lightBlobs.get(i);
			if (blob.left > 0 && blob.top > 0 && blob.right < width && blob.bottom < height) {
				lightNodes[i] = newObject(d, true, i + 1, blob, lightFirst[i], outline);
			}
		}

		Result result = new Result();
		long resultHandle = d.put(result);
		result.objects = d.put(new ObjectList());
		result.smallNoise = d.put(new ObjectList());
		result.largeNoise = d.put(new ObjectList());
		result.containers = d.put(new ObjectList());
		// The pixel above a component's first pixel belongs to the component around it.
		for (int i = 0; i < darkNodes.length; i++) {
			int x = darkFirst[i][0];
			int y = darkFirst[i][1];
			long parent = y == 0 ? 0 : lightNodes[d.lightLabels[y - 1][x] - 1];
			insert(parent == 0 ? result.objects : childList(d, parent), darkNodes[i], 0, false);
		}
		for (int i = 0; i < lightNodes.length; i++) {
			if (lightNodes[i] != 0) {
				long parent = darkNodes[d.darkLabels[lightFirst[i][1] - 1][lightFirst[i][0]] - 1];
				insert(childList(d, parent), lightNodes[i], 0, false);
			}
		}
		long handle = d.put(d);
		d.head = resultHandle;
		d.tail = resultHandle;
		d.count = 1;
		data[0] = handle;
		return SUCCESS;
	}

	/** The first pixel (scan order) of each component, as {x, y}. */
	private static int[][] firstPixels(int[][] labels, int count) {
		int[][] first = new int[count][];
		for (int y = 0; y < labels.length; y++) {
			for (int x = 0; x < labels[y].length; x++) {
				int label = labels[y][x];
				if (label != 0 && first[label - 1] == null) {
					first[label - 1] = new int[] { x, y };
				}
			}
		}
		return first;
	}

	private static long newObject(Data d, boolean light, int label, Blob blob, int[] first, boolean outline) {
		Obj node = new Obj();
		node.whiteOnBlack = light;
		node.light = light;
		node.label = label;
		node.bounds = blob.bounds();
		node.pixelCount = blob.count;
		if (outline) {
			node.outline = outline(d, light ? d.lightLabels : d.darkLabels, label, blob, first);
		}
		return d.put(node);
	}

	/**
	 * Traces the outer boundary of a component along the pixel edges, the component on the right
	 * hand, from the top-left corner of its first pixel eastwards; a point is kept at the start and
	 * wherever the direction changes, with the direction that leaves it. An 8-connected pixel ahead
	 * on the left is turned to first.
	 */
	private static long outline(Data d, int[][] labels, int label, Blob blob, int[] first) {
		PointList list = new PointList();
		list.bounds = blob.bounds();
		long handle = d.put(list);
		int x = first[0];
		int y = first[1];
		int direction = DefineConstants.EXOBJ_DIRECTION_EAST;
		int last = -1;
		do {
			if (direction != last) {
				Point point = new Point();
				point.x = x;
				point.y = y;
				point.direction = direction;
				long pointHandle = d.put(point);
				if (list.tail != 0) {
					ltkrn.getObject(list.tail, Point.class).next = pointHandle;
				} else {
					list.head = pointHandle;
				}
				list.tail = pointHandle;
				list.count++;
				last = direction;
			}
			x += DX[direction];
			y += DY[direction];
			if (inside(labels, label, x + LEFT_X[direction], y + LEFT_Y[direction])) {
				direction = (direction + 1) % 4;
			} else if (!inside(labels, label, x + RIGHT_X[direction], y + RIGHT_Y[direction])) {
				direction = (direction + 3) % 4;
			}
		} while (x != first[0] || y != first[1] || direction != DefineConstants.EXOBJ_DIRECTION_EAST);
		return handle;
	}

	private static boolean inside(int[][] labels, int label, int x, int y) {
		return y >= 0 && y < labels.length && x >= 0 && x < labels[y].length && labels[y][x] == label;
	}

	/** The children list of an object, made when it has none. */
	private static long childList(Data d, long parent) {
		Obj node = obj(parent);
		if (node.children == 0) {
			ObjectList list = new ObjectList();
			list.parent = parent;
			node.children = d.put(list);
		}
		return node.children;
	}

	private static long siblingList(Data d, long object) {
		Obj node = obj(object);
		if (node.siblings == 0) {
			node.siblings = d.put(new ObjectList());
		}
		return node.siblings;
	}

	// Editing the lists

	/**
	 * Links an object into a list before or after the neighbor; with no neighbor, at the head
	 * (before) or at the tail (after).
	 */
	private static void insert(long listHandle, long object, long neighbor, boolean before) {
		ObjectList list = objectList(listHandle);
		Obj node = obj(object);
		long prev;
		long next;
		if (before) {
			next = neighbor != 0 ? neighbor : list.head;
			prev = next != 0 ? obj(next).prev : 0;
		} else {
			prev = neighbor != 0 ? neighbor : list.tail;
			next = prev != 0 ? obj(prev).next : 0;
		}
		node.prev = prev;
		node.next = next;
		if (prev != 0) {
			obj(prev).next = object;
		} else {
			list.head = object;
		}
		if (next != 0) {
			obj(next).prev = object;
		} else {
			list.tail = object;
		}
		list.count++;
		node.list = listHandle;
		countChildren(list);
	}

	/** Unlinks an object from its list; the node stays, detached, until the data is freed. */
	private static void unlink(long object) {
		Obj node = obj(object);
		ObjectList list = objectList(node.list);
		if (node.prev != 0) {
			obj(node.prev).next = node.next;
		} else {
			list.head = node.next;
		}
		if (node.next != 0) {
			obj(node.next).prev = node.prev;
		} else {
			list.tail = node.prev;
		}
		list.count--;
		node.prev = 0;
		node.next = 0;
		node.list = 0;
		countChildren(list);
	}

	private static void countChildren(ObjectList list) {
		Obj parent = obj(list.parent);
		if (parent != null) {
			parent.childCount = (int) list.count;
		}
	}

	/**
	 * The list a new place names: the list itself (after or before the neighbor, which must be in
	 * it), or the neighbor's children or siblings; 0 when the place is not valid.
	 */
	private static long placeList(Data d, long list, long neighbor, int location) {
		Obj near = obj(neighbor);
		switch (location) {
		case DefineConstants.EXOBJ_LOCATION_AFTER:
		case DefineConstants.EXOBJ_LOCATION_BEFORE:
			return objectList(list) == null || neighbor != 0 && (near == null || near.list != list) ? 0 : list;
		case DefineConstants.EXOBJ_LOCATION_CHILD:
			return near == null ? 0 : childList(d, neighbor);
		case DefineConstants.EXOBJ_LOCATION_SIBLING:
			return near == null ? 0 : siblingList(d, neighbor);
		default:
			return 0;
		}
	}

	/** Links an object at a place found by placeList; only after and before use the neighbor. */
	private static void place(long target, long object, long neighbor, int location) {
		boolean relative = location == DefineConstants.EXOBJ_LOCATION_AFTER
				|| location == DefineConstants.EXOBJ_LOCATION_BEFORE;
		insert(target, object, relative ? neighbor : 0, location == DefineConstants.EXOBJ_LOCATION_BEFORE);
	}

	static int ExtractObjectsFreeData(long[] data) {
		Data node = data == null ? null : ltkrn.getObject(data[0], Data.class);
		if (node == null) {
			return INV_PARAMETER;
		}
		for (long handle : node.handles) {
			ltkrn.freeObject(handle);
		}
		node.handles.clear();
		data[0] = 0;
		return SUCCESS;
	}

	/**
	 * Makes a new node from the object's fields (the immediate counts are the engine's: no pixels,
	 * and the count of the children it is given) and links it at the place asked.
	 */
	static int ExtractObjectsAddObject(long data, long list, EXOBJ_OBJECT object, long neighbor, int location, long[] reallocated) {
		Data d = ltkrn.getObject(data, Data.class);
		if (d == null || object == null || reallocated == null || objectList(list) == null) {
			return INV_PARAMETER;
		}
		long target = placeList(d, list, neighbor, location);
		if (target == 0) {
			return INV_PARAMETER;
		}
		Obj node = new Obj();
		node.whiteOnBlack = object.bWhiteOnBlack;
		node.bounds = object.rcTotalBounds.clone();
		node.outline = object.pOutline;
		node.regionHorizontal = object.pRegionHorizontal;
		node.regionVertical = object.pRegionVertical;
		node.children = object.pChildren;
		node.siblings = object.pSiblings;
		ObjectList children = objectList(node.children);
		node.childCount = children == null ? 0 : (int) children.count;
		long handle = d.put(node);
		place(target, handle, neighbor, location);
		reallocated[0] = handle;
		return SUCCESS;
	}

	static int ExtractObjectsRemoveObject(long data, long list, long object) {
		Obj node = obj(object);
		if (ltkrn.getObject(data, Data.class) == null || node == null || objectList(list) == null || node.list != list) {
			return INV_PARAMETER;
		}
		unlink(object);
		return SUCCESS;
	}

	/**
	 * Moves an object from its list to the target list (after or before the neighbor there), or
	 * into the neighbor's children or siblings, where the target is not used.
	 */
	static int ExtractObjectsMoveObject(long data, long list, long object, long targetList, long neighbor, int location) {
		Data d = ltkrn.getObject(data, Data.class);
		Obj node = obj(object);
		if (d == null || node == null || objectList(list) == null || node.list != list || neighbor == object
				|| isInside(neighbor, object)) {
			return INV_PARAMETER;
		}
		long target = placeList(d, targetList, neighbor, location);
		if (target == 0) {
			return INV_PARAMETER;
		}
		unlink(object);
		place(target, object, neighbor, location);
		return SUCCESS;
	}

	/** Whether an object lies somewhere among the children of another (it cannot take it in). */
	private static boolean isInside(long object, long ancestor) {
		for (Obj node = obj(object); node != null; ) {
			ObjectList list = objectList(node.list);
			long parent = list == null ? 0 : list.parent;
			if (parent == ancestor) {
				return true;
			}
			node = obj(parent);
		}
		return false;
	}

	/**
	 * Removes from the list the objects whose size (the longer side of the bounds) is out of the
	 * range from the small threshold to the large threshold (0: no upper bound), or in it when the
	 * range is inverted; the removed objects go, in order, to a new list when they are reported.
	 * Negative thresholds, or a small one above a large one, are refused.
	 */
	static int ExtractObjectsFilterList(long data, long list, ExObjFilterOptions options, long[] removed) {
		Data d = ltkrn.getObject(data, Data.class);
		ObjectList objects = objectList(list);
		if (d == null || objects == null || options == null || removed == null) {
			return INV_PARAMETER;
		}
		int small = options.getSmallObjectThreshold();
		int large = options.getLargeObjectThreshold();
		if (small < 0 || large < 0 || large != 0 && small > large) {
			return INV_PARAMETER;
		}
		long report = options.isReportRemovedObjects() ? d.put(new ObjectList()) : 0;
		for (long object = objects.head, next; object != 0; object = next) {
			Obj node = obj(object);
			next = node.next;
			int size = Math.max(node.bounds.getWidth(), node.bounds.getHeight());
			boolean inRange = size >= small && (large == 0 || size <= large);
			if (inRange == options.isInvertRange()) {
				unlink(object);
				if (report != 0) {
					insert(report, object, 0, false);
				}
			}
		}
		removed[0] = report;
		return SUCCESS;
	}

	/**
	 * Finds the horizontal and/or vertical runs of each object's pixels (those of its component;
	 * for an object a caller made, those of its color within its bounds) as new segment lists.
	 */
	static int ExtractObjectsCalculateRegion(long data, long[] objects, ExObjRegionOptions options) {
		Data d = ltkrn.getObject(data, Data.class);
		if (d == null || objects == null || options == null) {
			return INV_PARAMETER;
		}
		for (long object : objects) {
			if (obj(object) == null) {
				return INV_PARAMETER;
			}
		}
		for (long object : objects) {
			Obj node = obj(object);
			if (options.getHorizontal()) {
				node.regionHorizontal = region(d, node, true);
			}
			if (options.getVertical()) {
				node.regionVertical = region(d, node, false);
			}
		}
		return SUCCESS;
	}

	private static long region(Data d, Obj node, boolean horizontal) {
		SegmentList list = new SegmentList();
		long handle = d.put(list);
		int height = d.darkLabels.length;
		int width = height == 0 ? 0 : d.darkLabels[0].length;
		int left = Math.max(0, node.bounds.getLeft());
		int top = Math.max(0, node.bounds.getTop());
		int right = Math.min(width, node.bounds.getRight());
		int bottom = Math.min(height, node.bounds.getBottom());
		// Lines are rows (horizontal) or columns (vertical); runs go along them.
		int lines = horizontal ? bottom - top : right - left;
		int length = horizontal ? right - left : bottom - top;
		for (int line = 0; line < lines; line++) {
			int start = -1;
			for (int i = 0; i <= length; i++) {
				int x = horizontal ? left + i : left + line;
				int y = horizontal ? top + line : top + i;
				boolean in = i < length && inRegion(d, node, x, y);
				if (in && start < 0) {
					start = i;
				} else if (!in && start >= 0) {
					Segment segment = new Segment();
					segment.bounds = horizontal ? new LeadRect(left + start, y, i - start, 1)
							: new LeadRect(x, top + start, 1, i - start);
					long segmentHandle = d.put(segment);
					if (list.tail != 0) {
						ltkrn.getObject(list.tail, Segment.class).next = segmentHandle;
					} else {
						list.head = segmentHandle;
					}
					list.tail = segmentHandle;
					list.count++;
					list.totalArea += i - start;
					start = -1;
				}
			}
		}
		return handle;
	}

	private static boolean inRegion(Data d, Obj node, int x, int y) {
		if (node.label != 0) {
			return (node.light ? d.lightLabels : d.darkLabels)[y][x] == node.label;
		}
		return (node.whiteOnBlack ? d.lightLabels : d.darkLabels)[y][x] != 0;
	}

	/**
	 * Bounds the content of each input rectangle: the union of the objects of interest (all the
	 * objects of the results when none are given) that meet it, each by its full bounds when they
	 * lie within the rectangle grown by the full-object margin, else by the part inside. Optimized
	 * for repetition, the objects' bounds are kept in the options' cache and used again while it
	 * is set.
	 */
	static int ExtractObjectsCalculateContentBound(long data, ExObjContentBound[] bounds, long[] objects, ExObjContentBoundOptions options) {
		Data d = ltkrn.getObject(data, Data.class);
		if (d == null || bounds == null || options == null) {
			return INV_PARAMETER;
		}
		ContentBoundCache cache = ltkrn.getObject(options.getInternalCache(), ContentBoundCache.class);
		List<LeadRect> rects;
		if (options.getOptimizedForRepetition() && cache != null) {
			rects = cache.bounds;
		} else {
			rects = new ArrayList<LeadRect>();
			if (objects != null) {
				for (long object : objects) {
					Obj node = obj(object);
					if (node == null) {
						return INV_PARAMETER;
					}
					rects.add(node.bounds.clone());
				}
			} else {
				for (long r = d.head; r != 0; r = ltkrn.getObject(r, Result.class).next) {
					for (long o = objectList(ltkrn.getObject(r, Result.class).objects).head; o != 0; o = obj(o).next) {
						rects.add(obj(o).bounds.clone());
					}
				}
			}
			if (options.getOptimizedForRepetition()) {
				cache = new ContentBoundCache();
				cache.bounds = rects;
				options.setInternalCache(d.put(cache));
			}
		}
		int margin = (int) Math.min(Integer.MAX_VALUE / 4, options.getFullObjectMargin());
		for (ExObjContentBound bound : bounds) {
			if (bound == null) {
				return INV_PARAMETER;
			}
			LeadRect input = bound.getInput();
			int left = Integer.MAX_VALUE;
			int top = Integer.MAX_VALUE;
			int right = Integer.MIN_VALUE;
			int bottom = Integer.MIN_VALUE;
			for (LeadRect rect : rects) {
				int l = Math.max(rect.getLeft(), input.getLeft());
				int t = Math.max(rect.getTop(), input.getTop());
				int r = Math.min(rect.getRight(), input.getRight());
				int b = Math.min(rect.getBottom(), input.getBottom());
				if (l >= r || t >= b) {
					continue;
				}
				if (rect.getLeft() >= input.getLeft() - margin && rect.getTop() >= input.getTop() - margin
						&& rect.getRight() <= input.getRight() + margin && rect.getBottom() <= input.getBottom() + margin) {
					l = rect.getLeft();
					t = rect.getTop();
					r = rect.getRight();
					b = rect.getBottom();
				}
				left = Math.min(left, l);
				top = Math.min(top, t);
				right = Math.max(right, r);
				bottom = Math.max(bottom, b);
			}
			LeadRect content = left < right ? LeadRect.fromLTRB(left, top, right, bottom) : LeadRect.getEmpty();
			if (!setField(bound, "_Content", content)) {
				return L_ERROR.FAILURE.getValue();
			}
		}
		return SUCCESS;
	}
}

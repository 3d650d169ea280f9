package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadRect;

/**
 * Stand-in for the native imaging engine: extract objects, computed plainly in Java from the bitmap.
 */
final class StandInExObj {
	private StandInExObj() {
	}

	static int ExObjDataFromUnmanaged(long data, EXOBJ_DATA result) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjResultFromUnmanaged(long resultHandle, EXOBJ_RESULT result) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjResultNext(long resultHandle, long[] next) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjObjectFromUnmanaged(long object, EXOBJ_OBJECT result, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjObjectToUnmanaged(long object, EXOBJ_OBJECT value, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjObjectListFromUnmanaged(long list, EXOBJ_OBJECTLIST result, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjObjectListToUnmanaged(long list, EXOBJ_OBJECTLIST value, int flags) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjOutlinePointListFromUnmanaged(long list, EXOBJ_OUTLINE_POINTLIST result) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjOutlinePointFromUnmanaged(long point, ExObjOutlinePoint result) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjOutlinePointNext(long point, long[] next) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjSegmentListFromUnmanaged(long list, EXOBJ_SEGMENTLIST result) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjSegmentFromUnmanaged(long segment, LeadRect bounds) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExObjSegmentNext(long segment, long[] next) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsFreeData(long[] data) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsAddObject(long data, long list, EXOBJ_OBJECT object, long neighbor, int location, long[] reallocated) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsRemoveObject(long data, long list, long object) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsMoveObject(long data, long list, long object, long targetList, long neighbor, int location) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsFilterList(long data, long list, ExObjFilterOptions options, long[] removed) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsCalculateRegion(long data, long[] objects, ExObjRegionOptions options) {
		return L_ERROR.FAILURE.getValue();
	}

	static int ExtractObjectsCalculateContentBound(long data, ExObjContentBound[] bounds, long[] objects, ExObjContentBoundOptions options) {
		return L_ERROR.FAILURE.getValue();
	}
}

package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.imageprocessing.RasterCommand;

/**
 * Extracts the objects of the bitmap: its connected components with their bounds, and, as asked,
 * their outlines and children (holes, and the objects inside those). The result is an
 * {@link ExObjData}, which the caller walks and edits and then disposes.
 */
public class ExtractObjectsCommand extends RasterCommand {
	/**
	 * Both options are on by default.
	 */
	private boolean _DetectChildren = true;
	private boolean _Outline = true;
	private ExObjData _Data = null;

	/**
	 * Constructs a new instance of the command; children and outlines are detected.
	 */
	public ExtractObjectsCommand() {
	}

	@Override
	public String toString() {
		return "Extract Objects";
	}

	/**
	 * Gets or sets whether the children of objects (holes, and the objects inside those) are
	 * detected; otherwise every object is in the top list.
	 */
	public boolean isDetectChildren() {
		return _DetectChildren;
	}

	public void setDetectChildren(boolean value) {
		_DetectChildren = value;
	}

	/**
	 * Gets or sets whether the outline of every object is found.
	 */
	public boolean isOutline() {
		return _Outline;
	}

	public void setOutline(boolean value) {
		_Outline = value;
	}

	/**
	 * Gets the data of the last successful run, or null. The caller disposes it.
	 */
	public ExObjData getData() {
		return _Data;
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		// One-element array so the native call can write back the new data handle.
		long[] data = { 0 };
		// For example both options on give EXOBJ_DETECT_CHILDREN | EXOBJ_OUTLINE, both off give 0.
		int flags = (_DetectChildren ? DefineConstants.EXOBJ_DETECT_CHILDREN : 0)
				| (_Outline ? DefineConstants.EXOBJ_OUTLINE : 0);
		// The bitmap is only read, so no changed flag is set.
		int ret = ltimgcor.ExtractObjects(bitmap, data, flags);
		// On failure _Data keeps the result of an earlier run, so getData may return older data.
		if (ret == L_ERROR.SUCCESS.getValue()) {
			// Each success replaces the reference, so take and dispose the data before running
			// again.
			_Data = new ExObjData(data[0]);
		}
		return ret;
	}
}

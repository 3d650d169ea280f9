package belvira;

/**
 * An image held by the imaging engine as a list of bitmaps (pages). The current page is
 * 1-based.
 */
public class RasterImage {
	private long _bitmapList;
	/**
	 * 1-based; getCurrentBitmapHandle subtracts one to index the list.
	 */
	private int _page = 1;

	private RasterImage(long bitmapList) {
		_bitmapList = bitmapList;
	}

	/**
	 * Creates a one-page image from an engine bitmap handle. The image takes its own copy of the
	 * handle; the caller frees its handle afterwards.
	 * 
	 * @param bitmapHandle
	 *            The engine bitmap handle.
	 * @param copyData
	 *            true to copy the pixel data, false to take it over.
	 */
	public static RasterImage createFromBitmapHandle(long bitmapHandle, boolean copyData) {
		// Rejects a handle whose allocated flag is clear before anything is allocated.
		if (!ltkrn.BITMAPHANDLE_getFlagsAllocated(bitmapHandle)) {
			throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
		}
		long item = ltkrn.AllocBitmapHandle();
		int ret = copyData ? ltkrn.CopyBitmap(item, bitmapHandle, ltkrn.BITMAPHANDLE_getSizeOf())
				: ltkrn.CopyBitmapHandle(item, bitmapHandle);
		// One-element array so the native call can hand back the list handle.
		long[] list = new long[1];
		if (ret == L_ERROR.SUCCESS.getValue()) {
			ret = ltkrn.CreateBitmapList(list);
		}
		if (ret == L_ERROR.SUCCESS.getValue()) {
			ret = ltkrn.InsertBitmapListItem(list[0], -1, item);
		}
		// On any failure the new item handle is freed before the code is thrown.
		if (ret != L_ERROR.SUCCESS.getValue()) {
			ltkrn.FreeBitmapHandle(item);
			throw new RasterException(ret);
		}
		return new RasterImage(list[0]);
	}

	/**
	 * Gets the engine handle of the image's bitmap list.
	 */
	public long getBitmapList() {
		return _bitmapList;
	}

	public int getPageCount() {
		int[] count = new int[1];
		ltkrn.GetBitmapListCount(_bitmapList, count);
		return count[0];
	}

	public int getPage() {
		return _page;
	}

	public void setPage(int value) {
		// Valid pages run from 1 to the page count; the count is read from the engine on each
		// call.
		if (value < 1 || value > getPageCount()) {
			throw new RasterException(RasterExceptionCode.INVALID_PARAMETER);
		}
		_page = value;
	}

	/**
	 * Gets the engine bitmap handle of the current page.
	 */
	public long getCurrentBitmapHandle() {
		// The page is 1-based and the list index 0-based, so page 1 reads item 0.
		return ltkrn.GetBitmapListItemHandle(_bitmapList, _page - 1);
	}

	/**
	 * Brings the image up to date after the engine changed the current bitmap. The page list
	 * holds the engine's bitmap handle itself, so the engine's changes are already seen and
	 * nothing is left to copy.
	 */
	public void updateCurrentBitmapHandle() {
	}

	public int getWidth() {
		return ltkrn.BITMAPHANDLE_getWidth(getCurrentBitmapHandle());
	}

	public int getHeight() {
		return ltkrn.BITMAPHANDLE_getHeight(getCurrentBitmapHandle());
	}

	/**
	 * Frees the image's bitmaps; a second call does nothing.
	 */
	public void dispose() {
		if (_bitmapList != 0) {
			// The handle is zeroed after destroying so the check above skips a second destroy.
			ltkrn.DestroyBitmapList(_bitmapList);
			_bitmapList = 0;
		}
	}
}

package belvira;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the native imaging engine's kernel library, which cannot be had. It keeps the
 * engine's objects in a table of handles: bitmaps (a BufferedImage, 1-bit, 8-bit gray, 16-bit gray
 * or 24-bit colour, plus a signed flag), bitmap lists, machine-learning engines (their bytes) and
 * any other object the engine stand-in hands out. LoadBitmapPng and SaveBitmapPng take the place
 * of the engine's codecs for callers.
 */
public final class ltkrn {
	/** The size the stand-in reports for its bitmap handle structure. */
	private static final int BITMAPHANDLE_SIZE = 64;

	/** One bitmap handle: its pixels (null when not allocated) and its signed flag. */
	public static final class Bitmap {
		public BufferedImage image;
		public boolean signed;
	}

	private static final Map<Long, Object> _handles = new ConcurrentHashMap<Long, Object>();
	private static final AtomicLong _nextHandle = new AtomicLong(1);
	private static Object _statusCallback;

	private ltkrn() {
	}

	/** Stores an engine object and returns its new handle. */
	public static long putObject(Object value) {
		long handle = _nextHandle.getAndIncrement();
		_handles.put(handle, value);
		return handle;
	}

	/** Gets the engine object of a handle, or null when the handle is not one of this type. */
	public static <T> T getObject(long handle, Class<T> type) {
		Object value = _handles.get(handle);
		return type.isInstance(value) ? type.cast(value) : null;
	}

	/** Drops an engine object's handle. */
	public static void freeObject(long handle) {
		_handles.remove(handle);
	}

	/** Gets the bitmap entry of a handle, or null. */
	public static Bitmap getBitmap(long handle) {
		return getObject(handle, Bitmap.class);
	}

	/** Gets the pixels of an allocated bitmap, or null. */
	public static BufferedImage getImage(long handle) {
		Bitmap bitmap = getBitmap(handle);
		return bitmap == null ? null : bitmap.image;
	}

	/** Puts new pixels in a bitmap handle; returns false when the handle is not a bitmap. */
	public static boolean setImage(long handle, BufferedImage image) {
		Bitmap bitmap = getBitmap(handle);
		if (bitmap == null) {
			return false;
		}
		bitmap.image = image;
		return true;
	}

	/** Returns a copy of an image of the same type. */
	public static BufferedImage copyImage(BufferedImage image) {
		return new BufferedImage(image.getColorModel(), image.copyData(image.getRaster().createCompatibleWritableRaster()),
				image.isAlphaPremultiplied(), null);
	}

	public static long AllocBitmapHandle() {
		return putObject(new Bitmap());
	}

	public static int FreeBitmapHandle(long bitmap) {
		freeObject(bitmap);
		return L_ERROR.SUCCESS.getValue();
	}

	public static int FreeBitmap(long bitmap) {
		Bitmap entry = getBitmap(bitmap);
		if (entry == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		entry.image = null;
		return L_ERROR.SUCCESS.getValue();
	}

	public static boolean BITMAPHANDLE_getFlagsAllocated(long bitmap) {
		return getImage(bitmap) != null;
	}

	public static int BITMAPHANDLE_getSizeOf() {
		return BITMAPHANDLE_SIZE;
	}

	public static int BITMAPHANDLE_getWidth(long bitmap) {
		BufferedImage image = getImage(bitmap);
		return image == null ? 0 : image.getWidth();
	}

	public static int BITMAPHANDLE_getHeight(long bitmap) {
		BufferedImage image = getImage(bitmap);
		return image == null ? 0 : image.getHeight();
	}

	/** Copies the pixels of one bitmap into another. */
	public static int CopyBitmap(long dstBitmap, long srcBitmap, int structSize) {
		Bitmap src = getBitmap(srcBitmap);
		Bitmap dst = getBitmap(dstBitmap);
		if (src == null || src.image == null || dst == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		dst.image = copyImage(src.image);
		dst.signed = src.signed;
		return L_ERROR.SUCCESS.getValue();
	}

	/** Copies a bitmap handle, so that both handles share the pixel data. */
	public static int CopyBitmapHandle(long dstBitmap, long srcBitmap) {
		Bitmap src = getBitmap(srcBitmap);
		Bitmap dst = getBitmap(dstBitmap);
		if (src == null || dst == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		dst.image = src.image;
		dst.signed = src.signed;
		return L_ERROR.SUCCESS.getValue();
	}

	/** Copies a rectangle of one bitmap into another. */
	public static int CopyBitmapRect(long dstBitmap, long srcBitmap, int structSize, int left, int top, int width,
			int height) {
		Bitmap src = getBitmap(srcBitmap);
		Bitmap dst = getBitmap(dstBitmap);
		if (src == null || src.image == null || dst == null || width <= 0 || height <= 0 || left < 0 || top < 0
				|| left + width > src.image.getWidth() || top + height > src.image.getHeight()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		dst.image = copyImage(src.image.getSubimage(left, top, width, height));
		dst.signed = src.signed;
		return L_ERROR.SUCCESS.getValue();
	}

	@SuppressWarnings("unchecked")
	private static List<Long> getList(long list) {
		return getObject(list, ArrayList.class);
	}

	public static int CreateBitmapList(long[] list) {
		list[0] = putObject(new ArrayList<Long>());
		return L_ERROR.SUCCESS.getValue();
	}

	/** Inserts a bitmap handle, which the list then owns, at the index (-1: at the end). */
	public static int InsertBitmapListItem(long list, int index, long bitmap) {
		List<Long> items = getList(list);
		if (items == null || getBitmap(bitmap) == null || index > items.size()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		items.add(index < 0 ? items.size() : index, bitmap);
		return L_ERROR.SUCCESS.getValue();
	}

	public static int GetBitmapListCount(long list, int[] count) {
		List<Long> items = getList(list);
		if (items == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		count[0] = items.size();
		return L_ERROR.SUCCESS.getValue();
	}

	/** Gets the handle of a list item itself, or 0. */
	public static long GetBitmapListItemHandle(long list, int index) {
		List<Long> items = getList(list);
		return items == null || index < 0 || index >= items.size() ? 0 : items.get(index);
	}

	/** Copies a list item into the given bitmap handle. */
	public static int GetBitmapListItem(long list, int index, long bitmap, int structSize) {
		long item = GetBitmapListItemHandle(list, index);
		return item == 0 ? L_ERROR.ERROR_INV_PARAMETER.getValue() : CopyBitmap(bitmap, item, structSize);
	}

	/** Makes a new list with copies of count items from the index (count -1: up to the end). */
	public static int CopyBitmapListItems(long[] dstList, long srcList, int index, int count) {
		List<Long> items = getList(srcList);
		if (items == null || index < 0 || index > items.size()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		int end = count < 0 ? items.size() : Math.min(items.size(), index + count);
		ArrayList<Long> copies = new ArrayList<Long>();
		for (int i = index; i < end; i++) {
			long copy = AllocBitmapHandle();
			CopyBitmap(copy, items.get(i), BITMAPHANDLE_SIZE);
			copies.add(copy);
		}
		dstList[0] = putObject(copies);
		return L_ERROR.SUCCESS.getValue();
	}

	/**
	 * Removes a list item; its handle goes to bitmap[0] when given, else it is freed.
	 */
	public static int RemoveBitmapListItem(long list, int index, long[] bitmap) {
		List<Long> items = getList(list);
		if (items == null || index < 0 || index >= items.size()) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		long item = items.remove(index);
		if (bitmap != null) {
			bitmap[0] = item;
		} else {
			freeObject(item);
		}
		return L_ERROR.SUCCESS.getValue();
	}

	/** Frees a list and the bitmaps it still holds. */
	public static int DestroyBitmapList(long list) {
		List<Long> items = getList(list);
		if (items == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		for (long item : items) {
			freeObject(item);
		}
		freeObject(list);
		return L_ERROR.SUCCESS.getValue();
	}

	/** Makes a machine-learning engine handle; the stand-in keeps the model bytes and runs none. */
	public static int KrnMLCreateEngineFromMemory(byte[] buffer, int length, long[] engine) {
		if (buffer == null || length <= 0 || length > buffer.length) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		engine[0] = putObject(java.util.Arrays.copyOf(buffer, length));
		return L_ERROR.SUCCESS.getValue();
	}

	public static int KrnMLDestroyEngine(long engine) {
		if (getObject(engine, byte[].class) == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		freeObject(engine);
		return L_ERROR.SUCCESS.getValue();
	}

	/** Installs the status callback object and returns the previous one. */
	public static synchronized Object setstatuscallback(Object callback) {
		Object old = _statusCallback;
		_statusCallback = callback;
		return old;
	}

	/**
	 * Reports progress to the installed status callback, calling its onProgress(int) as the
	 * engine does; returns its code, or SUCCESS when no callback is installed.
	 */
	public static int reportStatus(int percentComplete) {
		Object callback = _statusCallback;
		if (callback == null) {
			return L_ERROR.SUCCESS.getValue();
		}
		try {
			Method method = callback.getClass().getDeclaredMethod("onProgress", int.class);
			method.setAccessible(true);
			int ret = (Integer) method.invoke(callback, percentComplete);
			return ret == RasterExceptionCode.USER_ABORT.getValue() ? L_ERROR.ERROR_USER_ABORT.getValue() : ret;
		} catch (ReflectiveOperationException ex) {
			return L_ERROR.FAILURE.getValue();
		}
	}

	/**
	 * Loads a PNG file into a new bitmap handle, as the engine's codecs would; returns 0 when the
	 * file cannot be read.
	 */
	public static long LoadBitmapPng(String fileName) {
		BufferedImage loaded;
		try {
			loaded = ImageIO.read(new File(fileName));
		} catch (IOException ex) {
			return 0;
		}
		if (loaded == null) {
			return 0;
		}
		int type = loaded.getType();
		if (type != BufferedImage.TYPE_BYTE_BINARY && type != BufferedImage.TYPE_BYTE_GRAY
				&& type != BufferedImage.TYPE_USHORT_GRAY) {
			BufferedImage color = new BufferedImage(loaded.getWidth(), loaded.getHeight(),
					BufferedImage.TYPE_3BYTE_BGR);
			color.createGraphics().drawImage(loaded, 0, 0, null);
			loaded = color;
		}
		long bitmap = AllocBitmapHandle();
		setImage(bitmap, loaded);
		return bitmap;
	}

	/** Saves a bitmap handle as a PNG file, as the engine's codecs would. */
	public static int SaveBitmapPng(long bitmap, String fileName) {
		BufferedImage image = getImage(bitmap);
		if (image == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		try {
			return ImageIO.write(image, "png", new File(fileName)) ? L_ERROR.SUCCESS.getValue()
					: L_ERROR.FAILURE.getValue();
		} catch (IOException ex) {
			return L_ERROR.FAILURE.getValue();
		}
	}
}

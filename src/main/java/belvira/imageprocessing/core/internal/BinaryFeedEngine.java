/*
 * Wraps a native engine created from an in-memory buffer and runs two kinds of binarization
 * through it. The engine handle lives until dispose. A separate feed handle is created by
 * startFeed, or lazily by feedImage. Images are pushed into that feed one at a time with
 * feedImage, and the accumulated output is read with getFeedImageResult. processImage instead
 * binarizes a single image directly, installing this object as the native status callback so
 * onProgress can abort the call through the caller's CancellationToken.
 */
package belvira.imageprocessing.core.internal;

import belvira.ArgumentNullException;
import belvira.CancellationToken;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.imageprocessing.core.ltimgcor;
import belvira.ltkrn;

public class BinaryFeedEngine {

	/**
	 * Native engine handle; zero after dispose.
	 */
	private long _mlHandle;
	/**
	 * Native feed handle; zero means no feed is active, which startFeed, stopFeed and feedImage
	 * each test.
	 */
	private long _binaryFeedHandle;

	public BinaryFeedEngine(byte[] binBuffer) {
		if (binBuffer == null) {
			throw new ArgumentNullException("buffer");
		}
		// One-element array serves as the out parameter for the native create call.
		long[] mlHandle = new long[1];
		int ret = ltkrn.KrnMLCreateEngineFromMemory(binBuffer, binBuffer.length, mlHandle);
		// The return code is checked before the handle is stored, so _mlHandle is only set from a
		// completed create.
		RasterException.checkErrorCode(ret);
		_mlHandle = mlHandle[0];
	}

	public void dispose() {
		dispose(true);
	}

	protected void dispose(boolean disposing) {
		// The feed was created with the engine handle, so it is torn down before that engine is
		// destroyed.
		stopFeed();
		// Zero check plus reset to zero make a second dispose call do nothing.
		if (_mlHandle != 0) {
			ltkrn.KrnMLDestroyEngine(_mlHandle);
			_mlHandle = 0;
		}
	}

	public void startFeed() {
		// An active feed is destroyed first, so after startFeed only the newest handle is alive
		// and earlier fed frames are dropped.
		if (_binaryFeedHandle != 0) {
			stopFeed();
		}
		long[] handle = new long[1];
		int ret = ltimgcor.CreateBinaryFeedEngine(handle, _mlHandle);
		RasterException.checkErrorCode(ret);
		_binaryFeedHandle = handle[0];
	}

	public void stopFeed() {
		// Returns quietly when no feed exists, which lets dispose and resetFeed call it
		// unconditionally.
		if (_binaryFeedHandle == 0)
			return;

		ltimgcor.DestroyBinaryFeedEngine(_binaryFeedHandle);
		_binaryFeedHandle = 0;
	}

	/**
	 * Behaves like startFeed alone, since startFeed already stops an active feed; either way later
	 * frames go into a fresh feed.
	 */
	public void resetFeed() {
		stopFeed();
		startFeed();
	}

	/**
	 * Reads the feed's current output using the chosen method; it passes _binaryFeedHandle
	 * unchecked, so a feed must have been started or fed first.
	 */
	public BinaryFeedResult getFeedImageResult(BinaryFeedResultMethod binaryFeedResultMethod) {

		int ret = L_ERROR.SUCCESS.getValue();

		BINARIZEOPTIONSStruct opts = new BINARIZEOPTIONSStruct();
		opts.BinaryMethod = binaryFeedResultMethod.getValue();
		opts.ImageType = 0;
		opts.ImageMode = 0;
		opts.bCorrectBoundary = true;
		opts.uFlags = 1;

		BINARYFEEDRESULTStruct result = new BINARYFEEDRESULTStruct();
		ret = ltimgcor.GetBinaryFeedResult(_binaryFeedHandle, result, opts);
		RasterException.checkErrorCode(ret);
		
		RasterImage resultImage = null;
		// Each bitmap is wrapped only if the native side allocated it, so either image in the
		// returned result can be null.
		if (ltkrn.BITMAPHANDLE_getFlagsAllocated(result.ResultBitmap)) {
			resultImage = RasterImage.createFromBitmapHandle(result.ResultBitmap, false);
		}

		RasterImage visibilityImage = null;
		if (ltkrn.BITMAPHANDLE_getFlagsAllocated(result.VisibilityBitmap)) {
			visibilityImage = RasterImage.createFromBitmapHandle(result.VisibilityBitmap, false);
		}

		return new BinaryFeedResult(resultImage, visibilityImage);
	}

	/**
	 * Pushes one image into the feed, starting a feed on first use, and maps the native status
	 * code through BinaryFeedStatus.forValue.
	 */
	public BinaryFeedStatus feedImage(RasterImage image) {
		if (image == null) {
			throw new ArgumentNullException("image");
		}

		if (_binaryFeedHandle == 0) {
			startFeed();
		}

		BINARYFEEDOPTIONSStruct opts = new BINARYFEEDOPTIONSStruct();
		opts.uFlags = 1;
		opts.nMaxFrames = 4;

		int[] status = new int[1];
		int ret = ltimgcor.BinaryFeedBitmap(image.getCurrentBitmapHandle(), _binaryFeedHandle, opts, status);
		RasterException.checkErrorCode(ret);

		return BinaryFeedStatus.forValue(status[0]);
	}

	/**
	 * Status callback installed by processImage: returns USER_ABORT once the current token is
	 * cancelled, SUCCESS otherwise.
	 */
	int onProgress(int percentComplete) {
		if (_ct.isCancellationRequested()) {
			return RasterExceptionCode.USER_ABORT.getValue();
		} else {
			return RasterExceptionCode.SUCCESS.getValue();
		}
	}

	/**
	 * Token read by onProgress; processImage replaces it with its caller's token before each
	 * binarization.
	 */
	CancellationToken _ct = new CancellationToken();

	/**
	 * Binarizes in place: the old bitmap data in image is freed, the new bitmap is copied into the
	 * same handle, and the temporary image is disposed on every path; a fresh token is passed, so
	 * cancellation is not possible here.
	 */
	public void processImage(RasterImage image, BinaryFeedResultMethod binaryFeedResultMethod) {
		RasterImage bmp = processImage(image, binaryFeedResultMethod, new CancellationToken());
		try {
			// The old data is freed first because CopyBitmap refills this same handle from bmp.
			ltkrn.FreeBitmap(image.getCurrentBitmapHandle());
			int ret = ltkrn.CopyBitmap(image.getCurrentBitmapHandle(), bmp.getCurrentBitmapHandle(),
					ltkrn.BITMAPHANDLE_getSizeOf());
			if (ret != L_ERROR.SUCCESS.getValue()) {
				throw new RasterException(RasterExceptionCode.INTERNAL);
			}
			image.updateCurrentBitmapHandle();
		} finally {
			bmp.dispose();
		}
	}
	
	/**
	 * Binarizes image into a newly allocated bitmap handle and wraps it in a new RasterImage; a
	 * null token becomes a fresh one, while a null image throws.
	 */
	public RasterImage processImage(RasterImage image, BinaryFeedResultMethod binaryFeedResultMethod, CancellationToken ct) {
		if (ct == null) {
			ct = new CancellationToken();
		}
		if (image == null) {
			throw new ArgumentNullException("image");
		}

		long result = ltkrn.AllocBitmapHandle();

		BINARIZEOPTIONSStruct opts = new BINARIZEOPTIONSStruct();
		opts.BinaryMethod = binaryFeedResultMethod.getValue();
		opts.ImageType = 0;
		opts.ImageMode = 0;
		opts.bCorrectBoundary = true;
		opts.uFlags = 1;

		// Stored before the callback is installed so onProgress checks this call's token.
		_ct = ct;
		// The previous status callback is saved and put back as soon as BinarizeBitmap returns,
		// before its code is checked.
		Object oldStatusCallBack = ltkrn.setstatuscallback(this);
		int ret = ltimgcor.BinarizeBitmap(image.getCurrentBitmapHandle(), result, _mlHandle, opts);
		ltkrn.setstatuscallback(oldStatusCallBack);
		try {
			RasterException.checkErrorCode(ret);
			
			// A success code without an allocated bitmap is still reported as an internal error.
			if (!ltkrn.BITMAPHANDLE_getFlagsAllocated(result)) {
				throw new RasterException(RasterExceptionCode.INTERNAL);
			}
			
			return RasterImage.createFromBitmapHandle(result, false);
		} finally {
			// The image holds its own handle, so this one is freed on every path.
			ltkrn.FreeBitmapHandle(result);
		}
	}
}

/*
 * Matches a form header in two phases. masterProcessing reads the first bitmap of a master form,
 * builds header region info in native code from the original rect and field boundaries, and
 * serializes that info into _headerByteInfo. filledProcessing later turns those bytes back into
 * region info and locates the header in a filled form, storing the area and confidence. If the
 * first match returns FAILURE, it applies a min filter and retries once. The header bytes must
 * therefore exist before filledProcessing runs, either from masterProcessing or from
 * setHeaderByteInfo.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.ltkrn;

public class SegmentMatchingCommand extends RasterCommand {

	private LeadRect _originalrect = new LeadRect();
	private int _fieldscount;
	/**
	 * masterProcessing reads the first _fieldscount entries, so the list must hold at least that
	 * many or get throws.
	 */
	private List<Integer> _fieldsboundries;
	/**
	 * Holds the serialized header info. It is written by masterProcessing and read by
	 * filledProcessing.
	 */
	private byte[] _headerByteInfo;
	private LeadRect _headerarea = new LeadRect();
	private double _headerareaconfidence;

	public void setHeaderByteInfo(byte[] info) { _headerByteInfo = info; }

	public byte[] getHeaderByteInfo() { return _headerByteInfo; }

	/**
	 * Returns a clone, so callers cannot alter the stored area.
	 */
	public LeadRect getHeaderArea() { return _headerarea.clone(); }

	public double getHeaderAreaConfidence() { return _headerareaconfidence; }

	public  void setOriginalRect(LeadRect rc) {
		_originalrect = rc.clone();
	}

	public  void setFieldsCount(int count) {
		_fieldscount = count;
	}

	public int getFieldsCount() {
		return _fieldscount;
	}

	public  void setFieldsBoundries(List<Integer> fieldsBoundries) {
		_fieldsboundries = fieldsBoundries;
	}

	public List<Integer> getFieldsBoundries() {
		return _fieldsboundries;
	}

	/**
	 * Returns the native result code, or NO_MEMORY when no bitmap handle can be allocated.
	 */
	public int masterProcessing(RasterImage MasterForm)
	{
		int nRet;      
		long MasterFormBitmap = 0;

		MasterFormBitmap  =  ltkrn.AllocBitmapHandle();
		if ( MasterFormBitmap == 0 )
		{
			return RasterExceptionCode.NO_MEMORY.getValue();
		}

		long[] bitmapList = new long[1]; 
		long bitmapListHandle = MasterForm.getBitmapList();

		// The first item of the image's bitmap list is copied into a new list and then read into
		// the allocated handle.
		int ret = ltkrn.CopyBitmapListItems(bitmapList, bitmapListHandle, 0, 1);
		ret = ltkrn.GetBitmapListItem(bitmapList[0], 0, MasterFormBitmap, ltkrn.BITMAPHANDLE_getSizeOf());
		// On failure the bitmap data, the handle and the copied list are released before the code
		// is returned.
		if (ret != RasterExceptionCode.SUCCESS.getValue())
		{
			if (ltkrn.BITMAPHANDLE_getFlagsAllocated(MasterFormBitmap))
				ltkrn.FreeBitmap(MasterFormBitmap);

			ltkrn.FreeBitmapHandle(MasterFormBitmap);

			ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return ret;
		}


		// The native call receives a clone of the rect and an int array filled from the first
		// _fieldscount boundaries.
		LeadRect _originalrecttemp = _originalrect.clone();
		int[] _fieldsboundriestemp = new int[_fieldscount];
		for (int j = 0; j < _fieldscount; j++) 
			_fieldsboundriestemp[j] = _fieldsboundries.get(j);

		MasterRegions _headerinfotemp = new MasterRegions();

		nRet = ltimgcor.SegmentMatchingHeaderProcessing(MasterFormBitmap, _originalrecttemp, _fieldscount, _fieldsboundriestemp, _headerinfotemp);


		if (nRet == L_ERROR.SUCCESS.getValue())
		{
			byte[] ByteData;

			int[] nRetArr = new int[1]; 

			ByteData = ltimgcor.SegmentMatchingHeaderInfoToByte(_headerinfotemp, nRetArr);
			nRet = nRetArr[0];

			// _headerByteInfo is replaced only when serialization succeeds and yields at least one
			// byte. Otherwise the earlier value stays.
			if (nRet == L_ERROR.SUCCESS.getValue())
			{
				if (ByteData != null && ByteData.length != 0)
				{
					_headerByteInfo = ByteData;
				}
			}

		}

		// Releases resources in the same order as the error path: the bitmap data if it was
		// allocated, then the handle, then the list item, then the list.
		if (ltkrn.BITMAPHANDLE_getFlagsAllocated(MasterFormBitmap))
			ltkrn.FreeBitmap(MasterFormBitmap);

		ltkrn.FreeBitmapHandle(MasterFormBitmap);

		ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
		ltkrn.DestroyBitmapList(bitmapList[0]);
		return nRet;
	}

	/**
	 * Depends on _headerByteInfo being set. It returns the result of the last native step it ran.
	 */
	public int filledProcessing(RasterImage FilledForm)
	{
		int nRet;

		long FilledFormBitmap = 0;

		FilledFormBitmap  =  ltkrn.AllocBitmapHandle();
		if ( FilledFormBitmap == 0 )
		{
			return L_ERROR.ERROR_NO_MEMORY.getValue();
		}

		long[] bitmapList = new long[1]; 
		long bitmapListHandle = FilledForm.getBitmapList();

		int ret = ltkrn.CopyBitmapListItems(bitmapList, bitmapListHandle, 0, 1);
		ret = ltkrn.GetBitmapListItem(bitmapList[0], 0, FilledFormBitmap, ltkrn.BITMAPHANDLE_getSizeOf());
		if (ret != L_ERROR.SUCCESS.getValue())
		{
			if (ltkrn.BITMAPHANDLE_getFlagsAllocated(FilledFormBitmap))
				ltkrn.FreeBitmap(FilledFormBitmap);

			ltkrn.FreeBitmapHandle(FilledFormBitmap);


			ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return ret;
		}
		

		byte[] ByteData = _headerByteInfo;
		MasterRegions _headerinfotemp = new MasterRegions();
		// The stored bytes are rebuilt into region info. If that fails, everything is released and
		// the code is returned.
		ret = ltimgcor.SegmentMatchingHeaderInfoFromByte(_headerinfotemp, ByteData, 1);

		if (ret != L_ERROR.SUCCESS.getValue())
		{
			if (ltkrn.BITMAPHANDLE_getFlagsAllocated(FilledFormBitmap))
				ltkrn.FreeBitmap(FilledFormBitmap);

			ltkrn.FreeBitmapHandle(FilledFormBitmap);

			ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return ret;
		}

		LeadRect _headerrecttemp = new LeadRect();
		double[] _headerareaconfidencetemp = new double[1];

		nRet = ltimgcor.SegmentMatchingFilledProcessing(FilledFormBitmap, _headerinfotemp, _headerrecttemp, _headerareaconfidencetemp);
		// Area and confidence are updated only on success. On any other result they keep their
		// previous values.
		if (nRet == L_ERROR.SUCCESS.getValue())
		{
			_headerarea = _headerrecttemp;
			_headerareaconfidence = _headerareaconfidencetemp[0];
		}
		else if (nRet == L_ERROR.FAILURE.getValue())
		{
			// Retry the match after a min filter pass
			nRet = ltimgcor.MinFilterBitmap(FilledFormBitmap, 2, 0);
			// If the min filter fails, its code is returned and no second match is attempted.
			if (nRet == L_ERROR.SUCCESS.getValue())
			{
				nRet = ltimgcor.SegmentMatchingFilledProcessing(FilledFormBitmap, _headerinfotemp, _headerrecttemp, _headerareaconfidencetemp);

				if (nRet == L_ERROR.SUCCESS.getValue())
				{
					_headerarea = _headerrecttemp;
					_headerareaconfidence = _headerareaconfidencetemp[0];
				}
			}
		}

		if (ltkrn.BITMAPHANDLE_getFlagsAllocated(FilledFormBitmap))
			ltkrn.FreeBitmap(FilledFormBitmap);

		ltkrn.FreeBitmapHandle(FilledFormBitmap);


		ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
		ltkrn.DestroyBitmapList(bitmapList[0]);
		// After a retry, this is the retry's result. For example, FAILURE followed by a successful
		// filter and a successful match returns SUCCESS.
		return nRet;
	}

	public SegmentMatchingCommand() {
		_fieldsboundries = new ArrayList<Integer>();
	}

	@Override
	public String toString() {
		return "Segment Matching Command";
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			return L_ERROR.SUCCESS.getValue();
		}
		finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA | RasterImageChangedFlags.SIZE;
		}
	}   
}

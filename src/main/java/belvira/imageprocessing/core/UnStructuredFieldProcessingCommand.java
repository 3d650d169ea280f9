package belvira.imageprocessing.core;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.ltkrn;

/**
 * Remove the horizontal lines in a field
 * 
 *  This Command is used to validate the Field Lines in a Field information
 *  The two steps for performing the task are:
 *    Master Field Processing
 *    Filled Field Information Processing
 *    
 */
public class UnStructuredFieldProcessingCommand extends RasterCommand{

    private byte[] _fieldByteInfo;
	private LeadRect _unTextFieldRect;  // rectangle of the field information (includes lines, not text)
	private LeadRect _textFieldRect;    // rectangle of the text information of the corresponding field in a form
	private LeadRect _inRect;           // input rectangle to be filled
	private LeadRect _outRect;          // final field rectangle

	public void setFieldByteInfo(byte[] info) {
		_fieldByteInfo = info;
	}

	public byte[] getFieldByteInfo() {
		return _fieldByteInfo;
	}

	public LeadRect getOutRect() {
		return _outRect.clone();
	}

	public void setInRect(LeadRect rc) {
		_inRect = rc.clone();
	}

	public void setUnTextFieldRect(LeadRect rc) {
		this._unTextFieldRect = rc.clone();
	}

	public void setTextFieldRect(LeadRect rc) {
		this._textFieldRect = rc.clone();
	}

	public UnStructuredFieldProcessingCommand()
	{
        this._unTextFieldRect = new LeadRect();
        this._textFieldRect = new LeadRect();
        this._inRect = new LeadRect();
        this._outRect = new LeadRect();
	}

	/**
	 * The main entry point of the master field processing
	 * @param MasterForm MasterForm without the field rectangle information in it
	 * @return the native result code
	 */
	public int masterProcessing(RasterImage MasterForm)
	{
		// Both native handles and the copied list must be freed on every return path; each early
		// return below frees only those allocated so far.
		long BitmapTemp = ltkrn.AllocBitmapHandle();
		if (BitmapTemp == 0) {
			return L_ERROR.ERROR_NO_MEMORY.getValue();
		}
		long[] bitmapList = new long[1];
		long bitmapListHandle = MasterForm.getBitmapList();

		// The return of the list copy is overwritten before it is checked, so only the result of
		// fetching item 0 decides whether processing continues.
		int ret = ltkrn.CopyBitmapListItems(bitmapList, bitmapListHandle, 0, 1);
		// Item 0 of the copied list is placed into BitmapTemp, so processing uses the first page
		// of a multipage image.
		ret = ltkrn.GetBitmapListItem(bitmapList[0], 0, BitmapTemp, ltkrn.BITMAPHANDLE_getSizeOf());
		if (ret != L_ERROR.SUCCESS.getValue()) {
			ltkrn.FreeBitmapHandle(BitmapTemp);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return ret;
		}
		// Bitmap receives the cropped field region and is passed to the native master step.
		long Bitmap = ltkrn.AllocBitmapHandle();
		if (Bitmap == 0) {
			ltkrn.FreeBitmap(BitmapTemp);
			ltkrn.FreeBitmapHandle(BitmapTemp);
			ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return L_ERROR.ERROR_NO_MEMORY.getValue();
		}
		// copy the rectangles information
		ret = ltkrn.CopyBitmapRect(Bitmap, BitmapTemp, ltkrn.BITMAPHANDLE_getSizeOf(), _unTextFieldRect.getLeft(),
				_unTextFieldRect.getTop(), _unTextFieldRect.getWidth(), _unTextFieldRect.getHeight());

		if (ret != L_ERROR.SUCCESS.getValue()) {
			ltkrn.FreeBitmapHandle(Bitmap);
			ltkrn.FreeBitmap(BitmapTemp);
			ltkrn.FreeBitmapHandle(BitmapTemp);
			ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
			ltkrn.DestroyBitmapList(bitmapList[0]);
			return ret;
		}
		// The native call works on copies, so the stored rectangles are never altered by it.
		LeadRect _unTextFieldRecttemp = _unTextFieldRect.clone();
		LeadRect _textFieldRecttemp = _textFieldRect.clone();

		byte[] ByteData = null;
		int[] nRetArr = new int[1];
		ByteData = ltimgcor.UnStructuredFieldMasterProcessing(Bitmap, _unTextFieldRecttemp, _textFieldRecttemp,
				nRetArr);
		int nRet = nRetArr[0];
		// Field info is replaced only on success; on failure any earlier value is kept for
		// filledProcessing.
		if (nRet == L_ERROR.SUCCESS.getValue())
			_fieldByteInfo = ByteData;

		// Each bitmap's pixel data is freed before its handle; reversing the order would leave the
		// data unreachable.
		ltkrn.FreeBitmap(Bitmap);
		ltkrn.FreeBitmapHandle(Bitmap);
		ltkrn.FreeBitmap(BitmapTemp);
		ltkrn.FreeBitmapHandle(BitmapTemp);

		// The copied list item is removed before the list is destroyed.
		ltkrn.RemoveBitmapListItem(bitmapList[0], 0, null);
		ltkrn.DestroyBitmapList(bitmapList[0]);
		return nRet;
	}



	/**
	 * The main entry point of the filled field processing
	 * @return the native result code; on success the final extracted field rectangle is stored
	 */
	public int filledProcessing()
	{
		// Uses the field info from masterProcessing or setFieldByteInfo, so one of them must run
		// first.
		byte[] ByteData = _fieldByteInfo;
		LeadRect _inrecttemp = _inRect.clone();
		LeadRect _outrecttemp = new LeadRect();

		int nRet = ltimgcor.UnStructuredFieldFilledProcessing(_inrecttemp, _outrecttemp, ByteData);
		// Like the master step, the stored output rectangle changes only on success and otherwise
		// keeps its last value.
		if (nRet == L_ERROR.SUCCESS.getValue())
			_outRect = _outrecttemp;

		return nRet;
	}
	
	@Override
    public String toString() {
        return "UnStructured Field Processing Command";
    }
    
    /**
     * Running this command does no pixel work; masterProcessing and filledProcessing must be
     * called directly.
     */
    @Override
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags)
    {
        try {
        	// we wont do anything this is a dummy command
        	return L_ERROR.SUCCESS.getValue();
        } finally {
            // Runs in finally, so the flags are set on every exit.
            changedFlags[0] |= RasterImageChangedFlags.DATA | RasterImageChangedFlags.SIZE;
        }
    }
}

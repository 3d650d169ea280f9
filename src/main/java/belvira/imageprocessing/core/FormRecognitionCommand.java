package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.RasterImage;
import belvira.imageprocessing.RasterCommand;
import belvira.ltkrn;

/** The form recognition command. */
public class FormRecognitionCommand extends RasterCommand {

	/** The list of master images. */
	private List<RasterImage> _masterimages;
	/** The list of "other candidates" images. */
	private List<RasterImage> _othercandidatesmasterimages;
	/** The list of candidates images. */
	private List<RasterImage> _candidatesmasterimages;
	/** The list of "other candidates" images indices. */
	private List<Integer> _othercandidatesmasterimagesIdx;
	/** The list of candidates images indices. */
	private List<Integer> _candidatesmasterimagesIdx;
	/** The identification result. */
	private List<IdentificationResult> _identificationresult;
	/** The form identifier. */
	private long _formidentifier;

	/**
	 * Gets the form recognition result.
	 *
	 * @return the form recognition result
	 */
	public List<IdentificationResult> getFormRecognitionResult() {
		return _identificationresult;
	}
	/**
	 * Gets the other Candidates index.
	 *
	 * @return the Other Candidates index.
	 */
	public List<Integer> getOtherCandidatesIndex() {
		return _othercandidatesmasterimagesIdx;
	}
	/**
	 * Gets the Candidates index.
	 *
	 * @return the Candidates index.
	 */
	public List<Integer> getCandidatesIndex() {
		return _candidatesmasterimagesIdx;
	}
	
	/**
	 * Gets the other Candidates.
	 *
	 * @return the Other Candidates.
	 */
	public List<RasterImage> getOtherCandidates() {
		return _othercandidatesmasterimages;
	}
	/**
	 * Gets the Candidates.
	 *
	 * @return the Candidates.
	 */
	public List<RasterImage> getCandidates() {
		return _candidatesmasterimages;
	}

	/**
	 * Dispose the object resources.
	 */
	public synchronized void clean() {
		// A zero handle means already released, so repeated calls from clean and finalize free the
		// native identifier at most once.
		if (_formidentifier != 0) {
			ltimgcor.clrfree(_formidentifier);
			// Zeroing after the free keeps later calls from freeing the same handle twice.
			_formidentifier = 0;
		}
	}

	/**
	 * Initializes a new instance of the {@link FormRecognitionCommand} class.
	 */
	public FormRecognitionCommand() {
		// Each instance owns one native forms identifier until clean releases it.
		_formidentifier = ltimgcor.clrFormsIdentifier();
		_masterimages = new ArrayList<RasterImage>();
		_othercandidatesmasterimages = new ArrayList<RasterImage>();
		_candidatesmasterimages = new ArrayList<RasterImage>();
		_identificationresult = new ArrayList<IdentificationResult>();
		_candidatesmasterimagesIdx = new ArrayList<Integer>();
		_othercandidatesmasterimagesIdx = new ArrayList<Integer>();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		clean();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Forms Recognition";
	}

	/* (non-Javadoc)
	 * @see RasterCommand#runCommand(RasterImage, long, int[])
	 */
	@Override
	protected int runCommand(RasterImage rMasterForm, long bitmap, int[] changedFlags) {
		// Identification needs at least one registered master form; with none the native call is
		// never made.
		if (_masterimages.size() == 0) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		long nIdentificationResult = 0;
		try {
			// The native result block is freed in the finally clause on every exit path, including
			// the early return below.
			nIdentificationResult = ltimgcor.AllocateIntIdentificationResult();
			if (nIdentificationResult == 0) {
				return L_ERROR.ERROR_NO_MEMORY.getValue();
			}
			long[] bitmapListHolder = new long[1];
			long bitmapListHandle = rMasterForm.getBitmapList();
			// Copies every item of the image's bitmap list (count -1) into a new list whose handle
			// lands in bitmapListHolder[0].
			ltkrn.CopyBitmapListItems(bitmapListHolder, bitmapListHandle, 0, -1);
			int[] PagesNumber = new int[1];
			ltkrn.GetBitmapListCount(bitmapListHolder[0], PagesNumber);
			ltimgcor.clrIdentify(_formidentifier, bitmapListHolder[0], nIdentificationResult);
			// The copy is only read by the identification, so it is destroyed here.
			ltkrn.DestroyBitmapList(bitmapListHolder[0]);

			int OriPageNumber = rMasterForm.getPage();
			// Visits pages 1 through the current page, then restores the current page so the
			// caller sees it unchanged.
			for (int pageIndex = 1; pageIndex <= OriPageNumber; pageIndex++) {
				rMasterForm.setPage(pageIndex);
				rMasterForm.getCurrentBitmapHandle();
			}
			rMasterForm.setPage(OriPageNumber);

			// The master form count from the native identifier bounds the per-form flag arrays
			// read below.
			int MasterFormsNumber = ltimgcor.clrGetMasterformsNumber(_formidentifier);

			// Earlier results are cleared so each run reports only its own candidates.
			_othercandidatesmasterimages.clear();
			_candidatesmasterimages.clear();
			_candidatesmasterimagesIdx.clear();
			_othercandidatesmasterimagesIdx.clear();
			IntIdentificationResult result = new IntIdentificationResult();
			ltimgcor.GetIntIdentificationResult(nIdentificationResult, MasterFormsNumber, result);
			if (result.OtherCandidates != null) {
				// A nonzero flag at position i selects _masterimages.get(i), so master images must
				// be added in the same order as the native identifier registers them.
				for (int formIndex = 0; formIndex < MasterFormsNumber; formIndex++) {
					if (result.OtherCandidates[formIndex] != 0) {
						_othercandidatesmasterimages.add(_masterimages.get(formIndex));
						_othercandidatesmasterimagesIdx.add(formIndex);
					}
				}
			}
			if (result.OtherCandidates_IfFailed != null) {
				for (int formIndex = 0; formIndex < MasterFormsNumber; formIndex++) {
					if (result.OtherCandidates_IfFailed[formIndex] != 0) {
						_candidatesmasterimages.add(_masterimages.get(formIndex));
						_candidatesmasterimagesIdx.add(formIndex);
					}
				}
			}
			// Per-page results are produced only when a master form matched and scale data exists;
			// otherwise the result list is left empty.
			if (result.pMasterForm != 0 && result.Scale != null) {

				getFormRecognitionResult().clear();
				// One result per page of the input, each naming the same matched master form.
				for (int pageIndex = 0; pageIndex < PagesNumber[0]; pageIndex++) {
					IdentificationResult identification = new IdentificationResult();
					identification.setMasterImage(_masterimages.get(result.MasterFormIdx));
					identification.setMasterImageIndex(result.MasterFormIdx);
					if (result.IsAlignmentFound[pageIndex] == 1) {
						identification.setVerticalShift(result.VertShift[pageIndex]);
						identification.setHorizontalShift(result.HorizShift[pageIndex]);
						identification.setScale(result.Scale[pageIndex]);
						identification.setAligmentAvailable(true);
					} else {
						identification.setVerticalShift(0);
						identification.setHorizontalShift(0);
						identification.setScale(1F);
						identification.setAligmentAvailable(false);
					}
					getFormRecognitionResult().add(identification);
				}
			} else {
				getFormRecognitionResult().clear();
			}

			return L_ERROR.SUCCESS.getValue();
		} finally {
			ltimgcor.FreeIntIdentificationResult(nIdentificationResult);
		}
	}

	/**
	 * Adds the master form.
	 *
	 * @param MasterForm the master form
	 * @return the error code
	 */
	public int addMasterForm(RasterImage MasterForm) {
		if (MasterForm == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		long[] bitmapListHolder = new long[1];
		long bitmapListHandle = MasterForm.getBitmapList();
		ltkrn.CopyBitmapListItems(bitmapListHolder, bitmapListHandle, 0, -1);
		int nRes = ltimgcor.clrAddMasterForm(_formidentifier, bitmapListHolder[0],
				false, null, 0);
		// The image is recorded only on success, keeping _masterimages index-aligned with the
		// native master forms.
		if (nRes == L_ERROR.SUCCESS.getValue()) {
			_masterimages.add(MasterForm);
		}
		return nRes;
	}

	/**
	 * Serialize master form information.
	 *
	 * @param MasterForm the master form
	 * @return the serialized information, or null on failure
	 */
	public byte[] serializeMasterFormInformation(RasterImage MasterForm) {
		if (MasterForm == null) {
			return null;
		}
		int[] nRetArr = new int[1];
		long[] bitmapListHolder = new long[1];
		long bitmapListHandle = MasterForm.getBitmapList();
		ltkrn.CopyBitmapListItems(bitmapListHolder, bitmapListHandle, 0, -1);
		byte[] ppdata = ltimgcor.clrGetMasterInfoAsByteArray(_formidentifier, bitmapListHolder[0], false,
				null, 0, nRetArr);
		ltkrn.DestroyBitmapList(bitmapListHolder[0]);
		// Any nonzero native status yields null, whatever bytes were returned.
		if (nRetArr[0] != L_ERROR.SUCCESS.getValue()) {
			return null;
		}
		return ppdata;
	}

	/**
	 * Adds the master form from XML data.
	 *
	 * @param MasterForm the master form
	 * @param XMLData the XML data
	 * @return the error code
	 */
	public int addMasterFormFromXMLData(RasterImage MasterForm, byte[] XMLData) {
		if (MasterForm == null) {
			return L_ERROR.ERROR_INV_PARAMETER.getValue();
		}
		long[] bitmapListHolder = new long[1];
		long bitmapListHandle = MasterForm.getBitmapList();
		ltkrn.CopyBitmapListItems(bitmapListHolder, bitmapListHandle, 0, -1);
		int nRes = ltimgcor.clrAddMasterFormFromXMLData(_formidentifier, bitmapListHolder[0], XMLData);
		// As in addMasterForm, only a successful add extends the index-aligned image list.
		if (nRes == L_ERROR.SUCCESS.getValue()) {
			_masterimages.add(MasterForm);
		}
		return nRes;
	}

}

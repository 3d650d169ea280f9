/*
 * Looks for table header candidates in a bitmap, using a header description supplied beforehand.
 * setExtractedData must be called first; without it, runCommand returns ERROR_INV_PARAMETER.
 * runCommand copies that TableHeaderExtractedData into InternalTABLEHEADERCOLUMN and TABLEHEADER
 * structures, one column and one rectangle at a time. It passes those structures to
 * ltimgcor.TableHeaderDetectionLEGACY. Each returned header with positive confidence becomes a
 * TableHeaderCandidate. The candidate list is replaced only when detection succeeds and returns at
 * least one header.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;
import belvira.imageprocessing.core.internal.DETECTEDTABLEHEADERStruct;

/**
 *  This class contains the command used to detect table header within the area of a
 * given sub image.
 * 
 *
 */
public class DetectTableHeaderCommand extends RasterCommand {
	
	/**
	 * Null until setExtractedData is called. runCommand reads it only when it runs, so changes
	 * made to the object before that point are used.
	 */
	private TableHeaderExtractedData _extractedData;
	/**
	 * Stays null until a run succeeds with at least one header. A failing run, or one that returns
	 * an empty array, keeps the previous list.
	 */
	private List<TableHeaderCandidate> _headerCandidates;
	
	
	/**
	 * Sets the table columns and page invert status.
	 * 
	 * @param value Table header extracted data
	 */
	public void setExtractedData(TableHeaderExtractedData value){
		_extractedData = value;
	}
	
	/**
	 * Gets the table header candidates.
	 * 
	 */
	public List<TableHeaderCandidate> getHeaderCandidates() {
		// Can be an empty list when every returned header had a confidence of zero or less.
		return _headerCandidates;
	}
	

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		int ret= L_ERROR.SUCCESS.getValue();
		try {
			// This check sits inside the try block, so the finally block still runs for this early
			// return.
			if (_extractedData == null)
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			
			// Columns are copied in list order, so array slot i always matches list entry i.
			InternalTABLEHEADERCOLUMN[] tableColumns = new InternalTABLEHEADERCOLUMN[_extractedData.getTableColumns().size()];
			for (int i = 0; i < _extractedData.getTableColumns().size(); i++) {
				tableColumns[i] = new InternalTABLEHEADERCOLUMN();
				tableColumns[i]._bIsNoisy = _extractedData.getTableColumns().get(i).isNoisy();
				tableColumns[i]._bIsCapitalLetterWords = _extractedData.getTableColumns().get(i).isCapitalLetterWords();
				tableColumns[i]._bEstimatedBounds = _extractedData.getTableColumns().get(i).getEstimatedBounds();
				tableColumns[i]._bVerticalLinesDetected = _extractedData.getTableColumns().get(i).getVerticalLinesDetected();
				tableColumns[i]._dWidthRatioToOriginal = _extractedData.getTableColumns().get(i).getWidthRatioToOriginal();
				tableColumns[i]._dHeightRatioToOriginal = _extractedData.getTableColumns().get(i).getHeightRatioToOriginal();
				tableColumns[i]._dNextColumnRatio = _extractedData.getTableColumns().get(i).getNextColumnRatio();
				tableColumns[i]._dPrevColumnRatio = _extractedData.getTableColumns().get(i).getPrevColumnRatio();
				tableColumns[i]._dTopWordRatio = _extractedData.getTableColumns().get(i).getTopWordRatio();
				tableColumns[i]._dLeftWordRatio = _extractedData.getTableColumns().get(i).getLeftWordRatio();
				tableColumns[i]._dBottomWordRatio = _extractedData.getTableColumns().get(i).getBottomWordRatio();
				tableColumns[i]._dRightWordRatio = _extractedData.getTableColumns().get(i).getRightWordRatio();
				// Setters are called on the _bounds object the new InternalTABLEHEADERCOLUMN
				// already holds; no new rectangle is assigned.
				tableColumns[i]._bounds.setLeft(_extractedData.getTableColumns().get(i).getBounds().getLeft());
				tableColumns[i]._bounds.setTop(_extractedData.getTableColumns().get(i).getBounds().getTop());
				tableColumns[i]._bounds.setRight(_extractedData.getTableColumns().get(i).getBounds().getRight());
				tableColumns[i]._bounds.setBottom(_extractedData.getTableColumns().get(i).getBounds().getBottom());
				
				// Words are copied only for a non-empty list. Otherwise _wordsBounds and
				// _nWordsCount keep their initial values.
				if (_extractedData.getTableColumns().get(i).getWordsBounds() != null && _extractedData.getTableColumns().get(i).getWordsBounds().size() > 0) {
					tableColumns[i]._wordsBounds = new LeadRect[_extractedData.getTableColumns().get(i).getWordsBounds().size()];
					tableColumns[i]._nWordsCount = _extractedData.getTableColumns().get(i).getWordsBounds().size();
					
					for (int j = 0; j < tableColumns[i]._nWordsCount; j++) {
						// Each word gets a fresh LeadRect, so the structure passed to detection
						// shares no rectangle objects with the extracted data.
						tableColumns[i]._wordsBounds[j] = new LeadRect();
						tableColumns[i]._wordsBounds[j].setLeft(_extractedData.getTableColumns().get(i).getWordsBounds().get(j).getLeft());
						tableColumns[i]._wordsBounds[j].setTop(_extractedData.getTableColumns().get(i).getWordsBounds().get(j).getTop());
						tableColumns[i]._wordsBounds[j].setRight(_extractedData.getTableColumns().get(i).getWordsBounds().get(j).getRight());
						tableColumns[i]._wordsBounds[j].setBottom(_extractedData.getTableColumns().get(i).getWordsBounds().get(j).getBottom());
					}
				}
			}
			
			TABLEHEADER tableHeader = new TABLEHEADER();
			tableHeader._bounds.setLeft(_extractedData.getBounds().getLeft());
			tableHeader._bounds.setTop(_extractedData.getBounds().getTop());
			tableHeader._bounds.setRight(_extractedData.getBounds().getRight());
			tableHeader._bounds.setBottom(_extractedData.getBounds().getBottom());
			tableHeader._tableColumns = tableColumns;
			// The count always equals the array length; for example, 4 columns give a 4-slot array
			// and a count of 4.
			tableHeader._nTableColumnsCount = _extractedData.getTableColumns().size();
			tableHeader._bSingleLineHeader = _extractedData.getSingleLineHeader();
			tableHeader._bInverted = _extractedData.isInvertedHeader();
			// The value from getFlags fills the text alignment field.
			tableHeader._nTextAlignment = _extractedData.getFlags().getValue();
			tableHeader._nUpperHorizontalLine = _extractedData.getUpperHorizontalLine();
			tableHeader._nLowerHorizontalLine = _extractedData.getLowerHorizontalLine();
			tableHeader._nBitmapWidth = _extractedData.getBitmapWidth();
			tableHeader._nBitmapHeight = _extractedData.getBitmapHeight();
			
			// Same pattern as the column words: copied only when present and non-empty, with the
			// count matching the array length.
			if (_extractedData.getLinesBounds() != null && _extractedData.getLinesBounds().size() > 0) {
				tableHeader._linesBounds = new LeadRect[_extractedData.getLinesBounds().size()];
				tableHeader._nLinesCount = _extractedData.getLinesBounds().size();
				
				for (int j = 0; j < tableHeader._nLinesCount; j++) {
					tableHeader._linesBounds[j] = new LeadRect();
					tableHeader._linesBounds[j].setLeft(_extractedData.getLinesBounds().get(j).getLeft());
					tableHeader._linesBounds[j].setTop(_extractedData.getLinesBounds().get(j).getTop());
					tableHeader._linesBounds[j].setRight(_extractedData.getLinesBounds().get(j).getRight());
					tableHeader._linesBounds[j].setBottom(_extractedData.getLinesBounds().get(j).getBottom());
				}
			}
			
			if (_extractedData.getWordsBounds() != null && _extractedData.getWordsBounds().size() > 0) {
				tableHeader._wordsBounds = new LeadRect[_extractedData.getWordsBounds().size()];
				tableHeader._nWordsCount = _extractedData.getWordsBounds().size();
				
				for (int j = 0; j < tableHeader._nWordsCount; j++) {
					tableHeader._wordsBounds[j] = new LeadRect();
					tableHeader._wordsBounds[j].setLeft(_extractedData.getWordsBounds().get(j).getLeft());
					tableHeader._wordsBounds[j].setTop(_extractedData.getWordsBounds().get(j).getTop());
					tableHeader._wordsBounds[j].setRight(_extractedData.getWordsBounds().get(j).getRight());
					tableHeader._wordsBounds[j].setBottom(_extractedData.getWordsBounds().get(j).getBottom());
				}
			}
			
			
			
			int[] tableHeaderCount = new int[1];
			int[] nRet = new int[1];
			// The status comes back in nRet[0], and the returned array holds the detected headers.
			DETECTEDTABLEHEADERStruct[] headers = ltimgcor.TableHeaderDetectionLEGACY(bitmap, tableHeader, tableHeaderCount, 0, nRet);
			ret = nRet[0];
			
			// On failure, the earlier candidate list is left unchanged.
			if (ret != L_ERROR.SUCCESS.getValue())
				return ret;
			
			// An empty array counts as success and also leaves _headerCandidates unchanged.
			if (headers.length == 0)
				return L_ERROR.SUCCESS.getValue();
			
			List<TableHeaderCandidate> candidates = new ArrayList<TableHeaderCandidate>();
			for (int i = 0; i < headers.length; i++) {
				// Headers with confidence zero or less are dropped; for example, confidences 80, 0
				// and 35 give two candidates.
				if (headers[i].nConfidence > 0) {
					TableHeaderCandidate candidate = new TableHeaderCandidate();
					candidate.setBounds(LeadRect.fromLTRB(headers[i].bounds.getLeft(), headers[i].bounds.getTop(), headers[i].bounds.getRight(), headers[i].bounds.getBottom()));
					candidate.setConfidence(headers[i].nConfidence);
					
					// Exactly nWordsCount entries are read from pWordsBounds. Headers without
					// words never get setWordsBounds called.
					if (headers[i].nWordsCount > 0) {
						List<LeadRect> wordsBounds = new ArrayList<LeadRect>();
						for (int j = 0; j < headers[i].nWordsCount; j++)
							wordsBounds.add(LeadRect.fromLTRB(headers[i].pWordsBounds[j].getLeft(), headers[i].pWordsBounds[j].getTop(), headers[i].pWordsBounds[j].getRight(), headers[i].pWordsBounds[j].getBottom()));
							
						candidate.setWordsBounds(wordsBounds);
					}
					
					candidates.add(candidate);
				}
			}
			// The field is assigned only after the whole list is built, so an exception during the
			// loop keeps the old list.
			_headerCandidates = candidates;
				
			return L_ERROR.SUCCESS.getValue();
			
		} finally {
			// Reports NONE rather than DATA, on both the success and failure paths.
			changedFlags[0] |= RasterImageChangedFlags.NONE;
		}
	}

	@Override
	public String toString() {
		return "Detect Table Header Command";
	}
}

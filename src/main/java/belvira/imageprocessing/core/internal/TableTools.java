/*
 * Provides static helpers that copy table data between the Java model classes and the native-style
 * structs. The ToUnmanaged methods fill structs from Java objects and return L_ERROR codes, while
 * the ToManaged methods fill Java objects from structs. Master header conversion calls column
 * conversion, which calls word conversion, and a failure at any level is returned outward after
 * earlier word strings are cleared. doesParentRectCointainChildRect decides which OCR words belong
 * to a column.
 */
package belvira.imageprocessing.core.internal;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.internal.LeadRectCollection;

class TableTools {
	
	/**
	 * The test is strict on all four sides. A word whose left edge equals the column's left edge
	 * (for example 100 and 100) is not counted as inside.
	 */
	public static boolean doesParentRectCointainChildRect(LeadRect parent, LeadRect child)
	{
        return ((child.getLeft() > parent.getLeft() && child.getTop() > parent.getTop() &&
                child.getRight() < parent.getRight() && child.getBottom() < parent.getBottom()));	
  }

	public static int convertWordsToUnmanaged(TABLEOCRWORD c_Word, AttributeOcrWord net_Word)
	{
		 c_Word.ptActualBaseEndPoint.setX(net_Word.ActualBaseEndPoint.getX());
		 c_Word.ptActualBaseEndPoint.setY(net_Word.ActualBaseEndPoint.getY());
		 c_Word.ptActualBaseStartPoint.setX(net_Word.ActualBaseStartPoint.getX());
		 c_Word.ptActualBaseStartPoint.setY(net_Word.ActualBaseStartPoint.getY());
		 c_Word.uLastCharacterPositionFlag = net_Word.LastCharacterPositionFlag;
	 
		 // The same LeadRect object is assigned, not a clone.
		 c_Word.TableObj.rcBounds = net_Word.Bounds;

		 c_Word.nValueSize = net_Word.stringLength;
		 c_Word.pValue = "";
		 // pValue is built from the first stringLength characters of Value, so Value must be at
		 // least that long. For example, a stringLength of 3 with the value Total gives Tot.
		 for(int charIndex = 0; charIndex < net_Word.stringLength; charIndex++)
		 {
			 c_Word.pValue = c_Word.pValue + net_Word.Value.charAt(charIndex);
		 }

		 // As shown this always reports success; callers still check for an error and clean up.
		 return L_ERROR.SUCCESS.getValue();
	}
	
	/**
	 * Enum fields are stored by their int values, and a new TABLE_ENDING is allocated on each
	 * call.
	 */
	public static void convertTableBodyToUnmanaged(TABLE_BODY c_Body, CLI_TableBody net_Body)
	{
		c_Body.eIDColumnType = net_Body.idColumnType.getValue();
		c_Body.pTableEnd = new TABLE_ENDING();
		c_Body.pTableEnd.dEndWhitespaceValue = net_Body.tableEnd.endWhitespaceValue;
		c_Body.pTableEnd.eEndType = net_Body.tableEnd.endType.getValue();
		c_Body.pTableEnd.eEndUnit =	net_Body.tableEnd.endUnit.getValue();
	}
	
	public static int convertMasterColumnToUnmanaged(TABLEHEADERCOLUMN pCColumn, ExtractedTableColumn mColumn)
	{
		int ret = L_ERROR.SUCCESS.getValue();
		// The extracted bounds, not bounds, are what the native column receives.
		pCColumn.bounds = mColumn.extractedBounds.clone();
		pCColumn.dTopWordRatio = mColumn.topWordRatio;
		// A bottom word ratio of 0 is sent as 1; any other value passes through unchanged.
		pCColumn.dBottomWordRatio = mColumn.bottomWordRatio == 0 ? 1 : mColumn.bottomWordRatio;
		pCColumn.dLeftWordRatio = mColumn.leftWordRatio;
		pCColumn.dRightWordRatio = mColumn.rightWordRatio;
		pCColumn.dLeftColEdgeRatio = mColumn.leftColEdgeRatio;
		pCColumn.dRightColEdgeRatio = mColumn.rightColEdgeRatio;
		pCColumn.dWidthRatioToOriginal = mColumn.widthRatioToOriginal;
		pCColumn.dHeightRatioToOriginal = mColumn.heightRatioToOriginal;
		pCColumn.bEstimatedBounds = mColumn.estimatedBounds;
		pCColumn.bVerticalLinesDetected = mColumn.verticalLinesDetected;
		
		pCColumn.nWordsCount = mColumn.wordCount;
		pCColumn.nOcrWordCount = mColumn.ocrWordCount;
		// The array is sized by ocrWordCount, so ocrValues must hold at least that many words.
		pCColumn.pMasterOcrWords = new TABLEOCRWORD[mColumn.ocrWordCount];
		for (int nOcrWordIndex = 0; nOcrWordIndex < mColumn.ocrWordCount; ++nOcrWordIndex)
		{
			pCColumn.pMasterOcrWords[nOcrWordIndex] = new TABLEOCRWORD();
			ret = convertWordsToUnmanaged(pCColumn.pMasterOcrWords[nOcrWordIndex], mColumn.ocrValues.get(nOcrWordIndex));
			if(ret != L_ERROR.SUCCESS.getValue()){
				for(int i = 0; i< nOcrWordIndex; i++){
					pCColumn.pMasterOcrWords[i].pValue = null;
				}
				return ret;
			}
		}

		// wordsBounds is cloned even when wordCount is 0, so it must be set.
		pCColumn.rcWordBounds = mColumn.wordsBounds.clone();
		return ret;
	}
	
	public static int convertMasterHeaderToUnmanaged(TABLEHEADER newHeader, ExtractedTableHeader oldHeader)
	{
		newHeader.bounds = oldHeader.extractedBounds.clone();
		newHeader.nTableColumnsCount = oldHeader.tableColumnsCount;
		newHeader.pTableColumns = new TABLEHEADERCOLUMN[oldHeader.tableColumnsCount];
		for (int colIndex = 0; colIndex < oldHeader.tableColumnsCount; ++colIndex)
		{
			newHeader.pTableColumns[colIndex] = new TABLEHEADERCOLUMN();
			int ret = convertMasterColumnToUnmanaged(newHeader.pTableColumns[colIndex], oldHeader.tableColumns.get(colIndex));
			if(ret != L_ERROR.SUCCESS.getValue()){
				// If any column fails, the whole column array is dropped and the error is returned
				// before the inverted flag, lines and bitmap size are copied.
				newHeader.pTableColumns = null;
				return ret;
			}
		}
		newHeader.bInverted = oldHeader.inverted;
		newHeader.nUpperHorizontalLine = oldHeader.upperHorizontalLine;
		newHeader.nLowerHorizontalLine = oldHeader.lowerHorizontalLine;
		newHeader.nBitmapWidth = oldHeader.bitmapWidth;
		newHeader.nBitmapHeight = oldHeader.bitmapHeight;
		
	return L_ERROR.SUCCESS.getValue();
	}
	
	/**
	 * Creates one DetectedTableColumn for each of the first nColCount native columns, so pColumns
	 * must have at least that many entries.
	 */
	public static void convertDetectedHeadersToManaged(DETECTEDTABLEHEADERStruct pOldHead, DetectedTableHeader newHeader)
	{
		newHeader.setBounds(pOldHead.bounds);
		newHeader.setConfidence(pOldHead.nConfidence);
		newHeader.setColumnCount(pOldHead.nColCount);
		newHeader.setColumns(new ArrayList<DetectedTableColumn>());
		for (int colIndex = 0; colIndex < pOldHead.nColCount; ++colIndex)
		{
			DetectedTableColumn newCol = new DetectedTableColumn();
			newCol.setWordBounds(pOldHead.pColumns[colIndex].rcWordBounds);
			newCol.setWordCount(pOldHead.pColumns[colIndex].nWordCount);
			newCol.setEstimatedBounds(pOldHead.pColumns[colIndex].bEstimatedBounds);
			newCol.setLeftEdge(pOldHead.pColumns[colIndex].nLeftEdge);
			newCol.setRightEdge(pOldHead.pColumns[colIndex].nRightEdge);
			newHeader.getColumns().add(newCol);
		}
	}
	
	/**
	 * Same as the command's column conversion, but writes only extractedBounds and takes the OCR
	 * words as a plain list.
	 */
	public static void convertColumnToManaged(ExtractedTableColumn colNew, TABLEHEADERCOLUMN colOld, List<AttributeOcrWord> pOcrWords, int OcrWordCount, boolean bUseOcr)
    {
        colNew.userDefinedLeftRatio = 0;
        colNew.userDefinedRightRatio = 0;
        // Only extractedBounds is written here, so the OCR containment test below uses it.
        colNew.extractedBounds = colOld.bounds.clone();
        colNew.wordCount = colOld.nWordsCount;
        if (colOld.nWordsCount > 0)
            colNew.wordsBounds = colOld.rcWordBounds.clone();

        // When bUseOcr is false, the count stays 0 and ocrValues is left unassigned.
        colNew.ocrWordCount = 0;
        if (bUseOcr)
        {
            int nWordIter;
            for (nWordIter = 0; nWordIter < OcrWordCount; ++nWordIter)
            {
                if (doesParentRectCointainChildRect(colNew.extractedBounds, pOcrWords.get(nWordIter).Bounds))
                    ++colNew.ocrWordCount;
            }

            colNew.ocrValues = new java.util.ArrayList<AttributeOcrWord>();
            for (nWordIter = 0; nWordIter < OcrWordCount; ++nWordIter)
            {
                if (doesParentRectCointainChildRect(colNew.extractedBounds, pOcrWords.get(nWordIter).Bounds))
                {
                    colNew.ocrValues.add(pOcrWords.get(nWordIter));
                }
            }
        }

        colNew.widthRatioToOriginal = colOld.dWidthRatioToOriginal;
        colNew.heightRatioToOriginal = colOld.dHeightRatioToOriginal;
        colNew.nextColumnRatio = colOld.dNextColumnRatio;
        colNew.prevColumnRatio = colOld.dPrevColumnRatio;
        colNew.topWordRatio = colOld.dTopWordRatio;
        colNew.leftWordRatio = colOld.dLeftWordRatio;
        colNew.bottomWordRatio = colOld.dBottomWordRatio;
        colNew.rightWordRatio = colOld.dRightWordRatio;
        colNew.leftColEdgeRatio = colOld.dLeftColEdgeRatio;
        colNew.rightColEdgeRatio = colOld.dRightColEdgeRatio;
        colNew.isNoisy = colOld.bIsNoisy;
        colNew.isCapitalLetterWords = colOld.bIsCapitalLetterWords;
        colNew.estimatedBounds = colOld.bEstimatedBounds;
        colNew.verticalLinesDetected = colOld.bVerticalLinesDetected;
    }
	
	/**
	 * Unlike the command's version, this sets only extractedBounds on the header and its columns.
	 * It also builds LeadRectCollection instances for the lines and words.
	 */
	public static void convertHeaderToManaged(ExtractedTableHeader newHeader, TABLEHEADER oldHeader, List<AttributeOcrWord> pOcrWords, int OcrWordCount)
    {
        newHeader.extractedBounds = oldHeader.bounds.clone();
        newHeader.tableColumns = new ArrayList<ExtractedTableColumn>();
        for (int colIndex = 0; colIndex < oldHeader.nTableColumnsCount; ++colIndex)
        {
            ExtractedTableColumn newCol = new ExtractedTableColumn();
            convertColumnToManaged(newCol, oldHeader.pTableColumns[colIndex], pOcrWords, OcrWordCount, !oldHeader.bInverted);
            newHeader.tableColumns.add(newCol);
        }
        newHeader.tableColumnsCount = oldHeader.nTableColumnsCount;
        // For example, a first column extracted right edge of 120 and a last column left edge of
        // 500 give 380. The header needs at least one column, or get throws.
        newHeader.userDefinedRatioBase = newHeader.tableColumns.get(newHeader.tableColumnsCount - 1).extractedBounds.getLeft() - newHeader.tableColumns.get(0).extractedBounds.getRight();
        newHeader.linesBounds = new LeadRectCollection();
        for (int lineIndex = 0; lineIndex < oldHeader.nLinesCount; ++lineIndex)
            newHeader.linesBounds.add(oldHeader.pLinesBounds[lineIndex]);
        newHeader.linesCount = oldHeader.nLinesCount;
        newHeader.wordsCount = oldHeader.nWordsCount;
        if (oldHeader.nWordsCount != 0)
        {
            newHeader.wordsBounds = new LeadRectCollection();
            for (int wordIndex = 0; wordIndex < oldHeader.nWordsCount; ++wordIndex)
                newHeader.wordsBounds.add(oldHeader.pWordsBounds[wordIndex].clone());
        }
        newHeader.singleLineHeader = oldHeader.bSingleLineHeader;
        newHeader.inverted = oldHeader.bInverted;
        newHeader.textAlignment =  oldHeader.nTextAlignment;
        newHeader.upperHorizontalLine = oldHeader.nUpperHorizontalLine;
        newHeader.lowerHorizontalLine = oldHeader.nLowerHorizontalLine;
        newHeader.bitmapHeight = oldHeader.nBitmapHeight;
        newHeader.bitmapWidth = oldHeader.nBitmapWidth;
        newHeader.startCellIndex = oldHeader.nStartCellIndex;
        newHeader.endCellIndex = oldHeader.nEndCellIndex;
    }
	
	public static void convertIDToManaged(NATIVETABLEID c_ID, TableID net_ID)
    {
        String[] pExtractedIDs = c_ID.pExtractedTableID;
        // uIdCount decides how many entries are read, so pExtractedTableID must have at least that
        // many.
        int nIdCount = c_ID.uIdCount;
        net_ID.ID = new java.util.ArrayList<String>();
        // native IDs are added in their order, as convertIDToUnmanaged writes them back
        for (int nIDIndex = 0; nIDIndex < nIdCount; ++nIDIndex)
            net_ID.ID.add(pExtractedIDs[nIDIndex]);
    }
	
    /**
     * The IDs are written in list order, the order convertIDToManaged reads them in.
     */
    public static int convertIDToUnmanaged(NATIVETABLEID c_ID, TableID net_ID)
    {
        // pCountPerID holds each ID's length in characters. For example, the IDs AB12 and X give a
        // uIdCount of 2 and pCountPerID {4, 1}.
        c_ID.uIdCount = net_ID.ID.size();
        c_ID.pExtractedTableID = new String[net_ID.ID.size()];
        c_ID.pCountPerID = new int[net_ID.ID.size()];
        for (int nIDIndex = 0; nIDIndex < net_ID.ID.size(); nIDIndex++)
        {
            c_ID.pExtractedTableID[nIDIndex] = net_ID.ID.get(nIDIndex);
            c_ID.pCountPerID[nIDIndex] = net_ID.ID.get(nIDIndex).length();
            
        }
        // Success is the only result this method returns.
        return L_ERROR.SUCCESS.getValue();
    }

	
}

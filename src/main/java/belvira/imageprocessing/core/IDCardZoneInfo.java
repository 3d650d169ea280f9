/*
 * Records one text zone's rectangles, character and blob counts, height statistics and outline
 * polygon, all in public fields.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;
import belvira.LeadRect;

class IDCardZoneInfo {
	public IDCardZoneInfo() {
	}

	public LeadRect _mainRC = new LeadRect();
	public LeadRect _mainRCExcludeOddCharsHeights = new LeadRect();
	public int _charsCount = 0;
	public int _estimatedCharsNumbers_plusMerged = 0;
	public int _mergedLettersCount = 0;
	public int _disconnectedLettersCount = 0;
	public int _allBlobsCount = 0;
	public boolean _isDeleted = false;
	public boolean _overlapedZone = false;
	/**
	 * Both arrays stay null until IDCardBlobsResults.initZoneInfo sizes them from positive counts,
	 * and _charsCount and _polygonPointSCount hold their lengths.
	 */
	public IDCardCharInfo[] _charsRects = null;
	public LeadPoint[] _mainPolygon = null;
	public int _polygonPointSCount = 0;

	public int _verticalShift = 0;
	public int _minH = 0;
	public int _maxH = 0;
	public float _oneCharsHightRatio = 0;
	public int _charsCountAroundMedian = 0;
	public int _medianCharHeights = 0;
	public int _oddCharsHeight = 0;
	
}

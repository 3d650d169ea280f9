/*
 * Holds per-zone results as arrays that are sized before they are filled. initResults allocates
 * one IDCardZoneInfo per zone, and initZoneInfo then sizes each zone's character and polygon
 * arrays. The getters and setPolygonPoint work only within the recorded counts and return null or
 * do nothing for any index outside them.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;

class IDCardBlobsResults
{
	public IDCardZoneInfo[] _outRC = null;
	public int _outRCCount;
	public boolean _needDeskew;
	public boolean _isRotated;
	public float _deskewRatio;

	public IDCardBlobsResults()
	{
		_outRC = null;
		_outRCCount = 0;

		_needDeskew = false;
		_isRotated = false;

		_deskewRatio = 0.0f;
	}

	public void initResults(int zoneCount)
	{
		_outRCCount = zoneCount;
		// With a count of zero or less, _outRC keeps its old value while _outRCCount takes the new
		// one. Every later range check then rejects all indices: with a count of 0, the test
		// zoneIndex < 0 never holds.
		if(_outRCCount > 0)
		{
			_outRC = new IDCardZoneInfo[_outRCCount];
			for (int i = 0; i < zoneCount; ++i)
			{
				_outRC[i] = new IDCardZoneInfo();
			}
		}
	}

	public void initZoneInfo(int zoneIndex, int charsCount, int polygonCount)
	{
		// An out-of-range zoneIndex is ignored silently, so initResults must run first.
		if (zoneIndex >= 0 && zoneIndex < _outRCCount)
		{
			_outRC[zoneIndex]._charsCount = charsCount;
			_outRC[zoneIndex]._polygonPointSCount = polygonCount;

			if (charsCount > 0)
			{
				_outRC[zoneIndex]._charsRects = new IDCardCharInfo[charsCount];
				for (int i = 0; i < charsCount; ++i)
				{
					_outRC[zoneIndex]._charsRects[i] = new IDCardCharInfo();
				}
			}

			if (polygonCount > 0)
			{
				_outRC[zoneIndex]._mainPolygon = new LeadPoint[polygonCount];
				for (int i = 0; i < polygonCount; ++i)
				{
					_outRC[zoneIndex]._mainPolygon[i] = new LeadPoint();
				}
			}
		}
	}

	public IDCardZoneInfo getCardZoneInfo(int zoneIndex)
	{
		if (zoneIndex >= 0 && zoneIndex < _outRCCount)
			return _outRC[zoneIndex];

		return null;
	}

	public IDCardCharInfo getCardCharInfo(int zoneIndex, int charIndex)
	{
		if (zoneIndex >= 0 && zoneIndex < _outRCCount)
		{
			// charIndex is checked against _charsCount, which initZoneInfo set together with the
			// array.
			if (charIndex >= 0 && charIndex < _outRC[zoneIndex]._charsCount)
				return _outRC[zoneIndex]._charsRects[charIndex];
			return null;
		}
		return null;
	}

	public void setPolygonPoint(int zoneIndex, int pointIndex, int x, int y)
	{
		if (zoneIndex >= 0 && zoneIndex < _outRCCount)
		{
			if (pointIndex >= 0 && pointIndex < _outRC[zoneIndex]._polygonPointSCount)
				_outRC[zoneIndex]._mainPolygon[pointIndex] = new LeadPoint(x, y);
		}
	}
}

package belvira.imageprocessing.core;

import belvira.LeadPoint;

/** Holds the results of the WatershedSegmentation command */
class WatershedPoints {

	LeadPoint[][] _points = null;
	int[] _lengths = null;
	int _size = 0;

	public WatershedPoints(int size){
		_size = size;
		
		// With size zero or less the arrays stay null, and every index is rejected as out of
		// range.
		if (size > 0)
		{
			_lengths = new int[size];
			_points = new LeadPoint[size][];
		}
	}

	/** The array containing the number of points in each list */
	public int[] getLengths(){
		return _lengths;
	}
	
	public LeadPoint[] getPoints(int index){
		
		if ((index < 0) || (index >= _size))
		{
			return null;
		}

        return _points[index];

	}

	public void setPoints(int index, LeadPoint[] points){
		
		if ((index < 0) || (index >= _size))
		{
			return;
		}
		
		// points must not be null; each point is cloned so that later changes by the caller do not
		// reach these results.
		int len = points.length;

		_points[index] = new LeadPoint[len];
		_lengths[index] = len;

		for(int i = 0; i < len; i++)
			_points[index][i] = points[i].clone();

	}
}

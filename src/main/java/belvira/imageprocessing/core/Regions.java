/*
 * Record of one object: its centre point, bounding rectangle, size, width, height and an examined
 * flag. The constructor sets all of them, and they stay package-visible.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;
import belvira.LeadRect;

class Regions {

	LeadPoint ObjectCenter;
	LeadRect ObjectBoundries;
	int ObjectSize;
	int ObjectWidth;
	int ObjectHeight;
	boolean Examined;

	public Regions(LeadPoint objCenter, LeadRect objBoundries, int objSize,
			int objWidth, int objHeight, boolean examined) {
		ObjectCenter = objCenter;
		ObjectBoundries = objBoundries;
		ObjectSize = objSize;
		ObjectWidth = objWidth;
		ObjectHeight = objHeight;
		Examined = examined;
	}

}

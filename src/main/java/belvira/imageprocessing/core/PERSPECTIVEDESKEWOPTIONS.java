/*
 * Options block for the perspective deskew call: a flag and four corner points, allocated up front
 * and never null.
 */
package belvira.imageprocessing.core;

import belvira.LeadPoint;

class PERSPECTIVEDESKEWOPTIONS {
	 public boolean bDonotProcessBitmap;
	 public LeadPoint ptCorners0 = new LeadPoint();
	 public LeadPoint ptCorners1 = new LeadPoint();
	 public LeadPoint ptCorners2 = new LeadPoint();
	 public LeadPoint ptCorners3 = new LeadPoint();
}

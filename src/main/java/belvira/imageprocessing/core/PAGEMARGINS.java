/*
 * Plain holder for four integer margins: top, bottom, left and right.
 */
package belvira.imageprocessing.core;

class PAGEMARGINS {
	public int uTopMargin;
	public int uBottomMargin;
	public int uLeftMargin;
	public int uRightMargin;
	
}

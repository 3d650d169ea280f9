/*
 * Holds an array of Regions with its count, inversion flag and ratios.
 */
package belvira.imageprocessing.core;

class MasterRegions {
	Regions[] ppRegions;
	int RegionsCount;
	boolean IsInverted;
	double OffsetRatio;
	double[] OriginalRectRatios = new double[4];
}

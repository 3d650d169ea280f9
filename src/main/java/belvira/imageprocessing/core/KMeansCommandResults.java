package belvira.imageprocessing.core;

// In order to get the results for the Kmeans we need a class to hold the pointer here
class KMeansCommandResults {
	/**
	 * Holds the cluster centers returned by the native k-means call.
	 */
	public int[] _outCenters;
}

/*
 * Parameter holder for the native Sauvola call, carrying window size, K factor and R factor.
 */
package belvira.imageprocessing.core;

class SauvolaBinarizeClass {
	public int _nWSize;
	public double _dKFactor;
	public int _nRFactor;

	public SauvolaBinarizeClass() {
		_nWSize = 0;
		_dKFactor = 0.0;
		_nRFactor = 0;
	}
}

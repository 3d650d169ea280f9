/*
 * Binarizes an image with the Sauvola method. The three settings are copied into a fresh
 * SauvolaBinarizeClass on each run and passed with the bitmap to the native call, whose result
 * code is returned. The image data is flagged as changed whether the call succeeds, fails or
 * throws.
 */
package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class SauvolaBinarizeCommand extends RasterCommand {

	public double getKFactor() {
		return _kFactor;
	}
	public void setKFactor(double value) {
		_kFactor = value;
	}
	public int getWindowSize() {
		return _windowSize;
	}
	public void setWindowSize(int value) {
		_windowSize = value;
	}
	public int getRFactor() {
		return _rFactor;
	}
	public void setRFactor(int value) {
		_rFactor = value;
	}

	private double _kFactor;
	private int _windowSize;
	private int _rFactor;

	public SauvolaBinarizeCommand() {
		_kFactor = 0.35;
		_windowSize = 7;
		_rFactor = 128;
	}

	@Override
	public  String toString() {
		return "Sauvola Binarize Command";
	}

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			// The parameter object is built at run time, so setter changes made before a run take
			// effect.
			SauvolaBinarizeClass sb = new SauvolaBinarizeClass();
			sb._nWSize = this._windowSize;
			sb._dKFactor = this._kFactor;
			sb._nRFactor = this._rFactor;
			return ltimgcor.SauvolaBinarize(bitmap, sb, 0);
		} finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
	}  
}

package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.RasterRegion;
import belvira.imageprocessing.RasterCommand;

public class RakeRemoveCommand extends RasterCommand {

	private int _minLength;
	private int _maxWidth;
	private int _minWallHeight;
	private int _maxWallPercent;
	private int _maxSideteethLength;
	private int _maxMidteethLength;
	private int _teethSpacing;
	private int _gaps;
	private int _variance;
	
	private boolean _autoFilter;
	
	/**
	 *  Constructor
	 */
	public RakeRemoveCommand() {
		_minLength = 50;
		_maxWidth = 3;
		_minWallHeight = 10;
		_maxWallPercent = 25;
		_maxSideteethLength = 60;
		_maxMidteethLength = 50;
		_teethSpacing = 5;
		_gaps = 1;
		_variance = 1;
		_autoFilter = false;		
	}
	
	/**
	 *  Constructor
	 *
	 * @param minLength minimum horizontal run length of Rake tooth
	 * @param maxWidth maximum width of a rake tooth
	 * @param minWallHeight minimum required height of wall
	 * @param maxWallPercent maximum percent of rows that are filled in a wall
	 * @param maxSideteethLength maximum length of side teeth
	 * @param maxMidteethLength maximum length of middle teeth
	 * @param teethSpacing spacing between teeth
	 * @param gaps number of allowed consecutive gaps in a tooth
	 * @param variance allowed mismatch between expected and received teeth spacing
	 * @param autoFilter automatic filtering flag
	 */
	public RakeRemoveCommand(int minLength, int maxWidth, int minWallHeight, int maxWallPercent, int maxSideteethLength, int maxMidteethLength, int teethSpacing, int gaps, int variance, boolean autoFilter) {
		_minLength = minLength;
		_maxWidth = maxWidth;
		_minWallHeight = minWallHeight;
		_maxWallPercent = maxWallPercent;
		_maxSideteethLength = maxSideteethLength;
		_maxMidteethLength = maxMidteethLength;
		_teethSpacing = teethSpacing;
		_gaps = gaps;		
		_variance = variance;
		_autoFilter = autoFilter;				
	}
	
	/**
     * minimum horizontal run length of rake tooth
     * @return minimum length
     */
	public int getMinLength() {
		return _minLength;
	}
	/**
     * minimum horizontal run length of rake tooth
     * @param minLength sets minimum length
     */
	public void setMinLength(int minLength) {
		_minLength = minLength;
	}
	

	/**
     * maximum width of rake tooth
     * @return maximum width of rake tooth
     */
	public int getMaxWidth() {
		return _maxWidth;
	}
	/**
     * maximum width of rake tooth
     * @param maxWidth sets maximum width
     */
	public void setMaxWidth(int maxWidth) {
		_maxWidth = maxWidth;
	}

	
	/**
     * minimum required height of wall
     * @return minimum required height of wall
     */
	public int getMinWallHeight() {
		return _minWallHeight;
	}
	/**
     * minimum required height of wall
     * @param minWallHeight sets minimum height
     */
	public void setMinWallHeight(int minWallHeight) {
		_minWallHeight = minWallHeight;
	}
	

	/**
     * maximum percent of rows that are filled in a wall
     * @return maximum percent of rows
     */
	public int getMaxWallPercent() {
		return _maxWallPercent;
	}
	/**
     * maximum percent of rows that are filled in a wall
     * @param maxWallPercent sets maximum percent
     */
	public void setMaxWallPercent(int maxWallPercent) {
		_maxWallPercent = maxWallPercent;
	}

	/**
     * maximum length of side teeth
     * @return maximum length of side teeth
     */
	public int getMaxSideteethLength() {
		return _maxSideteethLength;
	}
	/**
     * maximum length of side teeth
     * @param maxSideteethLength sets maximum length of side teeth
     */
	public void setMaxSideteethLength(int maxSideteethLength) {
		_maxSideteethLength = maxSideteethLength;
	}
	
	
	/**
     * maximum length of middle teeth
     * @return maximum length of middle teeth
     */
	public int getMaxMidteethLength() {
		return _maxMidteethLength;
	}
	
	/**
     * maximum length of middle teeth
     * @param maxMidteethLength sets maximum length of middle teeth
     */
	public void setMaxMidteethLength(int maxMidteethLength) {
		_maxMidteethLength = maxMidteethLength;
	}
	
	/**
     * spacing between teeth
     * @return spacing between teeth
     */
	public int getTeethSpacing() {
		return _teethSpacing;
	}
	
	/**
     * spacing between teeth
     * @param teethSpacing spacing between teeth
     */
	public void setTeethSpacing(int teethSpacing) {
		_teethSpacing = teethSpacing;
	}

	/**
     * number of allowed consecutive gaps in a tooth
     * @return number of allowed consecutive gaps
     */
	public int getGaps() {
		return _gaps;
	}
	
	/**
     * number of allowed consecutive gaps in a tooth
     * @param gaps sets number of allowed consecutive gaps
     */
	public void setGaps(int gaps) {
		_gaps = gaps;
	}
	
	/**
     * allowed mismatch between expected and received teeth spacing
     * @return allowed mismatch value
     */
	public int getVariance() {
		return _variance;
	}
	
	/**
     * allowed mismatch between expected and received teeth spacing
     * @param variance sets allowed mismatch value
     */
	public void setVariance(int variance) {
		_variance = variance;	
	}
	
	/**
     * automatic filtering flag
     * @return autoFilter flag
     */
	public boolean getAutoFilter() {
		return _autoFilter;
	}
	
	/**
     * automatic filtering flag
     * @param autoFilter sets autoFilter flag
     */
	public void setAutoFilter(boolean autoFilter) {
		_autoFilter = autoFilter;	
	}
	
	/**
	 * The count is kept in step with the list so that runCommand can tell the native call whether
	 * any listener exists.
	 */
	private List<RakeRemoveCommandListener> _rakeRemove = new ArrayList<RakeRemoveCommandListener>();
	private int _rakeRemoveListenerCount;
	
	/**
	 * A listener already present is ignored, so adding it twice does not inflate the count or
	 * deliver events twice.
	 */
	public void addRakeRemoveListener(RakeRemoveCommandListener listener) {

		if (!_rakeRemove.contains(listener)) {
			_rakeRemove.add(listener);
			_rakeRemoveListenerCount++;
		}
	}

	/**
	 * Removing a listener that was never added leaves the count unchanged, so it cannot go below
	 * zero.
	 */
	public void removeRakeRemoveListener(RakeRemoveCommandListener listener) {

		if (_rakeRemove.contains(listener)) {
			_rakeRemove.remove(listener);
			_rakeRemoveListenerCount--;
		}
	}

	private void raiseRakeRemoveListener(RakeRemoveCommandEvent e) {
		for (RakeRemoveCommandListener listener : _rakeRemove) {
			listener.onRakeRemoveEvent(e);
		}
	}
	
	
	public String toString() {
		return "Rake Remove";
	}
	
	/**
	 * Called back from the native code once for each detected rake. The return value tells the
	 * native side how to treat that rake: the event starts as REMOVE, and listeners may change its
	 * status.
	 */
	final int DoCallback(long hRgn, int nLength)
	{	
		RasterRegion region = null;  
	 
		// A zero handle means no region was supplied, so listeners get a null region.
		if (hRgn != 0)
		{
			// The region wraps the native handle; the false argument is passed through to
			// RasterRegion unchanged.
			region = new RasterRegion(hRgn, false);
		}

		RakeRemoveCommandEvent args = new RakeRemoveCommandEvent(this, region, nLength);
		raiseRakeRemoveListener(args);

		return args.getStatus().getValue();
	}
	
	/**
	 * The parameters are copied into a fresh structure on every run, so changing a setter only
	 * affects later runs.
	 */
	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {		
		
		try {
			RakeRemoveStruct RakeRemoveStruct = new RakeRemoveStruct();			
			boolean bAuto = getAutoFilter();
			RakeRemoveStruct.nMinLength = getMinLength();
			RakeRemoveStruct.nMaxWidth = getMaxWidth();
			RakeRemoveStruct.nMinWallHeight = getMinWallHeight();
			RakeRemoveStruct.nMaxWallPercent = getMaxWallPercent();
			RakeRemoveStruct.nMaxSideteethLength = getMaxSideteethLength();
			RakeRemoveStruct.nMaxMidteethLength = getMaxMidteethLength();
			RakeRemoveStruct.nTeethSpacing = getTeethSpacing();
			RakeRemoveStruct.nGaps = getGaps();
			RakeRemoveStruct.nVariance = getVariance();
			// This object is passed only when listeners are registered, so without any the native
			// side gets null and makes no callbacks.
			return ltimgcor.RakeRemoveBitmap(bitmap, bAuto, RakeRemoveStruct, null,  _rakeRemoveListenerCount > 0 ? this : null, 0);
		} finally {
			image.updateCurrentBitmapHandle();
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}
		
	}

}

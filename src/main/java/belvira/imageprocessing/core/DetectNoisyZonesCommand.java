package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**
 * This class contains the command used to detect noisy zones in a form 
 * processing task.
 * 
 *
 */
public class DetectNoisyZonesCommand extends RasterCommand {
	private List<LeadRect> _zones = null;	
	private List<Boolean> _noisyZones = null;
	

	/**
	 * Gets the list of template zones.
	 * 
	 */
	public List<LeadRect> getZones() {
		return _zones;
	}	
	
	/**
	 * Sets the list of template zones.
	 * 
	 */
	public void setZones(List<LeadRect> value) {
		_zones = value;
	}	
	
	/**
	 * Gets the list of flags telling which template zones are noisy.
	 * 
	 */ 
	public List<Boolean> getNoisyZones() {
		return _noisyZones;
	}
	
	@Override
	public String toString() {
		return "Detect Noisy Zones Command";
	}
	

	@Override
	protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
		try {
			LeadRect[] zones = null;
			// Zones must be set before running; a null list fails here, and an empty list sends a
			// count of zero.
			int count = _zones.size();
			boolean[] isNoisy = new boolean[count];
			
			zones = new LeadRect[count];
			// The array is sized first so toArray fills it in place, keeping order aligned with
			// the noisy flags.
			_zones.toArray(zones);
			
			
			int ret = ltimgcor.DetectNoisyFields(bitmap, zones, count, isNoisy);
			// Flags are rebuilt only on success; on failure the previous list, or null, remains.
			if (ret == L_ERROR.SUCCESS.getValue()) {
				_noisyZones = new ArrayList<Boolean>();
				// Flag i matches zone i in the list given to setZones.
				for (int i = 0; i < count; i++) {
					_noisyZones.add(Boolean.valueOf(isNoisy[i]));
				}
			}
			
			return ret;
		} finally {
			changedFlags[0] |= RasterImageChangedFlags.DATA;
		}		
	}
}

package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;

/**
 * Holds information about a Intellegent layout anaysis text zone.
 *
 * 
 */
public class LeadZoneTextData {

	private List<LeadRect> _textLines;

	public List<LeadRect> getTextLines() {
		return _textLines;
	}

	/**
	 * Starts with an empty, mutable list of line rectangles. Callers add to it through the getter.
	 */
	public LeadZoneTextData() {
		_textLines = new ArrayList<LeadRect>();
	}
}

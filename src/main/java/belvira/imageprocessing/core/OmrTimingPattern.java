/*
 * Groups two rectangle arrays, one for the left and one for the right.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class OmrTimingPattern {

	LeadRect []leftPattern;
	LeadRect []rightPattern;
}

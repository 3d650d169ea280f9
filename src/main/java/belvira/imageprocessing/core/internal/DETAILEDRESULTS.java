/*
 * Wraps one NATIVETABLEID, created empty with each instance.
 */
package belvira.imageprocessing.core.internal;

class DETAILEDRESULTS {

	public DETAILEDRESULTS() {
	}

	public NATIVETABLEID ExtractedTableID = new NATIVETABLEID();
}

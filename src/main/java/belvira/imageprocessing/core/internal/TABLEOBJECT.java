/*
 * Holds one table object's rectangle, which the constructor allocates.
 */
package belvira.imageprocessing.core.internal;

import belvira.LeadRect;

class TABLEOBJECT {
	// Object rectangle.
	public LeadRect rcBounds;

	public TABLEOBJECT()
	{
		this.rcBounds = new LeadRect();
	}
}

/*
 * Holds one recognized word as public fields: its bounding rectangle, text, baseline start and end
 * points, and two integer values.
 */
package belvira.imageprocessing.core.internal;

import belvira.LeadPoint;
import belvira.LeadRect;

public class AttributeOcrWord {
	public LeadRect Bounds = new LeadRect();
	public String Value;
	public LeadPoint ActualBaseStartPoint = new LeadPoint();
	public LeadPoint ActualBaseEndPoint = new LeadPoint();
	public int LastCharacterPositionFlag;
	public int stringLength;
}

/*
 * Holds one candidate area as public fields: bounds, effective bounds, an integer type and a
 * confidence, all set by the constructor.
 */
package belvira.imageprocessing.core;

import belvira.LeadRect;

class BARCODE_CANDIDATE_AREA 
{
	public BARCODE_CANDIDATE_AREA(LeadRect bounds, LeadRect effbounds, int type, double confidence) {
		Bounds = bounds;
		EffectiveBounds = effbounds;
		Type = type;		
		Confidence = confidence;		

	}
    /**
     * The default LeadRect made here is replaced by the constructor, whose body runs after field
     * initializers.
     */
    public LeadRect Bounds = new LeadRect();
    
    public LeadRect EffectiveBounds = new LeadRect();
    
    public int Type;
    
    public double Confidence;	
}

package belvira.imageprocessing.core.internal;

import belvira.LeadPoint;

class TABLEOCRWORD {
    /**
     * All nested objects are created here, while pValue stays null until conversion sets it.
     */
    public TABLEOCRWORD()
    {
    	this.TableObj = new TABLEOBJECT();
    	this.ptActualBaseStartPoint = new LeadPoint();
    	this.ptActualBaseEndPoint = new LeadPoint();
    }
    
    //The table object holding the word bounds.
    public TABLEOBJECT TableObj;

    //Flag describing the position of the last character in the word.
    public int uLastCharacterPositionFlag;

    //String that contains the text of the OCR word.
    public String pValue;

    //Integer value that contains the number of characters in pValue string.
    public int nValueSize; 

    //The actual start position of the OCR word baseline in the original bitmap.
    public LeadPoint ptActualBaseStartPoint;

    //The actual end position of the OCR word baseline in the original bitmap.
    public LeadPoint ptActualBaseEndPoint;
}

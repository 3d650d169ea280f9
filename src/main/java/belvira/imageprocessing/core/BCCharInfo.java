package belvira.imageprocessing.core;

import belvira.LeadRect;

///<summary>
 ///The class that represents an information for a character in the zone
 ///</summary>
 public class BCCharInfo {
	     /// <summary>
     /// The type of the character
     /// </summary>
     private BCTextLineQuality _type = BCTextLineQuality.NORMAL;

     ///<summary>
     /// The bounding rectangle of the character
     ///</summary>
     private LeadRect _bounds = LeadRect.getEmpty();

     /**
      * A new instance starts as NORMAL with empty bounds.
      */
     public BCCharInfo() {}
    
	 /// <summary>
     /// The type of the character
     /// </summary>
    public BCTextLineQuality getType() {
         return _type;
     }
     /**
      * Any value is stored as given, including null; no check is made here.
      */
     public void setType(BCTextLineQuality value) {
         _type = value;
      }
     ///<summary>
     /// The bounding rectangle of the character
     /// </summary>
     public LeadRect getBounds() {
         return _bounds;
     }
     /**
      * The rectangle is kept by reference, not copied.
      */
     public void setBounds(LeadRect value) {
         _bounds = value;
     }
 }

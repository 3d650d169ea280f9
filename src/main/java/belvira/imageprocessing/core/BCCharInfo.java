package belvira.imageprocessing.core;

import belvira.LeadRect;

 /** The class that represents an information for a character in the zone */
 public class BCCharInfo {
     /** The type of the character */
     private BCTextLineQuality _type = BCTextLineQuality.NORMAL;

     /** The bounding rectangle of the character */
     private LeadRect _bounds = LeadRect.getEmpty();

     /**
      * A new instance starts as NORMAL with empty bounds.
      */
     public BCCharInfo() {}
    
    /** The type of the character */
    public BCTextLineQuality getType() {
         return _type;
     }
     /**
      * Any value is stored as given, including null; no check is made here.
      */
     public void setType(BCTextLineQuality value) {
         _type = value;
      }
     /** The bounding rectangle of the character */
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

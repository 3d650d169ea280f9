/*
 * Runs business-card zoning on a bitmap through ltimgcor.BusinessCardZoning and turns the raw
 * results into BCZoneInfo objects holding BCCharInfo entries. Callers set the text height limits,
 * noise cleanup, ID-card and orientation options before running, and runCommand picks the zoning
 * flags from the ID-card and orientation settings. After a successful run the command also holds
 * the median text height, skew ratio, deskew-needed and rotated results, read back through its
 * getters. A failing call returns its code and leaves earlier zones and results in place. Every
 * run marks the image data as changed, even when it fails.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.L_ERROR;
import belvira.LeadPoint;
import belvira.LeadRect;
import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class BCZoningCommand extends RasterCommand {
	 /**
	  * Each successful run replaces this list's zones with the ones it found.
	  */
	 private List<BCZoneInfo> _fieldszones = new ArrayList<BCZoneInfo>();
     private boolean _cleanupinbetweennoises;
     /**
      * Both height limits default to -1 and are passed to the zoning call as they are.
      */
     private int  _mintxtheight = -1;
     private int _maxtxtheight = -1;
     private boolean _needDeskew;
     private boolean _idCard;
     private boolean _rotated;
     private boolean _ignoreOrientationAndDeskew;   
     private float _deskewRatio;
     private int  _medTextH;
     
     /** Determines the median text height */
     public int getMedianTextHeight() {
         return _medTextH;
     }

     
     /**
      * A value set here lasts only until the next successful run overwrites it.
      */
     public void setMedianTextHeight(int value) {
         _medTextH = value;
     }
     /** Determines whether the noises in between the letters are cleaned up */
     public boolean getCleanUpNoises() {
         return _cleanupinbetweennoises;
     }
     
     public void setCleanUpNoises(boolean value) {
    	 _cleanupinbetweennoises = value;
     }

     /** Determines the image orientation is properly set and no deskew is needed */

     public boolean getIgnoreOrientationAndDeskew() {
         return _ignoreOrientationAndDeskew;
     }
     public void setIgnoreOrientationAndDeskew(boolean value) {
         _ignoreOrientationAndDeskew = value;
     }

     /** The skew value */
     public float getDeskewRatio() {
         return _deskewRatio;
     }
     public void setDeskewRatio(float value) {
         _deskewRatio = value;
     }
     /** Determines the the deskew is needed */
     public boolean getNeedDeskew() {
         return _needDeskew;
     } 
    
     public void setNeedDeskew(boolean value) {
         _needDeskew = value;
     }
     /** Determines the minimum text height in the image */
    
     public int getMinTextHeight() {
         return _mintxtheight;
     }
     public void setMinTextHeight(int value) {
         _mintxtheight = value;
     }
     /** Determines the maximum text height in the image */
    
     public int getMaxTextHeight() {
         return _maxtxtheight;
     }
     public void setMaxTextHeight (int value) {
         _maxtxtheight = value;
     }
     /** Returns the zone information */
     public List<BCZoneInfo> getFieldsZones() {
         // Returns the live list, so a caller's reference sees the next successful run clear and
         // refill it.
         return _fieldszones;
     }
   
     public boolean getIDCard () {
         return _idCard;
     }
     public void setIDCard (boolean value) {
         _idCard = value;
     }
 
     public boolean isRotated() {
         return _rotated;
     }

     public void setIsRotated(boolean value) {
         _rotated = value;
     }
  
     public BCZoningCommand()
     {
    	 super();
         _cleanupinbetweennoises = false;
         _idCard = false;
         // With this default, non-ID-card runs skip orientation detection and report a median text
         // height of 0.
         _ignoreOrientationAndDeskew = true;

     }

     protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
         try {
        	 IDCardBlobsResults zoningRes = new IDCardBlobsResults();
        	 // One-element array used as an output slot; it is passed only in the
        	 // orientation-detecting branch, so other runs leave it at 0.
        	 int [] medTextH = new int []{0};
        	 int ret = L_ERROR.SUCCESS.getValue();
        	 // The ID-card setting takes precedence, and the orientation setting is consulted only
        	 // when it is off.
        	 if(!_idCard) {
        	    if(getIgnoreOrientationAndDeskew())
                    ret=ltimgcor.BusinessCardZoning(bitmap, _mintxtheight, _maxtxtheight, zoningRes, null, DefineConstants.DONOTDETECTORIENTATIONANDDESKEW,_cleanupinbetweennoises);
        	    else
                    ret=ltimgcor.BusinessCardZoning(bitmap, _mintxtheight, _maxtxtheight, zoningRes, medTextH, 0x00000000, _cleanupinbetweennoises);	
		     } else {    
                // ID-card runs request ID-card zones and get no median text height.
                ret=ltimgcor.BusinessCardZoning(bitmap, _mintxtheight, _maxtxtheight, zoningRes, null, DefineConstants.DETECTIDCARDZONES, _cleanupinbetweennoises);     
             }

        	 // Returning before the clear keeps the previous run's zones and results intact.
        	 if(ret != L_ERROR.SUCCESS.getValue())
        		 return ret;
        	 _fieldszones.clear();
        	 _medTextH= medTextH[0];
             _deskewRatio = zoningRes._deskewRatio;  //The skew
             _needDeskew = zoningRes._needDeskew;
             _rotated = zoningRes._isRotated;
             // Entries flagged as deleted are skipped, so the zone list can be shorter than
             // _outRCCount.
             for (int i =0; i< zoningRes._outRCCount; i++) {
            	 if(zoningRes._outRC[i]._isDeleted)
            		 continue;
            	 BCZoneInfo trc = new BCZoneInfo();
            	 trc.setBounds(LeadRect.fromLTRB( zoningRes._outRC[i]._mainRC.getLeft(),  zoningRes._outRC[i]._mainRC.getTop(),  zoningRes._outRC[i]._mainRC.getRight(),zoningRes._outRC[i]._mainRC.getBottom()));
            	 trc.setVerticalShift(zoningRes._outRC[i]._verticalShift);            	
            	 trc.setCharactersCount(zoningRes._outRC[i]._charsCount);
            	 trc.setBlobsCount(zoningRes._outRC[i]._allBlobsCount);
            	 trc.setEstimatedCharactersCount(zoningRes._outRC[i]._estimatedCharsNumbers_plusMerged);
            	 trc.setMergedLettersCount(zoningRes._outRC[i]._mergedLettersCount);
            	 trc.setDisconnectedLettersCount(zoningRes._outRC[i]._disconnectedLettersCount);
            	 int avrSW =0 , avrSWCount = 0;
            	 for (int j = 0; j< zoningRes._outRC[i]._charsCount; j++) {
                	  // Zero font widths are left out, so they neither count toward nor lower the
                	  // average.
                	  if(zoningRes._outRC[i]._charsRects[j]._fontWidth != 0) {
            	          avrSW += zoningRes._outRC[i]._charsRects[j]._fontWidth;
                          avrSWCount++;
                      }
            		 
            		 BCCharInfo Crc = new BCCharInfo();          		         	
                   	 Crc.setBounds(LeadRect.fromLTRB(zoningRes._outRC[i]._charsRects[j]._rc.getLeft(),  zoningRes._outRC[i]._charsRects[j]._rc.getTop(),  zoningRes._outRC[i]._charsRects[j]._rc.getRight(),zoningRes._outRC[i]._charsRects[j]._rc.getBottom()));
            		 // A status code matching none of the three constants leaves the character at
            		 // BCCharInfo's default NORMAL type.
            		 if(zoningRes._outRC[i]._charsRects[j]._status == BCTextLineQuality.NORMAL.getValue()) {
            		     Crc.setType(BCTextLineQuality.NORMAL); 
            		 } else if(zoningRes._outRC[i]._charsRects[j]._status == BCTextLineQuality.MERGED.getValue()) {
                          Crc.setType(BCTextLineQuality.MERGED); 
                     }else if(zoningRes._outRC[i]._charsRects[j]._status == BCTextLineQuality.DISCONNECTED.getValue()) {
                          Crc.setType(BCTextLineQuality.DISCONNECTED); 
                     }  		 	            		                      
            		 trc.getCharsZones().add(Crc);
            	 }
            	 
            	 trc.setStrokeWidth(0);
                 // A stroke width is kept only if at least half the characters (integer division)
                 // reported one; e.g. 5 characters need 2, and widths 7 and 9 give 16/2 = 8. The
                 // avrSWCount > 0 test stops a division by zero when 0 or 1 characters yield a
                 // threshold of 0.
                 if (avrSWCount>=zoningRes._outRC[i]._charsCount/2 && avrSWCount > 0)
                 { 
                     trc.setStrokeWidth(avrSW/avrSWCount);
                 }
                 // Polygon points are filled only for overlapped zones in ID-card runs; all other
                 // zones keep an empty polygon list.
                 if (_idCard && zoningRes._outRC[i]._overlapedZone) {
                     for (int k = 0; k< zoningRes._outRC[i]._polygonPointSCount; k++) {                         
                           trc.getPolygonPoints().add(new LeadPoint(zoningRes._outRC[i]._mainPolygon[k].getX(),  zoningRes._outRC[i]._mainPolygon[k].getY()));
                     }                  
                } 
            	   _fieldszones.add(trc);	 		
            	 
             }
         
             return ret; 
         }
         finally {
             // Set in finally, so the data flag is raised on success, on failure and when an
             // exception is thrown.
             changedFlags[0] |= RasterImageChangedFlags.DATA;
         }
     }
    
     @Override
     public String toString() {
         return "Business Card Zoning";
     }
 }

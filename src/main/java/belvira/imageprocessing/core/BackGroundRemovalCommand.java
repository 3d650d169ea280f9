/*
 * Runs ltimgcor.RemoveBackground on a bitmap with a single removal factor and returns that call's
 * result code unchanged.
 */
package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

public class BackGroundRemovalCommand extends RasterCommand {	 
     private int _bGRemovalFactor;         

       public BackGroundRemovalCommand() {
    	    super();
            // 700 is the factor used when none is given.
            _bGRemovalFactor = 700;

        }  
	    
        public BackGroundRemovalCommand(int RemovalFactor) {
        	super();
            _bGRemovalFactor = RemovalFactor;
     
        }         

        public int getBGRemovalFactor() {
            return _bGRemovalFactor;
        }
        public void setBGRemovalFactor(int removalFactor) {
            _bGRemovalFactor =  removalFactor;            
         }
    	@Override
        public String toString() {
            return "BackGround Removal Command";
         }       
	 
     @Override
     protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) {
        try {
               REMOVEBACKGROUNDINFO ParamInfo = new REMOVEBACKGROUNDINFO();
               ParamInfo.uBGRemovaleFactor = _bGRemovalFactor;
               // The factor is the only REMOVEBACKGROUNDINFO field set, and the flags argument is
               // 0.
               return ltimgcor.RemoveBackground(bitmap, ParamInfo,0);
          }
          finally {
              // Set in finally, so the image is marked changed even when the call fails or throws.
              changedFlags[0] |= RasterImageChangedFlags.DATA;
          }
      }	   
     
}

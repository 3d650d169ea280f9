package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/**  
*  <p>
* 
   Applies the Lambda-Connectedness filter to an image.
   
   To use the command 
   
   <li>Set the Lambda property.  
 
*  
*/  
public class LambdaConnectednessCommand extends RasterCommand 
{
	private int _lambda;
	
    
    /**
   	 * <b>Summary:</b> Creates a new instance of this class with a Lambda value of 5
  	*/
    public LambdaConnectednessCommand() {
        // The default lambda is 5, matching the documented default.
        _lambda = 5;
    }

    /**
   	 * <b>Summary:</b> Creates a new instance of this class to be used
     * @param Lambda The Lambda value. 
   	 */
    public LambdaConnectednessCommand(int Lambda) {
       // The value is stored as given; no range check is done here.
       _lambda = Lambda;
    }	

    /**
     * <b>Summary:</b> Gets the name of the command
     *
     * */
    public String toString() 
    {
        return "Lambda Connectedness Command"; 
    }

	/**
	 * <b>Summary:</b> Gets or sets the Lambda value, with a default value of 5.
	 * 
	 */
    public int getLambda() {
        return _lambda;
    }

    public void setLambda(int value) {
         _lambda = value;
    }
    
    

    /**
     * <b>Summary:</b> internal method to run the command
     * */
    protected int runCommand(RasterImage image, long bitmap, int[] changedFlags) 
    {
       
        try
        {
    		// The native result code is returned unchanged, and the data flag is still set by the
    		// finally block.
    		return ltimgcor.LambdaConnectedness(bitmap,_lambda);
        }
        finally 
        {
        	changedFlags[0] |= RasterImageChangedFlags.DATA;
        }
    }

	
}

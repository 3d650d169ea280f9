package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/** 
 Converts a signed image to unsigned format.
*/
public class ConvertSignedToUnsignedCommand extends RasterCommand {
	/**
	 Conversion type used by this command.
     */
    private ConvertSignedToUnsignedCommandType _type;

    /**
    
     Initializes a new instance of the ConvertSignedToUnsignedCommand class.
     Converts a signed image to unsigned format.
    
     <para>
     <b>See Also:</b> <b>{@link ltimgcor#ConvertBitmapSignedToUnsigned(long, int, int)}</b>.
     </para>
     <para><b>Functional Area:</b> {@link belvira.imageprocessing.core}</para>
    
     */
    public ConvertSignedToUnsignedCommand(){
        // Defaults to shifting the range only, so a command built without arguments still has a
        // type to pass to the native call.
        _type = ConvertSignedToUnsignedCommandType.SHIFT_RANGE_ONLY;
    }

    /**
    
     Initializes a new instance of the {@link ConvertSignedToUnsignedCommand} class.
     <para>
     <b>See Also:</b> <b>{@link ltimgcor#ConvertBitmapSignedToUnsigned(long, int, int)}</b>.
     </para>
    
     <param name="type">Conversion type.</param>
     */
    public ConvertSignedToUnsignedCommand(ConvertSignedToUnsignedCommandType type){
        _type = type;
    }

    /** <summary>
     Operation conversion type.
     </summary> */
    public ConvertSignedToUnsignedCommandType getType(){
        return _type;
    }

    /**
     * A null value is not rejected here; runCommand would then fail when it reads the type's
     * value.
     */
    public void setType(ConvertSignedToUnsignedCommandType value){
            _type = value;
    }

    @Override
    public String toString(){
        return "Convert Signed to Unsigned";
    }

    @Override
    protected int runCommand(RasterImage image, long bitmap, int [] changedFlags){
        try
        {
            // The trailing zero is passed as the third argument of the native conversion call.
            return ltimgcor.ConvertBitmapSignedToUnsigned(bitmap, _type.getValue(), 0);
        }
        finally
        {
            // Runs even when the native call fails or throws, so the image is always marked as
            // having changed data.
            changedFlags[0] |= RasterImageChangedFlags.DATA;
        }
    }
}

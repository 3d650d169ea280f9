package belvira.imageprocessing.core;

import belvira.RasterImage;
import belvira.RasterImageChangedFlags;
import belvira.imageprocessing.RasterCommand;

/** 
		 Converts an unsigned image to signed format.
		 */
		public class ConvertUnsignedToSignedCommand extends RasterCommand

		{
			
			/** Conversion type used by this command. */
			private ConvertUnsignedToSignedCommandType _type;

			/** 
			 Initializes a new instance of the {@link ConvertUnsignedToSignedCommand} class.		
			 Converts an unsigned image to signed format.
		    
			 <para>
			 <b>See Also:</b> : <b>{@link ltimgcor#ConvertBitmapUnsignedToSigned(long, int)}</b>.
			 </para>
			 <para><b>Functional Area:</b> {@link belvira.imageprocessing.core}</para>
		    
			 */
			public ConvertUnsignedToSignedCommand()

			{
				// Defaults to processing the range only, so a command built without arguments
				// still has a type to pass to the native call.
				_type = ConvertUnsignedToSignedCommandType.PROCESS_RANGE_ONLY;

			}

			/** 
			 Initializes a new instance of the {@link ConvertUnsignedToSignedCommand} class.
			 
			 <b>See Also:</b>: <b>{@link ltimgcor#ConvertBitmapUnsignedToSigned(long, int)}</b>.
		    
			 
			 <param name="type">
			 Conversion type.
			 </param>
			 */
			public ConvertUnsignedToSignedCommand(ConvertUnsignedToSignedCommandType type)

			{
				_type = type;
			}

			/** <summary>
			 Operation conversion type.
			 </summary> */
			public ConvertUnsignedToSignedCommandType getType()

			{
				return _type;
			}
			/**
			 * A null value is not rejected here; runCommand would then fail when it reads the
			 * type's value.
			 */
			public void setType(ConvertUnsignedToSignedCommandType value)

			{
					_type = value;
			}

			@Override
			public String toString()

			{
				return "Convert Unsigned to Signed";
			}

			/** {@inheritDoc}  */
			@Override
			protected int runCommand(RasterImage image, long bitmap, int [] changedFlags)

			{
				try

				{
					// The native result code is returned unchanged.
					return ltimgcor.ConvertBitmapUnsignedToSigned(bitmap, _type.getValue());
				}

				finally

				{
					// Runs even when the native call fails or throws, so the image is always
					// marked as having changed data.
					changedFlags[0] |= RasterImageChangedFlags.DATA;
				}
			}
		}

package belvira.imageprocessing.core;

import java.util.HashMap;

public final class DefineConstants {
	// Filter types for remove and add noise functions
	public static final int REMOVE_LINES = 0x0001; // Remove all horizontal and vertical lines

	// Color Channels
	public static final int CHANNEL_MASTER = 0;
	/**
	 * A plain enumeration 0 to 3, not bit flags; RED | GREEN equals BLUE.
	 */
	public static final int CHANNEL_RED = 1;
	public static final int CHANNEL_GREEN = 2;
	public static final int CHANNEL_BLUE = 3;

	// Halftone Pattern constants
	public static final int HT_PRINT = 0; // Change for print resolutions (size based on 16 x 16 matrix)
	public static final int HT_VIEW = 1;
	public static final int HT_RECT = 2; // Size based on user defined rect
	public static final int HT_CIRC = 3; // Filled half circle (good for newspapers printing)
	public static final int HT_ELLIPS = 4; // Ellipse (Good for newspaper pringing)
	public static final int HT_RAND = 5; // Random(Dithering)
	public static final int HT_LINEAR = 6;
	public static final int HT_USERDEF = 7; // Use User Defined pattern callback

	// FFT defines and typedefs
	public static final int FFT_FFT = 0x0001; // Perform FFT on source image
	public static final int FFT_IFFT = 0x0002; // Inverse FFT

	public static final int FFT_BLUE = 0x0010; // BLUE color plane
	public static final int FFT_GREEN = 0x0020; // GREEN color plane
	/**
	 * FFT_BLUE, FFT_GREEN, FFT_RED and FFT_GRAY are numbered choices inside the 0x00F0 nibble, not
	 * independent bits. FFT_RED (0x30) equals FFT_BLUE | FFT_GREEN, so mask with 0x00F0 and
	 * compare for equality; a bit test for FFT_BLUE would also match FFT_RED.
	 */
	public static final int FFT_RED = 0x0030; // RED color plane
	public static final int FFT_GRAY = 0x0040; // Gray scale FFT

	public static final int FFT_IFFT_MAG = 0x0100; // Return the magnitude image
	public static final int FFT_IFFT_PHS = 0x0200; // Return the phase image
	/**
	 * FFT_IFFT_BOTH is exactly FFT_IFFT_MAG | FFT_IFFT_PHS, so OR-ing the two separate flags gives
	 * the same request as this value.
	 */
	public static final int FFT_IFFT_BOTH = 0x0300; // Return the magnitude and phase image

	public static final int FFT_IFFT_CLIP = 0x1000; // Clips the result
	public static final int FFT_IFFT_SCL = 0x2000; // Scales the result

	/**
	 * The DFT values repeat the FFT layout bit for bit: operation in the low nibble, plane in
	 * 0x00F0, output in 0x0F00, and post-processing in 0xF000. The DFT_ALL and DFT_RANGE bits then
	 * sit above that.
	 */
	public static final int DFT_DFT = 0x0001; // Perform DFT on source image
	public static final int DFT_IDFT = 0x0002; // Inverse DFT

	public static final int DFT_BLUE = 0x0010; // BLUE color plane
	public static final int DFT_GREEN = 0x0020; // GREEN color plane
	/**
	 * As with the FFT planes, DFT_RED (0x30) shares both bits of DFT_BLUE and DFT_GREEN. Read the
	 * plane by masking 0x00F0 and comparing, never by testing single bits.
	 */
	public static final int DFT_RED = 0x0030; // RED color plane
	public static final int DFT_GRAY = 0x0040; // Gray scale DFT

	public static final int DFT_IDFT_MAG = 0x0100; // Return the magnitude image
	public static final int DFT_IDFT_PHS = 0x0200; // Return the phase image
	/**
	 * DFT_IDFT_BOTH is exactly DFT_IDFT_MAG | DFT_IDFT_PHS.
	 */
	public static final int DFT_IDFT_BOTH = 0x0300; // Return the magnitude and phase image

	public static final int DFT_IDFT_CLIP = 0x1000; // Clips the result
	public static final int DFT_IDFT_SCL = 0x2000; // Scales the result

	/**
	 * These range bits start at 0x10000, clear of the 0xFFFF used by the operation, plane, output
	 * and post-processing fields above. One int can therefore carry all of them.
	 */
	public static final int DFT_ALL = 0x10000; // Return all frequencies
	public static final int DFT_RANGE = 0x20000; // Set this to return pListFrq frequencies
	public static final int DFT_INSIDE_X = 0x100000; // Inside of range in +X direction
	public static final int DFT_OUTSIDE_X = 0x200000; // Outside of range in +X direction
	public static final int DFT_INSIDE_Y = 0x1000000; // Inside of range in +Y direction
	public static final int DFT_OUTSIDE_Y = 0x2000000; // Outside of range in +Y direction

	public static final int FRQ_INSIDE_X = 0x0001; // Ignore + X direction frequencies
	public static final int FRQ_OUTSIDE_X = 0x0002; // Include only -X direction frequencies
	public static final int FRQ_INSIDE_Y = 0x0010; // Ignore +Y dirrection frequencies
	public static final int FRQ_OUTSIDE_Y = 0x0020; // Include only -Y direction frequencies

	public static final int DSP_FT_MAG = 0x0001;
	public static final int DSP_FT_PHS = 0x0002;

	public static final int DSP_FT_NORM = 0x0010;
	public static final int DSP_FT_LOG = 0x0020;

	public static final int AUTO_LEVEL = 1; // Brightness property
	public static final int AUTO_CONTRAST = 2; // Increase contrast
	public static final int AUTO_INTENSITY = 3; // Lighten the image
	public static final int AUTO_NOPROCESS = 4; // No pixel processing

	public static final int SMOOTH_BUMP = 0; // Bump Smothing method
	public static final int SMOOTH_NICK = 1; // Nick Smothing method
	public static final int SMOOTH_NONE = 2; // No Smothing

	public static final int SMOOTH_HORIZONTAL_ELEMENT = 0; // Use Horizontal structure element
	public static final int SMOOTH_VERTICAL_ELEMENT = 1; // Use Vertical structure element

	public static final int SUCCESS_REMOVE = 1; // Skewangles are in range and lines are removed
	public static final int SUCCESS_NOREMOVE = 2; // No lines removed from the current page

	// Use with RemoveLines and AutoLineRemove functions
	public static final int LINEREMOVE_HORIZONTAL = 1; // Remove horizontal lines
	public static final int LINEREMOVE_VERTICAL = 2; // Remove vertical lines

	// Use with AutoInvert
	public static final int SUCCESS_INVERT = 1; // Invert the color of the input image
	public static final int SUCCESS_NOINVERT = 2; // Dont invert color image

	// Use with AutoBorderRemove
	public static final int BORDER_LEFT = 0x0001;
	public static final int BORDER_RIGHT = 0x0002;
	public static final int BORDER_TOP = 0x0004;
	public static final int BORDER_BOTTOM = 0x0008;
	/**
	 * BORDER_ALL is the OR of the four side bits: 0x1 + 0x2 + 0x4 + 0x8 = 0xF. Any subset of sides
	 * can be combined freely.
	 */
	public static final int BORDER_ALL = 0x000F;
	/**
	 * A negative value, outside the bit range of the side flags, so it cannot be confused with a
	 * side mask.
	 */
	public static final int BORDER_DELTA_MAX = -1;

	// Use with AutoHolePunch
	public static final int HOLEPUNCH_LEFT = 0x0001;
	public static final int HOLEPUNCH_RIGHT = 0x0002;
	/**
	 * HOLEPUNCH_LEFT..BOTTOM run 1 to 4 as an enumeration, not as bit flags. HOLEPUNCH_TOP (3)
	 * equals LEFT | RIGHT, so the sides cannot be combined with OR.
	 */
	public static final int HOLEPUNCH_TOP = 0x0003;
	public static final int HOLEPUNCH_BOTTOM = 0x0004;

	// Use with AutoStapleRemove
	public static final int STAPLE_TOPLEFT = 0x0001;
	public static final int STAPLE_TOPRIGHT = 0x0002;
	public static final int STAPLE_BOTTOMLEFT = 0x0003;
	public static final int STAPLE_BOTTOMRIGHT = 0x0004;

	// Image processing mode flags (Choice other than FLAG_CALLBACK, FLAG_USE_LOCATION and FLAG_USE_SIZE excludes the others)
	public static final int FLAG_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200
	public static final int FLAG_SINGLE_REGION = 0x0002; // Function applies to the entire image
	public static final int FLAG_LEAD_REGION = 0x0004; // Function applies to the LEAD region in the image
	public static final int FLAG_CALLBACK_REGION = 0x0008; // Function applies to the user defined region in the image
	public static final int FLAG_IMAGE_UNCHANGED = 0x0010; // Fast detection. No image pixels get changed
	public static final int FLAG_USE_SIZE = 0x0020; // Choose the size of object to fill/remove
	public static final int FLAG_USE_COUNT = 0x0040; // Choose the count (a unit of size) of object to fill/remove(Holes)
	public static final int FLAG_USE_LOCATION = 0x0080; // Choose the location of object to fill/remove(Holes)
	public static final int FLAG_FAVOR_LONG = 0x0100; // when trying to fill an object insert the longest line possible
	public static final int FLAG_REMOVE_ENTIRE = 0x0200; // remove an object completely
	public static final int FLAG_USE_GAP = 0x0400;
	public static final int FLAG_USE_VARIANCE = 0x0800;
	public static final int FLAG_USE_DIAGONALS = 0x1000;

	/**
	 * Each zero-valued DSKW_ constant names the default of its group. (flags & DSKW_PROCESS) is
	 * always 0, so test the non-zero partner instead.
	 */
	public static final int DSKW_PROCESS = 0x0000;
	public static final int DSKW_NOPROCESS = 0x0001; // No deskew angle
	public static final int DSKW_FILL = 0x0000;
	public static final int DSKW_NOFILL = 0x0010; // No fill user the default background color
	public static final int DSKW_NOTHRESHOLD = 0x0000;
	public static final int DSKW_THRESHOLD = 0x0100; // Threshold the 24 bit image to 1 bit
	/**
	 * DSKW_LINEAR, DSKW_RESAMPLE and DSKW_BICUBIC form one field in 0xF000; BICUBIC (0x2000) is
	 * not RESAMPLE plus an extra bit. Pass exactly one of them.
	 */
	public static final int DSKW_LINEAR = 0x0000; // Linear resampling
	public static final int DSKW_RESAMPLE = 0x1000; // BiLinear resampling
	public static final int DSKW_BICUBIC = 0x2000; // BiCubic resampling
	public static final int DSKW_DOCUMENTIMAGE = 0x0000; // Skew optimized for document images (high or low speed)
	public static final int DSKW_DOCUMENTANDPICTURE = 0x10000; // Skew optimized for images containing both text and
																// pictures
	public static final int DSKW_NORMALSPEEDROTATE = 0x0000; // Skew using nomral speed and animation
	public static final int DSKW_HIGHSPEEDROTATE = 0x100000; // Skew with high speed
	public static final int DSKW_DONT_USE_CHECK_DESKEW = 0x0000; // Skew without the check deskew (normal deskew)
	/**
	 * DSKW_USE_CHECK_DESKEW and CHECK_DESKEW_NORMAL hold the same bit (0x1000000), as do the two
	 * DETECT_LINES values (0x2000000). Either name sets the same request.
	 */
	public static final int DSKW_USE_CHECK_DESKEW = 0x1000000; // Use L_AutoDeskewCheck to detect skew angle
	public static final int DSKW_USE_CHECK_DESKEW_DETECT_LINES = 0x2000000; // Use L_AutoDeskewCheck with DETECT_LINES to detect skew angle
	public static final int DSKW_USE_EXTENDED_DESKEW = 0x4000000; // Improve accuracy of deskew engine
	public static final int CHECK_DESKEW_NOT_USED = 0x0000; // Not used with the check deskew
	/**
	 * Same bits as DSKW_USE_CHECK_DESKEW and DSKW_USE_CHECK_DESKEW_DETECT_LINES, so these values
	 * can be OR-ed straight into a deskew flag word.
	 */
	public static final int CHECK_DESKEW_NORMAL = 0x1000000; // Use L_AutoDeskewCheck to detect skew angle
	public static final int CHECK_DESKEW_DETECT_LINES = 0x2000000; // Use L_AutoDeskewCheck with DETECT_LINES to detect skew angle
	public static final int DSKW_PERFORM_PREPROCESSING = 0x0000; // Perform pre-processing step as part of deskewing.
	/**
	 * The preprocessing and detection switches use bits 28 and 29. They stay clear of every other
	 * DSKW_ bit and of the sign bit.
	 */
	public static final int DSKW_DONT_PERFORM_PREPROCESSING = 0x10000000; // Skip preprocessing step as part of deskewing.
	public static final int DSKW_SELECTIVE_DETECTION = 0x0000; // Perform selective detection as part of of deskew
	public static final int DSKW_NORMAL_DETECTION = 0x20000000; // Do not perform selective detection as part of deskew

	public static final int SMOOTH_SINGLE_REGION = 0x0002; // Function applies to the entire image
	public static final int SMOOTH_LEAD_REGION = 0x0004; // Function applies to the LEAD region in the image
	public static final int SMOOTH_IMAGE_UNCHANGED = 0x0010; // Fast detection and no pixel change

	public static final int SMOOTH_FAVOR_LONG = 0x0100; // when trying to fill an object insert the longest line possible

	/**
	 * The + here acts like | only because the four flags share no bits: 0x2 + 0x4 + 0x10 + 0x100 =
	 * 0x116. Adding a flag that overlaps an existing one would carry into a wrong bit.
	 */
	public static final int SMOOTH_ALLFLAGS = DefineConstants.SMOOTH_SINGLE_REGION + DefineConstants.SMOOTH_LEAD_REGION
			+ DefineConstants.SMOOTH_IMAGE_UNCHANGED + DefineConstants.SMOOTH_FAVOR_LONG; // Combination of all allowed flags

	public static final int LINE_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200

	public static final int LINE_SINGLE_REGION = 0x0002; // Function should ignore either pRegion or pfnCallBack parameters
	public static final int LINE_LEAD_REGION = 0x0004;
	public static final int LINE_CALLBACK_REGION = 0x0008;
	public static final int LINE_IMAGE_UNCHANGED = 0x0010; // Fast detection. No image pixels get changed

	public static final int LINE_REMOVE_ENTIRE = 0x0200; // remove whole lines
	public static final int LINE_USE_GAP = 0x0400; // Detect line one pixel per line (Faster)
	public static final int LINE_USE_VARIANCE = 0x0800;

	// Combination of all allowed flags(
	public static final int LINE_ALLFLAGS = DefineConstants.LINE_USE_DPI + DefineConstants.LINE_SINGLE_REGION + DefineConstants.LINE_LEAD_REGION
			+ DefineConstants.LINE_CALLBACK_REGION + DefineConstants.LINE_IMAGE_UNCHANGED + DefineConstants.LINE_REMOVE_ENTIRE
			+ DefineConstants.LINE_USE_GAP + DefineConstants.LINE_USE_VARIANCE;

	public static final int BORDER_LEAD_REGION = 0x0004;
	public static final int BORDER_CALLBACK_REGION = 0x0008;
	public static final int BORDER_SINGLE_REGION = 0x0002;
	public static final int BORDER_IMAGE_UNCHANGED = 0x0010; // Fast detection. No image pixels get changed
	public static final int BORDER_USE_VARIANCE = 0x0800;

	/**
	 * Five distinct bits: 0x4+0x8+0x2+0x10+0x800 = 0x81E. The sum stays correct only while no
	 * listed flag is repeated or overlaps another.
	 */
	public static final int BORDER_ALLFLAGS = DefineConstants.BORDER_LEAD_REGION + DefineConstants.BORDER_CALLBACK_REGION + DefineConstants.BORDER_SINGLE_REGION
			+ DefineConstants.BORDER_IMAGE_UNCHANGED + DefineConstants.BORDER_USE_VARIANCE;

	public static final int INVERTEDTEXT_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200
	public static final int INVERTEDTEXT_SINGLE_REGION = 0x0002; // Function should ignore either pRegion or pfnCallBack parameters
	public static final int INVERTEDTEXT_LEAD_REGION = 0x0004;
	public static final int INVERTEDTEXT_CALLBACK_REGION = 0x0008;
	public static final int INVERTEDTEXT_IMAGE_UNCHANGED = 0x0010; // Fast detection. No image pixels get changed
	public static final int INVERTEDTEXT_USE_DIAGONALS = 0x1000;

	// Combination of all allowed flags(
	public static final int INVERTEDTEXT_ALLFLAGS = DefineConstants.INVERTEDTEXT_USE_DPI + DefineConstants.INVERTEDTEXT_SINGLE_REGION
			+ DefineConstants.INVERTEDTEXT_LEAD_REGION + DefineConstants.INVERTEDTEXT_CALLBACK_REGION + DefineConstants.INVERTEDTEXT_IMAGE_UNCHANGED
			+ DefineConstants.INVERTEDTEXT_USE_DIAGONALS;

	public static final int DOT_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200
	public static final int DOT_SINGLE_REGION = 0x0002;
	public static final int DOT_LEAD_REGION = 0x0004;
	public static final int DOT_CALLBACK_REGION = 0x0008;
	public static final int DOT_IMAGE_UNCHANGED = 0x0010; // Fast detection. No image pixels get changed
	public static final int DOT_USE_SIZE = 0x0020; // Choose the size of object to fill/remove
	public static final int DOT_USE_DIAGONALS = 0x1000;

	// Combination of all allowed flags
	public static final int DOT_ALLFLAGS = DefineConstants.DOT_USE_DPI + DefineConstants.DOT_SINGLE_REGION + DefineConstants.DOT_LEAD_REGION + DefineConstants.DOT_CALLBACK_REGION
			+ DefineConstants.DOT_IMAGE_UNCHANGED + DefineConstants.DOT_USE_SIZE + DefineConstants.DOT_USE_DIAGONALS;

	public static final int HOLEPUNCH_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200

	public static final int HOLEPUNCH_SINGLE_REGION = 0x0002; // Function should ignore either pRegion or pfnCallBack parameters
	public static final int HOLEPUNCH_LEAD_REGION = 0x0004;
	public static final int HOLEPUNCH_CALLBACK_REGION = 0x0008;
	public static final int HOLEPUNCH_IMAGE_UNCHANGED = 0x0010; // don't perform any changes on the image
	public static final int HOLEPUNCH_USE_SIZE = 0x0020; // Use width/height to search for hole punches. Ignores hole count
	public static final int HOLEPUNCH_USE_COUNT = 0x0040; // Use number of holes
	public static final int HOLEPUNCH_USE_LOCATION = 0x0080; // use location (left/right/top/bottom) to remove holes

	// Combination of all allowed flags
	public static final int HOLEPUNCH_ALLFLAGS = DefineConstants.HOLEPUNCH_USE_DPI + DefineConstants.HOLEPUNCH_SINGLE_REGION + DefineConstants.HOLEPUNCH_LEAD_REGION
			+ DefineConstants.HOLEPUNCH_CALLBACK_REGION + DefineConstants.HOLEPUNCH_IMAGE_UNCHANGED + DefineConstants.HOLEPUNCH_USE_SIZE + DefineConstants.HOLEPUNCH_USE_COUNT
			+ DefineConstants.HOLEPUNCH_USE_LOCATION;

	/**
	 * Detection mode sits at bit 16, above HOLEPUNCH_ALLFLAGS (0xFF), so it can share the flag
	 * word without colliding. NORMAL is the zero default and cannot be bit-tested.
	 */
	public static final int HOLEPUNCH_NORMAL_DETECTION = 0x00000000; // Normal processing
	public static final int HOLEPUNCH_ADVANCED_DETECTION = 0x00010000; // Advanced processing
	public static final int STAPLE_USE_DPI = 0x0001; // All sized based operations funciton on dpi images or defaults to 200
	public static final int STAPLE_SINGLE_REGION = 0x0002; // Function should ignore either pRegion or pfnCallBack parameters
	public static final int STAPLE_LEAD_REGION = 0x0004;
	public static final int STAPLE_CALLBACK_REGION = 0x0008;
	public static final int STAPLE_IMAGE_UNCHANGED = 0x0010; // don't perform any changes on the image
	public static final int STAPLE_USE_SIZE = 0x0020; // Use width/height to search for staples. Ignores staple count
	public static final int STAPLE_USE_LOCATION = 0x0080; // use location (left/right/top/bottom) to remove staple

	// Combination of all allowed flags
	public static final int STAPLE_ALLFLAGS = DefineConstants.STAPLE_USE_DPI + DefineConstants.STAPLE_SINGLE_REGION + DefineConstants.STAPLE_LEAD_REGION
			+ DefineConstants.STAPLE_CALLBACK_REGION + DefineConstants.STAPLE_IMAGE_UNCHANGED + DefineConstants.STAPLE_USE_SIZE + DefineConstants.STAPLE_USE_LOCATION;

	// Bitonal ShiftMinToZero
	public static final int SHIFT_ZERO_TO_CENTER = 0; // Shift 0 to middle range
	public static final int SHIFT_MIN_TO_ZERO = 1; // Shift min to zero
	public static final int SHIFT_NEG_TO_ZERO = 2; // shift negative to 0
	public static final int SHIFT_RANGE_ONLY = 3; // set output image to range
	public static final int SHIFT_RANGE_PROCESS_OUTSIDE = 4; // set output image to range and only process pixels inside range

	public static final int LUT_SIGNED = 0x0001;

	// Result type used by Automatic Binarization function
	public static final int SBK_DEPEND = 0; // Result is dependent on X, Y page resolution
	public static final int SBK_1_1 = 1;
	public static final int SBK_1_2 = 2;
	public static final int SBK_1_4 = 3;
	public static final int SBK_1_8 = 4;

	// Background color detected by the Auto Binarize function
	public static final int SBK_BG_DARK = 0; // Dark background
	public static final int SBK_BG_BRIGHT = 1; // Bright Background

	// Returned image type by auto binarize function
	public static final int SBK_RES_SHOW = 0; // Show Text after conversion
	public static final int SBK_BG_SHOW = 0x0010; // Show Background after conversion

	public static final int M_LUT_SIGNED = 0x00000001; // Signed data
	public static final int M_LUT_UPDATE_MIN_MAX = 0x00000002; // Update the min and max to this LUT range
	public static final int M_LUT_USE_FULL_RANGE = 0x00000004; // Fill the LUT from min to max range (0 to 255) (useful for 16bit data)
	public static final int M_LUT_ALLOW_RANGE_EXPANSION = 0x00000008; // When the range is not a 256 element range this flags is used with M_LUT_USE_FULL_RANGE

	public static final int VOI_LUT_UPDATE_MIN_MAX = 0x00000001; // Update the min and max to this LUT range
	// VOI_LUT modes
	public static final int VOI_LUT_REVERSE_ORDER = 0x00000002; // Reverse the order of the LUT Range

	public static final int COUNT_LUT_UNSIGNED = 0x00000001; // Unsigned data
	public static final int COUNT_LUT_SIGNED = 0x00000002;

	public static final int IDB_CHANNEL_MASTER = 0;
	public static final int IDB_CHANNEL_RED = 1;
	/**
	 * IDB channels use separate bits 1, 16 and 256, so they can be combined; MASTER is 0. This
	 * differs from the CHANNEL_ constants above, which are a plain 0 to 3 enumeration.
	 */
	public static final int IDB_CHANNEL_GREEN = (1 << 4);
	public static final int IDB_CHANNEL_BLUE = (1 << 8);

	public static final int MSE_GAUSSIAN = 0; // Default
	public static final int MSE_RESAMPLE = 1;
	public static final int MSE_BICUBIC = 2;
	public static final int MSE_NORMAL = 3;

	/**
	 * Option bits start at bit 4, above the 0 to 3 method values, so one method and any options
	 * fit in one int.
	 */
	public static final int MSE_EDGEENH = (1 << 4);
	public static final int MSE_LATRED = (1 << 5);

	public static final int MSE_DONTUSE_MULTITHREADING = (1 << 6); // don't use multiThreading in the function

	/**
	 * Equals Integer.MAX_VALUE. It has every non-sign bit set, so it cannot be built from the
	 * method and option bits below.
	 */
	public static final int MSE_DEFAULT = 0x7FFFFFFF;

	// Deskew single
	public static final int DS_CONTRASTENH = (1 << 0);
	public static final int DS_OPTIMIZERANGE = (1 << 1);

	public static final int RGS_T = 0;

	public static final int RGS_SIZE_NORMAL = 1;
	public static final int RGS_SIZE_RESAMPLE = 2;
	public static final int RGS_SIZE_BICUBIC = 3;

	/**
	 * Favor bits sit at 4 and 5, above the 1 to 3 size methods.
	 */
	public static final int RGS_SIZE_FAVORBLACK = (1 << 4);
	public static final int RGS_SIZE_FAVORWHITE = (1 << 5);

	// General definitions
	// Process range types
	public static final int PROCESS_RANGE_ONLY = 1; // Only process the uiStartPos to uiEndPos range
	public static final int PROCESS_OUTSIDE_RANGE = 2; // Only process outside the uiStartPos to uiEndPos range

	// Halftone Pattern
	public static final int HTPATTERN_DOT = 1;
	public static final int HTPATTERN_LINE = 2;
	public static final int HTPATTERN_CIRCLE = 3;
	public static final int HTPATTERN_ELLIPSE = 4;

	// Slice check
	public static final int SLC_DESKEW = 0;
	public static final int SLC_WITHOUTDESKEW = 1;

	public static final int SLC_DSKW_LINEAR = 0;
	/**
	 * Resample choices are 0/16/32 and cut choices 0/256. They sit above the 0/1 deskew choice, so
	 * one value from each group can be added together.
	 */
	public static final int SLC_DSKW_RESAMPLE = 16;
	public static final int SLC_DSKW_BICUBIC = 32;

	public static final int SLC_WITHOUTCUT = 0;
	public static final int SLC_CUTSLICES = 256;

	// Resize extras
	public static final int SIZE_TRIANGLE = 5;
	public static final int SIZE_HERMITE = 6;
	public static final int SIZE_BELL = 7;
	public static final int SIZE_QUADRATIC_B_SPLINE = 8;
	public static final int SIZE_CUBIC_B_SPLINE = 9;
	public static final int SIZE_BOXFILTER = 10;
	public static final int SIZE_LANCZOS = 11;
	public static final int SIZE_MICHELL = 12;
	public static final int SIZE_COSINE = 13;
	public static final int SIZE_CATROM = 14;
	public static final int SIZE_QUADRATIC = 15;
	public static final int SIZE_CUBIC_CONVOLUTION = 16;
	public static final int SIZE_BILINEAR = 17;

	public static final int SIZE_BRESENHAM = 18;

	// Blank detection
	public static final int BLANK_DETECT_EMPTY = 0;
	public static final int BLANK_DETECT_NOISY = 1;
	public static final int BLANK_NOT_BLEED_THROUGH = 0;
	/**
	 * Each pair uses a separate bit (0x10, 0x100, 0x1000, 0x10000 …) with a zero default. Unit
	 * choices share a field: INCHES 0x400000 and CENTIMETERS 0x800000 should not both be set.
	 */
	public static final int BLANK_BLEED_THROUGH = 16;
	public static final int BLANK_DONT_DETECT_LINES = 0;
	public static final int BLANK_DETECT_LINES = 256;
	public static final int BLANK_DONT_USE_ACTIVE_AREA = 0;
	public static final int BLANK_USE_ACTIVE_AREA = 0x00001000;
	public static final int BLANK_DEFAULT_MARGIN = 0x00000000; // Default LEAD margin value
	public static final int BLANK_USER_MARGIN = 0x00010000; // User defined Margin
	public static final int BLANK_ADVANCED = 0x00100000; // Advanced processing (De-weight)
	public static final int BLANK_AUTO_BORDER_REMOVE = 0x00200000; // Automatic border removal
	/**
	 * The zero-valued unit means pixels. It is chosen only by leaving both unit bits clear.
	 */
	public static final int BLANK_USE_PIXELS = 0x00000000; // Use pixels unit dimension
	public static final int BLANK_USE_INCHES = 0x00400000; // Use inches unit dimension
	public static final int BLANK_USE_CENTIMETERS = 0x00800000; // Use centimeters unit dimension
	public static final int BLANK_DETECT_TEXT_ONLY = 0x01000000; // Use text detection engine only

	// AutoBinarize flags
	public static final int AUTO_BINARIZE_PRE_AUTO = 0x00000000; // Automatic pre processing
	/**
	 * Preprocessing choices use the low nibble and threshold choices use 0xF0. The AUTO variants
	 * are the zero defaults of each field.
	 */
	public static final int AUTO_BINARIZE_NO_PRE = 0x00000001; // No pre processing
	public static final int AUTO_BINARIZE_PRE_BG_ELIMINATION = 0x00000002; // Background elimination
	public static final int AUTO_BINARIZE_PRE_LEVELING = 0x00000004; // Leveling (More advanced and slower)
	public static final int AUTO_BINARIZE_THRESHOLD_AUTO = 0x00000000; // Automatic threshold
	public static final int AUTO_BINARIZE_THRESHOLD_USER = 0x00000010; // User defined threshold
	public static final int AUTO_BINARIZE_THRESHOLD_PERCENTILE = 0x00000020; // Percentile method
	public static final int AUTO_BINARIZE_THRESHOLD_MEDIAN = 0x00000040; // Median method

	// Auto Zoning Flags
	public static final int AUTOZONE_DETECT_TEXT = 0x00000001; // Detect text zones
	public static final int AUTOZONE_DETECT_GRAPHIC = 0x00000002; // Detect graphic zones
	public static final int AUTOZONE_DETECT_TABLE = 0x00000004; // Detect table zones
	/**
	 * Every zero-valued AUTOZONE_ constant is the default of its pair and contributes nothing to
	 * the flag word. Only its non-zero partner can be detected by masking.
	 */
	public static final int AUTOZONE_DONT_ALLOW_OVERLAP = 0x00000000; // Don't allow the overlap between the different types of zones
	public static final int AUTOZONE_ALLOW_OVERLAP = 0x00000010; // Overlaps occur only when a text or tables zones is over a graphics zone
	public static final int AUTOZONE_ACCURATE_ZONES = 0x00000000; // Produce accurate text, graphics or table zones (not necessarily text lines)
	public static final int AUTOZONE_GENERAL_ZONES = 0x00000100; // Produce general text, graphics or table zones (Ex. text lines will be combined)
	public static final int AUTOZONE_DONT_RECOGNIZE_ONE_CELL_TABLE = 0x00000000; // Don't recognize any one cell table. This is the default behaviour
	public static final int AUTOZONE_RECOGNIZE_ONE_CELL_TABLE = 0x00001000; // Recognize any one cell table in the document
	public static final int AUTOZONE_NORMAL_TABLE = 0x00000000; // Don't process the Asian table specifically
	public static final int AUTOZONE_ASIAN_ZONING = 0x00000200; // Detect text boxes (Normally used with Asian tables)
	public static final int AUTOZONE_ADVANCED_TABLE = 0x00002000; // Advanced table searching
	public static final int AUTOZONE_LINES_RECONSTRUCTION = 0x00004000; // Reconstruct table box lines if broken in some places (This usually related to advanced table)
	public static final int AUTOZONE_TEXT_DETECTION = 0x00008000; // Detect the characters in each recognised text zone
	public static final int AUTOZONE_DETECT_CHECKBOX = 0x00010000; // Detect checkboxes in image
	/**
	 * DETECT_ALL is the OR of the text, graphic, table and checkbox bits: 0x1|0x2|0x4|0x10000 =
	 * 0x10007.
	 */
	public static final int AUTOZONE_DETECT_ALL = AUTOZONE_DETECT_TEXT | AUTOZONE_DETECT_GRAPHIC | AUTOZONE_DETECT_TABLE | AUTOZONE_DETECT_CHECKBOX;
	public static final int AUTOZONE_TEXTBOOK = 0x00040000; // assume the document has thick gray frames around it
	public static final int AUTOZONE_DETECT_VERTICAL_TEXT = 0x00100000; // Detect verical text
	public static final int AUTOZONE_FAVOR_GRAPHICS = 0x00400000; // Favor graphics when detecting start of table
	public static final int AUTOZONE_CHECKBOX_SENSITIVITY_LOW = 0x00000000; // choose low sensitivity for detecting boxes
	public static final int AUTOZONE_CHECKBOX_SENSITIVITY_HIGH = 0x00020000; // choose high sensitivity for detecting boxes
	/**
	 * Zero default; multithreading is switched off only by OR-ing in the DONTUSE value.
	 */
	public static final int AUTOZONE_USE_MULTITHREADING = 0x00000000; // use multithreading in the function
	/**
	 * The literal 0x80000000 is the int -2147483648 and is widened with sign extension, so this
	 * long is negative. Casting it back with (int) yields bit 31 for an int flag word.
	 */
	public static final long AUTOZONE_DONTUSE_MULTITHREADING = 0x80000000; // don't use multithreading in the function

	// AutoZone lead zone type
	public static final int LEAD_ZONE_TYPE_TEXT = 0;
	public static final int LEAD_ZONE_TYPE_GRAPHIC = 1;
	public static final int LEAD_ZONE_TYPE_TABLE = 2;

	// LEAD Auto zone detected image type
	public static final int AUTOZONE_UNDITHERED = 0; // Undithered image
	public static final int AUTOZONE_TEXT = 1; // Text image
	public static final int AUTOZONE_WHITEDITHER = 2; // Halftone image with white background

	// LEAD Auto zone detected image type
	public static final int AUTOZONE_DOTMATRIX = 0; // DotMatrix image
	public static final int AUTOZONE_NONE = 1; // Not DotMatrix image

	// AutoInvertedPage flags
	public static final int INVERTEDPAGE_PROCESS = 0x00000000; // Process the detected black zones
	public static final int INVERTEDPAGE_NOPROCESS = 0x00000001; // Donn't process the detected black zones

	// Rotate flag
	public static final int HIGHQUALITYROTATE_CROP = 0; // Crop the result image to keep all data in its limit.
	/**
	 * Bit 0 chooses crop or resize and bit 4 chooses the quality standard, so one of each can be
	 * OR-ed together.
	 */
	public static final int HIGHQUALITYROTATE_RESIZE = (1 << 0); // Resize the image to keep all the data in it.

	public static final int HIGHQUALITYROTATE_HIGH = 0; // Use High Quality Rotate standard
	public static final int HIGHQUALITYROTATE_BEST = (1 << 4); // Use Best Resample Type Rotate standard

	public static final int TISSUEEQUALIZE_SIMPLIFY = 0x1;
	public static final int TISSUEEQUALIZE_INTENSIFY = 0x2;

	public static final int LEAD_OMR_FRAME_AUTO = 0x00000000;
	public static final int LEAD_OMR_FRAME_NO = 0x00000001;
	public static final int LEAD_OMR_FRAME_YES = 0x00000002;

	public static final int LEAD_OMR_SENSE_NORMAL = 0x00000000;
	/**
	 * Sensitivity levels 0x10, 0x20 and 0x40 are separate values in a field above the frame choice
	 * (0 to 2).
	 */
	public static final int LEAD_OMR_SENSE_LOW = 0x00000010;
	public static final int LEAD_OMR_SENSE_LOWER = 0x00000020;
	public static final int LEAD_OMR_SENSE_LOWEST = 0x00000040;

	public static final int BITMAP_COLORTYPE_FAVOR_COLOR = 0x00000001;
	public static final int BITMAP_COLORTYPE_FAVOR_BLACKANDWHITE = 0x00000002;
	public static final int BITMAP_COLORTYPE_FAVOR_GRAYSCALE = 0x00000004;

	public static final int BITMAP_COLORTYPE_BLACKANDWHITE = 0x00000001;
	public static final int BITMAP_COLORTYPE_GRAYSCALE = 0x00000002;
	/**
	 * Unlike the FAVOR_ masks above (1, 2, 4), these are results numbered 1 to 3. COLOR (3) is not
	 * BLACKANDWHITE | GRAYSCALE in meaning.
	 */
	public static final int BITMAP_COLORTYPE_COLOR = 0x00000003;

	public static final int USE_BLUECHANNEL = 0x00000001;
	public static final int USE_AUTODOCUMENTBINARIZATION = 0x00000002;
	public static final int USE_DEBLURBINARIZATION = 0x00000004;
	public static final int USE_FASTMODEBINARIZATION = 0x00000008;

	public static final int CLAHE_RAYLIEH = 0x00000001;
	public static final int CLAHE_EXPONENTIAL = 0x00000002;
	public static final int CLAHE_NORMAL = 0x00000004;
	public static final int CLAHE_SIGMOID = 0x00000008;

	public static final int CLAHE_RETURN8BITIMAGE = 0x00000010;
	public static final int CLAHE_RETURN16BITIMAGE = 0x00000020;

	public static final int IMAGE_REGISTRATION_UNKNOWN = 0;
	public static final int IMAGE_REGISTRATION_XY = 1;
	public static final int IMAGE_REGISTRATION_RSXY = 2;
	public static final int IMAGE_REGISTRATION_AFFINE6 = 3;
	public static final int IMAGE_REGISTRATION_AFFINE8 = 4;
	/**
	 * The value 5 is not defined in this group; the numbering skips from 4 to 6.
	 */
	public static final int IMAGE_REGISTRATION_AFFINE12 = 6;

	public static final int KMEANS_RANDOM = 1;
	public static final int KMEANS_UNIFORM = 2;
	public static final int KMEANS_USERDEFINED = 3;

	/**
	 * A numbered combine mode, not a bit mask; modes cannot be OR-ed.
	 */
	public static final int L_RGN_AND = (0); /* af AND bf */
	public static final int L_RGN_SET = (1); /* bf */
	public static final int L_RGN_ANDNOTBITMAP = (2); /* af AND (NOT bf) */
	public static final int L_RGN_ANDNOTRGN = (3); /* af AND (NOT ai) */
	public static final int L_RGN_OR = (4); /* af OR bf */
	public static final int L_RGN_XOR = (5); /* af XOR bf */
	public static final int L_RGN_SETNOT = (6); /* NOT bf */

	public static final int SHRINK_RECT = 8;
	public static final int SHRINK_CIRCLE = 16;

	public static final int TAD_EXPON_FLUX = 1;
	public static final int TAD_QUAD_FLUX = 2;

	public static final int REMOVEOVERLAPEDZONES = 0x1;

	public static final int DETECTIDCARDZONES = 0x2;

	public static final int DONOTDETECTORIENTATIONANDDESKEW = 0x4;

	public static final int DETECTIDTEXTINSCENE = 0x8;

	// LAddExternalAutozone flags Flags
	public static final int EXOBJ_DIRECTION_EAST = 0;
	public static final int EXOBJ_DIRECTION_NORTH = 1;
	public static final int EXOBJ_DIRECTION_WEST = 2;
	public static final int EXOBJ_DIRECTION_SOUTH = 3;

	public static final int EXOBJ_LOCATION_AFTER = 0;
	public static final int EXOBJ_LOCATION_BEFORE = 1;
	public static final int EXOBJ_LOCATION_CHILD = 2;
	public static final int EXOBJ_LOCATION_SIBLING = 3;

	/**
	 * Bit flags from 1 to 2048, each a distinct power of two, so any set can be combined.
	 */
	public static final int EXOBJ_8_CONNECTIVITY = 1;
	public static final int EXOBJ_OUTLINE = 2;
	public static final int EXOBJ_DETECT_CHILDREN = 4;
	public static final int EXOBJ_REPORT_IGNORED = 8;
	public static final int EXOBJ_IGNORE_SMALL_NOISE = 16;
	public static final int EXOBJ_IGNORE_LARGE_NOISE = 32;
	public static final int EXOBJ_IGNORE_CONTAINERS = 64;
	public static final int EXOBJ_CHECK_CONTAINER_SUBCHILDREN = 128;
	public static final int EXOBJ_CHECK_FOR_TABLES = 256;
	public static final int EXOBJ_USE_MULTICOLORS = 512;
	public static final int EXOBJ_SORT_TOPLEFT = 1024;
	public static final int EXOBJ_FLATTEN = 2048; /* flatten all child objects into candidate list */

	public static final int EXOBJ_CONTENTBOUND_OPTIMIZED_FOR_REPETITION = 1; /*
																			 * Calculates the content of an object in a way that are 'friendly' for object
																			 * detection
																			 */
	// LExtractTable flags
	public static final int EXOBJ_REGION_HORIZONTAL = 1;
	public static final int EXOBJ_REGION_VERTICAL = 2;

	// LFilterTables flags
	public static final int EXOBJ_FILTER_REPORT_REMOVED_OBJECTS = 1;
	public static final int EXOBJ_FILTER_INVERT_RANGE = 2;

	/* TableColumnAlignment constantss */
	public static final int TABLE_COLUMN_ALIGNMENT_UNKNOWN = 0;
	public static final int TABLE_COLUMN_ALIGNMENT_LEFT = 1;
	public static final int TABLE_COLUMN_ALIGNMENT_CENTER = 2;
	public static final int TABLE_COLUMN_ALIGNMENT_RIGHT = 3;

	public static final int BARCODE_CANDIDATE_AREAS_USE_PIXELS = 0x01;
	public static final int BARCODE_CANDIDATE_AREAS_USE_INCHES = 0x02;
	public static final int BARCODE_CANDIDATE_AREAS_USE_CENTIMETERS = 0x03;

	public static final int CANNY_MASTER_CHANNEL = 0;
	public static final int CANNY_RED_CHANNEL = 1;
	public static final int CANNY_GREEN_CHANNEL = 2;
	/**
	 * CANNY channels are bits 1, 2 and 4 and can be OR-ed together. MASTER (0) adds nothing to a
	 * mask.
	 */
	public static final int CANNY_BLUE_CHANNEL = 4;

	public static final int MICR_DETECTION_NORMAL = 0x0000;
	/**
	 * Each detection condition is its own bit, so several can be reported at once; NORMAL (0)
	 * means none.
	 */
	public static final int MICR_DETECTION_OVERLAPPED_CHAR = 0x0001;
	public static final int MICR_DETECTION_BLUR_IMAGE = 0x0002;
	public static final int MICR_DETECTION_INCORRECT_FIELDS_COUNT = 0x0004;
	public static final int MICR_DETECTION_LARGE_FIELDS_DISTANCE = 0x0008;
	public static final int MICR_DETECTION_MISSING_CHAR = 0x0010;
	public static final int MICR_DETECTION_NOISY = 0x0020;
	public static final int MICR_DETECTION_ATTACHED_TO_SIGNATURE = 0x0040;

	// LMRZFindMRZ Flags
	public static final int MRZ_FIND_ORIENTATION_ANGLE = 1;
	public static final int MRZ_FIND_DESKEW_ANGLE = 2;
	public static final int MRZ_DOUBLE_PASS_PROCESSING = 4;
	public static final int MRZ_EXPAND_MRZ_ZONE = 8;
	public static final int MRZ_RETURN_PROCESSED_IMAGE = 16;

	// Binary Feed Status
	public static final int BINARY_FEED_STATUS_FAILURE = 0;
	public static final int BINARY_FEED_STATUS_SUCCESS = 1;
	public static final int BINARY_FEED_STATUS_COMPLETED = 2;
	public static final int BINARY_FEED_STATUS_ALIGNMENT = 3;
	public static final int BINARY_FEED_STATUS_NO_CARD_DETECTED = 4;
	public static final int BINARY_FEED_STATUS_NO_CARD_SELECTED = 5;
	public static final int BINARY_FEED_STATUS_BLURRY = 6;
	public static final int BINARY_FEED_STATUS_GLARE_OVERLAP = 7;
	public static final int BINARY_FEED_STATUS_INSUFFICIENT_MATCHES = 8;
	public static final int BINARY_FEED_STATUS_NO_FRAMES = 9;

	// Binary Feed Processing
	public static final int BINARY_FEED_BYPASS_DESKEW = 0x00000001;

	// Binary Feed Process Result Method
	public static final int BINARY_FEED_RESULT_METHOD_SMART = 0;
	public static final int BINARY_FEED_RESULT_METHOD_DEFAULT = 1;

	// Binary Feed Image Type
	public static final int BINARY_FEED_IMAGE_TYPE_ID = 0;
	public static final int BINARY_FEED_IMAGE_TYPE_FULL = 1;

	// Binary Feed Image Mode
	public static final int BINARY_FEED_IMAGE_MODE_LANDSCAPE = 0;
	public static final int BINARY_FEED_IMAGE_MODE_PORTRAIT = 1;

	/**
	 * Per-instance value; it is fixed at construction and is the key under which the instance is
	 * registered.
	 */
	private int intValue;
	/**
	 * Shared registry from value to instance, created lazily on first access. A later instance
	 * with an equal value replaces the earlier entry.
	 */
	private static HashMap<Integer, DefineConstants> mappings;

	/**
	 * Creates the map on first use. The second null check inside the lock stops two threads that
	 * both saw null from each making a map and losing one set of entries.
	 */
	private static HashMap<Integer, DefineConstants> getMappings() {
		if (mappings == null) {
			synchronized (DefineConstants.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, DefineConstants>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Registration runs in the constructor, so every instance is reachable through forValue as
	 * soon as it exists. The constructor is private, so only this class creates entries.
	 */
	private DefineConstants(int value) {
		intValue = value;
		getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Returns null for any value that no instance was registered under, since HashMap.get gives
	 * null for absent keys. Callers must check for null before use.
	 */
	public static DefineConstants forValue(int value) {
		return getMappings().get(value);
	}

}

package belvira.imageprocessing.core;

/**
 * Internal class.
 */
class DicomLutDescriptor {

    /**
     * All three fields start at zero, so a descriptor built here describes an empty LUT until the
     * fields are filled in.
     */
    public DicomLutDescriptor() {
    }

    /**
     * Number of entries in the LUT.
     */
    public int _uNumberOfEntries = 0;

    /**
     * First stored pixel value mapped to the LUT.
     */
    public int _nFirstStoredPixelValueMapped = 0;

    /**
     * Number of bits per entry in the LUT
     */
    public int _uEntryBits = 0;
}

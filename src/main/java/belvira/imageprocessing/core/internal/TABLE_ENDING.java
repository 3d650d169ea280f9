package belvira.imageprocessing.core.internal;

/**
 * Plain value holder; the two int fields hold enumeration codes as raw integers.
 */
class TABLE_ENDING {
	// End whitespace value. 
	public double dEndWhitespaceValue;

	// The end type value.
	public int eEndType;

	// The end unit value.
	public int eEndUnit;
}

/*
 * Command flags for color type, each a distinct power of two, so getValue results can be ORed,
 * e.g. 1 | 4 = 5.
 */
package belvira.imageprocessing.core;

public enum ImageColorTypeCommandFlags {
	NONE	   (0),
	FAVOR_COLOR			(1),
	FAVOR_GRAY_SCALE			(4),
	FAVOR_BLACK_AND_WHITE	(2);

	private int intValue;

	private ImageColorTypeCommandFlags(int value) {
		intValue = value;
	}

	public int getValue() {
		return intValue;
	}

}

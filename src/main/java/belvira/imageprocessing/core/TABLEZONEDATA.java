package belvira.imageprocessing.core;

/**
 * Table specific data of an intelligent layout analysis zone, held by {@link LEADZONEDATA}.
 */
class TABLEZONEDATA {
	/**
	 * The class has no fields, so every instance is alike.
	 */
	public TABLEZONEDATA() {
	}
}

package belvira.imageprocessing.core;

/**
 * Text specific data of an intelligent layout analysis zone, held by {@link LEADZONEDATA}.
 */
class TEXTZONEDATA {
	/**
	 * The class has no fields, so every instance is alike.
	 */
	public TEXTZONEDATA() {
	}
}

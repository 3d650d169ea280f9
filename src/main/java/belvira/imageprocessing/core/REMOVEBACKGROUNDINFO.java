package belvira.imageprocessing.core;

/**
 * Single field passed to the native background removal.
 */
class REMOVEBACKGROUNDINFO {
	 public int uBGRemovaleFactor;
	 
		/*
		Factor to be used to determine if a pel is part of the background or not.
		*/
}

/*
 * Parameter block that RakeRemoveCommand fills from its settings before calling
 * ltimgcor.RakeRemoveBitmap.
 */
package belvira.imageprocessing.core;

class RakeRemoveStruct {
			
		public int nMinLength;
		public int nMaxWidth;
		public int nMinWallHeight;
		public int nMaxWallPercent;	
		public int nMaxSideteethLength;
		public int nMaxMidteethLength;
		public int nTeethSpacing;
		public int nGaps;
		public int nVariance;
		 
}

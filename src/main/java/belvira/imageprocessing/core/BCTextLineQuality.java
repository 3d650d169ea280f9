/*
 * Grades a character as normal, merged or disconnected; each constant carries the integer code
 * that raw zoning status values are compared against.
 */
package belvira.imageprocessing.core;

public enum  BCTextLineQuality {
		/** Normal Character */
		NORMAL(0),

		/** Merged Character */
		MERGED(1),

        /** Disconnected character */
        DISCONNECTED(2);

		private BCTextLineQuality(int value) {
			this.intValue = value;
		  }

        private int intValue;

        public int getValue() {
                return intValue;
        }
}

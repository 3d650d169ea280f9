package belvira.imageprocessing.core;

/**
 * The integer values 0, 1 and 2 match the status codes mapped in BCZoningCommand.runCommand.
 */
public enum  BCTextLineQuality {
		/// <summary>
        /// Normal Character
        /// </summary>
		NORMAL(0),

		/// <summary>
        /// Merged Character
        /// </summary>
		MERGED(1),

		/// <summary>
        /// Disconnected character
        /// </summary>
        DISCONNECTED(2);

		private BCTextLineQuality(int value) {
			this.intValue = value;
		  }

        private int intValue;

        /**
         * Returns the numeric code given in the constructor, not the ordinal.
         */
        public int getValue() {
                return intValue;
        }
}

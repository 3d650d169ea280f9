/*
 * Names zone kinds; its only constant, TEXT_ZONE, carries integer code 0.
 */
package belvira.imageprocessing.core;

public enum BCZoneType {
	TEXT_ZONE(0);

		 private BCZoneType(int value) {
			 this.intValue = value;
          }
         private int intValue;
      
         public int getValue() {
                 return intValue;
         }

	
}

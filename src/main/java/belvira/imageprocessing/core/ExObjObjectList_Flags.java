/*
 * Bit values that select which fields of the native object-list record are read or written.
 * Update_ALL sets every bit below the sign bit. Each constant registers itself in a lookup map so
 * that forValue can turn a value back into a constant.
 */
package belvira.imageprocessing.core;

import java.util.HashMap;

enum ExObjObjectList_Flags { 
 	Update_pHead(0x0001),
 	Update_pTail(0x0002),
 	Update_uCount(0x0004),
 	Update_ALL(0x7fffffff);
 	
 	private int intValue;
 	private static HashMap<Integer, ExObjObjectList_Flags> mappings;
 	private static HashMap<Integer, ExObjObjectList_Flags> getMappings() {
 		if (mappings == null) {
 			synchronized (ExObjObjectList_Flags.class) {
 				if (mappings == null) {
 					// The map is created here because enum constants are built before static
 					// initializers run.
 					mappings = new HashMap<Integer, ExObjObjectList_Flags>();
 				}
 			}
 		}
 		return mappings;
 	}
 	
 	private ExObjObjectList_Flags(int value) {
 		intValue = value;
 		ExObjObjectList_Flags.getMappings().put(value, this);
 	}
 	
 	public int getValue() {
 		return intValue;
 	}
 	
 	/**
 	 * Only declared values are keys, so a combination such as 0x0003 gives null.
 	 */
 	public static ExObjObjectList_Flags forValue(int value) {
 		return getMappings().get(value);
 	}
 }

package belvira.imageprocessing.core;

import java.util.HashMap;

/**
 * Bit masks that select which native object fields to read or write, one bit per EXOBJ_OBJECT
 * field; Update_ALL sets every bit below the sign bit.
 */
enum ExObjObject_Flags {
	Update_pPrev(0x0001),
	Update_pNext(0x0002),
	Update_bWhiteOnBlack(0x0004),
	Update_rcTotalBounds(0x0008),
	Update_pOutline(0x0010),
	Update_pRegionHorizontal(0x0020),
	Update_pRegionVertical(0x0040),
	Update_pChildren(0x0080),
	Update_pSiblings(0x0100),
	Update_uImmediatePixelCount(0x0200),
	Update_uImmediateChildCount(0x0400),
	/**
	 * With every low bit set, this one value selects all eleven fields above.
	 */
	Update_ALL(0x7fffffff);

	private int intValue;
	private static HashMap<Integer, ExObjObject_Flags> mappings;
	private static HashMap<Integer, ExObjObject_Flags> getMappings() {
		if (mappings == null) {
			// Enum constants are built before static initializers run, so the map is created
			// lazily on first use from the constructor.
			synchronized (ExObjObject_Flags.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ExObjObject_Flags>();
				}
			}
		}
		return mappings;
	}

	/**
	 * Each constant registers its mask as it is built; a combined mask is never registered.
	 */
	private ExObjObject_Flags(int value) {
		intValue = value;
		ExObjObject_Flags.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Combined masks such as Update_pPrev | Update_pNext (0x0003) have no constant, so they give
	 * null.
	 */
	public static ExObjObject_Flags forValue(int value) {
		return getMappings().get(value);
	}
}

/*
 * Three outcomes a removal step can report: remove, keep, or cancel, where cancel carries the
 * user-abort error value.
 */
package belvira.imageprocessing.core;

import belvira.L_ERROR;

public enum RemoveStatus {
	REMOVE(1),
	NO_REMOVE(2),
	CANCEL(L_ERROR.ERROR_USER_ABORT.getValue());

	RemoveStatus(int value) {
		intValue = value;
	}

	public int getValue() {
		return intValue;
	}
	private int intValue;
}

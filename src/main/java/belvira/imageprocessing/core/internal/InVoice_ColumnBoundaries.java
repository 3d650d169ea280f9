/*
 * Start and End values of one column boundary.
 */
package belvira.imageprocessing.core.internal;

class InVoice_ColumnBoundaries {
	public int Start;
	public int End;
}

/*
 * Describes a table body by its ending rule and its ID column line type.
 */
package belvira.imageprocessing.core.internal;

public class CLI_TableBody {
	public CLI_TableEnding tableEnd;
	public CLI_IDColumnLineType idColumnType;

}

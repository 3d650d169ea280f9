/*
 * Ending rule of a table: type, unit, and whitespace or string value.
 */
package belvira.imageprocessing.core.internal;

public class CLI_TableEnding {
	public CLI_TableEndingType endType;
	public CLI_TableEndingUnit endUnit;
	public double endWhitespaceValue;
	public String endStringValue;
}

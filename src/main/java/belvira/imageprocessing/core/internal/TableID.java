/*
 * Holds a table's extracted ID strings, as a list of strings.
 */
package belvira.imageprocessing.core.internal;

public class TableID
{
    public java.util.List<java.lang.String> ID;	
}

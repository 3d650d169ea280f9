/*
 * Wraps a single long handle in a public field and has no behaviour.
 */
package belvira.imageprocessing.core.internal;

public class PageInfoHandle
{
	public long Handle;
}

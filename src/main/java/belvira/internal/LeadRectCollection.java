/*
 * An ArrayList of LeadRect values that adds only a serialVersionUID.
 */
package belvira.internal;

import java.util.ArrayList;

import belvira.LeadRect;

/**
 * A list of rectangles.
 */
public class LeadRectCollection extends ArrayList<LeadRect> {
	private static final long serialVersionUID = 1L;
}

package belvira.imageprocessing.core;

import java.util.List;

import belvira.LeadRect;

/**
 * A table header found by the {@link DetectTableHeaderCommand}: its bounds, the detection
 * confidence and the bounds of its words.
 */
public class TableHeaderCandidate {

	private LeadRect _bounds;
	private int _confidence;
	private List<LeadRect> _wordsBounds;

	/**
	 * Creates an empty candidate; the word bounds stay null until they are set.
	 */
	public TableHeaderCandidate() {
		// A new empty rectangle per candidate, so no two candidates start out sharing bounds.
		_bounds = LeadRect.getEmpty();
		_confidence = 0;
		_wordsBounds = null;
	}

	/**
	 * Gets the bounds of the header.
	 */
	public LeadRect getBounds() {
		return _bounds;
	}

	/**
	 * Sets the bounds of the header.
	 */
	public void setBounds(LeadRect value) {
		// Stored as given, not copied; later changes to the rectangle show here.
		_bounds = value;
	}

	/**
	 * Gets the detection confidence; the command only keeps candidates above 0.
	 */
	public int getConfidence() {
		return _confidence;
	}

	/**
	 * Sets the detection confidence.
	 */
	public void setConfidence(int value) {
		_confidence = value;
	}

	/**
	 * Gets the bounds of the words in the header, or null when the header has no words.
	 */
	public List<LeadRect> getWordsBounds() {
		// Returns the stored list itself, so changes to it change the candidate.
		return _wordsBounds;
	}

	/**
	 * Sets the bounds of the words in the header.
	 */
	public void setWordsBounds(List<LeadRect> value) {
		// Stored as given; null means the header has no words.
		_wordsBounds = value;
	}
}

package belvira.imageprocessing.core;

import belvira.LeadRect;

/** Information about a character. */
public class IDCharInfo
{
	/** Creates information about a character. */
	public IDCharInfo()
	{
		_type  = IDLetterType.NORMAL;
		// A default character is NORMAL with empty bounds.
		_bounds = LeadRect.getEmpty();
	}

	/** Creates information about a character.
	 * @param type Character type.
	 * @param bounds Location of the character rectangle. */
	IDCharInfo(int type, LeadRect bounds)
	{
		// forValue returns null for codes other than 0 to 2, so getType can return null after this
		// constructor.
		_type = IDLetterType.forValue(type);
		_bounds = bounds;
	}

	private IDLetterType _type;

	/**
	 * The character type.
	    * @return
	    */
	public IDLetterType getType() { return _type; }

	/**
	 * The character type.
	    * @param value
	    */
	public void setType(IDLetterType value) { _type = value; }

	private LeadRect _bounds;

	/** The Character rectangle. */
	public LeadRect getBounds() { return _bounds; }

	/**
	 * The Character rectangle.
	    */
	public void setBounds(LeadRect value) { _bounds = value; }
}

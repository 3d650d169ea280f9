/*
 * Holds the measurements of one detected zone: its type, bounds, character, blob and letter
 * counts, a deleted flag and the per-character entries that addCharInfo appends. The public
 * constructor gives an empty text zone, while the package-private one takes the type and deleted
 * flag as int codes. Getters and setters then read and replace single fields.
 */
package belvira.imageprocessing.core;

import java.util.ArrayList;
import java.util.List;

import belvira.LeadRect;

public class IDZoneInfo {
	  private IDZoneType _type;        
	  private LeadRect _bounds;
	  private int _characterscount;        
	  private int _blobscount;        
	  private int _estimatedcharsnumbers_plusmerged;
	  private int _mergedletterscount;
	  private int _disconnectedletterscount;
	  /**
	   * Starts empty in both constructors and grows only through addCharInfo.
	   */
	  private List<IDCharInfo> _idcharinfo;
	  boolean _isDeleted;

	  public List<IDCharInfo> getCharsZones()
	  {
		 // Returns the stored list itself, so entries appended later by addCharInfo show up in a
		 // list a caller already holds.
		 return _idcharinfo;
	  }


	  public IDZoneInfo()
	  {
		  _type = IDZoneType.TEXT_ZONE;
		  _bounds = LeadRect.getEmpty();
		  _characterscount = 0;
		  _blobscount = 0;
		  _estimatedcharsnumbers_plusmerged = 0;
		  _mergedletterscount = 0;
		  _disconnectedletterscount = 0;
		  _idcharinfo = new ArrayList<IDCharInfo>();
		  _isDeleted = false;
	  }


	  IDZoneInfo(int type, LeadRect bounds, int charactersCount, int blobsCount, int estimatedCharsNumbers_plusMerged, int mergedLettersCount, int disconnectedLettersCount, int isDeleted)
	  {
		  // forValue returns null for any code other than those IDZoneType defines, so an unknown
		  // type code leaves _type null.
		  _type = IDZoneType.forValue(type);
		  _bounds = bounds;
		  _characterscount = charactersCount;
		  _blobscount = blobsCount;
		  _estimatedcharsnumbers_plusmerged = estimatedCharsNumbers_plusMerged;
		  _mergedletterscount = mergedLettersCount;
		  _disconnectedletterscount = disconnectedLettersCount;
		  // Only exactly 1 marks the zone deleted; 0, 2 or -1 all give false.
		  _isDeleted = isDeleted == 1;
		  _idcharinfo = new ArrayList<IDCharInfo>();
	  }

	  void addCharInfo(IDCharInfo charInfo)
	  {
		  _idcharinfo.add(charInfo);
	  }


	  public IDZoneType getType()
	  {
		  return _type;
	  }

	  public void setType(IDZoneType type)
	  {
		  _type = type;
	  }


	  public LeadRect getBounds()
	  {
		  // Hands out bounds.clone() rather than the stored rectangle, whereas setBounds keeps the
		  // passed reference as is.
		  return _bounds.clone();
	  }

	  public void setBounds(LeadRect bounds)
	  {
		  _bounds = bounds;
	  }


	  public int getCharactersCount()
	  {
		  return _characterscount;
	  }

	  public void setCharactersCount(int count)
	  {
		  _characterscount = count;
	  }


	  public int getBlobsCount()
	  {
		  return _blobscount;
	  }

	  public void setBlobsCount(int count)
	  {
		  _blobscount = count;
	  }

	  /**
	   * Reads the same field the constructor fills from its estimatedCharsNumbers_plusMerged
	   * argument.
	   */
	  public int getEstimatedCharactersCount()
	  {
		  return _estimatedcharsnumbers_plusmerged;
	  }

	  public void setEstimatedCharactersCount(int value)
	  {
		  _estimatedcharsnumbers_plusmerged = value;
	  }



	  public int getMergedLettersCount()
	  {
		  return _mergedletterscount;
	  }

	  public void setMergedLettersCount(int value)
	  {
		  _mergedletterscount = value;
	  }

	  public int getDisconnectedLettersCount()
	  {
		  return _disconnectedletterscount;
	  }

	  public void setDisconnectedLettersCount(int value)
	  {
		  _disconnectedletterscount = value;
	  }
}

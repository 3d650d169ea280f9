package belvira.imageprocessing.core;

import belvira.RasterImage;

/**
 * The result of a document identification: the matched master image and,
 * when available, the alignment (horizontal shift, vertical shift and scale)
 * that overlays the document onto that master image.
 */
public class IdentificationResult
{

	  private RasterImage _masterimage = null;
	  private int _masterimageIdx = -1;
	  private int _horizontalshift = 0;
	  private int _verticalshift = 0;
	  private float _scale = 1;
	  private boolean _isaligmentavailable = false;



	 // The master image which the document is aligned to.
	 // If no match found, it's null.
	  public RasterImage getMasterImage()
	  {
		  return _masterimage;
	  }

	  public void setMasterImage(RasterImage image)
	  {
		  _masterimage = image;
	  }



	 // Whether alignment information is available.
	  public boolean isAligmentAvailable()
	  {
		  return _isaligmentavailable;
	  }

	  public void setAligmentAvailable(boolean IsAligmentAvailable)
	  {
		  _isaligmentavailable = IsAligmentAvailable;
	  }


	// Returns the zero based index of the matching image in a list of images.


	  public int getMasterImageIndex()
	  {
		  return _masterimageIdx;
	  }

	  public void setMasterImageIndex(int index)
	  {
		  _masterimageIdx = index;
	  }



	// Gets a value indicating the horizontal shift.


	  public int getHorizontalShift()
	  {
		  return _horizontalshift;
	  }

	  public void setHorizontalShift(int HorizontalShift)
	  {
		  _horizontalshift = HorizontalShift;
	  }




	 // Gets a value indicating the vertical shift.

	  public int getVerticalShift()
	  {
		  return _verticalshift;
	  }

	  public void setVerticalShift(int VerticalShift)
	  {
		  _verticalshift = VerticalShift;
	  }



	  /** Gets a value indicating the scale. */

	  public float getScale()
	  {
		  return _scale;
	  }

	  public void setScale(float Scale)
	  {
		  _scale = Scale;
	  }
}

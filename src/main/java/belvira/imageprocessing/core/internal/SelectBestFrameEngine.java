package belvira.imageprocessing.core.internal;

import belvira.ArgumentNullException;
import belvira.LeadPoint;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.imageprocessing.core.ltimgcor;
import belvira.ltkrn;

/**
 * The SelectBestFrameEngine is the engine that is used to select the best frame out of several frames while scanning a single page.
 */
public class SelectBestFrameEngine
{
	/**
	 * Native scoring state, including the deskew corners of the best frame fed.
	 */
	private SCOREFRAMEINFOStruct _scoreInfo;
	private LeadPoint[] _corners;
	private double _score;

	/**
	 * Returns the corners of the best frame.
	 */
	public LeadPoint[] getCorners()
	{
		return _corners;
	}

	/**
	 * Sets the corners of the best frame.
	 */
	public void setCorners(LeadPoint[] value)
	{
		_corners = value;
	}
	
	/**
	 * Constructs a new SelectBestFrameEngine object with default parameters.
	 */
	public SelectBestFrameEngine()
	{
		// Always four corners, indexed 0 to 3 to match ptCorners.
		_corners = new LeadPoint[] { new LeadPoint(), new LeadPoint(), new LeadPoint(), new LeadPoint() };
		_scoreInfo = new SCOREFRAMEINFOStruct();
		resetFeed();
	}
	
	/**
	 * Disposes this SelectBestFrameEngine instance.
	 */
	public void dispose()
	{
		this.dispose(true);
	}
	
	protected void dispose(boolean disposing)
	{
	}
	
	/**
	 * Resets the feed of frames to start over.
	 */
	public void resetFeed()
	{
		// Resets the best score to 0, so the next frame with a positive score becomes the best.
		_score = 0;

		int ret = ltimgcor.ResetScoreFrameInfo(this._scoreInfo);
		RasterException.checkErrorCode(ret);
		
		int i;
		for(i = 0; i < 4; i++)
		{
			_corners[i] = LeadPoint.getEmpty();
		}
	}
	
	/**
	 * Returns the best frame as a RasterImage.
	 * 
	 * @param image The image on which the best frame will be detected.
	 * @param corners An array of four points which represents the corners of the best frame. If null, the stored corners are used.
	 * @return Returns the best frame as a RasterImage.
	 */
	public RasterImage getFeedImageResult(RasterImage image, LeadPoint[] corners)
	{
		long resultBitmap = ltkrn.AllocBitmapHandle();
		
		// Saves the native corners so they can be restored after an override via the corners
		// argument.
		LeadPoint[] tCorners = new LeadPoint[] { new LeadPoint(), new LeadPoint(), new LeadPoint(), new LeadPoint() };
		tCorners[0].setX(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].getX());
		tCorners[0].setY(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].getY());
		tCorners[1].setX(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].getX());
		tCorners[1].setY(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].getY());
		tCorners[2].setX(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].getX());
		tCorners[2].setY(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].getY());
		tCorners[3].setX(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].getX());
		tCorners[3].setY(this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].getY());

		// When given, corners must hold at least four points; they are used only for this one
		// call.
		if (corners != null)
		{	
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].setX(corners[0].getX());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].setX(corners[1].getX());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].setY(corners[0].getY());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].setY(corners[1].getY());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].setX(corners[2].getX());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].setY(corners[2].getY());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].setX(corners[3].getX());
			this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].setY(corners[3].getY());
		}
		
		int ret = ltimgcor.GetScoreFramePerspectiveDeskewBitmap(image.getCurrentBitmapHandle(), resultBitmap, this._scoreInfo.PerspectiveDeskewOptions);
		
		// Restores the saved corners so an override does not affect later feeds or results.
		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].setX(tCorners[0].getX());
		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[0].setY(tCorners[0].getY());

		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].setX(tCorners[1].getX());
		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[1].setY(tCorners[1].getY());

		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].setX(tCorners[2].getX());
		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[2].setY(tCorners[2].getY());

		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].setX(tCorners[3].getX());
		this._scoreInfo.PerspectiveDeskewOptions.ptCorners[3].setY(tCorners[3].getY());
		
		try {
			// Checked after the restore, so a failure leaves the stored corners as they were.
			RasterException.checkErrorCode(ret);
			return RasterImage.createFromBitmapHandle(resultBitmap, false);
		} finally {
			// The image holds its own handle, so this one is freed on every path.
			ltkrn.FreeBitmapHandle(resultBitmap);
		}
	}
	
	/**
	 * Feeds the engine with a new image to score the frame in it.
	 * 
	 * @param image The RasterImage that contains the frames to score.
	 * @return The score of the frame in the image.
	 * @see #getCorners()
	 */
	public double feedImage(RasterImage image)
	{
		if(image == null)
			throw new ArgumentNullException("image");
		
		double[] fScore = new double[1];
		SCOREFRAMEINFOStruct scoreInfo = new SCOREFRAMEINFOStruct();
		int ret = ltimgcor.ScoreFrameFeed(image.getCurrentBitmapHandle(), scoreInfo, fScore);
		RasterException.checkErrorCode(ret);
		
		if (fScore[0] > _score)
		{
			_corners[0].setX(scoreInfo.PerspectiveDeskewOptions.ptCorners[0].getX());
			_corners[0].setY(scoreInfo.PerspectiveDeskewOptions.ptCorners[0].getY());

			_corners[1].setX(scoreInfo.PerspectiveDeskewOptions.ptCorners[1].getX());
			_corners[1].setY(scoreInfo.PerspectiveDeskewOptions.ptCorners[1].getY());

			_corners[2].setX(scoreInfo.PerspectiveDeskewOptions.ptCorners[2].getX());
			_corners[2].setY(scoreInfo.PerspectiveDeskewOptions.ptCorners[2].getY());

			_corners[3].setX(scoreInfo.PerspectiveDeskewOptions.ptCorners[3].getX());
			_corners[3].setY(scoreInfo.PerspectiveDeskewOptions.ptCorners[3].getY());
		}
		
		// The best score only goes up; a frame that scores lower does not replace it or its corners.
		if (fScore[0] > _score)
		{
			_score = fScore[0];
			_scoreInfo = scoreInfo;
		}
		
		return fScore[0];
	}

}

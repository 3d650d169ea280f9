package belvira.imageprocessing.core;

/**  
*  <p>
* 
 Invoked when the command progresses.
 
*  
*/  
public interface InvertedTextCommandListener 
{
	/**
	 * Called with each progress event while the inverted-text command runs.
	 */
	void onInvertedTextEvent(InvertedTextCommandEvent e);
}

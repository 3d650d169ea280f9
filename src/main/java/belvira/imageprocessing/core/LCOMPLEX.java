package belvira.imageprocessing.core;

/**  
*  <p>
* 
Structure used to specifiy the real and imaginary part of a complex number
 
*  
*/  
class LCOMPLEX
{
	/**
	 * Real part.
	 */
	public double r;
	/**
	 * Imaginary part.
	 */
	public double i;
}

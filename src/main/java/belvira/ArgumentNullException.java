package belvira;

/**
 * Thrown when a required argument is null.
 */
public class ArgumentNullException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	/**
	 * The message is the parameter name followed by " cannot be null".
	 */
	public ArgumentNullException(String paramName) {
		super(paramName + " cannot be null");
	}
}

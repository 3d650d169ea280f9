package belvira;

/**
 * Thrown when the imaging engine reports an error.
 */
public class RasterException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int _code;

	public RasterException(RasterExceptionCode code) {
		// Stores the enum's number, so getCode gives the same int either way.
		this(code.getValue());
	}

	public RasterException(int code) {
		super("Imaging engine error " + code);
		_code = code;
	}

	/**
	 * Gets the engine's error code.
	 */
	public int getCode() {
		return _code;
	}

	/**
	 * Throws a RasterException when the code is not SUCCESS.
	 */
	public static void checkErrorCode(int code) {
		// Any code but 1 throws, FAILURE (0) included.
		if (code != L_ERROR.SUCCESS.getValue()) {
			throw new RasterException(code);
		}
	}
}

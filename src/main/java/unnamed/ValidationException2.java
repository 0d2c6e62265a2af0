package unnamed;

/**
 * Checked exception carrying a message.
 */
public final class ValidationException2 extends Exception {
	/**
	 * A fixed id keeps the serialized form stable for this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Create a new ValidationException2 with the given message.
	 *
	 * @param message the message
	 */
	public ValidationException2(String message) {
		super(message);
	}
}

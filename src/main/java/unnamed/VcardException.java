package unnamed;

/**
 * Checked exception with an optional message and no extra state.
 */
public class VcardException extends Exception {
	public VcardException() {
		super();
	}

	public VcardException(String message) {
		super(message);
	}
}

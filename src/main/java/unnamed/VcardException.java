package unnamed;

/**
 * No parser could read the vCard.
 */
public class VcardException extends Exception {
    public VcardException(String message) {
        super(message);
    }
}

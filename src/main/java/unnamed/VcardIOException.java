package unnamed;

/**
 * Reading the vCard stream failed.
 */
public class VcardIOException extends VcardBaseException {
    public VcardIOException(String message) {
        super(message);
    }
}

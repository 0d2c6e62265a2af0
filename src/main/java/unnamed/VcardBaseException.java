package unnamed;

/**
 * A vCard that could not be read.
 */
public class VcardBaseException extends Exception {
    public VcardBaseException(String message) {
        super(message);
    }
}

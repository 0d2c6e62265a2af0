package unnamed;

/**
 * The vCard is of a version this parser does not read; another parser may.
 */
public class VcardVersionException extends VcardBaseException {
    public VcardVersionException(String message) {
        super(message);
    }
}

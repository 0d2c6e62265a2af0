package unnamed;

/**
 * A private archive (zip) could not be read or written.
 */
public class ArchiveException extends Exception {
    public ArchiveException(String message) {
        super(message);
    }

    public ArchiveException(Throwable cause) {
        super(cause);
    }
}

package unnamed;

/** Raised when a zip header or record cannot be written. */
public class ZipWriteException extends RuntimeException {

    public ZipWriteException(String message) {
        super(message);
    }

    public ZipWriteException(Throwable cause) {
        super(cause);
    }
}

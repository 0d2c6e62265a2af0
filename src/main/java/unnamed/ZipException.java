package unnamed;

/**
 * A zip archive is damaged or an entry of it cannot be handled.
 */
public class ZipException extends Exception {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(Throwable cause) {
        super(cause);
    }

    public ZipException(String message, Throwable cause) {
        super(message, cause);
    }
}

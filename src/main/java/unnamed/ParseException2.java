package unnamed;

/**
 * A stored value that could not be read back (a hidden text or a malware record).
 */
public final class ParseException2 extends Exception {
    public ParseException2(String message) {
        super(message);
    }

    public ParseException2(Throwable cause) {
        super(cause);
    }
}

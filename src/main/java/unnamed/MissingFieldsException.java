/*
 * An unchecked exception for a message that lacks required fields, with a default text when no
 * detail is given.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MissingFieldsException(String str) {
        super(str);
    }
}

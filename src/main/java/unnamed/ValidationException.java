/*
 * Final subtype of ValidationBaseException that only passes its message string up to the parent
 * constructor.
 */
package unnamed;

public final class ValidationException extends ValidationBaseException {
    public ValidationException(String str) {
        super(str);
    }
}

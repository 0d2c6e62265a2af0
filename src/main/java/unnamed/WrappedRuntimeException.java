/*
 * Unchecked exception that carries a checked Exception as its cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
	public WrappedRuntimeException(Exception e) {
		super(e);
	}
}

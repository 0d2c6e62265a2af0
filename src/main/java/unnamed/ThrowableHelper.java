package unnamed;

/** Attaches one throwable to another as suppressed. */
public final class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public final void addSuppressed(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }
}

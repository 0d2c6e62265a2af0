package unnamed;

/**
 * The key under which a context holds its dispatcher.
 */
public final class InterceptorKeys {
    private InterceptorKeys() {
    }

    public static final Object KEY = new Object();
}

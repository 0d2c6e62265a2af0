package unnamed;

/** The lock that guards the shared resource caches. */
public final class ContextLocks {
    public static final Object sLock = new Object();

    private ContextLocks() {
    }
}

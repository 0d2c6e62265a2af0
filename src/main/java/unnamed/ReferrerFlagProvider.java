package unnamed;

/**
 * Gives the install referrer flags, made on first use.
 */
public final class ReferrerFlagProvider {
    public static final ReferrerFlagProvider provider = new ReferrerFlagProvider();
    public ReferrerFlagSource source;

    public final synchronized Object get() {
        if (source == null) {
            source = new ReferrerFlagSource();
        }
        return source;
    }
}

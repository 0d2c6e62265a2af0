package unnamed;

/**
 * Where a displayed bitmap was loaded from.
 */
public enum LoadSource {
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE
}
